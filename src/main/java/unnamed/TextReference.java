/*
 * Concrete TextBase carrying one fixed text string.
 */
package unnamed;

public final class TextReference extends TextBase {
   public final String text;

   public TextReference(String text) {
      this.text = text;
   }
}
