/*
 * Stand-in for ATOL's driver 10 ru.obvonex.drivers10.fptr.Fptr (a native library in the real app,
 * not served). It plays the register itself: one register per UsbDevicePath, kept for the life of
 * the process, with its shift (state, number, opening time), the open receipt (type, positions,
 * total, payments), the fiscal document counter, the last document, the OFD queue and the paper
 * and cover sensors. Commands answer the driver's error codes: a receipt on a closed or expired
 * shift, a second receipt or a shift report while one is open, no paper, an open cover, an unpaid
 * receipt. Input parameters are cleared after every command, as the driver does. Settings:
 * system property standin.atol.serial (the serial number of new registers), standin.drivers.missing
 * (containing "fptr": the library does not load, as on a tablet without the driver).
 */
package ru.obvonex.drivers10.fptr;

import android.content.Context;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;

public class Fptr implements IFptr {
    /** The state of one register, shared by every handle opened on its path. */
    static final class Register {
        final String serial;
        final String fnSerial;
        int shiftState;
        long shiftNumber;
        long shiftOpenedAt;
        long documentNumber;
        int receiptType;
        double receiptSum;
        double receiptTotal;
        double paid;
        boolean nonFiscal;
        boolean lastClosed = true;
        boolean lastPrinted = true;
        int lastReceiptType;
        long lastReceiptNumber;
        double lastReceiptSum;
        String lastFiscalSign = "";
        Date lastDocumentAt = new Date(0);
        long firstUnsent;
        Date firstUnsentAt;
        int unsent;
        boolean paperPresent = true;
        boolean coverOpened;
        String operator = "";
        final List<String> tape = new ArrayList<>();

        Register(String path) {
            String configured = System.getProperty("standin.atol.serial");
            serial = configured != null ? configured : String.format("00106%09d", Math.abs(path.hashCode()) % 1000000000);
            fnSerial = "99990789" + serial.substring(serial.length() - 8);
        }

        int currentShiftState() {
            if (shiftState == 1 && System.currentTimeMillis() - shiftOpenedAt > 24L * 3600 * 1000) shiftState = 2;
            return shiftState;
        }

        /** Writes a fiscal document: it takes the next number and waits in the OFD queue. */
        long fiscalDocument() {
            documentNumber++;
            lastDocumentAt = new Date();
            if (unsent++ == 0) {
                firstUnsent = documentNumber;
                firstUnsentAt = lastDocumentAt;
            }
            return documentNumber;
        }
    }

    static final Map<String, Register> REGISTERS = new HashMap<>();

    private final Map<String, String> pending = new HashMap<>();
    private final Map<String, String> settings = new HashMap<>();
    private final Map<Integer, Object> input = new HashMap<>();
    private final Map<Integer, Object> output = new HashMap<>();
    private Register register;
    private int error;
    private String description = "Ошибок нет";

    public Fptr(Context context) {
        String missing = System.getProperty("standin.drivers.missing", "");
        if (missing.contains("fptr")) throw new UnsatisfiedLinkError("dlopen failed: library \"libfptr10.so\" not found");
    }

    @Override public void setSingleSetting(String key, String value) { pending.put(key, value); }

    @Override public int applySingleSettings() {
        settings.putAll(pending);
        pending.clear();
        return ok();
    }

    @Override public int open() {
        String path = settings.get("UsbDevicePath");
        if (path == null || path.isEmpty()) return fail(LIBFPTR_ERROR_NO_CONNECTION, "Нет связи");
        synchronized (REGISTERS) {
            Register found = REGISTERS.get(path);
            if (found == null) {
                found = new Register(path);
                REGISTERS.put(path, found);
            }
            register = found;
        }
        return ok();
    }

    @Override public boolean isOpened() { return register != null; }
    @Override public int errorCode() { return error; }
    @Override public String errorDescription() { return description; }

