/*
 * Connection callback for a ConnectionHolder. On connect it stores the owner, builds a Client,
 * sets the connection to state 1 and posts every queued pending callback to the connection's
 * handler. On error it passes the throwable to the connection's fail.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.concurrent.locks.ReadWriteLock;

/**
 * On success builds the client and hands the queued callbacks to the handler;
 * on failure reports the error.
 */
public final class ConnectionObserver extends Equality {
    public final ConnectionHolder holder;

    public ConnectionObserver(ConnectionHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onConnected(ImmutableLists owner) {
        holder.store = owner;
        holder.client = new Client(
                holder.store,
                holder.connection.gateway,
                holder.connection.retryPolicy,
                Build.VERSION.SDK_INT >= 34 ? SdkClock.create() : CatalogUtilsKt.systemClock()
        );
        ConnectionManager connection = holder.connection;
        ArrayList list = new ArrayList<>();
        ((ReadWriteLock) connection.lock).writeLock().lock();
        try {
            connection.state = 1;
            list.addAll(connection.pending);
            connection.pending.clear();
        } finally {
            ((ReadWriteLock) connection.lock).writeLock().unlock();
        }
        connection.handler.post(new ListenerDispatch(list, connection.state, null));
    }

    @Override
    public void onError(Throwable throwable) {
        holder.connection.fail(throwable);
    }
}
