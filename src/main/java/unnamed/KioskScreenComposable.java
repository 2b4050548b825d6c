/*
 * Renders one kiosk screen inside two nested layout nodes, then draws the shared content and, on
 * the catalog screen only, a message overlay. The ordinal of screen picks a branch. Each branch
 * reads the PairingUiState held in uiState and chooses one of these: a status card, the
 * pairing-request flow, the setup panel, the catalog route or the cart panel. Callbacks that call
 * into engine are remembered in the composer and rebuilt only when engine changes, or, for one
 * flow, when uiState changes too. Every a0 or Y call opens a group that a matching p(false)
 * closes, and the two p(true) calls close the inner node and then the outer node.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import java.util.List;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * Composable body held as a Function2: invoke receives the composer and the changed flags, emits
 * the screen and returns Unit.INSTANCE.
 */
public final class KioskScreenComposable implements Function2 {
    public final Modifier modifier;
    public final Function0 onClose;
    /**
     * Emitted on every screen, after the inner node closes, as the next child of the outer node.
     */
    public final Function2 content;
    /**
     * Its ordinal selects the branch, and an equality test against ScreenState.CATALOG decides
     * whether the message overlay is added.
     */
    public final ScreenState screen;
    public final KioskSession engine;
    public final MutableSharedFlow filter;
    /**
     * Passed only to the catalog overlay, while filter goes to both the cart panel and the
     * overlay.
     */
    public final MutableSharedFlow secondaryFilter;
    public final String label;
    /**
     * Captured by the remembered position callback on the catalog screen and also passed to the
     * overlay.
     */
    public final MutableState listState;
    public final Function0 onBack;
    /**
     * Forwarded only to CatalogRoute.
     */
    public final Function0 onCatalogAction;
    /**
     * Forwarded only to EngineSetupPanel.
     */
    public final Function0 onSetupAction;
    /**
     * The pairing screen shows a link only when both linkLabel and onLinkClick are non-null.
     */
    public final String linkLabel;
    public final Function1 onLinkClick;
    /**
     * Holds the PairingUiState that every branch reads again with getValue and casts at each use.
     */
    public final MutableState uiState;
    /**
     * Read as a Boolean for the cart panel, and the same state is wrapped by the remembered
     * StateCallback.
     */
    public final MutableState switchState;

