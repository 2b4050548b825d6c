/*
 * Relays ConnectivityManager network events into a shared NetworkMonitor. Each handler locks
 * owner.lock and acts only while this callback is the monitor's active one, so events from a
 * replaced callback are dropped. The monitor's active network, availability flag and capability
 * map are updated together under that lock. Only onAvailable notifies listeners.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkAvailabilityCallback extends ConnectivityManager.NetworkCallback {
    public final NetworkMonitor owner;

    public NetworkAvailabilityCallback(final NetworkMonitor owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onAvailable(final Network network) {
        final NetworkMonitor owner = this.owner;
        final Iterable listeners;
        synchronized (owner.lock) {
            if (owner.activeCallback != this) {
                return;
            }
            // A different network, including a first one after none, starts with an empty
            // capability map until onCapabilitiesChanged fills it. The same network keeps its
            // known capabilities.
            if (!Intrinsics.areEqual(owner.activeNetwork, network)) {
                owner.activeNetwork = network;
                owner.state = MapsKt.emptyMap();
            }
            owner.available = Boolean.TRUE;
            // toList copies the listener collection while locked, so the loop below sees a stable
            // snapshot even if listeners are added or removed during notification.
            listeners = CollectionsKt.toList(owner.listeners);
        }
        // listeners run outside the lock
        for (final Object listener : listeners) {
            ((Function0) listener).invoke();
        }
    }

    @Override
    public final void onCapabilitiesChanged(final Network network, final NetworkCapabilities networkCapabilities) {
        final NetworkMonitor owner = this.owner;
        synchronized (owner.lock) {
            if (owner.activeCallback == this) {
                // Capability updates for any network other than the tracked one are ignored, and
                // so is availability for it.
                if (network.equals(owner.activeNetwork)) {
                    owner.available = Boolean.TRUE;
                    owner.state = NetworkMonitor.capabilitiesOf(networkCapabilities);
                }
                return;
            }
        }
    }

    @Override
    public final void onLost(final Network network) {
        final NetworkMonitor owner = this.owner;
        synchronized (owner.lock) {
            if (owner.activeCallback == this) {
                // Only losing the tracked network clears it. Losing some other network leaves the
                // state untouched.
                if (network.equals(owner.activeNetwork)) {
                    owner.activeNetwork = null;
                    owner.available = Boolean.FALSE;
                    owner.state = MapsKt.emptyMap();
                }
                return;
            }
        }
    }
}
