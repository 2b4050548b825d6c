/*
 * Decodes one compressed image from an input buffer's backing array into a bitmap on an output
 * buffer, capping the decoded size by a limit derived from the display size. The base class
 * receives one-element input and output buffer arrays, and the two create methods supply the
 * buffer objects. decode reads the remaining bytes, picks the size limit, calls the native
 * decoder, copies the input timestamp, and returns null on success or a ContentException on
 * failure.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class BitmapImageDecoder extends BaseImageDecoder {
    public final Context context;
    public final int maxSize;

    public BitmapImageDecoder(Context context) {
        super(new DecoderInputBuffer[1], new BitmapBuffer[1]);
        this.context = context;
        // Fixed at -1, so decode always computes the limit from the display or uses the fallback.
        this.maxSize = -1;
    }

    @Override
    public final ChildTimeline createOutputBuffer() {
        return new BitmapBuffer(this);
    }

    @Override
    public final DecoderInputBuffer createInputBuffer() {
        return new DecoderInputBuffer(1);
    }

    @Override
    public final DecodeError decode(DecoderInputBuffer input, ChildTimeline baseOutput, boolean reset) {
        BitmapBuffer output = (BitmapBuffer) baseOutput;
        ByteBuffer buffer = input.V;
        buffer.getClass();

        // The native call gets buffer.array() and remaining() with no offset, so the bytes must
        // sit in a heap array that starts at index 0.
        MiscUtils2.checkAssertNoMessage(buffer.hasArray());
        MiscUtils2.checkAssert(buffer.arrayOffset() == 0);

        try {
            int maxSize = this.maxSize;
            if (maxSize == -1) {
                if (context != null) {
                    Point point = DisplayUtils.getDisplaySize(context);
                    int width = point.x;
                    int height = point.y;
                    ScaleSpec scale = input.T;
                    if (scale != null) {
                        if (scale.scaleX != -1) {
                            width *= scale.scaleX;
                        }
                        if (scale.scaleY != -1) {
                            height *= scale.scaleY;
                        }
                    }
                    // Doubled longer side minus one. Example: a 1080x2400 display with no scale
                    // gives max(1080, 2400) * 2 - 1 = 4799.
                    maxSize = Math.max(width, height) * 2 - 1;
                } else {
                    // Fixed limit used when there is no context to measure the display.
                    maxSize = 4096;
                }
            }
            output.bitmap = NativeDecoder.decodeByteArray(buffer.array(), buffer.remaining(), maxSize);
        } catch (MalformedDataException e) {
            return new ContentException("Could not decode image data with BitmapFactory.", e);
        } catch (IOException e) {
            return new ContentException(e);
        }
        // Reached only on success, so a failed decode leaves the output timestamp unchanged.
        output.timestamp = input.X;
        return null;
    }

    @Override
    public final DecodeError createUnexpectedError(Throwable error) {
        return new ContentException("Unexpected decode error", error);
    }
}