    @Override public void setParam(int paramId, long value) { input.put(paramId, value); }
    @Override public void setParam(int paramId, double value) { input.put(paramId, value); }
    @Override public void setParam(int paramId, boolean value) { input.put(paramId, value); }
    @Override public void setParam(int paramId, String value) { input.put(paramId, value); }
    @Override public void setParam(int paramId, Date value) { input.put(paramId, value); }
    @Override public void setParam(int paramId, byte[] value) { input.put(paramId, value); }

    @Override public long getParamInt(int paramId) {
        Object value = output.get(paramId);
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }

    @Override public double getParamDouble(int paramId) {
        Object value = output.get(paramId);
        return value instanceof Number ? ((Number) value).doubleValue() : 0.0;
    }

    @Override public boolean getParamBool(int paramId) { return Boolean.TRUE.equals(output.get(paramId)); }

    @Override public String getParamString(int paramId) {
        Object value = output.get(paramId);
        return value == null ? "" : value.toString();
    }

    @Override public Date getParamDateTime(int paramId) {
        Object value = output.get(paramId);
        return value instanceof Date ? (Date) value : null;
    }

    @Override public byte[] getParamByteArray(int paramId) {
        Object value = output.get(paramId);
        return value instanceof byte[] ? (byte[]) value : new byte[0];
    }

    @Override public int queryData() {
        if (register == null) return notOpen();
        Register r = register;
        output.clear();
        switch ((int) inputLong(LIBFPTR_PARAM_DATA_TYPE, -1)) {
            case LIBFPTR_DT_STATUS:
                output.put(LIBFPTR_PARAM_MODEL_NAME, "АТОЛ 30Ф");
                output.put(LIBFPTR_PARAM_SERIAL_NUMBER, r.serial);
                output.put(LIBFPTR_PARAM_RECEIPT_PAPER_PRESENT, r.paperPresent);
                output.put(LIBFPTR_PARAM_COVER_OPENED, r.coverOpened);
                output.put(LIBFPTR_PARAM_SHIFT_STATE, r.currentShiftState());
                output.put(LIBFPTR_PARAM_DATE_TIME, new Date());
                break;
            case LIBFPTR_DT_SHIFT_STATE:
                output.put(LIBFPTR_PARAM_SHIFT_STATE, r.currentShiftState());
                output.put(LIBFPTR_PARAM_SHIFT_NUMBER, r.shiftNumber);
                output.put(LIBFPTR_PARAM_DATE_TIME, new Date(r.shiftOpenedAt + 24L * 3600 * 1000));
                break;
            case LIBFPTR_DT_RECEIPT_STATE:
                output.put(LIBFPTR_PARAM_RECEIPT_TYPE, r.receiptType);
                output.put(LIBFPTR_PARAM_RECEIPT_SUM, r.receiptSum);
                break;
            case LIBFPTR_DT_SERIAL_NUMBER:
                output.put(LIBFPTR_PARAM_SERIAL_NUMBER, r.serial);
                break;
            default:
                return fail(LIBFPTR_ERROR_INVALID_PARAM, "Неверный тип запроса");
        }
        return done();
    }

