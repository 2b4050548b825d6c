/*
 * Implements the sb9 callback c with an empty body, so every call to it is ignored.
 */
package unnamed;

import android.media.MediaFormat;

public final class FrameRenderedListener implements sb9 {

    @Override
    public final void c(final long presentationTimeUs, final long nanoTime,
                        final pk2 codec, final MediaFormat format) {
    }
}
