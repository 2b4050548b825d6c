package com.calrorel.kiosk.android.till;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbManager;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import unnamed.ConnectionManager;
import unnamed.FiscalDriver;
import unnamed.PreferenceStore;
import unnamed.SberMsbDriver;
import unnamed.ShtrihLinkSetting;
import unnamed.TerminalKind;
import unnamed.TerminalLinkSetting;
import unnamed.UsbModeKind;

import com.calrorel.kiosk.standin.terminal.SberPinpadStandIn;

/** A register plugged into USB is found again through the fiscal service. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
    private final List<String> log = new ArrayList<>();

    @After
    public void stop() {
        CoroutineScopeKt.cancel(scope, null);
    }

    private ConnectionManager manager() {
        FiscalService service = Robolectric.buildService(FiscalService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, FiscalService.class),
                new ComponentName(app, FiscalService.class), service.onBind(new Intent()));
        return new ConnectionManager(app, new PreferenceStore(app, 0), scope, line -> {
            synchronized (log) { log.add(line); }
            return Unit.INSTANCE;
        });
    }

    private UsbDevice plugIn(String name, int vendor, String maker) {
        UsbDevice device = new UsbDevice.Builder(name, vendor, 1, 0, 0, 0, maker, "register", "1.0",
                new UsbConfiguration[0], "0001", false, false, false, false, false).build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return "0001";
                    }
                });
        shadowOf((UsbManager) app.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(device, true);
        return device;
    }

    private boolean logged(String text) {
        synchronized (log) {
            return log.stream().anyMatch(l -> l.contains(text));
        }
    }

    private void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void aGrantedUsbRegisterIsFoundThroughTheFiscalService() throws Exception {
        ConnectionManager manager = manager();
        manager.setTerminalLink(new TerminalLinkSetting(TerminalKind.BRIDGE, ""));
        UsbDevice register = plugIn("/dev/bus/usb/001/7", 10514, "ATOL");
        app.sendBroadcast(new Intent(app.getPackageName() + ".LOCAL_TILL_USB_GRANTED").setPackage(app.getPackageName()));
        // The probe's log lines reach the logger after the register is taken.
        waitFor(() -> manager.getUsbConnectionFlow().getValue() != null && logged("ответила: заводской номер"));

        FiscalDriver driver = manager.getUsbConnectionFlow().getValue();
        assertNotNull(driver);
        assertEquals("atol", driver.getDeviceName());
        assertEquals(register.getDeviceName(), driver.getDeviceId());
        synchronized (log) {
            assertTrue(String.join("\n", log), log.stream().anyMatch(l -> l.contains("ответила: заводской номер")));
        }
    }

    @Test
    public void aDetachedRegisterIsLetGo() throws Exception {
        ConnectionManager manager = manager();
        manager.setTerminalLink(new TerminalLinkSetting(TerminalKind.BRIDGE, ""));
        UsbDevice register = plugIn("/dev/bus/usb/001/8", 10514, "ATOL");
        app.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, register));
        waitFor(() -> manager.getUsbConnectionFlow().getValue() != null);
        assertNotNull(manager.getUsbConnectionFlow().getValue());

        app.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED).putExtra(UsbManager.EXTRA_DEVICE, register));
        waitFor(() -> manager.getUsbConnectionFlow().getValue() == null);
        assertEquals(null, manager.getUsbConnectionFlow().getValue());
    }

    /** Runs a suspending search of the manager on its own thread while the main looper turns. */
    private List<String> search(kotlin.jvm.functions.Function2<CoroutineScope, kotlin.coroutines.Continuation<? super List<String>>, Object> block)
            throws Exception {
        java.util.concurrent.FutureTask<List<String>> task = new java.util.concurrent.FutureTask<>(
                () -> kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, block));
        new Thread(task).start();
        waitFor(task::isDone);
        return task.get();
    }

    @Test
    public void usbOnlyModeDoesNotSearchTheNetwork() throws Exception {
        ConnectionManager manager = manager();
        manager.setShtrihLink(new ShtrihLinkSetting(UsbModeKind.USB, ""));
        List<String> result = search((s, c) -> manager.searchRegister(c));
        assertTrue(result.contains("Сеть: не ищу, в настройках Штрих-М только USB"));
        assertFalse(result.stream().anyMatch(l -> l.startsWith("Сеть: пробую")));
        assertEquals("Касса не найдена", result.get(result.size() - 1));
    }

    @Test
    public void thePinPadBehindThePcRelayIsTakenOnceItIsReady() throws Exception {
        try (SberPinpadStandIn busy = new SberPinpadStandIn(0, SberPinpadStandIn.Mode.BUSY)) {
            new PreferenceStore(app, 0).set("android.local_till.terminal_link", "pc|" + busy.address());
            ConnectionManager manager = manager();
            List<String> result = search((s, c) -> manager.searchTerminal(c));
            assertEquals(busy.address() + ":7790 открыт, но пинпад не ответил", result.get(result.size() - 2));
            assertEquals(null, manager.getTerminalFlow().getValue());

            try (SberPinpadStandIn ready = new SberPinpadStandIn(0, SberPinpadStandIn.Mode.APPROVE)) {
                manager.setTerminalLink(new TerminalLinkSetting(TerminalKind.PC_RELAY, ready.address()));
                waitFor(() -> manager.getTerminalFlow().getValue() != null);
                assertTrue(manager.getTerminalFlow().getValue() instanceof SberMsbDriver);
            }
        }
    }
}
