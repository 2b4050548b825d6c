/*
 * Builds a device-connection settings screen and a reusable IPv4 address dialog on top of a
 * composition runtime. DeviceSettingsScreen collects several state streams from the manager and
 * its connectionManager. It also remembers local state: a status message, a pending confirmation,
 * a sales list and two dialog flags. It then emits one column of headers, chip rows, button rows
 * and texts. Chip and button callbacks are remembered action objects that write back to the
 * manager or flip that local state. IpAddressInput validates typed text against the pattern it is
 * given (IP_ADDRESS_REGEX, or IP_PORT_REGEX for the terminal's address), and the unwrap helpers
 * cast state values for the screen. setEllipsisIfNotLoaded runs background actions only while the
 * link is not busy.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.text.Regex;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.collections.CollectionsKt;

/**
 * Holder for static members only; it is never instantiated, and every function here is called with
 * an explicit Composer rather than through an instance.
 */
public abstract class ConnectionSettingsKt {

    public static final Regex IP_ADDRESS_REGEX = new Regex("^((25[0-5]|2[0-4]\\d|1?\\d?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1?\\d?\\d)$");
    /** An IPv4 address, optionally followed by ":port" (1 to 65535), as the terminal links read it. */
    public static final Regex IP_PORT_REGEX = new Regex("^((25[0-5]|2[0-4]\\d|1?\\d?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1?\\d?\\d)(:([1-9]\\d{0,3}|[1-5]\\d{4}|6[0-4]\\d{3}|65[0-4]\\d{2}|655[0-2]\\d|6553[0-5]))?$");

