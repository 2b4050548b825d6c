/*
 * Receives MediaCodec frame-rendered callbacks and forwards each frame's presentation time to
 * renderTarget, either by posting it to that target's Handler or by calling renderTarget.a
 * directly.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

public final class FrameRenderCallback implements MediaCodec.OnFrameRenderedListener {
    public final int kind;
    public final jc5 renderTarget;

    public FrameRenderCallback(sb5 codecAdapter, jc5 renderTarget, int kind) {
        this.kind = kind;
        this.renderTarget = renderTarget;
    }

    @Override
    public final void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
        int kind = this.kind;
        jc5 renderTarget = this.renderTarget;
        // Both branches contain the same code, so the value of kind does not change the behaviour.
        switch (kind) {
            case 0:
                {
                    Handler handler = renderTarget.X;
                    // Before API 30 the timestamp is split into two ints and posted to the handler
                    if (Build.VERSION.SDK_INT < 30) {
                        // arg1 carries the high 32 bits and arg2 the low 32 bits; for example,
                        // 0x100000005 becomes 1 and 5. Posting at the front of the queue puts this
                        // message ahead of messages already waiting.
                        handler.sendMessageAtFrontOfQueue(Message.obtain(handler, 0, (int) (presentationTimeUs >> 32), (int) presentationTimeUs));
                    } else {
                        // On API 30 and later, the timestamp goes straight to renderTarget.a on
                        // the thread that delivers this callback.
                        renderTarget.a(presentationTimeUs);
                    }
                    return;
                }
            default:
                {
                    Handler handler = renderTarget.X;
                    if (Build.VERSION.SDK_INT < 30) {
                        handler.sendMessageAtFrontOfQueue(Message.obtain(handler, 0, (int) (presentationTimeUs >> 32), (int) presentationTimeUs));
                    } else {
                        renderTarget.a(presentationTimeUs);
                    }
                    return;
                }
        }
    }
}
