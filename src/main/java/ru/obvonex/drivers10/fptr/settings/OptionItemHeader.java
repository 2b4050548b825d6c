/*
 * Section title row of an option list; its value is the title it shows.
 */
package ru.obvonex.drivers10.fptr.settings;

public class OptionItemHeader extends OptionItem {
    private String title;

    public OptionItemHeader(String _name, String _title) {
        super(_name, _title, "");
        type = itemType.itHeader;
        title = _title;
    }

    public String getValueAsString() {
        return title;
    }

    public void setValueAsString(String value) {
        title = value;
    }
}
