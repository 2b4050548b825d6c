/*
 * Draw modifier node whose draw callback does nothing with the scope it receives.
 */
package unnamed;

public final class NoOpDrawListener extends ModifierNodeBase implements DrawModifier {
   public final void draw(ContentDrawScope scope) {
   }
}
