/*
 * Each invocation dispatches on kind, so one instance always issues the same BridgeClient call and
 * returns its result untyped as Any?, leaving the caller to know what it built.
 */
package unnamed

/**
 * Запрос к кассе через [BridgeClient]; какой именно запрос — задаёт [kind],
 * [tag] передаётся в каждый вызов.
 */
internal class DeviceCheckLambda(
    private val kind: Int,
    private val tag: String,
) {

    /**
     * Several kinds issue identical calls: 1, 3, 5 and 7 all call fetchSale with 9102, and 0 and 4
     * both call cancelSale with "guest".
     */
    suspend operator fun invoke(service: BridgeClient, address: String, config: JsonRequestBody): Any? =
        when (kind) {
            0 -> service.cancelSale(address, config, tag, "guest")
            1 -> service.fetchSale(address, config, tag, 9102)
            2 -> service.settle(address, config, tag)
            3 -> service.fetchSale(address, config, tag, 9102)
            4 -> service.cancelSale(address, config, tag, "guest")
            5 -> service.fetchSale(address, config, tag, 9102)
            6 -> service.refund(address, config, tag, 9102)
            7 -> service.fetchSale(address, config, tag, 9102)
            // Kind 8 passes a fixed note to markNotCharged; every kind outside 0..8, negatives
            // included, falls through to checkReceipt with true and a different fixed note.
            8 -> service.markNotCharged(
                address,
                config,
                tag,
                "\u043a\u0438\u043e\u0441\u043a: \u043a\u0430\u0440\u0442\u0430 \u043d\u0435\u00a0\u0441\u043f\u0438\u0441\u0430\u043d\u0430",
            )
            else -> service.checkReceipt(
                address,
                config,
                tag,
                true,
                "\u043a\u0438\u043e\u0441\u043a: \u0447\u0435\u043a \u043f\u0440\u043e\u0431\u0438\u0442, \u043a\u0430\u0440\u0442\u0430 \u043d\u0435\u00a0\u0441\u043f\u0438\u0441\u0430\u043d\u0430",
            )
        }
}
