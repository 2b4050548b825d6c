/*
 * One driver setting as the settings lists show it: a name (the key it is saved under), a text and
 * a hint for its row, and a value that each kind of item reads and writes as a string. The type
 * picks the row layout in OptionItemArrayAdapter.
 */
package ru.obvonex.drivers10.fptr.settings;

public abstract class OptionItem {

    public enum itemType {
        itText, itCheckBox, itNumericEdit, itDevice, itSpinner, itLineEdit, itLineChooseFolder, itHeader
    }

    protected itemType type = itemType.itText;
    private final String name;
    private final String text;
    private final String textHint;
    private final boolean enabled = true;

    public OptionItem(String _name, String _text, String _textHint) {
        name = _name;
        text = _text;
        textHint = _textHint;
    }

    public itemType getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    public String getTextHint() {
        return textHint;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public abstract String getValueAsString();

    public abstract void setValueAsString(String value);

    public boolean isValueChanged() {
        return false;
    }
}
