/*
 * A lookup table, built once in the static initializer, that turns an EntryType position into a
 * 1-based case number for switch statements over EntryType. Each slot is filled in its own try
 * block, so a NoSuchFieldError skips only that slot.
 */
package unnamed;

public abstract class EntryTypeOrdinalMap {
    // Maps each constant's ordinal to its branch number in switch statements.
    public static final int[] $SwitchMap$unnamed$EntryType;

    static {
        // The array is sized from EntryType.values(). Slots that are never assigned stay 0, which
        // no case uses because branch numbers start at 1.
        int[] ordinals = new int[EntryType.values().length];
        try {
            EntryTypeCompanion companion = EntryType.Companion;
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            EntryTypeCompanion companion = EntryType.Companion;
            ordinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            EntryTypeCompanion companion = EntryType.Companion;
            ordinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            EntryTypeCompanion companion = EntryType.Companion;
            ordinals[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            EntryTypeCompanion companion = EntryType.Companion;
            ordinals[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            EntryTypeCompanion companion = EntryType.Companion;
            ordinals[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            EntryTypeCompanion companion = EntryType.Companion;
            ordinals[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            EntryTypeCompanion companion = EntryType.Companion;
            ordinals[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            EntryTypeCompanion companion = EntryType.Companion;
            ordinals[8] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$EntryType = ordinals;
    }
}
