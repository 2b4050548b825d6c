/*
 * Turns JSON strings from the caller into PiotManager model objects and passes them on, answering
 * each call with a small JSON status string built by State. Each public request method does the
 * same steps in order: log the input, answer pirsIsNull if no manager exists, try to bind again,
 * parse the fields it needs, call the manager, then answer dataHasSent. Any missing key or wrong
 * type gives incorrectInputJson instead. openShift also adds a listener to the manager's future,
 * and that listener writes the one shared field, jsonImcIsAllow, which isImcAllowed later returns.
 */
package ru.obvonex.drivers10.fptr.pirs;

import android.content.Context;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.obvonex.os.concurrent.FluentFuture;
import ru.obvonex.os.remoteapi.BoundException;
import ru.obvonex.os.tspiot.driver.api.PiotManager;
import ru.obvonex.os.tspiot.driver.api.model.CashierInfo;
import ru.obvonex.os.tspiot.driver.api.model.ErrorInfo;
import ru.obvonex.os.tspiot.driver.api.model.IsmNoticeInfo;
import ru.obvonex.os.tspiot.driver.api.model.KktInfo;
import ru.obvonex.os.tspiot.driver.api.model.ReceiptImcData;
import ru.obvonex.os.tspiot.driver.api.model.ReceiptInfo;

// PIRS - Product Information Receiver System
public class ProductInformationReceiverSystem {
    /**
     * Cached JSON status that isImcAllowed returns. It is volatile because the openShift listener
     * writes it, and that may not be the thread that reads it.
     */
    private volatile String jsonImcIsAllow;

    /**
     * Stays null if the PiotManager constructor throws. Every request method checks for this
     * first.
     */
    private PiotManager piotManager = null;

