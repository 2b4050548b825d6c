package ru.obvonex.drivers10.fptr.settings;

/**
 * Boolean option whose state is changed by the adapter's checkbox listener and written as a
 * boolean by serializeSettings.
 */
public class OptionItemCheckbox extends OptionItem {

    private boolean bChecked = false;

    public OptionItemCheckbox(String _name, String _text, String _textHint) {

        super(_name, _text, _textHint);

        type = itemType.itCheckBox;
    }

    public boolean isChecked() {
        return bChecked;
    }

    public void setChecked(boolean bChecked) {
        this.bChecked = bChecked;
    }

    public String getValueAsString(){
        return bChecked ? "true" : "false";
    }

    /**
     * Comparison ignores case, so "TRUE" gives true and any other text gives false; a null value
     * throws NullPointerException.
     */
    public void setValueAsString(String value){
        this.bChecked = value.equalsIgnoreCase("true");
    }
}
