package com.calrorel.kiosk.android.till;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import unnamed.DeviceException;
import unnamed.FiscalDriver;
import unnamed.FiscalErrorCode;
import unnamed.FiscalServiceConnection;
import unnamed.ReceiptLine;
import unnamed.ReceiptSource;
import unnamed.ShiftInfo;

/** Requests to FiscalService over its Messenger, for both register drivers. */
@RunWith(RobolectricTestRunner.class)
public class FiscalServiceTest {
    private static final String[][] DRIVERS = {{"atol", "/dev/bus/usb/001/"}, {"shtrih", "serial:///dev/ttyACM"}};

    private FiscalService service;
    private Messenger messenger;
    private final HandlerThread replies = new HandlerThread("replies");

    @Before
    public void bind() {
        service = Robolectric.buildService(FiscalService.class).create().get();
        messenger = new Messenger(service.onBind(new Intent()));
        replies.start();
    }

    @After
    public void unbind() {
        service.onDestroy();
        replies.quitSafely();
        System.clearProperty("standin.drivers.missing");
    }

    private JSONObject ask(String driver, String address, String op, JSONObject receipt) throws Exception {
        JSONObject request = new JSONObject().put("op", op).put("driver", driver).put("address", address);
        if (receipt != null) request.put("receipt", receipt);
        BlockingQueue<String> answers = new LinkedBlockingQueue<>();
        Message message = Message.obtain(null, 1, 42, 0);
        Bundle data = new Bundle();
        data.putString("request", request.toString());
        message.setData(data);
        message.replyTo = new Messenger(new Handler(replies.getLooper(), reply -> {
            assertEquals(42, reply.arg1);
            answers.add(reply.getData().getString("answer"));
            return true;
        }));
        messenger.send(message);
        return new JSONObject(answers.poll(30, TimeUnit.SECONDS));
    }

    private JSONObject sale(String serial) throws Exception {
        JSONObject item = new JSONObject().put("name", "Капучино").put("price", 25000).put("vat", "vat20");
        return new JSONObject().put("items", new org.json.JSONArray().put(item)).put("registerSerial", serial).put("total", 25000);
    }

    @Test
    public void sellRaisesTheDocumentNumber() throws Exception {
        for (String[] d : DRIVERS) {
            String address = d[1] + "1";
            ask(d[0], address, "open_shift", null);
            String serial = ask(d[0], address, "shift", null).getJSONObject("shiftData").getString("serial");
            long before = ask(d[0], address, "last_document", null).getJSONObject("fiscalDocument").getLong("number");
            JSONObject document = ask(d[0], address, "sell", sale(serial)).getJSONObject("document");
            assertEquals(d[0], before + 1, document.getLong("documentNumber"));
            assertEquals(d[0], before + 1, ask(d[0], address, "last_document", null).getJSONObject("fiscalDocument").getLong("number"));
        }
    }

    @Test
    public void sellOnAClosedShiftAnswersClosedShift() throws Exception {
        for (String[] d : DRIVERS) {
            String address = d[1] + "2";
            String serial = ask(d[0], address, "shift", null).getJSONObject("shiftData").getString("serial");
            JSONObject error = ask(d[0], address, "sell", sale(serial)).getJSONObject("error");
            assertEquals(d[0], "CLOSED_SHIFT", error.getString("errorCode"));
        }
    }

    @Test
    public void anUnknownOpAnswersUnsupported() throws Exception {
        for (String[] d : DRIVERS) {
            JSONObject error = ask(d[0], d[1] + "3", "refund_everything", null).getJSONObject("error");
            assertEquals(d[0], "unsupported", error.getString("code"));
        }
    }

    @Test
    public void aDriverThatDoesNotLoadAnswersNoDriver() throws Exception {
        System.setProperty("standin.drivers.missing", "fptr,fr_drv_ng");
        for (String[] d : DRIVERS) {
            JSONObject error = ask(d[0], d[1] + "4", "shift", null).getJSONObject("error");
            assertEquals(d[0], "NO_DRIVER", error.getString("errorCode"));
            assertTrue(error.getString("message").startsWith(d[0] + " driver did not load"));
        }
    }

    /** Runs a FiscalDriver call on its own thread while the main looper delivers the service connection. */
    static Object call(Function2<CoroutineScope, Continuation<? super Object>, Object> block) throws Exception {
        FutureTask<Object> task = new FutureTask<>(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block));
        new Thread(task).start();
        while (!task.isDone()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return task.get();
    }

    /** The app's client for the ATOL register at address, bound to service as the app binds FiscalService. */
    static FiscalDriver atolDriver(FiscalService service, String address) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, FiscalService.class),
                new ComponentName(app, FiscalService.class), service.onBind(new Intent()));
        return new FiscalDriver("atol", address, new FiscalServiceConnection(app));
    }

    @Test
    public void theAppsDriverGetsTheRefusalAsADeviceException() throws Exception {
        FiscalDriver driver = atolDriver(service, "/dev/bus/usb/001/5");
        ShiftInfo shift = (ShiftInfo) call((scope, c) -> driver.shiftInfo(c));
        ReceiptSource receipt = new ReceiptSource(Collections.singletonList(new ReceiptLine("Капучино", 25000, 1, "vat20", 1, 4, 1)),
                shift.getSerial(), 25000, "", 0, 2, "", null, 0);
        try {
            call((scope, c) -> driver.sell(receipt, c));
            throw new AssertionError("sold on a closed shift");
        } catch (ExecutionException e) {
            assertEquals(FiscalErrorCode.CLOSED_SHIFT, ((DeviceException) e.getCause()).kind);
        }
    }
}
