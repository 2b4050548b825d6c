/*
 * Holds one shared dispatcher scope, set to Scope.DEFAULT when the class is initialized.
 */
package unnamed;

public final class Defaults2 {
   public static final Defaults2 INSTANCE = new Defaults2();
   public static final Scope dispatcher;

   static {
      Scope scope = Scope.DEFAULT;
      dispatcher = scope;
   }
}
