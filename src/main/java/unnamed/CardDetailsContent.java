/*
 * Renders one step of a checkout flow with Jetpack Compose. The object captures the screen's
 * inputs, callbacks and shared MutableState holders once at construction. Each invoke call
 * receives a CheckoutStep, the Composer and a changed-flags int, opens a box layout node, and
 * picks a branch by the step's ordinal. Inside that branch it reads the shared states, keeps event
 * handlers in the composer's remembered slots, and passes everything to a step-specific screen
 * function. Many handlers receive the same holders (isSelectedState, textState, hintState,
 * iconState, colorState, fieldState and others), and those holders are how steps and handlers
 * share data.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Each field is set once in the constructor and read on every invoke. The MutableState fields are
 * passed by reference into the remembered handlers and read back here through getValue, so a value
 * a handler writes is seen on a later composition.
 */
public final class CardDetailsContent implements Function3 {
    /**
     * Selects the cart layout in case 0: a SharedUtils.show screen when true, or a column with a
     * list and footer when false. It also picks 42 instead of 46 in the top-padding sum for the
     * CART step.
     */
    public final boolean compact;
    public final CacheReader cacheReader;
    public final ColorSource colorSource;
    public final Callback onClose;
    /**
     * Handed to ItemsRenderer and HandoffStateFunction in case 0. Its instance identity is a
     * remember key there, so passing a different list object rebuilds those renderers.
     */
    public final List items;
    public final CacheStore store;
    public final String label;
    public final TextStyleData textStyle;
    public final boolean isEnabled;
    public final Function1 onLeftClick;
    public final Function1 onRightClick;
    /**
     * Nullable. Cases 2 and 6 render nothing inside the box while it is null, and most remember
     * blocks list it as a key, so a new amount rebuilds their handlers.
     */
    public final Long amountCents;
    public final CoroutineScope scope;
    public final long timestamp;
    public final boolean isLoading;
    public final ContentConfig cardInfo;
    public final boolean isMasked;
    public final boolean isRedacted;
    public final boolean isExpanded;
    /**
     * When non-null and isExpanded is false, case 3 shows the print status panel. The spinner and
     * the payment picker are reachable only while it is null.
     */
    public final RefreshMode transaction;
    public final Callback onDismiss;
    public final boolean isDisabled;
    public final boolean isSecondary;
    public final boolean isPrimary;
    public final String subtitle;
    public final long dateMillis;
    public final MutableState footerState;
    public final MutableState itemsState;
    /**
     * Read by almost every branch. A true value turns off the loading flags passed to the pickers,
     * and a false value hides the chosen fulfillment mode and payment method by passing null
     * instead.
     */
    public final MutableState isSelectedState;
    public final Function1 onItemClick;
    public final MutableState badgeState;
    public final MutableState textState;
    public final boolean isHighlighted;
    public final MutableState iconState;
    public final MutableState colorState;
    public final MutableState fieldState;
    public final MutableState labelState;
    public final MutableState hintState;
    public final MutableState errorState;
    public final MutableState secondaryState;
    public final MutableState dialogState;
    public final MutableState amountState;
    public final MutableState detailState;
    public final MutableState statusState;
    public final MutableState flagState;
    public final MutableState codeState;
    public final MutableState sheetState;
    /**
     * Read only in case 7. Its current() result is the poll count handed to the receipt status
     * card on each composition of that step.
     */
    public final PollingDelegate density;

    /**
     * Stores every argument as given, with no checks. amountCents, transaction and several state
     * values may be null, and each branch that uses them handles null itself.
     */
    public CardDetailsContent(
        boolean compact,
        CacheReader cacheReader,
        ColorSource colorSource,
        Callback onClose,
        List items,
        CacheStore store,
        String label,
        TextStyleData textStyle,
        boolean isEnabled,
        Function1 onLeftClick,
        Function1 onRightClick,
        Long amountCents,
        CoroutineScope scope,
        long timestamp,
        boolean isLoading,
        ContentConfig cardInfo,
        boolean isMasked,
        boolean isRedacted,
        boolean isExpanded,
        RefreshMode transaction,
        Callback onDismiss,
        boolean isDisabled,
        boolean isSecondary,
        boolean isPrimary,
        String subtitle,
        long dateMillis,
        MutableState footerState,
        MutableState itemsState,
        MutableState isSelectedState,
        Function1 onItemClick,
        MutableState badgeState,
        MutableState textState,
        boolean isHighlighted,
        MutableState iconState,
        MutableState colorState,
        MutableState fieldState,
        MutableState labelState,
        MutableState hintState,
        MutableState errorState,
        MutableState secondaryState,
        MutableState dialogState,
        MutableState amountState,
        MutableState detailState,
        MutableState statusState,
        MutableState flagState,
        MutableState codeState,
        MutableState sheetState,
        PollingDelegate density
    ) {
        this.compact = compact;
        this.cacheReader = cacheReader;
        this.colorSource = colorSource;
        this.onClose = onClose;
        this.items = items;
        this.store = store;
        this.label = label;
        this.textStyle = textStyle;
        this.isEnabled = isEnabled;
        this.onLeftClick = onLeftClick;
        this.onRightClick = onRightClick;
        this.amountCents = amountCents;
        this.scope = scope;
        this.timestamp = timestamp;
        this.isLoading = isLoading;
        this.cardInfo = cardInfo;
        this.isMasked = isMasked;
        this.isRedacted = isRedacted;
        this.isExpanded = isExpanded;
        this.transaction = transaction;
        this.onDismiss = onDismiss;
        this.isDisabled = isDisabled;
        this.isSecondary = isSecondary;
        this.isPrimary = isPrimary;
        this.subtitle = subtitle;
        this.dateMillis = dateMillis;
        this.footerState = footerState;
        this.itemsState = itemsState;
        this.isSelectedState = isSelectedState;
        this.onItemClick = onItemClick;
        this.badgeState = badgeState;
        this.textState = textState;
        this.isHighlighted = isHighlighted;
        this.iconState = iconState;
        this.colorState = colorState;
        this.fieldState = fieldState;
        this.labelState = labelState;
        this.hintState = hintState;
        this.errorState = errorState;
        this.secondaryState = secondaryState;
        this.dialogState = dialogState;
        this.amountState = amountState;
        this.detailState = detailState;
        this.statusState = statusState;
        this.flagState = flagState;
        this.codeState = codeState;
        this.sheetState = sheetState;
        this.density = density;
    }

