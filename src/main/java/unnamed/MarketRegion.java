/*
 * Two market regions; ordinal and values() follow the declaration order, RU then EU.
 */
package unnamed;

public enum MarketRegion {
    RU,
    EU;

    MarketRegion() {
    }
}
