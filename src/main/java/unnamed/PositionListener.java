/*
 * Single-method callback taking an integer position and a float offset.
 */
package unnamed;

public interface PositionListener {
    void onPositionChanged(int position, float offset);
}
