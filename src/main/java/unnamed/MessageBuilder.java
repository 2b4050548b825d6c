/*
 * Builder bound to a default message instance that adds nothing to MessageBuilder2.
 */
package unnamed;

public final class MessageBuilder extends MessageBuilder2 {

    public MessageBuilder(ProtoMessage defaultInstance) {
        super(defaultInstance);
    }


}
