/*
 * Stand-in for Shtrih-M's fr_drv_ng ru.talrevo.fr_drv_ng.classic_interface.classic_interface (the
 * SWIG binding of the vendor's native driver, not served). It plays the register (FR) itself: one
 * register per ConnectionURI, kept for the life of the process, with its mode (ECRMode 2 shift
 * open, 3 shift over 24 h, 4 shift closed, 8 document open), the session number, the open receipt
 * (type, positions, running total), the fiscal document counter and archive, the OFD queue, the
 * paper and cover sensors, the model parameters, table 21 and the graphics buffer. Properties are
 * the command's inputs and outputs, as in the driver; commands answer the FR's result codes
 * (negative: no link). Only the members the app calls. Settings: system property
 * standin.shtrih.serial (serial number of new registers), standin.drivers.missing (containing
 * "fr_drv_ng": the library does not load).
 */
package ru.talrevo.fr_drv_ng.classic_interface;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.CRC32;

public class classic_interface {
    public static final int E_NO_LINK = -1;
    public static final int E_NOT_SUPPORTED = 0x37;
    public static final int E_SHIFT_OVER_24H = 0x4E;
    public static final int E_DOCUMENT_OPEN = 0x4A;
    public static final int E_SHIFT_CLOSED = 0x61;
    public static final int E_SHIFT_OPEN = 0x16;
    public static final int E_NOT_PAID = 0x45;
    public static final int E_NO_DOCUMENT = 0x4C;
    public static final int E_NO_PAPER = 0x6B;
    public static final int E_BAD_PARAM = 0x33;
    public static final int E_PASSWORD = 0x4F;

    /** One archived fiscal document. */
    static final class Archived {
        int type;
        int operation;
        long amount;
        String sign;
        Date at;
    }

    /** The state of one register, shared by every handle connected to its URI. */
    static final class Register {
        final String serial;
        final String fnSerial;
        int session;
        boolean sessionOpen;
        long sessionOpenedAt;
        long document;
        int checkType = -1;
        long checkTotal;
        int unsent;
        long firstUnsent;
        boolean paper = true;
        boolean lidOpen;
        boolean autoEoD;
        int pollPeriod;
        final Map<Integer, Integer> modelParams = new HashMap<>();
        final Map<Integer, Integer> table21 = new HashMap<>();
        final Map<Long, Archived> archive = new HashMap<>();
        final List<byte[]> graphics = new ArrayList<>();
        final List<String> tape = new ArrayList<>();

        Register(String uri) {
            String configured = System.getProperty("standin.shtrih.serial");
            serial = configured != null ? configured : String.format("0012%08d", Math.abs(uri.hashCode()) % 100000000);
            fnSerial = "92810001" + serial.substring(serial.length() - 8);
            modelParams.put(44, 1);
            modelParams.put(12, 576);
            table21.put(2, 0);
        }

        int mode() {
            if (checkType >= 0) return 8;
            if (!sessionOpen) return 4;
            return System.currentTimeMillis() - sessionOpenedAt > 24L * 3600 * 1000 ? 3 : 2;
        }

        long fiscalDocument(int type, int operation, long amount) {
            Archived doc = new Archived();
            doc.type = type;
            doc.operation = operation;
            doc.amount = amount;
            doc.at = new Date();
            document++;
            CRC32 crc = new CRC32();
            crc.update((fnSerial + "|" + document + "|" + amount + "|" + doc.at.getTime()).getBytes());
            doc.sign = Long.toString(crc.getValue());
            archive.put(document, doc);
            if (unsent++ == 0) firstUnsent = document;
            return document;
        }
    }

    static final Map<String, Register> REGISTERS = new HashMap<>();

    private Register register;
    private int result;
    private String uri = "";
    private long password;
    private final long[] summ = new long[16];
    private int roundingSumm;
    private int taxType;
    private String stringForPrinting = "";
    private long documentNumber;
    private long fiscalSign;
    private String fiscalSignText = "";
    private boolean cutType;
    private int checkType;
    private double quantity;
    private long price;
    private boolean summ1Enabled;
    private boolean taxValueEnabled;
    private int tax1;
    private int department;
    private int paymentTypeSign;
    private int paymentItemSign;
    private int stringQuantity;
    private boolean receiptRibbon = true;
    private boolean journalRibbon;
    private int graphBufferType;
    private int lineLength;
    private int firstLineNumber;
    private int lineNumber;
    private int lastLineNumber;
    private String lineDataHex = "";
    private String tlvDataHex = "";
    private int tableNumber;
    private int rowNumber;
    private int fieldNumber;
    private int valueOfFieldInteger;
    private int modelParamNumber;
    private int modelParamValue;
    private int messageCount;
    private String date = "";
    private String time = "";
    private int documentType;
    private int operationType;
    private int sessionNumber;
    private int sessionState;