    @Override public int fnQueryData() {
        if (register == null) return notOpen();
        Register r = register;
        output.clear();
        switch ((int) inputLong(LIBFPTR_PARAM_FN_DATA_TYPE, -1)) {
            case LIBFPTR_FNDT_OFD_EXCHANGE_STATUS:
                output.put(LIBFPTR_PARAM_DOCUMENTS_COUNT, r.unsent);
                output.put(LIBFPTR_PARAM_DOCUMENT_NUMBER, r.unsent > 0 ? r.firstUnsent : 0L);
                output.put(LIBFPTR_PARAM_DATE_TIME, r.unsent > 0 ? r.firstUnsentAt : null);
                break;
            case LIBFPTR_FNDT_FN_INFO:
                output.put(LIBFPTR_PARAM_SERIAL_NUMBER, r.fnSerial);
                break;
            case LIBFPTR_FNDT_LAST_RECEIPT:
                output.put(LIBFPTR_PARAM_RECEIPT_TYPE, r.lastReceiptType);
                output.put(LIBFPTR_PARAM_DOCUMENT_NUMBER, r.lastReceiptNumber);
                output.put(LIBFPTR_PARAM_RECEIPT_SUM, r.lastReceiptSum);
                output.put(LIBFPTR_PARAM_FISCAL_SIGN, r.lastFiscalSign);
                output.put(LIBFPTR_PARAM_DATE_TIME, r.lastDocumentAt);
                break;
            case LIBFPTR_FNDT_LAST_DOCUMENT:
                output.put(LIBFPTR_PARAM_DOCUMENT_NUMBER, r.documentNumber);
                output.put(LIBFPTR_PARAM_DATE_TIME, r.lastDocumentAt);
                break;
            case LIBFPTR_FNDT_VALIDITY:
                output.put(LIBFPTR_PARAM_DATE_TIME, new Date(System.currentTimeMillis() + 400L * 24 * 3600 * 1000));
                break;
            case LIBFPTR_FNDT_REG_INFO:
                output.put(1062, 1);
                break;
            default:
                return fail(LIBFPTR_ERROR_INVALID_PARAM, "Неверный тип запроса к ФН");
        }
        return done();
    }

    @Override public int openShift() {
        if (register == null) return notOpen();
        Register r = register;
        if (r.receiptType != 0) return fail(LIBFPTR_ERROR_DENIED_IN_OPENED_RECEIPT, "Операция запрещена в открытом чеке");
        if (r.currentShiftState() != 0) return fail(LIBFPTR_ERROR_DENIED_IN_OPENED_SHIFT, "Смена открыта - операция невозможна");
        if (!printable()) return error;
        r.shiftState = 1;
        r.shiftNumber++;
        r.shiftOpenedAt = System.currentTimeMillis();
        r.fiscalDocument();
        r.tape.add("ОТЧЁТ ОБ ОТКРЫТИИ СМЕНЫ №" + r.shiftNumber);
        return closed();
    }

    @Override public int report() {
        if (register == null) return notOpen();
        Register r = register;
        if (r.receiptType != 0) return fail(LIBFPTR_ERROR_DENIED_IN_OPENED_RECEIPT, "Операция запрещена в открытом чеке");
        if (!printable()) return error;
        long type = inputLong(LIBFPTR_PARAM_REPORT_TYPE, -1);
        if (type == 0) {
            if (r.currentShiftState() == 0) return fail(LIBFPTR_ERROR_DENIED_IN_CLOSED_SHIFT, "Смена закрыта - операция невозможна");
            r.shiftState = 0;
            r.fiscalDocument();
            r.tape.add("ОТЧЁТ О ЗАКРЫТИИ СМЕНЫ №" + r.shiftNumber);
        } else if (type == 1) {
            r.tape.add("X-ОТЧЁТ, смена №" + r.shiftNumber);
        } else {
            return fail(LIBFPTR_ERROR_NOT_SUPPORTED, "Не поддерживается в данном режиме");
        }
        return closed();
    }

    @Override public int openReceipt() {
        if (register == null) return notOpen();
        Register r = register;
        if (r.receiptType != 0 || r.nonFiscal) return fail(LIBFPTR_ERROR_DENIED_IN_OPENED_RECEIPT, "Операция запрещена в открытом чеке");
        int shift = r.currentShiftState();
        if (shift == 0) return fail(LIBFPTR_ERROR_DENIED_IN_CLOSED_SHIFT, "Смена закрыта - операция невозможна");
        if (shift == 2) return fail(LIBFPTR_ERROR_SHIFT_EXPIRED, "Смена превысила 24 часа");
        if (!printable()) return error;
        if (!input.containsKey(LIBFPTR_PARAM_RECEIPT_TYPE)) return fail(LIBFPTR_ERROR_NO_REQUIRED_PARAM, "Не указан тип чека");
        Object cashier = input.get(1021);
        if (cashier != null) r.operator = cashier.toString();
        r.receiptType = (int) inputLong(LIBFPTR_PARAM_RECEIPT_TYPE, 0);
        r.receiptSum = 0;
        r.receiptTotal = -1;
        r.paid = 0;
        return done();
    }

