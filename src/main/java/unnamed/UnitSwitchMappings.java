/*
 * Fills two ordinal-to-case tables when the class loads. The KindOption table maps ordinals 0 to 7
 * in order to cases 1 to 8, while a second table, sized by StyleOption, maps its ordinals out of
 * order.
 */
package unnamed;

/**
 * Enum ordinals map to 1-based case numbers. The published field holds the KindOption table.
 */
public abstract class UnitSwitchMappings {
    public static final int[] $SwitchMap$unnamed$KindOption;

    static {
        // The size comes from KindOption.values(), so any slot past index 7 stays 0 and matches no
        // case.
        int[] iArr = new int[KindOption.values().length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[2] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[3] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[4] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[5] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[6] = 7;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[7] = 8;
        } catch (NoSuchFieldError unused) {
        }
        // StyleOption ordinals map as 0→1, 2→2, 3→3 and 1→4, so case 4 belongs to ordinal 1.
        int[] iArr2 = new int[StyleOption.values().length];
        try {
            iArr2[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[2] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[3] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[1] = 4;
        } catch (NoSuchFieldError unused) {
        }
        // Only the KindOption table is stored in the field.
        $SwitchMap$unnamed$KindOption = iArr;
    }
}
