/*
 * Stand-in for the PIOT SDK's ru.obvonex.os.tspiot.driver.api.PiotManager (client of the marking
 * code checking service, vendor SDK, not served). It keeps, per register (KKT serial), the cashier,
 * whether a PIOT shift is open, the receipts with their marking codes, the marking data, the ISM
 * notices and the last driver error. openShift answers through a future completed on its own
 * thread: it fails while unbound or before a cashier is set. Setting: system property
 * standin.piot.missing=true makes bind() fail as on a tablet without the service.
 */
package ru.obvonex.os.tspiot.driver.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import ru.obvonex.os.concurrent.FluentFuture;
import ru.obvonex.os.remoteapi.BoundException;
import ru.obvonex.os.tspiot.driver.api.model.CashierInfo;
import ru.obvonex.os.tspiot.driver.api.model.ErrorInfo;
import ru.obvonex.os.tspiot.driver.api.model.IsmNoticeInfo;
import ru.obvonex.os.tspiot.driver.api.model.KktInfo;
import ru.obvonex.os.tspiot.driver.api.model.ReceiptImcData;
import ru.obvonex.os.tspiot.driver.api.model.ReceiptInfo;

public class PiotManager {
    /** What the service knows about one register. */
    static final class Kkt {
        CashierInfo cashier;
        boolean shiftOpen;
        final List<ReceiptInfo> receipts = new ArrayList<>();
        final List<JSONObject> imcData = new ArrayList<>();
        final List<IsmNoticeInfo> notices = new ArrayList<>();
        ErrorInfo lastError;
    }

    private final Map<String, Kkt> kkts = new HashMap<>();
    private volatile boolean bound;

    public PiotManager(Context context) {
        if (context == null) throw new IllegalArgumentException("context");
    }

    public void bind() throws BoundException {
        if (Boolean.getBoolean("standin.piot.missing")) throw new BoundException("PIOT service is not installed");
        bound = true;
    }

    private synchronized Kkt kkt(KktInfo info) {
        Kkt kkt = kkts.get(info.kktSerial);
        if (kkt == null) {
            kkt = new Kkt();
            kkts.put(info.kktSerial, kkt);
        }
        return kkt;
    }

    public void setCashierInfo(CashierInfo cashier, KktInfo info) {
        kkt(info).cashier = cashier;
    }

    public void setReceiptInfo(ReceiptInfo receipt, KktInfo info) {
        Kkt kkt = kkt(info);
        if (!kkt.shiftOpen) throw new IllegalStateException("PIOT shift is not open for " + info.kktSerial);
        for (ReceiptImcData code : receipt.imcData) {
            if (code.ki == null || code.ki.isEmpty()) throw new IllegalArgumentException("empty marking code in receipt " + receipt.id);
        }
        kkt.receipts.add(receipt);
    }

    public void setImcData(JSONObject imcData, boolean online, KktInfo info) {
        kkt(info).imcData.add(imcData);
    }

    public void setIsmNotice(IsmNoticeInfo notice, KktInfo info) {
        kkt(info).notices.add(notice);
    }

    public void setError(ErrorInfo error, KktInfo info) {
        kkt(info).lastError = error;
    }

    public FluentFuture<Void> openShift(KktInfo info) {
        FluentFuture<Void> future = new FluentFuture<>();
        Kkt kkt = kkt(info);
        new Thread(() -> {
            if (!bound) {
                future.fail(new IllegalStateException("PIOT service is not bound"));
            } else if (kkt.cashier == null) {
                future.fail(new IllegalStateException("no cashier for " + info.kktSerial));
            } else {
                kkt.shiftOpen = true;
                future.complete(null);
            }
        }, "piot").start();
        return future;
    }
}