    @Override public int registration() {
        if (register == null) return notOpen();
        Register r = register;
        if (r.receiptType == 0) return fail(LIBFPTR_ERROR_DENIED_IN_CLOSED_RECEIPT, "Чек закрыт - операция невозможна");
        Object name = input.get(LIBFPTR_PARAM_COMMODITY_NAME);
        if (name == null || !input.containsKey(LIBFPTR_PARAM_PRICE) || !input.containsKey(LIBFPTR_PARAM_TAX_TYPE)) {
            return fail(LIBFPTR_ERROR_NO_REQUIRED_PARAM, "Не указан обязательный параметр позиции");
        }
        double sum = Math.round(inputDouble(LIBFPTR_PARAM_PRICE) * inputDouble(LIBFPTR_PARAM_QUANTITY) * 100.0) / 100.0;
        r.receiptSum = Math.round((r.receiptSum + sum) * 100.0) / 100.0;
        r.tape.add(name + " " + inputDouble(LIBFPTR_PARAM_QUANTITY) + " x " + inputDouble(LIBFPTR_PARAM_PRICE));
        return done();
    }

    @Override public int receiptTotal() {
        if (register == null) return notOpen();
        if (register.receiptType == 0) return fail(LIBFPTR_ERROR_DENIED_IN_CLOSED_RECEIPT, "Чек закрыт - операция невозможна");
        register.receiptTotal = inputDouble(LIBFPTR_PARAM_SUM);
        return done();
    }

    @Override public int payment() {
        if (register == null) return notOpen();
        if (register.receiptType == 0) return fail(LIBFPTR_ERROR_DENIED_IN_CLOSED_RECEIPT, "Чек закрыт - операция невозможна");
        register.paid += inputDouble(LIBFPTR_PARAM_PAYMENT_SUM);
        return done();
    }

    @Override public int closeReceipt() {
        if (register == null) return notOpen();
        Register r = register;
        if (r.receiptType == 0) return fail(LIBFPTR_ERROR_DENIED_IN_CLOSED_RECEIPT, "Чек закрыт - операция невозможна");
        double total = r.receiptTotal >= 0 ? r.receiptTotal : r.receiptSum;
        if (Math.round(r.paid * 100) < Math.round(total * 100)) return fail(LIBFPTR_ERROR_NOT_FULLY_PAID, "Чек оплачен не полностью");
        long number = r.fiscalDocument();
        r.lastReceiptType = r.receiptType;
        r.lastReceiptNumber = number;
        r.lastReceiptSum = total;
        CRC32 crc = new CRC32();
        crc.update((r.fnSerial + "|" + number + "|" + Math.round(total * 100) + "|" + r.lastDocumentAt.getTime()).getBytes(Charset.forName("UTF-8")));
        r.lastFiscalSign = Long.toString(crc.getValue());
        r.receiptType = 0;
        r.tape.add("ИТОГ " + total + " ФД " + number + " ФП " + r.lastFiscalSign);
        r.lastPrinted = r.paperPresent && !r.coverOpened;
        r.lastClosed = true;
        output.clear();
        output.put(LIBFPTR_PARAM_RECEIPT_SUM, total);
        return done();
    }

    @Override public int cancelReceipt() {
        if (register == null) return notOpen();
        if (register.receiptType == 0) return fail(LIBFPTR_ERROR_DENIED_IN_CLOSED_RECEIPT, "Чек закрыт - операция невозможна");
        register.receiptType = 0;
        register.tape.add("ЧЕК АННУЛИРОВАН");
        return done();
    }

