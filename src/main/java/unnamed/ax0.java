/*
 * Annotated with "navigation"; a() and g_2() each return a new zw0 built from this instance.
 */
package unnamed;

@zp4("navigation")
public final class ax0 extends fp4 {
    public ax0(bq4 provider) {
        super(provider);
    }

    @Override
    public final zo4 a() {
        return new zw0(this);
    }

    @Override
    public final cp4 g_2() {
        return new zw0(this);
    }
}
