/*
 * Wraps a driver handle for a fiscal receipt printer, with one method per device command. Every
 * method works the same way: it sets the driver's input properties, sets the password to 30,
 * issues the command, and passes any nonzero result code to ResultChecker.fail together with the
 * driver's text description. Inputs and outputs travel as properties on the single shared device
 * object. So setters must run before the command, and getters give meaningful values only after it
 * succeeds. Several methods read a property back right after setting it and stop through
 * checkProperty if the driver reports a different value.
 */
package unnamed;

import java.util.Locale;

import kotlin.Pair;
import kotlin.text.HexExtensionsKt;
import kotlin.text.HexFormat;

import ru.talrevo.fr_drv_ng.classic_interface.classic_interface;

public final class PrinterCommands {
    /**
     * All commands share this one handle, and its properties act as the argument and result slots
     * of each call. Two threads interleaving calls on one instance could therefore mix one
     * command's inputs with another's results.
     */
    public final classic_interface device;
    public final String password;
    public final PrinterConfig config;

    public PrinterCommands(classic_interface device, String password, PrinterConfig config) {
        this.device = device;
        this.password = password;
        this.config = config;
    }

    /**
     * Compares with equals, so both values must be the same boxed type: Integer 5 does not equal
     * Long 5, and that mismatch would throw even though the numbers agree. sentValue must be
     * non-null. The exception message names the property, the value read back and the value
     * expected.
     */
    public static void checkProperty(String propertyName, Object sentValue, Object gotValue) {
        if (!sentValue.equals(gotValue)) {
            throw new IllegalStateException("property_not_taken: " + propertyName + " = " + gotValue + ", ожидалось " + sentValue);
        }
    }

    public final void cancelCheck() {
        classic_interface classicInterface = this.device;
        classicInterface.Set_Password(30L);
        int result = classicInterface.CancelCheck();
        if (result != 0) {
            String description;
            // The description lookup is guarded so that a getter which throws still lets
            // ResultChecker.fail report the numeric code, with an empty description.
            try {
                description = classicInterface.Get_ResultCodeDescription();
            } catch (Throwable e) {
                description = "";
            }
            ResultChecker.fail(result, description);
        }
    }

