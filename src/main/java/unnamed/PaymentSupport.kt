/*
 * Helpers of the Shtrih-M receipt: the text of an FR result code, and the taxation system to close
 * a receipt with when the order does not name one the fiscal storage has.
 */
package unnamed

object PaymentSupport {
    private val descriptions = mapOf(
        -34 to "нет бумаги",
        -1 to "нет связи с кассой",
        0x03 to "ошибка ФН",
        0x16 to "смена превысила 24 часа",
        0x37 to "команда не поддерживается",
        0x45 to "сумма оплат меньше итога чека",
        0x4A to "открыт чек, операция невозможна",
        0x4C to "документ не найден",
        0x4E to "смена превысила 24 часа",
        0x58 to "ожидание команды продолжения печати",
        0x61 to "смена закрыта, операция невозможна",
        0x6B to "нет чековой ленты",
    )

    @JvmStatic
    fun describeFailure(code: Int): String = descriptions[code] ?: if (code < 0) "ошибка связи" else ""

    /**
     * The lowest taxation bit of the fiscal storage's mask; 1 (general) when the mask is unknown
     * or empty. The choice is logged when it is not the only one.
     */
    @JvmStatic
    fun resolveTaxation(mask: Int, known: Boolean, log: (String) -> Unit): Int {
        if (!known || mask == 0) {
            log("Штрих-М: СНО ФН не прочитана, чек по общей системе")
            return 1
        }
        val chosen = Integer.lowestOneBit(mask)
        if (chosen != mask) log("Штрих-М: в ФН несколько СНО ($mask), чек по $chosen")
        return chosen
    }
}
