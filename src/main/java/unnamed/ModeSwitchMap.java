/*
 * Maps Mode ordinals to switch labels: slot 3 gets label 1 and every other slot stays 0.
 * NoSuchFieldError is swallowed, so a missing SPECIALIZED constant leaves the table all zeros.
 */
package unnamed;

public abstract class ModeSwitchMap {

    public static final int[] $SwitchMap$unnamed$Mode;

    static {
        int[] ordinals = new int[Mode.values().length];
        try {
            ModeEntry entry = Mode.SPECIALIZED;
            ordinals[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$Mode = ordinals;
    }
}
