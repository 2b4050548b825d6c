/*
 * Process-wide registry that keeps each module name once and appends each new name to a
 * comma-separated label.
 */
package unnamed;

import java.util.HashSet;

public abstract class ModuleRegistry {
	public static final HashSet registeredModules = new HashSet();
	public static String registryLabel = "media3.common";

	public static synchronized void register(String name) {
		if (registeredModules.add(name)) {
			registryLabel = registryLabel + ", " + name;
		}

	}
}
