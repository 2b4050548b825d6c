package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds every value the status body reads. e draws one branch per payment state, then draws a
 * verify control on top when canShowVerify is true.
 */
public final class PaymentStatusScreen implements s22 {
    public final boolean allowPayment;
    public final RefreshMode mode;
    public final boolean isTerminalMode;
    public final Function0 topAction;
    public final boolean hasHint;
    public final ColorPalette palette;
    public final boolean showSecondary;
    public final Function0 secondaryAction;
    public final Function0 footerAction;
    public final String errorText;
    public final Function0 onRetry;
    public final MutableState expanded;
    public final Function0 onDismiss;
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
    public final Object e(Object arg, Object arg2, Object arg3) {
        vm1 modifier = pn2.s;
        av boxScope = (av) arg;
        Composer composer = (Composer) arg2;
        int flags = ((Integer) arg3).intValue();
        sr align = yd2.X;
        boxScope.getClass();
        // When neither bit in 6 is set, 4 or 2 is added from composer.f(boxScope). The check below
        // then sees a settled value for this argument.
        if ((flags & 6) == 0) {
            flags |= composer.changed(boxScope) ? 4 : 2;
        }
        // The body is drawn unless flags & 19 equals 18. Otherwise only composer.U() runs.
        if (composer.shouldExecute((flags & 19) != 18, flags & 1)) {
            dh1 windowHeightDp = new dh1(440.0f);
            // heightPx is 52% of boxScope.b(). For example, 1000 gives 520. zz0.r0 picks between
            // that and 440, and every illustration below is sized by the result.
            float heightPx = boxScope.b() * 0.52f;
            float maxHeightDp = ((dh1) zz0.r0(windowHeightDp, new dh1(heightPx))).R;

            // Computed before the switch and used only after it. All four conditions must hold,
            // including that the state is PAYING.
            boolean canShowVerify = this.allowPayment && this.mode.canVerify && this.isTerminalMode && this.mode.state == PaymentState.PAYING;

            jv1 scrollState = sj6.c;
            qr topStart = yd2.g0;
            MeasurePolicy arrangement = ColumnKt.columnMeasurePolicy(h9.c, topStart, composer, 48);
            int id = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap parentScope = composer.getCurrentCompositionLocalMap();
            Modifier innerModifier = ComposedModifierKt.materializeModifier(composer, scrollState);

            ox0.h.getClass();
            // This setup sequence appears three times in this method, always in the same order.
            // Change all copies together.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }

            NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, arrangement);
            NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, parentScope);
            Integer id2 = id;
            NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, id2);
            NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, innerModifier);
            PrinterUi.spacer(composer);

            PaymentState state = this.mode.state;
            String errorCode = this.mode.reason;
            // Only table values 1 to 5 have their own branch. Every other value lands in default.
            int caseIndex = PaymentStatusSwitchMap.STATE_CASES[state.ordinal()];
            switch (caseIndex) {
                // The error state shows the error title, an optional headline, a retry-dependent
                // message, and optional buttons.
                case 1:
                    composer.startReplaceGroup(1645521563);
                    PrinterUi.header(48, this.onRetry, composer, DefaultDispatcherHolder.instance.errorTitle(), null);

                    String declineReason = this.mode.headline;
                    // A null headline draws nothing, but it still keeps its own a0/p(false) pair,
                    // like every branch here.
                    if (declineReason == null) {
                        composer.startReplaceGroup(1645539759);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1645539760);

                        Modifier reasonModifier = tq2.V(Modifier.Companion);
                        long textColor = this.palette.textColor;
                        xz1 style = ni6.a;
                        long fontSize = TextUnitKt.getSp(64);
                        long lineHeight = TextUnitKt.getSp(72);
                        MaterialCalls.text(declineReason, reasonModifier, textColor, null, fontSize, null, s02.Y, style, 0L, null, null, lineHeight, 0, false, 0, 0, null, null, composer, 1597440, 48, 259880);
                        composer.endReplaceGroup();
                    }

                    // Retryable with the limit reached gives retryLimitMessage. Not retryable and
                    // with no hint gives noRetryMessage. Every other combination gives
                    // retryMessage.
                    String secondaryText = this.mode.retryable && this.mode.retryLimitReached ?
                            DefaultDispatcherHolder.instance.retryLimitMessage() :
                            !this.mode.retryable && !this.hasHint ?
                                    DefaultDispatcherHolder.instance.noRetryMessage() :
                                    DefaultDispatcherHolder.instance.retryMessage();

                    Modifier textModifier = LayoutCalls.padding(Modifier.Companion, 24.0f, 8.0f, 24.0f, 0.0f, 8);
                    long textColor2 = this.palette.textColor;
                    xz1 style2 = ni6.a;
                    long fontSize2 = TextUnitKt.getSp(20);
                    long lineHeight2 = TextUnitKt.getSp(26);
                    MaterialCalls.text(secondaryText, textModifier, textColor2, null, fontSize2, null, null, style2, 0L, null, new ey6(3), lineHeight2, 0, false, 0, 0, null, null, composer, 24576, 48, 258920);

                    // Only this branch passes a second size: 0.8 of the height. For example, 440
                    // gives 352. The others pass 0 with flag 2.
                    PrinterUi.statusIllustration(maxHeightDp, BannerStatus.ERROR, 0.8f * maxHeightDp, composer, 0);
                    // The try-again button appears only when showSecondary is false, and it runs
                    // secondaryAction.
                    if (!this.showSecondary) {
                        composer.startReplaceGroup(1647214628);
                        String buttonText = DefaultDispatcherHolder.instance.tryAgainText();
                        Modifier buttonModifier = LayoutCalls.padding(Modifier.Companion, 0.0f, 8.0f, 0.0f, 0.0f, 13);
                        KioskComponents.button(48, 60, this.secondaryAction, composer, buttonModifier, buttonText, false, false, false, false);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1647471215);
                        composer.endReplaceGroup();
                    }

                    // The footer link card exists only when footerAction is non-null. Clicking it
                    // runs footerAction.
                    if (this.footerAction != null) {
                        composer.startReplaceGroup(1647550637);
                        Function0 action = this.footerAction;

                        Modifier footerModifier = LayoutCalls.padding(Modifier.Companion, 0.0f, 12.0f, 0.0f, 0.0f, 13);
                        footerModifier = LayoutCalls.heightIn(footerModifier, 44.0f, 0.0f, 2);
                        footerModifier = ClipKt.clip(footerModifier, t76.a);
                        Modifier clickModifier = mp.g(footerModifier, KioskComponents.rememberInteractionSource(composer), modifier);
                        Modifier cardModifier = wr0.v(clickModifier, false, null, new k76(0), action, 11);
                        cardModifier = LayoutCalls.padding(cardModifier, 18.0f, 0.0f, 2);
                        MeasurePolicy columnMeasure = pu.d(align, false);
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

                        String label = DefaultDispatcherHolder.instance.footerLinkText();
                        long labelColor = this.palette.accentColor;
                        long labelFontSize = TextUnitKt.getSp(15);
                        long labelLineHeight = TextUnitKt.getSp(20);
                        MaterialCalls.text(label, null, labelColor, null, labelFontSize, null, s02.W, style2, 0L, null, null, labelLineHeight, 0, false, 0, 0, null, null, composer, 1597440, 48, 259882);

                        // p(true) pairs with the d0() of this card. The p(false) after it pairs
                        // with this branch's a0.
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1648659631);
                        composer.endReplaceGroup();
                    }

                    PrinterUi.spacer(composer);
                    composer.endReplaceGroup();
                    break;
                case 2:
                    composer.startReplaceGroup(1648776191);
                    // A reason that qn2.t matches to "not_charged" gets notChargedTitle. Any other
                    // reason gets cancelledTitle.
                    PrinterUi.header(48, this.onRetry, composer, Intrinsics.areEqual(errorCode, "not_charged") ? DefaultDispatcherHolder.instance.notChargedTitle() : DefaultDispatcherHolder.instance.cancelledTitle(), null);
                    PrinterUi.statusIllustration(maxHeightDp, BannerStatus.CANCELLED, 0.0f, composer, 2);
                    PrinterUi.spacer(composer);
                    composer.endReplaceGroup();
                    break;
                case 3:
                    composer.startReplaceGroup(-1747910024);
                    // A user cancel gets its own title and no message. Otherwise the failed title
                    // is shown along with errorText.
                    if (this.mode.cancelledByUser) {
                        composer.startReplaceGroup(1649369252);
                        PrinterUi.header(48, this.onRetry, composer, DefaultDispatcherHolder.instance.cancelledByUserTitle(), null);
                        PrinterUi.statusIllustration(maxHeightDp, BannerStatus.CANCELLED, 0.0f, composer, 2);
                        PrinterUi.spacer(composer);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1649769648);
                        PrinterUi.header(0, this.onRetry, composer, DefaultDispatcherHolder.instance.failedTitle(), DefaultDispatcherHolder.instance.failedSubtitle());
                        PrinterUi.statusIllustration(maxHeightDp, BannerStatus.CANCELLED, 0.0f, composer, 2);

                        String message = this.errorText == null ? "" : this.errorText;
                        // A null errorText still calls statusMessage, with "" as the text and 0.0f
                        // instead of 1.0f passed to ar7.m.
                        Modifier messageModifier = ar7.m(Modifier.Companion, this.errorText == null ? 0.0f : 1.0f);
                        PrinterUi.statusMessage(message, false, messageModifier, composer, 48, 0);

                        PrinterUi.spacer(composer);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                    break;
                case 4:
                    // The break sits inside this if. Only when isTerminalMode is false does this
                    // state run into default.
                    if (this.isTerminalMode) {
                        composer.startReplaceGroup(1650479393);

                        // A null reason is replaced by "" before the check.
                        String messageText = errorCode == null ? "" : errorCode;
                        String buttonText;
                        // hr6.b0 compares the reason with this fixed text (third argument false).
                        // A hit gives the terminal error title; anything else gives the processing
                        // one.
                        if (hr6.b0(messageText, "\u0442\u0435\u0440\u043c\u0438\u043d\u0430\u043b", false)) {
                            buttonText = DefaultDispatcherHolder.instance.terminalErrorTitle();
                        } else {
                            buttonText = DefaultDispatcherHolder.instance.processingErrorTitle();
                        }

                        PrinterUi.header(0, this.onRetry, composer, buttonText, DefaultDispatcherHolder.instance.checkStatusSubtitle());
                        PrinterUi.statusIllustration(maxHeightDp, BannerStatus.ERROR, 0.0f, composer, 2);
                        PrinterUi.spacer(composer);

                        PrinterUi.actionBar(ComposableLambdaKt.rememberComposableLambda(586064660, true, new ReceiptLambda(17, this.expanded, this.mode), composer, 54), ComposableLambdaKt.rememberComposableLambda(604491413, true, new ReceiptLambda(18, this.mode, this.onDismiss), composer, 54), composer, 54);

                        composer.endReplaceGroup();
                        break;
                    }
                    // Outside terminal mode this state is shown like the default branch.
                default:
                    composer.startReplaceGroup(1652119231);
                    // Paid and printing shows the printing screen. Paid only shows preparing.
                    // Unpaid shows the tap prompt.
                    if (this.mode.paid && this.mode.printing) {
                        composer.startReplaceGroup(1652144682);
                        String bannerText = DefaultDispatcherHolder.instance.printingTitle();
                        UserProfile labels = DefaultDispatcherHolder.instance;
                        JsonFormat mapper = ReceiptLabels.format;
                        labels.getClass();
                        String mode = this.mode.orderSource;
                        String textValue;
                        // A null or unrecognised orderSource uses defaultPrintHint. Two sources
                        // share posIntegrationHint.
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

                        PrinterUi.header(0, this.onRetry, composer, bannerText, textValue);
                        PrinterUi.statusIllustration(maxHeightDp, BannerStatus.PRINTING, 0.0f, composer, 2);

                        String progressText = DefaultDispatcherHolder.instance.waitHint();
                        PrinterUi.statusMessage(progressText, true, null, composer, 48, 4);

                        composer.endReplaceGroup();
                    } else if (this.mode.paid) {
                        composer.startReplaceGroup(1652632715);

                        String headerText = DefaultDispatcherHolder.instance.preparingTitle();
                        String bodyText = DefaultDispatcherHolder.instance.preparingSubtitle();
                        PrinterUi.header(0, this.onRetry, composer, headerText, bodyText);
                        PrinterUi.statusIllustration(maxHeightDp, BannerStatus.PREPARING, 0.0f, composer, 2);
                        String progressText2 = DefaultDispatcherHolder.instance.waitHint();
                        PrinterUi.statusMessage(progressText2, true, null, composer, 48, 4);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1652956820);
                        String topLabel = DefaultDispatcherHolder.instance.tapTitle();
                        String bottomLabel = DefaultDispatcherHolder.instance.tapSubtitle();
                        PrinterUi.header(0, this.onRetry, composer, topLabel, bottomLabel);
                        PrinterUi.statusIllustration(maxHeightDp, BannerStatus.TAP, 0.0f, composer, 2);
                        Modifier buttonEmptyModifier = ar7.m(Modifier.Companion, 0.0f);
                        // The tap branch passes a single space, with 0.0f to ar7.m.
                        PrinterUi.statusMessage(" ", false, buttonEmptyModifier, composer, 438, 0);
                        composer.endReplaceGroup();
                    }
                    PrinterUi.spacer(composer);

                    // Only the default branch fills the first action slot with a selector bound to
                    // selectedState and onDismiss.
                    PrinterUi.actionBar(ComposableLambdaKt.rememberComposableLambda(1646756850, true, new SelectorLambda(this.mode, this.selectedState, this.onDismiss, 8), composer, 54), af4.U, composer, 54);
                    composer.endReplaceGroup();
                    break;
                case 5:
                    composer.startReplaceGroup(1651663872);
                    PrinterUi.header(0, this.onRetry, composer, DefaultDispatcherHolder.instance.processingTitle(), DefaultDispatcherHolder.instance.processingSubtitle());
                    PrinterUi.statusIllustration(maxHeightDp, BannerStatus.PROCESSING, 0.0f, composer, 2);
                    PrinterUi.statusMessage(DefaultDispatcherHolder.instance.processingHint(), false, null, composer, 48, 4);
                    PrinterUi.spacer(composer);
                    PrinterUi.actionBar(af4.S, af4.T, composer, 54);
                    composer.endReplaceGroup();
                    break;
            }

            // Pairs with the d0() before the switch. The verify box is emitted after this call.
            composer.endNode();

            // The verify icon is shown only when canShowVerify is true. Clicking it runs
            // topAction.
            if (!canShowVerify) {
                composer.startReplaceGroup(809627865);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(808885973);

                sr topCenter = yd2.V;
                // Top-center, with 12 top and 18 end padding and a size of 46.
                Modifier verifyModifier = wr0.v(mp.g(ClipKt.clip(LayoutCalls.size(LayoutCalls.padding(yd2.k0.f(topCenter), 0.0f, 12.0f, 18.0f, 0.0f, 9), 46.0f), t76.a), KioskComponents.rememberInteractionSource(composer), modifier), false, null, new k76(0), this.topAction, 11);

                MeasurePolicy verifyBoxMeasure = pu.d(align, false);
                int verifyId = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap verifyScope = composer.getCurrentCompositionLocalMap();
                Modifier verifyInnerModifier = ComposedModifierKt.materializeModifier(composer, verifyModifier);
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

                jf2.a(lq3.x(), DefaultDispatcherHolder.instance.verifyIconDescription(), LayoutCalls.size(Modifier.Companion, 22.0f), this.palette.textColor, composer, 384, 0);

                composer.endNode();
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
