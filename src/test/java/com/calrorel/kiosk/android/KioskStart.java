package com.calrorel.kiosk.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

import com.calrorel.kiosk.standin.bridge.TillBridgeStandIn;
import com.calrorel.kiosk.standin.quickresto.QuickRestoStandIn;
import com.calrorel.kiosk.standin.server.KioskServerStandIn;
import com.calrorel.kiosk.standin.server.StandInStore;
import com.calrorel.kiosk.standin.terminal.SberPinpadStandIn;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import java.io.IOException;
import unnamed.KioskViewModel;
import unnamed.PreferenceStore;
import unnamed.TerminalKind;
import unnamed.TerminalLinkSetting;
import unnamed.VideoCacheManager;

/**
 * The program's start in its host, Robolectric: the Application, then MainActivity through onResume
 * (tablet unless --phone), then the steps from ./start's arguments, printing the screen after each.
 * The kiosk server stand-in runs on loopback throughout; the kiosk.config-url setting points the app at it.
 * Not a test: surefire runs it only by name (see ./start).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "sw800dp-w1280dp-h800dp-land-mdpi")
public class KioskStart {
    private Activity activity;
    private ActivityController<? extends Activity> controller;
    private int shot;
    private KioskServerStandIn server;
    private TillBridgeStandIn bridge;
    private QuickRestoStandIn quickResto;
    private com.calrorel.kiosk.standin.printer.ReceiptPrinterStandIn printer;
    private SberPinpadStandIn pinpad;
    private int logLines;

    @Test
    public void start() throws Exception {
        List<String> steps = new ArrayList<>();
        String file = System.getProperty("kiosk.argsFile");
        if (file != null && new File(file).exists()) {
            for (String line : Files.readAllLines(new File(file).toPath(), StandardCharsets.UTF_8)) {
                if (!line.isEmpty()) steps.add(line);
            }
        }
        if (steps.remove("--phone")) {
            RuntimeEnvironment.setQualifiers("sw360dp-w360dp-h640dp-port-mdpi");
        }
        server = new KioskServerStandIn(0, "127.0.0.1", KioskServerStandIn.Companion.shippedCatalog()).start();
        try {
            run(steps);
        } finally {
            if (bridge != null) bridge.close();
            if (quickResto != null) quickResto.close();
            if (pinpad != null) pinpad.close();
            server.close();
        }
    }

    private void run(List<String> steps) throws Exception {
        // The app's locator setting, read when the view model fetches its region config.
        new PreferenceStore(RuntimeEnvironment.getApplication(), 0).set("kiosk.config-url", server.getConfigUrl());
        // The host has animations off (as the accessibility setting does): an endless animation never lets the paused
        // main looper go idle under Robolectric.
        android.provider.Settings.Global.putFloat(RuntimeEnvironment.getApplication().getContentResolver(), android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
        // A popup's poll of its anchor's place waits for frames forever: held (HeldInfiniteAnimations).
        HeldInfiniteAnimations.install();
        System.out.println("server stand-in: " + server.getBaseUrl() + " (config " + server.getConfigUrl() + ")");
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        printVideoCache(Application.getProcessName());
        // The app binds the :fiscal service for its register (ConnectionManager); Robolectric hands it this one.
        Application app = RuntimeEnvironment.getApplication();
        Service fiscal = Robolectric.buildService(com.calrorel.kiosk.android.till.FiscalService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, fiscal.getClass()),
                new android.content.ComponentName(app, fiscal.getClass()), fiscal.onBind(new Intent()));
        activity = startActivity("com.calrorel.kiosk.android.MainActivity");
        show("start");
        for (String step : steps) {
            int colon = step.indexOf(':');
            String verb = colon < 0 ? step : step.substring(0, colon);
            String arg = colon < 0 ? "" : step.substring(colon + 1);
            switch (verb) {
                case "tap": tap(arg); break;
                case "hold": hold(arg); break;
                case "type": type(arg); break;
                case "wait": pass(Duration.ofMillis((long) (Double.parseDouble(arg) * 1000))); break;
                case "broadcast": broadcast(arg); break;
                case "fiscal": fiscal(arg); break;
                case "activity": activity = startActivity(arg); break;
                case "server": server(arg); break;
                case "process": process(arg); break;
                case "background": background(arg.isEmpty() ? 1 : Double.parseDouble(arg)); break;
                case "bridge": bridge(arg); break;
                case "quickresto": quickResto(); break;
                case "register": register(); break;
                case "terminal": terminal(); break;
                case "printer": printer(); break;
                case "pinpad": pinpad(arg); break;
                case "camera": camera(arg); break;
                default: System.out.println("! unknown step " + step + " (tap:, type:, wait:, broadcast:, fiscal:, activity:, server:, process:, background, bridge[:CODE], quickresto, register, terminal, printer, pinpad[:MODE], camera:FILE)");
            }
            show(step);
        }
    }

    /** Another process of the app (e.g. ":fiscal"): its own Application, started under that process name. */
    private void process(String suffix) throws Exception {
        Application main = RuntimeEnvironment.getApplication();
        // A new process starts with its own statics: the main process's cache is not there.
        if (VideoCacheManager.cache != null) {
            VideoCacheManager.cache.getCache().release();
            VideoCacheManager.cache = null;
        }
        ShadowApplication.setProcessName(main.getPackageName() + suffix);
        Application app = main.getClass().getDeclaredConstructor().newInstance();
        ReflectionHelpers.callInstanceMethod(Application.class, app, "attach", ReflectionHelpers.ClassParameter.from(android.content.Context.class, main.getBaseContext()));
        app.onCreate();
        printVideoCache(Application.getProcessName());
        ShadowApplication.setProcessName(main.getPackageName());
    }

    private static void printVideoCache(String process) throws InterruptedException {
        for (int i = 0; i < 200 && VideoCacheManager.cacheInitializing; i++) Thread.sleep(50);
        System.out.println("video cache in " + process + ": " + (VideoCacheManager.cache != null ? "set up" : "not set up"));
    }

    private Activity startActivity(String name) {
        Class<? extends Activity> type;
        try {
            type = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("! " + name + " is not in the build yet");
            return activity;
        }
        controller = Robolectric.buildActivity(type, new Intent().setClassName(RuntimeEnvironment.getApplication(), name)).setup();
        Activity started = controller.get();
        pass(Duration.ofMillis(500));
        return started;
    }

    /** Lets app time pass on the main looper, and as much real time for the background threads. */
    private static void pass(Duration duration) {
        for (long done = 0; done < duration.toMillis(); done += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View root() {
        return activity == null ? null : activity.getWindow().getDecorView();
    }

    /** The activity's window, then the dialogs and popups opened over it, bottom to top. */
    private List<View> windows() {
        List<View> windows = new ArrayList<>(WindowManagerGlobal.getInstance().getWindowViews());
        int own = windows.indexOf(root());
        return own < 0 ? new ArrayList<>() : windows.subList(own, windows.size());
    }

    private void tap(String text) {
        View view = null;
        List<View> windows = windows();
        for (int i = windows.size() - 1; view == null && i >= 0; i--) view = find(windows.get(i), text);
        while (view != null && !view.isClickable()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view != null) {
            view.performClick();
        } else if (!tapCompose(text)) {
            System.out.println("! nothing to tap with the text " + text);
            return;
        }
        pass(Duration.ofMillis(300));
    }

    private static View find(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (text.contentEquals(String.valueOf(view.getContentDescription()))) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void type(String text) {
        View focused = activity == null ? null : activity.getCurrentFocus();
        if (focused instanceof EditText) {
            ((EditText) focused).append(text);
        } else if (!typeCompose(text)) {
            System.out.println("! no focused field to type into");
        }
        pass(Duration.ofMillis(300));
    }

    private void broadcast(String action) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(action).setPackage(app.getPackageName()));
        pass(Duration.ofMillis(300));
    }

    /**
     * The LAN till bridge stand-in on 9102 (pairing code 123456 unless given), listed by the server stand-in
     * (/kiosk/till-bridges) and trusting the keys kiosks register; the bridge search looks on 127.0.0. Again: its sales.
     */
    private void bridge(String code) {
        if (bridge == null) {
            bridge = new TillBridgeStandIn(code.isEmpty() ? "123456" : code, "bridge-start", 9102, "127.0.0.1").start();
            server.registerTillBridge(bridge.getBridgeId(), bridge.getPublicKey(), Collections.singletonList("127.0.0.1"));
            server.getStore().setTillBridgeSecret(bridge.getPairingCode());
            server.setDeviceKeyListener((kiosk, key) -> { bridge.trustKiosk(kiosk, key); return kotlin.Unit.INSTANCE; });
            new PreferenceStore(RuntimeEnvironment.getApplication(), 0).set("kiosk.till.bridge.subnet", "127.0.0");
            System.out.println("till bridge stand-in " + bridge.getBridgeId() + " at " + bridge.getBaseUrl() + ", code " + bridge.getPairingCode());
        }
        System.out.println("till bridge stand-in: journal " + bridge.getJournal().size() + " lines, printed " + bridge.getPrinted().size());
    }

    /** The Quick Resto till stand-in on 8181 (host 127.0.0.1 for the setup wizard), a cashier logged in, a latte and the company's catalog on the menu. Again: its orders. */
    private void quickResto() {
        if (quickResto == null) {
            quickResto = new QuickRestoStandIn(8181, "127.0.0.1").start();
            quickResto.addProduct("Латте", 25000);
            // The company's catalog, as the server uploads it to its till (the ids its till-order plans name).
            for (kotlin.Triple<Integer, String, Integer> product : server.getStore().quickRestoMenu()) quickResto.addProduct(product.getSecond(), product.getThird(), product.getFirst());
            // The wizard's Quick Resto search scans the bridge search's networks.
            new PreferenceStore(RuntimeEnvironment.getApplication(), 0).set("kiosk.till.bridge.subnet", "127.0.0");
            System.out.println("Quick Resto stand-in at " + quickResto.getBaseUrl());
        }
        for (String id : quickResto.orderIds()) {
            QuickRestoStandIn.TableOrder order = quickResto.order(id);
            System.out.println("Quick Resto stand-in: table order " + id + " " + order.getStatus() + ", " + order.getLines().size() + " lines, paid " + order.getPaidMinor() + (order.getCheck() == null ? "" : ", check " + order.getCheck().getNumber()));
        }
    }

    /** An ATOL register (the driver's stand-in) plugged in on USB, its use allowed. */
    private void register() {
        android.hardware.usb.UsbDevice device = new android.hardware.usb.UsbDevice.Builder("/dev/bus/usb/001/7", 10514, 1, 0, 0, 0, "ATOL", "register", "1.0",
                new android.hardware.usb.UsbConfiguration[0], "0001", false, false, false, false, false).build(new android.hardware.usb.IUsbSerialReader.Stub() {
                    @Override public String getSerial(String packageName) { return "0001"; }
                });
        shadowOf((android.hardware.usb.UsbManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.USB_SERVICE)).addOrUpdateUsbDevice(device, true);
        System.out.println("register stand-in (ATOL) on USB " + device.getDeviceName());
    }

    /** The Sber pin-pad stand-in behind its PC relay, on a free loopback port, saved as the kiosk's relay host. */
    private void terminal() throws java.io.IOException {
        // The same stand-in as the pinpad step's (which then only switches its mode).
        if (pinpad == null) pinpad = SberPinpadStandIn.start();
        new PreferenceStore(RuntimeEnvironment.getApplication(), 0).set("android.local_till.terminal_relay_host", pinpad.address());
        System.out.println("card terminal stand-in on " + pinpad.address());
    }

    /** Puts the picture in front of the stand-in camera (PreviewView's frames); prints the frame and what the app's code scanner reads in it. */
    private void camera(String file) {
        java.io.File image = new java.io.File(file);
        if (!image.isAbsolute()) { // relative to where ./start ran (app/target/kiosk-args.txt is under it)
            image = new java.io.File(new java.io.File(System.getProperty("kiosk.argsFile")).getParentFile().getParentFile().getParentFile(), file);
        }
        System.setProperty("standin.camera.image", image.getPath());
        // The camera is this kiosk's own: its use is allowed (the capture screen asks for it).
        org.robolectric.Shadows.shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        CameraHost.showOnDisplay(activity);
        unnamed.CameraController camera = new unnamed.CameraController(activity);
        android.graphics.Bitmap frame = camera.previewView.getBitmap();
        System.out.println("camera stand-in: " + file + (frame == null ? " (no frame)" : " " + frame.getWidth() + "x" + frame.getHeight())
                + ", scanned: " + new unnamed.CameraCodeScanner(camera, code -> kotlin.Unit.INSTANCE).scanFrame());
    }

    /** The receipt printer stand-in on a free loopback port, set as the kiosk's printer; again: its pages. */
    private void printer() throws java.io.IOException {
        if (printer == null) {
            printer = com.calrorel.kiosk.standin.printer.ReceiptPrinterStandIn.start();
            PreferenceStore store = new PreferenceStore(RuntimeEnvironment.getApplication(), 0);
            store.set("kiosk.receipt.printer.host", "127.0.0.1");
            store.set("kiosk.receipt.printer.port", String.valueOf(printer.port()));
            System.out.println("receipt printer stand-in on 127.0.0.1:" + printer.port());
        }
        System.out.println("receipt printer stand-in: " + printer.pages().size() + " pages " + printer.pages());
    }

    /**
     * The Sber pin-pad stand-in behind its PC relay, in MODE (approve unless given; decline, lose_reply, busy), set as
     * the till's terminal (the staff's PC relay setting, which ConnectionManager follows). Again: the mode switched;
     * each time its operations and the server's terminal payments (status and events) are printed.
     */
    private void pinpad(String mode) throws IOException {
        SberPinpadStandIn.Mode m = mode.isEmpty() ? SberPinpadStandIn.Mode.APPROVE : SberPinpadStandIn.Mode.valueOf(mode.toUpperCase(java.util.Locale.ROOT));
        if (pinpad == null) {
            pinpad = new SberPinpadStandIn(0, m);
            KioskViewModel vm = new ViewModelProvider((ComponentActivity) activity).get(KioskViewModel.class);
            vm.kioskRepository.connectionManager.setTerminalLink(new TerminalLinkSetting(TerminalKind.PC_RELAY, pinpad.address()));
            System.out.println("pin-pad stand-in at " + pinpad.address());
        } else {
            pinpad.setMode(m);
        }
        System.out.println("pin-pad stand-in: " + m + ", " + pinpad.journal().size() + " operations");
        for (StandInStore.Order order : server.getStore().orders()) {
            if (order.getTerminalStatus() == null) continue;
            List<String> events = new ArrayList<>();
            for (JsonObject event : order.getTerminalEvents()) events.add(text(event.get("event")));
            System.out.println("order " + order.getId() + ": terminal payment " + order.getTerminalStatus() + ", events " + events + ", payment " + order.getPaymentStatus());
        }
    }

    /** The stand-in's admin side: approve[:CODE], command:TYPE[:JSON], event:TYPE[:JSON], screensaver:IDS, qr[:SECONDS], checkout:table,guest, fail[:N], recover, trace. */
    private void server(String arg) {
        String[] parts = arg.split(":", 3);
        JsonObject json = parts.length < 3 ? new JsonObject(Collections.emptyMap()) : JsonElementKt.getJsonObject(Json.Default.parseToJsonElement(parts[2]));
        Integer kiosk = null;
        for (StandInStore.Kiosk k : server.getStore().kiosks()) if (k.getActive()) kiosk = k.getId();
        try {
            switch (parts[0]) {
                case "approve":
                    String code = parts.length > 1 ? parts[1] : null;
                    for (JsonObject request : server.pairingRequests()) {
                        if (parts.length < 2 && "pending".equals(text(request.get("state")))) code = text(request.get("code"));
                    }
                    if (code == null) {
                        System.out.println("! no pending pairing code on the stand-in");
                        return;
                    }
                    System.out.println("stand-in: approved " + code + " as kiosk " + server.approvePairing(code, null));
                    break;
                case "command":
                case "event":
                    if (kiosk == null || parts.length < 2) {
                        System.out.println("! server:" + parts[0] + " needs a paired kiosk and a type");
                        return;
                    }
                    System.out.println("stand-in: " + (parts[0].equals("command")
                            ? "queued command " + server.enqueueTillCommand(kiosk, parts[1], json)
                            : "pushed " + server.pushEvent(kiosk, parts[1], json)));
                    break;
                case "screensaver":
                    if (kiosk == null) {
                        System.out.println("! server:screensaver needs a paired kiosk");
                        return;
                    }
                    java.util.List<Integer> ids = new java.util.ArrayList<>();
                    for (String id : (parts.length > 1 ? parts[1] : "").split(",")) if (!id.isBlank()) ids.add(Integer.parseInt(id.trim()));
                    server.getStore().setScreensaver(ids);
                    System.out.println("stand-in: screensaver playlist " + ids + ", pushed " + server.pushEvent(kiosk, "kiosk.screensaver_changed", json));
                    break;
                case "qr":
                    // qr: the guest's phone pays the newest open QR payment; qr:SECONDS: QR payments close that long after their order.
                    if (parts.length > 1) {
                        server.getStore().setQrLifetimeSeconds(Long.parseLong(parts[1]));
                        System.out.println("stand-in: QR payments close " + parts[1] + " s after their order");
                        return;
                    }
                    StandInStore.Order open = null;
                    for (StandInStore.Order o : server.getStore().orders()) if ("pending".equals(o.getQrStatus())) open = o;
                    if (open == null) {
                        System.out.println("! no open QR payment on the stand-in");
                        return;
                    }
                    server.completeQrPayment(open.getId(), true);
                    System.out.println("stand-in: QR payment of order " + open.getId() + " paid");
                    break;
                case "handoff":
                    // handoff: the guest's phone takes over the kiosk's waiting cart (continue on phone); handoff:SECONDS: handoffs expire that long after their start.
                    if (parts.length > 1) {
                        server.getStore().setHandoffLifetimeSeconds(Long.parseLong(parts[1]));
                        System.out.println("stand-in: handoffs expire " + parts[1] + " s after their start");
                        return;
                    }
                    if (kiosk == null) {
                        System.out.println("! server:handoff needs a paired kiosk");
                        return;
                    }
                    System.out.println("stand-in: handoff " + server.transferCartHandoff(kiosk) + " taken over by the phone");
                    break;
                case "guest":
                    // A loyalty guest the kiosk can find by phone: guest:PHONE[,BALANCE] (minor units).
                    String[] guest = (parts.length > 1 ? parts[1] : "").split(",");
                    server.addLoyaltyGuest(guest[0], guest.length > 1 ? Integer.parseInt(guest[1].trim()) : 0, null);
                    System.out.println("stand-in: loyalty guest " + guest[0]);
                    break;
                case "code":
                    // The verification code the stand-in sent to the guest's phone, typed on the kiosk's keypad.
                    StandInStore.Cart cart = kiosk == null ? null : server.getStore().kiosk(kiosk).getCart();
                    String sent = cart == null ? null : cart.getLoyalty().getVerificationCode();
                    if (sent == null) {
                        System.out.println("! no loyalty code pending on the stand-in");
                        return;
                    }
                    System.out.println("stand-in: loyalty code " + sent);
                    for (char digit : sent.toCharArray()) tap(String.valueOf(digit));
                    break;
                case "checkout":
                    // The checkout's steps the company turns on: checkout:table,guest (table number when dine-in, the guest's name);
                    // each time the orders' table and guest name are printed.
                    List<String> steps = java.util.Arrays.asList((parts.length > 1 ? parts[1] : "").split(","));
                    server.setCheckoutSteps(steps.contains("table"), steps.contains("guest"));
                    System.out.println("stand-in: checkout steps " + steps);
                    for (StandInStore.Order o : server.getStore().orders()) {
                        System.out.println("order " + o.getId() + ": table " + o.getRequest().get("table_locator") + ", guest name " + o.getRequest().get("guest_name"));
                    }
                    break;
                case "fail":
                    server.fail(parts.length > 1 ? Integer.parseInt(parts[1]) : -1);
                    System.out.println("stand-in: " + (parts.length > 1 ? "the next " + parts[1] + " " : "") + "/kiosk requests answer HTTP 500");
                    break;
                case "recover":
                    server.recover();
                    break;
                case "trace":
                    trace("pairing requests", server.pairingRequests());
                    System.out.println("stand-in: TLS policy fetches " + server.getPolicyFetches());
                    for (StandInStore.Kiosk k : server.getStore().kiosks()) {
                        System.out.println("stand-in: kiosk " + k.getId() + " active=" + k.getActive() + " build=" + k.getLastBuild() + " device=" + k.getDeviceId());
                        trace("heartbeats of kiosk " + k.getId(), server.heartbeats(k.getId()));
                        trace("till statuses of kiosk " + k.getId(), server.tillStatuses(k.getId()));
                        trace("commands of kiosk " + k.getId(), server.commandResults(k.getId()));
                    }
                    trace("analytics batches", server.analyticsBatches());
                    trace("PostHog events", server.postHogEvents());
                    trace("OTLP log records", server.otlpLogRecords());
                    trace("uploaded logs", server.uploadedLogs());
                    trace("realtime events", server.getRealtime().getPublished());
                    trace("orders", server.orders());
                    trace("sale events", server.saleEvents());
                    break;
                default:
                    System.out.println("! unknown server step " + arg + " (approve[:CODE], command:TYPE[:JSON], event:TYPE[:JSON], qr[:SECONDS], guest:PHONE[,BALANCE], code, checkout:table,guest, fail[:N], recover, trace)");
            }
        } catch (RuntimeException e) {
            System.out.println("! stand-in refused " + arg + ": " + e.getMessage());
        }
        pass(Duration.ofMillis(300));
    }

    private static String text(JsonElement element) {
        return element == null ? null : JsonElementKt.getJsonPrimitive(element).getContent();
    }

    private static void trace(String what, List<JsonObject> items) {
        System.out.println("stand-in: " + what + " (" + items.size() + ")");
        for (JsonObject item : items) {
            String line = item.toString();
            System.out.println("    " + (line.length() > 300 ? line.substring(0, 300) + "..." : line));
        }
    }

    private void fiscal(String json) throws Exception {
        Class<? extends Service> type;
        try {
            type = Class.forName("com.calrorel.kiosk.android.till.FiscalService").asSubclass(Service.class);
        } catch (ClassNotFoundException e) {
            System.out.println("! FiscalService is not in the build yet");
            return;
        }
        Service service = Robolectric.buildService(type).create().get();
        IBinder binder = service.onBind(new Intent(RuntimeEnvironment.getApplication(), type));
        Message[] answer = new Message[1];
        Handler replies = new Handler(Looper.getMainLooper(), message -> {
            answer[0] = Message.obtain(message);
            return true;
        });
        Message request = Message.obtain(null, 1, 1, 0);
        Bundle data = new Bundle();
        data.putString("request", json);
        request.setData(data);
        request.replyTo = new Messenger(replies);
        new Messenger(binder).send(request);
        for (int i = 0; i < 300 && answer[0] == null; i++) pass(Duration.ofMillis(100));
        System.out.println("fiscal answer: " + (answer[0] == null ? "(none in 30 s)" : answer[0].getData().getString("answer")));
        service.onDestroy();
    }

    private void show(String step) throws Exception {
        System.out.println("== screen after " + step + (activity == null ? "" : " (" + activity.getClass().getSimpleName() + ")"));
        View root = root();
        if (root == null) {
            System.out.println("  (no activity)");
            return;
        }
        for (View window : windows()) print(window, "  ");
        printLog();
        int width = Math.max(1, root.getWidth()), height = Math.max(1, root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View window : windows()) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) canvas.drawColor(Color.argb(params.dimAmount, 0, 0, 0));
            // Robolectric does not place windows: a dialog or popup goes where its gravity and offsets put it.
            Rect at = new Rect();
            Gravity.apply(params.gravity, window.getWidth(), window.getHeight(), new Rect(0, 0, width, height), params.x, params.y, at);
            canvas.save();
            canvas.translate(at.left, at.top);
            window.draw(canvas);
            canvas.restore();
        }
        File out = new File("target/screens/" + String.format("%02d", shot++) + ".png").getAbsoluteFile();
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("  screenshot: " + out);
    }

    /** The app's log lines written since the last screen (KioskLogCache's hourly files, flushed every 2 s). */
    private void printLog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File root = app.getExternalFilesDir(null) != null ? app.getExternalFilesDir(null) : app.getFilesDir();
        File[] files = new File(root, "logs").listFiles((dir, name) -> name.endsWith(".jsonl"));
        if (files == null) return;
        Arrays.sort(files);
        List<String> lines = new ArrayList<>();
        for (File file : files) lines.addAll(Files.readAllLines(file.toPath(), StandardCharsets.UTF_8));
        for (String line : lines.subList(Math.min(logLines, lines.size()), lines.size())) {
            JsonObject entry = JsonElementKt.getJsonObject(Json.Default.parseToJsonElement(line));
            JsonElement text = entry.containsKey("text") ? entry.get("text") : entry.get("message");
            System.out.println("  log [" + text(entry.get("tag")) + "] " + text(text) + (entry.containsKey("code") ? " code=" + text(entry.get("code")) : ""));
        }
        logLines = lines.size();
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        String mark = view.isClickable() ? " [clickable]" : "";
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + "\"" + ((TextView) view).getText() + "\"" + mark);
        } else if (!mark.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + mark);
        }
        if (view instanceof RootForTest) {
            for (SemanticsNode node : semantics(view, new ArrayList<>())) {
                String texts = String.join(" | ", texts(node.getConfig()));
                boolean clickable = node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick());
                if (!texts.isEmpty() || clickable) {
                    System.out.println(indent + (texts.isEmpty() ? "(compose node)" : "\"" + texts + "\"") + (clickable ? " [clickable]" : "")
                            + (node.getConfig().contains(SemanticsActions.INSTANCE.getSetText()) ? " [field]" : "")
                            + (clickable && node.getConfig().contains(SemanticsProperties.INSTANCE.getDisabled()) ? " [disabled]" : "")
                            + (node.getConfig().contains(SemanticsProperties.INSTANCE.getToggleableState())
                                ? (node.getConfig().get(SemanticsProperties.INSTANCE.getToggleableState()) == androidx.compose.ui.state.ToggleableState.On ? " [on]" : " [off]") : ""));
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent);
        }
    }

    // Compose: the merged semantics tree of each AndroidComposeView under the window, in drawing order, laid out.
    private static List<SemanticsNode> semantics(View view, List<SemanticsNode> out) {
        if (view instanceof RootForTest) {
            // The host draws no frames and a root lays out when drawn: lay it out first, as a frame would.
            ((RootForTest) view).measureAndLayoutForTest();
            List<SemanticsNode> todo = new ArrayList<>(List.of(((RootForTest) view).getSemanticsOwner().getRootSemanticsNode()));
            while (!todo.isEmpty()) {
                SemanticsNode node = todo.remove(0);
                out.add(node);
                todo.addAll(0, node.getChildren());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) semantics(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    private static List<String> texts(SemanticsConfiguration config) {
        List<String> texts = new ArrayList<>();
        if (config.contains(SemanticsProperties.INSTANCE.getContentDescription())) texts.addAll(config.get(SemanticsProperties.INSTANCE.getContentDescription()));
        if (config.contains(SemanticsProperties.INSTANCE.getEditableText())) texts.add(config.get(SemanticsProperties.INSTANCE.getEditableText()).getText());
        for (AnnotatedString text : config.getOrElse(SemanticsProperties.INSTANCE.getText(), Collections::emptyList)) texts.add(text.getText());
        return texts;
    }

    /** The semantics nodes of all windows, the topmost window's first. */
    private List<SemanticsNode> semantics() {
        List<SemanticsNode> nodes = new ArrayList<>();
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) semantics(windows.get(i), nodes);
        return nodes;
    }

    /** Performs the OnClick of the node showing the text, or of its nearest clickable ancestor. */
    private boolean tapCompose(String text) {
        for (SemanticsNode node : semantics()) {
            if (!texts(node.getConfig()).contains(text)) continue;
            for (SemanticsNode at = node; at != null; at = at.getParent()) {
                if (at.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                    if (at.getConfig().contains(SemanticsProperties.INSTANCE.getDisabled())) {
                        System.out.println("! " + text + " is disabled");
                    } else {
                        at.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
                    }
                    return true;
                }
            }
            // A label beside its control (a switch row): the first clickable node after it.
            List<SemanticsNode> siblings = node.getParent() == null ? List.of() : node.getParent().getChildren();
            int at = 0;
            while (at < siblings.size() && siblings.get(at).getId() != node.getId()) at++;
            for (int i = at + 1; i < siblings.size(); i++) {
                if (siblings.get(i).getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                    siblings.get(i).getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
                    return true;
                }
            }
        }
        return false;
    }

    /** Presses on the Compose node showing the text and holds it (default 3 s), e.g. a card's staff hold. */
    private void hold(String arg) {
        int colon = arg.lastIndexOf(':');
        double seconds = 3.5;
        String text = arg;
        if (colon > 0 && arg.substring(colon + 1).matches("[0-9.]+")) {
            seconds = Double.parseDouble(arg.substring(colon + 1));
            text = arg.substring(0, colon);
        }
        List<View> windows = windows();
        for (int w = windows.size() - 1; w >= 0; w--) {
            for (View view : composeViews(windows.get(w), new ArrayList<>())) {
                for (SemanticsNode node : semantics(view, new ArrayList<>())) {
                    if (!texts(node.getConfig()).contains(text)) continue;
                    androidx.compose.ui.geometry.Rect bounds = node.getBoundsInRoot();
                    float x = (bounds.getLeft() + bounds.getRight()) / 2, y = (bounds.getTop() + bounds.getBottom()) / 2;
                    long down = android.os.SystemClock.uptimeMillis();
                    view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
                    pass(Duration.ofMillis((long) (seconds * 1000)));
                    long up = android.os.SystemClock.uptimeMillis();
                    view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, up, android.view.MotionEvent.ACTION_UP, x, y, 0));
                    pass(Duration.ofMillis(300));
                    return;
                }
            }
        }
        System.out.println("! nothing to hold with the text " + text);
    }

    private static List<View> composeViews(View view, List<View> out) {
        if (view instanceof RootForTest) out.add(view);
        else if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) composeViews(((ViewGroup) view).getChildAt(i), out);
        return out;
    }

    /** Inserts the text at the cursor of the focused text field. */
    private boolean typeCompose(String text) {
        for (SemanticsNode node : semantics()) {
            SemanticsConfiguration config = node.getConfig();
            if (Boolean.TRUE.equals(config.getOrElseNullable(SemanticsProperties.INSTANCE.getFocused(), () -> null))
                    && config.contains(SemanticsActions.INSTANCE.getInsertTextAtCursor())) {
                AccessibilityAction<Function1<AnnotatedString, Boolean>> insert = config.get(SemanticsActions.INSTANCE.getInsertTextAtCursor());
                insert.getAction().invoke(new AnnotatedString(text, Collections.emptyList()));
                return true;
            }
        }
        return false;
    }

    /** The activity leaves the foreground (pause, stop) for that many seconds and comes back (restart, start, resume). */
    private void background(double seconds) {
        controller.pause().stop();
        pass(Duration.ofMillis((long) (seconds * 1000)));
        controller.restart().resume();
        pass(Duration.ofMillis(300));
    }
}