    /**
     * summ must hold exactly 16 amounts, and element k goes to the driver's Summ(k+1). All
     * amounts, the rounding sum and the tax type are read back and compared before FNCloseCheckEx
     * is sent. A value the driver did not keep therefore stops the method before the receipt is
     * closed. On success it returns the document number and the fiscal sign as text.
     */
    public final CloseCheckResult closeCheck(long[] summ, int taxType) {
        if (!(summ.length == 16)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // summNumber is incremented before the switch, so numbering is 1-based: the first element
        // hits case 1 and Set_Summ1, and the sixteenth falls to default and Set_Summ16.
        int summNumber = 0;
        for (long amount : summ) {
            summNumber++;
            classic_interface classicInterface = this.device;
            switch (summNumber) {
                case 1:
                    classicInterface.Set_Summ1(amount);
                    break;
                case 2:
                    classicInterface.Set_Summ2(amount);
                    break;
                case 3:
                    classicInterface.Set_Summ3(amount);
                    break;
                case 4:
                    classicInterface.Set_Summ4(amount);
                    break;
                case 5:
                    classicInterface.Set_Summ5(amount);
                    break;
                case 6:
                    classicInterface.Set_Summ6(amount);
                    break;
                case 7:
                    classicInterface.Set_Summ7(amount);
                    break;
                case 8:
                    classicInterface.Set_Summ8(amount);
                    break;
                case 9:
                    classicInterface.Set_Summ9(amount);
                    break;
                case 10:
                    classicInterface.Set_Summ10(amount);
                    break;
                case 11:
                    classicInterface.Set_Summ11(amount);
                    break;
                case 12:
                    classicInterface.Set_Summ12(amount);
                    break;
                case 13:
                    classicInterface.Set_Summ13(amount);
                    break;
                case 14:
                    classicInterface.Set_Summ14(amount);
                    break;
                case 15:
                    classicInterface.Set_Summ15(amount);
                    break;
                default:
                    classicInterface.Set_Summ16(amount);
                    break;
            }
        }
        classic_interface classicInterface2 = this.device;
        // The rounding sum is fixed at zero and the text to print is cleared, so no text left over
        // from an earlier printString is sent with the close.
        classicInterface2.Set_RoundingSumm(0);
        classicInterface2.Set_TaxType(taxType);
        classicInterface2.Set_StringForPrinting("");
        int readNumber = 0;
        for (long amount : summ) {
            readNumber++;
            // The numbered name only labels the error message if the read-back differs. It is not
            // sent to the device.
            String propertyName = "Summ" + readNumber;
            Long sentSumm = Long.valueOf(amount);
            long gotSumm;
            switch (readNumber) {
                case 1:
                    gotSumm = classicInterface2.Get_Summ1();
                    break;
                case 2:
                    gotSumm = classicInterface2.Get_Summ2();
                    break;
                case 3:
                    gotSumm = classicInterface2.Get_Summ3();
                    break;
                case 4:
                    gotSumm = classicInterface2.Get_Summ4();
                    break;
                case 5:
                    gotSumm = classicInterface2.Get_Summ5();
                    break;
                case 6:
                    gotSumm = classicInterface2.Get_Summ6();
                    break;
                case 7:
                    gotSumm = classicInterface2.Get_Summ7();
                    break;
                case 8:
                    gotSumm = classicInterface2.Get_Summ8();
                    break;
                case 9:
                    gotSumm = classicInterface2.Get_Summ9();
                    break;
                case 10:
                    gotSumm = classicInterface2.Get_Summ10();
                    break;
                case 11:
                    gotSumm = classicInterface2.Get_Summ11();
                    break;
                case 12:
                    gotSumm = classicInterface2.Get_Summ12();
                    break;
                case 13:
                    gotSumm = classicInterface2.Get_Summ13();
                    break;
                case 14:
                    gotSumm = classicInterface2.Get_Summ14();
                    break;
                case 15:
                    gotSumm = classicInterface2.Get_Summ15();
                    break;
                default:
                    gotSumm = classicInterface2.Get_Summ16();
                    break;
            }
            // Both sides are boxed as Long, so equals compares the numeric values.
            checkProperty(propertyName, sentSumm, Long.valueOf(gotSumm));
        }
        int gotRoundingSumm = classicInterface2.Get_RoundingSumm();
        // Boxed as Integer to match the Integer built from gotRoundingSumm; a Long here would
        // never compare equal.
        Integer sentRoundingSumm = 0;
        checkProperty("RoundingSumm", sentRoundingSumm, Integer.valueOf(gotRoundingSumm));
        int gotTaxType = classicInterface2.Get_TaxType();
        Integer sentTaxType = taxType;
        checkProperty("TaxType", sentTaxType, Integer.valueOf(gotTaxType));
        classic_interface classicInterface3 = this.device;
        // The summ, tax and text properties set above must still hold when FNCloseCheckEx runs. No
        // other driver call may come in between.
        classicInterface3.Set_Password(30L);
        int result = classicInterface3.FNCloseCheckEx();
        if (result != 0) {
            String description;
            try {
                description = classicInterface3.Get_ResultCodeDescription();
            } catch (Throwable e) {
                description = "";
            }
            ResultChecker.fail(result, description);
            return null;
        }
        // The document number and fiscal sign are read only after a successful close, because
        // before that they hold whatever an earlier command left.
        long documentNumber = classicInterface3.Get_DocumentNumber();
        String fiscalSign = classicInterface3.Get_FiscalSignAsString();
        if (fiscalSign == null) {
            fiscalSign = "";
        }
        // Prefers the driver's text fiscal sign and falls back to the numeric one. A number of
        // zero or below counts as absent. Example: text empty and number 0 gives ""; text empty
        // and number 123456 gives "123456".
        if (fiscalSign.length() == 0) {
            long fiscalSignNumber = classicInterface3.Get_FiscalSign();
            Long positiveSignNumber = Long.valueOf(fiscalSignNumber);
            if (fiscalSignNumber <= 0) {
                positiveSignNumber = null;
            }
            String signText = positiveSignNumber != null ? String.valueOf(positiveSignNumber.longValue()) : null;
            if (signText == null) {
                signText = "";
            }
            fiscalSign = signText;
        }
        return new CloseCheckResult(documentNumber, fiscalSign);
    }

    /**
     * Sends ContinuePrint with no other inputs and fails on a nonzero result like the other
     * commands.
     */
    public final void continuePrint() {
        classic_interface classicInterface = this.device;
        classicInterface.Set_Password(30L);
        int result = classicInterface.ContinuePrint();
        if (result != 0) {
            String description;
            try {
                description = classicInterface.Get_ResultCodeDescription();
            } catch (Throwable e) {
                description = "";
            }
            ResultChecker.fail(result, description);
        }
    }

    /**
     * Sets the cut type flag to true before CutCheck. Any other cut setting would need a different
     * value here.
     */
    public final void cutCheck() {
        classic_interface classicInterface = this.device;
        classicInterface.Set_CutType(true);
        classicInterface.Set_Password(30L);
        int result = classicInterface.CutCheck();
        if (result != 0) {
            String description;
            try {
                description = classicInterface.Get_ResultCodeDescription();
            } catch (Throwable e) {
                description = "";
            }
            ResultChecker.fail(result, description);
        }
    }

    /**
     * Runs GetECRStatus and, only on success, collects build, mode, advanced mode, serial number
     * and software version into an EcrStatus.
     */
    public final EcrStatus getEcrStatus() {
        classic_interface classicInterface = this.device;
        classicInterface.Set_Password(30L);
        int result = classicInterface.GetECRStatus();
        if (result != 0) {
            String description;
            try {
                description = classicInterface.Get_ResultCodeDescription();
            } catch (Throwable e) {
                description = "";
            }
            ResultChecker.fail(result, description);
            return null;
        }
        // A null serial number or version string becomes "", so EcrStatus never holds null text.
        String serialNumber = classicInterface.Get_SerialNumber();
        if (serialNumber == null) {
            serialNumber = "";
        }
        String softVersion = classicInterface.Get_ECRSoftVersion();
        if (softVersion == null) {
            softVersion = "";
        }
        int ecrBuild = classicInterface.Get_ECRBuild();
        return new EcrStatus(ecrBuild, classicInterface.Get_ECRMode(), classicInterface.Get_ECRAdvancedMode(), serialNumber, softVersion, classicInterface.Get_ReceiptRibbonIsPresent(), classicInterface.Get_LidPositionSensor());
    }

    /**
     * Feeds on the receipt ribbon only, with the journal ribbon off, by the fixed StringQuantity
     * of 5.
     */
    public final void feedDocument() {
        classic_interface classicInterface = this.device;
        classicInterface.Set_UseReceiptRibbon(true);
        classicInterface.Set_UseJournalRibbon(false);
        classicInterface.Set_StringQuantity(5);
        classicInterface.Set_Password(30L);
        int result = classicInterface.FeedDocument();
        if (result != 0) {
            String description;
            try {
                description = classicInterface.Get_ResultCodeDescription();
            } catch (Throwable e) {
                description = "";
            }
            ResultChecker.fail(result, description);
        }
    }

    /**
     * Sends one block of graphics lines with buffer type 1. firstLine is sent as
     * FirstLineNumber, lineLength as LineLength and lineCount as LineNumber. The data bytes are
     * turned into the hex text the driver takes by toHexString with the default HexFormat.
     */
    public final void loadGraphics(int firstLine, int lineLength, int lineCount, byte[] data) {
        classic_interface classicInterface = this.device;
        classicInterface.Set_GraphBufferType(1);
        classicInterface.Set_LineLength(lineLength);
        classicInterface.Set_FirstLineNumber(firstLine);
        classicInterface.Set_LineNumber(lineCount);
        classicInterface.Set_LineDataHex(HexExtensionsKt.toHexString(data, HexFormat.Companion.getDefault()));
        classicInterface.Set_Password(30L);
        int result = classicInterface.LoadGraphics512();
        if (result != 0) {
            String description;
            try {
                description = classicInterface.Get_ResultCodeDescription();
            } catch (Throwable e) {
                description = "";
            }
            ResultChecker.fail(result, description);
        }
    }

    /**
     * On success, the document number and time are read only when MessageCount is above zero. With
     * no pending messages the result holds document number 0, the count 0 and an empty time
     * string, and Get_DocumentNumber, Get_Date and Get_Time are not called.
     */
    public final InfoExchangeStatus getInfoExchangeStatus() {
        classic_interface classicInterface = this.device;
        classicInterface.Set_Password(30L);
        int result = classicInterface.FNGetInfoExchangeStatus();
        if (result != 0) {
            String description;
            try {
                description = classicInterface.Get_ResultCodeDescription();
            } catch (Throwable e) {
                description = "";
            }
            ResultChecker.fail(result, description);
            return null;
        }
        int messageCount = classicInterface.Get_MessageCount();
        return new InfoExchangeStatus(messageCount > 0 ? classicInterface.Get_DocumentNumber() : 0L, messageCount, messageCount > 0 ? DateTimeUtils.formatTimeRange(classicInterface.Get_Date(), classicInterface.Get_Time()) : "");
    }

    /**
     * Sets the check type and confirms the driver kept it before OpenCheck, so an unsupported type
     * fails here rather than opening the wrong kind of check.
     */
    public final void openCheck(int checkType) {
        classic_interface classicInterface = this.device;
        classicInterface.Set_CheckType(checkType);
        checkProperty("CheckType", Integer.valueOf(checkType), Integer.valueOf(classicInterface.Get_CheckType()));
        classicInterface.Set_Password(30L);
        int result = classicInterface.OpenCheck();
        if (result != 0) {
            String description;
            try {
                description = classicInterface.Get_ResultCodeDescription();
            } catch (Throwable e) {
                description = "";
            }
            ResultChecker.fail(result, description);
        }
    }

    /**
     * Prints one line on the receipt ribbon only. The text is left in StringForPrinting until
     * something overwrites it, as closeCheck does by clearing it.
     */
    public final void printString(String checkString) {
        classic_interface classicInterface = this.device;
        classicInterface.Set_UseReceiptRibbon(true);
        classicInterface.Set_UseJournalRibbon(false);
        classicInterface.Set_StringForPrinting(checkString);
        classicInterface.Set_Password(30L);
        int result = classicInterface.PrintString();
        if (result != 0) {
            String description;
            try {
                description = classicInterface.Get_ResultCodeDescription();
            } catch (Throwable e) {
                description = "";
            }
            ResultChecker.fail(result, description);
        }
    }

    /**
     * Encodes data as hex, checks the driver's echo of it, then sends it with FNSendTLV. A
     * mismatch throws before anything is sent.
     */
    public final void sendTlv(byte[] data) {
        String tlvHex = HexExtensionsKt.toHexString(data, HexFormat.Companion.getDefault());
        classic_interface classicInterface = this.device;
        classicInterface.Set_TLVDataHex(tlvHex);
        String echoedHex = classicInterface.Get_TLVDataHex();
        if (echoedHex == null) {
            echoedHex = "";
        }
        // keep only letters and digits of the echoed hex and compare it in lower case
        StringBuilder builder = new StringBuilder();
        int length = echoedHex.length();
        for (int i = 0; i < length; i++) {
            char c = echoedHex.charAt(i);
            if (Character.isLetterOrDigit(c)) {
                builder.append(c);
            }
        }
        // The echo is stripped of everything but letters and digits and lowercased, so a driver
        // echo of "0A 1B" becomes "0a1b". The match therefore succeeds only when tlvHex itself
        // consists of lowercase letters and digits.
        checkProperty("TLVDataHex", tlvHex, builder.toString().toLowerCase(Locale.ROOT));
        classicInterface.Set_Password(30L);
        int result = classicInterface.FNSendTLV();
        if (result != 0) {
            String description;
            try {
                description = classicInterface.Get_ResultCodeDescription();
            } catch (Throwable e) {
                description = "";
            }
            ResultChecker.fail(result, description);
        }
    }

    /**
     * Reads one field of row 1 of the given table. The value read stays in the driver's
     * properties, and this method returns nothing.
     */
    public final void readTable(int tableNumber, int fieldNumber) {
        classic_interface classicInterface = this.device;
        classicInterface.Set_TableNumber(tableNumber);
        classicInterface.Set_RowNumber(1);
        classicInterface.Set_FieldNumber(fieldNumber);
        classicInterface.Set_Password(30L);
        int result = classicInterface.ReadTable();
        if (result != 0) {
            String description;
            try {
                description = classicInterface.Get_ResultCodeDescription();
            } catch (Throwable e) {
                description = "";
            }
            ResultChecker.fail(result, description);
        }
    }

    /**
     * Runs one command after its inputs were set: password 30, the call, and ResultChecker.fail
     * with the driver's description on a nonzero result.
     */
    private void run(java.util.function.IntSupplier command) {
        device.Set_Password(30L);
        int result = command.getAsInt();
        if (result != 0) {
            String description;
            try {
                description = device.Get_ResultCodeDescription();
            } catch (Throwable e) {
                description = "";
            }
            ResultChecker.fail(result, description);
        }
    }

    public final void xReport() {
        run(device::PrintReportWithoutCleaning);
    }

    public final void zReport() {
        run(device::PrintReportWithCleaning);
    }

    public final void openShift() {
        run(device::OpenSession);
    }

    /** The fiscal storage's valid-until date, yyyy-MM-dd. */
    public final String fnExpiryValue() {
        run(device::FNGetExpirationTime);
        return device.Get_Date();
    }

    /** Table 21 field 2: how the register exchanges with the OFD (0: through the driver). */
    public final int ofdModeValue() {
        readTable(21, 2);
        return device.Get_ValueOfFieldInteger();
    }

    /** The number of the last fiscal document in the fiscal storage. */
    public final long lastDocumentValue() {
        run(device::FNGetStatus);
        return device.Get_DocumentNumber();
    }

    public final String fnSerialValue() {
        run(device::FNGetSerial);
        String serial = device.Get_SerialNumber();
        return serial == null ? "" : serial;
    }

    /** Whether the fiscal storage's shift is open, and its number. */
    public final Pair<Boolean, Integer> sessionValue() {
        run(device::FNGetCurrentSessionParams);
        return new Pair<>(device.Get_FNSessionState() != 0, device.Get_SessionNumber());
    }

    /** The taxation systems the register was registered with, as a bit mask. */
    public final int taxationValue() {
        run(device::FNGetFiscalizationResult);
        return device.Get_TaxType();
    }

    public final String serialValue() {
        run(device::ReadSerialNumber);
        String serial = device.Get_SerialNumber();
        return serial == null ? "" : serial;
    }

    public final FoundDocument findDocument(long number) {
        device.Set_DocumentNumber(number);
        run(device::FNFindDocument);
        String sign = device.Get_FiscalSignAsString();
        return new FoundDocument(device.Get_DocumentType(), device.Get_OperationType(), device.Get_Summ1(), sign == null ? "" : sign,
                DateTimeUtils.formatTimeRange(device.Get_Date(), device.Get_Time()));
    }

    /** Hands the documents waiting for the OFD to it now. */
    public final void ofdExchange() {
        run(device::FNSendToOFD);
    }

    /** The widest picture the model prints, in dots (model parameter 12); 0 when it does not say. */
    public final int pictureValue() {
        device.Set_ModelParamNumber(12);
        run(device::ReadModelParamValue);
        return device.Get_ModelParamValue();
    }

    /** Loads one blank line of the given width, which the register refuses when it is too wide. */
    public final void pictureWidthCheck(int width) {
        loadGraphics(0, width / 8, 1, new byte[width / 8]);
    }

    /** Loads row of lines into the graphics buffer at its place in the batch that starts at from. */
    public final void loadGraphicsRow(int row, int from, byte[] lines, int widthBytes) {
        loadGraphics(row - from, widthBytes, 1, java.util.Arrays.copyOfRange(lines, row * widthBytes, (row + 1) * widthBytes));
    }

    /** Loads count rows from start at their place in the batch that starts at from. */
    public final void loadGraphicsBlock(int start, int from, int widthBytes, int count, byte[] lines) {
        loadGraphics(start - from, widthBytes, count, java.util.Arrays.copyOfRange(lines, start * widthBytes, (start + count) * widthBytes));
    }

    /** Prints the batch loaded for rows from..to; wide is the 512-dot buffer. */
    public final void loadGraphicsEnd(int from, int to, boolean wide) {
        device.Set_GraphBufferType(wide ? 1 : 0);
        device.Set_FirstLineNumber(0);
        device.Set_LastLineNumber(to - from - 1);
        run(device::Draw512);
    }

    /** The register's running total of the open receipt, in kopecks. */
    public final long receiptSumValue() {
        run(device::CheckSubTotal);
        return device.Get_Summ1();
    }

    /** Registers one position, reading back every property before FNOperation. */
    public final void registration(ReceiptItem item) {
        device.Set_CheckType(item.checkType);
        device.Set_Quantity(item.quantity);
        device.Set_Price(item.price);
        device.Set_Summ1(item.sum);
        device.Set_Summ1Enabled(false);
        device.Set_TaxValueEnabled(false);
        device.Set_Tax1(item.tax);
        device.Set_Department(item.department);
        device.Set_PaymentTypeSign(item.paymentTypeSign);
        device.Set_PaymentItemSign(item.paymentItemSign);
        device.Set_StringForPrinting(item.text);
        checkProperty("CheckType", item.checkType, device.Get_CheckType());
        checkProperty("Quantity", item.quantity, device.Get_Quantity());
        checkProperty("Price", item.price, device.Get_Price());
        checkProperty("Tax1", item.tax, device.Get_Tax1());
        checkProperty("Department", item.department, device.Get_Department());
        checkProperty("PaymentTypeSign", item.paymentTypeSign, device.Get_PaymentTypeSign());
        checkProperty("PaymentItemSign", item.paymentItemSign, device.Get_PaymentItemSign());
        run(device::FNOperation);
    }

    /** Tag 1173 (correction type): 0, made by the register's own decision. */
    public final void tag1173() {
        sendTlv(new byte[]{(byte) 0x95, 0x04, 0x01, 0x00, 0x00});
    }

    /** Tag 1178 (date of the corrected document), unixtime seconds. */
    public final void tag1178(long seconds) {
        sendTlv(new byte[]{(byte) 0x9A, 0x04, 0x04, 0x00, (byte) seconds, (byte) (seconds >> 8), (byte) (seconds >> 16), (byte) (seconds >> 24)});
    }

    /** Tag 1021 (cashier) with the receipt's cashier name in CP866. */
    public final void operatorLine(ReceiptSource source) {
        byte[] name = source.getCashier().getBytes(java.nio.charset.Charset.forName("CP866"));
        byte[] tlv = new byte[name.length + 4];
        tlv[0] = (byte) 0xFD;
        tlv[1] = 0x03;
        tlv[2] = (byte) name.length;
        tlv[3] = (byte) (name.length >> 8);
        System.arraycopy(name, 0, tlv, 4, name.length);
        sendTlv(tlv);
    }

    /** A return receipt as a correction document, where the model makes one. */
    public final void openCorrectionReturn() {
        device.Set_CheckType(2);
        run(device::FNBeginCorrectionReceipt);
    }
}