    @Override public int checkDocumentClosed() {
        if (register == null) return notOpen();
        output.put(LIBFPTR_PARAM_DOCUMENT_CLOSED, register.receiptType == 0 && register.lastClosed);
        output.put(LIBFPTR_PARAM_DOCUMENT_PRINTED, register.lastPrinted);
        input.clear();
        return ok();
    }

    @Override public int continuePrint() {
        if (register == null) return notOpen();
        if (!printable()) return error;
        register.lastPrinted = true;
        return done();
    }

    @Override public int printText() {
        if (register == null) return notOpen();
        if (!printable()) return error;
        Object text = input.get(LIBFPTR_PARAM_TEXT);
        register.tape.add(text == null ? "" : text.toString());
        return done();
    }

    @Override public int operatorLogin() {
        if (register == null) return notOpen();
        Object name = input.get(1021);
        register.operator = name == null ? "" : name.toString();
        return done();
    }

    @Override public int beginNonfiscalDocument() {
        if (register == null) return notOpen();
        if (register.receiptType != 0 || register.nonFiscal) return fail(LIBFPTR_ERROR_DENIED_IN_OPENED_RECEIPT, "Операция запрещена в открытом чеке");
        register.nonFiscal = true;
        return done();
    }

    @Override public int endNonfiscalDocument() {
        if (register == null) return notOpen();
        if (!register.nonFiscal) return fail(LIBFPTR_ERROR_DENIED_IN_CLOSED_RECEIPT, "Документ не открыт");
        register.nonFiscal = false;
        return done();
    }

    /** Packs the tag parameters set before the call into one TLV block (tag, length: little endian). */
    @Override public int utilFormTlv() {
        ByteBuffer out = ByteBuffer.allocate(4096).order(ByteOrder.LITTLE_ENDIAN);
        for (Map.Entry<Integer, Object> entry : input.entrySet()) {
            if (entry.getKey() >= 65536) continue;
            byte[] value;
            Object v = entry.getValue();
            if (v instanceof Date) {
                value = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt((int) (((Date) v).getTime() / 1000)).array();
            } else if (v instanceof byte[]) {
                value = (byte[]) v;
            } else {
                value = String.valueOf(v).getBytes(Charset.forName("CP866"));
            }
            out.putShort((short) (int) entry.getKey()).putShort((short) value.length).put(value);
        }
        byte[] tlv = new byte[out.position()];
        out.rewind();
        out.get(tlv);
        output.put(LIBFPTR_PARAM_TAG_VALUE, tlv);
        return done();
    }

    @Override public int cancelMarkingCodeValidation() { return done(); }

    private boolean printable() {
        if (register.coverOpened) {
            fail(LIBFPTR_ERROR_COVER_OPENED, "Открыта крышка");
            return false;
        }
        if (!register.paperPresent) {
            fail(LIBFPTR_ERROR_NO_PAPER, "Нет бумаги");
            return false;
        }
        return true;
    }

    private long inputLong(int id, long fallback) {
        Object value = input.get(id);
        return value instanceof Number ? ((Number) value).longValue() : fallback;
    }

    private double inputDouble(int id) {
        Object value = input.get(id);
        return value instanceof Number ? ((Number) value).doubleValue() : 0.0;
    }

    private int closed() {
        register.lastClosed = true;
        register.lastPrinted = true;
        return done();
    }

    private int done() {
        input.clear();
        return ok();
    }

    private int ok() {
        error = LIBFPTR_OK;
        description = "Ошибок нет";
        return 0;
    }

    private int notOpen() {
        input.clear();
        return fail(LIBFPTR_ERROR_NO_CONNECTION, "Нет связи");
    }

    private int fail(int code, String text) {
        input.clear();
        error = code;
        description = text;
        return -1;
    }
}
