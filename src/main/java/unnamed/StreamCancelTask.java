/*
 * Task for one stream id on a connection, with its behavior chosen by kind. Kind 1 only forgets
 * the stream's pending push request. Every other kind first sends a reset with ErrorCode.CANCEL
 * through the connection writer, then forgets the request. Removal from currentPushRequests always
 * happens while holding the connection's monitor.
 */
package unnamed;

import java.io.IOException;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StreamCancelTask implements Function0 {
    public final int kind;
    public final Connection connection;
    public final int streamId;

    /**
     * This constructor always selects kind 2, the reset-and-remove path.
     */
    public StreamCancelTask(Connection okHttpConnectionVar, int id, List list, boolean z) {
        this.kind = 2;
        this.connection = okHttpConnectionVar;
        this.streamId = id;
    }

    @Override
    public final Object invoke() {
        int num1 = this.kind;

        switch (num1) {
            case 0: {
                Connection connection = this.connection;
                ConnectionFlusher connectionFlusher = connection.pushObserver;
                // The result is discarded, but the call still fails with a NullPointerException
                // when pushObserver is null.
                connectionFlusher.getClass();
                try {
                    // lets the IOException handler below compile
                    if (false) {
                        throw (IOException) null;
                    }
                    connection.writer.rstStream(this.streamId, ErrorCode.CANCEL);
                    // If rstStream throws IOException, the exception is swallowed and this removal
                    // is skipped, because both steps sit in the same try.
                    synchronized (connection) {
                        connection.currentPushRequests.remove(this.streamId);
                    }
                } catch (IOException e) {
                }
                return Unit.INSTANCE;
            }
            case 1:
                Connection connection2 = this.connection;
                ConnectionFlusher connectionFlusher2 = connection2.pushObserver;
                connectionFlusher2.getClass();

                int id = this.streamId;
                synchronized (connection2) {
                    connection2.currentPushRequests.remove(id);
                }
                return Unit.INSTANCE;

            default:
                Connection connection1 = this.connection;
                ConnectionFlusher connectionFlusher1 = connection1.pushObserver;
                connectionFlusher1.getClass();
                try {
                    // lets the IOException handler below compile
                    if (false) {
                        throw (IOException) null;
                    }
                    connection1.writer.rstStream(this.streamId, ErrorCode.CANCEL);
                    synchronized (connection1) {
                        connection1.currentPushRequests.remove(this.streamId);
                    }
                } catch (IOException e) {
                }
                return Unit.INSTANCE;
        }
    }

    public StreamCancelTask(Connection connection,
                             int streamId,
                             Object label,
                             int kind) {
        // kind selects the branch in call: 1 for removal only, anything else for reset then
        // removal.
        this.kind = kind;
        this.connection = connection;
        this.streamId = streamId;
    }
}