    /**
     * Shows a dialog with an editable text field preset to initialValue and recomputes validity on
     * every recomposition. The field state, the validity flag and onSave go to the confirm button
     * content, and onDismiss goes to the dismiss content and the dialog itself. The leading int
     * carries the caller's change information for the parameters and is combined with fresh change
     * checks below.
     */
    public static final void IpAddressInput(int i, Function0 onDismiss, Function1 onSave, Composer composer, String title, String initialValue, Regex pattern) {
        composer.startRestartGroup(-710404453);
        // Builds the change mask for this call. For title, the composer is only asked when the
        // caller's bits for it are zero; initialValue and onSave are always asked. Each result
        // adds a "changed" or "unchanged" bit to the mask, which decides below whether the body
        // may be skipped.
        int dirty = ((i & 6) == 0 ? i | (composer.changed(title) ? 4 : 2) : i)
                | (composer.changed(initialValue) ? 32 : 16)
                | (composer.changedInstance(onSave) ? 2048 : 1024);
        // Declared outside the branch with a false default, so the flag is only ever true after
        // one of the two accepting paths below has run in this pass.
        boolean valid = false;
        // The body runs when some tracked input changed or the composer refuses to skip. Otherwise
        // the previous output is kept through skipToGroupEnd.
        if (composer.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            // The text state lives in the slot table with no key. initialValue is read only when
            // the slot is first filled, so a later change to initialValue does not overwrite what
            // the user typed while this group stays in the composition.
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = SnapshotStateKt.mutableStateOf(initialValue, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(remembered);
            }
            MutableState input = (MutableState) remembered;
            // A blank value is accepted too; anything else has to match the pattern
            if (!StringsKt.isBlank((String) input.getValue())) {
                String trimmed = StringsKt.trim((String) input.getValue()).toString();
                if (pattern.matches(trimmed)) {
                    valid = true;
                }
            } else {
                valid = true;
            }
            // Dialog slots are filled with remembered content lambdas, each under a fixed group
            // key: confirm, dismiss, title and field. These keys must stay unique and unchanged so
            // existing slots are matched across recompositions. The field content also receives
            // the validity flag, so it can render the invalid state as the user types.
            DeviceSettingsUi.dialog(onDismiss, (Function2) ComposableLambdaKt.rememberComposableLambda(354097891, true, new IpConfirmButton(onSave, valid, input), composer, 54), null,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(1215931493, true, new DismissButtonContent(6, onDismiss), composer, 54),
                    (Function2) ComposableLambdaKt.rememberComposableLambda(2077765095, true, new LabelSlot(title, 7), composer, 54),
                    (Function2) ComposableLambdaKt.rememberComposableLambda(-1786285400, true, new IpFieldContent(input, valid), composer, 54), null, 0L, 0L, 0L, 0L,
                    null, composer, 1772598, 16276);
        } else {
            // Nothing changed, so the composer reuses everything this group emitted last time
            // without re-running the validation.
            composer.skipToGroupEnd();
        }
        // A non-null scope means something read inside the group can change later. The restart
        // block captures all original arguments so the same dialog can be recomposed on its own
        // without its caller.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new IpDialogRestart(title, initialValue, onDismiss, onSave, i, pattern));
        }
    }

    /**
     * Emits the whole settings column for one manager instance. Sections appear in a fixed order:
     * transport mode, cash-register link, terminal link, search and device buttons, shift, OFD,
     * journal and receipt. Three conditional dialogs follow after the column. onRefundClick is
     * passed straight to the refund button and is not wrapped in remembered state.
     */
    public static final void DeviceSettingsScreen(KioskDevice autoShiftManager, Function0 onRefundClick, Composer composer, int i) {
        // Node setters and alignments are fetched once and reused for every column and row node
        // emitted below, which keeps the repeated node blocks identical in shape.
        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        // The connection manager supplies the cash-register and terminal link streams; everything
        // else is read from autoShiftManager directly.
        ConnectionManager connectionManager = autoShiftManager.connectionManager;
        Alignment.Horizontal columnAlign = Alignment.Companion.getStart();
        Alignment.Vertical rowAlign = Alignment.Companion.getCenterVertically();
        composer.startRestartGroup(2013109295);
        // Only the manager instance feeds the change mask. The body is skipped when that instance
        // is unchanged and skipping is allowed.
        int dirty = i | (composer.changedInstance(autoShiftManager) ? 4 : 2);
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // The value provided under this theme key is used as a colour set (header, panel,
            // hint, body and error colours) for every text and panel on the screen.
            ColorPalette colors = (ColorPalette) composer.consume(AppTheme.defaultShapes);
            Object scopeValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The coroutine scope is created on the first composition only and then shared by
            // every launching callback, so all device actions run in the same scope.
            if (scopeValue == empty) {
                scopeValue = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
                composer.updateRememberedValue(scopeValue);
            }
            CoroutineScope coroutineScope = (CoroutineScope) scopeValue;
            // Each collectAsState subscription turns a manager stream into state. Any new emission
            // recomposes this screen with the latest transport mode, cashier name, VAT setting,
            // link state or shift state.
            State transportState = SnapshotStateKt.collectAsState(autoShiftManager.transportMode(), null, composer, 0, 1);
            State cashierState = SnapshotStateKt.collectAsState(autoShiftManager.cashierName(), null, composer, 0, 1);
            State vatState = SnapshotStateKt.collectAsState(autoShiftManager.vatSetting(), null, composer, 0, 1);
            State linkState = SnapshotStateKt.collectAsState(autoShiftManager.linkState(), null, composer, 0, 1);
            State shiftState = SnapshotStateKt.collectAsState(autoShiftManager.shiftState(), null, composer, 0, 1);
            // The status message starts empty, which keeps the status panel near the end hidden
            // until an action writes a non-blank value.
            Object statusValue = composer.rememberedValue();
            if (statusValue == empty) {
                statusValue = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(statusValue);
            }
            MutableState statusMessage = (MutableState) statusValue;
            // The pending confirmation holds either null or a pair of message text and action.
            // Null hides the confirmation dialog, and any pair shows it.
            Object confirmValue = composer.rememberedValue();
            if (confirmValue == empty) {
                confirmValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(confirmValue);
            }
            MutableState pendingConfirm = (MutableState) confirmValue;
            // The sales list state is null until the sales action fills it. Null hides the sales
            // panel entirely, while an empty list shows a single placeholder line.
            Object salesValue = composer.rememberedValue();
            if (salesValue == empty) {
                salesValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(salesValue);
            }
            MutableState salesState = (MutableState) salesValue;
            // The cash-register link value is read as a mode plus a host string. The mode drives
            // chip selection, IP button visibility and the hint text below.
            State kktLink = SnapshotStateKt.collectAsState(connectionManager.getShtrihLinkFlow(), null, composer, 0, 1);
            // Each dialog flag is a remembered Boolean starting false. The IP buttons set it, and
            // the dialog's dismiss and save actions use the same state object.
            Object kktDialogValue = composer.rememberedValue();
            if (kktDialogValue == empty) {
                kktDialogValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(kktDialogValue);
            }
            MutableState showKktIpDialog = (MutableState) kktDialogValue;
            State terminalLink = SnapshotStateKt.collectAsState(connectionManager.getTerminalLinkFlow(), null, composer, 0, 1);
            Object terminalDialogValue = composer.rememberedValue();
            if (terminalDialogValue == empty) {
                terminalDialogValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(terminalDialogValue);
            }
            MutableState showTerminalIpDialog = (MutableState) terminalDialogValue;
            // The effect object is rebuilt whenever the manager instance changes, and the effect
            // is keyed on the manager, so its work restarts for a new manager and continues across
            // other recompositions.
            DeviceSettingsUi.refreshOnOpen(autoShiftManager, composer, 0);
            Modifier modifierRoot = Modifier.Companion;
            // The outer column fills the available width and spaces its children by 10.
            Modifier columnModifier = SizeKt.fillMaxWidth(modifierRoot, 1.0F);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(DeviceSettingsUi.spacedBy(10.0F), columnAlign, composer, 6);
            // The key hash, composition locals and materialized modifier are captured before the
            // node starts. The setters below then stamp them onto the node, and this same block
            // repeats for every row.
            int columnHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            // When inserting, the composer creates a fresh layout node; otherwise it reuses the
            // existing one. The setters must run after this choice and before any child is
            // emitted, and every startReusableNode must be closed by its own endNode in the same
            // order.
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setPolicy, composer, columnPolicy);
            NodeUpdates.set(setLocals, composer, columnLocals);
            NodeUpdates.set(setKeyHash, composer, columnHash);
            NodeUpdates.set(setModifier, composer, columnMaterialized);
            long headerColor = colors.text;
            long panelColor = colors.surface2;
            // Section header in the theme's header colour with the titleSmall style; the other
            // arguments are left at their defaults.
            DeviceSettingsUi.text("\u0420\u0435\u0436\u0438\u043c \u043a\u0430\u0441\u0441\u044b", null, headerColor, null, 0L, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, 0).getTitleSmall(), composer, 6, 0, 131066);

            // Cash register transport
            MeasurePolicy transportRowPolicy = RowKt.rowMeasurePolicy(DeviceSettingsUi.spacedBy(8.0F), rowAlign, composer, 6);
            // Transport chips sit in a row spaced by 8, using the same node-emission block as the
            // column.
            int transportRowHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap transportRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier transportRowModifier = ComposedModifierKt.materializeModifier(composer, modifierRoot);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setPolicy, composer, transportRowPolicy);
            NodeUpdates.set(setLocals, composer, transportRowLocals);
            NodeUpdates.set(setKeyHash, composer, transportRowHash);
            NodeUpdates.set(setModifier, composer, transportRowModifier);
            // The chip loop is wrapped in a replace group, so the variable number of children is
            // tracked as a unit.
            composer.startReplaceGroup(-1739752297);
            // Three fixed options, each a label paired with a transport mode. The list order is
            // the on-screen chip order.
            for (Pair option : CollectionsKt.listOf(new Pair[]{new Pair(TransportMode.AUTO, "\u0410\u0432\u0442\u043e"),
                    new Pair(TransportMode.BRIDGE, "\u041c\u043e\u0441\u0442"),
                    new Pair(TransportMode.LOCAL_USB, "\u041b\u043e\u043a\u0430\u043b\u044c\u043d\u0430\u044f USB")})) {
                TransportMode mode = (TransportMode) option.getFirst();
                String label = (String) option.getSecond();
                // The chip is selected when the collected transport mode is the same enum constant
                // as this option's mode, so exactly one chip is highlighted.
                boolean selected = unwrapConnectionType(transportState) == mode;
                // A non-short-circuit | is used so every changed check runs on every pass. Each
                // check reads and updates its own slot, and skipping one with || would shift the
                // slots read afterwards.
                boolean changed = composer.changedInstance(autoShiftManager) | composer.changed(mode.ordinal());
                // The click action is remembered per chip and rebuilt only when the manager or the
                // chip's mode ordinal changes. It captures the manager and the mode to apply on
                // selection.
                Object onSelect = composer.rememberedValue();
                if (changed || onSelect == empty) {
                    onSelect = new BoundAction(17, autoShiftManager, mode);
                    composer.updateRememberedValue(onSelect);
                }
                // The chip label is supplied as remembered content built from the option's label
                // text.
                DeviceSettingsUi.filterChip(selected, (Function0) onSelect, (Function2) ComposableLambdaKt.rememberComposableLambda(1728142415, true, new LabelSlot(label, 3), composer, 54), null, false, null, null, null, null, composer, 384);
            }
            composer.endReplaceGroup();
            composer.endNode();
            // The current-transport line compares the active transport's enum name to the string
            // "LOCAL_USB" and picks one of two descriptions. Renaming that constant would silently
            // switch the text to the other branch.
            DeviceSettingsUi.text(("\u0421\u0435\u0439\u0447\u0430\u0441: " +
                    (Intrinsics.areEqual(autoShiftManager.activeTransport().name(), "LOCAL_USB")
                    ? "\u043b\u043e\u043a\u0430\u043b\u044c\u043d\u0430\u044f \u043a\u0430\u0441\u0441\u0430"
                    : "\u043c\u043e\u0441\u0442 iiko") +
                    " \u00b7 \u0410\u0432\u0442\u043e = \u043a\u0430\u043a \u0432 \u043a\u0430\u0431\u0438\u043d\u0435\u0442\u0435 (till_mode)"),
                    null, colors.text3, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    MaterialTheme.INSTANCE.getTypography(composer, 0).getLabelSmall(), composer, 0, 0, 131066);
            // The device summary takes three lines from the link state: cash register, terminal
            // and network.
            Iterable deviceParts = CollectionsKt.listOf(new String[]{unwrapHostInfo(linkState).cashRegisterLine(), unwrapHostInfo(linkState).terminalLine(), unwrapHostInfo(linkState).networkLine()});
            ArrayList<Object> nonBlankParts = new ArrayList<>();
            // Blank parts are dropped so no empty segments or doubled separators appear. For
            // example, parts "A", " " and "B" give the list ["A", "B"].
            for (Object part : deviceParts) {
                if (!StringsKt.isBlank((String) part)) {
                    nonBlankParts.add(part);
                }
            }
            // Joins the kept parts with a middle-dot separator, so ["A", "B"] becomes "A · B". The
            // remaining arguments use the joiner's defaults.
            String joined = CollectionsKt.joinToString(nonBlankParts, " \u00b7 ", "", "", -1, "...", null);
            // The joined text is empty only when all three parts were blank, because any kept part
            // is non-blank. In that case a placeholder replaces it.
            String devicesText = joined.length() == 0
                    ? "\u0423\u0441\u0442\u0440\u043e\u0439\u0441\u0442\u0432\u0430 \u043d\u0435 \u0438\u0441\u043a\u0430\u043b\u0438"
                    : joined;
            long bodyColor = colors.text2;
            DeviceSettingsUi.text(devicesText, null, bodyColor, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, 0).getBodyMedium(),
                    composer, 0, 0, 131066);

            // Shtrikh-M link
            DeviceSettingsUi.text("\u0421\u0432\u044f\u0437\u044c \u0441\u043e\u00a0\u0428\u0442\u0440\u0438\u0445\u2011\u041c", null,
                    colors.text, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, 0).getTitleSmall(), composer, 6,
                    0, 131066);
            // Cash-register link chips get their own row, built with the same node-emission
            // pattern.
            MeasurePolicy kktRowPolicy = RowKt.rowMeasurePolicy(DeviceSettingsUi.spacedBy(8.0F), rowAlign, composer, 6);
            int kktRowHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap kktRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier kktRowModifier = ComposedModifierKt.materializeModifier(composer, modifierRoot);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setPolicy, composer, kktRowPolicy);
            NodeUpdates.set(setLocals, composer, kktRowLocals);
            NodeUpdates.set(setKeyHash, composer, kktRowHash);
            NodeUpdates.set(setModifier, composer, kktRowModifier);
            composer.startReplaceGroup(-1451221326);
            // Three options in chip order: AUTO, USB and NETWORK. The USB constant is kept in a
            // local because the IP-button check below compares against it.
            Pair[] kktOptions = new Pair[3];
            kktOptions[0] = new Pair(UsbModeKind.AUTO, "\u0410\u0432\u0442\u043e");
            UsbModeKind kktUsb = UsbModeKind.USB;
            kktOptions[1] = new Pair(kktUsb, "USB");
            kktOptions[2] = new Pair(UsbModeKind.NETWORK, "Wi\u2011Fi");
            for (Pair option : CollectionsKt.listOf(kktOptions)) {
                UsbModeKind usbModeKind = (UsbModeKind) option.getFirst();
                String label = (String) option.getSecond();
                // Selection is read from the collected link value's mode on every pass, so chips
                // follow the stored setting rather than local UI state.
                boolean selected = ((ShtrihLinkSetting) kktLink.getValue()).link == usbModeKind;
                // The link state joins the manager and the mode ordinal as keys, so the rebuilt
                // action captures the current state object.
                boolean changed = composer.changedInstance(autoShiftManager) | composer.changed(kktLink) | composer.changed(usbModeKind.ordinal());
                Object onSelect = composer.rememberedValue();
                if (changed || onSelect == empty) {
                    onSelect = new TripleAction(autoShiftManager, usbModeKind, kktLink, 22);
                    composer.updateRememberedValue(onSelect);
                }
                DeviceSettingsUi.filterChip(selected, (Function0) onSelect, (Function2) ComposableLambdaKt.rememberComposableLambda(-2055825018, true, new LabelSlot(label, 5), composer, 54), null, false, null, null, null, null, composer,
                        384);
            }
            composer.endReplaceGroup();
            composer.endNode();
            // The IP button appears for every mode except USB (AUTO and NETWORK). USB needs no
            // address, and the empty replace group in the else branch keeps the group structure
            // balanced.
            if (((ShtrihLinkSetting) kktLink.getValue()).link != kktUsb) {
                composer.startReplaceGroup(1497183238);
                String kktHost = ((ShtrihLinkSetting) kktLink.getValue()).host;
                // An empty stored host shows a placeholder instead of an address. Any non-empty
                // host is shown verbatim after the prefix.
                String kktIpText = "IP \u043a\u0430\u0441\u0441\u044b: " + String.valueOf(kktHost.length() == 0
                        ? "\u043d\u0430\u0439\u0442\u0438 \u0432\u00a0\u0441\u0435\u0442\u0438" : kktHost);
                // The edit action is remembered without keys because it only touches the
                // remembered dialog flag, whose identity never changes.
                Object onEditKktIp = composer.rememberedValue();
                if (onEditKktIp == empty) {
                    onEditKktIp = new StateAction(showKktIpDialog, 20);
                    composer.updateRememberedValue(onEditKktIp);
                }
                KioskComponents.drawSecondaryButton(kktIpText, (Function0) onEditKktIp, SizeKt.fillMaxWidth(modifierRoot, 1.0F), false, composer, 432, 8);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1497420605);
                composer.endReplaceGroup();
            }
            // The hint is chosen by the mode's ordinal: 0, 1 and 2 each map to their own text, and
            // any other ordinal throws NoBranchException. Reordering or adding enum constants
            // changes which hint appears, or makes this throw.
            int kktOrdinal = ((ShtrihLinkSetting) kktLink.getValue()).link.ordinal();
            String kktHint;
            if (kktOrdinal != 0) {
                if (kktOrdinal != 1) {
                    if (kktOrdinal != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    kktHint = "\u041a\u0430\u0441\u0441\u0430 \u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0435\u043d\u0430 \u043a\u00a0\u0440\u043e\u0443\u0442\u0435\u0440\u0443, \u043f\u043b\u0430\u043d\u0448\u0435\u0442 \u0432\u00a0\u0442\u043e\u0439\u00a0\u0436\u0435 Wi\u2011Fi \u0441\u0435\u0442\u0438. \u0411\u0435\u0437 IP \u0438\u0449\u0435\u0442 \u043f\u043e\u0440\u0442 7778 \u0432\u00a0\u0441\u0435\u0442\u0438 \u043f\u043b\u0430\u043d\u0448\u0435\u0442\u0430";
                } else {
                    kktHint = "\u0422\u043e\u043b\u044c\u043a\u043e \u043a\u0430\u0431\u0435\u043b\u044c USB";
                }
            } else {
                kktHint = "\u0421\u043d\u0430\u0447\u0430\u043b\u0430 USB, \u043f\u043e\u0442\u043e\u043c \u0441\u0435\u0442\u044c \u043f\u043b\u0430\u043d\u0448\u0435\u0442\u0430";
            }
            long hintColor = colors.text3;
            DeviceSettingsUi.text(kktHint, null, hintColor, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, 0).getLabelSmall(),
                    composer, 0, 0, 131066);

            // Payment terminal link
            DeviceSettingsUi.text("\u0421\u0432\u044f\u0437\u044c \u0441\u00a0\u0442\u0435\u0440\u043c\u0438\u043d\u0430\u043b\u043e\u043c",
                    null, colors.text, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, 0).getTitleSmall(),
                    composer, 6, 0, 131066);
            // Terminal link chips use the same row pattern with five options.
            MeasurePolicy terminalRowPolicy = RowKt.rowMeasurePolicy(DeviceSettingsUi.spacedBy(8.0F), rowAlign, composer, 6);
            int terminalRowHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap terminalRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier terminalRowModifier = ComposedModifierKt.materializeModifier(composer, modifierRoot);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setPolicy, composer, terminalRowPolicy);
            NodeUpdates.set(setLocals, composer, terminalRowLocals);
            NodeUpdates.set(setKeyHash, composer, terminalRowHash);
            NodeUpdates.set(setModifier, composer, terminalRowModifier);
            composer.startReplaceGroup(-1258287879);
            // Options in chip order: AUTO, USB, PC_RELAY, TTK and BRIDGE. USB, TTK and BRIDGE are
            // kept in locals for the visibility, prefix and dialog-title checks below.
            Pair[] terminalOptions = new Pair[5];
            terminalOptions[0] = new Pair(TerminalKind.AUTO, "\u0410\u0432\u0442\u043e");
            TerminalKind terminalUsb = TerminalKind.USB;
            terminalOptions[1] = new Pair(terminalUsb, "USB");
            terminalOptions[2] = new Pair(TerminalKind.PC_RELAY, "\u0427\u0435\u0440\u0435\u0437 \u041f\u041a");
            TerminalKind terminalTtk = TerminalKind.TTK;
            terminalOptions[3] = new Pair(terminalTtk, "Wi\u2011Fi");
            TerminalKind terminalBridge = TerminalKind.BRIDGE;
            terminalOptions[4] = new Pair(terminalBridge, "\u041c\u043e\u0441\u0442");
            for (Pair option : CollectionsKt.listOf(terminalOptions)) {
                TerminalKind terminalKind = (TerminalKind) option.getFirst();
                String label = (String) option.getSecond();
                // Selection compares the stored terminal kind with each option, so the highlighted
                // chip always reflects the collected link state.
                boolean selected = unwrapTerminalState(terminalLink).link == terminalKind;
                boolean changed = composer.changedInstance(autoShiftManager) | composer.changed(terminalLink) | composer.changed(terminalKind.ordinal());
                Object onSelect = composer.rememberedValue();
                if (changed || onSelect == empty) {
                    onSelect = new TripleAction(autoShiftManager, terminalKind, terminalLink, 23);
                    composer.updateRememberedValue(onSelect);
                }
                DeviceSettingsUi.filterChip(selected, (Function0) onSelect, (Function2) ComposableLambdaKt.rememberComposableLambda(-1090262201, true, new LabelSlot(label, 6), composer, 54), null, false, null, null, null, null, composer,
                        384);
            }
            composer.endReplaceGroup();
            composer.endNode();
            // The address button is hidden for USB and BRIDGE and shown for AUTO, PC_RELAY and
            // TTK. Only TTK gets the first prefix; AUTO and PC_RELAY share the other one.
            if (unwrapTerminalState(terminalLink).link != terminalUsb && unwrapTerminalState(terminalLink).link != terminalBridge) {
                composer.startReplaceGroup(1498649290);
                String ipPrefix = unwrapTerminalState(terminalLink).link == terminalTtk ? "IP \u0442\u0435\u0440\u043c\u0438\u043d\u0430\u043b\u0430: "
                        : "IP \u043a\u043e\u043c\u043f\u044c\u044e\u0442\u0435\u0440\u0430: ";
                String terminalHost = unwrapTerminalState(terminalLink).host;
                // As for the cash register, an empty host shows a placeholder and any other host
                // is appended after the prefix.
                String terminalIpText = ipPrefix + String.valueOf(terminalHost.length() == 0
                        ? "\u043d\u0430\u0439\u0442\u0438 \u0432\u00a0\u0441\u0435\u0442\u0438" : terminalHost);
                Object onEditTerminalIp = composer.rememberedValue();
                if (onEditTerminalIp == empty) {
                    onEditTerminalIp = new StateAction(showTerminalIpDialog, 21);
                    composer.updateRememberedValue(onEditTerminalIp);
                }
                KioskComponents.drawSecondaryButton(terminalIpText, (Function0) onEditTerminalIp, SizeKt.fillMaxWidth(modifierRoot, 1.0F), false, composer, 432, 8);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1498975069);
                composer.endReplaceGroup();
            }
            // The hint is chosen by ordinal 0 through 4 in enum declaration order, and anything
            // else throws NoBranchException. Any change to the constants of TerminalKind has to be
            // mirrored here.
            int terminalOrdinal = unwrapTerminalState(terminalLink).link.ordinal();
            String terminalHint;
            if (terminalOrdinal != 0) {
                if (terminalOrdinal != 1) {
                    if (terminalOrdinal != 2) {
                        if (terminalOrdinal != 3) {
                            if (terminalOrdinal != 4) {
                                throw new NoWhenBranchMatchedException();
                            }
                            terminalHint = "\u0422\u0435\u0440\u043c\u0438\u043d\u0430\u043b \u043d\u0430\u00a0\u043a\u043e\u043c\u043f\u044c\u044e\u0442\u0435\u0440\u0435 \u043a\u0430\u0441\u0441\u044b, \u0435\u0433\u043e \u0432\u0435\u0434\u0451\u0442 \u043d\u0430\u0448 \u043c\u043e\u0441\u0442. \u0427\u0435\u043a \u0438\u00a0\u0441\u043c\u0435\u043d\u0430 \u2014 \u043d\u0430\u00a0\u043a\u0430\u0441\u0441\u0435 \u043f\u043b\u0430\u043d\u0448\u0435\u0442\u0430, \u0441\u0432\u0435\u0440\u043a\u0443 \u0438\u0442\u043e\u0433\u043e\u0432 \u0434\u0435\u043b\u0430\u0435\u0442 \u043c\u043e\u0441\u0442";
                        } else {
                            terminalHint = "\u0422\u0435\u0440\u043c\u0438\u043d\u0430\u043b \u0421\u0431\u0435\u0440\u0431\u0430\u043d\u043a\u0430 \u0432\u00a0Wi\u2011Fi \u043a\u0430\u0444\u0435, \u043f\u0440\u043e\u0442\u043e\u043a\u043e\u043b \u0422\u0422\u041a2 (\u043f\u043e\u0440\u0442 8888). \u041b\u0443\u0447\u0448\u0435 \u043f\u043e\u0441\u0442\u043e\u044f\u043d\u043d\u044b\u0439 IP \u0442\u0435\u0440\u043c\u0438\u043d\u0430\u043b\u0430; \u0431\u0435\u0437 IP \u0438\u0449\u0435\u0442 \u0432\u00a0\u0441\u0435\u0442\u0438 \u043f\u043b\u0430\u043d\u0448\u0435\u0442\u0430";
                        }
                    } else {
                        terminalHint = "\u041f\u0438\u043d\u043f\u0430\u0434 \u0432\u00a0USB \u043a\u043e\u043c\u043f\u044c\u044e\u0442\u0435\u0440\u0430 \u043a\u0430\u0441\u0441\u044b, \u043d\u0430\u00a0\u043d\u0451\u043c \u0437\u0430\u043f\u0443\u0449\u0435\u043d pinpad\u2011relay (\u043f\u043e\u0440\u0442 7790). \u0411\u0435\u0437 IP \u0438\u0449\u0435\u0442 \u0432\u00a0\u0441\u0435\u0442\u0438 \u043f\u043b\u0430\u043d\u0448\u0435\u0442\u0430";
                    }
                } else {
                    terminalHint = "\u0422\u043e\u043b\u044c\u043a\u043e \u043f\u0438\u043d\u043f\u0430\u0434 \u0432\u00a0USB \u043f\u043b\u0430\u043d\u0448\u0435\u0442\u0430";
                }
            } else {
                terminalHint = "\u0421\u043d\u0430\u0447\u0430\u043b\u0430 USB \u043f\u043b\u0430\u043d\u0448\u0435\u0442\u0430, \u043f\u043e\u0442\u043e\u043c \u043f\u0438\u043d\u043f\u0430\u0434 \u043d\u0430\u00a0\u043a\u043e\u043c\u043f\u044c\u044e\u0442\u0435\u0440\u0435 \u043a\u0430\u0441\u0441\u044b";
            }
            DeviceSettingsUi.text(terminalHint, null, colors.text3, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, 0).getLabelSmall(), composer,
                    0, 0, 131066);

            // Device search buttons
            MeasurePolicy searchRowPolicy = RowKt.rowMeasurePolicy(DeviceSettingsUi.spacedBy(8.0F), rowAlign, composer, 6);
            int searchRowHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap searchRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier searchRowModifier = ComposedModifierKt.materializeModifier(composer, modifierRoot);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setPolicy, composer, searchRowPolicy);
            NodeUpdates.set(setLocals, composer, searchRowLocals);
            NodeUpdates.set(setKeyHash, composer, searchRowHash);
            NodeUpdates.set(setModifier, composer, searchRowModifier);
            boolean findKktChanged = composer.changed(linkState) | composer.changedInstance(coroutineScope) | composer.changedInstance(autoShiftManager);
            Object onFindKkt = composer.rememberedValue();
            if (findKktChanged || onFindKkt == empty) {
                // Every DeviceAction gets the same manager, scope, link state and status message
                // and differs only in its trailing integer. These arguments match those of
                // setEllipsisIfNotLoaded, which checks the link's busy flag and writes the status
                // message.
                onFindKkt = new DeviceAction(autoShiftManager, coroutineScope, linkState, statusMessage, 5);
                composer.updateRememberedValue(onFindKkt);
            }
            // A weight of 1 on each button splits the row width equally between its two buttons.
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            KioskComponents.drawSecondaryButton("\u041d\u0430\u0439\u0442\u0438 \u043a\u0430\u0441\u0441\u0443", (Function0) onFindKkt, rowScope.weight(Modifier.Companion, 1.0F, true), false, composer, 6,
                    8);
            boolean findTerminalChanged = composer.changed(linkState) | composer.changedInstance(coroutineScope) | composer.changedInstance(autoShiftManager);
            Object onFindTerminal = composer.rememberedValue();
            if (findTerminalChanged || onFindTerminal == empty) {
                // Here the new action is stored first and then assigned, which has the same effect
                // as the pattern above: one remembered object per button, replaced only when a key
                // changes.
                DeviceAction action = new DeviceAction(autoShiftManager, coroutineScope, linkState, statusMessage, 6);
                composer.updateRememberedValue(action);
                onFindTerminal = action;
            }
            KioskComponents.drawSecondaryButton("\u041d\u0430\u0439\u0442\u0438 \u0442\u0435\u0440\u043c\u0438\u043d\u0430\u043b", (Function0) onFindTerminal,
                    rowScope.weight(Modifier.Companion, 1.0F, true), false, composer, 6, 8);
            composer.endNode();

            // Second button row, holding the devices and USB/network actions, built like the
            // search row.
            MeasurePolicy devicesRowPolicy = RowKt.rowMeasurePolicy(DeviceSettingsUi.spacedBy(8.0F), rowAlign, composer, 6);
            int devicesRowHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap devicesRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier devicesRowModifier = ComposedModifierKt.materializeModifier(composer, modifierRoot);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setPolicy, composer, devicesRowPolicy);
            NodeUpdates.set(setLocals, composer, devicesRowLocals);
            NodeUpdates.set(setKeyHash, composer, devicesRowHash);
            NodeUpdates.set(setModifier, composer, devicesRowModifier);
            boolean devicesChanged = composer.changed(linkState) | composer.changedInstance(coroutineScope) | composer.changedInstance(autoShiftManager);
            Object onDevices = composer.rememberedValue();
            if (devicesChanged || onDevices == empty) {
                DeviceAction action = new DeviceAction(autoShiftManager, coroutineScope, linkState, statusMessage, 0);
                composer.updateRememberedValue(action);
                onDevices = action;
            }
            KioskComponents.drawSecondaryButton("\u0423\u0441\u0442\u0440\u043e\u0439\u0441\u0442\u0432\u0430", (Function0) onDevices, rowScope.weight(Modifier.Companion, 1.0F, true), false, composer,
                    6, 8);
            boolean usbNetworkChanged = composer.changed(linkState) | composer.changedInstance(coroutineScope) | composer.changedInstance(autoShiftManager);
            Object onUsbNetwork = composer.rememberedValue();
            if (usbNetworkChanged || onUsbNetwork == empty) {
                DeviceAction action = new DeviceAction(autoShiftManager, coroutineScope, linkState, statusMessage, 1);
                composer.updateRememberedValue(action);
                onUsbNetwork = action;
            }
            KioskComponents.drawSecondaryButton("USB \u0438\u00a0\u0441\u0435\u0442\u044c", (Function0) onUsbNetwork, rowScope.weight(Modifier.Companion, 1.0F, true), false, composer, 6, 8);
            composer.endNode();

            // Shift
            DeviceSettingsUi.text("\u0421\u043c\u0435\u043d\u0430", null, colors.text, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, MaterialTheme.INSTANCE.getTypography(composer, 0).getTitleSmall(), composer, 6, 0, 131066);
            DeviceSettingsUi.text(unwrapPriceInfo(shiftState).getStatusMessage(), null, colors.text2, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    MaterialTheme.INSTANCE.getTypography(composer, 0).getBodyMedium(), composer, 0, 0, 131066);
            DeviceSettingsUi.text("\u041d\u0430\u0441\u0442\u0440\u0430\u0438\u0432\u0430\u0435\u0442\u0441\u044f \u0432\u00a0\u043a\u0430\u0431\u0438\u043d\u0435\u0442\u0435",
                    null, colors.text3, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, 0).getLabelSmall(), composer, 6,
                    0, 131066);
            MeasurePolicy shiftRowPolicy = RowKt.rowMeasurePolicy(DeviceSettingsUi.spacedBy(8.0F), rowAlign, composer, 6);
            int shiftRowHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap shiftRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier shiftRowModifier = ComposedModifierKt.materializeModifier(composer, modifierRoot);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setPolicy, composer, shiftRowPolicy);
            NodeUpdates.set(setLocals, composer, shiftRowLocals);
            NodeUpdates.set(setKeyHash, composer, shiftRowHash);
            NodeUpdates.set(setModifier, composer, shiftRowModifier);
            // The shift actions are keyed only on the manager. They receive pendingConfirm, the
            // state whose non-null value opens the confirmation dialog at the end of this
            // function.
            boolean openShiftChanged = composer.changedInstance(autoShiftManager);
            Object onOpenShift = composer.rememberedValue();
            if (openShiftChanged || onOpenShift == empty) {
                onOpenShift = new ShiftAction(autoShiftManager, pendingConfirm, 0);
                composer.updateRememberedValue(onOpenShift);
            }
            KioskComponents.drawSecondaryButton("\u041e\u0442\u043a\u0440\u044b\u0442\u044c \u0441\u043c\u0435\u043d\u0443", (Function0) onOpenShift,
                    rowScope.weight(Modifier.Companion, 1.0F, true), false, composer, 6, 8);
            boolean closeShiftChanged = composer.changedInstance(autoShiftManager);
            Object onCloseShift = composer.rememberedValue();
            if (closeShiftChanged || onCloseShift == empty) {
                onCloseShift = new ShiftAction(autoShiftManager, pendingConfirm, 1);
                composer.updateRememberedValue(onCloseShift);
            }
            KioskComponents.drawSecondaryButton("\u0417\u0430\u043a\u0440\u044b\u0442\u044c \u0441\u043c\u0435\u043d\u0443", (Function0) onCloseShift,
                    rowScope.weight(Modifier.Companion, 1.0F, true), false, composer, 6, 8);
            composer.endNode();

            // OFD
            DeviceSettingsUi.text("\u041e\u0424\u0414", null, colors.text, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    MaterialTheme.INSTANCE.getTypography(composer, 0).getTitleSmall(), composer, 6, 0, 131066);
            // An empty OFD summary is replaced by a placeholder, so the line is never blank.
            String ofdSummary = unwrapHostInfo(linkState).ofdSummary();
            DeviceSettingsUi.text(ofdSummary.length() == 0
                    ? "\u041e\u0424\u0414: \u043e\u0447\u0435\u0440\u0435\u0434\u044c \u043d\u0435\u00a0\u0447\u0438\u0442\u0430\u043b\u0438"
                    : ofdSummary, null, colors.text2, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, 0).getBodySmall(),
                    composer, 0, 0, 131066);
            // The OFD error line is emitted in the error colour only when the error text is
            // non-empty. The empty else group keeps the structure balanced.
            if (unwrapHostInfo(linkState).ofdError.length() > 0) {
                composer.startReplaceGroup(1501659080);
                DeviceSettingsUi.text(unwrapHostInfo(linkState).ofdError, null, colors.warning, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        MaterialTheme.INSTANCE.getTypography(composer, 0).getBodyMedium(), composer, 0, 0, 131066);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1501771517);
                composer.endReplaceGroup();
            }
            MeasurePolicy ofdRowPolicy = RowKt.rowMeasurePolicy(DeviceSettingsUi.spacedBy(8.0F), rowAlign, composer, 6);
            int ofdRowHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap ofdRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier ofdRowModifier = ComposedModifierKt.materializeModifier(composer, modifierRoot);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setPolicy, composer, ofdRowPolicy);
            NodeUpdates.set(setLocals, composer, ofdRowLocals);
            NodeUpdates.set(setKeyHash, composer, ofdRowHash);
            NodeUpdates.set(setModifier, composer, ofdRowModifier);
            // The OFD queue and send buttons use the same DeviceAction pattern, distinguished by
            // their trailing integers 2 and 3.
            boolean ofdQueueChanged = composer.changed(linkState) | composer.changedInstance(coroutineScope) | composer.changedInstance(autoShiftManager);
            Object onOfdQueue = composer.rememberedValue();
            if (ofdQueueChanged || onOfdQueue == empty) {
                DeviceAction action = new DeviceAction(autoShiftManager, coroutineScope, linkState, statusMessage, 2);
                composer.updateRememberedValue(action);
                onOfdQueue = action;
            }
            KioskComponents.drawSecondaryButton("\u041e\u0447\u0435\u0440\u0435\u0434\u044c \u041e\u0424\u0414", (Function0) onOfdQueue, rowScope.weight(Modifier.Companion, 1.0F, true), false,
                    composer, 6, 8);
            boolean ofdSendChanged = composer.changed(linkState) | composer.changedInstance(coroutineScope) | composer.changedInstance(autoShiftManager);
            Object onOfdSend = composer.rememberedValue();
            if (ofdSendChanged || onOfdSend == empty) {
                DeviceAction action = new DeviceAction(autoShiftManager, coroutineScope, linkState, statusMessage, 3);
                composer.updateRememberedValue(action);
                onOfdSend = action;
            }
            KioskComponents.drawSecondaryButton("\u041e\u0442\u043f\u0440\u0430\u0432\u0438\u0442\u044c \u0432\u00a0\u041e\u0424\u0414 \u0441\u0435\u0439\u0447\u0430\u0441",
                    (Function0) onOfdSend, rowScope.weight(Modifier.Companion, 1.0F, true), false, composer, 6, 8);
            composer.endNode();

            // Journal
            DeviceSettingsUi.text("\u0416\u0443\u0440\u043d\u0430\u043b", null, colors.text, null, 0L, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, 0).getTitleSmall(), composer, 6, 0, 131066);
            MeasurePolicy journalRowPolicy = RowKt.rowMeasurePolicy(DeviceSettingsUi.spacedBy(8.0F), rowAlign, composer, 6);
            int journalRowHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap journalRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier journalRowModifier = ComposedModifierKt.materializeModifier(composer, modifierRoot);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setPolicy, composer, journalRowPolicy);
            NodeUpdates.set(setLocals, composer, journalRowLocals);
            NodeUpdates.set(setKeyHash, composer, journalRowHash);
            NodeUpdates.set(setModifier, composer, journalRowModifier);
            // The sales action is keyed on the scope and the manager only. It captures salesState,
            // which later drives the sales panel below.
            boolean salesChanged = composer.changedInstance(coroutineScope) | composer.changedInstance(autoShiftManager);
            Object onSales = composer.rememberedValue();
            if (salesChanged || onSales == empty) {
                onSales = new TripleAction(coroutineScope, autoShiftManager, salesState, 21);
                composer.updateRememberedValue(onSales);
            }
            KioskComponents.drawSecondaryButton("\u041f\u0440\u043e\u0434\u0430\u0436\u0438", (Function0) onSales, rowScope.weight(Modifier.Companion, 1.0F, true), false, composer, 6, 8);
            boolean processChanged = composer.changed(linkState) | composer.changedInstance(coroutineScope) | composer.changedInstance(autoShiftManager);
            Object onProcess = composer.rememberedValue();
            if (processChanged || onProcess == empty) {
                DeviceAction action = new DeviceAction(autoShiftManager, coroutineScope, linkState, statusMessage, 4);
                composer.updateRememberedValue(action);
                onProcess = action;
            }
            KioskComponents.drawSecondaryButton("\u0420\u0430\u0437\u043e\u0431\u0440\u0430\u0442\u044c \u0441\u0435\u0439\u0447\u0430\u0441",
                    (Function0) onProcess, rowScope.weight(Modifier.Companion, 1.0F, true), false, composer, 6, 8);
            composer.endNode();
            // The refund button spans the full width outside the journal row and calls
            // onRefundClick directly.
            KioskComponents.drawSecondaryButton("\u0412\u043e\u0437\u0432\u0440\u0430\u0442 \u043f\u043e \u043d\u043e\u043c\u0435\u0440\u0443 \u0437\u0430\u043a\u0430\u0437\u0430\u2026",
                    onRefundClick, SizeKt.fillMaxWidth(modifierRoot, 1.0F), false, composer, 438, 8);
            DeviceSettingsUi.text("\u0412\u043e\u0437\u0432\u0440\u0430\u0442 \u0434\u0435\u043b\u0430\u0435\u0442\u0441\u044f \u0432\u00a0\u00ab\u041e\u043f\u0435\u0440\u0430\u0446\u0438\u044f\u0445 \u043f\u043e\u00a0\u043a\u0430\u0440\u0442\u0430\u043c\u00bb: \u0442\u0430\u043c \u043f\u0440\u043e\u0434\u0430\u0436\u0438 \u044d\u0442\u043e\u0439 \u043a\u0430\u0441\u0441\u044b \u0441\u00a0\u043a\u043d\u043e\u043f\u043a\u043e\u0439 \u00ab\u0412\u043e\u0437\u0432\u0440\u0430\u0442\u00bb. \u0421\u043d\u0430\u0447\u0430\u043b\u0430 \u043e\u0442\u043c\u0435\u043d\u0430 \u043d\u0430\u00a0\u0442\u0435\u0440\u043c\u0438\u043d\u0430\u043b\u0435, \u0437\u0430\u0442\u0435\u043c \u0447\u0435\u043a \u0432\u043e\u0437\u0432\u0440\u0430\u0442\u0430.",
                    null, colors.text3, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, 0).getLabelSmall(), composer, 6,
                    0, 131066);

            // Receipt
            DeviceSettingsUi.text("\u0427\u0435\u043a", null, colors.text, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    MaterialTheme.INSTANCE.getTypography(composer, 0).getTitleSmall(), composer, 6, 0, 131066);
            // The cashier name is trimmed before the emptiness check, so a whitespace-only name
            // also shows the placeholder instead of a blank.
            String cashierName = StringsKt.trim(unwrapString(cashierState)).toString();
            DeviceSettingsUi.text("\u041a\u0430\u0441\u0441\u0438\u0440 \u043d\u0430\u00a0\u0447\u0435\u043a\u0435: "
                    + String.valueOf(cashierName.length() == 0 ? "\u043d\u0435\u00a0\u0437\u0430\u0434\u0430\u043d" : cashierName)
                    + " (\u043d\u0430\u0437\u0432\u0430\u043d\u0438\u0435 \u043a\u0438\u043e\u0441\u043a\u0430 \u0432\u00a0\u043a\u0430\u0431\u0438\u043d\u0435\u0442\u0435)",
                    null, colors.text2, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, 0).getBodyMedium(), composer, 0,
                    0, 131066);
            // A missing VAT setting falls back to the string looked up under "vat_not_set". A
            // fixed suffix is appended in both cases.
            VatRate vatSetting = (VatRate) vatState.getValue();
            String vatText = (vatSetting != null ? FormatHelper.INSTANCE.describeVat(vatSetting) : SetupStrings.INSTANCE.vatNotSaved())
                    .concat(" \u00b7 \u0421\u041d\u041e \u0438\u00a0\u0418\u041d\u041d \u0431\u0435\u0440\u0443\u0442\u0441\u044f \u0438\u0437\u00a0\u043a\u0430\u0441\u0441\u044b");
            long vatColor;
            // A null VAT setting switches the line to the error colour; a set value uses the hint
            // colour.
            if ((VatRate) vatState.getValue() == null) {
                vatColor = colors.warning;
            } else {
                vatColor = colors.text3;
            }
            DeviceSettingsUi.text(vatText, null, vatColor, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, 0).getLabelSmall(), composer, 0, 0,
                    131066);
            // Null sales means the sales action has not filled the list yet, so nothing is drawn.
            // A non-null list, even an empty one, gets the panel.
            List sales = unwrapList(salesState);
            if (sales == null) {
                composer.startReplaceGroup(1503763793);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1503763794);
                // The background is applied before the padding, so the rounded 12-radius panel
                // colour covers the 12 units of inner padding around the lines.
                Modifier panelModifier = LayoutCalls.padding(Backgrounds.background(SizeKt.fillMaxWidth(modifierRoot, 1.0F), panelColor, ComposeValues.rounded(12.0F)), 12.0F);
                MeasurePolicy salesPolicy = ColumnKt.columnMeasurePolicy(DeviceSettingsUi.spacedBy(4.0F), columnAlign, composer, 6);
                int salesHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap salesLocals = composer.getCurrentCompositionLocalMap();
                Modifier salesModifier = ComposedModifierKt.materializeModifier(composer, panelModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(setPolicy, composer, salesPolicy);
                NodeUpdates.set(setLocals, composer, salesLocals);
                NodeUpdates.set(setKeyHash, composer, salesHash);
                NodeUpdates.set(setModifier, composer, salesModifier);
                composer.startReplaceGroup(1541704180);
                // An empty list is swapped for a one-element placeholder list, so the panel always
                // shows at least one line.
                Iterator iterator = (sales.isEmpty() ? CollectionsKt.listOf("\u041f\u0440\u043e\u0434\u0430\u0436 \u043d\u0435\u0442")
                        : sales).iterator();
                while (iterator.hasNext()) {
                    DeviceSettingsUi.text((String) iterator.next(), null, colors.text2, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, MaterialTheme.INSTANCE.getTypography(composer, 0).getBodySmall(), composer, 0, 0, 131066);
                }
                composer.endReplaceGroup();
                composer.endNode();
                composer.endReplaceGroup();
            }
            // The status panel appears whenever the message is non-blank. For example, the "…"
            // written by setEllipsisIfNotLoaded shows it as soon as an action starts.
            if (!StringsKt.isBlank((String) statusMessage.getValue())) {
                composer.startReplaceGroup(1504185518);
                DeviceSettingsUi.text((String) statusMessage.getValue(), LayoutCalls.padding(Backgrounds.background(SizeKt.fillMaxWidth(modifierRoot, 1.0F), panelColor, ComposeValues.rounded(12.0F)), 12.0F), colors.text2, null, 0L,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, 0).getBodySmall(), composer, 0, 0, 131064);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1504445949);
                composer.endReplaceGroup();
            }
            // Closes the outer column. The dialogs below are emitted after it, so they are not
            // laid out as column children.
            composer.endNode();

            // Dialogs
            if (unwrapVisible(showTerminalIpDialog)) {
                // The dialog title depends on whether the stored terminal kind is TTK. The
                // prefilled value is the stored host, which may be empty.
                composer.startReplaceGroup(1920947624);
                String dialogTitle = unwrapTerminalState(terminalLink).link == terminalTtk
                        ? "IP \u0442\u0435\u0440\u043c\u0438\u043d\u0430\u043b\u0430 (\u0438\u043b\u0438 IP:\u043f\u043e\u0440\u0442)"
                        : "IP \u043a\u043e\u043c\u043f\u044c\u044e\u0442\u0435\u0440\u0430 \u0441\u00a0\u043f\u0438\u043d\u043f\u0430\u0434\u043e\u043c";
                String terminalHost = unwrapTerminalState(terminalLink).host;
                // The dismiss action is remembered without keys because it only needs the stable
                // dialog-flag state.
                Object onDismiss = composer.rememberedValue();
                if (onDismiss == empty) {
                    onDismiss = new StateAction(showTerminalIpDialog, 17);
                    composer.updateRememberedValue(onDismiss);
                }
                // The save action is rebuilt when the manager or the terminal link state changes,
                // so it always holds the current state objects. Its trailing 0 separates it from
                // the cash-register save below.
                boolean saveChanged = composer.changedInstance(autoShiftManager) | composer.changed(terminalLink);
                Object onSave = composer.rememberedValue();
                if (saveChanged || onSave == empty) {
                    onSave = new IpSaveAction(autoShiftManager, showTerminalIpDialog, terminalLink, 0);
                    composer.updateRememberedValue(onSave);
                }
                // The leading int is the change information passed to IpAddressInput for its
                // parameters.
                IpAddressInput(384, (Function0) onDismiss, (Function1) onSave, composer, dialogTitle, terminalHost, IP_PORT_REGEX);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1921357971);
                composer.endReplaceGroup();
            }
            // The cash-register IP dialog uses the same wiring with its own flag, its own link
            // state and a fixed title.
            if (unwrapFlag(showKktIpDialog)) {
                composer.startReplaceGroup(1921390273);
                String kktHost = ((ShtrihLinkSetting) kktLink.getValue()).host;
                Object onDismiss = composer.rememberedValue();
                if (onDismiss == empty) {
                    onDismiss = new StateAction(showKktIpDialog, 18);
                    composer.updateRememberedValue(onDismiss);
                }
                boolean saveChanged = composer.changedInstance(autoShiftManager) | composer.changed(kktLink);
                Object onSave = composer.rememberedValue();
                if (saveChanged || onSave == empty) {
                    onSave = new IpSaveAction(autoShiftManager, showKktIpDialog, kktLink, 1);
                    composer.updateRememberedValue(onSave);
                }
                IpAddressInput(390, (Function0) onDismiss, (Function1) onSave, composer,
                        "IP \u043a\u0430\u0441\u0441\u044b \u0428\u0442\u0440\u0438\u0445\u2011\u041c", kktHost, IP_ADDRESS_REGEX);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1921715091);
                composer.endReplaceGroup();
            }
            // The confirmation pair holds the message first and the action second. The dialog
            // stays open while the pending value is non-null.
            Pair confirm = unwrapSelectedOption(pendingConfirm);
            if (confirm == null) {
                composer.startReplaceGroup(1921744292);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1921744293);
                String confirmMessage = (String) confirm.getFirst();
                Function1 confirmAction = (Function1) confirm.getSecond();
                Object onDismiss = composer.rememberedValue();
                if (onDismiss == empty) {
                    onDismiss = new StateAction(pendingConfirm, 19);
                    composer.updateRememberedValue(onDismiss);
                }
                // The confirm content receives the link state, the scope, the stored action,
                // pendingConfirm and the status message. The cancel content receives only
                // pendingConfirm, and the title is a fixed default.
                DeviceSettingsUi.dialog((Function0) onDismiss, (Function2) ComposableLambdaKt.rememberComposableLambda(-902068094, true, new ConfirmContent(linkState, coroutineScope, confirmAction, pendingConfirm, statusMessage, 4), composer, 54), null,
                        (Function2) ComposableLambdaKt.rememberComposableLambda(-403511292, true, new CancelContent(pendingConfirm, 12), composer, 54), DeviceSettingsUi.CONFIRM_TITLE, (Function2) ComposableLambdaKt.rememberComposableLambda(344323911, true, new LabelSlot(confirmMessage, 4), composer, 54), null, 0L,
                        0L, 0L, 0L, null, composer, 1772598, 16276);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        // The restart block re-invokes the screen with the same manager, refund callback and
        // change information when state read here changes.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScreenRestart(autoShiftManager, onRefundClick, i, 4));
        }
    }

    /**
     * Each unwrap helper reads a state value and casts it to the expected type. A value of another
     * type throws ClassCastException at the cast.
     */
    public static final TransportMode unwrapConnectionType(State state) {
        return (TransportMode) state.getValue();
    }

    public static final String unwrapString(State state) {
        return (String) state.getValue();
    }

    public static final List unwrapList(State state) {
        return (List) state.getValue();
    }

    /**
     * A null flag value would throw NullPointerException on unboxing. The two dialog flags here
     * always start as Boolean.FALSE.
     */
    public static final boolean unwrapFlag(State state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    public static final TerminalLinkSetting unwrapTerminalState(State state) {
        return (TerminalLinkSetting) state.getValue();
    }

    /**
     * Same unboxing read as unwrapFlag, used for the terminal dialog flag.
     */
    public static final boolean unwrapVisible(State state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    public static final LinkStateValue unwrapHostInfo(State state) {
        return (LinkStateValue) state.getValue();
    }

    public static final TillAutoShift unwrapPriceInfo(State state) {
        return (TillAutoShift) state.getValue();
    }

    /**
     * Returns null while no confirmation is pending, which the screen uses to decide whether to
     * show the dialog.
     */
    public static final Pair unwrapSelectedOption(State state) {
        return (Pair) state.getValue();
    }

    /**
     * Starts a background action unless the link reports busy. While busy, the call returns at
     * once and neither the message nor any task changes. Otherwise the message becomes an ellipsis
     * before the launch, so the status panel appears before the task runs. The launched ResultTask
     * receives the action and the status message.
     */
    public static final void setEllipsisIfNotLoaded(CoroutineScope coroutineScope, State linkState, MutableState statusMessage, Function1 action) {
        if (((LinkStateValue) linkState.getValue()).busy) {
            return;
        }
        statusMessage.setValue("\u2026");
        DeviceSettingsUi.launch(coroutineScope, action, statusMessage);
    }
}
