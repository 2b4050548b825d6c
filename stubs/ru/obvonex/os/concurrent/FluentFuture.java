/*
 * Stand-in for the PIOT SDK's ru.obvonex.os.concurrent.FluentFuture (vendor SDK, not served): a
 * result that completes later; listeners run once it is complete, get() waits for it.
 */
package ru.obvonex.os.concurrent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class FluentFuture<V> {
    private final List<Runnable> listeners = new ArrayList<>();
    private boolean done;
    private V value;
    private Throwable failure;

    public void complete(V result) {
        finish(result, null);
    }

    public void fail(Throwable cause) {
        finish(null, cause);
    }

    private void finish(V result, Throwable cause) {
        List<Runnable> ready;
        synchronized (this) {
            if (done) return;
            done = true;
            value = result;
            failure = cause;
            notifyAll();
            ready = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : ready) listener.run();
    }

    public void addListener(Runnable listener) {
        synchronized (this) {
            if (!done) {
                listeners.add(listener);
                return;
            }
        }
        listener.run();
    }

    public synchronized V get() throws InterruptedException, ExecutionException {
        while (!done) wait();
        if (failure != null) throw new ExecutionException(failure);
        return value;
    }
}