    public classic_interface() {
        String missing = System.getProperty("standin.drivers.missing", "");
        if (missing.contains("fr_drv_ng")) throw new UnsatisfiedLinkError("dlopen failed: library \"libclassic_fr_drv_ng.so\" not found");
    }

    public void Set_ConnectionURI(String value) { uri = value == null ? "" : value; }
    public void Set_Password(long value) { password = value; }

    public int Connect() {
        if (!uri.matches("[a-z]+://.+")) return answer(E_NO_LINK);
        synchronized (REGISTERS) {
            Register found = REGISTERS.get(uri);
            if (found == null) {
                found = new Register(uri);
                REGISTERS.put(uri, found);
            }
            register = found;
        }
        return answer(0);
    }

    public int Disconnect() {
        register = null;
        return answer(0);
    }

    public String Get_ResultCodeDescription() {
        switch (result) {
            case 0: return "Ошибок нет";
            case E_NO_LINK: return "Нет связи";
            case E_NOT_SUPPORTED: return "Команда не поддерживается в данной реализации ФР";
            case E_SHIFT_OVER_24H: return "Смена превысила 24 часа";
            case E_DOCUMENT_OPEN: return "Открыт чек - операция невозможна";
            case E_SHIFT_CLOSED: return "Смена закрыта - операция невозможна";
            case E_SHIFT_OPEN: return "Смена открыта - операция невозможна";
            case E_NOT_PAID: return "Сумма всех типов оплаты меньше итога чека";
            case E_NO_DOCUMENT: return "Документ не найден";
            case E_NO_PAPER: return "Нет чековой ленты";
            case E_PASSWORD: return "Неверный пароль";
            default: return "Неверный параметр";
        }
    }

