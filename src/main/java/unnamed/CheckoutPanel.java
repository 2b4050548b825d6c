/*
 * Draws one of two Compose screens, picked by the constructor used. Mode 0 fills the screen with a
 * box. The box shows one main layer, chosen in order: an active overlay, a loading card, the
 * session content, or an error card with a retry action. Over it come an expanded overlay, the
 * primary content, a state-details dialog and a state sheet, each controlled by a MutableState the
 * caller owns. Mode 1 emits a list of settings items in a fixed order: device section, session
 * options button, tips QR switch row, session info, device action button and session action
 * button. The same generic fields hold differently typed values in each mode, and invoke casts
 * them back by mode.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.SwitchKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class CheckoutPanel implements Function2 {
   /**
    * Set to 0 by the first constructor and to 1 by the second; invoke treats any value other than
    * 0 as mode 1.
    */
   public final int mode;
   public final KioskUiState state;
   public final Function0 onAction;
   /**
    * host, controller, owner, extra and flag are typed Object because each mode stores a different
    * kind of value in them. invoke casts each one to the type the matching constructor stored, so
    * a field read under the wrong mode fails with ClassCastException.
    */
   public final Object host;
   public final Object controller;
   /**
    * In mode 0 this switches between the normal main layer and the expanded overlay. In mode 1 it
    * is the options flag that the session options button sets to true.
    */
   public final MutableState expanded;
   public final Object owner;
   /**
    * In mode 0 this is sheet visibility, and while it is true the overlays are drawn
    * non-interactive. In mode 1 the device action button sets it to true.
    */
   public final MutableState enabled;
   public final Object extra;
   public final Object flag;

   /**
    * Mode 0 constructor. flag holds the dialog visibility state (dialogVisible), and host is the
    * host action handed on to the session content.
    */
   public CheckoutPanel(KioskUiState state, Function0 onAction, Function0 hostAction, KioskViewModel controller, MutableState expanded, Function2 primaryContent, MutableState sheetVisible, Function2 secondaryContent, MutableState dialogVisible) {
      this.state = state;
      this.onAction = onAction;
      this.host = hostAction;
      this.controller = controller;
      this.expanded = expanded;
      this.owner = primaryContent;
      this.enabled = sheetVisible;
      this.extra = secondaryContent;
      this.flag = dialogVisible;
      this.mode = 0;
   }

   /**
    * Mode 1 constructor. host holds the linked device, which may be null; null hides the device
    * section and its action button. flag holds the palette.
    */
   public CheckoutPanel(KioskDevice device, KioskUiState state, MutableState options, State tipsAvailable, ColorPalette palette, KioskViewModel viewModel, State tipsQrEnabled, MutableState deviceAction, Function0 onAction) {
      this.host = device;
      this.state = state;
      this.expanded = options;
      this.controller = tipsAvailable;
      this.flag = palette;
      this.owner = viewModel;
      this.extra = tipsQrEnabled;
      this.enabled = deviceAction;
      this.onAction = onAction;
      this.mode = 1;
   }

   /**
    * Called by Compose with the Composer and the changed bit mask; always returns Unit.
    */
   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int currentMode = this.mode;
      Unit unit = Unit.INSTANCE;
      Function0 constructor = ComposeUiNode.Companion.getConstructor();
      Object empty = Composer.Companion.getEmpty();
      Object extra = this.extra;
      Object owner = this.owner;
      Object flag = this.flag;
      Object controller = this.controller;
      Object host = this.host;
      switch(currentMode) {
         case 0: {
            Function0 hostAction = (Function0)host;
            KioskViewModel viewModel = (KioskViewModel)controller;
            Function2 primaryContent = (Function2)owner;
            Function2 secondaryContent = (Function2)extra;
            MutableState dialogVisible = (MutableState)flag;
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            // The low two bits of changed equal 2 when the caller reports no parameter changes.
            // For example, changed = 2 gives (2 & 3) != 2 as false, so the composer may skip the
            // body and jump to the end of the group at skipToGroupEnd.
            if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               Modifier fillModifier = SizeModifiers.FILL_MAX_SIZE;
               // A top-start box policy; false means the box does not pass its minimum constraints
               // on to its children.
               MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
               int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
               CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
               Modifier modifier = ComposedModifierKt.materializeModifier(composer, fillModifier);
               ComposeUiNode.Companion.getClass();
               // This opens the box layout node. A new node is created only while inserting;
               // otherwise the existing node is reused. The four setters then update its measure
               // policy, composition locals, key hash and modifier. Every child below is emitted
               // into this node until endNode closes it, so that call must stay paired with this
               // one.
               composer.startReusableNode();
               if(composer.getInserting()) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }

               NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, boxPolicy);
               NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
               Integer keyHashValue = keyHash;
               NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHashValue);
               NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, modifier);
               KioskUiState uiState = this.state;
               boolean overlayActive = uiState.overlayActive;
               OverlayModel overlay = uiState.overlay;
               Function0 action = this.onAction;
               MutableState expandedState = this.expanded;
               MutableState enabledState = this.enabled;
               // The active overlay takes priority over everything in this slot. Without it, the
               // collapsed state shows loading, then the session, then the error card. The
               // expanded state leaves this slot empty and draws its own overlay further down.
               if(overlayActive && overlay != null) {
                  composer.startReplaceGroup(-125150986);
                  OverlayModel currentOverlay = uiState.overlay;
                  // The overlay accepts input only while the sheet is hidden.
                  boolean interactive = !(Boolean)enabledState.getValue();
                  Object remembered = composer.rememberedValue();
                  // The dismiss callback is remembered once and does nothing, so dismissing the
                  // active overlay from here has no effect.
                  if(remembered == empty) {
                     remembered = (Function0<Unit>) () -> Unit.INSTANCE;
                     composer.updateRememberedValue(remembered);
                  }

                  RootPanels.overlay(currentOverlay, interactive, (Function0)remembered, action, composer, 384);
                  composer.endReplaceGroup();
               } else if(!(Boolean)expandedState.getValue()) {
                  composer.startReplaceGroup(-124802949);
                  if(uiState.loading) {
                     composer.startReplaceGroup(688711645);
                     // The loading card fills the box and has no retry label or action.
                     KioskComponents.drawCard(Localization.current.loadingTitle(), Localization.current.loadingMessage(), fillModifier, null, false, null, null, true, null, action, composer, 12583296, 376);
                     composer.endReplaceGroup();
                  } else if(uiState.session != null) {
                     composer.startReplaceGroup(688723897);
                     KioskSession session = uiState.session;
                     AppConfig config = uiState.config;
                     String displayName;
                     if(config != null) {
                        displayName = null; // this version's AppConfig carries no display name
                     } else {
                        displayName = null;
                     }

                     String label = displayName == null ? "" : displayName;
                     // The slot lambda is remembered by the composer and draws the primary content
                     // and then the secondary content inside the session content. The host action
                     // and the demo flag from the state are passed along with it.
                     KeyBuilder.sessionContent(session, fillModifier, label, action, (Function2) ComposableLambdaKt.rememberComposableLambda(486587632, true, (Function2<Composer, Integer, Unit>) (slot, slotChanged) -> {
                        if (slot.shouldExecute((slotChanged & 3) != 2, slotChanged & 1)) {
                           primaryContent.invoke(slot, 0);
                           secondaryContent.invoke(slot, 0);
                        } else {
                           slot.skipToGroupEnd();
                        }
                        return Unit.INSTANCE;
                     }, composer, 54), hostAction, uiState.demo, composer, 24624, 0);
                     composer.endReplaceGroup();
                  } else {
                     composer.startReplaceGroup(-123876576);
                     String title = Localization.current.errorTitle();
                     String message = Localization.current.errorMessage();
                     String details = uiState.errorDetails;
                     ImageVector icon = RootPanels.errorIcon();
                     String retryLabel = Localization.current.retryLabel();
                     // The retry lambda is built again only when a different view model instance
                     // arrives. Otherwise the card keeps the same callback across recompositions,
                     // and it calls rebuildCore.
                     boolean viewModelChanged = composer.changedInstance(viewModel);
                     Object remembered = composer.rememberedValue();
                     if(viewModelChanged || remembered == empty) {
                        Function0<Unit> retry = () -> {
                           viewModel.rebuildCore();
                           return Unit.INSTANCE;
                        };
                        composer.updateRememberedValue(retry);
                        remembered = retry;
                     }

                     // The error card shows the state's error details along with the error icon
                     // and the retry label.
                     KioskComponents.drawCard(title, message, fillModifier, retryLabel, false, details, icon, false, (Function0)remembered, action, composer, 384, 144);
                     composer.endReplaceGroup();
                  }

                  composer.endReplaceGroup();
               } else {
                  composer.startReplaceGroup(-123301867);
                  composer.endReplaceGroup();
               }

               // The overlay is drawn here only when it is not active, since an active overlay was
               // already drawn above. It also needs the panel expanded and an overlay present. Its
               // dismiss callback collapses the panel by setting expanded to false.
               if(!overlayActive && (Boolean)expandedState.getValue() && overlay != null) {
                  composer.startReplaceGroup(-123212835);
                  OverlayModel currentOverlay = uiState.overlay;
                  boolean interactive = !(Boolean)enabledState.getValue();
                  // The callback is built again when either the ui state instance or the expanded
                  // state changes.
                  boolean stateChanged = composer.changedInstance(uiState) | composer.changed(expandedState);
                  Object remembered = composer.rememberedValue();
                  if(stateChanged || remembered == empty) {
                     remembered = (Function0<Unit>) () -> {
                        expandedState.setValue(false);
                        return Unit.INSTANCE;
                     };
                     composer.updateRememberedValue(remembered);
                  }

                  RootPanels.overlay(currentOverlay, interactive, (Function0)remembered, action, composer, 0);
                  composer.endReplaceGroup();
               } else {
                  composer.startReplaceGroup(-122820747);
                  composer.endReplaceGroup();
               }

               // Both branches open a group, and the single endReplaceGroup after them closes
               // whichever one was opened. Primary content is drawn on top whenever the overlay is
               // active or the panel is expanded.
               if(!overlayActive && !(Boolean)expandedState.getValue()) {
                  composer.startReplaceGroup(-122759243);
               } else {
                  composer.startReplaceGroup(688776251);
                  primaryContent.invoke(composer, 6);
               }

               composer.endReplaceGroup();
               // The dialog's dismiss lambda hides the dialog. It is created on the first
               // composition only and reused after that.
               if((Boolean)dialogVisible.getValue()) {
                  composer.startReplaceGroup(-122635181);
                  Object remembered = composer.rememberedValue();
                  if(remembered == empty) {
                     remembered = (Function0<Unit>) () -> {
                        dialogVisible.setValue(false);
                        return Unit.INSTANCE;
                     };
                     composer.updateRememberedValue(remembered);
                  }

                  RootPanels.stateDetailsDialog(uiState, (Function0)remembered, composer, 56);
                  composer.endReplaceGroup();
               } else {
                  composer.startReplaceGroup(-122541003);
                  composer.endReplaceGroup();
               }

               // The sheet gets four callbacks. Dismiss only hides the sheet. onResult calls
               // rebuildCore when the result is null. Toggle hides the sheet and flips expanded.
               // Confirm hides the sheet and collapses the panel. For example, toggle with
               // expanded = false sets it to true, so the next composition draws the expanded
               // overlay above if one exists.
               if((Boolean)enabledState.getValue()) {
                  composer.startReplaceGroup(-122474539);
                  // Each rememberedValue call reads the next slot in order. These four remember
                  // blocks must therefore keep their order and their conditions on every
                  // composition, or the cached lambdas get mixed up.
                  Object remembered = composer.rememberedValue();
                  if(remembered == empty) {
                     remembered = (Function0<Unit>) () -> {
                        enabledState.setValue(false);
                        return Unit.INSTANCE;
                     };
                     composer.updateRememberedValue(remembered);
                  }

                  Function0 dismiss = (Function0)remembered;
                  boolean resultChanged = composer.changedInstance(uiState) | composer.changed(expandedState) | composer.changedInstance(viewModel);
                  Object rememberedResult = composer.rememberedValue();
                  if(resultChanged || rememberedResult == empty) {
                     // After an unpair the view model builds its core again (the kiosk shows pairing).
                     Function1<Object, Unit> resultCallback = error -> {
                        if (error == null) {
                           viewModel.rebuildCore();
                        }
                        return Unit.INSTANCE;
                     };
                     composer.updateRememberedValue(resultCallback);
                     rememberedResult = resultCallback;
                  }

                  Function1 onResult = (Function1)rememberedResult;
                  boolean expandedChanged = composer.changed(expandedState);
                  Object rememberedToggle = composer.rememberedValue();
                  if(expandedChanged || rememberedToggle == empty) {
                     rememberedToggle = (Function0<Unit>) () -> {
                        enabledState.setValue(false);
                        expandedState.setValue(!(Boolean)expandedState.getValue());
                        return Unit.INSTANCE;
                     };
                     composer.updateRememberedValue(rememberedToggle);
                  }

                  Function0 onToggle = (Function0)rememberedToggle;
                  boolean confirmChanged = composer.changedInstance(uiState) | composer.changed(expandedState);
                  Object rememberedConfirm = composer.rememberedValue();
                  if(confirmChanged || rememberedConfirm == empty) {
                     rememberedConfirm = (Function0<Unit>) () -> {
                        enabledState.setValue(false);
                        expandedState.setValue(false);
                        return Unit.INSTANCE;
                     };
                     composer.updateRememberedValue(rememberedConfirm);
                  }

                  RootPanels.stateSheet(viewModel, uiState, dismiss, onResult, onToggle, (Function0)rememberedConfirm, composer, 448);
                  composer.endReplaceGroup();
               } else {
                  composer.startReplaceGroup(-121644235);
                  composer.endReplaceGroup();
               }

               // Closes the box node that startReusableNode opened above.
               composer.endNode();
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         default: {
            // Mode 1: device may be null. The other casts match the order of the second
            // constructor's stores.
            KioskDevice device = (KioskDevice)host;
            State tipsAvailable = (State)controller;
            ColorPalette palette = (ColorPalette)flag;
            KioskViewModel viewModel = (KioskViewModel)owner;
            State tipsQrEnabled = (State)extra;
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               KioskUiState uiState = this.state;
               // Header, device details and footer appear only when a device is linked. The
               // session is passed to the device details as well.
               if(device != null) {
                  composer.startReplaceGroup(323874747);
                  RootPanels.sectionHeader(Localization.current.deviceSectionTitle(), composer, 0);
                  RootPanels.deviceInfo(device, uiState.session, composer, 0);
                  RootPanels.sectionFooter(Localization.current.deviceSectionNote(), composer, 0);
                  composer.endReplaceGroup();
               } else {
                  composer.startReplaceGroup(324180345);
                  composer.endReplaceGroup();
               }

               KioskSession session = uiState.session;
               Modifier base = Modifier.Companion;
               // Everything that depends on the session is skipped when the state holds none. The
               // options button lambda is remembered once and sets the options state to true.
               if(session != null) {
                  composer.startReplaceGroup(324247646);
                  SpacerKt.Spacer(LayoutCalls.height(base, 2.0F), composer, 0);
                  String label = Localization.current.sessionOptionsLabel();
                  Object remembered = composer.rememberedValue();
                  if(remembered == empty) {
                     MutableState options = this.expanded;
                     remembered = (Function0<Unit>) () -> {
                        options.setValue(true);
                        return Unit.INSTANCE;
                     };
                     composer.updateRememberedValue(remembered);
                  }

                  KioskComponents.drawSecondaryButton(label, (Function0)remembered, SizeKt.fillMaxWidth(base, 1.0F), false, composer, 432, 8);
                  RootPanels.sectionFooter(Localization.current.sessionOptionsNote(), composer, 0);
                  composer.endReplaceGroup();
               } else {
                  composer.startReplaceGroup(324734873);
                  composer.endReplaceGroup();
               }

               // The tips row needs both a session and tipsAvailable set to true.
               if(session != null && (Boolean)tipsAvailable.getValue()) {
                  composer.startReplaceGroup(324929305);
                  SpacerKt.Spacer(LayoutCalls.height(base, 2.0F), composer, 0);
                  Modifier rowModifier = SizeKt.fillMaxWidth(base, 1.0F);
                  Alignment.Vertical centerAlignment = Alignment.Companion.getCenterVertically();
                  // The row starts its children at the left and centres them vertically.
                  MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerAlignment, composer, 48);
                  int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                  CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                  Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                  ComposeUiNode.Companion.getClass();
                  // The row is its own layout node, built the same way as the box in mode 0. It
                  // must be closed by the endNode after the Switch.
                  composer.startReusableNode();
                  if(composer.getInserting()) {
                     composer.createNode(constructor);
                  } else {
                     composer.useNode();
                  }

                  NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, rowPolicy);
                  NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
                  Integer keyHashValue = keyHash;
                  NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHashValue);
                  NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
                  // The label has weight 1 with fill enabled, so it takes the width left over and
                  // pushes the switch to the row's end.
                  MaterialCalls.text(Localization.current.tipsQrLabel(), RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), palette.text, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer.consume(TypographyLocals.current).body, composer, 0, 0, 131064);
                  boolean checked = (Boolean)tipsQrEnabled.getValue();
                  boolean viewModelChanged = composer.changedInstance(viewModel);
                  Object remembered = composer.rememberedValue();
                  if(viewModelChanged || remembered == empty) {
                     // The switch's change handler targets viewModel.settings under the name
                     // setTipsQrEnabled. It is rebuilt only when the view model instance changes.
                     SettingsActionHandler setTipsQr = new SettingsActionHandler(1, viewModel.settings, KioskViewModel.class, "setTipsQrEnabled", "setTipsQrEnabled(Z)V", 0, 0, 15);
                     composer.updateRememberedValue(setTipsQr);
                     remembered = setTipsQr;
                  }

                  // The switch reads tipsQrEnabled directly, so a change to that state recomposes
                  // this row.
                  SwitchKt.Switch(checked, (Function1)remembered, null, null, false, null, null, composer, 0, 124);
                  // The row node is closed before the footer, so the note is drawn below the row
                  // and not inside it.
                  composer.endNode();
                  RootPanels.sectionFooter(Localization.current.tipsQrNote(), composer, 0);
                  composer.endReplaceGroup();
               } else {
                  composer.startReplaceGroup(325944121);
                  composer.endReplaceGroup();
               }

               if(session == null) {
                  composer.startReplaceGroup(325994340);
                  composer.endReplaceGroup();
               } else {
                  composer.startReplaceGroup(325994341);
                  SpacerKt.Spacer(LayoutCalls.height(base, 2.0F), composer, 0);
                  Localization.current.getClass();
                  // Unlike the other sections, this header uses a fixed string and not a
                  // Localization value.
                  RootPanels.sectionHeader("Quick Resto", composer, 0);
                  RootPanels.sessionInfo(session, composer, 0);
                  RootPanels.sectionFooter(Localization.current.sessionSectionNote(), composer, 0);
                  composer.endReplaceGroup();
               }

               // The device action button sets the device action state to true. Its lambda is
               // remembered once.
               if(device != null) {
                  composer.startReplaceGroup(326421459);
                  String label = Localization.current.deviceActionLabel();
                  Object remembered = composer.rememberedValue();
                  if(remembered == empty) {
                     MutableState deviceAction = this.enabled;
                     remembered = (Function0<Unit>) () -> {
                        deviceAction.setValue(true);
                        return Unit.INSTANCE;
                     };
                     composer.updateRememberedValue(remembered);
                  }

                  KioskComponents.drawSecondaryButton(label, (Function0)remembered, SizeKt.fillMaxWidth(base, 1.0F), false, composer, 432, 8);
                  composer.endReplaceGroup();
               } else {
                  composer.startReplaceGroup(326765497);
                  composer.endReplaceGroup();
               }

               if(session == null) {
                  composer.startReplaceGroup(326909212);
                  composer.endReplaceGroup();
               } else {
                  composer.startReplaceGroup(326909213);
                  String label = Localization.current.sessionActionLabel();
                  // The lambda is built again when the session instance or the action changes, and
                  // it calls onAction.
                  boolean sessionChanged = composer.changedInstance(session);
                  Function0 action = this.onAction;
                  boolean anyChanged = sessionChanged | composer.changed(action);
                  Object remembered = composer.rememberedValue();
                  if(anyChanged || remembered == empty) {
                     remembered = (Function0<Unit>) () -> {
                        action.invoke();
                        return Unit.INSTANCE;
                     };
                     composer.updateRememberedValue(remembered);
                  }

                  KioskComponents.drawSecondaryButton(label, (Function0)remembered, SizeKt.fillMaxWidth(base, 1.0F), false, composer, 384, 8);
                  composer.endReplaceGroup();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
      }
   }
}
