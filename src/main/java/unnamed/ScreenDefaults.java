/*
 * Gives implementers UpdaterSetters.companion under the constant name nodeCompanion.
 */
package unnamed;

public interface ScreenDefaults {

    UpdaterSetters nodeCompanion = UpdaterSetters.companion;
}
