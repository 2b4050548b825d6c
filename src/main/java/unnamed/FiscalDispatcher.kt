/*
 * Turns a FiscalRequest's op string into a single call on a FiscalDevice and wraps the result in a
 * FiscalResponse, filling only the field that op produces. Any failure except coroutine cancellation
 * becomes a FiscalError through toErrorInfo, so execute returns an error response for device
 * failures instead of throwing. The extension functions copy device-side values (OfdQueueState,
 * FnDocument) and request fields into response types field by field, and they keep no
 * state.
 */
package unnamed

import java.util.Base64
import java.util.concurrent.CancellationException
import kotlinx.serialization.json.Json

internal object FiscalDispatcher {

    val scope: Json = FiscalProtocol.json

    /**
     * An op with no matching branch produces an "unsupported" error response rather than an
     * exception. For example, op "foo" yields the message "op foo".
     */
    suspend fun execute(device: FiscalDevice, request: FiscalRequest): FiscalResponse {
        return try {
            when (request.op) {
                "describe" -> FiscalResponse(items = device.describe())
                "picture" -> {
                    device.printPicture(request.toPictureParams())
                    FiscalResponse()
                }
                "picture_width" -> FiscalResponse(count = device.pictureWidth())
                "print" -> {
                    device.print(request.items)
                    FiscalResponse()
                }
                "sell" -> FiscalResponse(document = device.sell(checkNotNull(request.receipt) { "no receipt" }))
                "return" -> FiscalResponse(document = device.returnDocument(checkNotNull(request.receipt) { "no receipt" }))
                "x_report" -> {
                    device.xReport()
                    FiscalResponse()
                }
                "z_report" -> {
                    device.zReport()
                    FiscalResponse()
                }
                "open_shift" -> {
                    device.openShift()
                    FiscalResponse()
                }
                "ofd" -> FiscalResponse(ofdState = device.ofdState()?.toOfdState())
                "ofd_exchange" -> FiscalResponse(ofdState = device.ofdExchange()?.toOfdState())
                "last_document" -> FiscalResponse(fiscalDocument = device.lastDocument()?.toFiscalDocument())
                "shift" -> FiscalResponse(shiftData = device.shiftInfo())
                else -> FiscalResponse(
                    error = FiscalError(code = "unsupported", message = "op ${request.op}"),
                )
            }
        } catch (c: CancellationException) {
            // Cancellation is rethrown so that coroutine cancellation still propagates. The
            // Throwable catch below would otherwise turn it into an ordinary error response.
            throw c
        } catch (t: Throwable) {
            FiscalResponse(error = t.toErrorInfo())
        }
    }

    /**
     * The first matching branch wins. Only DeviceException copies the device state fields. The
     * else branch falls back to toString() when message is null.
     */
    fun Throwable.toErrorInfo(): FiscalError = when (this) {
        is DeviceException -> FiscalError(
            code = "fiscal",
            deviceName = driver,
            command = state,
            fiscalCode = code,
            errorCode = kind,
            message = message.orEmpty(),
            fatal = fatal,
        )
        is FiscalException -> FiscalError(code = "unknown", message = message.orEmpty())
        is FnNotReadException -> FiscalError(code = "fn_not_read", message = message.orEmpty())
        is UnsupportedException -> FiscalError(code = "unsupported", message = message.orEmpty())
        else -> FiscalError(code = "other", message = message ?: toString())
    }

    /**
     * imageData comes from decoding the request's text, while width and height pass through
     * unchanged.
     */
    fun FiscalRequest.toPictureParams(): PictureParams = PictureParams(
        width = width,
        height = height,
        pixels = Base64.getDecoder().decode(text),
    )

    private fun OfdQueueState.toOfdState(): OfdState = OfdState(
        unsentCount = unsentCount,
        firstNumber = firstNumber,
        firstAt = firstAt,
        eod = eod,
        autoEod = autoEod,
        lastExchangeAt = lastExchangeAt,
        lastExchangeError = lastExchangeError,
    )

    fun FnDocument.toFiscalDocument(): FiscalDocument = FiscalDocument(
        number,
        receipt,
        operation,
        sumMinor,
        fiscalSign,
        at,
    )
}
