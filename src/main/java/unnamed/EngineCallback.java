/*
 * The kiosk screen's engine actions (KioskScreenComposable): the lambdas R8 merged into EngineCallback (kinds 3-6),
 * the cancel of a pending request (EngineStateCallback) and the bound references to KioskSession members
 * (BoundFunctionReference).
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * The "check" action of the cards that show a pairing code: on LOCKED (3), ERROR (4), LOADING/BINDING (5) and
 * UNPAIRED once a code exists (6) it asks the server for the pairing's status again.
 */
public final class EngineCallback implements Function0<Unit> {
    public final KioskSession engine;
    public final int kind;

    public EngineCallback(KioskSession engine, int kind) {
        this.engine = engine;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        switch (kind) {
            case 3:
            case 4:
            case 5:
            case 6:
                engine.refreshPairingStatus();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("EngineCallback kind " + kind);
        }
    }
}

/** Kind 2: cancels the pending pairing request, unless a cancel is already running. */
final class EngineStateCallback implements Function0<Unit> {
    final KioskSession engine;
    final MutableState uiState;
    final int kind;

    EngineStateCallback(KioskSession engine, MutableState uiState, int kind) {
        this.engine = engine;
        this.uiState = uiState;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        if (((PairingUiState) uiState.getValue()).status != PairingState.CANCELING) {
            engine.cancelPairing();
        }
        return Unit.INSTANCE;
    }
}

/** engine::requestPairingCode (22) and engine::refreshPairingStatus (23) as the screen remembers them. */
final class BoundFunctionReference extends FunctionReferenceImpl implements Function0 {
    final int kind;

    BoundFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused, int kind) {
        super(arity, receiver, owner, name, signature, flags | unused);
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        KioskSession engine = (KioskSession) this.receiver;
        if (kind == 22) {
            engine.requestPairingCode();
        } else {
            engine.refreshPairingStatus();
        }
        return Unit.INSTANCE;
    }
}
