package ru.talrevo.fr_drv_ng.classic_interface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import java.io.File;
import java.util.Collections;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import com.calrorel.kiosk.android.till.FiscalService;

import unnamed.*;

/**
 * Non-fiscal print on the register: KioskPrinterManager prints a ticket as a picture on the
 * local register through the fiscal service (in this package to read the Shtrih stand-in's tape).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RegisterPrintTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());

    @After
    public void stop() {
        CoroutineScopeKt.cancel(scope, null);
    }

    /** The printer as KioskViewModel links it to its till, which setup put on the local register. */
    private KioskPrinterManager printer(ConnectionManager connections, PreferenceStore store) {
        new TransportController(store).leaveDiscovery(TransportMode.LOCAL_USB);
        File files = app.getFilesDir();
        KioskDevice till = new KioskDevice(store, connections, new JsonLogStore(new File(files, "journal")), scope,
                () -> 0L, new JsonLogStore(new File(files, "commands")), () -> 0L);
        KioskPrinterManager printer = new KioskPrinterManager();
        printer.store = store;
        printer.registerLink = new ViewModelCallback(11, till);
        return printer;
    }

    private ConnectionManager connections(PreferenceStore store) {
        FiscalService service = Robolectric.buildService(FiscalService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, FiscalService.class),
                new ComponentName(app, FiscalService.class), service.onBind(new Intent()));
        return new ConnectionManager(app, store, scope, line -> Unit.INSTANCE);
    }

    /** Prints a ticket on its own thread while the main looper delivers the service connection. */
    private void print(KioskPrinterManager printer) throws Exception {
        FutureTask<Object> task = new FutureTask<>(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) ->
                printer.printPhoto(null, "Талон 42", null, "", Collections.singletonList(new TextNode(false, "Капучино 1 x 250.00")), c)));
        new Thread(task).start();
        long end = System.currentTimeMillis() + 10000;
        while (!task.isDone() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("the print did not end in 10 s", task.isDone());
        task.get();
    }

    @Test
    public void aTicketIsPrintedOnTheRegister() throws Exception {
        PreferenceStore store = new PreferenceStore(app, 0);
        ConnectionManager connections = connections(store);
        connections.getUsbConnectionState().setValue(connections.createShtrihDriver("serial:///dev/ttyACM42"));
        print(printer(connections, store));
        classic_interface.Register register = classic_interface.REGISTERS.entrySet().stream().filter(e -> e.getKey().contains("ttyACM42")).findFirst().get().getValue();
        assertTrue(String.join("\n", register.tape), register.tape.stream().anyMatch(line -> line.startsWith("[графика ")));
    }

    @Test
    public void withoutTheRegisterThePrintFails() throws Exception {
        PreferenceStore store = new PreferenceStore(app, 0);
        try {
            print(printer(connections(store), store));
            throw new AssertionError("printed without a register");
        } catch (ExecutionException e) {
            assertEquals("Фискальный регистратор не напечатал чек: Касса не найдена", e.getCause().getMessage());
        }
    }
}
