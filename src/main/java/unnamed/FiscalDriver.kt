/*
 * Implements FiscalDevice by turning each call into a FiscalRequest that names an op, serializing it
 * to JSON with FiscalDispatcher.scope, handing it to transport.send and decoding the reply into a
 * FiscalResponse. Every operation goes through sendRequest, which turns transport failures and a
 * non-null error field into exceptions, so callers only see replies without an error. Receipt
 * operations (sell, return) run in strict mode, where most failures become FiscalException. Query
 * methods copy the reply's DTO fields into domain objects, and no mutable state is kept between
 * calls.
 */
package unnamed

import java.util.Base64
import java.util.concurrent.CancellationException

class FiscalDriver(
    val deviceName: String,
    val deviceId: String,
    val transport: FiscalServiceConnection,
) : FiscalDevice {

    /**
     * Fixes deviceName to "atol", which is then sent in every request and put into DeviceException
     * on transport failure.
     */
    constructor(deviceId: String, transport: FiscalServiceConnection) : this("atol", deviceId, transport)

    override suspend fun sell(params: ReceiptSource): Document {
        // strict = true makes transport failures and non-fatal device refusals arrive as
        // FiscalException; only fatal "fiscal" errors keep their DeviceException type.
        val resp = sendRequest(buildRequest("sell", deviceId, params), strict = true)
        // A successful reply without a document also ends as FiscalException, so sell and
        // returnDocument report a missing result the same way as a refusal.
        return resp.document ?: throw FiscalException("ответ без реквизитов")
    }

    override suspend fun returnDocument(params: ReceiptSource): Document {
        val resp = sendRequest(buildRequest("return", deviceId, params), strict = true)
        return resp.document ?: throw FiscalException("ответ без реквизитов")
    }

    override suspend fun lastDocument(): FnDocument? {
        // A reply without fiscalDocument throws IllegalStateException through error(), so this
        // method never actually returns null.
        val dto = sendRequest(buildRequest("last_document", deviceId)).fiscalDocument
            ?: error("no FN document")
        return FnDocument(
            dto.number,
            dto.receipt,
            dto.operation,
            dto.sumMinor,
            dto.fiscalSign,
            dto.at,
        )
    }

    override suspend fun ofdState(): OfdQueueState? {
        // Every failure of the poll other than cancellation, including driver errors raised by
        // sendRequest, yields null, and so does a reply without ofdState.
        val dto = try {
            sendRequest(buildRequest("ofd", deviceId)).ofdState
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // любой сбой опроса — «нет данных».
            null
        } ?: return null
        return OfdQueueState(
            dto.unsentCount,
            dto.firstNumber,
            dto.firstAt,
            dto.eod,
            dto.autoEod,
            dto.lastExchangeAt,
            dto.lastExchangeError,
        )
    }

    override suspend fun ofdExchange(): OfdQueueState? {
        // Unlike ofdState, errors propagate here, and a missing state throws instead of returning
        // null.
        val dto = sendRequest(buildRequest("ofd_exchange", deviceId)).ofdState
            ?: error("no OFD state")
        return OfdQueueState(
            dto.unsentCount,
            dto.firstNumber,
            dto.firstAt,
            dto.eod,
            dto.autoEod,
            dto.lastExchangeAt,
            dto.lastExchangeError,
        )
    }

    override suspend fun shiftInfo(): ShiftInfo? {
        return sendRequest(buildRequest("shift", deviceId)).shiftData
            ?: error("no shift")
    }

    override suspend fun openShift() {
        sendRequest(buildRequest("open_shift", deviceId))
    }

    override suspend fun xReport() {
        sendRequest(buildRequest("x_report", deviceId))
    }

    override suspend fun zReport() {
        sendRequest(buildRequest("z_report", deviceId))
    }

    override suspend fun print(items: List<String>) {
        sendRequest(buildRequest("print", deviceId, items = items))
    }

    override suspend fun describe(): List<String> =
        sendRequest(buildRequest("describe", deviceId)).items.orEmpty()

    override suspend fun pictureWidth(): Int =
        sendRequest(buildRequest("picture_width", deviceId)).count

    override suspend fun printPicture(picture: PictureParams) {
        // buildRequest has no picture fields, so the request is assembled here with the data
        // encoded by TextUtils2.encode plus the width and height.
        val b64 = Base64.getEncoder().encodeToString(picture.pixels)
        sendRequest(
            FiscalRequest(
                op = "picture", options = deviceId, driverName = deviceName,
                text = b64, width = picture.width, height = picture.height,
            )
        )
    }

    override val name: String get() = deviceName

    /**
     * Один запрос драйверу. [strict] — операция чека (продажа, возврат):
     * ошибки драйвера в ней сводятся к FiscalException.
     */
    private suspend fun sendRequest(request: FiscalRequest, strict: Boolean = false): FiscalResponse {
        val raw = try {
            // Encoding sits inside the try, so a serialization failure is reported the same way as
            // a driver that did not answer.
            val requestJson: String = FiscalDispatcher.scope.encodeToString(FiscalRequest.serializer(), request)
            transport.send(request.op, requestJson)
        } catch (e: CancellationException) {
            // Cancellation is rethrown first so that a cancelled coroutine is not reported as a
            // lost connection.
            throw e
        } catch (e: Throwable) {
            if (strict) throw FiscalException("процесс кассы не ответил: ${e.message}")
            // In non-strict commands an unreachable driver is a fatal NO_CONNECTION error with
            // fiscalCode -1.
            throw DeviceException(
                driver = deviceName,
                state = request.op,
                code = -1,
                kind = FiscalErrorCode.NO_CONNECTION,
                message = "касса: процесс драйвера недоступен: ${e.message}",
                fatal = true,
            )
        }
        // Decoding is outside the try, so a malformed reply propagates as the serializer's own
        // exception, unwrapped.
        val response: FiscalResponse =
            FiscalDispatcher.scope.decodeFromString(FiscalResponse.serializer(), raw)
        val error = response.error
        // Example: code "fiscal" with fatal = false gives FiscalException(message) in sell but a
        // DeviceException in shiftInfo; an unlisted code gives a plain Exception unless strict.
        if (error != null) throw when (error.code) {
            "fiscal" -> {
                val typed = DeviceException(
                    driver = error.deviceName,
                    state = error.command,
                    code = error.fiscalCode,
                    kind = error.errorCode,
                    message = error.message.orEmpty(),
                    fatal = error.fatal,
                )
                // нефатальный отказ аппарата в строгих командах
                // чека — один FiscalException без подтипа.
                if (strict && !error.fatal) FiscalException(error.message) else typed
            }
            "fn_not_read" -> FnNotReadException(Exception(error.message))
            "unsupported" -> UnsupportedException(error.message!!)
            // unknown — FiscalException в любой команде, не сбой связи.
            "unknown" -> FiscalException(error.message)
            else -> if (strict) FiscalException(error.message) else Exception(error.message)
        }
        // Reached only when the reply carried no error.
        return response
    }

    /**
     * receipt is set only by sell and returnDocument and items only by print; other commands send
     * null and an empty list.
     */
    private fun buildRequest(string: String, deviceId: String, receipt: ReceiptSource? = null, items: List<String> = emptyList()) =
        FiscalRequest(
            op = string,
            options = deviceId,
            driverName = deviceName,
            receipt = receipt,
            items = items,
        )
}