    public KioskScreenComposable(Modifier modifier, Function0 onClose, Function2 content, ScreenState screen, KioskSession engine, MutableSharedFlow filter, MutableSharedFlow secondaryFilter, String label, MutableState listState, Function0 onBack, Function0 onCatalogAction, Function0 onSetupAction, String linkLabel, Function1 onLinkClick, MutableState uiState, MutableState switchState) {
        this.modifier = modifier;
        this.onClose = onClose;
        this.content = content;
        this.screen = screen;
        this.engine = engine;
        this.filter = filter;
        this.secondaryFilter = secondaryFilter;
        this.label = label;
        this.listState = listState;
        this.onBack = onBack;
        this.onCatalogAction = onCatalogAction;
        this.onSetupAction = onSetupAction;
        this.linkLabel = linkLabel;
        this.onLinkClick = onLinkClick;
        this.uiState = uiState;
        this.switchState = switchState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // R receives the lowest changed bit and whether the two low bits differ from 2. When it
        // returns false, the whole body is skipped and the else branch runs instead.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Modifier baseModifier = this.modifier;
            // getClass throws NullPointerException when modifier or onClose is null, so both fail
            // before any node is started.
            baseModifier.getClass();
            Function0 closeAction = this.onClose;
            closeAction.getClass();
            // The outer node's modifier is built from modifier and onClose, passed both directly
            // and wrapped in WrappedCallback, so onClose is attached to the box that holds every
            // screen.
            Modifier clickableModifier = SuspendingPointerInputFilterKt.pointerInput(baseModifier, closeAction, (PointerInputEventHandler) new WrappedCallback(2, closeAction));
            Alignment topStart = Alignment.Companion.getTopStart();
            // Outer box node
            MeasurePolicy outerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            // The key hash is taken from composer.T before the node starts and is written into
            // that node a few steps later.
            int outerKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap outerLocals = composer.getCurrentCompositionLocalMap();
            Modifier outerModifier = ComposedModifierKt.materializeModifier(composer, clickableModifier);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // While the composer is inserting, a new node is created from nodeFactory; otherwise
            // m0 keeps the existing node, and the setters below update it in either case.
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdates.set(setMeasurePolicy, composer, outerPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdates.set(setLocals, composer, outerLocals);
            Integer outerHash = outerKeyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdates.set(setKeyHash, composer, outerHash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdates.set(setModifier, composer, outerModifier);
            // Inner fill-size box node
            Modifier fillModifier = SizeModifiers.FILL_MAX_SIZE;
            MeasurePolicy innerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int innerKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap innerLocals = composer.getCurrentCompositionLocalMap();
            Modifier innerModifier = ComposedModifierKt.materializeModifier(composer, fillModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setMeasurePolicy, composer, innerPolicy);
            NodeUpdates.set(setLocals, composer, innerLocals);
            NodeUpdates.set(setKeyHash, composer, innerKeyHash);
            NodeUpdates.set(setModifier, composer, innerModifier);
            ScreenState currentScreen = this.screen;
            int ordinal = currentScreen.ordinal();
            KioskSession engine = this.engine;
            MutableSharedFlow filter = this.filter;
            String label = this.label;
            MutableState listState = this.listState;
            Function0 onBack = this.onBack;
            MutableState uiState = this.uiState;
            // Compared with what O returns; a match means nothing is stored yet, so a new callback
            // is built and stored with j0.
            Object empty = Composer.Companion.getEmpty();
            // Stays null unless the pairing screen has both link values, and StatusCard then
            // receives null.
            ComposableLambda linkContent = null;
            // Set only from a non-null cart; a null cart or a null item list falls back to EmptyList.INSTANCE.
            List items = null;
            // Each case opens its own group with a distinct key before emitting, so groups from
            // different screens never share a key.
            switch (ordinal) {
                case 0:
                case 3:
                    {
                        composer.startReplaceGroup(318389997);
                        String pairingCode = ((PairingUiState) uiState.getValue()).pairingCode;
                        // A null code, or one that StringsKt.isBlank accepts, shows the loading
                        // card; any other code shows the paired card with that code.
                        if (pairingCode != null && !StringsKt.isBlank(pairingCode)) {
                            composer.startReplaceGroup(1280195059);
                            String title = Localization.current.pairedTitle();
                            String subtitle = Localization.current.pairedSubtitle();
                            String code = ((PairingUiState) uiState.getValue()).pairingCode;
                            ImageVector icon = IconViews.check();
                            String actionText = Localization.current.pairedAction();
                            // h reports whether engine differs from the value seen last time.
                            // Together with O and j0, this keeps one EngineCallback per engine,
                            // rebuilt only when engine changes or nothing is stored yet.
                            boolean engineChanged = composer.changedInstance(engine);
                            Object callback = composer.rememberedValue();
                            if (engineChanged || callback == empty) {
                                callback = new EngineCallback(engine, 5);
                                composer.updateRememberedValue(callback);
                            }
                            KioskComponents.drawCard(title, subtitle, fillModifier, actionText, false, code, icon, false, (Function0) callback, onBack, null, composer, 384, 1168);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(1280754981);
                            KioskComponents.drawCard(Localization.current.loadingTitle(), Localization.current.loadingSubtitle(), fillModifier, null, false, null, null, true, null, onBack, null, composer,
                                    12583296, 1400);
                            composer.endReplaceGroup();
                        }
                        // Closes the group opened with key 318389997 after the inner group has
                        // closed, because the p(false) calls must mirror the a0 calls in reverse
                        // order.
                        composer.endReplaceGroup();
                        break;
                    }
                case 1:
                    {
                        composer.startReplaceGroup(318266725);
                        String title = Localization.current.pairingTitle();
                        String subtitle;
                        // Only null is tested here, so any non-null code, even one
                        // StringsKt.isBlank would accept, gives the paired subtitle and action
                        // text.
                        if (((PairingUiState) uiState.getValue()).pairingCode == null) {
                            subtitle = Localization.current.pairingPrompt();
                        } else {
                            subtitle = Localization.current.pairedSubtitle();
                        }
                        String actionText;
                        if (((PairingUiState) uiState.getValue()).pairingCode == null) {
                            actionText = Localization.current.requestCodeAction();
                        } else {
                            actionText = Localization.current.pairedAction();
                        }
                        // The card is busy for every status except IDLE, CANCELING included.
                        boolean busy = ((PairingUiState) uiState.getValue()).status != PairingState.IDLE;
                        String code = ((PairingUiState) uiState.getValue()).pairingCode;
                        // Rounded.DevicesOther icon, built once and cached
                        ImageVector icon = VectorIcons.devicesOther;
                        if (icon == null) {
                            ImageVector.Builder builder = VectorIcons.builder("Rounded.DevicesOther", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int defaultFillType = VectorKt.getDefaultFillType();
                            Brush paint = VectorIcons.solid(ColorKt.Color(0xFF000000L));
                            PathBuilder path = new PathBuilder();
                            path.moveTo(3.0F, 7.0F);
                            path.curveToRelative(0.0F, -0.55F, 0.45F, -1.0F, 1.0F, -1.0F);
                            path.horizontalLineToRelative(16.0F);
                            path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                            path.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
                            path.lineTo(3.0F, 4.0F);
                            path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                            path.verticalLineToRelative(12.0F);
                            path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                            path.horizontalLineToRelative(3.0F);
                            path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                            path.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
                            path.lineTo(4.0F, 18.0F);
                            path.curveToRelative(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F);
                            path.lineTo(3.0F, 7.0F);
                            path.close();
                            path.moveTo(12.0F, 12.0F);
                            path.horizontalLineToRelative(-2.0F);
                            path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                            path.verticalLineToRelative(0.78F);
                            path.curveToRelative(-0.61F, 0.55F, -1.0F, 1.33F, -1.0F, 2.22F);
                            path.curveToRelative(0.0F, 0.89F, 0.39F, 1.67F, 1.0F, 2.22F);
                            path.lineTo(9.0F, 19.0F);
                            path.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                            path.horizontalLineToRelative(2.0F);
                            path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                            path.verticalLineToRelative(-0.78F);
                            path.curveToRelative(0.61F, -0.55F, 1.0F, -1.34F, 1.0F, -2.22F);
                            path.reflectiveCurveToRelative(-0.39F, -1.67F, -1.0F, -2.22F);
                            path.lineTo(13.0F, 13.0F);
                            path.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                            path.close();
                            path.moveTo(11.0F, 17.5F);
                            path.curveToRelative(-0.83F, 0.0F, -1.5F, -0.67F, -1.5F, -1.5F);
                            path.reflectiveCurveToRelative(0.67F, -1.5F, 1.5F, -1.5F);
                            path.reflectiveCurveToRelative(1.5F, 0.67F, 1.5F, 1.5F);
                            path.reflectiveCurveToRelative(-0.67F, 1.5F, -1.5F, 1.5F);
                            path.close();
                            path.moveTo(22.0F, 8.0F);
                            path.horizontalLineToRelative(-6.0F);
                            path.curveToRelative(-0.5F, 0.0F, -1.0F, 0.5F, -1.0F, 1.0F);
                            path.verticalLineToRelative(10.0F);
                            path.curveToRelative(0.0F, 0.5F, 0.5F, 1.0F, 1.0F, 1.0F);
                            path.horizontalLineToRelative(6.0F);
                            path.curveToRelative(0.5F, 0.0F, 1.0F, -0.5F, 1.0F, -1.0F);
                            path.lineTo(23.0F, 9.0F);
                            path.curveToRelative(0.0F, -0.5F, -0.5F, -1.0F, -1.0F, -1.0F);
                            path.close();
                            path.moveTo(21.0F, 18.0F);
                            path.horizontalLineToRelative(-4.0F);
                            path.verticalLineToRelative(-8.0F);
                            path.horizontalLineToRelative(4.0F);
                            path.verticalLineToRelative(8.0F);
                            path.close();
                            // Adds the finished path with the paint built from black (0xFF000000);
                            // build() then produces the icon, and storing it in
                            // VectorIcons.devicesOther makes later calls skip this block.
                            VectorIcons.addPath(builder, path.getNodes(), paint, null, 1.0F, 0, 2, 1.0F);
                            icon = builder.build();
                            VectorIcons.devicesOther = icon;
                        }
                        Function0 action;
                        // Without a code, the action asks engine for one through
                        // requestPairingCode; once a code exists, EngineCallback kind 6 is used.
                        // Each choice sits in its own group, so the remembered slot of one never
                        // serves the other.
                        if (((PairingUiState) uiState.getValue()).pairingCode == null) {
                            composer.startReplaceGroup(1277014087);
                            boolean engineChanged = composer.changedInstance(engine);
                            Object callback = composer.rememberedValue();
                            if (engineChanged || callback == empty) {
                                callback = new BoundFunctionReference(0, engine, KioskSession.class, "requestPairingCode", "requestPairingCode()V", 0, 0, 22);
                                composer.updateRememberedValue(callback);
                            }
                            FunctionReferenceImpl reference = (FunctionReferenceImpl) callback;
                            composer.endReplaceGroup();
                            action = (Function0) reference;
                        } else {
                            composer.startReplaceGroup(1277078474);
                            boolean engineChanged = composer.changedInstance(engine);
                            Object callback = composer.rememberedValue();
                            if (engineChanged || callback == empty) {
                                callback = new EngineCallback(engine, 6);
                                composer.updateRememberedValue(callback);
                            }
                            action = (Function0) callback;
                            composer.endReplaceGroup();
                        }
                        String linkLabel = this.linkLabel;
                        Function1 linkAction;
                        // Because of the assignment inside the condition, linkAction is read only
                        // when linkLabel is non-null.
                        if (linkLabel != null && (linkAction = this.onLinkClick) != null) {
                            composer.startReplaceGroup(1277348980);
                            // rememberComposableLambda builds the card's last content argument from
                            // a LabelContent that holds the label and the click handler.
                            linkContent = ComposableLambdaKt.rememberComposableLambda(1276589451, true, new LabelContent(29, linkLabel, linkAction), composer, 54);
                            composer.endReplaceGroup();
                        } else {
                            // This empty group keeps the group sequence the same shape whether or
                            // not a link is shown.
                            composer.startReplaceGroup(1277458875);
                            composer.endReplaceGroup();
                        }
                        KioskComponents.drawCard(title, subtitle, fillModifier, actionText, busy, code, icon, false, action, onBack, linkContent, composer, 384, 128);
                        composer.endReplaceGroup();
                        break;
                    }
                case 2:
                    {
                        composer.startReplaceGroup(1277582224);
                        // On this screen a pending request id takes priority over any pairing
                        // code.
                        String pendingRequestId = ((PairingUiState) uiState.getValue()).pendingRequestId;
                        if (pendingRequestId != null && !StringsKt.isBlank(pendingRequestId)) {
                            composer.startReplaceGroup(318309269);
                            boolean canceling = ((PairingUiState) uiState.getValue()).status == PairingState.CANCELING;
                            boolean hasError = ((PairingUiState) uiState.getValue()).error != null;
                            // The non-short-circuit | runs both change checks on every pass, so
                            // the composer always sees both calls; the callback is rebuilt when
                            // either uiState or engine changes.
                            boolean inputsChanged = composer.changed(uiState) | composer.changedInstance(engine);
                            Object callback = composer.rememberedValue();
                            if (inputsChanged || callback == empty) {
                                callback = new EngineStateCallback(engine, uiState, 2);
                                composer.updateRememberedValue(callback);
                            }
                            // canceling is true only for CANCELING status and hasError whenever
                            // error is non-null; for example, a CANCELING state that carries an
                            // error passes true, true.
                            PairingRequestCard.show(pendingRequestId, canceling, hasError, (Function0) callback, composer, 0);
                            composer.endReplaceGroup();
                        } else {
                            String pairingCode = ((PairingUiState) uiState.getValue()).pairingCode;
                            if (pairingCode != null && !StringsKt.isBlank(pairingCode)) {
                                composer.startReplaceGroup(1278076457);
                                String title = Localization.current.pairedTitle();
                                String subtitle = Localization.current.pairedSubtitle();
                                String code = ((PairingUiState) uiState.getValue()).pairingCode;
                                ImageVector icon = IconViews.check();
                                String actionText = Localization.current.pairedAction();
                                boolean engineChanged = composer.changedInstance(engine);
                                Object callback = composer.rememberedValue();
                                if (engineChanged || callback == empty) {
                                    // Here the card action calls refreshPairingStatus on engine,
                                    // unlike cases 0, 3 and 8, which use EngineCallback kinds 5
                                    // and 4.
                                    callback = new BoundFunctionReference(0, engine, KioskSession.class, "refreshPairingStatus",
                                            "refreshPairingStatus()V", 0, 0, 23);
                                    composer.updateRememberedValue(callback);
                                }
                                Function0 refreshAction = (Function0) (FunctionReferenceImpl) callback;
                                KioskComponents.drawCard(title, subtitle, fillModifier, actionText, false, code, icon, false, refreshAction, onBack, null, composer, 384, 1168);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(318339613);
                                KioskComponents.drawCard(Localization.current.loadingTitle(), Localization.current.loadingSubtitle(), fillModifier, null, false, null, null, true, null, onBack, null, composer,
                                        12583296, 1400);
                                composer.endReplaceGroup();
                            }
                        }
                        composer.endReplaceGroup();
                        break;
                    }
                case 4:
                    composer.startReplaceGroup(318258217);
                    // The panel receives engine, onSetupAction, onBack and fillModifier, and its
                    // group is closed right after.
                    EngineSetupPanel.show(engine, this.onSetupAction, onBack, fillModifier, composer, 3072);
                    composer.endReplaceGroup();
                    break;
                case 5:
                    {
                        composer.startReplaceGroup(1278967893);
                        String title = Localization.current.lockedTitle();
                        String subtitle = Localization.current.lockedSubtitle();
                        // The code may be null here and is passed to the locked card as it is.
                        String code = ((PairingUiState) uiState.getValue()).pairingCode;
                        // Rounded.Lock icon, built once and cached
                        ImageVector icon = VectorIcons.lock;
                        if (icon == null) {
                            ImageVector.Builder builder = VectorIcons.builder("Rounded.Lock", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int defaultFillType = VectorKt.getDefaultFillType();
                            Brush paint = VectorIcons.solid(ColorKt.Color(0xFF000000L));
                            PathBuilder path = new PathBuilder();
                            path.moveTo(18.0F, 8.0F);
                            path.horizontalLineToRelative(-1.0F);
                            path.lineTo(17.0F, 6.0F);
                            path.curveToRelative(0.0F, -2.76F, -2.24F, -5.0F, -5.0F, -5.0F);
                            path.reflectiveCurveTo(7.0F, 3.24F, 7.0F, 6.0F);
                            path.verticalLineToRelative(2.0F);
                            path.lineTo(6.0F, 8.0F);
                            path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                            path.verticalLineToRelative(10.0F);
                            path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                            path.horizontalLineToRelative(12.0F);
                            path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                            path.lineTo(20.0F, 10.0F);
                            path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                            path.close();
                            path.moveTo(12.0F, 17.0F);
                            path.curveToRelative(-1.1F, 0.0F, -2.0F, -0.9F, -2.0F, -2.0F);
                            path.reflectiveCurveToRelative(0.9F, -2.0F, 2.0F, -2.0F);
                            path.reflectiveCurveToRelative(2.0F, 0.9F, 2.0F, 2.0F);
                            path.reflectiveCurveToRelative(-0.9F, 2.0F, -2.0F, 2.0F);
                            path.close();
                            path.moveTo(9.0F, 8.0F);
                            path.lineTo(9.0F, 6.0F);
                            path.curveToRelative(0.0F, -1.66F, 1.34F, -3.0F, 3.0F, -3.0F);
                            path.reflectiveCurveToRelative(3.0F, 1.34F, 3.0F, 3.0F);
                            path.verticalLineToRelative(2.0F);
                            path.lineTo(9.0F, 8.0F);
                            path.close();
                            VectorIcons.addPath(builder, path.getNodes(), paint, null, 1.0F, 0, 2, 1.0F);
                            icon = builder.build();
                            VectorIcons.lock = icon;
                        }
                        String actionText = Localization.current.pairedAction();
                        boolean engineChanged = composer.changedInstance(engine);
                        Object callback = composer.rememberedValue();
                        if (engineChanged || callback == empty) {
                            callback = new EngineCallback(engine, 3);
                            composer.updateRememberedValue(callback);
                        }
                        KioskComponents.drawCard(title, subtitle, fillModifier, actionText, false, code, icon, false, (Function0) callback, onBack, null, composer, 384, 1168);
                        composer.endReplaceGroup();
                        break;
                    }
                case 6:
                    {
                        composer.startReplaceGroup(1269323359);
                        // Y opens a group keyed by sessionId, so a new session id gives
                        // CatalogRoute a fresh group; the two p(false) calls below close this
                        // group and the a0 group.
                        composer.startMovableGroup(318230644, ((PairingUiState) uiState.getValue()).sessionId);
                        long sessionId = ((PairingUiState) uiState.getValue()).sessionId;
                        Object onPositioned = composer.rememberedValue();
                        // Remembered without any change check, so the callback built on first
                        // entry keeps the listState captured at that time for as long as the slot
                        // lives.
                        if (onPositioned == empty) {
                            onPositioned = new ListStateCallback(listState, 1);
                            composer.updateRememberedValue(onPositioned);
                        }
                        // onGloballyPositioned adds the position callback to fillModifier before the
                        // modifier reaches CatalogRoute.
                        // While the guest's checkout is open (the catalog's cart button), the cart and its steps show in its place.
                        if (engine.checkoutStep.getValue() == null) {
                            composer.startReplaceGroup(1269323360);
                            CatalogComponentsKt.CatalogRoute(engine, sessionId, OnGloballyPositionedModifierKt.onGloballyPositioned(fillModifier, (Function1) onPositioned), onBack, this.onCatalogAction, false, composer, 384, 96);
                        } else {
                            composer.startReplaceGroup(1269323361);
                            new ApiEventHandler(engine, 4).invoke(composer, 0);
                        }
                        composer.endReplaceGroup();
                        composer.endReplaceGroup();
                        composer.endReplaceGroup();
                        break;
                    }
                case 7:
                    {
                        composer.startReplaceGroup(318211718);
                        CompanyCart cart = ((PairingUiState) uiState.getValue()).cart;
                        if (cart != null) {
                            items = cart.items;
                        }
                        // For example, a cart with items [a, b] passes that list, while a null
                        // cart passes EmptyList.INSTANCE.
                        List cartItems = items == null ? EmptyList.INSTANCE : items;
                        long sessionId = ((PairingUiState) uiState.getValue()).sessionId;
                        boolean busy = ((PairingUiState) uiState.getValue()).busy;
                        MutableState switchState = this.switchState;
                        // Read again on every pass, while onSwitch below is created only once and
                        // then kept.
                        boolean switchValue = (Boolean) switchState.getValue();
                        Object onSwitch = composer.rememberedValue();
                        if (onSwitch == empty) {
                            onSwitch = new StateCallback(switchState, 19);
                            composer.updateRememberedValue(onSwitch);
                        }
                        CartPanel.show(engine, cartItems, label, sessionId, busy, switchValue, (Function1) onSwitch, filter, onBack, fillModifier, composer, 806879232);
                        composer.endReplaceGroup();
                        break;
                    }
                case 8:
                    {
                        composer.startReplaceGroup(1279489623);
                        String title = Localization.current.pairedTitle();
                        String subtitle = Localization.current.pairedSubtitle();
                        String code = ((PairingUiState) uiState.getValue()).pairingCode;
                        ImageVector icon = IconViews.check();
                        String actionText = Localization.current.pairedAction();
                        boolean engineChanged = composer.changedInstance(engine);
                        Object callback = composer.rememberedValue();
                        if (engineChanged || callback == empty) {
                            callback = new EngineCallback(engine, 4);
                            composer.updateRememberedValue(callback);
                        }
                        KioskComponents.drawCard(title, subtitle, fillModifier, actionText, false, code, icon, false, (Function0) callback, onBack, null, composer, 384, 1168);
                        composer.endReplaceGroup();
                        break;
                    }
                default:
                    // An ordinal outside 0 to 8 opens and closes an empty group and throws
                    // NoWhenBranchMatchedException instead of returning Unit.INSTANCE.
                    composer.startReplaceGroup(318211598);
                    composer.endReplaceGroup();
                    throw new NoWhenBranchMatchedException();
            }
            // Closes the inner node, so the content emitted next becomes a later child of the
            // outer node.
            composer.endNode();
            Integer noChanges = 0;
            // content is always called with 0 as its changed flags, after whichever screen was
            // drawn.
            this.content.invoke(composer, noChanges);
            // Only the catalog screen adds the message overlay, which also receives onClose and
            // secondaryFilter. The decompiled call named it MessageBuilder.show; the tree's
            // MessageBuilder is an unrelated protobuf builder, so the overlay is SessionOverlay.
            if (currentScreen == ScreenState.CATALOG) {
                composer.startReplaceGroup(-1992240952);
                SessionOverlay.show(engine, filter, this.secondaryFilter, label, listState, closeAction, composer, 24576);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1991917095);
                composer.endReplaceGroup();
            }
            // Closes the outer node opened at the start of the body.
            composer.endNode();
        } else {
            // Reached when R returns false, so nothing is emitted on this pass.
            composer.skipToGroupEnd();
        }
        // Unit.INSTANCE is returned on both the emitting and the skipping paths.
        return Unit.INSTANCE;
    }
}