    /**
     * All failures are caught and printed, so construction always succeeds. jsonImcIsAllow gets its
     * start value first, so it holds imcUnknownState even when bind throws after the manager was
     * created (the manager stays set).
     */
    public ProductInformationReceiverSystem(Context context) {
        // Start value until an openShift outcome replaces it.
        jsonImcIsAllow = State.STATE_IMC_UNKNOWN_STATE.toJson();

        try {
            piotManager = new PiotManager(context);
            piotManager.bind();
        } catch (BoundException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Needs a driverError object with code (int), message, module and type, and a kktInfo object
     * with fn_serial, kkt_inn, kkt_serial, firmware_version and fn_version. Only JSONException is
     * caught, so failures thrown by the manager call reach the caller.
     */
    public String driverError(String jsonErrorInfo) {
        Log.i("JSON: ", jsonErrorInfo);

        if (piotManager == null) return State.STATE_PIRS_IS_NULL.toJson();

        // Runs before every request. Bind failures are only logged, so the manager call still
        // happens when binding did not succeed.
        tryBind();

        try {
            JSONObject inputJson = new JSONObject(jsonErrorInfo);

            ErrorInfo errorInfo = new ErrorInfo(
                    inputJson.getJSONObject("driverError").getInt("code"),
                    inputJson.getJSONObject("driverError").getString("message"),
                    inputJson.getJSONObject("driverError").getString("module"),
                    inputJson.getJSONObject("driverError").getString("type")
            );

            KktInfo kktInfo = new KktInfo(
                    inputJson.getJSONObject("kktInfo").getString("fn_serial"),
                    inputJson.getJSONObject("kktInfo").getString("kkt_inn"),
                    inputJson.getJSONObject("kktInfo").getString("kkt_serial"),
                    inputJson.getJSONObject("kktInfo").getString("firmware_version"),
                    inputJson.getJSONObject("kktInfo").getString("fn_version")
            );

            piotManager.setError(errorInfo, kktInfo);

        } catch (JSONException ex) {
            ex.printStackTrace();
            return State.STATE_INCORRECT_INPUT_JSON.toJson(ex);
        }

        // Means the data was handed to setError without a JSON error. It does not confirm any
        // result from the manager.
        return State.STATE_DATA_HAS_SENT.toJson();
    }

    /**
     * The imcData object goes to the manager as a raw JSONObject, without checking its fields.
     * isOnline must be a JSON boolean, or getBoolean throws and the call answers
     * incorrectInputJson.
     */
    public String imcData(String jsonImcData) {
        Log.i("JSON: ", jsonImcData);

        if (piotManager == null) return State.STATE_PIRS_IS_NULL.toJson();

        tryBind();

        try {
            JSONObject inputJson = new JSONObject(jsonImcData);

            JSONObject imcData = inputJson.getJSONObject("imcData");

            boolean isOnline = inputJson.getBoolean("isOnline");

            KktInfo kktInfo = new KktInfo(
                    inputJson.getJSONObject("kktInfo").getString("fn_serial"),
                    inputJson.getJSONObject("kktInfo").getString("kkt_inn"),
                    inputJson.getJSONObject("kktInfo").getString("kkt_serial"),
                    inputJson.getJSONObject("kktInfo").getString("firmware_version"),
                    inputJson.getJSONObject("kktInfo").getString("fn_version")
            );

            piotManager.setImcData(imcData, isOnline, kktInfo);

        } catch (JSONException ex) {
            ex.printStackTrace();
            return State.STATE_INCORRECT_INPUT_JSON.toJson(ex);
        }

        return State.STATE_DATA_HAS_SENT.toJson();
    }

    /**
     * The argument is ignored and the manager is not asked. This gives back the last status stored
     * in jsonImcIsAllow: imcUnknownState at first, then imcIsAllowed or an error once an openShift
     * future has finished.
     */
    public String isImcAllowed(String jsonInterval) {
        return jsonImcIsAllow;
    }

    public String ismNotice(String jsonIsmNotice) {
        Log.i("JSON: ", jsonIsmNotice);

        if (piotManager == null) return State.STATE_PIRS_IS_NULL.toJson();

        tryBind();

        try {
            JSONObject inputJson = new JSONObject(jsonIsmNotice);

            // notice_id must be an int; the other three ismNoticeInfo fields are read as strings.
            IsmNoticeInfo ismNoticeInfo = new IsmNoticeInfo(
                    inputJson.getJSONObject("ismNoticeInfo").getString("issue_date"),
                    inputJson.getJSONObject("ismNoticeInfo").getString("send_date"),
                    inputJson.getJSONObject("ismNoticeInfo").getInt("notice_id"),
                    inputJson.getJSONObject("ismNoticeInfo").getString("receipt_id")
            );

            KktInfo kktInfo = new KktInfo(
                    inputJson.getJSONObject("kktInfo").getString("fn_serial"),
                    inputJson.getJSONObject("kktInfo").getString("kkt_inn"),
                    inputJson.getJSONObject("kktInfo").getString("kkt_serial"),
                    inputJson.getJSONObject("kktInfo").getString("firmware_version"),
                    inputJson.getJSONObject("kktInfo").getString("fn_version")
            );

            piotManager.setIsmNotice(ismNoticeInfo, kktInfo);

        } catch (JSONException ex) {
            ex.printStackTrace();
            return State.STATE_INCORRECT_INPUT_JSON.toJson(ex);
        }

        return State.STATE_DATA_HAS_SENT.toJson();
    }

    /**
     * Reads operator_name and operator_vatin from shiftInfo. Records the cashier, starts shift
     * opening, and answers dataHasSent without waiting for the result.
     */
    public String openShift(String jsonShiftInfo) {
        Log.i("JSON: ", jsonShiftInfo);

        if (piotManager == null) return State.STATE_PIRS_IS_NULL.toJson();

        tryBind();

        try {
            KktInfo kktInfo; CashierInfo cashierInfo;

            JSONObject inputJson = new JSONObject(jsonShiftInfo);

            cashierInfo = new CashierInfo(
                    inputJson.getJSONObject("shiftInfo").getString("operator_name"),
                    inputJson.getJSONObject("shiftInfo").getString("operator_vatin")
            );

            kktInfo = new KktInfo(
                    inputJson.getJSONObject("kktInfo").getString("fn_serial"),
                    inputJson.getJSONObject("kktInfo").getString("kkt_inn"),
                    inputJson.getJSONObject("kktInfo").getString("kkt_serial"),
                    inputJson.getJSONObject("kktInfo").getString("firmware_version"),
                    inputJson.getJSONObject("kktInfo").getString("fn_version")
            );

            // The cashier is set for this KKT before the shift is opened.
            piotManager.setCashierInfo(cashierInfo, kktInfo);

            // The shift result arrives later through this future. Only the listener below turns it
            // into the cached IMC status.
            final FluentFuture future = piotManager.openShift(kktInfo);

            future.addListener(
                    new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Inside the listener, get() returns normally on success and
                                // reports a failure as ExecutionException, which picks the status
                                // stored below.
                                future.get();

                                Log.i("JSON: ", "Получен ответ от ТС ПИоТ: isImcAllowed = true");

                                jsonImcIsAllow = State.STATE_IMC_IS_ALLOWED.toJson();

                            } catch (ExecutionException ex) {
                                ex.printStackTrace();

                                Log.e("JSON: ", "An ExecutionException occurred", ex);

                                ex.getCause();

                                // The stored JSON holds the full printed stack trace, so the
                                // underlying cause appears in it as a "Caused by" section.
                                jsonImcIsAllow = State.STATE_PIRS_EXECUTION_ERROR.toJson(ex);

                            } catch (InterruptedException ex) {
                                // Sets the interrupt flag again so code further up can still see
                                // the interruption.
                                Thread.currentThread().interrupt();
                                ex.printStackTrace();

                                Log.e("JSON: ", "An InterruptedException occurred", ex);

                                jsonImcIsAllow = State.STATE_PIRS_INTERRUPTED_ERROR.toJson(ex);

                            } catch (Exception ex) {
                                Log.e("JSON: ", "Another exception", ex);

                                // Catches every other Exception, such as a runtime exception
                                // thrown by get(), and stores it as unknownError.
                                jsonImcIsAllow = State.STATE_UNKNOWN_ERROR.toJson(ex);
                            }
                        }
                    }
            );

        } catch (JSONException ex) {
            ex.printStackTrace();
            return State.STATE_INCORRECT_INPUT_JSON.toJson(ex);
        }

