package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.datetime.Clock;

public final class ConnectionHolder {
    public final KioskPairingManager manager;
    public final StateFlow<DeviceCommand> pairing;

    public ConnectionHolder(ServerApi suCodeApi, CredentialStore kioskSettingsStore, CoroutineScope scope, String str) {
        Function0 factory = Clock.System.INSTANCE::now;
        PairingTokenSource backoffPolicy = PairingTokenSource.INSTANCE;
        PairingTokenSource retryPolicy = PairingTokenSource.INSTANCE;
        kioskSettingsStore.getClass();
        this.manager = new KioskPairingManager(suCodeApi, kioskSettingsStore, scope, str, factory, backoffPolicy, retryPolicy);
        this.pairing = this.manager.state;
    }

    // null once the snapshot has been cleared
    public final String getErrorMessage() {
        PairingCredentials state = this.manager.repository.credentials;
        String str = state.token;
        if (state.pairedAt != null && !state.unpairRequested) {
            return str;
        }
        return null;
    }

    public final String getDetailMessage() {
        PairingCredentials state = this.manager.repository.credentials;
        String str = state.pairedAt;
        if (!state.unpairRequested) {
            return str;
        }
        return null;
    }

    // The ApiClient's 401 handler: a refused stored credential means the server no longer knows this kiosk.
    public final void handleUnauthorized(String token) {
        this.manager.onUnauthorized(token);
    }

    public final void reportError(Throwable error) {
        this.manager.emitState(PairingState.IDLE, ErrorText.messageOf(error));
    }
}
