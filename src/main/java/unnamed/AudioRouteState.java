/*
 * Holds the mutable state of one audio route bound to a fixed source: its policy, chosen
 * AudioDeviceInfo, active and connected flags, and priority, route and device ids. One constructor
 * copies every field from another instance, and the other starts from a source with defaults.
 */
package unnamed;

import android.media.AudioDeviceInfo;

public final class AudioRouteState {
    public final pk2 source;
    public mr policy;
    public AudioDeviceInfo selectedDevice;
    public boolean active;
    public int priority;
    public int routeId;
    public boolean connected;
    public int deviceId;

    /**
     * Copies each field by assignment, so the new state shares the same source, policy and device
     * references as the original.
     */
    public AudioRouteState(final AudioRouteState audioRouteState) {
        this.source = audioRouteState.source;
        this.policy = audioRouteState.policy;
        this.selectedDevice = audioRouteState.selectedDevice;
        this.active = audioRouteState.active;
        this.priority = audioRouteState.priority;
        this.routeId = audioRouteState.routeId;
        this.connected = audioRouteState.connected;
        this.deviceId = audioRouteState.deviceId;
    }

    /**
     * Starts with policy mr.b, priority 0, and -1 in routeId and deviceId; active and connected
     * start false and selectedDevice null.
     */
    public AudioRouteState(final pk2 source) {
        this.source = source;
        this.policy = mr.b;
        this.priority = 0;
        this.routeId = -1;
        this.deviceId = -1;
    }
}
