/*
 * Holder specialised to HeldValue, adding no members of its own.
 */
package unnamed;

public final class SimpleObjectHolder extends Holder<HeldValue> {
}
