/*
 * Decodes a field into text through QueryContext: n() accepts only a context whose Y equals 84,
 * appends the output of r and v, then optionally appends a parenthesised unit label followed by a
 * date. u and t split a number into its low five decimal digits and a prefix-labelled quotient.
 */
package unnamed;

public final class CompactDateFormat extends ExpandedDataDecoder {
    private final String prefixLabel;
    private final String unit;

    public CompactDateFormat(QueryContext queryContext, String str, String str2) {
        super(queryContext);
        this.unit = str2;
        this.prefixLabel = str;
    }

    @Override // unnamed.ExpandedDataDecoder
    public final int u(int i) {
        // Example: 1234567 keeps 34567 here, while t writes "(" + prefixLabel + "12)".
        return i % 100000;
    }

    @Override // unnamed.ExpandedDataDecoder
    public final void t(int i, StringBuilder sb) {
        sb.append('(');
        sb.append(this.prefixLabel);
        sb.append(i / 100000);
        sb.append(')');
    }

    @Override // unnamed.ExpandedDataDecoder
    public final String n() throws PreallocatedNoStackException {
        QueryContext context = (QueryContext) super.a;
        // Any other Y value throws the preallocated exception, so callers must handle the failure
        // instead of getting partial text.
        if (context.Y == 84) {
            StringBuilder stringBuilder = new StringBuilder();
            r(8, stringBuilder);
            v(stringBuilder, 48, 20);
            int encodedDate = CounterService.C(68, 16, (QueryContext) ((CounterService) super.b).Y);
            // 38400 means no date is encoded
            if (encodedDate != 38400) {
                stringBuilder.append('(');
                stringBuilder.append(this.unit);
                stringBuilder.append(')');
                // The value packs day below 32 and months above it. Example: 5000 gives day 8 and
                // monthsTotal 156, so month 1 and year 13, written as "130108". Each part below 10
                // gets a leading zero.
                int day = encodedDate % 32;
                int monthsTotal = encodedDate / 32;
                int month = (monthsTotal % 12) + 1;
                int year = monthsTotal / 12;
                if (year / 10 == 0) {
                    stringBuilder.append('0');
                }
                stringBuilder.append(year);
                if (month / 10 == 0) {
                    stringBuilder.append('0');
                }
                stringBuilder.append(month);
                if (day / 10 == 0) {
                    stringBuilder.append('0');
                }
                stringBuilder.append(day);
            }
            return stringBuilder.toString();
        }
        throw PreallocatedNoStackException.a();
    }
}
