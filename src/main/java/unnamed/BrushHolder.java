/*
 * Mutable state that also exposes a brush builder through getBrush.
 */
package unnamed;

public interface BrushHolder extends MutableState {
   BrushBuilder getBrush();
}
