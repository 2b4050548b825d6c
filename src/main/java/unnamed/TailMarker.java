/*
 * Node whose looping flag is true from onAttach until onDetach; toString gives <tail>.
 */
package unnamed;

public final class TailMarker extends LayoutNodeBase {
    public boolean looping;

    @Override
    public final void onAttach() {
        this.looping = true;
    }

    @Override
    public final void onDetach() {
        this.looping = false;
    }

    @Override
    public final String toString() {
        return "<tail>";
    }
}
