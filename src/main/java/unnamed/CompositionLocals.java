package unnamed;

/**
 * Shared static holders, each built once with its own default value provider.
 */
public abstract class CompositionLocals {
    public static final SharedConfigRecord LocalOne = new SharedConfigRecord(new DefaultValueProvider(3));
    public static final NullableStateFactory LocalTwo = new NullableStateFactory(new DefaultValueProvider(4));
    public static final SharedConfigRecord LocalThree = new SharedConfigRecord(new DispatcherSpec(9));
    public static final NullableStateFactory LocalFour = new NullableStateFactory(new DefaultValueProvider(5));
    public static final NullableStateFactory LocalFive = new NullableStateFactory(new DefaultValueProvider(6));
    public static final NullableStateFactory LocalSix = new NullableStateFactory(new DefaultValueProvider(7));

    /**
     * Always throws. The message names the missing local, e.g. "CompositionLocal X not present".
     */
    public static final void throwNotPresent(String str) {
        throw new IllegalStateException(("CompositionLocal " + str + " not present").toString());
    }
}
