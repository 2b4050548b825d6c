package unnamed;

public final class ConnectionHolder {
    public final KioskPairingManager manager;
    public final LazyHolder state;

    public ConnectionHolder(KioskApi suCodeApi, CredentialStore kioskSettingsStore, WorkScope scope, String str) {
        SerializerFactory2 factory = new SerializerFactory2(17);
        BackoffPolicy backoffPolicy = BackoffPolicy.INSTANCE;
        RetryPolicy retryPolicy = RetryPolicy.INSTANCE;
        kioskSettingsStore.getClass();
        this.manager = new KioskPairingManager(suCodeApi, kioskSettingsStore, scope, str, factory, backoffPolicy, retryPolicy);
        this.state = this.manager.state;
    }

    // null once the snapshot has been cleared
    public final String getErrorMessage() {
        PairingSnapshot state = this.manager.repository.snapshot;
        String str = state.errorMessage;
        if (!state.cleared) {
            return str;
        }
        return null;
    }

    public final String getDetailMessage() {
        PairingSnapshot state = this.manager.repository.snapshot;
        String str = state.detailMessage;
        if (!state.cleared) {
            return str;
        }
        return null;
    }

    public final void reportError(Throwable error) {
        this.manager.updateState(PairingStatus.IDLE, ErrorText.messageOf(error));
    }
}
