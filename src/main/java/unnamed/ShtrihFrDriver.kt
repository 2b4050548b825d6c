/*
 * Drives a fiscal register through a PrinterCommands link. It turns each FiscalDevice operation
 * (reports, shifts, receipts, slips, pictures, diagnostics and the OFD queue) into a sequence of
 * register calls. Every call goes through callRegister, which connects lazily via connect, runs
 * one command and converts device errors into DeviceException. disconnect clears the connection
 * flag after link-level failures, so the next call reconnects. Most operations first wait for
 * printing to finish with waitStatus and check the mode it reports. The connection flag, EoD
 * support, picture width and last OFD exchange result are kept in plain instance fields shared by
 * all calls.
 */
package unnamed

import kotlin.coroutines.cancellation.CancellationException
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.coroutines.delay
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

/**
 * Opt-in is required because the class uses kotlin.time Clock and Instant, which are marked
 * experimental.
 */
@OptIn(ExperimentalTime::class)
class ShtrihFrDriver internal constructor(
    private val link: PrinterCommands,
    private val logger: (String) -> Unit
) : FiscalDevice {

    /**
     * Converts the fallback receipt time to local time and parses the oldest unsent OFD date as
     * local time.
     */
    private val zone = TimeZone.currentSystemDefault()
    /**
     * Supplies the current instant for the fallback receipt timestamp and for lastOfdTime.
     */
    private val timeSource: () -> Instant = { Clock.System.now() }
    /**
     * Milliseconds between status polls: 40 polls wait about 10 seconds and the 240 polls after a
     * picture wait about 60 seconds.
     */
    private val pollDelay = 250L
    /**
     * Seconds passed to Set_OFDPollPeriod whenever EoD is switched on in connect.
     */
    private val ofdPollPeriod = 60
    /**
     * Set only after Connect returns 0 and cleared by disconnect; while true, connect returns at
     * once.
     */
    private var connected = false
    /**
     * Tri-state: null until model parameter 44 has been read successfully, then true or false; a
     * failed read leaves null, so the next connect tries again.
     */
    private var autoEodEnabled: Boolean? = null
    /**
     * Epoch milliseconds of the last manual OFD exchange attempt, 0 before the first; set before
     * the attempt, so failed attempts count too.
     */
    private var lastOfdTime = 0L
    /**
     * Message of the last failed manual exchange, reset to empty on success and reported through
     * getOfdState.
     */
    private var ofdError = ""

    override val name = "shtrih"
    /**
     * Picture width in dots cached by getPictureWidth; 0 means not yet determined.
     */
    private var pictureWidth = 0

    override suspend fun xReport() {
        // Waiting first means the X report is not sent while the previous document is still
        // printing or paused.
        waitStatus("x_report")
        callRegister("x_report", strict = true) { it.xReport() }
    }
    override suspend fun zReport() {
        // Modes 2 and 3 (shift open, or open for more than 24 hours) may be closed; mode 8 means a
        // document is still open, and any other mode means no shift is open.
        when (val mode = waitStatus("status").mode) {
            8 -> fail("open_receipt_found", "a document is open on the register")
            2, 3 -> Unit
            else -> fail("shift", "ECRMode $mode: смена не открыта")
        }
        callRegister("z_report", strict = true) { it.zReport() }
        // The result is ignored: the call only holds the method until the register leaves the
        // printing submodes or 40 polls pass.
        awaitPrintDone()
    }
    override suspend fun openShift() {
        // Mode 2 or 8 already has an open shift, so the call returns without a command, and
        // repeated calls do nothing.
        val mode = waitStatus("status").mode
        if (mode == 2 || mode == 8) return
        if (mode == 3)
            fail("shift", "ECRMode 3: смена старше 24 часов, сначала закройте её")
        callRegister("open_shift", strict = true) { it.openShift() }
        awaitPrintDone()
    }
    /**
     * Both share sendReceipt; the flag selects the open command and the operation type for each
     * item.
     */
    override suspend fun returnDocument(params: ReceiptSource) = sendReceipt(params, false)
    override suspend fun sell(params: ReceiptSource) = sendReceipt(params, true)
    override suspend fun print(lines: List<String>) {
        // The slip is opened, filled line by line and closed, all as strict calls; any failure
        // stops the slip and propagates.
        waitStatus("slip")
        callRegister("slip", strict = true) { it.feedDocument() }
        for (line in lines) callRegister("slip", strict = true) { it.printString(line) }
        callRegister("slip", strict = true) { it.feedDocument() }
        // Cutting is best-effort: a failed connect or cut is ignored, so the slip counts as
        // printed.
        try { connect(); link.cutCheck() } catch (_: Throwable) {}
    }

    /**
     * Each probe is wrapped on its own, so one failing read adds an error line or nothing instead
     * of stopping the rest.
     */
    override suspend fun describe(): List<String> {
        val lines = mutableListOf("Штрих-М · fr_drv_ng · ${link.password}")
        runCatching {
            val info = callRegister("status", strict = true) { it.getEcrStatus() }
            lines.add("ПО: ${info.firmware} сборка ${info.build}")
        }.onFailure { lines.add("Статус: ${it.message}") }
        // Mode and paper lines are added only when the status read succeeds; a null paper value
        // means the sensor gave no answer.
        runCatching { readRegister("status") }.onSuccess { status ->
            val mode = status.mode
            val modeText = when (mode) {
                2 -> "смена открыта"
                3 -> "смена открыта более 24 часов"
                4 -> "смена закрыта"
                8 -> "открыт документ"
                else -> "режим $mode"
            }
            lines.add("Режим: $modeText, подрежим ${status.subMode}")
            val paper = when (status.paper) {
                true -> "есть"
                false -> "нет"
                null -> "датчик не отвечает"
            }
            lines.add("Бумага: $paper" + if (status.coverOpen) ", крышка открыта" else "")
        }
        val serial = runCatching { readSerial() }
        // fold puts the serial on success, or the error message in the line.
        lines.add("Заводской номер: " + serial.fold({ it }, { "не прочитан (${it.message})" }))
        // getFnSerial returns an empty string on failure, which is shown as not read.
        val fnSerial = getFnSerial()
        lines.add("ФН: " + fnSerial.ifEmpty { "не прочитан" })
        runCatching { callRegister("fn_expiry", strict = true) { it.fnExpiryValue() } }
            .onSuccess { lines.add("ФН до: $it") }
        runCatching { getLastDocumentNumber() }.onSuccess { lines.add("Последний ФД: $it") }
        // getSession falls back to (false, 0), so a failed read shows shift number 0 as closed.
        val session = getSession()
        lines.add("Смена №${session.second}: " + if (session.first) "открыта" else "закрыта")
        runCatching { getTaxation() }.onSuccess { lines.add("СНО в ФН (биты): $it") }
        // getOfdState returns null on any failure, and then both OFD lines are left out.
        val ofd = ofdState()
        if (ofd != null) {
            val count = ofd.unsentCount
            // The non-breaking spaces keep word pairs together; the first unsent document number
            // is shown only when the count is above zero.
            lines.add("ОФД: не\u00a0отправлено $count" + if (count > 0) ", первый ФД ${ofd.firstNumber}" else "")
            val eod = when (ofd.eod) {
                true -> if (ofd.autoEod) "включён" else "поддерживается, выключен"
                false -> "касса не\u00a0поддерживает"
                null -> "не\u00a0прочитано"
            }
            lines.add("Обмен с\u00a0ОФД через драйвер (EoD): $eod")
        }
        // Per the message text, mode 0 means exchange through the driver; any other value asks for
        // 0 and a register restart.
        runCatching { callRegister("ofd_mode", strict = true) { it.ofdModeValue() } }.onSuccess { mode ->
            lines.add("Режим обмена с\u00a0ОФД (таблица 21, поле\u00a02): $mode" +
                if (mode == 0) " — через драйвер"
                else " — не\u00a0через драйвер, нужен 0 и\u00a0перезапуск кассы")
        }
        return lines
    }

    override suspend fun lastDocument(): FnDocument {
        val number = getLastDocumentNumber()
        // A number of 0 or less, or a failed search, gives a DocumentInfo with only the number.
        if (number <= 0L) return FnDocument(number, 32, "")
        return findDocument(number) ?: FnDocument(number, 32, "")
    }

    override suspend fun shiftInfo(): ShiftInfo {
        val mode = readRegister("status").mode
        // Maps the mode to the shift state: 2 and 8 give 1, 3 gives 2, anything else 0; for
        // example mode 3 gives shift 2 and no open document.
        val shift = when (mode) {
            2 -> 1
            3 -> 2
            8 -> 1
            else -> 0
        }
        val serial = runCatching { readSerial() }.getOrDefault("")
        val session = getSession().second
        val taxation = runCatching { getTaxation() }.getOrNull()
        // An unread taxation is sent as 0, with the following flag set to false so it is not
        // mistaken for a real mask.
        return ShiftInfo(shift, session, receipt = if (mode == 8) 1 else 0, serial = serial, taxation = taxation ?: 0, taxationKnown = taxation != null)
    }

    override suspend fun printPicture(picture: PictureParams) {
        // A picture cannot be loaded while a receipt is open (mode 8).
        if (waitStatus("picture").mode == 8) fail("picture", "на кассе открыт чек")
        val printWidth = pictureWidth()
        val widthBytes = printWidth / 8
        val srcBytes = picture.rowBytes()
        // Centers the source in the print line. At 384 dots widthBytes is 48: a 64-byte source is
        // cropped to 48 with srcOffset 8 and printOffset 0, while a 20-byte source keeps 20 bytes
        // with printOffset 14.
        val usedBytes = minOf(srcBytes, widthBytes)
        val srcOffset = (srcBytes - usedBytes) / 2
        val printOffset = (widthBytes - usedBytes) / 2
        val height = picture.height
        // The zero-filled buffer leaves the side margins blank.
        val lineBuffer = ByteArray(widthBytes * height)
        // порядок битов в каждом байте разворачивается
        for (row in 0 until height) for (col in 0 until usedBytes) {
            val v = picture.pixels[row * srcBytes + srcOffset + col].toInt() and 0xff
            var mirrored = 0
            // Reverses the bits of each byte, so 0x01 becomes 0x80 and 0x03 becomes 0xC0.
            for (bit in 0 until 8) if ((v and (1 shl bit)) != 0) mirrored = mirrored or (1 shl (7 - bit))
            lineBuffer[row * widthBytes + printOffset + col] = mirrored.toByte()
        }
        // Each row takes exactly widthBytes, so this equals height.
        val totalRows = lineBuffer.size / widthBytes
        when (printWidth) {
            // At 320 dots rows are loaded one call each and each batch is closed with
            // loadGraphicsEnd(false); 450 rows give batches 0–200, 200–400 and 400–450.
            320 -> {
                // по 200 строк за один приём
                val block = 200
                var from = 0
                while (from < totalRows) {
                    val to = minOf(from + block, totalRows)
                    for (row in from until to) callRegister("picture", strict = true) { it.loadGraphicsRow(row, from, lineBuffer, widthBytes) }
                    callRegister("picture", strict = true) { it.loadGraphicsEnd(from, to, false) }
                    from = to
                }
            }
            else -> {
                // блоки не больше 240 байт, по 600 строк за один приём
                val cols = maxOf(1, 240 / widthBytes)
                val rows = 600
                var rowFrom = 0
                while (rowFrom < totalRows) {
                    val to = minOf(rowFrom + rows, totalRows)
                    var start = rowFrom
                    while (start < to) {
                        val w = minOf(cols, to - start)
                        // callRegister runs the lambda at once, so it sees the current start
                        // before it is advanced.
                        callRegister("picture", strict = true) { it.loadGraphicsBlock(start, rowFrom, widthBytes, w, lineBuffer) }
                        start += w
                    }
                    // Each batch of up to 600 rows is closed with the flag set to true, unlike the
                    // 320-dot path.
                    callRegister("picture", strict = true) { it.loadGraphicsEnd(rowFrom, to, true) }
                    rowFrom = to
                }
            }
        }
        callRegister("picture", strict = true) { it.feedDocument() }
        // Cutting is best-effort, as for slips.
        try { connect(); link.cutCheck() } catch (_: Throwable) {}
        var code = -1
        // Polls up to 240 times, about 60 seconds, while the submode is 4 or 5; a failed read
        // gives -1 and ends the loop.
        for (attempt in 0 until 240) {
            code = runCatching { readRegister("picture").subMode }.getOrDefault(-1)
            if (code != 4 && code != 5) break
            delay(pollDelay)
        }
        // Submodes 1 to 3 after printing are reported as a lack of paper, the same rule
        // isOutOfPaper uses.
        if (code in 1..3)
            fail("picture", "нет бумаги: заправьте ленту")
    }

    /**
     * Runs the whole receipt: check rates, status, serial and shift, record the FN document
     * number, open, add tags, cashier and items, compare the sum, choose taxation, then close.
     * After closing it confirms that the FN advanced and builds the result.
     */
    private suspend fun sendReceipt(source: ReceiptSource, correction: Boolean): Document {
        // Rates are mapped before any register call, so an unsupported rate fails with nothing
        // opened; both S22 and S20 map to code 1.
        val vatCodes = source.items.map { item ->
            when (VatRate.entries.firstOrNull { it.code == item.vat }) {
                VatRate.S22, VatRate.S20 -> 1
                VatRate.S10 -> 2
                VatRate.S0 -> 3
                VatRate.NONE -> 4
                VatRate.S20_120 -> 5
                VatRate.S10_110 -> 6
                else -> null
            } ?: fail("vat", "ставка ${item.vat} не поддерживается драйвером Штрих-М")
        }
        val status = waitStatus("status")
        val serialValue = readSerial()
        val expected = source.registerSerial
        val orderTotal = source.total
        val base = source.correctionBase
        // An empty expected serial always fails, so a receipt is never printed without a serial to
        // match.
        if (expected.isEmpty() || serialValue != expected) fail("serial", "register $serialValue is not $expected")
        if (status.mode == 8) fail("open_receipt_found", "a document is open on the register")
        if (status.mode != 2) fail("shift", "ECRMode ${status.mode}")
        // Baseline document number: after closing, the receipt counts as done only if the FN
        // number rose above it.
        val fiscal = getLastDocumentNumber()
        if (fiscal < 0) fail("last_document", "FN document unread")
        if (correction && source.text.isNotEmpty()) callRegister("text", strict = true) { it.printString(source.text) }
        try {
            // A correction opens with openSaleReceipt; without a correction base openReturnReceipt
            // is used; with a base openCorrectionReturn is tried and, if it reports NOT_SUPPORTED,
            // openReturnReceiptFallback.
            when {
                correction -> callRegister("open_receipt", strict = true) { it.openCheck(0) }
                base == null -> callRegister("open_receipt", strict = true) { it.openCheck(2) }
                else -> try {
                    callRegister("open_receipt", strict = true) { it.openCorrectionReturn() }
                } catch (exception: DeviceException) {
                    if (exception.kind != FiscalErrorCode.NOT_SUPPORTED) throw exception
                    logger("Штрих-М: чек коррекции отдельным документом не поддерживается, обычный возврат")
                    callRegister("open_receipt", strict = true) { it.openCheck(2) }
                }
            }
        } catch (exception: DeviceException) {
            // A negative code is a link-level failure, so a partly opened receipt may exist; a
            // cancel is tried and its own failure ignored.
            if (exception.code < 0) {
                try { connect(); link.cancelCheck() } catch (cancel: Throwable) { }
            }
            throw exception
        }
        var total = 0L
        var taxationMask = 0
        var card = 0
        try {
            base?.let { correctionBase ->
                callRegister("tag_1173", strict = true) { it.tag1173() }
                // The base date becomes epoch seconds at UTC midnight for tag 1178.
                val seconds = LocalDate.parse(correctionBase.date).atStartOfDayIn(TimeZone.UTC).epochSeconds
                callRegister("tag_1178", strict = true) { it.tag1178(seconds) }
            }
            if (source.cashier.isNotBlank()) {
                try {
                    callRegister("operator", strict = true) { it.operatorLine(source) }
                } catch (exception: DeviceException) {
                    // в чеке коррекции отказ кассы принять кассира не мешает чеку
                    if (base != null && exception.code > 0) logger("Штрих-М: кассир в чек коррекции не принят (${exception.message}), чек без него")
                    else throw exception
                }
            }
            source.items.forEachIndexed { index, item ->
                val operationType = if (correction) 1 else 2
                callRegister("registration", strict = true) {
                    // The amount is price times quantity, and the name is cut to 128 characters.
                    it.registration(ReceiptItem(operationType, item.quantity.toDouble(), item.price, item.price * item.quantity, vatCodes[index], item.department, item.paymentMethod, item.paymentObject, item.name.take(128)))
                }
            }
            // The register's own running sum must equal the order total exactly; a mismatch fails
            // and the catch below cancels the receipt.
            total = callRegister("receipt_sum", strict = true) { it.receiptSumValue() }
            if (total != orderTotal) fail("total_mismatch", "register $total order $orderTotal")
            // СНО из заказа берётся, только если это один бит, который есть в ФН
            val taxation = runCatching { getTaxation() }.getOrNull()
            val fromOrder = source.taxation
            // For example an order value of 4 (one bit) with FN mask 5 gives 4; an order value of
            // 6 (two bits) or a bit missing from the mask goes to resolveTaxation.
            taxationMask =
                if (fromOrder > 0 && Integer.bitCount(fromOrder) == 1 && taxation != null && (taxation and fromOrder) != 0) fromOrder
                else PaymentSupport.resolveTaxation(taxation ?: 0, taxation != null) { logger(it) }
            card = source.paymentRegister
            // The card register selects one of 16 payment slots, so values outside 1..16 are
            // refused before closing.
            if (card !in 1..16) fail("payment_reset", "card register $card")
        } catch (exception: Throwable) {
            // Any failure between opening and closing cancels this receipt before rethrowing, so
            // the register is not left in mode 8; a failed cancel is only logged.
            runCatching { connect(); link.cancelCheck() }.onFailure { logger("Штрих-М: свой чек не отменён: ${it.message}") }
            throw exception
        }
        val cash = LongArray(16)
        // The whole order total goes into one slot, for example card 2 fills cash[1].
        cash[card - 1] = orderTotal
        // Closing calls the link directly rather than callRegister, so its failure is classified
        // here.
        val close = try {
            connect()
            link.closeCheck(cash, taxationMask)
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Throwable) {
            // Any non-device failure is treated as code -100, and every negative code drops the
            // connection.
            val errorCode = (exception as? DriverResultException)?.code ?: -100
            if (errorCode < 0) disconnect()
            // A failed read gives -1, which skips the cancel-and-retry branch.
            val lastFiscal = runCatching { callRegister("close_check", strict = false) { it.lastDocumentValue() } }.getOrDefault(-1L)
            if (lastFiscal >= 0 && lastFiscal == fiscal) {
                // ФН не продвинулся: чек не закрыт — отменяем его, и если касса вне документа, отказ можно повторить
                try { connect(); link.cancelCheck() } catch (cancel: Throwable) { }
                // A mode of -1 (unread) or 8 (still in a document) falls through to the
                // non-retryable error below.
                val mode = runCatching { readRegister("status").mode }.getOrDefault(-1)
                if (mode >= 0 && mode != 8) {
                    // A positive register code is mapped to its FiscalErrorCode; a link failure
                    // becomes PROTOCOL. The final true allows a retry, since the receipt was
                    // cancelled.
                    val code = if (errorCode > 0) ErrorMapper.fromResultCode(errorCode) else FiscalErrorCode.PROTOCOL
                    val message = "регистратор Штрих-М: close_receipt $errorCode ${PaymentSupport.describeFailure(errorCode)}".trim()
                    throw DeviceException(name, "close_receipt", errorCode, code, "$message${ErrorMapper.getHint(code)}", true)
                }
            }
            // The FN moved or could not be read, so the receipt may be closed and is not retried.
            throw FiscalException("регистратор Штрих-М: закрытие чека не подтверждено (${exception.message}); ФН: $lastFiscal после $fiscal", 0)
        }
        // Also waits for printing to end; a failed check counts as not out of paper.
        val paperOut = runCatching { isOutOfPaper() }.getOrDefault(false)
        // Документ уже закрыт: дальнейшие ошибки не повторяемы.
        val lastReceipt = try {
            callRegister("last_receipt", strict = false) { it.lastDocumentValue() }
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Throwable) {
            throw FiscalException("чек закрыт (ФД ${close.documentNumber}), но ФН не прочитан: ${exception.message}", 0)
        }
        // For example baseline 120 and read 120 means no new fiscal document was seen.
        if (lastReceipt <= fiscal) throw FiscalException("ФН: документ $lastReceipt после $fiscal", 0)
        val serial = getFnSerial()
        val session = getSession().second
        // findDocument returns null on failure; the date then comes from the clock.
        val find = findDocument(lastReceipt)
        val date = find?.at?.takeIf(String::isNotEmpty) ?: run {
            val time = timeSource().toLocalDateTime(zone)
            // month.ordinal starts at 0, so 1 is added; padStart writes 7 as "07".
            val month = (time.month.ordinal + 1).toString().padStart(2, '0')
            val day = time.dayOfMonth.toString().padStart(2, '0')
            val hour = time.hour.toString().padStart(2, '0')
            val minute = time.minute.toString().padStart(2, '0')
            val second = time.second.toString().padStart(2, '0')
            "${time.year}-$month-${day}T$hour:$minute:$second"
        }
        val dateText = ErrorMapper.toIsoDateTime(date, zone)
        var hash = close.fiscalSign
        // If the close reply names another document than the FN, its fiscal sign is replaced by
        // the one found for the FN document when present.
        if (close.documentNumber != lastReceipt) {
            logger("Штрих-М: FNCloseCheckEx назвал ФД ${close.documentNumber}, ФН — $lastReceipt")
            if (!find?.fiscalSign.isNullOrEmpty()) hash = find!!.fiscalSign!!
        }
        // The FN's document number is returned, not the one from the close reply.
        return Document(lastReceipt, hash, serial, session, dateText, total, paperOut)
    }

    private fun getLastDocumentNumber() = callRegister("last_document", strict = true) { it.lastDocumentValue() }
    /**
     * Polls up to 40 times, about 10 seconds, while the submode is printing; a failed read returns
     * -1 at once, and after the last poll the code may still be 4 or 5.
     */
    private suspend fun awaitPrintDone(): Int {
        var code = -1
        repeat(40) {
            code = runCatching { readRegister("print").subMode }.getOrDefault(-1)
            if (code !in printingModes) return code
            delay(pollDelay)
        }
        return code
    }

    // подрежим 3 после печати: true, если кассе не хватает бумаги
    private suspend fun isOutOfPaper(): Boolean {
        // Submode 3 after printing gets one continuePrint and a second wait; codes 1 to 3 then
        // mean paper is short.
        var code = awaitPrintDone()
        if (code == 3) {
            try { connect(); link.continuePrint() } catch (_: Throwable) {}
            code = awaitPrintDone()
        }
        return code in 1..3
    }

    /**
     * Returns the first status outside the printing submodes, or fails after about 10 seconds; the
     * status is re-read on every poll, so the final check sees the newest one.
     */
    private suspend fun waitStatus(command: String): EcrStatus {
        var status = readRegister(command)
        // подрежим 3 — печать приостановлена, продолжаем её
        if (status.subMode == 3) {
            runCatching { connect(); link.continuePrint() }
            status = readRegister(command)
        }
        repeat(40) {
            if (status.subMode !in printingModes) return status
            delay(pollDelay)
            status = readRegister(command)
        }
        if (status.subMode in printingModes) fail("printing", "предыдущий документ всё ещё печатается")
        return status
    }
    /**
     * Returns the FN's taxation bitmask, checked bit by bit in sendReceipt.
     */
    private fun getTaxation() = callRegister("taxation", strict = true) { it.taxationValue() }
    private fun readSerial(): String {
        val serial = runCatching {
            // Trims NUL characters and whitespace; a blank or failed read falls back to
            // serialFallback, whose errors propagate.
            callRegister("serial", strict = true) { it.serialValue() }.trim { it == '\u0000' || it.isWhitespace() }
        }.getOrNull()
        if (!serial.isNullOrEmpty()) return serial
        return callRegister("serial", strict = true) { it.getEcrStatus() }.serial.trim()
    }
    /**
     * An empty string means the FN serial could not be read.
     */
    private fun getFnSerial() = runCatching { callRegister("fn_serial", strict = true) { it.fnSerialValue() }.trim() }.getOrDefault("")
    /**
     * Pair of shift-open flag and shift number, (false, 0) on any failure.
     */
    private fun getSession() = runCatching { callRegister("session", strict = true) { it.sessionValue() } }.getOrDefault(Pair(false, 0))
    private fun readRegister(command: String): EcrStatus {
        val status = callRegister(command, strict = true) { it.getEcrStatus() }
        // Only the low four bits of the mode are kept, so a raw 0x18 becomes 8.
        return EcrStatus(status.build, status.mode and 0xf, status.subMode, status.serial, status.firmware, status.paper, status.coverOpen)
    }

    private fun findDocument(number: Long): FnDocument? = runCatching {
        val doc = callRegister("find_document", strict = true) { it.findDocument(number) }
        val receiptTypes = setOf(3, 4, 31, 41)
        // Only types in receiptTypes carry the amount, operation type and fiscal sign; other
        // documents return just the date.
        if (doc.documentType !in receiptTypes) FnDocument(number, 0, doc.dateTime)
        else FnDocument(number, number, doc.operationType, doc.amount, doc.fiscalSign, doc.dateTime)
    }.getOrNull()

    /**
     * Any failure returns null instead of throwing. The oldest date is cut to 19 characters and
     * read as local time, giving 0 when absent or unparsable.
     */
    override suspend fun ofdState(): OfdQueueState? = try {
        val fields = callRegister("ofd_status", strict = true) { it.getInfoExchangeStatus() }
        val count = fields.unsentCount
        val oldest = fields.firstDate
        val oldestTime = if (count > 0 && oldest.isNotEmpty()) runCatching {
            LocalDateTime.parse(oldest.take(19)).toInstant(zone).toEpochMilliseconds()
        }.getOrDefault(0L) else 0L
        val selfEod = autoEodEnabled
        // Draining is queried only when EoD is known to be on, directly on the device.
        val draining = if (selfEod == true) runCatching { link.device.Get_AutoEoD() }.getOrDefault(false) else false
        OfdQueueState(count, fields.firstNumber, oldestTime, selfEod, draining, lastOfdTime, ofdError)
    } catch (_: Throwable) { null }

    override suspend fun ofdExchange(): OfdQueueState {
        // The empty command only makes sure connect ran, which fills autoEodEnabled; null
        // proceeds, only false is refused.
        callRegister("connect", strict = true) { }
        if (autoEodEnabled == false) fail("ofd_exchange",
            "касса не\u00a0поддерживает обмен с\u00a0ОФД через драйвер (EoD)")
        // The count before is only for the log; a failed read shows "?".
        val before = runCatching { callRegister("ofd_status", strict = true) { it.getInfoExchangeStatus() }.unsentCount }.getOrNull()
        lastOfdTime = timeSource().toEpochMilliseconds()
        try {
            callRegister("ofd_exchange", strict = true) { it.ofdExchange() }
            ofdError = ""
        } catch (exception: DeviceException) {
            ofdError = exception.message ?: ""
            logger("Штрих-М: обмен с ОФД не удался: ${exception.message}")
            throw exception
        }
        // If the state cannot be read afterwards, a count of -1 marks it as unknown.
        val after = ofdState()
            ?: OfdQueueState(-1, 0L, 0L, autoEodEnabled, lastOfdTime, 6)
        logger("Штрих-М: обмен с ОФД: было ${before ?: "?"}, осталось ${after.unsentCount}")
        return after
    }

    // подключается, выполняет команду и переводит ошибки драйвера в DeviceException
    private fun <T> callRegister(command: String, strict: Boolean, block: (PrinterCommands) -> T): T =
        try {
            connect()
            block(link)
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: DriverResultException) {
            if (exception.code < 0 && exception.code != -34) disconnect()
            val code = ErrorMapper.fromResultCode(exception.code)
            val resultCode = exception.code
            val description = exception.description.ifBlank { PaymentSupport.describeFailure(resultCode) }
            val message = "регистратор Штрих-М: $command $resultCode $description".trim()
            throw DeviceException(
                name,
                command,
                exception.code,
                code,
                "$message${ErrorMapper.getHint(code)}",
                strict
            )
        } catch (exception: DeviceException) {
            throw exception
        } catch (exception: Exception) {
            disconnect()
            val code = FiscalErrorCode.PROTOCOL
            throw DeviceException(name, command, -100, code, "регистратор Штрих-М: $command: ${exception.message ?: exception.toString()}", strict)
        }

    /**
     * Raises a DeviceException with device code 0, its error code chosen from the kind and reason,
     * and the final flag true.
     */
    private fun fail(kind: String, reason: String): Nothing {
        val code = ErrorMapper.fromStatus(kind, reason)
        val message = "регистратор Штрих-М: $kind $reason".trim()
        throw DeviceException(name, kind, 0, code, "$message${ErrorMapper.getHint(code)}", true)
    }

    /**
     * On a throwing Connect or a non-zero status the config opened for the URI is closed again,
     * and connected stays false. EoD support is read once, and AutoEoD is switched on at every
     * connect while support is true.
     */
    private fun connect() {
        if (connected) return
        val link = link
        val config = link.config
        val device = link.device
        device.Set_ConnectionURI(config.open())
        val status = try {
            device.Set_Password(30L)
            device.Connect()
        } catch (exception: Throwable) {
            config.close()
            throw exception
        }
        if (status != 0) {
            val message = runCatching { device.Get_ResultCodeDescription() }.getOrDefault("")
            config.close()
            throw DriverResultException(status, message)
        }
        connected = true
        logger("Штрих-М: подключено (${link.password})")
        // параметр модели 44: поддерживает ли касса обмен с ОФД через драйвер (EoD)
        if (autoEodEnabled == null) autoEodEnabled = runCatching {
            device.Set_ModelParamNumber(44)
            device.Set_Password(30L)
            val rc = device.ReadModelParamValue()
            var supported = false
            if (rc != 0)
                ResultChecker.fail(rc,
                    runCatching { device.Get_ResultCodeDescription() }.getOrDefault(""))
            else if (device.Get_ModelParamValue() != 0) supported = true
            supported
        }.getOrNull()
        // A failure to enable AutoEoD is only logged; the connection still counts as established.
        if (autoEodEnabled == true) runCatching {
            device.Set_OFDPollPeriod(ofdPollPeriod)
            device.Set_AutoEoD(true)
            PrinterCommands.checkProperty("AutoEoD", true, device.Get_AutoEoD())
        }.onSuccess { logger("Штрих-М: обмен с ОФД через драйвер включён (раз в $ofdPollPeriod с)") }
            .onFailure { logger("Штрих-М: AutoEoD не включён: ${it.message}") }
    }

    /**
     * The flag is cleared first, so later calls reconnect even if teardown fails; each step runs
     * on its own.
     */
    fun disconnect() {
        if (!connected) return
        connected = false
        runCatching {
            val device = link.device
            runCatching { device.Set_AutoEoD(false) }
            runCatching { device.Disconnect() }
            link.config.close()
        }
    }

    private companion object {
        /**
         * Submodes treated as printing in progress by every polling loop.
         */
        val printingModes = setOf(4, 5)
        /**
         * Picture widths tried widest first.
         */
        val pictureWidths = listOf(512, 448, 384)
    }

    /**
     * A limit of 0 or a failed read means no limit, so 512 is tried; a limit of 400 gives 384, and
     * one of 300 gives 320. A refused check falls back to 320 when the register answered, while a
     * silent link rethrows and leaves nothing cached.
     */
    override suspend fun pictureWidth(): Int {
        // ширина читается один раз и запоминается
        if (pictureWidth > 0) return pictureWidth
        val modelMax = runCatching { callRegister("picture", strict = true) { it.pictureValue() } }.getOrDefault(0)
        val candidate = pictureWidths.firstOrNull { modelMax <= 0 || it <= modelMax }
        val width = if (candidate == null) 320
        else try {
            callRegister("picture", strict = true) { it.pictureWidthCheck(candidate) }
            candidate
        } catch (exception: DeviceException) {
            // ошибка связи без ответа кассы пробрасывается, иначе остаётся 320 точек
            val code = exception.code
            if (code > 0 || runCatching { readRegister("picture") }.isSuccess) {
                logger("Штрих-М: графика 512 не принята ($code ${exception.message}), картинка 320 точек")
                320
            } else throw exception
        }
        logger("Штрих-М: картинка $width точек (ширина печати $modelMax)")
        pictureWidth = width
        return width
    }
}
