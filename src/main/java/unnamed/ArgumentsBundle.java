/*
 * Concrete ArgumentsBase that only passes the descriptor and arguments to its parent constructor.
 */
package unnamed;

public final class ArgumentsBundle extends ArgumentsBase {
   public ArgumentsBundle(ArgumentsDescriptor descriptor, Argument[] arguments) {
      super(descriptor, arguments);
   }
}
