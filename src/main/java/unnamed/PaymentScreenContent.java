/*
 * Composable body that lays out the payment screen for a given window size. The outer column holds
 * a weighted box, which holds a vertical scroll column. That column holds a width-capped section
 * showing the header and the content. When scrollState.d() is true, a fade overlay is drawn over
 * the box. A width-capped footer follows, then an action button unless the flow is in MODE,
 * printing locally, or saving. Every node is emitted with the same sequence: take the key hash,
 * locals and materialized modifier, call d0, then create the node (k) when inserting or reuse it
 * (m0), then set policy, locals, key hash and modifier in that order.
 */
package unnamed;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class PaymentScreenContent implements Function3 {
   public final ScreenMode mode;
   public final KioskSetupState state;
   public final Function1 logger;
   public final long colorHolder;
   public final Function0 headerAction;
   public final boolean footerFlag;

   public PaymentScreenContent(ScreenMode mode, KioskSetupState state, Function1 logger, long colorHolder, Function0 headerAction, boolean footerFlag) {
      this.mode = mode;
      this.state = state;
      this.logger = logger;
      this.colorHolder = colorHolder;
      this.headerAction = headerAction;
      this.footerFlag = footerFlag;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      long fadeColor = this.colorHolder;
      WindowSize windowSize = (WindowSize) scopeArg;
      Composer composer = (Composer) composerArg;
      int changed = (Integer) changedArg;
      // When bits 2 and 4 are both clear, the window size's change state is worked out here: 4 if
      // the composer reports it changed, 2 if it is the same.
      if ((changed & 6) == 0) {
         if (composer.changed(windowSize)) {
            changed |= 4;
         } else {
            changed |= 2;
         }
      }

      // Rendering is skipped through composer.U() only when the bits masked by 0x13 equal exactly
      // 18, meaning bits 2 and 16 are set and bit 1 is clear.
      if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
         boolean landscape;
         if (Float.compare(windowSize.width(), windowSize.height()) > 0) {
            landscape = true;
         } else {
            landscape = false;
         }

         ScreenMode modeStep = ScreenMode.MODE;
         // The width cap is 560 by default and becomes 760 only in landscape on the MODE or
         // CHOOSE_TILL steps.
         float maxWidth = 560.0F;
         if (landscape) {
            ScreenMode currentMode = this.mode;
            if (currentMode == modeStep || currentMode == ScreenMode.CHOOSE_TILL) {
               maxWidth = 760.0F;
            }
         }

         Modifier rootModifier = LayoutCalls.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), 0.0F, 80.0F, 0.0F, 32.0F, 5);
         Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
         MeasurePolicy rootPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally, composer, 54);
         int rootKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap rootLocals = composer.getCurrentCompositionLocalMap();
         Modifier rootMaterialized = ComposedModifierKt.materializeModifier(composer, rootModifier);
         composer.startReusableNode();
         boolean inserting = composer.getInserting();
         Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
         if (inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
         NodeUpdates.set(setPolicy, composer, rootPolicy);
         Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
         NodeUpdates.set(setLocals, composer, rootLocals);
         Integer boxedKeyHash = rootKeyHash;
         Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
         NodeUpdates.set(setKeyHash, composer, boxedKeyHash);
         Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
         NodeUpdates.set(setModifier, composer, rootMaterialized);
         ScrollState scrollState = ScrollKt.rememberScrollState(0, composer, 0, 1);

         Modifier boxModifier = SizeKt.fillMaxWidth(ColumnScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, false), 1.0F);
         MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
         int boxKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
         Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         NodeUpdates.set(setPolicy, composer, boxPolicy);
         NodeUpdates.set(setLocals, composer, boxLocals);
         NodeUpdates.set(setKeyHash, composer, boxKeyHash);
         NodeUpdates.set(setModifier, composer, boxMaterialized);
         BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
         Modifier.Companion baseModifier = Modifier.Companion;

         Modifier scrollModifier = LayoutCalls.padding(ScrollKt.verticalScroll(SizeKt.fillMaxWidth(baseModifier, 1.0F), scrollState, true, (androidx.compose.foundation.gestures.FlingBehavior) null, false), 32.0F, 0.0F, 2);
         Arrangement.Vertical topArrangement = Arrangement.INSTANCE.getTop();
         MeasurePolicy scrollPolicy = ColumnKt.columnMeasurePolicy(topArrangement, centerHorizontally, composer, 48);
         int scrollKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap scrollLocals = composer.getCurrentCompositionLocalMap();
         Modifier scrollMaterialized = ComposedModifierKt.materializeModifier(composer, scrollModifier);
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         NodeUpdates.set(setPolicy, composer, scrollPolicy);
         NodeUpdates.set(setLocals, composer, scrollLocals);
         NodeUpdates.set(setKeyHash, composer, scrollKeyHash);
         NodeUpdates.set(setModifier, composer, scrollMaterialized);

         Modifier sectionModifier = SizeKt.fillMaxWidth(LayoutCalls.widthIn(baseModifier, 0.0F, maxWidth, 1), 1.0F);
         MeasurePolicy sectionPolicy = ColumnKt.columnMeasurePolicy(topArrangement, centerHorizontally, composer, 48);
         int sectionKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap sectionLocals = composer.getCurrentCompositionLocalMap();
         Modifier sectionMaterialized = ComposedModifierKt.materializeModifier(composer, sectionModifier);
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         NodeUpdates.set(setPolicy, composer, sectionPolicy);
         NodeUpdates.set(setLocals, composer, sectionLocals);
         NodeUpdates.set(setKeyHash, composer, sectionKeyHash);
         NodeUpdates.set(setModifier, composer, sectionMaterialized);
         KioskSetupState setupState = this.state;
         ScreenSectionsKt.header(setupState, this.headerAction, composer, 0);
         Function1 logger = this.logger;
         ScreenSectionsKt.content(setupState, landscape, logger, composer, 0);
         // These two calls close the section and scroll nodes. The p(true) after the fade group
         // closes the box, the one after the footer closes the footer, and the one after the action
         // button closes the root. Adding or removing a node requires rebalancing these calls.
         composer.endNode();
         composer.endNode();
         if (scrollState.getCanScrollForward()) {
            // Each branch opens a group with its own key, so showing or hiding the fade changes
            // the group structure rather than the slots inside it.
            composer.startReplaceGroup(1549005908);
            // The overlay is 48 tall. Its gradient runs from fadeColor at alpha 0 to the opaque
            // fadeColor.
            Modifier fadeModifier = LayoutCalls.height(SizeKt.fillMaxWidth(boxScope.align(baseModifier, Alignment.Companion.getBottomCenter()), 1.0F), 48.0F);
            BoxKt.Box(BackgroundKt.background(fadeModifier, ScreenSectionsKt.fade(fadeColor), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape(), 1.0F), composer, 0);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(1549371088);
            composer.endReplaceGroup();
         }

         composer.endNode();
         Modifier footerModifier = SizeKt.fillMaxWidth(LayoutCalls.widthIn(LayoutCalls.padding(baseModifier, 32.0F, 0.0F, 2), 0.0F, maxWidth, 1), 1.0F);
         MeasurePolicy footerPolicy = ColumnKt.columnMeasurePolicy(topArrangement, centerHorizontally, composer, 48);
         int footerKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap footerLocals = composer.getCurrentCompositionLocalMap();
         Modifier footerMaterialized = ComposedModifierKt.materializeModifier(composer, footerModifier);
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         NodeUpdates.set(setPolicy, composer, footerPolicy);
         NodeUpdates.set(setLocals, composer, footerLocals);
         NodeUpdates.set(setKeyHash, composer, footerKeyHash);
         NodeUpdates.set(setModifier, composer, footerMaterialized);
         ScreenSectionsKt.footer(setupState, this.footerFlag, logger, composer, 0);
         composer.endNode();
         ScreenMode step = setupState.step;
         // The button is hidden on the MODE step, while a LOCAL_PRINT step is PRINTING, and while
         // saving.
         if (step != modeStep && (step != ScreenMode.LOCAL_PRINT || setupState.print != PrintStatus.PRINTING) && !setupState.isSaving) {
            composer.startReplaceGroup(-1092125035);
            boolean loggerChanged = composer.changed(logger);
            // The callback held in the composer slot is rebuilt and stored with j0 only when the
            // logger changed or the slot is still empty. Otherwise the same instance is reused
            // across recompositions.
            Object remembered = composer.rememberedValue();
            if (loggerChanged || remembered == Composer.Companion.getEmpty()) {
               remembered = (Function0) () -> {
                  logger.invoke(StartEvent.INSTANCE);
                  return Unit.INSTANCE;
               };
               composer.updateRememberedValue(remembered);
            }

            ScreenSectionsKt.actionButton((Function0) remembered, LayoutCalls.padding(baseModifier, 24.0F, 20.0F, 0.0F, 0.0F, 12), composer, 48);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(-1091949172);
            composer.endReplaceGroup();
         }
         composer.endNode();
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
