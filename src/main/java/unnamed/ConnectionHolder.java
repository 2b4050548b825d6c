/*
 * Builds the kiosk pairing manager from the server API, credential store, scope and device id,
 * then exposes the manager's state flow and narrow views of its stored credentials. Each read goes
 * to the manager's repository at call time, so it reflects the current credentials. Unauthorized
 * responses and errors are forwarded to the manager.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.datetime.Clock;

public final class ConnectionHolder {
    public final KioskPairingManager manager;
    public final StateFlow<DeviceCommand> pairing;

    public ConnectionHolder(ServerApi serverApi, CredentialStore credentialStore, CoroutineScope scope, String deviceId) {
        // Time is read through a function reference to the system clock. One PairingTokenSource
        // instance serves as both the attempt and the session token source.
        Function0 clock = Clock.System.INSTANCE::now;
        PairingTokenSource attemptTokens = PairingTokenSource.INSTANCE;
        PairingTokenSource sessionTokens = PairingTokenSource.INSTANCE;
        // Calling getClass() forces a NullPointerException when credentialStore is null, before
        // the manager is built.
        credentialStore.getClass();
        this.manager = new KioskPairingManager(serverApi, credentialStore, scope, deviceId, clock, attemptTokens, sessionTokens);
        this.pairing = this.manager.state;
    }

    // null once the snapshot has been cleared
    public final String getSessionToken() {
        // The credentials are read once into a local, so both checks and the returned token come
        // from the same object. A token is returned only while a paired time is recorded and no
        // unpair is pending.
        PairingCredentials state = this.manager.repository.credentials;
        String token = state.token;
        if (state.pairedAt != null && !state.unpairRequested) {
            return token;
        }
        return null;
    }

    public final String getPairedAt() {
        PairingCredentials state = this.manager.repository.credentials;
        String pairedAt = state.pairedAt;
        // pairedAt is hidden while an unpair is pending; otherwise it is returned as stored,
        // including null.
        if (!state.unpairRequested) {
            return pairedAt;
        }
        return null;
    }

    // The ApiClient's 401 handler: a refused stored credential means the server no longer knows this kiosk.
    public final void handleUnauthorized(String token) {
        this.manager.onUnauthorized(token);
    }

    public final void reportError(Throwable error) {
        // Any error reported here becomes an IDLE state carrying a message derived from the
        // throwable.
        this.manager.emitState(PairingState.IDLE, ErrorText.messageOf(error));
    }
}