    // Renders the content of the given checkout step inside a padded box.
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // These casts throw ClassCastException if a caller passes other types; the third argument
        // carries the change flags for the step parameter.
        CheckoutStep item = (CheckoutStep) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        // getClass is called only for its side effect: a null step throws NullPointerException
        // here, before any node or group is opened.
        item.getClass();
        // If neither bit of 6 is set, the caller has not said whether the step changed, so the
        // composer compares the ordinal with the one it stored last time. It then sets 4 if the
        // ordinal changed or 2 if it is the same. Example: going from ordinal 3 to 3 sets 2, and
        // going from 3 to 4 sets 4.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(item.ordinal()) ? 4 : 2;
        }
        // The body may be skipped only when the flags masked by 19 equal exactly 18, meaning bit 2
        // (unchanged) and bit 16 are set and bit 1 is clear, and the composer also allows
        // skipping. In that case skipToGroupEnd keeps the previous output. Any other combination
        // recomposes the whole box.
        if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
            Modifier fillModifier = SizeModifiersKt.fillModifier;
            // Only the CART step gets a top inset, of 12 + 42 + 8 = 62 when compact and 12 + 46 +
            // 8 = 66 otherwise. Every other step gets 0 on all sides shown. The trailing 13 is
            // passed on unchanged.
            Modifier paddedModifier = Paddings.padding(fillModifier, 0.0f, item == CheckoutStep.CART ? 12.0f + (compact ? 42.0f : 46.0f) + 8.0f : 0.0f, 0.0f, 0.0f, 13);
            // Box measure policy aligned to the top-left corner; the nested spinner box later uses
            // the same factory centered.
            StackPolicy boxPolicy = ScopeFactory.stackPolicy(ColorHelper.TOP_LEFT, false);
            // The composer's long composite key hash is folded into an int with Long.hashCode
            // because the node setter below stores an Integer.
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionRef currentCompositionReference = composer.buildContext();
            Modifier boxModifier = ModifierFactory.composed(composer, paddedModifier);
            NodeFactory nodeFactory = NodeFactories.LAYOUT_NODE;
            // The node is created only while the composer is inserting, which is the first
            // composition at this position; later passes reuse the existing node. The four setters
            // then apply measure policy, composition locals, key hash and modifier. The endNode
            // near the end of the method closes this box, so every branch's content becomes its
            // child.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // The four setter functions are kept in locals because the column in case 0 and the
            // spinner box in case 3 reuse them for their own nested nodes.
            Function2 composableFunction2 = ComposeUiNode.Companion.getSetMeasurePolicy();
            RegexMatching.set(composableFunction2, composer, boxPolicy);
            Function2 composableFunction22 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            RegexMatching.set(composableFunction22, composer, currentCompositionReference);
            Function2 composableFunction23 = ComposeUiNode.Companion.getSetCompositeKeyHash();
            RegexMatching.set(composableFunction23, composer, Integer.valueOf(hashCode));
            Function2 composableFunction24 = ComposeUiNode.Companion.getSetModifier();
            RegexMatching.set(composableFunction24, composer, boxModifier);
            // Dispatch is by enum ordinal, so the mapping of cases 0–9 to screens follows the
            // declaration order of CheckoutStep. Reordering those constants changes which screen
            // each step shows.
            int ordinal = item.ordinal();
            // The Composer empty sentinel marks a remembered slot that has never been written.
            // Each remember block below builds its handler when it reads this sentinel or when one
            // of its keys changed, and then stores it.
            Object empty = Composer.Companion.getEmpty();
            switch (ordinal) {
                case 0:
                    // Every case opens a replaceable group with its own key and closes it before
                    // break. This keeps the slot contents of one step from being read as another
                    // step's when the step changes.
                    composer.startReplaceableGroup(924314531);
                    CacheReader cacheReader = this.cacheReader;
                    ColorSource colorSource = this.colorSource;
                    List list = this.items;
                    CacheStore store = this.store;
                    String labelText = this.label;
                    TextStyleData textStyleData = this.textStyle;
                    boolean enabled = this.isEnabled;
                    Function1 onLeftClick = this.onLeftClick;
                    Function1 onRightClick = this.onRightClick;
                    Long amount = this.amountCents;
                    CoroutineScope coroutineScopeProvider = this.scope;
                    long time = this.timestamp;
                    MutableState itemsList = this.itemsState;
                    Function1 onItemClick = this.onItemClick;
                    MutableState badge = this.badgeState;
                    MutableState text = this.textState;
                    boolean highlighted = this.isHighlighted;
                    MutableState color = this.colorState;
                    MutableState selected = this.isSelectedState;
                    // Both layouts get the same colorSource background and the same items renderer
                    // inputs. Only the compact one makes the area clickable with onClose.
                    if (this.compact) {
                        composer.startReplaceableGroup(-1411112834);
                        String title = StringResources.Companion.cartTitle();
                        String subtitleText = StringResources.Companion.cartSubtitle();
                        // hasItems is false when the itemsState list is empty. The list is read
                        // from the state on each composition, not from the items field.
                        boolean hasItems = !((List) itemsList.getValue()).isEmpty();
                        Tags tags = Tags.companion;
                        Modifier colored = ModifierFactory.withColorSource(tags, colorSource, null);
                        Modifier clickable = ClickModifiers.clickable(tags, this.onClose);
                        // The single | is non-short-circuit, so every changed call runs on every
                        // pass. Each call compares against and records its own slot, and stopping
                        // at the first true would shift the slots read by later calls.
                        boolean changed = composer.changedInstance(list) | composer.changedInstance(store) | composer.changed(labelText) | composer.changedInstance(textStyleData) | composer.changed(enabled) | composer.changed(onLeftClick) | composer.changed(onRightClick) | composer.changed(amount) | composer.changedInstance(coroutineScopeProvider) | composer.changed(time);
                        Object itemsSlot = composer.rememberedValue();
                        if (changed || itemsSlot == empty) {
                            // The renderer captures its inputs by value and the selection holder
                            // by reference. That is why a change to any captured plain value must
                            // build a new renderer, while selection changes reach it through the
                            // holder.
                            itemsSlot = new ItemsRenderer(list, store, labelText, textStyleData, enabled, onLeftClick, onRightClick, amount, coroutineScopeProvider, time, selected);
                            composer.updateRememberedValue(itemsSlot);
                        }
                        // The two composable lambdas are wrapped with fixed keys so the composer
                        // can find their groups again between passes. DetailsRenderer receives the
                        // items list, badge and text holders, and StatusRenderer receives most of
                        // the visual state holders.
                        SharedUtils.show(title, subtitleText, hasItems, cacheReader, colored, clickable, (Function1) itemsSlot, Flag.composableLambda(-1905613174, new DetailsRenderer(store, time, amount, onItemClick, coroutineScopeProvider, itemsList, badge, text, 0), composer), Flag.composableLambda(-1705348233, new StatusRenderer(highlighted, this.isRedacted, store, this.dateMillis, labelText, this.isLoading, amount, coroutineScopeProvider, this.isMasked, this.isDisabled, this.subtitle, text, this.iconState, selected, color, this.fieldState, this.labelState, this.hintState), composer), composer, 113246208);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceableGroup(924405175);
                        // Column whose children stack from the top; it fills the box through
                        // fillModifier.
                        VerticalPolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), ColorHelper.MIN_FACTOR, composer, 0);
                        int hashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionRef currentCompositionReference2 = composer.buildContext();
                        Modifier columnModifier = ModifierFactory.composed(composer, fillModifier);
                        // A second, nested layout node: the column is a child of the outer box,
                        // and the endNode just before this branch's group end closes it.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        // Here the hash goes through NodeUpdates.set as an int, while the outer
                        // box wraps it in Integer for RegexMatching.set.
                        RegexMatching.set(composableFunction2, composer, columnPolicy);
                        RegexMatching.set(composableFunction22, composer, currentCompositionReference2);
                        NodeUpdates.set(composableFunction23, composer, hashCode2);
                        RegexMatching.set(composableFunction24, composer, columnModifier);
                        // Weight 1 with fill true makes the list take all column height the footer
                        // does not use, at full width, so the footer stays at the bottom at its
                        // natural size.
                        Modifier listModifier = ModifierFactory.withColorSource(SizeModifiersKt.fillWidth(new WeightModifier(1.0f, true), 1.0f), colorSource, null);
                        // List content padding: 16, 8, 16 and 0 in the constructor's argument
                        // order.
                        EdgePadding contentPadding = new EdgePadding(16.0f, 8.0f, 16.0f, 0.0f);
                        HorizontalAlign alignment = ColorHelper.ZERO_FACTOR;
                        // Same keys as the compact branch plus onItemClick, because
                        // HandoffStateFunction also captures it.
                        boolean changed2 = composer.changedInstance(list) | composer.changedInstance(store) | composer.changed(labelText) | composer.changedInstance(textStyleData) | composer.changed(enabled) | composer.changed(onLeftClick) | composer.changed(onRightClick) | composer.changed(amount) | composer.changedInstance(coroutineScopeProvider) | composer.changed(time) | composer.changed(onItemClick);
                        Object listSlot = composer.rememberedValue();
                        if (changed2 || listSlot == empty) {
                            listSlot = new HandoffStateFunction(list, store, labelText, textStyleData, enabled, onLeftClick, onRightClick, amount, coroutineScopeProvider, time, selected, itemsList, onItemClick, badge, text);
                            composer.updateRememberedValue(listSlot);
                        }
                        StringUtil.itemList(listModifier, cacheReader, contentPadding, null, alignment, null, false, null, (Function1) listSlot, composer, 196992, 472);
                        // The footer text is store.formatAmount(dateMillis, label), the same
                        // formatting case 9 uses. The subtitle is shown only when highlighted,
                        // otherwise null. The third argument is the current textState value.
                        FooterBar.show(store.formatAmount(this.dateMillis, labelText), highlighted ? this.subtitle : null, (String) text.getValue(), Flag.composableLambda(159309628, new FooterRenderer(highlighted, this.isRedacted, amount, coroutineScopeProvider, store, this.isMasked, this.isDisabled, this.isLoading, this.iconState, selected, color, this.fieldState, text, this.labelState, this.hintState), composer), composer, 3072);
                        composer.endNode();
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                    break;
                case 1:
                    composer.startReplaceableGroup(924516521);
                    // Loading shows only while isLoading is true and nothing is selected. Example:
                    // isLoading true with isSelectedState true gives false.
                    boolean orderLoading = this.isLoading && !((Boolean) this.isSelectedState.getValue()).booleanValue();
                    String orderText = (String) this.textState.getValue();
                    MutableState orderState = this.errorState;
                    // The chosen fulfillment mode lives in errorState. It is passed to the
                    // selector only while isSelectedState is true, otherwise null.
                    FulfillmentMode fulfillmentMode = (FulfillmentMode) orderState.getValue();
                    if (!((Boolean) this.isSelectedState.getValue()).booleanValue()) {
                        fulfillmentMode = null;
                    }
                    // Keys match the values ReceiptHandler copies. The state holders it also
                    // receives are stable references and are not keys.
                    boolean changedOrder = composer.changed(this.amountCents) | composer.changedInstance(this.scope) | composer.changedInstance(this.store) | composer.changed(this.timestamp) | composer.changedInstance(this.cardInfo) | composer.changed(this.isMasked) | composer.changed(this.isRedacted);
                    Object orderSlot = composer.rememberedValue();
                    if (changedOrder || orderSlot == empty) {
                        orderSlot = new ReceiptHandler(this.amountCents, this.scope, orderState, this.isSelectedState, this.textState, this.store, this.timestamp, this.cardInfo, this.isMasked, this.secondaryState, this.hintState, this.isRedacted, this.iconState, this.colorState, this.fieldState);
                        composer.updateRememberedValue(orderSlot);
                    }
                    // The selector's callback is the remembered ReceiptHandler; the trailing 0
                    // flags tell the callee nothing is known to be unchanged.
                    PrinterUi.OrderTypeSelector(orderLoading, orderText, fulfillmentMode, (Function1) orderSlot, composer, 0);
                    composer.endReplaceGroup();
                    break;
                case 2:
                    composer.startReplaceableGroup(-1403501714);
                    Long cardAmount = this.amountCents;
                    // With no amount the step renders nothing. The empty group's key differs by
                    // one from the non-null branch, so the composer treats the two shapes as
                    // different groups when the amount appears or disappears.
                    if (cardAmount == null) {
                        composer.startReplaceableGroup(-1403501715);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceableGroup(-1403501714);
                        long longValue = cardAmount.longValue();
                        ConfigSnapshot configSnapshot = ((SyncRequest) this.dialogState.getValue()).snapshot;
                        CardSettings settings;
                        // True only when the snapshot and its settings are non-null and both
                        // settings.enabled and settings.primaryAllowed are true. The repeated null
                        // checks after enabled do not change the result.
                        boolean primaryAllowed = configSnapshot != null && (settings = configSnapshot.settings) != null && settings.enabled && configSnapshot != null && settings != null && settings.primaryAllowed;
                        ConfigSnapshot configSnapshot2 = ((SyncRequest) this.dialogState.getValue()).snapshot;
                        CardSettings settings2;
                        // Same rule as primaryAllowed but for settings.secondaryAllowed. Example:
                        // enabled false makes both flags false whatever the allowed values are.
                        boolean secondaryAllowed = configSnapshot2 != null && (settings2 = configSnapshot2.settings) != null && settings2.enabled && configSnapshot2 != null && settings2 != null && settings2.secondaryAllowed;
                        // Same loading rule as case 1: isLoading and not selected.
                        boolean cardLoading = this.isLoading && !((Boolean) this.isSelectedState.getValue()).booleanValue();
                        String cardText = (String) this.textState.getValue();
                        boolean changedStore = composer.changedInstance(this.store);
                        Object cartSlot = composer.rememberedValue();
                        if (changedStore || cartSlot == empty) {
                            // Keyed only on store, because CartHandler captures nothing else that
                            // can change. The trailing 2 is passed as is.
                            cartSlot = new CartHandler(this.store, 2);
                            composer.updateRememberedValue(cartSlot);
                        }
                        boolean changedAction = composer.changedInstance(this.cardInfo) | composer.changed(this.isMasked) | composer.changedInstance(this.store) | composer.changed(this.amountCents) | composer.changedInstance(this.scope) | composer.changed(this.timestamp) | composer.changed(this.isRedacted);
                        Object actionSlot = composer.rememberedValue();
                        if (changedAction || actionSlot == empty) {
                            // Same handler class as the guest-name action in case 5, built with a
                            // different last argument (2 here, 0 there).
                            actionSlot = new CardActionHandler(this.textState, this.cardInfo, this.isMasked, this.secondaryState, this.hintState, this.store, this.amountCents, this.scope, this.isSelectedState, this.timestamp, this.isRedacted, this.iconState, this.colorState, this.fieldState, 2);
                            composer.updateRememberedValue(actionSlot);
                        }
                        ConfigSnapshot configSnapshot3 = ((SyncRequest) this.dialogState.getValue()).snapshot;
                        BusinessContext businessContext;
                        // Null when the snapshot or its business context is missing; otherwise the
                        // business display name shown on the card screen.
                        String businessName = (configSnapshot3 == null || (businessContext = configSnapshot3.business) == null) ? null : businessContext.displayName;
                        // The unboxed amount is safe to pass here because this branch runs only
                        // when amountCents is non-null.
                        CardPaymentScreen.show(this.store, longValue, this.timestamp, primaryAllowed, secondaryAllowed, cardLoading, cardText, (Function1) cartSlot, (Callback) actionSlot, businessName, composer, 0);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                    break;
                case 3:
                    composer.startReplaceableGroup(924590182);
                    // When expanded, the expiry panel wins over every other case 3 view, whether
                    // or not transaction or flagState are set.
                    if (this.isExpanded) {
                        composer.startReplaceableGroup(924592224);
                        State amountHolder = this.amountState;
                        ExpiryState expiryState = (ExpiryState) amountHolder.getValue();
                        // The state is read separately for each field, and each read returns the
                        // current value of the same holder.
                        Number expiryAmount = ((ExpiryState) amountHolder.getValue()).amount;
                        String formattedExpiry;
                        // A present amount is formatted with its own currency, or with
                        // store.defaultCurrency() when that is null. With no amount the formatted
                        // text is null. Example: amount 500 with currency null uses the store's
                        // default currency.
                        if (expiryAmount != null) {
                            long expiryValue = expiryAmount.longValue();
                            String currency = ((ExpiryState) amountHolder.getValue()).currency;
                            formattedExpiry = this.store.formatAmount(expiryValue, currency == null ? this.store.defaultCurrency() : currency);
                        } else {
                            formattedExpiry = null;
                        }
                        boolean changedScope = composer.changedInstance(this.scope) | composer.changedInstance(this.store);
                        Object switchSlot = composer.rememberedValue();
                        if (changedScope || switchSlot == empty) {
                            // SwitchTask receives the scope, the store and the selection holder.
                            // The keys are the two values that can be replaced; the trailing 11 is
                            // passed as is.
                            switchSlot = new SwitchTask(this.scope, this.store, this.isSelectedState, 11);
                            composer.updateRememberedValue(switchSlot);
                        }
                        CardStatusPanel.show(expiryState, formattedExpiry, (Callback) switchSlot, this.onClose, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        // Case 3 chooses in priority order: a non-null transaction shows the print
                        // panel, otherwise a true flagState shows a spinner, otherwise the payment
                        // method picker.
                        RefreshMode refreshMode = this.transaction;
                        MutableState statusStateRef = this.statusState;
                        MutableState flagStateRef = this.flagState;
                        if (refreshMode != null) {
                            composer.startReplaceableGroup(924620584);
                            Number refreshAmount = refreshMode.amount;
                            // The transaction amount is always formatted in the store's default
                            // currency; with no amount the text is null.
                            String formattedRefresh = refreshAmount != null ? this.store.formatAmount(refreshAmount.longValue(), this.store.defaultCurrency()) : null;
                            State detailHolder = this.detailState;
                            // hasOrder is true exactly when the counter order state has a non-null
                            // activeOrder; processing is passed through unchanged.
                            boolean hasOrder = ((KioskCounterOrderState) detailHolder.getValue()).activeOrder != null;
                            boolean processing = ((KioskCounterOrderState) detailHolder.getValue()).processing;
                            String displayCurrency = this.store.displayCurrency();
                            boolean changedPhone = composer.changedInstance(this.store);
                            Object phoneSlot = composer.rememberedValue();
                            if (changedPhone || phoneSlot == empty) {
                                // Handler bound to the store and the status holder, rebuilt only
                                // when the store instance changes.
                                phoneSlot = new PhoneCodeHandler(this.store, statusStateRef, 0);
                                composer.updateRememberedValue(phoneSlot);
                            }
                            Function1 floatSink = (Function1) phoneSlot;
                            boolean changedCancel = composer.changedInstance(this.store);
                            Object cancelSlot = composer.rememberedValue();
                            if (changedCancel || cancelSlot == empty) {
                                // Wraps store.cancelCard() as a no-argument callback. It is keyed
                                // on the store so a new store gets a new bound reference instead
                                // of calling the old one.
                                cancelSlot = new BoundMethodRef(0, this.store, CacheStore.class, "cancelCard", "cancelCard()V", 0, 0, 11);
                                composer.updateRememberedValue(cancelSlot);
                            }
                            Callback cancelCard = (Callback) ((MethodRef) cancelSlot);
                            boolean changedClose = composer.changedInstance(refreshMode) | composer.changedInstance(this.store) | composer.changed(this.onDismiss);
                            Object closeSlot = composer.rememberedValue();
                            if (changedClose || closeSlot == empty) {
                                // The close handler also takes onDismiss and the flag, status,
                                // selection and hint holders. Changing the transaction, store or
                                // onDismiss rebuilds it.
                                closeSlot = new ClosePhoneHandler(refreshMode, this.store, this.onDismiss, flagStateRef, statusStateRef, this.isSelectedState, this.hintState);
                                composer.updateRememberedValue(closeSlot);
                            }
                            Callback closeHandler = (Callback) closeSlot;
                            boolean changedDismiss = composer.changedInstance(this.store) | composer.changed(this.onDismiss);
                            Object dismissSlot = composer.rememberedValue();
                            if (changedDismiss || dismissSlot == empty) {
                                // The dismiss handler captures onDismiss and flagState, so the
                                // next pass may see flagState set and show the spinner once the
                                // transaction is null.
                                dismissSlot = new SwitchTask(this.store, this.onDismiss, flagStateRef, 10);
                                composer.updateRememberedValue(dismissSlot);
                            }
                            Callback dismissHandler = (Callback) dismissSlot;
                            boolean changedSession = composer.changedInstance(this.store);
                            Object sessionSlot = composer.rememberedValue();
                            if (changedSession || sessionSlot == empty) {
                                // Wraps store.closeCardSession() as a callback, keyed on the store
                                // in the same way as cancelCard.
                                sessionSlot = new BoundMethodRef(0, this.store, CacheStore.class, "closeCardSession", "closeCardSession()V", 0, 0, 12);
                                composer.updateRememberedValue(sessionSlot);
                            }
                            // codeState holds a Number and is converted to int on each
                            // composition; the literal false and the trailing flags are passed
                            // unchanged.
                            PrinterUi.PrintStatusPanel(refreshMode, formattedRefresh, this.isMasked, hasOrder, processing, displayCurrency, floatSink, cancelCard, closeHandler, dismissHandler, (Callback) ((MethodRef) sessionSlot), this.onClose, ((Number) this.codeState.getValue()).intValue(), false, composer, 0, 3072, 0);
                            composer.endReplaceGroup();
                        } else if (((Boolean) flagStateRef.getValue()).booleanValue()) {
                            composer.startReplaceableGroup(924692259);
                            // Centered box filling the step area, used only while flagState is
                            // true and there is no transaction.
                            StackPolicy spinnerPolicy = ScopeFactory.stackPolicy(ColorHelper.CENTER, false);
                            int hashCode3 = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionRef currentCompositionReference3 = composer.buildContext();
                            Modifier spinnerModifier = ModifierFactory.composed(composer, fillModifier);
                            // Third nested node pattern: create when inserting, otherwise reuse,
                            // then the four setters. The endNode before this group's end closes
                            // it.
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            RegexMatching.set(composableFunction2, composer, spinnerPolicy);
                            RegexMatching.set(composableFunction22, composer, currentCompositionReference3);
                            NodeUpdates.set(composableFunction23, composer, hashCode3);
                            RegexMatching.set(composableFunction24, composer, spinnerModifier);
                            // The spinner color comes from the accent of the ColorPalette provided
                            // through the colors composition local. The other arguments are left
                            // to the callee's defaults through the mask 61.
                            ProgressIndicators.spinner(null, ((ColorPalette) composer.consume(LocalsKt.colors)).accent, 0.0f, 0L, 0, 0.0f, composer, 0, 61);
                            composer.endNode();
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceableGroup(924699749);
                            // Same loading rule as the other pickers: isLoading and not selected.
                            boolean pickerLoading = this.isLoading && !((Boolean) this.isSelectedState.getValue()).booleanValue();
                            String pickerText = (String) this.textState.getValue();
                            MutableState sheetHolder = this.sheetState;
                            PaymentMethod paymentMethod = (PaymentMethod) sheetHolder.getValue();
                            // The chosen payment method lives in sheetState and is hidden (null)
                            // while nothing is selected.
                            if (!((Boolean) this.isSelectedState.getValue()).booleanValue()) {
                                paymentMethod = null;
                            }
                            boolean changedPicker = composer.changedInstance(this.store) | composer.changed(this.amountCents) | composer.changedInstance(this.scope) | composer.changed(this.timestamp) | composer.changed(this.isRedacted) | composer.changedInstance(this.cardInfo);
                            Object pickerSlot = composer.rememberedValue();
                            if (changedPicker || pickerSlot == empty) {
                                // This HandoffStateFunction takes the sheet holder first, unlike
                                // the one in case 0. It is rebuilt when store, amount, scope,
                                // timestamp, redaction or cardInfo change.
                                pickerSlot = new HandoffStateFunction(sheetHolder, this.store, this.amountCents, this.scope, this.hintState, this.isSelectedState, this.textState, this.timestamp, this.cardInfo, this.secondaryState, this.isRedacted, this.iconState, this.colorState, this.fieldState, statusStateRef);
                                composer.updateRememberedValue(pickerSlot);
                            }
                            // The masked, disabled, secondary and primary flags and the subtitle
                            // are passed straight through; the null argument leaves that parameter
                            // to the callee's default.
                            PrinterUi.PaymentMethodPicker(pickerLoading, pickerText, paymentMethod, this.isMasked, this.isDisabled, this.isSecondary, this.isPrimary, null, this.subtitle, (Function1) pickerSlot, composer, 0, 128);
                            composer.endReplaceGroup();
                        }
                    }
                    composer.endReplaceGroup();
                    break;
                case 4:
                    composer.startReplaceableGroup(924732922);
                    ContinueOnPhoneRequirements continueOnPhoneRequirements = (ContinueOnPhoneRequirements) this.labelState.getValue();
                    // Input length limit comes from the requirements held in labelState, falling
                    // back to 12 when the holder is null. Example: requirements with maxLength 10
                    // give 10, and no requirements give 12.
                    RefreshSpec refreshSpec = new RefreshSpec(continueOnPhoneRequirements != null ? continueOnPhoneRequirements.maxLength : 12);
                    String phonePrompt = StringResources.Companion.phoneNumberPrompt();
                    boolean booleanValue = ((Boolean) this.isSelectedState.getValue()).booleanValue();
                    String phoneText = (String) this.textState.getValue();
                    // The keys match the plain values ToggleHandler copies; its many state holders
                    // are shared references and not keys.
                    boolean changedToggle = composer.changedInstance(this.cardInfo) | composer.changed(this.isMasked) | composer.changedInstance(this.store) | composer.changed(this.amountCents) | composer.changedInstance(this.scope) | composer.changed(this.timestamp) | composer.changed(this.isRedacted);
                    Object toggleSlot = composer.rememberedValue();
                    if (changedToggle || toggleSlot == empty) {
                        toggleSlot = new ToggleHandler(this.secondaryState, this.cardInfo, this.isMasked, this.hintState, this.store, this.amountCents, this.scope, this.isSelectedState, this.textState, this.timestamp, this.isRedacted, this.iconState, this.colorState, this.fieldState);
                        composer.updateRememberedValue(toggleSlot);
                    }
                    // The phone prompt field shows the current selection, loading flag and text;
                    // the three nulls leave those parameters to the callee's defaults.
                    PrinterUi.LabeledIcon(refreshSpec, phonePrompt, booleanValue, this.isLoading, phoneText, null, null, null, (Function1) toggleSlot, composer, 0, 224);
                    composer.endReplaceGroup();
                    break;
                case 5:
                    composer.startReplaceableGroup(924751545);
                    // Chooses between two guest-name prompts: the primary one when
                    // StepRequirements reports StringSource.PRIMARY for the guest-name step,
                    // otherwise the alternate one.
                    String guestPrompt = StepRequirements.requirementFor(CheckoutStep.GUEST_NAME, this.cardInfo, this.isMasked).equals(StringSource.PRIMARY) ? StringResources.Companion.guestNamePrompt() : StringResources.Companion.guestNameAltPrompt();
                    boolean booleanValue2 = ((Boolean) this.isSelectedState.getValue()).booleanValue();
                    String guestText = (String) this.textState.getValue();
                    boolean changedGuest = composer.changedInstance(this.cardInfo) | composer.changed(this.isMasked) | composer.changedInstance(this.store) | composer.changed(this.amountCents) | composer.changedInstance(this.scope) | composer.changed(this.timestamp) | composer.changed(this.isRedacted);
                    Object guestSlot = composer.rememberedValue();
                    if (changedGuest || guestSlot == empty) {
                        // Per-field action for the guest-name step: the same class as the card
                        // action in case 2, built with last argument 0.
                        guestSlot = new CardActionHandler(this.textState, this.cardInfo, this.isMasked, this.secondaryState, this.hintState, this.store, this.amountCents, this.scope, this.isSelectedState, this.timestamp, this.isRedacted, this.iconState, this.colorState, this.fieldState, 0);
                        composer.updateRememberedValue(guestSlot);
                    }
                    Callback guestAction = (Callback) guestSlot;
                    boolean changedSubmit = composer.changedInstance(this.store) | composer.changedInstance(this.cardInfo) | composer.changed(this.isMasked) | composer.changed(this.amountCents) | composer.changedInstance(this.scope) | composer.changed(this.timestamp) | composer.changed(this.isRedacted);
                    Object submitSlot = composer.rememberedValue();
                    if (changedSubmit || submitSlot == empty) {
                        // A second CardActionHandler built through the constructor without the
                        // trailing int and with the store first, used as the submit action.
                        submitSlot = new CardActionHandler(this.store, this.textState, this.cardInfo, this.isMasked, this.secondaryState, this.hintState, this.amountCents, this.scope, this.isSelectedState, this.timestamp, this.isRedacted, this.iconState, this.colorState, this.fieldState);
                        composer.updateRememberedValue(submitSlot);
                    }
                    // The prompt, selection, loading and text values come from the shared holders
                    // read just above.
                    ImageCtaSet.show(this.store, guestPrompt, booleanValue2, this.isLoading, guestText, guestAction, (Callback) submitSlot, composer, 0);
                    composer.endReplaceGroup();
                    break;
                case 6:
                    composer.startReplaceableGroup(-1396378658);
                    Long confirmAmountCents = this.amountCents;
                    // As in case 2, a null amount yields an empty group with a key one below the
                    // non-null branch.
                    if (confirmAmountCents == null) {
                        composer.startReplaceableGroup(-1396378659);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceableGroup(-1396378658);
                        long longValue2 = confirmAmountCents.longValue();
                        Object listenerSlot = composer.rememberedValue();
                        // Remembered with no keys: built on the first pass and reused afterwards,
                        // because it captures only the hintState holder. The trailing 27 is passed
                        // as is.
                        if (listenerSlot == empty) {
                            listenerSlot = new ListenerAdapter(this.hintState, 27);
                            composer.updateRememberedValue(listenerSlot);
                        }
                        // The literal true and the flag value are passed unchanged; onClose is
                        // handed through as the screen's close action.
                        ConfirmationScreens.show(this.store, longValue2, this.timestamp, (Callback) listenerSlot, this.onClose, true, composer, 199680, 0);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                    break;
                case 7:
                    composer.startReplaceableGroup(924774629);
                    // The poll count is read from the delegate on every composition of this step,
                    // not remembered.
                    int pollCount = this.density.current();
                    boolean booleanValue3 = ((Boolean) this.isSelectedState.getValue()).booleanValue();
                    String receiptText = (String) this.textState.getValue();
                    // PrinterHandler copies the amount, scope, store and redaction flag, so those
                    // are its keys.
                    boolean changedReceipt = composer.changed(this.amountCents) | composer.changedInstance(this.scope) | composer.changedInstance(this.store) | composer.changed(this.isRedacted);
                    Object receiptSlot = composer.rememberedValue();
                    if (changedReceipt || receiptSlot == empty) {
                        receiptSlot = new PrinterHandler(this.amountCents, this.scope, this.isSelectedState, this.store, this.textState, this.isRedacted, this.iconState, this.colorState, this.fieldState);
                        composer.updateRememberedValue(receiptSlot);
                    }
                    // The remembered slot holds a method-reference object used as the status
                    // card's callback.
                    PrinterUi.ReceiptStatusCard(pollCount, booleanValue3, receiptText, (Callback) ((MethodRef) receiptSlot), composer, 48);
                    composer.endReplaceGroup();
                    break;
                case 8:
                    // This step draws nothing: its group is empty, so the box shows only its
                    // padding.
                    composer.startReplaceableGroup(924806035);
                    composer.endReplaceGroup();
                    break;
                case 9:
                    composer.startReplaceableGroup(924808129);
                    String confirmBusinessName = null;
                    // Null unless the snapshot and its business context are both present.
                    ConfigSnapshot configSnapshot4 = ((SyncRequest) this.dialogState.getValue()).snapshot;
                    if (configSnapshot4 != null) {
                        BusinessContext business = configSnapshot4.business;
                        if (business != null) {
                            confirmBusinessName = business.displayName;
                        }
                    }
                    // Uses the same formatting as the case 0 footer: dateMillis as the value and
                    // label as the second argument.
                    String confirmAmount = this.store.formatAmount(this.dateMillis, this.label);
                    // Keyed on the footer holder and onDismiss, which MainHandler captures, and on
                    // the redaction flag.
                    boolean changedConfirm = composer.changed(this.isRedacted) | composer.changed(this.footerState) | composer.changed(this.onDismiss);
                    Object confirmSlot = composer.rememberedValue();
                    if (changedConfirm || confirmSlot == empty) {
                        confirmSlot = new MainHandler(this.footerState, this.onDismiss, this.isRedacted, this.iconState, this.isSelectedState, this.colorState, this.fieldState);
                        composer.updateRememberedValue(confirmSlot);
                    }
                    // The callback comes first after the flag and is followed by the business name
                    // and the formatted amount.
                    PrinterUi.ConfirmLabel(0, (Callback) ((MethodRef) confirmSlot), composer, confirmBusinessName, confirmAmount);
                    composer.endReplaceGroup();
                    break;
                default:
                    // Any ordinal outside 0–9 opens and closes an empty group, reports through
                    // Diagnostics, and returns null instead of Unit.
                    composer.startReplaceableGroup(924321974);
                    composer.endReplaceGroup();
                    Diagnostics.report();
                    return null;
            }
            // Closes the outer box node for cases 0–9. Branches that open a column or spinner box
            // close their own node before their group ends.
            composer.endNode();
        } else {
            // Skip path: the composer keeps the previous output of this whole invocation.
            composer.skipToGroupEnd();
        }
        // The Function3 result is always Unit for rendered or skipped steps.
        return Unit.INSTANCE;
    }
}
