/*
 * Option edited as one line of text; the row's field writes into it when it loses focus.
 */
package ru.obvonex.drivers10.fptr.settings;

public class OptionItemLineEdit extends OptionItem {
    private String edit = "";

    public OptionItemLineEdit(String _name, String _text, String _textHint) {
        super(_name, _text, _textHint);
        type = itemType.itLineEdit;
    }

    public String getEdit() {
        return edit;
    }

    public void setEdit(String edit) {
        this.edit = edit;
    }

    public String getValueAsString() {
        return edit;
    }

    public void setValueAsString(String value) {
        edit = value;
    }
}
