/*
 * Runs a ClassLoaderRequest inside AccessController.doPrivileged, bounded by one shared
 * AccessControlContext. The static block builds that context once, from
 * ClassLoaderRequest.basePermission plus four runtime permissions for context-class-loader and
 * thread-group operations. a wraps the request in a ClassLoaderAction built with 1 and returns its
 * result cast to ClassLoaderResult.
 */
package unnamed;

import java.security.AccessControlContext;
import java.security.AccessController;

public final class PrivilegedContextAction implements ht1 {
    public static final AccessControlContext context;

    static {
        RuntimePermission p1 = new RuntimePermission("enableContextClassLoaderOverride");
        RuntimePermission p2 = new RuntimePermission("modifyThreadGroup");
        RuntimePermission p3 = new RuntimePermission("getClassLoader");
        RuntimePermission p4 = new RuntimePermission("setContextClassLoader");
        context = ClassLoaderRequest.newContext(ClassLoaderRequest.basePermission, p1, p2, p3, p4);
    }

    @Override
    public final ClassLoaderResult a(ClassLoaderRequest request) {
        return (ClassLoaderResult) AccessController.doPrivileged(new ClassLoaderAction(1, request), context);
    }
}
