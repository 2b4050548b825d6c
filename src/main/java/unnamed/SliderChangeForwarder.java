/*
 * Passes every k(index, value) call on to the static gn.d, together with the owner given at
 * construction.
 */
package unnamed;

public final class SliderChangeForwarder extends c73 {
    public final gn owner;

    public SliderChangeForwarder(gn owner) {
        super(owner);
        this.owner = owner;
    }

    @Override
    public final void k(int index, float value) {
        gn.d(this.owner, index, value);
    }
}
