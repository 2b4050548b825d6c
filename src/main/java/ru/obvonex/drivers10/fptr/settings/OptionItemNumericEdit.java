/*
 * Option edited as a number; min and max bound the field through InputFilterMinMax, and -1 for
 * either means no range.
 */
package ru.obvonex.drivers10.fptr.settings;

public class OptionItemNumericEdit extends OptionItemLineEdit {
    private final int min;
    private final int max;

    public OptionItemNumericEdit(String _name, String _text, String _textHint, int min, int max) {
        super(_name, _text, _textHint);
        type = itemType.itNumericEdit;
        this.min = min;
        this.max = max;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }
}
