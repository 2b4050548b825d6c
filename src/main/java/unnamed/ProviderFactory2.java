/*
 * Provides an object on demand; variants 0–2 look up a Class in the container through wp1.f, and
 * any other variant builds a kp6 from the container and a binding.
 */
package unnamed;

public final class ProviderFactory2 implements je8 {
    public final int variant;
    public final Object target;
    public final ek1 container;

    public ProviderFactory2(Object target, ek1 container, int variant) {
        this.variant = variant;
        this.target = target;
        this.container = container;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0:
            case 1:
            case 2:
                return wp1.f((Class) this.target, this.container);
            default:
                // Here target must be a vp1, and its c field must be an no1.
                vp1 binding = (vp1) this.target;
                return new kp6(this.container, (no1) binding.c);
        }
    }
}
