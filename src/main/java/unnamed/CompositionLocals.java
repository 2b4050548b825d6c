/*
 * Holds six shared static locals, each a SharedConfigRecord or NullableStateFactory wrapped around
 * a numbered defaults object, plus a helper for reporting a missing local.
 */
package unnamed;

public abstract class CompositionLocals {
    public static final SharedConfigRecord LocalOne = new SharedConfigRecord(new ComposeLocalDefaults(3));
    public static final NullableStateFactory LocalTwo = new NullableStateFactory(new ComposeLocalDefaults(4));
    public static final SharedConfigRecord LocalThree = new SharedConfigRecord(new DispatcherSpec(9));
    public static final NullableStateFactory LocalFour = new NullableStateFactory(new ComposeLocalDefaults(5));
    public static final NullableStateFactory LocalFive = new NullableStateFactory(new ComposeLocalDefaults(6));
    public static final NullableStateFactory LocalSix = new NullableStateFactory(new ComposeLocalDefaults(7));

    /**
     * Never returns normally: it always throws IllegalStateException with a message that names the
     * missing local.
     */
    public static final void throwNotPresent(String str) {
        throw new IllegalStateException(("CompositionLocal " + str + " not present").toString());
    }
}
