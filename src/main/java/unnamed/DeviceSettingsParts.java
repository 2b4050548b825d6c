/*
 * The device settings screen's callbacks (ConnectionSettingsKt; the code's kind-switch lambda classes,
 * with the kinds it uses): dialog contents, restart blocks, chip and button actions on the local till
 * (KioskDevice, the code's AutoShiftManager) and its ConnectionManager.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * A text slot (the code's LabelContent kinds 3-7: a chip's label, the dialog's title, the confirmation's
 * message); the tree's LabelContent is the cards' three-argument slot, and a Kotlin cast reads a class
 * implementing both as a two-argument function, so this one stands apart.
 */
final class LabelSlot implements Function2<Composer, Integer, Unit> {
    final String label;

    LabelSlot(String label, int kind) {
        this.label = label;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        DeviceSettingsUi.label(label, composer, 0);
        return Unit.INSTANCE;
    }
}

/** The IPv4 dialog's save button: enabled only for a valid (or blank) address, it saves the trimmed text. */
final class IpConfirmButton implements Function2<Composer, Integer, Unit> {
    final Function1 onSave;
    final boolean valid;
    final MutableState input;

    IpConfirmButton(Function1 onSave, boolean valid, MutableState input) {
        this.onSave = onSave;
        this.valid = valid;
        this.input = input;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        DeviceSettingsUi.textButton("Сохранить", valid, () -> {
            onSave.invoke(StringsKt.trim((String) input.getValue()).toString());
            return Unit.INSTANCE;
        }, composer, 0);
        return Unit.INSTANCE;
    }
}

/** A dialog's cancel button (DismissButtonContent 6, CancelContent 12 clears the pending confirmation). */
final class DismissButtonContent implements Function2<Composer, Integer, Unit> {
    final Function0 onDismiss;

    DismissButtonContent(int kind, Function0 onDismiss) {
        this.onDismiss = onDismiss;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        DeviceSettingsUi.textButton("Отмена", true, onDismiss, composer, 0);
        return Unit.INSTANCE;
    }
}

final class CancelContent implements Function2<Composer, Integer, Unit> {
    final MutableState pending;

    CancelContent(MutableState pending, int kind) {
        this.pending = pending;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        DeviceSettingsUi.textButton("Отмена", true, () -> {
            pending.setValue(null);
            return Unit.INSTANCE;
        }, composer, 0);
        return Unit.INSTANCE;
    }
}

/** The confirmation's OK: closes the dialog and runs the confirmed action with the status panel. */
final class ConfirmContent implements Function2<Composer, Integer, Unit> {
    final State linkState;
    final CoroutineScope scope;
    final Function1 action;
    final MutableState pending;
    final MutableState status;

    ConfirmContent(State linkState, CoroutineScope scope, Function1 action, MutableState pending, MutableState status, int kind) {
        this.linkState = linkState;
        this.scope = scope;
        this.action = action;
        this.pending = pending;
        this.status = status;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        DeviceSettingsUi.textButton("OK", true, () -> {
            pending.setValue(null);
            ConnectionSettingsKt.setEllipsisIfNotLoaded(scope, linkState, status, action);
            return Unit.INSTANCE;
        }, composer, 0);
        return Unit.INSTANCE;
    }
}

final class IpFieldContent implements Function2<Composer, Integer, Unit> {
    final MutableState input;
    final boolean valid;

    IpFieldContent(MutableState input, boolean valid) {
        this.input = input;
        this.valid = valid;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        DeviceSettingsUi.ipField(input, valid, composer, 0);
        return Unit.INSTANCE;
    }
}

final class IpDialogRestart implements Function2<Composer, Integer, Unit> {
    final String title;
    final String initialValue;
    final Function0 onDismiss;
    final Function1 onSave;
    final int changed;
    final Regex pattern;

    IpDialogRestart(String title, String initialValue, Function0 onDismiss, Function1 onSave, int changed, Regex pattern) {
        this.title = title;
        this.initialValue = initialValue;
        this.onDismiss = onDismiss;
        this.onSave = onSave;
        this.changed = changed;
        this.pattern = pattern;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        ConnectionSettingsKt.IpAddressInput(RecomposeScopeImplKt.updateChangedFlags(changed | 1), onDismiss, onSave, composer, title, initialValue, pattern);
        return Unit.INSTANCE;
    }
}

final class ScreenRestart implements Function2<Composer, Integer, Unit> {
    final KioskDevice device;
    final Function0 onRefundClick;
    final int changed;

