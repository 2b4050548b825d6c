/*
 * Node whose paused flag is true from attach until detach; its text form is the fixed tag
 * "<tail>".
 */
package unnamed;

public final class TailMarkerState extends ModifierNodeBase {
    public boolean paused;

    @Override
    public final void onAttach() {
        this.paused = true;
    }

    @Override
    public final void onDetach() {
        this.paused = false;
    }

    @Override
    public final String toString() {
        return "<tail>";
    }
}
