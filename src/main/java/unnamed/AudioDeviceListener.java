/*
 * Reacts to audio device changes by calling c() on the receiver. On removal it first clears the
 * receiver's field i when that device is among the removed ones, so c() runs only after the stale
 * reference is gone.
 */
package unnamed;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;

import java.util.Objects;

public final class AudioDeviceListener extends AudioDeviceCallback {
    public final rr receiver;

    public AudioDeviceListener(rr receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void onAudioDevicesAdded(AudioDeviceInfo[] audioDeviceInfos) {
        rr owner = this.receiver;
        owner.c();
    }

    @Override
    public final void onAudioDevicesRemoved(AudioDeviceInfo[] audioDeviceInfos) {
        rr owner = this.receiver;
        AudioDeviceInfo routedDevice = owner.i;
        // Only the static field read is needed; its value is unused.
        String ignored = u89.a;
        for (AudioDeviceInfo removedDevice : audioDeviceInfos) {
            // A null i matches no non-null entry, so nothing is cleared when no device was stored.
            if (Objects.equals(removedDevice, routedDevice)) {
                owner.i = null;
                break;
            }
        }
        owner.c();
    }
}
