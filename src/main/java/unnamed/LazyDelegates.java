package unnamed;

public abstract class LazyDelegates {
    /**
     * Mode NONE takes no lock, so concurrent first access may run the initializer more than once.
     */
    public static final Lazy2 lazyValue = LazyKt__LazyJVMKt.lazy(LazyThreadSafetyMode.NONE, Initializer.DEFAULT);
}
