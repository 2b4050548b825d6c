/*
 * Runs one of twenty-nine small actions through a single c() method. The kind code given at
 * construction picks the action, and each action works on the payload object. Each branch casts
 * the payload to the type it expects, so the caller must pair kind and payload correctly, or the
 * cast throws ClassCastException. Branches run only for their side effects return the shared p59.a
 * value; the rest return a built object, a string or a looked-up value. Kind 0 has an empty case
 * that falls out of the switch to the code after it. The libraries' kinds (2-28 and the default)
 * stand in LibrarySwitchCallable.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.BaseInputConnection;

import java.io.File;
import java.util.HashSet;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SwitchCallable implements Function0 {
    /**
     * Chooses the branch in c(); it is final, so every call on one instance runs the same branch.
     */
    public final int kind;
    /**
     * Argument for the chosen branch, cast inside c() to that branch's type; it is not
     * null-checked here.
     */
    public final Object payload;

    public SwitchCallable(int n, Object object) {
        this.kind = n;
        this.payload = object;
    }

    @Override
    public final Object invoke() {
        // Result for kind 12 only; it starts true and is cleared when g is off or at most one
        // entry qualifies.
        boolean bl = true;
        // Shared value returned by every branch that is run only for its side effects.
        Unit object2 = Unit.INSTANCE;
        Object object3 = this.payload;
        int n = this.kind;
        switch (n) {
            case 1: {
                Context app = ((KioskViewModel) (KioskActions) object3).context;
                app.getClass();
                RemoteLogger logger = RemoteLogger.instance;
                // The line is logged before anything is erased, so the request is recorded even if
                // the wipe fails partway.
                RemoteLogger.logLine("dev", "erasing all local data on owner request");
                File dataDir = new File(app.getApplicationInfo().dataDir);
                // Files whose names pass kc8.p0 with ".xml" are cleared through
                // getSharedPreferences, using the name from dc8.V0 with ".xml". commit() writes
                // synchronously, so the clear is done before the files are deleted. listFiles
                // returns null when the directory cannot be read, and then nothing is cleared.
                File[] prefsFiles = new File(dataDir, "shared_prefs").listFiles();
                if (prefsFiles != null) {
                    for (File prefsFile : prefsFiles) {
                        String name = prefsFile.getName();
                        name.getClass();
                        if (!kc8.p0(name, ".xml", false)) continue;
                        String fileName = prefsFile.getName();
                        fileName.getClass();
                        app.getSharedPreferences(StringsKt.removeSuffix(fileName, ".xml"), 0).edit().clear().commit();
                    }
                }
                // Every top-level entry of the data directory is then passed to ed2.i0, including
                // shared_prefs, except names matching "lib" through x93.v.
                File[] dataFiles = dataDir.listFiles();
                if (dataFiles != null) {
                    for (File dataFile : dataFiles) {
                        if (Intrinsics.areEqual(dataFile.getName(), "lib")) continue;
                        ed2.i0(dataFile);
                    }
                }
                // getLaunchIntentForPackage returns null when the package has no launcher
                // activity; then no restart is scheduled and the process is only killed.
                Intent launchIntent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
                Intent restartIntent = null;
                if (launchIntent != null) {
                    restartIntent = launchIntent.addFlags(268468224);
                }
                if (restartIntent != null) {
                    // Relaunch the app shortly after the process is killed.
                    PendingIntent pendingIntent = PendingIntent.getActivity(app, 0, restartIntent, 335544320);
                    // The alarm is registered for 800 ms after the current wall-clock time, before
                    // killProcess below, so it is already pending when the process ends.
                    app.getSystemService(AlarmManager.class).set(1, System.currentTimeMillis() + 800L, pendingIntent);
                }
                android.os.Process.killProcess(android.os.Process.myPid());
                return object2;
            }
            case 0: 
                break;
            default:
                throw new IllegalStateException("unknown kind");
        }
        // Reached only by kind 0, whose empty case falls out of the switch.
        KioskDemoViewModel model = (KioskDemoViewModel) object3;
        return new CatalogPresenter(model, model.scope);
    }
}
