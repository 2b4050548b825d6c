/*
 * Wraps an Android KeyEvent so that equality, hashing and printing all follow the wrapped event,
 * which lets two holders of equal events stand in for each other as values.
 */
package unnamed;

import android.view.KeyEvent;
import kotlin.jvm.internal.Intrinsics;

public final class KeyEventHolder {
    public final KeyEvent nativeKeyEvent;

    public KeyEventHolder(KeyEvent keyEvent) {
        this.nativeKeyEvent = keyEvent;
    }

    @Override
    public final boolean equals(Object obj) {
        // A null obj or another type fails the instanceof test; otherwise the wrapped events
        // decide.
        if (!(obj instanceof KeyEventHolder) || !Intrinsics.areEqual(this.nativeKeyEvent, ((KeyEventHolder) obj).nativeKeyEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.nativeKeyEvent.hashCode();
    }

    @Override
    public final String toString() {
        return "KeyEvent(nativeKeyEvent=" + this.nativeKeyEvent + ")";
    }
}
