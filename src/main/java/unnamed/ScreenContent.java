/*
 * Composable screen content held as a Function2 that takes a composer and change flags. The
 * constructor only captures the style, session, flags, callbacks and many MutableState holders.
 * invoke emits a full-size box with the style background, and inside it a column. The column shows
 * a ReasonBanner and then one of two bodies: a remembered empty-state action when there are no
 * items and no UiState, or else a ContentSwitcher around the card session content. After the
 * column closes, a remembered step content is run inside the box.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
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
    /**
     * Only its background is read here, to paint the outer box.
     */
    public final ScreenStyle style;
    /**
     * Passed both to the step content and to ContentSwitcher, but not into the card session
     * content.
     */
    public final SessionModel session;
    public final boolean loading;
    /**
     * When this is empty and uiState is null, the column shows the empty-state action instead of
     * the card session content.
     */
    public final List items;
    public final Function0 clock;
    public final boolean canRetry;
    /**
     * The only input the empty-state action is keyed on. A change here rebuilds the remembered
     * DispatchTask.
     */
    public final boolean canSubmit;
    /**
     * Used only by the step content.
     */
    public final boolean canClose;
    public final ContentOptions options;
    public final boolean isVisible;
    public final PageSource source;
    public final Long amountCents;
    public final CoroutineScope scope;
    public final long timestamp;
    public final MutableState cardState;
    /**
     * Null together with an empty items list selects the empty-state branch.
     */
    public final UiState uiState;
    public final MutableState guestState;
    public final Function0 now;
    /**
     * actionState, cvvState, zipState and pinState each reach three consumers: the step content,
     * the empty-state DispatchTask and the card session content.
     */
    public final MutableState actionState;
    public final MutableState flowState;
    public final MutableState balanceState;
    public final MutableState expiryState;
    public final MutableState cvvState;
    public final MutableState zipState;
    public final MutableState pinState;
    public final MutableState receiptState;
    /**
     * Together with title, it is passed to ReasonBanner at the top of the column in both branches.
     */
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
    public final MutableState message;
    public final boolean isSelected;
    public final CardType cardType;
    public final boolean showTotals;
    public final boolean showTips;
    public final String currency;
    public final long balanceCents;
    public final MutableState attempts;
    public final Function1 actionLogger;
    public final MutableState limit;
    public final boolean isExpanded;
    public final MutableState signature;
    public final MutableState tip;
    public final MutableState status;
    public final MutableState cardLayout;
    public final MutableState cardHolder;
    public final MutableState zipCode;
    public final MutableState checked;
    public final MutableState cardNumber;
    public final ActionHandler handler;

    /**
     * Stores each argument as given, with no checks. Many neighbouring parameters share a type
     * (MutableState, boolean, Function1), so a swapped argument still compiles; callers must keep
     * this exact order.
     */
    public ScreenContent(ScreenStyle style, SessionModel session, boolean loading, List items, Function0 clock, boolean canRetry, boolean canSubmit, boolean canClose, ContentOptions options, boolean isVisible, PageSource source, Long amountCents, CoroutineScope scope, long timestamp, MutableState cardState, UiState uiState, MutableState guestState, Function0 now, MutableState actionState, MutableState flowState, MutableState balanceState, MutableState expiryState, MutableState cvvState, MutableState zipState, MutableState pinState, MutableState receiptState, UnavailableReason reason, String title, TipPolicy tipPolicy, ZeroClockDefaults zeroClock, String guestName, PayloadSnapshot snapshot, Function1 logger, Function1 errorLogger, boolean showHelp, boolean showBanner, MutableState message, boolean isSelected, CardType cardType, boolean showTotals, boolean showTips, String currency, long balanceCents, MutableState attempts, Function1 actionLogger, MutableState limit, boolean isExpanded, MutableState signature, MutableState tip, MutableState status, MutableState cardLayout, MutableState cardHolder, MutableState zipCode, MutableState checked, MutableState cardNumber, ActionHandler handler) {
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

    /**
     * Called by Compose with the composer and the changed-flags int. Both arrive as Object and are
     * cast, so other argument types fail with ClassCastException, and a null flags value fails on
     * unboxing.
     */
    @Override
    public final Object invoke(Object rawComposer, Object rawFlags) {
        Composer composer = (Composer) rawComposer;
        int flags = (Integer) rawFlags;
        // The low two bits of flags equal to 2 mean the inputs are reported unchanged, so the
        // composer may skip the body. For example, flags 6 gives 6 & 3 = 2, and skipping is
        // allowed; flags 0 gives 0, which forces the body to run.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            boolean canRetry;
            Function0 clock;
            boolean canSubmit;
            CoroutineScope scope;
            ContentOptions options;
            MutableState cardState;
            UiState uiState;
            MutableState guestState;
            Function0 now;
            MutableState actionState;
            MutableState flowState;
            MutableState balanceState;
            MutableState expiryState;
            MutableState cvvState;
            MutableState zipState;
            MutableState pinState;
            boolean isVisible;
            PageSource source;
            Long amountCents;
            long timestamp;
            MutableState receiptState;
            SessionModel session;
            boolean loading;
            List items;
            // Remembered under a fixed key, so one CartStepEffect lambda is kept across
            // recompositions at this call site. The locals declared above take their values from
            // the fields while these arguments are built, and the later branches read those
            // locals. The lambda is created here but only invoked after the column node ends.
            LambdaContent stepContent = MapUtils.rememberLinkedState(-1835132990,
                    new CartStepEffect(session = this.session, loading = this.loading, items = this.items,
                    clock = this.clock, canRetry = this.canRetry, canSubmit = this.canSubmit, this.canClose,
                    options = this.options, isVisible = this.isVisible, source = this.source,
                    amountCents = this.amountCents, scope = this.scope, timestamp = this.timestamp,
                    cardState = this.cardState, uiState = this.uiState, guestState = this.guestState,
                    now = this.now, actionState = this.actionState, flowState = this.flowState,
                    balanceState = this.balanceState, expiryState = this.expiryState, cvvState = this.cvvState,
                    zipState = this.zipState, pinState = this.pinState, receiptState = this.receiptState), composer);
            // The outer box fills the available size and draws style.background in the default
            // shape behind its content.
            Modifier baseModifier = SizeModifiers.FILL;
            Modifier backgroundModifier = ComposeSupport.applyBackgroundModifier(baseModifier, style.background, Objects2.DEFAULT_SHAPE);
            // Children of the outer box are aligned to the top start.
            MeasurePolicy measurePolicy = BoxPolicies.measurePolicy(ConstantHolder.topStartAlignment, false);
            // The key hash and the current composition locals are captured before the node starts,
            // so the node receives the values for this position in the tree.
            int hash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap parentGroup = composer.getCurrentCompositionLocalMap();
            Modifier outerModifier = ChannelFactory.materialize(composer, backgroundModifier);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 createNode = ComposeUiNode.Companion.getConstructor();
            // On the first composition of this group a new layout node is created from the
            // ComposeUiNode constructor; on recomposition the existing node is reused.
            if (inserting) {
                composer.createNode(createNode);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            // Measure policy, locals, key hash and modifier are applied to the box node in that
            // order, each through its ComposeUiNode setter.
            NodeUpdates.set(setPolicy, composer, measurePolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdates.set(setLocals, composer, parentGroup);
            Integer hashBoxed = hash;
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdates.set(setHash, composer, hashBoxed);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdates.set(setModifier, composer, outerModifier);
            // The column uses the default arrangement with start alignment.
            MeasurePolicy content = ColumnPolicies.create(CollectionArrays.DEFAULT_ARRANGEMENT, ConstantHolder.startAlignment, composer, 0);
            // The same node setup is repeated for the column, with its own key hash and locals and
            // the plain fill modifier, without the background.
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
            // The banner comes first in the column, above whichever body is chosen below.
            ReasonBanner.show(reason, title, null, composer, 0);
            // Each body sits in its own replace group with a distinct key, so Compose does not mix
            // their remembered state when the condition flips.
            if (items.isEmpty() && uiState == null) {
                composer.startReplaceGroup(-1693932568);
                // Only canSubmit is checked. A change to the captured state holders alone does not
                // rebuild the cached DispatchTask.
                boolean changed = composer.changed(canSubmit);
                Object value = composer.rememberedValue();
                // The task is also built when the slot holds nothing yet, which is the case on the
                // first composition.
                if (changed || value == RememberedValues.EMPTY) {
                    value = new DispatchTask(canSubmit, cvvState, actionState, zipState, pinState, 2);
                    composer.updateRememberedValue(value);
                }
                AlignmentUtils.render(6, (Function0) value, composer);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1693308817);
                ContentOptions opts;
                // opts is assigned inline, so the same options value goes both to ContentSwitcher
                // and into the remembered CardSessionContent lambda. That lambda carries almost
                // every captured field and is remembered under its own fixed key.
                ContentSwitcher.animate(session, opts = options, FillModifiers.apply(Modifier.Companion),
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
            // Closes the column node. The step content below is therefore emitted as a later child
            // of the outer box, not of the column.
            composer.endNode();
            composer.startReplaceGroup(1960590168);
            // Runs the remembered step content in its own replace group, after the column.
            stepContent.invoke(composer, 6);
            composer.endReplaceGroup();
            // Closes the outer box node opened by the first startReusableNode.
            composer.endNode();
        } else {
            // When skipped, the composer jumps past this group and keeps what it emitted last
            // time.
            composer.skipToGroupEnd();
        }
        // The Function2 contract needs a return value, and Unit signals that the content produces
        // none.
        return Unit.INSTANCE;
    }
}
