/*
 * Final subclass of ValueUnits that adds no members of its own.
 */
package unnamed;

public final class DurationBase extends ValueUnits {
}
