/*
 * VAT rates of a receipt position, by the codes the server and the till profile use.
 */
package unnamed

enum class VatRate(val code: String) {
    NONE("none"),
    S0("vat0"),
    S5("vat5"),
    S7("vat7"),
    S10("vat10"),
    S20("vat20"),
    S22("vat22"),
    S10_110("vat110"),
    S20_120("vat120"),
}