        return State.STATE_DATA_HAS_SENT.toJson();
    }

    /**
     * Needs receiptInfo with id and an imcData array of {ki, ofdStatus} objects, plus cashierInfo
     * and kktInfo. Cashier details are sent first, then the receipt, both for the same KKT.
     */
    public String setReceiptInfo(String jsonReceiptInfo) {
        Log.i("JSON: ", jsonReceiptInfo);

        if (piotManager == null) return State.STATE_PIRS_IS_NULL.toJson();

        tryBind();

        try {
            CashierInfo cashierInfo; ReceiptInfo receiptInfo; KktInfo kktInfo;

            JSONObject inputJson = new JSONObject(jsonReceiptInfo);

            // Setup ReceiptImcData
            JSONArray jsonArray = inputJson.getJSONObject("receiptInfo").getJSONArray("imcData");
            List<ReceiptImcData> list = new LinkedList<>();
            // Keeps the array order: two entries give a list of two ReceiptImcData in that order.
            // An empty array gives an empty list, which is still sent.
            for (int i=0; i<jsonArray.length(); ++i) {
                list.add(new ReceiptImcData(
                        jsonArray.getJSONObject(i).getString("ki"),
                        jsonArray.getJSONObject(i).getString("ofdStatus")
                ));
            }

            cashierInfo = new CashierInfo(
                    inputJson.getJSONObject("cashierInfo").getString("operator_name"),
                    inputJson.getJSONObject("cashierInfo").getString("operator_vatin")
            );

            receiptInfo = new ReceiptInfo(
                    inputJson.getJSONObject("receiptInfo").getString("id"),
                    list
            );

            kktInfo = new KktInfo(
                    inputJson.getJSONObject("kktInfo").getString("fn_serial"),
                    inputJson.getJSONObject("kktInfo").getString("kkt_inn"),
                    inputJson.getJSONObject("kktInfo").getString("kkt_serial"),
                    inputJson.getJSONObject("kktInfo").getString("firmware_version"),
                    inputJson.getJSONObject("kktInfo").getString("fn_version")
            );

            piotManager.setCashierInfo(cashierInfo, kktInfo);

            piotManager.setReceiptInfo(receiptInfo, kktInfo);

        } catch (JSONException ex) {
            ex.printStackTrace();
            return State.STATE_INCORRECT_INPUT_JSON.toJson(ex);
        }

        return State.STATE_DATA_HAS_SENT.toJson();
    }

    /**
     * Попытка подключиться к ПИОТ
     */
    public void tryBind() {
        // Catches every Throwable, even Errors, so a failed bind can never end a request.
        try {
            piotManager.bind();
        } catch (Throwable ex) {
            Log.i("tryBind exception: ", ex.toString());
        }
    }

    /**
     * Status codes sent back to the caller: 0 to 3 report normal outcomes and 10 and above report
     * errors. Each constant pairs a number with a fixed state name.
     */
    public enum State {
        STATE_IMC_IS_ALLOWED(0, "imcIsAllowed"),
        STATE_IMC_IS_NOT_ALLOWED(1, "imcIsNotAllowed"),
        STATE_IMC_UNKNOWN_STATE(2, "imcUnknownState"),
        STATE_DATA_HAS_SENT(3, "dataHasSent"),
        STATE_UNKNOWN_ERROR(10, "unknownError"),
        STATE_PIRS_IS_NOT_BOUNDED(11, "pirsIsNotBounded"),
        STATE_PIRS_IS_NULL(12, "pirsIsNull"),
        STATE_PIRS_INTERRUPTED_ERROR(13, "pirsInterruptedError"),
        STATE_PIRS_EXECUTION_ERROR(14, "pirsExecutionError"),
        STATE_TIME_IS_OUT(15, "timeIsOut"),
        STATE_INCORRECT_INPUT_JSON(16, "incorrectInputJson");

        private final int code;
        private final String state;

        State(int code, String state) {
            this.code = code;
            this.state = state;
        }

        /**
         * Builds {"code":…, "state":…} and, when ex is not null, adds an "exception" object with a
         * description and the printed stack trace. Example: STATE_INCORRECT_INPUT_JSON with a
         * parse error gives code 16, state "incorrectInputJson" and the parser's message. If
         * building the JSON fails, the exception text is returned instead, which is not JSON.
         */
        public String toJson(Exception ex) {

            try {
                JSONObject jsonObject = new JSONObject();

                jsonObject.put("code", code);
                jsonObject.put("state", state);

                if (ex != null) {
                    JSONObject exception = new JSONObject();

                    exception.put("description", ex.toString());

                    StringWriter errors = new StringWriter();
                    ex.printStackTrace(new PrintWriter(errors));
                    exception.put("stackTrace", errors.toString());

                    jsonObject.put("exception", exception);
                }

                return jsonObject.toString();

            } catch (JSONException ex_) {
                return ex_.toString();
            }
        }

        /**
         * With no exception, for example STATE_DATA_HAS_SENT gives
         * {"code":3,"state":"dataHasSent"}.
         */
        public String toJson() {
            return toJson(null);
        }
    }
}
