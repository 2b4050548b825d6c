/*
 * a() builds an es from this instance, but warns and returns null when c or d is true while b is
 * false.
 */
package unnamed;

public final class ds {

    public boolean b;
    public boolean c;
    public boolean d;
    public int a;

    public ds() {
        this.a = 0;
    }

    public es a() {
        if (!this.b && (this.c || this.d)) {
            AudioEvent.warn("Secondary offload attribute fields are true but primary isFormatSupportedForOffload is false");
            return null;
        }
        return new es(this);
    }

    public ds(int i) {}
}
