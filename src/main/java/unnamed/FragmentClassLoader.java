/*
 * Resolves class names to Class objects through a two-level cache, keyed first by class loader and
 * then by name. Lookup failures are wrapped in i91 with a message that names the class.
 */
package unnamed;

public final class FragmentClassLoader {
    public static final l38 classCache;
    public final km2 host;

    static {
        classCache = new l38(0);
    }

    public FragmentClassLoader(km2 fragmentManager) {
        this.host = fragmentManager;
    }

    /**
     * Calls Class.forName with initialize false, so a cache miss loads the class without running
     * its static initializers. A found class is stored, and later calls with the same loader and
     * name skip forName. A failed lookup throws before the put, so failures are never cached.
     */
    public static Class loadClass(ClassLoader classLoader, String className) throws ClassNotFoundException {
        l38 cache = classCache;
        l38 loaderCache = (l38) cache.get(classLoader);
        if (loaderCache == null) {
            loaderCache = new l38(0);
            cache.put(classLoader, loaderCache);
        }
        Class cls = (Class) loaderCache.get(className);
        if (cls == null) {
            cls = Class.forName(className, false, classLoader);
            loaderCache.put(className, cls);
        }
        return cls;
    }

    public static Class loadFragmentClass(ClassLoader classLoader, String className) {
        try {
            return loadClass(classLoader, className);
        } catch (ClassCastException e) {
            throw new i91(DataClassHelpers.format("Unable to instantiate fragment ", className, ": make sure class is a valid subclass of Fragment"), e);
        } catch (ClassNotFoundException e2) {
            throw new i91(DataClassHelpers.format("Unable to instantiate fragment ", className, ": make sure class name exists"), e2);
        }
    }
}
