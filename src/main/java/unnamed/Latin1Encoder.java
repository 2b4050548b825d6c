/*
 * One-argument callback that writes RequestParams text to a PrinterCommands. Kind 0 sends the
 * description as text after passing it through dc8.i1 with 249. Any other kind passes the title
 * through dc8.i1 with 64 and turns it into one byte per char using
 * CharEncodingTable.BYTES_BY_CHAR. It then writes the result after r73.U with 0x3FD.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class Latin1Encoder implements Function1 {
    public final RequestParams params;
    public final int kind;

    public Latin1Encoder(RequestParams params, int kind) {
        this.kind = kind;
        this.params = params;
    }

    @Override
    public final Object invoke(Object object) {
        Unit unit = Unit.INSTANCE;
        RequestParams params = this.params;
        PrinterCommands commands = (PrinterCommands)object;
        // The argument is cast to PrinterCommands before kind is checked, so every kind needs one.
        switch(this.kind) {
            case 0: {
                // Kind 0 hands the text to writeText without converting it here.
                commands.writeText(StringsKt.take(params.description, 249));
                return unit;
            }
            default: {
                Set printingModes = ShtrihFrDriver.printingModes;
                LinkedHashMap table = CharEncodingTable.BYTES_BY_CHAR;
                String text = StringsKt.take(params.title, 64);
                LinkedHashMap byteByChar = CharEncodingTable.BYTES_BY_CHAR;
                // Each input char yields one output byte, so outIndex always equals index and the
                // array is filled exactly.
                byte[] bytes = new byte[text.length()];
                int index = 0;
                int outIndex = 0;
                // typographic characters missing from the table are replaced by plain ones; anything else unknown becomes '?'
                while (index < text.length()) {
                    char ch = text.charAt(index);
                    int nextOut = outIndex + 1;
                    // Substitution is tried only for chars at or above 0x80 that the table lacks;
                    // plain ASCII and mapped chars keep their value.
                    if (ch >= '\u0080' && !byteByChar.containsKey(ch)) {
                        if (ch != '\u00a0') {
                            if (ch != '\u00ab' && ch != '\u00bb') {
                                if (ch == '\u202f') {
                                    ch = ' ';
                                } else if (ch == '\u20bd') {
                                    ch = '\u0420';
                                } else if (ch == '\u2212' || ch == '\u2013' || ch == '\u2014') {
                                    ch = '-';
                                } else if (ch == '\u2018' || ch == '\u2019') {
                                    ch = '\'';
                                } else {
                                    switch (ch) {
                                        case '\u201c':
                                        case '\u201d':
                                        case '\u201e':
                                            ch = '"';
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            } else {
                                ch = '"';
                            }
                        } else {
                            ch = ' ';
                        }
                    }
                    byte value;
                    // After substitution, a char below 0x80 becomes its own byte; otherwise the
                    // table decides, and an absent entry gives 63. A char at or above 0x80 that
                    // matched no substitution case keeps its value, so it also ends up as 63.
                    if (ch < '\u0080') {
                        value = (byte) ch;
                    } else {
                        Byte mapped = (Byte) byteByChar.get(ch);
                        value = mapped != null ? mapped.byteValue() : (byte) 63;
                    }
                    bytes[outIndex] = value;
                    index++;
                    outIndex = nextOut;
                }
                commands.writeBytes(r73.U(0x3FD, bytes));
                return unit;
            }
        }
    }
}
