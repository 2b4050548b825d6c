/*
 * Follows a single Android network and turns its current capabilities and link properties into
 * NetworkSnapshot values for listener. onAvailable picks the network to track and clears stale
 * data. Capability and link updates for that same network are stored and then trigger
 * emitSnapshot, which sends a snapshot only once all three parts are known. onLost for the tracked
 * network clears everything and sends null. Callbacks about any other network are ignored.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

import java.net.InetAddress;
import java.util.ArrayList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final Function1 listener;
    public Network network;
    public NetworkCapabilities capabilities;
    public LinkProperties linkProperties;

    public NetworkStateCallback(Function1 listener) {
        super();
        this.listener = listener;
    }

    /**
     * Emits nothing until network, capabilities and link properties are all set. After
     * onAvailable, the first snapshot therefore waits for both a capability update and a link
     * update.
     */
    public final void emitSnapshot() {
        Network network = this.network;
        if (network != null) {
            NetworkCapabilities networkCapabilities = this.capabilities;
            if (networkCapabilities != null) {
                LinkProperties linkProperties = this.linkProperties;
                if (linkProperties != null) {
                    ArrayList<String> dnsServers = new ArrayList<>();
                    // Addresses whose getHostAddress returns null are left out of the list.
                    for (InetAddress address : linkProperties.getDnsServers()) {
                        String hostAddress = address.getHostAddress();
                        if (hostAddress != null) {
                            dnsServers.add(hostAddress);
                        }
                    }
                    // Capability 16 is NET_CAPABILITY_VALIDATED; transports 1, 3, 0 and 4 are
                    // WIFI, ETHERNET, CELLULAR and VPN, passed in that order.
                    NetworkSnapshot snapshot = new NetworkSnapshot(
                            network.getNetworkHandle(),
                            networkCapabilities.hasCapability(16),
                            networkCapabilities.hasTransport(1),
                            networkCapabilities.hasTransport(3),
                            networkCapabilities.hasTransport(0),
                            networkCapabilities.hasTransport(4),
                            linkProperties.isPrivateDnsActive(),
                            dnsServers,
                            linkProperties.getInterfaceName()
                    );
                    this.listener.invoke(snapshot);
                    return;
                }
            }
        }
    }

    @Override
    public void onAvailable(Network network) {
        this.network = network;
        // Clearing here keeps data from the previously tracked network from being mixed into
        // snapshots of the new one.
        this.capabilities = null;
        this.linkProperties = null;
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
        // Updates about any network other than the one from the last onAvailable are dropped.
        if (Intrinsics.areEqual(this.network, network)) {
            this.capabilities = capabilities;
            emitSnapshot();
        }
    }

    @Override
    public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
        if (Intrinsics.areEqual(this.network, network)) {
            this.linkProperties = linkProperties;
            emitSnapshot();
        }
    }

    @Override
    public void onLost(Network network) {
        if (Intrinsics.areEqual(this.network, network)) {
            this.network = null;
            this.capabilities = null;
            this.linkProperties = null;
            // null tells the listener that no network is tracked any more.
            this.listener.invoke(null);
        }
    }
}
