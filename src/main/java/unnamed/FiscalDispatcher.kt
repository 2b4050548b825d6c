/*
 * Turns a Request's op string into a single call on a FiscalDevice and wraps the result in a
 * Response, filling only the field that op produces. Any failure except coroutine cancellation
 * becomes a ResponseError through toErrorInfo, so execute returns an error response for device
 * failures instead of throwing. The extension functions copy device-side values (ShiftInfo,
 * OfdContext, FnDocument) and request fields into response types field by field, and they keep no
 * state.
 */
package unnamed

import java.util.concurrent.CancellationException

internal object FiscalDispatcher {

    val scope: JsonCodec = AppUtils.createPrettyPrinter(CodecConfigurator(22))

    /**
     * An op with no matching branch produces an "unsupported" error response rather than an
     * exception. For example, op "foo" yields the message "op foo".
     */
    suspend fun execute(device: FiscalDevice, request: Request): Response {
        return try {
            when (request.op) {
                "describe" -> Response(items = device.describe())
                "picture" -> {
                    device.picture(request.toPictureParams())
                    Response()
                }
                "picture_width" -> Response(count = device.pictureWidth())
                "print" -> {
                    device.print(request.items)
                    Response()
                }
                "sell" -> Response(document = device.sell(checkNotNull(request.receipt) { "no receipt" }))
                "return" -> Response(document = device.returnReceipt(checkNotNull(request.receipt) { "no receipt" }))
                "x_report" -> {
                    device.xReport()
                    Response()
                }
                "z_report" -> {
                    device.zReport()
                    Response()
                }
                "open_shift" -> {
                    device.openShift()
                    Response()
                }
                "ofd" -> Response(ofdState = device.ofd()?.toOfdState())
                "ofd_exchange" -> Response(ofdState = device.ofdExchange().toOfdState())
                "last_document" -> Response(fiscalDocument = device.lastDocument().toFiscalDocument())
                "shift" -> Response(shiftData = device.shift().toShiftData())
                else -> Response(
                    error = ResponseError(type = "unsupported", message = "op ${request.op}"),
                )
            }
        } catch (c: CancellationException) {
            // Cancellation is rethrown so that coroutine cancellation still propagates. The
            // Throwable catch below would otherwise turn it into an ordinary error response.
            throw c
        } catch (t: Throwable) {
            Response(error = t.toErrorInfo())
        }
    }

    /**
     * The first matching branch wins. Only DeviceException copies the device state fields. The
     * else branch falls back to toString() when message is null.
     */
    fun Throwable.toErrorInfo(): ResponseError = when (this) {
        is DeviceException -> ResponseError(
            type = "fiscal",
            message = message.orEmpty(),
            fnState = fnState,
            rsState = rsState,
            kktState = kktState,
            fnFormat = fnFormat,
            sessionOpen = sessionOpen,
        )
        is FiscalException -> ResponseError(type = "unknown", message = message.orEmpty())
        is FnNotReadException -> ResponseError(type = "fn_not_read", message = message.orEmpty())
        is UnsupportedException -> ResponseError(type = "unsupported", message = message.orEmpty())
        else -> ResponseError(type = "other", message = message ?: toString())
    }

    /**
     * imageData comes from decoding the request's text, while width and height pass through
     * unchanged.
     */
    fun Request.toPictureParams(): PictureParams = PictureParams(
        width = width,
        height = height,
        imageData = TextUtils2.decode(TextUtils2.DEFAULT, text),
    )

    fun ShiftInfo.toShiftData(): ShiftData = ShiftData(
        at = at,
        hasOpen = hasOpen,
        openNum = openNum,
        lastNum = lastNum,
        lastAt = lastAt,
        docCount = docCount,
        receiptCount = receiptCount,
    )

    private fun OfdContext.toOfdState(): OfdState = OfdState(
        unsentCount = unsentCount,
        firstNumber = firstNumber,
        firstAt = firstAt,
        eod = eod,
        autoEod = autoEod,
        lastExchangeAt = lastExchangeAt,
        lastExchangeError = lastExchangeError,
    )

    fun FnDocument.toFiscalDocument(): FiscalDocument = FiscalDocument(
        number = number,
        receipt = receipt,
        operation = operation,
        sumMinor = sumMinor,
        fiscalSign = fiscalSign,
        at = at,
    )
}
