/*
 * On the frame it is posted for, schedules an InstallTask on the main looper after a randomized
 * delay.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;

public final class ProfileInstallDelayCallback implements Choreographer.FrameCallback {
    public final Context context;

    /**
     * Only the context is kept; the initializer argument is not stored.
     */
    public ProfileInstallDelayCallback(ProfileInstallerInitializer profileInstallerInitializer, Context context) {
        this.context = context;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        Handler handler = Handler.createAsync(Looper.getMainLooper());
        // Math.max(1000, 1) is 1000, so the random part is 0–999.
        int delay = new Random().nextInt(Math.max(1000, 1));
        // The total delay is therefore 5000–5999 ms.
        handler.postDelayed(new InstallTask(this.context, 3), delay + 5000);
    }
}
