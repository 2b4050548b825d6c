/*
 * Text value with an id, optionally paired with an item index; hasItemIndex tells whether
 * itemIndex was given, since itemIndex is 0 otherwise.
 */
package unnamed;

public final class TextLabel extends BaseText {
    public final boolean hasItemIndex;
    public final int itemIndex;
    public final String text;

    public TextLabel(String text, int id) {
        // Both constructors pass 1 as the second base argument.
        super(id, 1);
        this.text = text;
        this.hasItemIndex = false;
        this.itemIndex = 0;
    }

    public TextLabel(String text, int id, int itemIndex) {
        super(id, 1);
        this.hasItemIndex = true;
        this.itemIndex = itemIndex;
        this.text = text;
    }
}
