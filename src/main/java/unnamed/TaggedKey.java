/*
 * Pairs a name with an integer version; its two static keys are the base-36 text of 0 and 1, that
 * is "0" and "1".
 */
package unnamed;

public final class TaggedKey implements Persistable {
    public static final String nameKey;
    public static final String versionKey;
    public final String name;
    public final int version;

    static {
        String s = Constants2.NAME;
        nameKey = Integer.toString(0, 36);
        versionKey = Integer.toString(1, 36);
    }

    public TaggedKey(String str, int i) {
        this.name = str;
        this.version = i;
    }
}
