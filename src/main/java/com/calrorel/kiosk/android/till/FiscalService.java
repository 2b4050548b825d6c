package com.calrorel.kiosk.android.till;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;

import java.util.Set;

import ru.obvonex.drivers10.fptr.Fptr;
import ru.talrevo.fr_drv_ng.android_util.StaticContext;
import ru.talrevo.fr_drv_ng.classic_interface.classic_interface;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import unnamed.AtolDriver;
import unnamed.TcpConfig;
import unnamed.ShtrihFrDriver;
import unnamed.ShtrihRegistry;
import unnamed.UriConfig;
import unnamed.UsbCdcConfig;
import unnamed.PrinterConfig;
import unnamed.PrinterCommands;
import unnamed.DriverLog;
import unnamed.MessageDispatcher;
import unnamed.FiscalDevice;

/**
 * Сервис фискального регистратора: обрабатывает сообщения на отдельном потоке "fiscal",
 * принимает клиентов через Messenger и держит открытым один драйвер (Штрих или АТОЛ).
 */
public final class FiscalService extends Service {
    public HandlerThread thread;
    public Messenger fiscalMessenger;
    public FiscalDevice driver;
    public String driverKey = "";

    public final FiscalDevice openDriver(String driverType, String address) {
        String key = driverType + "|" + address;
        FiscalDevice d = driver;
        if (d != null) {
            if (!Intrinsics.areEqual(driverKey, key)) {
                d = null;
            }
            if (d != null) {
                return d;
            }
        }
        FiscalDevice previous = driver;
        ShtrihFrDriver shtrihDriver;
        if (previous instanceof ShtrihFrDriver) {
            shtrihDriver = (ShtrihFrDriver) previous;
        } else {
            shtrihDriver = null;
        }
        if (shtrihDriver != null) {
            shtrihDriver.disconnect();
        }
        driver = null;
        driverKey = "";
        FiscalDevice newDriver;
        if (Intrinsics.areEqual(driverType, "shtrih")) {
            Set entries = ShtrihRegistry.entries;
            Context applicationContext = getApplicationContext();
            applicationContext.getClass();
            DriverLog log = new DriverLog();
            address.getClass();
            try {
                StaticContext.setContext(applicationContext.getApplicationContext());
                classic_interface classicInterface = new classic_interface();
                Context driverContext = applicationContext.getApplicationContext();
                driverContext.getClass();
                // Транспорт выбирается по схеме адреса
                PrinterConfig transport = StringsKt.startsWith(address, "cdcacm://", false) ? new UsbCdcConfig(driverContext, address, log)
                        : StringsKt.startsWith(address, "tcp://", false) ? new TcpConfig(driverContext, address, log) : new UriConfig(address, 10, false);
                PrinterCommands commands = new PrinterCommands(classicInterface, address, transport);
                newDriver = new ShtrihFrDriver(commands, log);
            } catch (Throwable e) {
                String message = e.getMessage();
                log.log("fr_drv_ng \u043d\u0435 \u0437\u0430\u0433\u0440\u0443\u0437\u0438\u043b\u0441\u044f: "
                        .concat(message == null ? e.getClass().getSimpleName() : message));
                newDriver = null;
            }
        } else {
            Context applicationContext = getApplicationContext();
            applicationContext.getClass();
            address.getClass();
            try {
                Fptr fptr = new Fptr(applicationContext);
                newDriver = new AtolDriver(fptr, address);
            } catch (Throwable e) {
                newDriver = null;
            }
        }
        if (newDriver == null) {
            return null;
        }
        driver = newDriver;
        driverKey = key;
        return newDriver;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        Messenger messenger = fiscalMessenger;
        if (messenger == null) {
            Intrinsics.throwUninitializedPropertyAccessException("messenger");
            throw null;
        }
        IBinder binder = messenger.getBinder();
        binder.getClass();
        return binder;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        HandlerThread handlerThread = new HandlerThread("fiscal");
        handlerThread.start();
        thread = handlerThread;
        HandlerThread startedThread = thread;
        if (startedThread == null) {
            Intrinsics.throwUninitializedPropertyAccessException("thread");
            throw null;
        }
        Looper looper = startedThread.getLooper();
        MessageDispatcher dispatcher = new MessageDispatcher(1, this);
        Handler handler = new Handler(looper, dispatcher);
        fiscalMessenger = new Messenger(handler);
    }

    @Override
    public final void onDestroy() {
        FiscalDevice current = driver;
        ShtrihFrDriver shtrihDriver;
        if (current instanceof ShtrihFrDriver) {
            shtrihDriver = (ShtrihFrDriver) current;
        } else {
            shtrihDriver = null;
        }
        if (shtrihDriver != null) {
            shtrihDriver.disconnect();
        }
        driver = null;
        HandlerThread handlerThread = thread;
        if (handlerThread == null) {
            Intrinsics.throwUninitializedPropertyAccessException("thread");
            throw null;
        }
        handlerThread.quitSafely();
        super.onDestroy();
    }
}
