/*
 * Immutable holder that groups the pairing, session, runtime, catalog and screensaver states into
 * one value. That value is compared, hashed and printed field by field in that order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class KioskShellBaseState {

    public final PairingState pairing;
    public final SessionState session;
    public final RuntimeState runtime;
    public final CatalogState catalog;
    public final ScreensaverState screensaver;

    public KioskShellBaseState(PairingState pairing, SessionState session, RuntimeState runtime, CatalogState catalog, ScreensaverState screensaver) {
        this.pairing = pairing;
        this.session = session;
        this.runtime = runtime;
        this.catalog = catalog;
        this.screensaver = screensaver;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KioskShellBaseState)) {
            return false;
        }
        KioskShellBaseState kioskShellBaseState = (KioskShellBaseState) obj;
        // The first field that differs ends the comparison with false.
        if (!Intrinsics.areEqual(this.pairing, kioskShellBaseState.pairing)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.session, kioskShellBaseState.session)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.runtime, kioskShellBaseState.runtime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.catalog, kioskShellBaseState.catalog)) {
            return false;
        }
        return Intrinsics.areEqual(this.screensaver, kioskShellBaseState.screensaver);
    }

    @Override
    public int hashCode() {
        // Expands to ((((pairing·31+session)·31+runtime)·31+catalog)·31)+screensaver. It calls
        // hashCode on every field, so all five must be non-null when hashing.
        return this.screensaver.hashCode() + ((this.catalog.hashCode() + ((this.runtime.hashCode() + ((this.session.hashCode() + (this.pairing.hashCode() * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public String toString() {
        return "KioskShellBaseState(pairing=" + this.pairing + ", session=" + this.session + ", runtime=" + this.runtime + ", catalog=" + this.catalog + ", screensaver=" + this.screensaver + ")";
    }

}
