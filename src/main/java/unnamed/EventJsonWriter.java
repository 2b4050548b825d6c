/*
 * Writes a PostHogEvent to an OutputStream as a Kotlin Function2, using the JsonHolder supplied by
 * the shared EventHolder. Mode 0 passes the type from EventTypeReference; any other mode passes
 * the type from AlternateEventTypeReference. Apart from that type, both paths are identical. Any
 * Throwable, checked or not, leaves invoke unchanged through rethrow.
 */
package unnamed;

import com.posthog.PostHogEvent;

import java.io.BufferedWriter;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EventJsonWriter implements Function2 {
    public final int mode;
    public final EventHolder holder;

    public EventJsonWriter(EventHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        try {
            switch (this.mode) {
                case 0:
                    Unit unit = Unit.INSTANCE;
                    EventHolder eventHolder = this.holder;
                    PostHogEvent event = (PostHogEvent) obj;
                    OutputStream outputStream = (OutputStream) obj2;
                    // These getClass calls throw NullPointerException when either argument is
                    // null, before any writer is created.
                    event.getClass();
                    outputStream.getClass();
                    JsonHolder json = eventHolder.b();
                    Charset charset = ResponseCodec.charset;
                    OutputStreamWriter writer = new OutputStreamWriter(outputStream, charset);
                    // The 8192-char buffer holds output until it is flushed, so the flush after
                    // the write is needed for the bytes to reach the stream. The stream itself is
                    // left open for the caller.
                    BufferedWriter writer2 = new BufferedWriter(writer, 8192);
                    json.gson.h(event, new EventTypeReference().type, writer2);
                    writer2.flush();
                    return unit;
                default:
                    Unit unit2 = Unit.INSTANCE;
                    EventHolder eventHolder2 = this.holder;
                    PostHogEvent event2 = (PostHogEvent) obj;
                    OutputStream outputStream2 = (OutputStream) obj2;
                    event2.getClass();
                    outputStream2.getClass();
                    JsonHolder json2 = eventHolder2.b();
                    Charset charset2 = ResponseCodec.charset;
                    OutputStreamWriter writer3 = new OutputStreamWriter(outputStream2, charset2);
                    BufferedWriter writer4 = new BufferedWriter(writer3, 8192);
                    json2.gson.h(event2, new AlternateEventTypeReference().type, writer4);
                    writer4.flush();
                    return unit2;
            }
        } catch (Throwable thrown) {
            // rethrow never returns; its RuntimeException return type only lets this line be
            // written as a throw that the compiler accepts.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
