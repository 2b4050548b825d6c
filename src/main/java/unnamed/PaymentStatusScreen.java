/*
 * Draws a card-payment status screen as a composable lambda inside a box-with-constraints scope.
 * It lays out a full-size column whose content is chosen by mode.state through
 * PaymentStatusSwitchMap. When verification is allowed, it also draws a round card-icon button at
 * the box's top center. All inputs are captured in fields at construction and read on each
 * composition. Every branch builds the same shape: a title line, a status icon sized from the box
 * height, optional text and buttons, then a divider. Nodes and replace groups are opened and
 * closed by hand, so every start call needs its matching end call in the same path.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentStatusScreen implements Function3 {
    public final boolean allowPayment;
    /**
     * Supplies state, reason, headline and the retry, paid and printing flags that pick the branch
     * and its texts.
     */
    public final RefreshMode mode;
    public final boolean isTerminalMode;
    /**
     * Used only as the click action of the top verify button.
     */
    public final Function0 topAction;
    public final boolean hasHint;
    public final ColorPalette palette;
    public final boolean showSecondary;
    public final Function0 secondaryAction;
    public final Function0 footerAction;
    public final String errorText;
    /**
     * Passed as the action to every PlainLine title call, whatever the state.
     */
    public final Function0 onRetry;
    /**
     * Not read directly here. It is only captured by the receipt lambda in the see-cashier branch.
     */
    public final MutableState expanded;
    public final Function0 onDismiss;
    /**
     * Only captured by the selector lambda in the default branch's button row.
     */
    public final MutableState selectedState;

    public PaymentStatusScreen(boolean allowPayment, RefreshMode mode, boolean isTerminalMode, Function0 topAction, boolean hasHint, ColorPalette palette, boolean showSecondary, Function0 secondaryAction, Function0 footerAction, String errorText, Function0 onRetry, MutableState expanded, Function0 onDismiss, MutableState selectedState) {
        this.allowPayment = allowPayment;
        this.mode = mode;
        this.isTerminalMode = isTerminalMode;
        this.topAction = topAction;
        this.hasHint = hasHint;
        this.palette = palette;
        this.showSecondary = showSecondary;
        this.secondaryAction = secondaryAction;
        this.footerAction = footerAction;
        this.errorText = errorText;
        this.onRetry = onRetry;
        this.expanded = expanded;
        this.onDismiss = onDismiss;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke(Object arg, Object arg2, Object arg3) {
        BoxWithConstraintsScope boxScope = (BoxWithConstraintsScope) arg;
        Composer composer = (Composer) arg2;
        // The third argument is the caller's changed-flags bit set for this call.
        int flags = ((Integer) arg3).intValue();
        // Center alignment is shared by the footer card and the verify box measure policies.
        Alignment align = Alignment.Companion.getCenter();
        boxScope.getClass();
        // When neither bit in 6 is set, 4 or 2 is added from composer.changed(boxScope). The check below
        // then sees a settled value for this argument.
        if ((flags & 6) == 0) {
            flags |= composer.changed(boxScope) ? 4 : 2;
        }
        // The body is drawn unless flags & 19 equals 18. Otherwise only composer.skipToGroupEnd() runs.
        if (composer.shouldExecute((flags & 19) != 18, flags & 1)) {
            // This is the upper limit for illustration height. It applies even on tall boxes.
            float windowHeightDp = 440.0f;
            // heightPx is 52% of the box's max height. For example, 1000 gives 520. The smaller of
            // that and 440 is taken, and every illustration below is sized by the result.
            float heightPx = CaptureLayouts.maxHeight(boxScope) * 0.52f;
            float maxHeightDp = Math.min(windowHeightDp, heightPx);

            // All four conditions must hold, including a state of PAYING. For example, the same
            // inputs in CONFIRMING hide the button.
            boolean canShowVerify = this.allowPayment && this.mode.canVerify && this.isTerminalMode && this.mode.state == CardPaymentPhase.PAYING;

            // The outer column fills the whole box, stacks from the top and centers its children
            // horizontally.
            Modifier scrollState = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            Alignment.Horizontal topStart = Alignment.Companion.getCenterHorizontally();
            MeasurePolicy arrangement = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), topStart, composer, 48);
            // The composite key hash is narrowed to an int and stored on the node by the setter
            // below.
            int id = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap parentScope = composer.getCurrentCompositionLocalMap();
            Modifier innerModifier = ComposedModifierKt.materializeModifier(composer, scrollState);

            // A new layout node is created only while the composer is inserting. On recomposition
            // the existing node is reused.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }

            // These four setters update the node's measure policy, composition locals, key hash
            // and modifier. They must run after the node is created or reused and before its
            // children.
            NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, arrangement);
            NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, parentScope);
            Integer id2 = id;
            NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, id2);
            NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, innerModifier);
            // A divider is the first child. Every branch adds another at its end, so the content
            // sits between two dividers.
            PaymentStatusParts.SectionDivider(composer);

            CardPaymentPhase state = this.mode.state;
            String errorCode = this.mode.reason;
            // A state missing from the table maps to 0, which matches no case label and lands in
            // default.
            int caseIndex = PaymentStatusSwitchMap.STATE_CASES[state.ordinal()];
            switch (caseIndex) {
                case 1:
                    // Each branch opens its own replace group with a fixed key and closes it
                    // before break. Reusing a key or missing an end would unbalance the composer.
                    composer.startReplaceGroup(1645521563);
                    // Declined card: the title line gets cardDeclined as its text and null as its
                    // second text.
                    PaymentStatusParts.PlainLine(48, this.onRetry, composer, Localization.current.cardDeclined(), null);

                    String declineReason = this.mode.headline;
                    // A null headline draws nothing, but it still keeps its own startReplaceGroup/endReplaceGroup pair,
                    // like every branch here.
                    if (declineReason == null) {
                        composer.startReplaceGroup(1645539759);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1645539760);

                        Modifier reasonModifier = Modifier.Companion;
                        long textColor = this.palette.text;
                        long fontSize = TextUnitKt.getSp(64);
                        long lineHeight = TextUnitKt.getSp(72);
                        // The headline is drawn large and bold (64 sp on 72 sp lines) in the
                        // palette's text color.
                        MaterialCalls.text(declineReason, reasonModifier, textColor, null, fontSize, null, FontWeight.Companion.getBold(), null, 0L, null, null, lineHeight, 0, false, 0, 0, null, null, composer, 1597440, 48, 259880);
                        composer.endReplaceGroup();
                    }

                    // The message is chosen in this order. retryable with the limit reached gives
                    // retryLimitMessage. Not retryable and no hint gives noRetryMessage.
                    // Everything else gives retryMessage. For example, retryable without the limit
                    // gives retryMessage, and not retryable with a hint also gives retryMessage.
                    String secondaryText = this.mode.retryable && this.mode.retryLimitReached ?
                            Localization.current.retryLimitMessage() :
                            !this.mode.retryable && !this.hasHint ?
                                    Localization.current.noRetryMessage() :
                                    Localization.current.retryMessage();

                    Modifier textModifier = LayoutCalls.padding(Modifier.Companion, 24.0f, 8.0f, 24.0f, 0.0f, 8);
                    long textColor2 = this.palette.text;
                    long fontSize2 = TextUnitKt.getSp(20);
                    long lineHeight2 = TextUnitKt.getSp(26);
                    // This message is smaller, 20 sp on 26 sp lines, and gets the alignment from
                    // textAlign(3).
                    MaterialCalls.text(secondaryText, textModifier, textColor2, null, fontSize2, null, null, null, 0L, null, ComposeValues.textAlign(3), lineHeight2, 0, false, 0, 0, null, null, composer, 24576, 48, 258920);

                    // Only this branch passes a non-zero third size, 80% of maxHeightDp. For
                    // example, 440 gives 352.
                    PaymentStatusParts.LabeledIcon(maxHeightDp, BannerStatus.ERROR, 0.8f * maxHeightDp, composer, 0);
                    // The retry button appears only when showSecondary is false. Its click runs
                    // secondaryAction, not onRetry.
                    if (!this.showSecondary) {
                        composer.startReplaceGroup(1647214628);
                        String buttonText = Localization.current.retryLabel();
                        Modifier buttonModifier = LayoutCalls.padding(Modifier.Companion, 0.0f, 8.0f, 0.0f, 0.0f, 13);
                        KioskComponents.drawPrimaryButton(buttonText, this.secondaryAction, buttonModifier, true, false, null, 0, composer, 0, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1647471215);
                        composer.endReplaceGroup();
                    }

                    // A null footerAction draws no pay-at-counter card, but its empty group is
                    // still opened and closed.
                    if (this.footerAction != null) {
                        composer.startReplaceGroup(1647550637);
                        Function0 action = this.footerAction;

                        Modifier footerModifier = LayoutCalls.padding(Modifier.Companion, 0.0f, 12.0f, 0.0f, 0.0f, 13);
                        // The card is at least 44 high, clipped to a circle shape, filled with the
                        // theme color and clickable to run footerAction, with 18 of inner padding.
                        footerModifier = LayoutCalls.heightIn(footerModifier, 44.0f, 0.0f, 2);
                        footerModifier = ClipKt.clip(footerModifier, RoundedCornerShapeKt.getCircleShape());
                        Modifier clickModifier = Backgrounds.background(footerModifier, KioskComponents.getThemeColor(composer), RectangleShapeKt.getRectangleShape());
                        Modifier cardModifier = Clickables.clickable(clickModifier, false, null, ComposeValues.role(0), action, 11);
                        cardModifier = LayoutCalls.padding(cardModifier, 18.0f, 0.0f, 2);
                        // The card is its own box node, centered, built with the same
                        // create-or-reuse and setter steps as the outer column.
                        MeasurePolicy columnMeasure = BoxKt.maybeCachedBoxMeasurePolicy(align, false);
                        int generation = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap columnScope = composer.getCurrentCompositionLocalMap();
                        Modifier cardInnerModifier = ComposedModifierKt.materializeModifier(composer, cardModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(ComposeUiNode.Companion.getConstructor());
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, columnMeasure);
                        NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, columnScope);
                        NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, generation);
                        NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, cardInnerModifier);

                        String label = Localization.current.payCounterLabel();
                        long labelColor = this.palette.accent;
                        long labelFontSize = TextUnitKt.getSp(15);
                        long labelLineHeight = TextUnitKt.getSp(20);
                        // The label uses the palette's accent color, semi-bold, 15 sp on 20 sp
                        // lines.
                        MaterialCalls.text(label, null, labelColor, null, labelFontSize, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, labelLineHeight, 0, false, 0, 0, null, null, composer, 1597440, 48, 259882);

                        // endNode pairs with the startReusableNode of this card. The endReplaceGroup after it pairs
                        // with this branch's startReplaceGroup.
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1648659631);
                        composer.endReplaceGroup();
                    }

                    // Closing divider of the declined branch, after the optional footer card.
                    PaymentStatusParts.SectionDivider(composer);
                    composer.endReplaceGroup();
                    break;
                case 2:
                    composer.startReplaceGroup(1648776191);
                    // A reason that equal to "not_charged" gets notChargedTitle. Any other
                    // reason gets cancelledTitle.
                    PaymentStatusParts.PlainLine(48, this.onRetry, composer, Intrinsics.areEqual(errorCode, "not_charged") ? Localization.current.notChargedTitle() : Localization.current.paymentCancelled(), null);
                    // Cancelled: title, cancelled icon and divider only, with no body text or
                    // buttons.
                    PaymentStatusParts.LabeledIcon(maxHeightDp, BannerStatus.CANCELLED, 0.0f, composer, 2);
                    PaymentStatusParts.SectionDivider(composer);
                    composer.endReplaceGroup();
                    break;
                case 3:
                    composer.startReplaceGroup(-1747910024);
                    // FAILED splits on cancelledByUser. A user cancel shows only its title and
                    // icon. Otherwise the title and subtitle for failure are shown, and the error
                    // text is added.
                    if (this.mode.cancelledByUser) {
                        composer.startReplaceGroup(1649369252);
                        PaymentStatusParts.PlainLine(48, this.onRetry, composer, Localization.current.cancelledByUserTitle(), null);
                        PaymentStatusParts.LabeledIcon(maxHeightDp, BannerStatus.CANCELLED, 0.0f, composer, 2);
                        PaymentStatusParts.SectionDivider(composer);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1649769648);
                        PaymentStatusParts.PlainLine(0, this.onRetry, composer, Localization.current.failedTitle(), Localization.current.failedSubtitle());
                        PaymentStatusParts.LabeledIcon(maxHeightDp, BannerStatus.CANCELLED, 0.0f, composer, 2);

                        String message = this.errorText == null ? "" : this.errorText;
                        // A null errorText still calls statusMessage, with "" as the text and 0.0f
                        // instead of 1.0f passed to alpha.
                        Modifier messageModifier = AlphaKt.alpha(Modifier.Companion, this.errorText == null ? 0.0f : 1.0f);
                        // The body text keeps its place in the layout even when it is invisible,
                        // so the height does not change between the two cases.
                        PaymentStatusParts.BodyText(message, false, messageModifier, composer, 48, 0);

                        PaymentStatusParts.SectionDivider(composer);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                    break;
                case 4:
                    // SEE_CASHIER gets its own content only in terminal mode. The break sits
                    // inside this if.
                    if (this.isTerminalMode) {
                        composer.startReplaceGroup(1650479393);

                        // A null reason is searched as "", which never matches, so
                        // processingErrorTitle is used.
                        String messageText = errorCode == null ? "" : errorCode;
                        String buttonText;
                        // The reason is searched for this fixed text (case-sensitive).
                        // A hit gives the terminal error title; anything else gives the processing
                        // one.
                        if (StringsKt.contains(messageText, "\u0442\u0435\u0440\u043c\u0438\u043d\u0430\u043b", false)) {
                            buttonText = Localization.current.terminalErrorTitle();
                        } else {
                            buttonText = Localization.current.processingErrorTitle();
                        }

                        // Despite its name, buttonText is the title line. checkStatusSubtitle is
                        // its second text.
                        PaymentStatusParts.PlainLine(0, this.onRetry, composer, buttonText, Localization.current.checkStatusSubtitle());
                        PaymentStatusParts.LabeledIcon(maxHeightDp, BannerStatus.ERROR, 0.0f, composer, 2);
                        PaymentStatusParts.SectionDivider(composer);

                        // Both row slots are remembered lambdas with fixed keys. The first gets
                        // expanded and mode, and the second gets mode and onDismiss.
                        PaymentStatusParts.ButtonRow(ComposableLambdaKt.rememberComposableLambda(586064660, true, new ReceiptLambda(17, this.expanded, this.mode), composer, 54), ComposableLambdaKt.rememberComposableLambda(604491413, true, new ReceiptLambda(18, this.mode, this.onDismiss), composer, 54), composer, 54);

                        composer.endReplaceGroup();
                        break;
                    }
                    // Outside terminal mode this state is shown like the default branch.
                default:
                    // Reached by any state not in the table, and by SEE_CASHIER outside terminal
                    // mode.
                    composer.startReplaceGroup(1652119231);
                    // Three sub-cases in order: paid and printing, then paid only, then not paid
                    // (tap card). printing is ignored when paid is false.
                    if (this.mode.paid && this.mode.printing) {
                        composer.startReplaceGroup(1652144682);
                        String bannerText = Localization.current.printingTitle();
                        Localization labels = Localization.current;
                        labels.getClass();
                        // orderSource picks the print hint. Two source values share
                        // posIntegrationHint. register_search and queue have their own hints. Null
                        // or any other value gives defaultPrintHint.
                        String mode = this.mode.orderSource;
                        String textValue;
                        if (mode == null) {
                            textValue = labels.defaultPrintHint();
                        } else {
                            switch (mode) {
                                case "register_search":
                                    textValue = labels.registerSearchHint();
                                    break;
                                case "iiko":
                                    textValue = labels.posIntegrationHint();
                                    break;
                                case "port":
                                    textValue = labels.posIntegrationHint();
                                    break;
                                case "queue":
                                    textValue = labels.queueHint();
                                    break;
                                default:
                                    textValue = labels.defaultPrintHint();
                                    break;
                            }
                        }

                        PaymentStatusParts.PlainLine(0, this.onRetry, composer, bannerText, textValue);
                        PaymentStatusParts.LabeledIcon(maxHeightDp, BannerStatus.PRINTING, 0.0f, composer, 2);

                        String progressText = Localization.current.waitHint();
                        // Both paid sub-cases end with the same wait hint through BodyText with
                        // true and flags 48, 4.
                        PaymentStatusParts.BodyText(progressText, true, null, composer, 48, 4);

                        composer.endReplaceGroup();
                    } else if (this.mode.paid) {
                        composer.startReplaceGroup(1652632715);

                        String headerText = Localization.current.preparingTitle();
                        String bodyText = Localization.current.preparingSubtitle();
                        PaymentStatusParts.PlainLine(0, this.onRetry, composer, headerText, bodyText);
                        PaymentStatusParts.LabeledIcon(maxHeightDp, BannerStatus.PREPARING, 0.0f, composer, 2);
                        String progressText2 = Localization.current.waitHint();
                        PaymentStatusParts.BodyText(progressText2, true, null, composer, 48, 4);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1652956820);
                        String topLabel = Localization.current.cardTapPrompt();
                        String bottomLabel = Localization.current.tapSubtitle();
                        PaymentStatusParts.PlainLine(0, this.onRetry, composer, topLabel, bottomLabel);
                        PaymentStatusParts.LabeledIcon(maxHeightDp, BannerStatus.TAP, 0.0f, composer, 2);
                        // An invisible body keeps the tap layout as tall as the paid layouts.
                        Modifier buttonEmptyModifier = AlphaKt.alpha(Modifier.Companion, 0.0f);
                        // The tap branch passes a single space, with 0.0f to alpha.
                        PaymentStatusParts.BodyText(" ", false, buttonEmptyModifier, composer, 438, 0);
                        composer.endReplaceGroup();
                    }
                    // One divider closes all three sub-cases.
                    PaymentStatusParts.SectionDivider(composer);

                    // The row's first slot holds the selector lambda (mode, selectedState,
                    // onDismiss), and the second slot is StatusArt.none.
                    PaymentStatusParts.ButtonRow(ComposableLambdaKt.rememberComposableLambda(1646756850, true, new SelectorLambda(this.mode, this.selectedState, this.onDismiss, 8), composer, 54), StatusArt.none, composer, 54);
                    composer.endReplaceGroup();
                    break;
                case 5:
                    // CONFIRMING: processing title, subtitle, icon and hint, with both button
                    // slots empty.
                    composer.startReplaceGroup(1651663872);
                    PaymentStatusParts.PlainLine(0, this.onRetry, composer, Localization.current.processingTitle(), Localization.current.processingSubtitle());
                    PaymentStatusParts.LabeledIcon(maxHeightDp, BannerStatus.PROCESSING, 0.0f, composer, 2);
                    PaymentStatusParts.BodyText(Localization.current.processingHint(), false, null, composer, 48, 4);
                    PaymentStatusParts.SectionDivider(composer);
                    PaymentStatusParts.ButtonRow(StatusArt.none, StatusArt.none, composer, 54);
                    composer.endReplaceGroup();
                    break;
            }

            // Pairs with the startReusableNode before the switch. The verify box is emitted after this call.
            composer.endNode();

            // A hidden button still opens and closes its own group, so the group structure matches
            // across recompositions.
            if (!canShowVerify) {
                composer.startReplaceGroup(809627865);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(808885973);

                Alignment topCenter = Alignment.Companion.getTopCenter();
                // The button is aligned to the top center of the outer box, padded 12 from the top
                // and 18 from the end. It is 46 square, clipped to a circle, filled with the theme
                // color and runs topAction when clicked.
                Modifier verifyModifier = Clickables.clickable(Backgrounds.background(ClipKt.clip(LayoutCalls.size(LayoutCalls.padding(boxScope.align(Modifier.Companion, topCenter), 0.0f, 12.0f, 18.0f, 0.0f, 9), 46.0f), RoundedCornerShapeKt.getCircleShape()), KioskComponents.getThemeColor(composer), RectangleShapeKt.getRectangleShape()), false, null, ComposeValues.role(0), this.topAction, 11);

                MeasurePolicy verifyBoxMeasure = BoxKt.maybeCachedBoxMeasurePolicy(align, false);
                int verifyId = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap verifyScope = composer.getCurrentCompositionLocalMap();
                Modifier verifyInnerModifier = ComposedModifierKt.materializeModifier(composer, verifyModifier);
                // The verify box is a sibling of the column in the box scope, not a child of it,
                // so it sits over the column's top.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(ComposeUiNode.Companion.getConstructor());
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, verifyBoxMeasure);
                NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, verifyScope);
                NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, verifyId);
                NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, verifyInnerModifier);

                // The card icon is 22 in size, in the palette text color, with checkTerminalLabel
                // as its description.
                IconViews.icon(VectorIcons.creditCard(), Localization.current.checkTerminalLabel(), LayoutCalls.size(Modifier.Companion, 22.0f), this.palette.text, composer, 384, 0);

                composer.endNode();
                composer.endReplaceGroup();
            }
        } else {
            // When skipping, nothing is emitted and the previous output is kept.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

/** The status body's branches by the payment's state (the when's table): every other state is drawn as the default. */
final class PaymentStatusSwitchMap {
    /**
     * The table is sized to every CardPaymentPhase, so any ordinal is a valid index.
     */
    static final int[] STATE_CASES = new int[CardPaymentPhase.values().length];

    static {
        // These five entries are the case labels 1 to 5 used by the switch in invoke.
        STATE_CASES[CardPaymentPhase.REFUSED_RETRYABLE.ordinal()] = 1;
        STATE_CASES[CardPaymentPhase.CANCELLED.ordinal()] = 2;
        STATE_CASES[CardPaymentPhase.FAILED.ordinal()] = 3;
        STATE_CASES[CardPaymentPhase.SEE_CASHIER.ordinal()] = 4;
        STATE_CASES[CardPaymentPhase.CONFIRMING.ordinal()] = 5;
    }
}
