/*
 * Drives a fiscal cash register through an Fptr handle: each public operation first calls connect,
 * which applies the USB settings and opens the device once, then issues driver commands and checks
 * each return code. Any nonzero result ends in fail, throwFromDriver or throwReceiptError, all of
 * which throw DeviceException with a kind and hint from ErrorMapper. printReceipt runs a fixed
 * chain of steps: serial check, open receipt check, shift check, recording the last fiscal
 * document number, registering items, checking the total, paying, closing, and comparing the new
 * fiscal document number with the old one. The docStarted flag, reset by connect, marks the point
 * after payment from which a failure may have left a fiscal record.
 */
package unnamed

import ru.obvonex.drivers10.fptr.Fptr
import ru.obvonex.drivers10.fptr.IFptr

/**
 * Реализация [FiscalDevice] для ККТ АТОЛ через драйвер ru.obvonex.drivers10.fptr,
 * подключение по USB.
 *
 * Ошибки драйвера выбрасываются как [DeviceException] с кодом АТОЛа и подсказкой из [ErrorMapper].
 */

class AtolDriver(
    private val fptr: Fptr,
    private val usbDevicePath: String
) : FiscalDevice {

    /**
     * Set only after a successful open; connect skips reconfiguration only while both this and
     * fptr.isOpened are true, so a handle closed on the driver side is opened again.
     */
    private var opened = false

    /** Становится true непосредственно перед закрытием чека; после этого ошибки
     *  выбрасываются с fatal = false. Сбрасывается при каждом [connect]. */
    private var docStarted = false

    private fun connect() {
        // Reset before the early return, so every public call starts with safeToFormat errors even
        // when the device is already open.
        docStarted = false
        if (opened && fptr.isOpened) return
        fptr.setSingleSetting("Model", "500")
        fptr.setSingleSetting("Port", "1")
        fptr.setSingleSetting("UsbDevicePath", usbDevicePath)
        fptr.setSingleSetting("TimeZone", "0")
        if (fptr.applySingleSettings() != 0) fail("settings")
        var opeee = fptr.open()
        var attempts = 0
        // Повтор открытия: код 3 — до 10 попыток с паузой 300 мс, код 11 — с паузой 500 мс, всего не больше 20.
        while (opeee != 0 && attempts < 20) {
            when (fptr.errorCode()) {
                3 -> { if (attempts + 1 >= 10) break; Thread.sleep(300) }
                11 -> Thread.sleep(500)
                else -> break
            }
            opeee = fptr.open()
            attempts++
        }
        // Reached with the last open result, so fail reports the error code of the final attempt.
        if (opeee != 0) fail("open")
        opened = true
    }

    /** Достаёт код + описание ошибки драйвера и выбрасывает [DeviceException]. */
    private fun fail(op: String): Nothing {
        // Read straight after the failing call, because later driver calls may replace the last
        // error.
        val code = fptr.errorCode()
        val kind = ErrorMapper.fromErrorCode(code)
        val desc = fptr.errorDescription()
        val hint = ErrorMapper.getHint(kind)
        throw DeviceException(
            driver = "atol", state = op, code = code, kind = kind,
            message = "касса АТОЛ: $op $code $desc$hint",
            fatal = !docStarted
        )
    }

    /** Отменяет чек и выбрасывает [DeviceException] с текущим кодом ошибки АТОЛа и [segment] в сообщении. */
    private fun throwFromDriver(segment: String): Nothing {
        // Code and description are captured before cancelReceipt is issued, so the exception
        // carries the values of the failed call, not those of the cancel.
        val code = fptr.errorCode()
        val desc = fptr.errorDescription()
        // Always reports fatal = true, even after payment: this path is used only for steps
        // that come before closeReceipt.
        fptr.cancelReceipt()
        val kind = ErrorMapper.fromErrorCode(code)
        throw DeviceException(
            driver = "atol", state = segment, code = code, kind = kind,
            message = "касса АТОЛ: $segment $code $desc${ErrorMapper.getHint(kind)}",
            fatal = true
        )
    }

    /**
     * Null results and any thrown error both become an empty string, so optional text fields never
     * abort a caller.
     */
    private fun IFptr.parmStr(code: Int): String = try {
        getParamString(code) ?: ""
    } catch (e: Throwable) {
        ""
    }

    /** Дата/время из параметра 65590 в локальной зоне; пустая строка, если её нет или при ошибке. */
    private fun getFormattedDateTime(): String = try {
        // Has no zone suffix, so callers can take(10) to get yyyy-MM-dd; the full printed receipt
        // time in printReceipt uses an offset pattern instead.
        val f = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", java.util.Locale.ROOT)
        f.timeZone = java.util.TimeZone.getDefault()
        fptr.getParamDateTime(65590)?.let { f.format(it) } ?: ""
    } catch (e: Throwable) {
        ""
    }

    // ─── Соединение / отчёты / смена ─────────────────────────────────────────

    override suspend fun openShift() {
        connect()
        if (fptr.openShift() != 0) fail("open_shift")
        fptr.checkDocumentClosed()
    }

    override suspend fun zReport() {
        connect()
        fptr.setParam(65546, 0L)
        if (fptr.report() != 0) fail("z_report")
        fptr.checkDocumentClosed()
    }

    override suspend fun xReport() {
        connect()
        fptr.setParam(65546, 1L)
        if (fptr.report() != 0) fail("x_report")
    }

    override suspend fun shiftInfo(): ShiftInfo {
        connect()
        // Every queryData call answers for the selector set just before it, so each read below
        // follows its own setParam.
        fptr.setParam(65587, 14L)
        if (fptr.queryData() != 0) fail("shift")
        // 1 = смена открыта.
        val state = fptr.getParamInt(65592).toInt()
        val number = fptr.getParamInt(65599).toInt()
        // A missing or unreadable value becomes 0 and is kept only when the shift is open, so a
        // closed shift always reports 0.
        val openedAtMs = try {
            fptr.getParamDateTime(65590)?.time ?: 0L
        } catch (_: Throwable) {
            0L
        }
        fptr.setParam(65587, 15L)
        // -1 marks a failed query and is turned into 0 in the result, so callers cannot tell the
        // failure apart from 0.
        val receiptNumber = if (fptr.queryData() == 0) {
            fptr.getParamInt(65545).toInt()
        } else {
            -1
        }
        fptr.setParam(65587, 16L)
        val deviceSerial = if (fptr.queryData() == 0) fptr.parmStr(65559) else ""
        // Stays -1 if the query fails or throws; the last ShiftInfo argument records whether a
        // real value was read.
        var kskByte = -1
        try {
            fptr.setParam(65622, 9L)
            if (fptr.fnQueryData() == 0) kskByte = fptr.getParamInt(1062).toInt()
        } catch (_: Throwable) { /* не критично */ }
        return ShiftInfo(
            state,
            number,
            if (state == 1) openedAtMs else 0L,
            if (receiptNumber < 0) 0 else receiptNumber,
            deviceSerial,
            if (kskByte < 0) 0 else kskByte,
            kskByte >= 0
        )
    }

    // ─── Продажи / возвраты ──────────────────────────────────────────────────

    override suspend fun sell(source: ReceiptSource): Document? = printReceipt(source, "sell")

    override suspend fun returnDocument(source: ReceiptSource): Document? =
        // С данными коррекции — чек коррекции, без них — возврат прихода.
        printReceipt(source, if (source.correctionBase != null) "correction" else "sellreturn")

    /**
     * Печатает фискальный чек; [mode] — "sell", "sellreturn" или "correction".
     */
    private fun printReceipt(source: ReceiptSource, mode: String): Document {
        connect()
        fptr.setParam(65587, 16L)
        if (fptr.queryData() != 0) fail("serial")
        val deviceSerial = fptr.parmStr(65559)

        // All checks before openReceipt throw with fatal = true, because docStarted is
        // still false and no receipt has been opened.
        val serialFilter = source.registerSerial
        val footerLines = source.text
        val buyer = source.correctionBase
        val sumKopecks = source.total

        // Заводской номер кассы должен быть задан и совпадать с ожидаемым.
        if (serialFilter.isEmpty() || deviceSerial != serialFilter) {
            throwReceiptError("serial", "register $deviceSerial is not $serialFilter")
        }

        // На кассе не должно быть открытого чека.
        fptr.setParam(65587, 15L)
        if (fptr.queryData() != 0) fail("receipt_state")
        val receipState = fptr.getParamInt(65545).toInt()
        // A paper or cover status takes priority as the op, so the error kind reflects the
        // physical cause rather than just an open receipt.
        if (receipState != 0) {
            val paper = getPaperStatus()
            if (paper.isNotEmpty()) {
                throwReceiptError(paper, "a receipt of type $receipState is open on the register")
            }
            throwReceiptError("open_receipt_found", "a receipt of type $receipState is open on the register")
        }

        // Смена должна быть открыта.
        fptr.setParam(65587, 14L)
        if (fptr.queryData() != 0) fail("shift")
        val shiftState = fptr.getParamInt(65592).toInt()
        if (shiftState != 1) {
            throwReceiptError("shift", "shift state $shiftState, not open")
        }

        // Номер последнего ФД до печати — для сверки после закрытия чека.
        val lastDocBefore = getLastDocumentNumber()
        if (lastDocBefore < 0) fail("last_document")

        try { fptr.cancelMarkingCodeValidation() } catch (_: Throwable) { /* ok */ }
        fptr.setParam(1021, source.cashier)
        if (fptr.operatorLogin() != 0) fail("operator")

        // Only returnSale chooses correction, and only when buyer is non-null, so buyer!! holds on
        // this path.
        if (mode == "correction") {
            val fdFormat = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ROOT).apply {
                // UTC keeps the parsed midnight from moving to a different day through the local
                // offset.
                timeZone = java.util.TimeZone.getTimeZone("UTC")
            }
            val fdDate = fdFormat.parse(buyer!!.date)
            // Основание коррекции собирается в TLV-блок 1174.
            fptr.setParam(1178, fdDate)
            fptr.setParam(1179, "")
            if (fptr.utilFormTlv() != 0) fail("correction_tlv")
            fptr.setParam(
                1174,
                fptr.getParamByteArray(65624)
            )
            fptr.setParam(1173, 0L)
            fptr.setParam(
                65545,
                8L
            )
        } else if (mode == "sellreturn") {
            fptr.setParam(65545, 2L)
        } else {
            fptr.setParam(65545, 1L)
        }
        fptr.setParam(65572, false)
        val agentType = source.agentType
        if (agentType != 0) {
            fptr.setParam(1055, agentType.toLong())
        }
        if (mode == "correction") {
            fptr.setParam(1192, buyer!!.number)
        }
        if (fptr.openReceipt() != 0) {
            // 44/45 — бумага/крышка: уточняем статус через getPaperStatus, иначе 45 → крышка, 44 → бумага.
            val code = fptr.errorCode()
            // A status from getPaperStatus wins; if it is empty, code 45 falls back to cover_open
            // and code 44 to paper.
            if (code == 45 || code == 44) {
                val ps = getPaperStatus()
                val paperStatus = ps.ifEmpty { if (code == 45) "cover_open" else "paper" }
                throwReceiptError(
                    paperStatus,
                    "open_receipt $code ${fptr.errorDescription()}"
                )
            }
            fail("open_receipt")
        }
        for (item in source.items) {
            fptr.setParam(65631, item.name)
            // Minor units are converted to roubles, so 12345 becomes 123.45.
            fptr.setParam(65632, item.price / 100.0)
            fptr.setParam(65633, item.quantity.toDouble())

            // Translates each VatRate code to the driver's tax type number; an unmapped rate
            // throws before registration, with the receipt already open.
            val tax = when (item.vat) {
                VatRate.NONE.code -> 6
                VatRate.S0.code -> 5
                VatRate.S5.code -> 9
                VatRate.S7.code -> 10
                VatRate.S10.code -> 2
                VatRate.S20.code -> 7
                VatRate.S22.code -> 13
                VatRate.S10_110.code -> 4
                VatRate.S20_120.code -> 8
                else -> throwReceiptError("vat", "unknown VAT ${item.vat}")
            }
            fptr.setParam(65569, tax.toLong())
            fptr.setParam(1212, item.paymentObject.toLong())
            fptr.setParam(1214, item.paymentMethod.toLong())
            fptr.setParam(65851, 0L)

            val registErr = fptr.registration()
            // Cancels the open receipt before throwing, so a failed item leaves no receipt open.
            if (registErr != 0) throwFromDriver("registration")
        }

        // Текст подвала в чеке коррекции не печатается.
        if (footerLines.isNotEmpty() && mode != "correction") {
            fptr.setParam(65536, footerLines)
            fptr.setParam(65537, 2L)
            fptr.printText()
        }

        fptr.setParam(65587, 15L)
        if (fptr.queryData() != 0) throwFromDriver("receipt_sum")
        // Rounding absorbs floating error: 123.45 × 100 may come out as 12344.999…, which
        // Math.round turns into 12345 to compare with the order total in kopecks.
        val sumInDriver = Math.round(fptr.getParamDouble(65600) * 100.0)
        if (sumInDriver != sumKopecks) {
            // The receipt is cancelled explicitly because throwReceiptError, unlike
            // throwFromDriver, does not cancel.
            fptr.cancelReceipt()
            throwReceiptError("total_mismatch", "register $sumInDriver order $sumKopecks")
        }

        val totalRUB = sumKopecks / 100.0
        fptr.setParam(65613, totalRUB)
        if (fptr.receiptTotal() != 0) throwFromDriver("total")
        fptr.setParam(65564, 1L)
        fptr.setParam(65565, totalRUB)
        if (fptr.payment() != 0) throwFromDriver("payment")
        // Дальнейшие ошибки выбрасываются с fatal = false.
        docStarted = true

        // The result, code and description are captured at once, because the wait loop below
        // issues more driver calls.
        val closeRc = fptr.closeReceipt()
        var code = fptr.errorCode()
        var desc = fptr.errorDescription()

        // Ждём закрытия документа: до 10 повторов с паузой 500 мс.
        var attempt = 0
        // The post-increment allows at most 10 pauses of 500 ms, so the wait lasts about 5 s and
        // makes 11 checks.
        while (fptr.checkDocumentClosed() < 0) {
            if (attempt++ >= 10) break
            Thread.sleep(500)
        }
        if (!fptr.getParamBool(65644)) {
            // If closeReceipt itself reported no error, the error from the later check is used
            // instead.
            if (code == 0) {
                code = fptr.errorCode()
                desc = fptr.errorDescription()
            }
            fptr.cancelReceipt()

            // Если номер последнего ФД не изменился и открытого чека нет — чек не пробит, повтор безопасен.
            val lastDocAfter = getLastDocumentNumber()
            fptr.setParam(65587, 15L)
            val receiptAfterCancel =
                if (fptr.queryData() == 0) fptr.getParamInt(65545).toInt() else -1
            // A failed query leaves lastDocAfter at -1 or receiptAfterCancel at -1, so either one
            // sends the flow to FiscalException rather than the retry-safe DeviceException.
            if (lastDocAfter >= 0 && lastDocAfter == lastDocBefore &&
                receiptAfterCancel == 0
            ) {
                val kind = ErrorMapper.fromErrorCode(code)
                throw DeviceException(
                    driver = "atol", state = "close_receipt", code = code, kind = kind,
                    message = "касса АТОЛ: close_receipt $code $desc (close=$closeRc)${ErrorMapper.getHint(kind)}",
                    fatal = true
                )
            }

            // Thrown when it cannot be proved that no fiscal document was written; the message
            // carries the document numbers before and after.
            throw FiscalException(
                "касса АТОЛ: close_receipt $code $desc; ФН $lastDocAfter после $lastDocBefore",
                0
            )
        }
        val printState = fptr.getParamBool(65709)
        // A print-state failure does not throw: printing is resumed and awaited with the same
        // bounded wait, and the outcome is returned as printFailed.
        val printFailed = if (!printState) {
            fptr.continuePrint()
            var waited = 0
            while (fptr.checkDocumentClosed() < 0) {
                if (waited++ >= 10) break
                Thread.sleep(500)
            }
            !fptr.getParamBool(65709)
        } else {
            false
        }

        // Реквизиты последнего документа ФН.
        fptr.setParam(65622, 4L)
        if (fptr.fnQueryData() != 0) {
            throw FiscalException("касса АТОЛ: чек закрыт, последний чек ФН не прочитан", 0)
        }
        val fiscalNumber = fptr.getParamInt(65598)
        val fpd = fptr.parmStr(65626)
        val dateTime = try {
            val f = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", java.util.Locale.ROOT)
            f.timeZone = java.util.TimeZone.getDefault()
            // If the date is null, the current time is used; the XXX pattern adds an offset such
            // as +03:00.
            f.format(fptr.getParamDateTime(65590) ?: java.util.Date())
        } catch (_: Throwable) { "" }
        val regSumKopecks = Math.round(fptr.getParamDouble(65600) * 100.0)

        fptr.setParam(65622, 2L)
        val serial = if (fptr.fnQueryData() == 0) fptr.parmStr(65559) else ""

        fptr.setParam(65587, 14L)
        val shiftNumber = if (fptr.queryData() == 0) fptr.getParamInt(65599).toInt() else 0

        // For example, a value of 120 before and 120 read back means no new document appeared, so
        // this throws even though the close reported success.
        if (fiscalNumber <= lastDocBefore) {
            throw FiscalException("касса АТОЛ: последний чек ФН $fiscalNumber после $lastDocBefore", 0)
        }

        return Document(
            fiscalNumber,
            fpd,
            serial,
            shiftNumber,
            dateTime,
            regSumKopecks,
            printFailed
        )
    }

    /** Выбрасывает [DeviceException] без кода драйвера: вид ошибки определяется по [status]. */
    private fun throwReceiptError(status: String, kktError: String): Nothing {
        // Code is always 0 because the error does not come from the driver; for this reason the
        // kind is taken from status and the text only.
        val kind = ErrorMapper.fromStatus(status, kktError)
        throw DeviceException(
            driver = "atol",
            state = status,
            code = 0,
            kind = kind,
            message = "касса АТОЛ: $status $kktError${ErrorMapper.getHint(kind)}",
            fatal = !docStarted
        )
    }

    /** Статус бумаги/крышки — для диагностики OpenReceipt. */
    private fun getPaperStatus(): String = try {
        fptr.setParam(65587, 0L)
        if (fptr.queryData() == 0) {
            // The cover check comes first, so an open cover with no paper reports cover_open.
            when {
                fptr.getParamBool(65595) -> "cover_open"
                !fptr.getParamBool(65594) -> "paper"
                else -> ""
            }
        } else {
            ""
        }
    } catch (_: Throwable) {
        ""
    }

    // ─── Нефискальное / диагностика ──────────────────────────────────────────

    override suspend fun print(lines: List<String>) {
        connect()
        if (fptr.beginNonfiscalDocument() != 0) fail("begin")
        for (ln in lines) {
            fptr.setParam(65536, ln)
            fptr.setParam(65537, 2L)
            fptr.printText()
        }
        // Any error from this setting is ignored, so endNonfiscalDocument is still attempted.
        try {
            fptr.setParam(65721, false)
        } catch (_: Throwable) { }
        if (fptr.endNonfiscalDocument() != 0) fail("end")
    }

    /**
     * The whole body, including connect, is wrapped, so every failure gives null instead of an
     * exception; getDeviceInfo relies on this to omit the line.
     */
    override suspend fun ofdState(): OfdQueueState? = try {
        connect()
        fptr.setParam(65622, 1L)
        if (fptr.fnQueryData() != 0) null else {
            val unsent = fptr.getParamInt(65625).toInt()
            val firstUnsent = fptr.getParamInt(65598)
            val oldestDateTime = try {
                fptr.getParamDateTime(65590)?.time ?: 0L
            } catch (_: Throwable) { 0L }
            OfdQueueState(unsent, firstUnsent, oldestDateTime, null, 0L, 0x28)
        }
    } catch (_: Throwable) { null }

    /** Номер последнего ФД кассы; -1, если запрос к ФН не удался. */
    private fun getLastDocumentNumber(): Long {
        fptr.setParam(65622, 5L)
        // -1 is a sentinel, and callers treat any negative value as a failure.
        if (fptr.fnQueryData() != 0) return -1L
        return fptr.getParamInt(65598)
    }

    /** Сведения о последнем документе ФН; только номер, если реквизиты не прочитаны. */
    override suspend fun lastDocument(): FnDocument {
        connect()
        val lastDoc = getLastDocumentNumber()
        if (lastDoc < 0L) fail("last_document")
        val fallback = FnDocument(lastDoc, 32, "")
        fptr.setParam(65622, 4L)
        // If this second query fails, the result carries only the number from
        // getLastDocumentNumber.
        if (fptr.fnQueryData() == 0) {
            val receiptType = fptr.getParamInt(65545).toInt()
            val documentNumber = fptr.getParamInt(65598)
            // 1 → 1; 2 и 8 → 2; остальное → 3.
            val kind = when (receiptType) {
                1 -> 1
                2, 8 -> 2
                else -> 3
            }
            val sum = Math.round(fptr.getParamDouble(65600) * 100.0)
            val sign = fptr.parmStr(65626)
            val dateTime = getFormattedDateTime()
            return FnDocument(lastDoc, documentNumber, kind, sum, sign, dateTime)
        }
        return fallback
    }

    override val name: String get() = "atol"

    override suspend fun describe(): List<String> {
        // Each later line is added only when its query succeeds, so the list always starts with
        // the USB path and grows from there.
        connect()
        val out = mutableListOf("АТОЛ · USB " + usbDevicePath)
        fptr.setParam(65587, 0L)
        if (fptr.queryData() == 0) {
            out += "Модель: " + fptr.parmStr(65603)
            out += "Заводской номер: " + fptr.parmStr(65559)
        }
        fptr.setParam(65622, 2L)
        if (fptr.fnQueryData() == 0) {
            out += "ФН: " + fptr.parmStr(65559)
        }
        fptr.setParam(65622, 8L)
        if (fptr.fnQueryData() == 0) {
            // take(10) keeps the yyyy-MM-dd part of the local date-time string, and an empty
            // string stays empty.
            out += "ФН до: " + getFormattedDateTime().take(10)
        }
        // getShiftState calls connect again, which returns early because the device is open; its
        // exceptions are swallowed so the shift line is just left out.
        val shift = try { shiftInfo() } catch (e: Throwable) { null }
        if (shift != null) {
            val label = when (shift.status) {
                0 -> "закрыта"
                1 -> "открыта"
                2 -> "истекла"
                else -> "?"
            }
            out += "Смена №${shift.shiftNumber}: $label"
        }
        val docStatus = ofdState()
        if (docStatus != null) {
            out += "ОФД: не отправлено ${docStatus.unsentCount}"
        }
        return out
    }
}
