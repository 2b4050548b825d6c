/*
 * Stand-in for ATOL's driver 10 interface ru.obvonex.drivers10.fptr.IFptr (the vendor library is not
 * served). Only the members the app calls (AtolDriver.kt); the ids are the ints the callers inline.
 */
package ru.obvonex.drivers10.fptr;

import java.util.Date;

public interface IFptr {
    int LIBFPTR_PARAM_TEXT = 65536;
    int LIBFPTR_PARAM_TEXT_WRAP = 65537;
    int LIBFPTR_PARAM_RECEIPT_TYPE = 65545;
    int LIBFPTR_PARAM_REPORT_TYPE = 65546;
    int LIBFPTR_PARAM_SERIAL_NUMBER = 65559;
    int LIBFPTR_PARAM_PAYMENT_TYPE = 65564;
    int LIBFPTR_PARAM_PAYMENT_SUM = 65565;
    int LIBFPTR_PARAM_TAX_TYPE = 65569;
    int LIBFPTR_PARAM_RECEIPT_ELECTRONICALLY = 65572;
    int LIBFPTR_PARAM_DATA_TYPE = 65587;
    int LIBFPTR_PARAM_DATE_TIME = 65590;
    int LIBFPTR_PARAM_SHIFT_STATE = 65592;
    int LIBFPTR_PARAM_RECEIPT_PAPER_PRESENT = 65594;
    int LIBFPTR_PARAM_COVER_OPENED = 65595;
    int LIBFPTR_PARAM_DOCUMENT_NUMBER = 65598;
    int LIBFPTR_PARAM_SHIFT_NUMBER = 65599;
    int LIBFPTR_PARAM_RECEIPT_SUM = 65600;
    int LIBFPTR_PARAM_MODEL_NAME = 65603;
    int LIBFPTR_PARAM_SUM = 65613;
    int LIBFPTR_PARAM_FN_DATA_TYPE = 65622;
    int LIBFPTR_PARAM_TAG_VALUE = 65624;
    int LIBFPTR_PARAM_DOCUMENTS_COUNT = 65625;
    int LIBFPTR_PARAM_FISCAL_SIGN = 65626;
    int LIBFPTR_PARAM_COMMODITY_NAME = 65631;
    int LIBFPTR_PARAM_PRICE = 65632;
    int LIBFPTR_PARAM_QUANTITY = 65633;
    int LIBFPTR_PARAM_DOCUMENT_CLOSED = 65644;
    int LIBFPTR_PARAM_DOCUMENT_PRINTED = 65709;

    int LIBFPTR_DT_STATUS = 0;
    int LIBFPTR_DT_SHIFT_STATE = 14;
    int LIBFPTR_DT_RECEIPT_STATE = 15;
    int LIBFPTR_DT_SERIAL_NUMBER = 16;
    int LIBFPTR_FNDT_OFD_EXCHANGE_STATUS = 1;
    int LIBFPTR_FNDT_FN_INFO = 2;
    int LIBFPTR_FNDT_LAST_RECEIPT = 4;
    int LIBFPTR_FNDT_LAST_DOCUMENT = 5;
    int LIBFPTR_FNDT_VALIDITY = 8;
    int LIBFPTR_FNDT_REG_INFO = 9;

    int LIBFPTR_OK = 0;
    int LIBFPTR_ERROR_NO_CONNECTION = 2;
    int LIBFPTR_ERROR_PORT_BUSY = 3;
    int LIBFPTR_ERROR_NO_REQUIRED_PARAM = 8;
    int LIBFPTR_ERROR_NOT_SUPPORTED = 11;
    int LIBFPTR_ERROR_INVALID_PARAM = 13;
    int LIBFPTR_ERROR_NO_PAPER = 44;
    int LIBFPTR_ERROR_COVER_OPENED = 45;
    int LIBFPTR_ERROR_NOT_FULLY_PAID = 66;
    int LIBFPTR_ERROR_SHIFT_EXPIRED = 68;
    int LIBFPTR_ERROR_DENIED_IN_CLOSED_SHIFT = 73;
    int LIBFPTR_ERROR_DENIED_IN_CLOSED_RECEIPT = 81;
    int LIBFPTR_ERROR_DENIED_IN_OPENED_RECEIPT = 82;
    int LIBFPTR_ERROR_DENIED_IN_OPENED_SHIFT = 83;

    void setSingleSetting(String key, String value);
    int applySingleSettings();
    int open();
    boolean isOpened();
    int errorCode();
    String errorDescription();

    void setParam(int paramId, long value);
    void setParam(int paramId, double value);
    void setParam(int paramId, boolean value);
    void setParam(int paramId, String value);
    void setParam(int paramId, Date value);
    void setParam(int paramId, byte[] value);
    long getParamInt(int paramId);
    double getParamDouble(int paramId);
    boolean getParamBool(int paramId);
    String getParamString(int paramId);
    Date getParamDateTime(int paramId);
    byte[] getParamByteArray(int paramId);

    int queryData();
    int fnQueryData();
    int openShift();
    int report();
    int openReceipt();
    int registration();
    int receiptTotal();
    int payment();
    int closeReceipt();
    int cancelReceipt();
    int checkDocumentClosed();
    int continuePrint();
    int printText();
    int operatorLogin();
    int beginNonfiscalDocument();
    int endNonfiscalDocument();
    int utilFormTlv();
    int cancelMarkingCodeValidation();
}
