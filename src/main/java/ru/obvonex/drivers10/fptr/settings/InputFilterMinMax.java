/*
 * Restricts numeric text input to a closed integer range, with the bounds given either as ints or
 * as decimal strings parsed once in the constructor.
 */
package ru.obvonex.drivers10.fptr.settings;

import android.text.InputFilter;
import android.text.Spanned;

public class InputFilterMinMax implements InputFilter{
    private int min;
    private int max;

    public InputFilterMinMax(String min, String max) {
        this.min = Integer.parseInt(min);
        this.max = Integer.parseInt(max);
    }

    public InputFilterMinMax(int min, int max) {
        this.min = min;
        this.max = max;
    }

    private boolean isInRange(int a, int b, int c) {
        // Checks that c lies between a and b inclusive, whichever bound is larger; for example
        // (10, 1, 5) is true.
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }

    private boolean canBecomeInRange(int value) {
        int lo = Math.min(min, max), hi = Math.max(min, max);
        for (long from = value, to = value; value > 0 && from <= hi; from *= 10, to = to * 10 + 9)
            if (to >= lo)
                return true;
        return false;
    }

    /**
     * Returning null accepts the edit and returning "" drops the inserted text; a result that does
     * not parse as an int is also dropped.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try
        {
            String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            int input = Integer.parseInt(result);
            if (isInRange(min, max, input) || canBecomeInRange(input))
                return null;
        }
        catch (NumberFormatException nfe) { }
        return "";
    }
}