    public void Set_Summ1(long v) { summ[0] = v; }
    public void Set_Summ2(long v) { summ[1] = v; }
    public void Set_Summ3(long v) { summ[2] = v; }
    public void Set_Summ4(long v) { summ[3] = v; }
    public void Set_Summ5(long v) { summ[4] = v; }
    public void Set_Summ6(long v) { summ[5] = v; }
    public void Set_Summ7(long v) { summ[6] = v; }
    public void Set_Summ8(long v) { summ[7] = v; }
    public void Set_Summ9(long v) { summ[8] = v; }
    public void Set_Summ10(long v) { summ[9] = v; }
    public void Set_Summ11(long v) { summ[10] = v; }
    public void Set_Summ12(long v) { summ[11] = v; }
    public void Set_Summ13(long v) { summ[12] = v; }
    public void Set_Summ14(long v) { summ[13] = v; }
    public void Set_Summ15(long v) { summ[14] = v; }
    public void Set_Summ16(long v) { summ[15] = v; }
    public long Get_Summ1() { return summ[0]; }
    public long Get_Summ2() { return summ[1]; }
    public long Get_Summ3() { return summ[2]; }
    public long Get_Summ4() { return summ[3]; }
    public long Get_Summ5() { return summ[4]; }
    public long Get_Summ6() { return summ[5]; }
    public long Get_Summ7() { return summ[6]; }
    public long Get_Summ8() { return summ[7]; }
    public long Get_Summ9() { return summ[8]; }
    public long Get_Summ10() { return summ[9]; }
    public long Get_Summ11() { return summ[10]; }
    public long Get_Summ12() { return summ[11]; }
    public long Get_Summ13() { return summ[12]; }
    public long Get_Summ14() { return summ[13]; }
    public long Get_Summ15() { return summ[14]; }
    public long Get_Summ16() { return summ[15]; }
    public void Set_RoundingSumm(int v) { roundingSumm = v; }
    public int Get_RoundingSumm() { return roundingSumm; }
    public void Set_TaxType(int v) { taxType = v; }
    public int Get_TaxType() { return taxType; }
    public void Set_StringForPrinting(String v) { stringForPrinting = v == null ? "" : v; }
    public String Get_StringForPrinting() { return stringForPrinting; }
    public long Get_DocumentNumber() { return documentNumber; }
    public void Set_DocumentNumber(long v) { documentNumber = v; }
    public long Get_FiscalSign() { return fiscalSign; }
    public String Get_FiscalSignAsString() { return fiscalSignText; }
    public void Set_CutType(boolean v) { cutType = v; }
    public void Set_CheckType(int v) { checkType = v; }
    public int Get_CheckType() { return checkType; }
    public void Set_Quantity(double v) { quantity = v; }
    public double Get_Quantity() { return quantity; }
    public void Set_Price(long v) { price = v; }
    public long Get_Price() { return price; }
    public void Set_Summ1Enabled(boolean v) { summ1Enabled = v; }
    public boolean Get_Summ1Enabled() { return summ1Enabled; }
    public void Set_TaxValueEnabled(boolean v) { taxValueEnabled = v; }
    public boolean Get_TaxValueEnabled() { return taxValueEnabled; }
    public void Set_Tax1(int v) { tax1 = v; }
    public int Get_Tax1() { return tax1; }
    public void Set_Department(int v) { department = v; }
    public int Get_Department() { return department; }
    public void Set_PaymentTypeSign(int v) { paymentTypeSign = v; }
    public int Get_PaymentTypeSign() { return paymentTypeSign; }
    public void Set_PaymentItemSign(int v) { paymentItemSign = v; }
    public int Get_PaymentItemSign() { return paymentItemSign; }
    public void Set_UseReceiptRibbon(boolean v) { receiptRibbon = v; }
    public void Set_UseJournalRibbon(boolean v) { journalRibbon = v; }
    public void Set_StringQuantity(int v) { stringQuantity = v; }
    public void Set_GraphBufferType(int v) { graphBufferType = v; }
    public void Set_LineLength(int v) { lineLength = v; }
    public void Set_FirstLineNumber(int v) { firstLineNumber = v; }
    public void Set_LineNumber(int v) { lineNumber = v; }
    public void Set_LastLineNumber(int v) { lastLineNumber = v; }
    public void Set_LineDataHex(String v) { lineDataHex = v == null ? "" : v; }
    public void Set_TLVDataHex(String v) { tlvDataHex = v == null ? "" : v; }
    public String Get_TLVDataHex() { return tlvDataHex; }
    public void Set_TableNumber(int v) { tableNumber = v; }
    public void Set_RowNumber(int v) { rowNumber = v; }
    public void Set_FieldNumber(int v) { fieldNumber = v; }
    public int Get_ValueOfFieldInteger() { return valueOfFieldInteger; }
    public void Set_ModelParamNumber(int v) { modelParamNumber = v; }
    public int Get_ModelParamValue() { return modelParamValue; }
    public int Get_MessageCount() { return messageCount; }
    public String Get_Date() { return date; }
    public String Get_Time() { return time; }
    public int Get_DocumentType() { return documentType; }
    public int Get_OperationType() { return operationType; }
    public int Get_SessionNumber() { return sessionNumber; }
    public int Get_FNSessionState() { return sessionState; }
    public String Get_SerialNumber() { return register == null ? "" : serialOut; }
    public String Get_ECRSoftVersion() { return "A4.2"; }
    public int Get_ECRBuild() { return 40142; }
    public int Get_ECRMode() { return ecrMode; }
    public int Get_ECRAdvancedMode() { return advancedMode; }
    public boolean Get_ReceiptRibbonIsPresent() { return register != null && register.paper; }
    public boolean Get_LidPositionSensor() { return register != null && register.lidOpen; }
    public void Set_OFDPollPeriod(int v) { if (register != null) register.pollPeriod = v; }
    public void Set_AutoEoD(boolean v) { if (register != null) register.autoEoD = v && register.modelParams.get(44) != 0; }
    public boolean Get_AutoEoD() { return register != null && register.autoEoD; }

    private String serialOut = "";
    private int ecrMode;
    private int advancedMode;

    public int GetECRStatus() {
        if (!linked()) return result;
        ecrMode = register.mode();
        advancedMode = register.paper ? 0 : 2;
        serialOut = register.serial;
        return answer(0);
    }

    public int ReadSerialNumber() {
        if (!linked()) return result;
        serialOut = register.serial;
        return answer(0);
    }

    public int FNGetSerial() {
        if (!linked()) return result;
        serialOut = register.fnSerial;
        return answer(0);
    }

