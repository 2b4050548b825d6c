package unnamed

import java.util.Locale

/** Country codes and the market region they belong to (RU for Russia, EU for any other country). */
object Countries {
    /** An ISO 3166 alpha-2 code in upper case, or null when [code] is not one. */
    @JvmStatic
    fun normalize(code: String?): String? {
        val upper = code?.trim()?.uppercase(Locale.ROOT) ?: return null
        return upper.takeIf { it in Locale.getISOCountries() }
    }

    @JvmStatic
    fun regionOf(country: String?): MarketRegion = if (country == "RU") MarketRegion.RU else MarketRegion.EU
}
