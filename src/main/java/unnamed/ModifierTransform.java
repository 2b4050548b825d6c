/*
 * Declares one function that maps a UiModifier to another UiModifier.
 */
package unnamed;

public interface ModifierTransform {
    UiModifier transform(UiModifier modifier);
}
