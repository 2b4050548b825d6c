/*
 * Maps enum ordinals to 1-based case numbers for switch statements. The published field gets the
 * table sized by StateOption, which maps ordinals 0, 1 and 2 to 1, 2 and 3.
 */
package unnamed;

public abstract class SwitchMappings {
    public static final int[] $SwitchMap$unnamed$ModeOption;

    static {
        int[] iArr = new int[ModeOption.values().length];
        // Each store sits in its own try, so a NoSuchFieldError is caught per entry; an entry left
        // at 0 matches no case.
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        int[] iArr2 = new int[StateOption.values().length];
        try {
            iArr2[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[2] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$unnamed$ModeOption = iArr2;
    }
}
