/*
 * Holds four shared NullableStateFactory presets, each wrapping its own ServiceFactory built in
 * the static initializer with argument 13, 14 or 15.
 */
package unnamed;

public abstract class SpringPresets {
    public static final NullableStateFactory fastSpring;
    public static final NullableStateFactory mediumSpring;
    public static final NullableStateFactory slowSpring;
    public static final NullableStateFactory slowSpringAlt;

    static {
        ServiceFactory serviceFactory1 = new ServiceFactory(13);
        fastSpring = new NullableStateFactory(serviceFactory1);
        ServiceFactory serviceFactory2 = new ServiceFactory(14);
        mediumSpring = new NullableStateFactory(serviceFactory2);
        ServiceFactory serviceFactory3 = new ServiceFactory(15);
        slowSpring = new NullableStateFactory(serviceFactory3);
        // This uses the same argument 15 as slowSpring but builds a separate ServiceFactory, so
        // the two presets share no instance.
        ServiceFactory serviceFactory4 = new ServiceFactory(15);
        slowSpringAlt = new NullableStateFactory(serviceFactory4);
    }
}
