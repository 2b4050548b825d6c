package unnamed;

import android.util.Size;

import androidx.camera.camera2.internal.compat.quirk.RepeatingStreamConstraintForVideoRecordingQuirk;

public final class VideoRecordingQuirks {

    /**
     * Looked up once, in the constructor, and kept for the life of this object.
     */
    public final RepeatingStreamConstraintForVideoRecordingQuirk repeatingStreamQuirk;
    public static final Size LowResolutionSize = new Size(320, 240);
    public static final QuirkFlag DisabledFlag = new QuirkFlag(false);

    public VideoRecordingQuirks() {
        this.repeatingStreamQuirk = (RepeatingStreamConstraintForVideoRecordingQuirk) QuirkLookup.instance.lookup(RepeatingStreamConstraintForVideoRecordingQuirk.class);
    }
}
