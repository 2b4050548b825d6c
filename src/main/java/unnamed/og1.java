/*
 * q always returns false, and r calls c on the handle Y whatever cause it receives.
 */
package unnamed;

public final class og1 extends cp2 {
    public final lg1 Y;

    public og1(lg1 handle) {
        this.Y = handle;
    }

    @Override
    public boolean q() {
        return false;
    }

    @Override
    public void r(Throwable cause) {
        this.Y.c();
    }
}
