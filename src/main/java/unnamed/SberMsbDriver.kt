/*
 * Drives a payment terminal through Transport: every operation first waits for the terminal to be
 * ready, then sends a command built by FrameUtils through transport.exchange and reads the
 * TerminalResponse. Sale, refund and cancel go through performTransaction, which turns transport
 * failures into different exceptions depending on whether the command reached the terminal. Status
 * lookup, reconciliation and diagnostics each send their own command. Both transactions and status
 * lookups use parseResponse, which sorts the completion code through SberStatusCodes into a
 * successful Payment, a declined Payment or a thrown exception.
 */
package unnamed

import java.io.IOException
import java.util.Locale
import java.util.concurrent.CancellationException

/**
 * Драйвер платежного терминала Сбербанк (протокол MSB).
 */
internal class SberMsbDriver(
    private val transport: MsbTransport,
    errorHandler: (String) -> Unit,
) : PaymentDriver {

    override val driver: String = "sber_msb"

    override suspend fun performTransaction(request: TransactionRequest): Payment? {
        val reqId = request.requestId
        val amountMinor = request.amount.toLongOrNull(16) ?: 0L

        // If waiting for readiness fails, nothing has been sent yet, so the failure is reported as
        // incomplete. Cancellation is rethrown unchanged so that coroutine cancellation still
        // propagates.
        try {
            transport.awaitReady()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            throw IncompletePaymentException("терминал Сбербанка не готов: ${e.message}")
        }

        // Refund and cancel send the RRN of the original operation, or an empty string if there is
        // none. That same value is later the fallback RRN in parseResponse.
        val (opCode, rrnField) = when (request.kind) {
            TransactionType.SALE -> 1 to ""
            TransactionType.REFUND -> 3 to (request.originalData?.rrn ?: "")
            TransactionType.CANCEL -> 13 to (request.originalData?.rrn ?: "")
        }
        // Выставляется обратным вызовом транспорта во время обмена
        var delivered = false
        val resp = try {
            val cmd = FrameUtils.buildCommand(reqId, opCode, amountMinor, null, rrnField, 8)
            // The callback marks that the command was handed to the terminal, so a failure after
            // this point may mean the terminal already acted on it.
            transport.exchange(cmd) { delivered = true }
        } catch (e: CancellationException) {
            throw e
        } catch (e: TerminalIoException) {
            // Only when neither the callback nor the exception reports delivery is the payment
            // treated as incomplete. Otherwise the outcome is unknown and a TerminalException is
            // thrown.
            if (!delivered && !e.delivered) {
                throw IncompletePaymentException("терминал Сбербанка: ${e.message}")
            }
            throw TerminalException("терминал Сбербанка: ${e.message}")
        } catch (e: Throwable) {
            if (!delivered) {
                throw IncompletePaymentException("терминал Сбербанка: ${e.message}")
            }
            throw TerminalException("терминал Сбербанка: ${e.message}")
        }

        return parseResponse(resp, amountMinor, request.kind, rrnField)
    }

    /**
     * Запрос результата операции по номеру запроса (команда 52).
     * Коды 4311/4316 означают, что запрос не проведён.
     */
    override suspend fun getStatus(request: TerminalCall): Payment? {
        // Ids that are not exactly 8 characters give null without contacting the terminal.
        if (request.requestId.length != 8) {
            return null
        }
        transport.awaitReady()
        // The id is uppercased and copied into the start of a zero-filled 40-byte field. An
        // 8-character id fits there even when encoded as UTF-8.
        val requestNumber = ByteArray(40)
        request.requestId.uppercase(Locale.ROOT).encodeToByteArray().copyInto(requestNumber)
        val response = transport.exchange(
            FrameUtils.buildCommand(0L, 52, 0L, requestNumber, null, 16),
        ) {}
        val code = response.code
            ?: return Payment(
                errorMessage = "статус запроса ${request.requestId}: ответ без кода",
            )
        if (code == 4311 || code == 4316) {
            return Payment(
                code = code.toString(),
                rawCode = code.toString(),
                errorMessage = "терминал: запрос ${request.requestId} не проведён (код $code)",
            )
        }
        val result = SberStatusCodes.resultForCode(code)

        return when (result.first) {
            ResultKind.APPROVED -> {
                // Any exception from parseResponse, for example an approval without an RRN, is
                // turned into a Payment that carries only the exception message instead of being
                // thrown.
                val restored = runCatching {
                    parseResponse(response, request.amountMinor, TransactionType.SALE, "")
                }
                restored.exceptionOrNull()?.let { e ->
                    return Payment(errorMessage = e.message ?: "")
                }
                restored.getOrThrow()
            }
            ResultKind.DECLINED,
            ResultKind.REFUSED,
            ResultKind.NOT_SENT,
            -> Payment(
                code = code.toString(),
                rawCode = code.toString(),
                errorMessage = result.second,
            )
            ResultKind.UNKNOWN -> Payment(errorMessage = result.second)
        }
    }

    override suspend fun configureTimeout() {
        // Sets the transport timeout to 2000 milliseconds.
        transport.timeoutMillis = 2000
    }

    /**
     * Диагностика: имя устройства и ответ терминала на GETREADY.
     */
    override suspend fun collectMessages(): List<String> {
        val messages = mutableListOf("Сбербанк MSB · ${transport.device.name}")
        // The diagnostic list always has the device line, plus one line that reports either the
        // GETREADY status or the failure message.
        runCatching { transport.awaitReady() }
            .onSuccess { ready -> messages.add("Терминал отвечает (GETREADY ${formatStatus(ready.status)})") }
            .onFailure { e -> messages.add("Терминал не ответил: ${e.message}") }
        return messages
    }

    /**
     * Сверка итогов (команда 7): при коде 0 возвращает строки отчёта.
     */
    @Throws(IOException::class)
    override suspend fun reconcile(): List<String> {
        transport.awaitReady()
        val response = transport.exchange(FrameUtils.buildCommand(0L, 7, 0L, null, null, 24)) {}
        // A response without a code, or any code other than 0, ends in an IllegalStateException
        // from error, with the text from SberStatusCodes.
        val code = response.code
            ?: error("сверка итогов: ответ без кода")
        return when (code) {
            0 -> BoundsUtils.tlvList(response.data)
            else -> error("сверка итогов: ${SberStatusCodes.resultForCode(code).second}")
        }
    }

    companion object {
        /**
         * Разбор ответа терминала в [Payment]; вызывается и при запросе статуса.
         */
        fun parseResponse(
            response: TerminalResponse,
            amountMinor: Long,
            kind: TransactionType,
            fallbackRrn: String,
        ): Payment {
            // A missing completion code is an error for every caller. getStatus checks for it
            // before calling, so there it can only come from performTransaction.
            val code = response.code
                ?: throw TerminalException("терминал Сбербанка ответил без кода завершения")
            val codeString = code.toString()
            var payment = Payment(
                rrn = response.tlv(152),
                cardNumber = response.tlv(140),
                amount = BoundsUtils.amount(response.tlv(137)),
                date = response.tlv(157),
                terminalId = response.tlv(139),
                amountMinor = amountMinor,
                code = codeString,
                rawCode = codeString,
                slipLines = BoundsUtils.tlvList(response.data),
            )
            val hex = response.tlv(24325)
            val (kindResult, text) = SberStatusCodes.resultForCode(code)
            // The text from the status table is combined with the extra field through withDetails.
            val details = withDetails(text, hex)

            return when (kindResult) {
                ResultKind.APPROVED -> {
                    // Для возврата/отмены без RRN в ответе подставляется RRN исходной операции
                    if (payment.rrn.isEmpty() && kind != TransactionType.SALE) {
                        payment = payment.copy(rrn = fallbackRrn)
                    }
                    // A sale never gets a fallback, and the fallback itself may be empty, so an
                    // approval that still has no RRN is rejected.
                    if (payment.rrn.isEmpty()) {
                        throw TerminalException("терминал Сбербанка вернул 0 без RRN")
                    }
                    payment.copy(success = true)
                }
                ResultKind.DECLINED,
                ResultKind.REFUSED,
                -> {
                    // A decline or retryable result that carries an RRN is inconsistent and
                    // throws. Otherwise the slip lines are cleared and declined is set only for
                    // DECLINED.
                    if (payment.rrn.isNotEmpty()) {
                        throw TerminalException("отказ $code, но в ответе RRN ${payment.rrn}")
                    }
                    payment.copy(
                        errorMessage = details,
                        slipLines = emptyList(),
                        declined = kindResult == ResultKind.DECLINED,
                    )
                }
                ResultKind.NOT_SENT -> {
                    // Among fatal codes, those listed in retryableCodes become
                    // RetryablePaymentException and all others become IncompletePaymentException.
                    throw (if (code in SberStatusCodes.retryableCodes) {
                        RetryablePaymentException(details)
                    } else {
                        IncompletePaymentException(details)
                    })
                }
                ResultKind.UNKNOWN -> throw TerminalException(details)
            }
        }

        /**
         * The detail is appended only when it is not blank and differs from the text, for example
         * text "X" with detail "Y" gives "X (Y)", and detail "X" gives just "X".
         */
        fun withDetails(text: String, hex: String): String =
            if (!hex.isBlank() && hex != text) "$text ($hex)" else text
    }
}
