/*
 * Exposes a reflective GenericDeclaration, such as a Class or Method, to callers.
 */
package unnamed;

import java.lang.reflect.GenericDeclaration;

public interface GenericDeclarationProvider {
   GenericDeclaration getDeclaration();
}
