/*
 * Resolves a class reference by running a ResolveAction in a privileged block limited to a shared
 * context that grants getClassLoader.
 */
package unnamed;

import java.security.AccessControlContext;
import java.security.AccessController;

public final class PrivilegedResolver implements Resolver {

  public static final AccessControlContext context = ClassRef.createContext(new RuntimePermission("getClassLoader"));

  @Override
  public final ResolvedClass resolve(ClassRef ref) {
    return (ResolvedClass) AccessController.doPrivileged(new ResolveAction(0, ref), context);
  }
}
