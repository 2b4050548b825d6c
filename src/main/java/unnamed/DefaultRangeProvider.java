/*
 * Singleton sj that returns the same shared cg2(1.0, 1500.0) for every argument it receives.
 */
package unnamed;

public final class DefaultRangeProvider implements sj {
    public static final DefaultRangeProvider INSTANCE = new DefaultRangeProvider();
    public static final cg2 range = new cg2(1.0F, 1500.0F);

    @Override
    public final wf2 get(int notLongerThanSeconds) {
        return range;
    }
}