    ScreenRestart(KioskDevice device, Function0 onRefundClick, int changed, int kind) {
        this.device = device;
        this.onRefundClick = onRefundClick;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        ConnectionSettingsKt.DeviceSettingsScreen(device, onRefundClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

/** A dialog flag: kinds 20 and 21 open the register's and the terminal's IPv4 dialog, 17 and 18 close them, 19 drops the confirmation. */
final class StateAction implements Function0<Unit> {
    final MutableState state;
    final int kind;

    StateAction(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        state.setValue(kind == 19 ? null : (Object) (kind == 20 || kind == 21));
        return Unit.INSTANCE;
    }
}

/** Kind 17: the till transport chip. */
final class BoundAction implements Function0<Unit> {
    final KioskDevice device;
    final TransportMode mode;

    BoundAction(int kind, KioskDevice device, TransportMode mode) {
        this.device = device;
        this.mode = mode;
    }

    @Override
    public Unit invoke() {
        device.setTransportMode(mode);
        return Unit.INSTANCE;
    }
}

/** Kind 21: the journal's sales into the list; 22: the Shtrih link chip; 23: the terminal link chip (each keeps its host). */
final class TripleAction implements Function0<Unit> {
    final Object first;
    final Object second;
    final Object third;
    final int kind;

    TripleAction(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        if (kind == 21) {
            ((MutableState) third).setValue(((KioskDevice) second).recentSales());
        } else if (kind == 22) {
            ConnectionManager connections = ((KioskDevice) first).connectionManager;
            connections.setShtrihLink(new ShtrihLinkSetting((UsbModeKind) second, ((ShtrihLinkSetting) ((State) third).getValue()).host));
        } else {
            ConnectionManager connections = ((KioskDevice) first).connectionManager;
            connections.setTerminalLink(new TerminalLinkSetting((TerminalKind) second, ((TerminalLinkSetting) ((State) third).getValue()).host));
        }
        return Unit.INSTANCE;
    }
}

/** The IPv4 dialog's save: kind 0 the terminal relay's host, 1 the Shtrih register's; the dialog closes. */
final class IpSaveAction implements Function1<String, Unit> {
    final KioskDevice device;
    final MutableState dialog;
    final State link;
    final int kind;

    IpSaveAction(KioskDevice device, MutableState dialog, State link, int kind) {
        this.device = device;
        this.dialog = dialog;
        this.link = link;
        this.kind = kind;
    }

    @Override
    public Unit invoke(String host) {
        if (kind == 0) {
            device.connectionManager.setTerminalLink(new TerminalLinkSetting(((TerminalLinkSetting) link.getValue()).link, host));
        } else {
            device.connectionManager.setShtrihLink(new ShtrihLinkSetting(((ShtrihLinkSetting) link.getValue()).link, host));
        }
        dialog.setValue(false);
        return Unit.INSTANCE;
    }
}

/**
 * A device button, its staff action (StaffAction): 0 the register's description, 1 the
 * links and this tablet's network, 2 the OFD queue, 3 OFD exchange now, 4 the sale journal, 5 search for the register,
 * 6 for the terminal.
 */
final class DeviceAction implements Function0<Unit> {
    static final int[] ACTIONS = {6, 7, 10, 11, 12, 4, 5};
    final KioskDevice device;
    final CoroutineScope scope;
    final State linkState;
    final MutableState status;
    final int kind;

    DeviceAction(KioskDevice device, CoroutineScope scope, State linkState, MutableState status, int kind) {
        this.device = device;
        this.scope = scope;
        this.linkState = linkState;
        this.status = status;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        ConnectionSettingsKt.setEllipsisIfNotLoaded(scope, linkState, status, new StaffAction(device, ACTIONS[kind]));
        return Unit.INSTANCE;
    }
}

/** The shift buttons ask first: kind 0 opens the register's shift, 1 closes it (StaffAction 8 and 9). */
final class ShiftAction implements Function0<Unit> {
    final KioskDevice device;
    final MutableState pending;
    final int kind;

    ShiftAction(KioskDevice device, MutableState pending, int kind) {
        this.device = device;
        this.pending = pending;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        pending.setValue(new Pair(kind == 0 ? "Открыть смену на кассе?" : "Закрыть смену на кассе (Z-отчёт)?", new StaffAction(device, 8 + kind)));
        return Unit.INSTANCE;
    }
}