    public int FNGetStatus() {
        if (!linked()) return result;
        documentNumber = register.document;
        return answer(0);
    }

    public int FNGetExpirationTime() {
        if (!linked()) return result;
        date = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(System.currentTimeMillis() + 400L * 24 * 3600 * 1000));
        return answer(0);
    }

    public int FNGetCurrentSessionParams() {
        if (!linked()) return result;
        sessionState = register.sessionOpen ? 1 : 0;
        sessionNumber = register.session;
        return answer(0);
    }

    public int FNGetFiscalizationResult() {
        if (!linked()) return result;
        taxType = 1;
        return answer(0);
    }

    public int FNGetInfoExchangeStatus() {
        if (!linked()) return result;
        messageCount = register.unsent;
        documentNumber = register.unsent > 0 ? register.firstUnsent : 0;
        stamp(register.unsent > 0 ? register.archive.get(register.firstUnsent).at : new Date());
        return answer(0);
    }

    /** Sends the OFD queue: with EoD on, the driver hands every waiting document to the OFD. */
    public int FNSendToOFD() {
        if (!linked()) return result;
        if (register.modelParams.get(44) == 0) return answer(E_NOT_SUPPORTED);
        register.unsent = 0;
        register.firstUnsent = 0;
        return answer(0);
    }

    public int FNFindDocument() {
        if (!linked()) return result;
        Archived doc = register.archive.get(documentNumber);
        if (doc == null) return answer(E_NO_DOCUMENT);
        documentType = doc.type;
        operationType = doc.operation;
        summ[0] = doc.amount;
        fiscalSignText = doc.sign;
        stamp(doc.at);
        return answer(0);
    }

    public int ReadModelParamValue() {
        if (!linked()) return result;
        Integer value = register.modelParams.get(modelParamNumber);
        if (value == null) return answer(E_BAD_PARAM);
        modelParamValue = value;
        return answer(0);
    }

    public int ReadTable() {
        if (!linked()) return result;
        if (tableNumber != 21 || rowNumber != 1 || !register.table21.containsKey(fieldNumber)) return answer(E_BAD_PARAM);
        valueOfFieldInteger = register.table21.get(fieldNumber);
        return answer(0);
    }

    public int OpenSession() {
        if (!ready()) return result;
        if (register.checkType >= 0) return answer(E_DOCUMENT_OPEN);
        if (register.sessionOpen) return answer(E_SHIFT_OPEN);
        register.sessionOpen = true;
        register.session++;
        register.sessionOpenedAt = System.currentTimeMillis();
        register.fiscalDocument(2, 0, 0);
        register.tape.add("ОТЧЁТ ОБ ОТКРЫТИИ СМЕНЫ №" + register.session);
        return answer(0);
    }

    public int PrintReportWithCleaning() {
        if (!ready()) return result;
        if (register.checkType >= 0) return answer(E_DOCUMENT_OPEN);
        if (!register.sessionOpen) return answer(E_SHIFT_CLOSED);
        register.sessionOpen = false;
        register.fiscalDocument(5, 0, 0);
        register.tape.add("ОТЧЁТ О ЗАКРЫТИИ СМЕНЫ №" + register.session);
        return answer(0);
    }

    public int PrintReportWithoutCleaning() {
        if (!ready()) return result;
        if (register.checkType >= 0) return answer(E_DOCUMENT_OPEN);
        register.tape.add("СУТОЧНЫЙ ОТЧЁТ БЕЗ ГАШЕНИЯ, смена №" + register.session);
        return answer(0);
    }

    public int OpenCheck() {
        if (!ready()) return result;
        int mode = register.mode();
        if (mode == 8) return answer(E_DOCUMENT_OPEN);
        if (mode == 4) return answer(E_SHIFT_CLOSED);
        if (mode == 3) return answer(E_SHIFT_OVER_24H);
        if (checkType < 0 || checkType > 3) return answer(E_BAD_PARAM);
        register.checkType = checkType;
        register.checkTotal = 0;
        return answer(0);
    }

    public int FNBeginCorrectionReceipt() {
        if (!ready()) return result;
        return answer(E_NOT_SUPPORTED);
    }

    public int FNOperation() {
        if (!ready()) return result;
        if (register.checkType < 0) return answer(E_NO_DOCUMENT);
        long amount = summ1Enabled ? summ[0] : Math.round(price * quantity);
        register.checkTotal += amount;
        register.tape.add(stringForPrinting + " " + quantity + " x " + price);
        return answer(0);
    }

    public int CheckSubTotal() {
        if (!linked()) return result;
        if (register.checkType < 0) return answer(E_NO_DOCUMENT);
        summ[0] = register.checkTotal;
        return answer(0);
    }

    public int FNSendTLV() {
        if (!ready()) return result;
        if (tlvDataHex.length() < 8 || tlvDataHex.length() % 2 != 0) return answer(E_BAD_PARAM);
        return answer(0);
    }

    public int FNCloseCheckEx() {
        if (!ready()) return result;
        if (register.checkType < 0) return answer(E_NO_DOCUMENT);
        long paid = 0;
        for (long s : summ) paid += s;
        if (paid < register.checkTotal) return answer(E_NOT_PAID);
        int operation = register.checkType == 0 ? 1 : register.checkType == 2 ? 2 : register.checkType == 1 ? 3 : 4;
        documentNumber = register.fiscalDocument(3, operation, register.checkTotal);
        fiscalSignText = register.archive.get(documentNumber).sign;
        fiscalSign = Long.parseLong(fiscalSignText);
        register.tape.add("ИТОГ " + register.checkTotal + " ФД " + documentNumber + " ФП " + fiscalSignText);
        register.checkType = -1;
        return answer(0);
    }

    public int CancelCheck() {
        if (!linked()) return result;
        if (register.checkType < 0) return answer(E_NO_DOCUMENT);
        register.checkType = -1;
        register.tape.add("ЧЕК АННУЛИРОВАН");
        return answer(0);
    }

    public int PrintString() {
        if (!ready()) return result;
        if (!receiptRibbon && !journalRibbon) return answer(E_BAD_PARAM);
        if (receiptRibbon) register.tape.add(stringForPrinting);
        return answer(0);
    }

    public int FeedDocument() {
        if (!ready()) return result;
        if (!receiptRibbon && !journalRibbon) return answer(E_BAD_PARAM);
        for (int i = 0; receiptRibbon && i < stringQuantity; i++) register.tape.add("");
        return answer(0);
    }

    public int CutCheck() {
        if (!ready()) return result;
        register.tape.add(cutType ? "--- отрез ---" : "--- надрез ---");
        return answer(0);
    }

    public int ContinuePrint() {
        if (!linked()) return result;
        return answer(register.paper ? 0 : E_NO_PAPER);
    }

    /** Loads graphics lines (hex) into the buffer; a line wider than the print line is refused. */
    public int LoadGraphics512() {
        if (!linked()) return result;
        int width = register.modelParams.get(12) / 8;
        if (lineLength <= 0 || lineLength > width || lineNumber <= 0) return answer(E_BAD_PARAM);
        if (lineDataHex.length() != lineLength * lineNumber * 2) return answer(E_BAD_PARAM);
        for (int i = 0; i < lineNumber; i++) {
            byte[] line = new byte[lineLength];
            for (int b = 0; b < lineLength; b++) {
                int at = (i * lineLength + b) * 2;
                line[b] = (byte) Integer.parseInt(lineDataHex.substring(at, at + 2), 16);
            }
            int index = firstLineNumber + i;
            while (register.graphics.size() <= index) register.graphics.add(new byte[0]);
            register.graphics.set(index, line);
        }
        return answer(0);
    }

    /** Prints the loaded graphics lines FirstLineNumber..LastLineNumber. */
    public int Draw512() {
        if (!ready()) return result;
        if (firstLineNumber < 0 || lastLineNumber >= register.graphics.size() || lastLineNumber < firstLineNumber) return answer(E_BAD_PARAM);
        register.tape.add("[графика " + (lastLineNumber - firstLineNumber + 1) + " строк]");
        return answer(0);
    }

    private void stamp(Date at) {
        date = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(at);
        time = new SimpleDateFormat("HH:mm:ss", Locale.ROOT).format(at);
    }

    private boolean linked() {
        if (register == null) {
            answer(E_NO_LINK);
            return false;
        }
        if (password != 30L) {
            answer(E_PASSWORD);
            return false;
        }
        return true;
    }

    private boolean ready() {
        if (!linked()) return false;
        if (!register.paper) {
            answer(E_NO_PAPER);
            return false;
        }
        return true;
    }

    private int answer(int code) {
        result = code;
        return code;
    }
}
