/*
 * Handle to running work that can be cancelled and exposes its stream and dispatcher sink.
 */
package unnamed;

public interface CancelableTask {
    void cancel();

    StreamHandle getStream();

    ByteSink getDispatcher();
}
