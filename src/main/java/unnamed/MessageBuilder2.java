/*
 * Builds a message by editing a mutable instance created from an immutable default. build()
 * freezes that instance, and ensureMutable copies it back into a fresh mutable instance before
 * further edits.
 */
package unnamed;

public abstract class MessageBuilder2 implements Cloneable {
    public final ProtoMessage defaultInstance;
    public ProtoMessage instance;

    public MessageBuilder2(ProtoMessage protoMessage) {
        this.defaultInstance = protoMessage;
        if (protoMessage.isMutable()) {
            AudioEvent.fail("Default instance must be immutable.");
            // Construction never completes when the default instance is mutable.
            throw null;
        }
        this.instance = protoMessage.newMutableInstance();
    }

    /**
     * Freezes the instance in place and keeps it, so the builder holds an immutable message until
     * ensureMutable copies it.
     */
    public final ProtoMessage buildPartial() {
        ProtoMessage protoMessage = this.instance;
        if (!protoMessage.isMutable()) {
            return protoMessage;
        }
        MessageSchemaRegistry.INSTANCE.getSchema(protoMessage.getClass()).markImmutable(protoMessage);
        protoMessage.makeImmutable();
        return this.instance;
    }

    public final ProtoMessage build() {
        ProtoMessage buildPartial = buildPartial();
        // If the frozen message fails the initialization check, MessageNotInitializedException is
        // thrown.
        if (ProtoMessage.isInitialized(buildPartial, true)) {
            return buildPartial;
        }
        throw new MessageNotInitializedException();
    }

    public final void ensureMutable() {
        if (this.instance.isMutable()) {
            return;
        }
        ProtoMessage newMutableInstance = this.defaultInstance.newMutableInstance();
        ProtoMessage protoMessage = this.instance;
        MessageSchemaRegistry messageSchemaRegistry = MessageSchemaRegistry.INSTANCE;
        messageSchemaRegistry.getClass();
        messageSchemaRegistry.getSchema(newMutableInstance.getClass()).mergeFrom(newMutableInstance, protoMessage);
        this.instance = newMutableInstance;
    }

    @Override
    public final Object clone() {
        // Afterwards both builders share the frozen instance, and each copies it on its next
        // ensureMutable.
        MessageBuilder2 messageBuilder2 = (MessageBuilder2) this.defaultInstance.dynamicMethod(5);
        messageBuilder2.instance = buildPartial();
        return messageBuilder2;
    }
}
