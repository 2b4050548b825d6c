package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ScreenContent implements Function2 {
    public final ScreenStyle style;
    public final SessionModel session;
    public final boolean loading;
    public final List items;
    public final Function0 clock;
    public final boolean canRetry;
    public final boolean canSubmit;
    public final boolean canClose;
    public final ContentOptions options;
    public final boolean isVisible;
    public final PageSource source;
    public final Long amountCents;
    public final CoroutineScope scope;
    public final long timestamp;
    public final fl5 cardState;
    public final UiState uiState;
    public final fl5 guestState;
    public final Function0 now;
    public final fl5 actionState;
    public final fl5 flowState;
    public final fl5 balanceState;
    public final fl5 expiryState;
    public final fl5 cvvState;
    public final fl5 zipState;
    public final fl5 pinState;
    public final fl5 receiptState;
    public final UnavailableReason reason;
    public final String title;
    public final TipPolicy tipPolicy;
    public final ZeroClockDefaults zeroClock;
    public final String guestName;
    public final PayloadSnapshot snapshot;
    public final Function1 logger;
    public final Function1 errorLogger;
    public final boolean showHelp;
    public final boolean showBanner;
    public final fl5 message;
    public final boolean isSelected;
    public final CardType cardType;
    public final boolean showTotals;
    public final boolean showTips;
    public final String currency;
    public final long balanceCents;
    public final fl5 attempts;
    public final Function1 actionLogger;
    public final fl5 limit;
    public final boolean isExpanded;
    public final fl5 signature;
    public final fl5 tip;
    public final fl5 status;
    public final fl5 cardLayout;
    public final fl5 cardHolder;
    public final fl5 zipCode;
    public final fl5 checked;
    public final fl5 cardNumber;
    public final ActionHandler handler;

    public ScreenContent(ScreenStyle style, SessionModel session, boolean loading, List items, Function0 clock, boolean canRetry, boolean canSubmit, boolean canClose, ContentOptions options, boolean isVisible, PageSource source, Long amountCents, CoroutineScope scope, long timestamp, fl5 cardState, UiState uiState, fl5 guestState, Function0 now, fl5 actionState, fl5 flowState, fl5 balanceState, fl5 expiryState, fl5 cvvState, fl5 zipState, fl5 pinState, fl5 receiptState, UnavailableReason reason, String title, TipPolicy tipPolicy, ZeroClockDefaults zeroClock, String guestName, PayloadSnapshot snapshot, Function1 logger, Function1 errorLogger, boolean showHelp, boolean showBanner, fl5 message, boolean isSelected, CardType cardType, boolean showTotals, boolean showTips, String currency, long balanceCents, fl5 attempts, Function1 actionLogger, fl5 limit, boolean isExpanded, fl5 signature, fl5 tip, fl5 status, fl5 cardLayout, fl5 cardHolder, fl5 zipCode, fl5 checked, fl5 cardNumber, ActionHandler handler) {
        this.style = style;
        this.session = session;
        this.loading = loading;
        this.items = items;
        this.clock = clock;
        this.canRetry = canRetry;
        this.canSubmit = canSubmit;
        this.canClose = canClose;
        this.options = options;
        this.isVisible = isVisible;
        this.source = source;
        this.amountCents = amountCents;
        this.scope = scope;
        this.timestamp = timestamp;
        this.cardState = cardState;
        this.uiState = uiState;
        this.guestState = guestState;
        this.now = now;
        this.actionState = actionState;
        this.flowState = flowState;
        this.balanceState = balanceState;
        this.expiryState = expiryState;
        this.cvvState = cvvState;
        this.zipState = zipState;
        this.pinState = pinState;
        this.receiptState = receiptState;
        this.reason = reason;
        this.title = title;
        this.tipPolicy = tipPolicy;
        this.zeroClock = zeroClock;
        this.guestName = guestName;
        this.snapshot = snapshot;
        this.logger = logger;
        this.errorLogger = errorLogger;
        this.showHelp = showHelp;
        this.showBanner = showBanner;
        this.message = message;
        this.isSelected = isSelected;
        this.cardType = cardType;
        this.showTotals = showTotals;
        this.showTips = showTips;
        this.currency = currency;
        this.balanceCents = balanceCents;
        this.attempts = attempts;
        this.actionLogger = actionLogger;
        this.limit = limit;
        this.isExpanded = isExpanded;
        this.signature = signature;
        this.tip = tip;
        this.status = status;
        this.cardLayout = cardLayout;
        this.cardHolder = cardHolder;
        this.zipCode = zipCode;
        this.checked = checked;
        this.cardNumber = cardNumber;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawFlags) {
        Composer composer = (Composer) rawComposer;
        int flags = (Integer) rawFlags;
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            boolean canRetry;
            Function0 clock;
            boolean canSubmit;
            CoroutineScope scope;
            ContentOptions options;
            fl5 cardState;
            UiState uiState;
            fl5 guestState;
            Function0 now;
            fl5 actionState;
            fl5 flowState;
            fl5 balanceState;
            fl5 expiryState;
            fl5 cvvState;
            fl5 zipState;
            fl5 pinState;
            boolean isVisible;
            PageSource source;
            Long amountCents;
            long timestamp;
            fl5 receiptState;
            SessionModel session;
            boolean loading;
            List items;
            LambdaContent stepContent = MapUtils.rememberLinkedState(-1835132990,
                    new CartStepEffect(session = this.session, loading = this.loading, items = this.items,
                    clock = this.clock, canRetry = this.canRetry, canSubmit = this.canSubmit, this.canClose,
                    options = this.options, isVisible = this.isVisible, source = this.source,
                    amountCents = this.amountCents, scope = this.scope, timestamp = this.timestamp,
                    cardState = this.cardState, uiState = this.uiState, guestState = this.guestState,
                    now = this.now, actionState = this.actionState, flowState = this.flowState,
                    balanceState = this.balanceState, expiryState = this.expiryState, cvvState = this.cvvState,
                    zipState = this.zipState, pinState = this.pinState, receiptState = this.receiptState), composer);
            BaseModifier baseModifier = SizeModifiers.FILL;
            Modifier backgroundModifier = ComposeSupport.applyBackgroundModifier(baseModifier, style.background, Objects2.DEFAULT_SHAPE);
            MeasurePolicy measurePolicy = BoxPolicies.measurePolicy(ConstantHolder.topStartAlignment, false);
            int hash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap parentGroup = composer.getCurrentCompositionLocalMap();
            Modifier outerModifier = ChannelFactory.materialize(composer, backgroundModifier);
            UiNode.INSTANCE.getClass();
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            KioskSerializerProvider2 createNode = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(createNode);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = ContextValue.SET_MEASURE_POLICY;
            NodeUpdates.set(setPolicy, composer, measurePolicy);
            NodeSetter setLocals = ContextValue.SET_LOCALS;
            NodeUpdates.set(setLocals, composer, parentGroup);
            Integer hashBoxed = hash;
            NodeSetter setHash = ContextValue.SET_HASH;
            NodeUpdates.set(setHash, composer, hashBoxed);
            NodeUpdater.prepare(composer);
            NodeSetter setModifier = ContextValue.SET_MODIFIER;
            NodeUpdates.set(setModifier, composer, outerModifier);
            MeasurePolicy content = ColumnPolicies.create(CollectionArrays.DEFAULT_ARRANGEMENT, ConstantHolder.startAlignment, composer, 0);
            int childHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap childGroup = composer.getCurrentCompositionLocalMap();
            Modifier innerModifier = ChannelFactory.materialize(composer, baseModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(createNode);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setPolicy, composer, content);
            NodeUpdates.set(setLocals, composer, childGroup);
            SharedHelpers.updateHash(childHash, composer, setHash, composer);
            NodeUpdates.set(setModifier, composer, innerModifier);
            composer.startReplaceGroup(-1694213924);
            composer.endReplaceGroup();
            ReasonBanner.show(reason, title, null, composer, 0);
            if (items.isEmpty() && uiState == null) {
                composer.startReplaceGroup(-1693932568);
                boolean changed = composer.changed(canSubmit);
                Object value = composer.rememberedValue();
                if (changed || value == RememberedValues.EMPTY) {
                    value = new DispatchTask(canSubmit, cvvState, actionState, zipState, pinState, 2);
                    composer.updateRememberedValue(value);
                }
                AlignmentUtils.render(6, (Function0) value, composer);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1693308817);
                ContentOptions opts;
                ContentSwitcher.animate(session, opts = options, FillModifiers.apply(ModifierRoot.INSTANCE),
                        MapUtils.rememberLinkedState(1090462057,
                        new CardSessionContent(loading, tipPolicy, zeroClock, clock, items, source, guestName, snapshot,
                        canRetry, logger, errorLogger, amountCents, scope, timestamp, showHelp, opts, isVisible,
                        canSubmit, cardState, showBanner, uiState, message, now, isSelected, cardType, showTotals,
                        showTips, currency, balanceCents, guestState, attempts, actionState, actionLogger, limit,
                        expiryState, isExpanded, signature, cvvState, zipState, pinState, tip, balanceState,
                        flowState, status, cardLayout, cardHolder, zipCode, checked, receiptState, cardNumber,
                        handler), composer), composer, 3072);
                composer.endReplaceGroup();
            }
            composer.endNode();
            composer.startReplaceGroup(1960590168);
            stepContent.invoke(composer, 6);
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
