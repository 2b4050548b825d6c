/*
 * Draws one stage of a multi-step checkout: the constructor stores a large fixed set of values,
 * callbacks and state holders, and e, given a ContentStage, a composer and an int mask, opens one
 * box node and then picks the screen to call from stage.ordinal(). The stages are the cart list in
 * expanded or compact form, pin entry, payment step, card session, number picker, guest name,
 * order summary, layout picker and receipt. Each branch reads the current values of the fl5
 * holders through getValue and builds its callback objects with one repeated pattern. The object
 * returned by composer.O() is reused unless an input check reports true or the object equals the
 * ob1.a marker, in which case a new one is built and passed to composer.j0. The instance itself
 * never changes, so the same object can serve every stage.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Every field is final and set only by the constructor, and e only reads them, so one instance can
 * be called repeatedly with different stages.
 */
public final class CardSessionContent implements no2 {
   public final boolean isExpanded;
   public final fy4 modifier;
   public final do5 icon;
   public final Function0 onClose;
   /**
    * Raw list, passed unchanged to CartItemsContent and CompactCartItemsContent.
    */
   public final List items;
   public final PageSource presenter;
   public final String cardNumber;
   public final PayloadSnapshot cardInfo;
   public final boolean isEnabled;
   public final Function1 onSubmit;
   public final Function1 onCancel;
   /**
    * May be null: stages 2 and 6 then render only their a0/p pair and nothing else, while other
    * stages pass the null through to their action objects.
    */
   public final Long amountCents;
   public final CurrencyInfo currency;
   public final long cardId;
   public final boolean canCancel;
   public final GuestDetails guestDetails;
   public final boolean hasGuest;
   public final boolean isReadOnly;
   public final MutableState actionState;
   public final boolean showCard;
   /**
    * When null and showCard is false, stage 3 falls through to the spinner or card-prompt branch.
    */
   public final UiState cardPayload;
   /**
    * Its value is cast to CardReaderState in stage 3, so it must hold that type whenever the card
    * session branch runs.
    */
   public final MutableState cardState;
   public final Function0 onRetry;
   public final boolean isVisible;
   /**
    * Passed to the card prompt only when non-null and its handled flag is false.
    */
   public final CardError cardError;
   public final boolean showHelp;
   public final boolean showBanner;
   public final String message;
   public final long timestamp;
   /**
    * Read only by stage 9, where it goes into ReceiptDoneAction and is one of its three rebuild
    * checks.
    */
   public final MutableState guestNameState;
   /**
    * Its value is cast to List and tested with isEmpty in the expanded cart, so it must hold a
    * non-null List there.
    */
   public final MutableState cardNumberState;
   /**
    * Its value is cast to Boolean and unboxed in almost every stage, so it must always hold a
    * non-null Boolean or a NullPointerException follows.
    */
   public final MutableState checkedState;
   public final Function1 onAction;
   public final MutableState statusState;
   /**
    * Its value is cast to String and shown as the tip text by most stages.
    */
   public final MutableState tipState;
   public final boolean isSelected;
   public final MutableState flowState;
   public final MutableState guestState;
   public final MutableState cardTypeState;
   public final MutableState balanceState;
   /**
    * Holds a NumberSelection or null; stage 4 falls back to 12 when null.
    */
   public final MutableState expiryState;
   public final MutableState cvvState;
   public final MutableState zipState;
   /**
    * Holds a ConfigSnapshot, which stage 1 passes on only while checkedState is true.
    */
   public final MutableState pinState;
   /**
    * Its value is cast to KioskCatalogUiState, whose snapshot may be null; stages 2 and 9 check
    * for that before reading payment options or store info.
    */
   public final MutableState receiptState;
   /**
    * Holds a PendingPayment, read three times in stage 3; its amount field is read without a null
    * check on the value, so it must be non-null while showCard is true.
    */
   public final MutableState guestNameInput;
   public final MutableState cardHolderState;
   public final MutableState signatureState;
   /**
    * Its value is cast to Number and narrowed with intValue before it reaches cardSession.
    */
   public final MutableState attemptsState;
   /**
    * Holds a LimitInfo that stage 3 passes to the prompt only while checkedState is true.
    */
   public final MutableState limitState;
   /**
    * Read only by stage 7, which passes getCount() to the layout picker.
    */
   public final CardLayout cardLayout;

   /**
    * Copies each argument into the field of the same name with no checks and no copies, so lists
    * and state holders stay shared with the caller.
    */
   public CardSessionContent(boolean isExpanded, fy4 modifier, do5 icon, Function0 onClose, List items, PageSource presenter, String cardNumber, PayloadSnapshot cardInfo, boolean isEnabled, Function1 onSubmit, Function1 onCancel, Long amountCents, CurrencyInfo currency, long cardId, boolean canCancel, GuestDetails guestDetails, boolean hasGuest, boolean isReadOnly, MutableState actionState, boolean showCard, UiState cardPayload, MutableState cardState, Function0 onRetry, boolean isVisible, CardError cardError, boolean showHelp, boolean showBanner, String message, long timestamp, MutableState guestNameState, MutableState cardNumberState, MutableState checkedState, Function1 onAction, MutableState statusState, MutableState tipState, boolean isSelected, MutableState flowState, MutableState guestState, MutableState cardTypeState, MutableState balanceState, MutableState expiryState, MutableState cvvState, MutableState zipState, MutableState pinState, MutableState receiptState, MutableState guestNameInput, MutableState cardHolderState, MutableState signatureState, MutableState attemptsState, MutableState limitState, CardLayout cardLayout) {
      this.isExpanded = isExpanded;
      this.modifier = modifier;
      this.icon = icon;
      this.onClose = onClose;
      this.items = items;
      this.presenter = presenter;
      this.cardNumber = cardNumber;
      this.cardInfo = cardInfo;
      this.isEnabled = isEnabled;
      this.onSubmit = onSubmit;
      this.onCancel = onCancel;
      this.amountCents = amountCents;
      this.currency = currency;
      this.cardId = cardId;
      this.canCancel = canCancel;
      this.guestDetails = guestDetails;
      this.hasGuest = hasGuest;
      this.isReadOnly = isReadOnly;
      this.actionState = actionState;
      this.showCard = showCard;
      this.cardPayload = cardPayload;
      this.cardState = cardState;
      this.onRetry = onRetry;
      this.isVisible = isVisible;
      this.cardError = cardError;
      this.showHelp = showHelp;
      this.showBanner = showBanner;
      this.message = message;
      this.timestamp = timestamp;
      this.guestNameState = guestNameState;
      this.cardNumberState = cardNumberState;
      this.checkedState = checkedState;
      this.onAction = onAction;
      this.statusState = statusState;
      this.tipState = tipState;
      this.isSelected = isSelected;
      this.flowState = flowState;
      this.guestState = guestState;
      this.cardTypeState = cardTypeState;
      this.balanceState = balanceState;
      this.expiryState = expiryState;
      this.cvvState = cvvState;
      this.zipState = zipState;
      this.pinState = pinState;
      this.receiptState = receiptState;
      this.guestNameInput = guestNameInput;
      this.cardHolderState = cardHolderState;
      this.signatureState = signatureState;
      this.attemptsState = attemptsState;
      this.limitState = limitState;
      this.cardLayout = cardLayout;
   }

   /**
    * Builds the box node, then branches on stage.ordinal(). Every a0 call in a branch is matched
    * by a p(false) before the branch ends, nested groups add their own pair, and each node block
    * ends with p(true). A new branch should keep that pairing. The normal path returns p59.a,
    * while an unknown ordinal returns null.
    */
   @Override
   public final Object e(Object stageArg, Object composerArg, Object changedArg) {
      // The casts require a ContentStage, an xp2 and a non-null Integer; anything else throws
      // ClassCastException or NullPointerException before any drawing.
      ContentStage stage = (ContentStage)stageArg;
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      // When bits 2 and 4 of the mask are both clear, one of them is set from
      // composer.d(stage.ordinal()). For example, 0 becomes 4 when d returns true and 2 when it
      // returns false, while an incoming 6 is left unchanged.
      if ((changed & 6) == 0) {
         changed |= composer.changed(stage.ordinal()) ? 4 : 2;
      }

      // The second argument is false only when bits 1, 2 and 16 equal exactly 18, which means 2
      // and 16 are set and 1 is clear. For example, 18 or 22 gives false, and 19 or 4 gives true.
      // When R returns false the whole body is replaced by composer.U().
      if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
         gd2 fillModifier = j48.c;
         // Also picks the top inset used just below. For CART it is 12+42+8=62 when expanded and
         // 12+46+8=66 when not, and every other stage gets 0.
         boolean expanded = this.isExpanded;
         // The cart stage leaves room at the top for its header.
         Modifier boxModifier = LayoutCalls.padding(fillModifier, 0.0F, stage == ContentStage.CART ? 12.0F + (expanded ? 42.0F : 46.0F) + 8.0F : 0.0F, 0.0F, 0.0F, 13);
         MeasurePolicy boxPolicy = p10.d(lq7.Y, false);
         // Long.hashCode folds the 64-bit composer.T into an int as (int)(v ^ (v >>> 32)). It is
         // written into the node below through setKeyHash.
         int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
         Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, boxModifier);
         composer.startReusableNode();
         boolean inserting = composer.getInserting();
         pq4 nodeFactory = ComposeUiNode.Companion.getConstructor();
         // composer.S selects between k(nodeFactory) and m0(). The same choice is repeated for the
         // compact column and the spinner box, always before the setter calls.
         if (inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         // The four setters are always applied in the order policy, local map, key hash, modifier.
         // The nested nodes follow the same order but route the key hash through w51.v.
         Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
         NodeUpdates.set(setPolicy, composer, boxPolicy);
         Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
         NodeUpdates.set(setLocalMap, composer, localMap);
         Integer keyHashValue = keyHash;
         Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
         NodeUpdates.set(setKeyHash, composer, keyHashValue);
         Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
         NodeUpdates.set(setModifier, composer, materializedModifier);
         // Marker compared against every object returned by composer.O(); equality forces that
         // object to be built.
         tk empty = Composer.Companion.getEmpty();
         // Cases 0 to 9 follow the ordinal order of ContentStage. Case 8 draws nothing, and any
         // other ordinal goes to default.
         switch(stage.ordinal()) {
            case 0: {
               composer.startReplaceGroup(924314529);
               // Expanded shows the full cart screen with header and footer; otherwise a compact
               // column with a list and a total bar is built.
               if (expanded) {
                  composer.startReplaceGroup(-1411112896);
                  String title = Strings.current.cartTitle();
                  String actionLabel = Strings.current.cartActionLabel();
                  // hasItems is true when the list in cardNumberState has at least one entry; an
                  // empty list gives false.
                  boolean hasItems = !((List)this.cardNumberState.getValue()).isEmpty();
                  og5 baseModifier = Modifier.Companion;
                  // Both modifiers start from og5.X. icon feeds the scroll modifier, and onClose
                  // becomes the tap handler.
                  Modifier scrollModifier = wf9.A(baseModifier, this.icon, null);
                  Modifier tapModifier = TapModifiers.onTap(baseModifier, this.onClose);
                  // The checks are joined with | rather than ||, so every check call runs even
                  // after one returns true. checkedState is passed to CartItemsContent but is not
                  // one of the ten checks.
                  boolean invalid = composer.changedInstance(this.items) | composer.changedInstance(this.presenter) | composer.changed(this.cardNumber) | composer.changedInstance(this.cardInfo) | composer.changed(this.isEnabled) | composer.changed(this.onSubmit) | composer.changed(this.onCancel) | composer.changed(this.amountCents) | composer.changedInstance(this.currency) | composer.changed(this.cardId);
                  Object itemsContent = composer.rememberedValue();
                  if (invalid || itemsContent == empty) {
                     itemsContent = new CartItemsContent(this.items, this.presenter, this.cardNumber, this.cardInfo, this.isEnabled, this.onSubmit, this.onCancel, this.amountCents, this.currency, this.cardId, this.checkedState);
                     composer.updateRememberedValue(itemsContent);
                  }

                  // Only the items content goes through the O/j0 pattern. The header and footer
                  // objects are created anew on every call and wrapped with k64.E.
                  CartScreen.expandedCart(title, actionLabel, hasItems, this.modifier, scrollModifier, tapModifier, (Function1)itemsContent, ComposableLambdaKt.rememberComposableLambda(-1905613174, true, new CartHeaderContent(this.presenter, this.cardId, this.amountCents, this.onAction, this.currency, this.cardNumberState, this.statusState, this.tipState, 0), composer, 54), ComposableLambdaKt.rememberComposableLambda(-1705348233, true, new CartFooterContent(this.isSelected, this.isReadOnly, this.presenter, this.timestamp, this.cardNumber, this.canCancel, this.amountCents, this.currency, this.hasGuest, this.isVisible, this.flowState, this.cardId, this.guestDetails, this.actionState, this.message, this.tipState, this.guestState, this.checkedState, this.cardTypeState, this.balanceState, this.expiryState, this.cvvState, this.zipState), composer, 54), composer, 113246208);
                  composer.endReplaceGroup();
               } else {
                  composer.startReplaceGroup(924405111);
                  // The compact form builds its own column node inside the box, using the same S
                  // check and setter order. It is closed by the p(true) before the branch's
                  // p(false).
                  m61 columnPolicy = k61.a(sc4.c, lq7.k0, composer, 0);
                  int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                  CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
                  Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, fillModifier);
                  composer.startReusableNode();
                  if (composer.getInserting()) {
                     composer.createNode(nodeFactory);
                  } else {
                     composer.useNode();
                  }

                  NodeUpdates.set(setPolicy, composer, columnPolicy);
                  NodeUpdates.set(setLocalMap, composer, columnLocalMap);
                  w51.v(columnKeyHash, composer, setKeyHash, composer);
                  NodeUpdates.set(setModifier, composer, columnModifier);
                  // The list gets a weight of 1.0 in the column, so the total bar below keeps its
                  // own size while the list takes the rest.
                  Modifier listModifier = wf9.A(SizeKt.fillMaxWidth(new cv4(1.0F, true), 1.0F), this.icon, null);
                  // Horizontal padding is 16 on both sides, the top is 8 and the bottom is 0, so
                  // the list ends flush against the total bar.
                  zy5 listPadding = new zy5(16.0F, 8.0F, 16.0F, 0.0F);
                  ly listAlignment = lq7.l0;
                  // Same checks as the expanded form plus onAction, because
                  // CompactCartItemsContent also receives onAction and the header states.
                  boolean invalid = composer.changedInstance(this.items) | composer.changedInstance(this.presenter) | composer.changed(this.cardNumber) | composer.changedInstance(this.cardInfo) | composer.changed(this.isEnabled) | composer.changed(this.onSubmit) | composer.changed(this.onCancel) | composer.changed(this.amountCents) | composer.changedInstance(this.currency) | composer.changed(this.cardId) | composer.changed(this.onAction);
                  Object itemsContent = composer.rememberedValue();
                  if (invalid || itemsContent == empty) {
                     itemsContent = new CompactCartItemsContent(this.items, this.presenter, this.cardNumber, this.cardInfo, this.isEnabled, this.onSubmit, this.onCancel, this.amountCents, this.currency, this.cardId, this.checkedState, this.cardNumberState, this.onAction, this.statusState, this.tipState);
                     composer.updateRememberedValue(itemsContent);
                  }

                  jb3.d(listModifier, this.modifier, listPadding, null, listAlignment, null, false, null, (Function1)itemsContent, composer, 196992, 472);
                  // The total text comes from presenter.formatPrice(timestamp, cardNumber).
                  // message is passed only when isSelected is true, otherwise null.
                  CartTotalBar.totalBar(this.presenter.formatPrice(this.timestamp, this.cardNumber), this.isSelected ? this.message : null, (String)this.tipState.getValue(), ComposableLambdaKt.rememberComposableLambda(159309628, true, new CompactCartFooterContent(this.isSelected, this.isReadOnly, this.amountCents, this.currency, this.presenter, this.hasGuest, this.isVisible, this.flowState, this.cardId, this.guestDetails, this.actionState, this.canCancel, this.guestState, this.checkedState, this.cardTypeState, this.balanceState, this.tipState, this.expiryState, this.cvvState, this.zipState), composer, 54), composer, 3072);
                  composer.endNode();
                  composer.endReplaceGroup();
               }

               composer.endReplaceGroup();
               break;
            }
            case 1: {
               composer.startReplaceGroup(924516899);
               // Editing is allowed only when canCancel is true and checkedState is false. For
               // example, canCancel true with checked true gives false.
               boolean editable = this.canCancel && !(Boolean)this.checkedState.getValue();
               String tip = (String)this.tipState.getValue();
               ConfigSnapshot pin = (ConfigSnapshot)this.pinState.getValue();
               // The pin snapshot is passed only while checkedState is true, so pinEntry receives
               // null otherwise.
               if (!(Boolean)this.checkedState.getValue()) {
                  pin = null;
               }

               // pinState, checkedState and tipState go into PinSubmitAction but are not checked,
               // so a change in them alone does not rebuild it.
               boolean invalid = composer.changed(this.amountCents) | composer.changedInstance(this.currency) | composer.changedInstance(this.presenter) | composer.changed(this.cardId) | composer.changedInstance(this.guestDetails) | composer.changed(this.hasGuest) | composer.changed(this.isReadOnly) | composer.changed(this.actionState);
               Object onPinSubmit = composer.rememberedValue();
               if (invalid || onPinSubmit == empty) {
                  onPinSubmit = new PinSubmitAction(this.amountCents, this.currency, this.pinState, this.checkedState, this.tipState, this.presenter, this.cardId, this.expiryState, this.guestDetails, this.hasGuest, this.zipState, this.cvvState, this.isReadOnly, this.guestState, this.cardTypeState, this.balanceState, this.actionState);
                  composer.updateRememberedValue(onPinSubmit);
               }

               MessageBuilder.pinEntry(editable, tip, pin, (Function1)onPinSubmit, composer, 0);
               composer.endReplaceGroup();
               break;
            }
            case 2: {
               composer.startReplaceGroup(-1403065234);
               // With no amount the branch opens and closes an inner group and draws nothing. The
               // outer p(false) still runs after the if.
               if (this.amountCents == null) {
                  composer.startReplaceGroup(-1403065235);
                  composer.endReplaceGroup();
               } else {
                  composer.startReplaceGroup(-1403065234);
                  long amount = this.amountCents.longValue();
                  OrderSnapshot snapshot = ((KioskCatalogUiState)this.receiptState.getValue()).snapshot;
                  PaymentOptions options;
                  boolean cardAllowed;
                  // Card is allowed only if the snapshot exists, it has payment options, and those
                  // options are both available and allow card. A missing snapshot gives false.
                  if (snapshot != null && (options = snapshot.paymentOptions) != null && options.available && options.allowsCard) {
                     cardAllowed = true;
                  } else {
                     cardAllowed = false;
                  }

                  // receiptState is read again here and once more for the image, so the three
                  // results come from separate getValue calls.
                  OrderSnapshot secondSnapshot = ((KioskCatalogUiState)this.receiptState.getValue()).snapshot;
                  PaymentOptions secondOptions;
                  boolean cashAllowed;
                  if (secondSnapshot != null && (secondOptions = secondSnapshot.paymentOptions) != null && secondOptions.available && secondOptions.allowsCash) {
                     cashAllowed = true;
                  } else {
                     cashAllowed = false;
                  }

                  boolean editable = this.canCancel && !(Boolean)this.checkedState.getValue();
                  String tip = (String)this.tipState.getValue();
                  // PresenterCallback is rebuilt only when the presenter check reports a change or
                  // nothing was stored yet.
                  boolean presenterChanged = composer.changedInstance(this.presenter);
                  Object presenterCallback = composer.rememberedValue();
                  if (presenterChanged || presenterCallback == empty) {
                     presenterCallback = new PresenterCallback(this.presenter, 2);
                     composer.updateRememberedValue(presenterCallback);
                  }

                  Function1 onPaymentEvent = (Function1)presenterCallback;
                  boolean invalid = composer.changedInstance(this.guestDetails) | composer.changed(this.hasGuest) | composer.changedInstance(this.presenter) | composer.changed(this.amountCents) | composer.changedInstance(this.currency) | composer.changed(this.cardId) | composer.changed(this.isReadOnly) | composer.changed(this.actionState);
                  Object confirmAction = composer.rememberedValue();
                  if (invalid || confirmAction == empty) {
                     // Uses the CheckoutAction form whose last argument is 3. Stage 5 uses the
                     // same form with 1 and a second form that puts presenter first.
                     confirmAction = new CheckoutAction(this.tipState, this.guestDetails, this.hasGuest, this.zipState, this.cvvState, this.presenter, this.amountCents, this.currency, this.checkedState, this.cardId, this.isReadOnly, this.guestState, this.cardTypeState, this.balanceState, this.actionState, 3);
                     composer.updateRememberedValue(confirmAction);
                  }

                  Function0 onConfirm = (Function0)confirmAction;
                  OrderSnapshot currentSnapshot = ((KioskCatalogUiState)this.receiptState.getValue()).snapshot;
                  StoreInfo store;
                  String imageUrl;
                  // The image URL stays null when there is no snapshot or no store info.
                  if (currentSnapshot != null && (store = currentSnapshot.storeInfo) != null) {
                     imageUrl = store.imageUrl;
                  } else {
                     imageUrl = null;
                  }

                  PaymentStep.paymentStep(this.presenter, amount, this.cardId, cardAllowed, cashAllowed, editable, tip, onPaymentEvent, onConfirm, imageUrl, composer, 0);
                  composer.endReplaceGroup();
               }

               composer.endReplaceGroup();
               break;
            }
            case 3: {
               composer.startReplaceGroup(924604492);
               // Order of precedence is showCard, then a non-null cardPayload, then signatureState
               // true, and finally the card prompt.
               if (this.showCard) {
                  composer.startReplaceGroup(924606304);
                  PendingPayment pending = (PendingPayment)this.guestNameInput.getValue();
                  // A null amount leaves formattedAmount null.
                  Number pendingAmount = ((PendingPayment)this.guestNameInput.getValue()).amount;
                  String formattedAmount;
                  if (pendingAmount != null) {
                     long amountValue = pendingAmount.longValue();
                     String currencyCode = ((PendingPayment)this.guestNameInput.getValue()).currencyCode;
                     // The pending currency code is used when present, and
                     // presenter.getCurrencyCode() when it is null.
                     formattedAmount = this.presenter.formatPrice(amountValue, currencyCode == null ? this.presenter.getCurrencyCode() : currencyCode);
                  } else {
                     formattedAmount = null;
                  }

                  boolean invalid = composer.changedInstance(this.currency) | composer.changedInstance(this.presenter);
                  Object paymentAction = composer.rememberedValue();
                  if (invalid || paymentAction == empty) {
                     // The same PaymentActionHandler class is used here with 10 and for retry
                     // below with 9 and different arguments.
                     paymentAction = new PaymentActionHandler(this.currency, this.presenter, this.checkedState, 10);
                     composer.updateRememberedValue(paymentAction);
                  }

                  PaymentStatusView.paymentStatus(pending, formattedAmount, (Function0)paymentAction, this.onClose, composer, 0);
                  composer.endReplaceGroup();
               } else {
                  UiState payload = this.cardPayload;
                  if (payload != null) {
                     composer.startReplaceGroup(924634759);
                     Number payloadAmount = payload.amount;
                     // Unlike the pending-payment branch, this always formats with the presenter's
                     // currency code, and a null amount gives null.
                     String formattedAmount = payloadAmount != null ? this.presenter.formatPrice(payloadAmount.longValue(), this.presenter.getCurrencyCode()) : null;
                     Set cardTypes = CardTypes.all;
                     CardReaderState readerState = (CardReaderState)this.cardState.getValue();
                     // readerReady also needs a non-null device, while ready only reads the flag.
                     // With no device and ready true, readerReady is false and ready is true.
                     boolean readerReady = readerState.device != null && readerState.ready;
                     boolean ready = ((CardReaderState)this.cardState.getValue()).ready;
                     String sessionLabel = this.presenter.getSessionLabel();
                     boolean presenterChanged = composer.changedInstance(this.presenter);
                     Object holderCallback = composer.rememberedValue();
                     if (presenterChanged || holderCallback == empty) {
                        holderCallback = new CardHolderCallback(this.presenter, this.cardHolderState, 0);
                        composer.updateRememberedValue(holderCallback);
                     }

                     Function1 onCardHolder = (Function1)holderCallback;
                     boolean presenterChangedForCancel = composer.changedInstance(this.presenter);
                     Object cancelCard = composer.rememberedValue();
                     if (presenterChangedForCancel || cancelCard == empty) {
                        // Holder is built with the presenter and the method name cancelCard. The
                        // same form is used below for closeCardSession and recheckCard, each with
                        // its own last argument.
                        cancelCard = new Holder(0, this.presenter, PageSource.class, "cancelCard", "cancelCard()V", 0, 0, 12);
                        composer.updateRememberedValue(cancelCard);
                     }

                     Function0 onCancelCard = (Function0)cancelCard;
                     // The session action is rebuilt when payload, cardState, presenter or onRetry
                     // report a change. signatureState, cardHolderState, checkedState and cvvState
                     // are passed but not checked.
                     boolean sessionInvalid = composer.changedInstance(payload) | composer.changed(this.cardState) | composer.changedInstance(this.presenter) | composer.changed(this.onRetry);
                     Object sessionAction = composer.rememberedValue();
                     if (sessionInvalid || sessionAction == empty) {
                        sessionAction = new CardSessionAction(payload, this.presenter, this.onRetry, this.cardState, this.signatureState, this.cardHolderState, this.checkedState, this.cvvState);
                        composer.updateRememberedValue(sessionAction);
                     }

                     Function0 onSessionAction = (Function0)sessionAction;
                     boolean retryInvalid = composer.changedInstance(this.presenter) | composer.changed(this.onRetry);
                     Object retryAction = composer.rememberedValue();
                     if (retryInvalid || retryAction == empty) {
                        retryAction = new PaymentActionHandler(this.presenter, this.onRetry, this.signatureState, 9);
                        composer.updateRememberedValue(retryAction);
                     }

                     Function0 onRetryAction = (Function0)retryAction;
                     boolean presenterChangedForClose = composer.changedInstance(this.presenter);
                     Object closeSession = composer.rememberedValue();
                     if (presenterChangedForClose || closeSession == empty) {
                        closeSession = new Holder(0, this.presenter, PageSource.class, "closeCardSession", "closeCardSession()V", 0, 0, 13);
                        composer.updateRememberedValue(closeSession);
                     }

                     // The attempts count is narrowed to int. The literal false and the trailing
                     // ints are passed as they are.
                     MessageBuilder.cardSession(payload, formattedAmount, this.hasGuest, readerReady, ready, sessionLabel, onCardHolder, onCancelCard, onSessionAction, onRetryAction, (Function0)closeSession, this.onClose, ((Number)this.attemptsState.getValue()).intValue(), false, composer, 0, 3072, 0);
                     composer.endReplaceGroup();
                  } else if ((Boolean)this.signatureState.getValue()) {
                     composer.startReplaceGroup(924709379);
                     // When signatureState is true, a box node holding only the zo6.a element is
                     // built and closed with p(true) before the branch's p(false).
                     MeasurePolicy spinnerPolicy = p10.d(lq7.c0, false);
                     int spinnerKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                     CompositionLocalMap spinnerLocalMap = composer.getCurrentCompositionLocalMap();
                     Modifier spinnerModifier = ComposedModifierKt.materializeModifier(composer, fillModifier);
                     composer.startReusableNode();
                     if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                     } else {
                        composer.useNode();
                     }

                     NodeUpdates.set(setPolicy, composer, spinnerPolicy);
                     NodeUpdates.set(setLocalMap, composer, spinnerLocalMap);
                     w51.v(spinnerKeyHash, composer, setKeyHash, composer);
                     NodeUpdates.set(setModifier, composer, spinnerModifier);
                     zo6.a(null, ((c38)composer.consume(e38.c)).e, 0.0F, 0L, 0, 0.0F, composer, 0, 61);
                     composer.endNode();
                     composer.endReplaceGroup();
                  } else {
                     composer.startReplaceGroup(924717004);
                     boolean editable;
                     // Same rule as the other stages: editable only when canCancel is true and
                     // checkedState is false.
                     if (this.canCancel && !(Boolean)this.checkedState.getValue()) {
                        editable = true;
                     } else {
                        editable = false;
                     }

                     String tip = (String)this.tipState.getValue();
                     LimitInfo limit = (LimitInfo)this.limitState.getValue();
                     // The limit is passed only while checkedState is true, otherwise null.
                     LimitInfo shownLimit = ((Boolean)this.checkedState.getValue()).booleanValue() ? limit : null;
                     CardError error = this.cardError;
                     // An error already marked handled is passed as null, the same as no error.
                     if (error == null || error.handled) {
                        error = null;
                     }

                     boolean presenterChanged = composer.changedInstance(this.presenter);
                     Object recheckCard = composer.rememberedValue();
                     if (presenterChanged || recheckCard == empty) {
                        recheckCard = new Holder(0, this.presenter, PageSource.class, "recheckCard", "recheckCard()V", 0, 0, 14);
                        composer.updateRememberedValue(recheckCard);
                     }

                     Function0 onRecheck = (Function0)recheckCard;
                     // limitState, cvvState and the other state holders go into CardRetryAction
                     // without being checked, so only the seven listed inputs cause a rebuild.
                     boolean invalid = composer.changedInstance(this.presenter) | composer.changed(this.amountCents) | composer.changedInstance(this.currency) | composer.changed(this.cardId) | composer.changed(this.isReadOnly) | composer.changedInstance(this.guestDetails) | composer.changed(this.actionState);
                     Object retryAction = composer.rememberedValue();
                     if (invalid || retryAction == empty) {
                        retryAction = new CardRetryAction(this.limitState, this.presenter, this.amountCents, this.currency, this.cvvState, this.checkedState, this.tipState, this.cardId, this.guestDetails, this.zipState, this.isReadOnly, this.guestState, this.cardTypeState, this.balanceState, this.actionState, this.cardHolderState);
                        composer.updateRememberedValue(retryAction);
                     }

                     Function1 onLimitAction = (Function1)retryAction;
                     // The two nulls and the trailing 0 and 512 are passed as they are. showHelp,
                     // showBanner and message go straight from the fields.
                     MessageBuilder.cardPrompt(editable, tip, shownLimit, this.hasGuest, this.isVisible, error, onRecheck, this.showHelp, this.showBanner, null, this.message, onLimitAction, composer, 0, 512);
                     composer.endReplaceGroup();
                  }
               }

               composer.endReplaceGroup();
               break;
            }
            case 4: {
               composer.startReplaceGroup(924754362);
               NumberSelection selection;
               // A null selection falls back to 12; otherwise the selection's value seeds
               // NumberInput.
               NumberInput input = new NumberInput((selection = (NumberSelection)this.expiryState.getValue()) != null ? selection.value : 12);
               String title = Strings.current.numberInputTitle();
               boolean checked = (Boolean)this.checkedState.getValue();
               String tip = (String)this.tipState.getValue();
               boolean invalid = composer.changedInstance(this.guestDetails) | composer.changed(this.hasGuest) | composer.changedInstance(this.presenter) | composer.changed(this.amountCents) | composer.changedInstance(this.currency) | composer.changed(this.cardId) | composer.changed(this.isReadOnly) | composer.changed(this.actionState);
               Object submitAction = composer.rememberedValue();
               if (invalid || submitAction == empty) {
                  submitAction = new NumberSubmitAction(this.zipState, this.guestDetails, this.hasGuest, this.cvvState, this.presenter, this.amountCents, this.currency, this.checkedState, this.tipState, this.cardId, this.isReadOnly, this.guestState, this.cardTypeState, this.balanceState, this.actionState);
                  composer.updateRememberedValue(submitAction);
               }

               MessageBuilder.numberPicker(input, title, checked, this.canCancel, tip, null, null, null, (Function1)submitAction, composer, 0, 224);
               composer.endReplaceGroup();
               break;
            }
            case 5: {
               composer.startReplaceGroup(924772985);
               // The required title is chosen only when PlatformKindResolver.resolve for
               // GUEST_NAME returns a value equal to RequiredField.INSTANCE; any other result
               // gives the optional title.
               String title = PlatformKindResolver.resolve(ContentStage.GUEST_NAME, this.guestDetails, this.hasGuest).equals(RequiredField.INSTANCE) ? Strings.current.guestNameRequiredTitle() : Strings.current.guestNameOptionalTitle();
               boolean checked = (Boolean)this.checkedState.getValue();
               String tip = (String)this.tipState.getValue();
               boolean invalid = composer.changedInstance(this.guestDetails) | composer.changed(this.hasGuest) | composer.changedInstance(this.presenter) | composer.changed(this.amountCents) | composer.changedInstance(this.currency) | composer.changed(this.cardId) | composer.changed(this.isReadOnly) | composer.changed(this.actionState);
               Object skipAction = composer.rememberedValue();
               if (invalid || skipAction == empty) {
                  // Skip and continue share the same eight checks in a different order but use
                  // different CheckoutAction constructors, so each slot holds its own action.
                  skipAction = new CheckoutAction(this.tipState, this.guestDetails, this.hasGuest, this.zipState, this.cvvState, this.presenter, this.amountCents, this.currency, this.checkedState, this.cardId, this.isReadOnly, this.guestState, this.cardTypeState, this.balanceState, this.actionState, 1);
                  composer.updateRememberedValue(skipAction);
               }

               Function0 onSkip = (Function0)skipAction;
               boolean continueInvalid = composer.changedInstance(this.presenter) | composer.changedInstance(this.guestDetails) | composer.changed(this.hasGuest) | composer.changed(this.amountCents) | composer.changedInstance(this.currency) | composer.changed(this.cardId) | composer.changed(this.isReadOnly) | composer.changed(this.actionState);
               Object continueAction = composer.rememberedValue();
               if (continueInvalid || continueAction == empty) {
                  continueAction = new CheckoutAction(this.presenter, this.tipState, this.guestDetails, this.hasGuest, this.zipState, this.cvvState, this.amountCents, this.currency, this.checkedState, this.cardId, this.isReadOnly, this.guestState, this.cardTypeState, this.balanceState, this.actionState);
                  composer.updateRememberedValue(continueAction);
               }

               // The presenter, the chosen title, the checked flag, canCancel, the tip and both
               // actions go to iu1.G.
               iu1.G(this.presenter, title, checked, this.canCancel, tip, onSkip, (Function0)continueAction, composer, 0);
               composer.endReplaceGroup();
               break;
            }
            case 6: {
               // Like stage 2, a null amount opens and closes an empty inner group and draws
               // nothing.
               Number amount = this.amountCents;
               composer.startReplaceGroup(-1395701122);
               if (amount == null) {
                  composer.startReplaceGroup(-1395701123);
                  composer.endReplaceGroup();
               } else {
                  composer.startReplaceGroup(-1395701122);
                  long amountValue = amount.longValue();
                  // Built only when the stored object equals the empty marker, with no input
                  // checks, so it keeps the cvvState passed on the first build.
                  Object resetCallback = composer.rememberedValue();
                  if (resetCallback == empty) {
                     resetCallback = new StateResetCallback(this.cvvState, 27);
                     composer.updateRememberedValue(resetCallback);
                  }

                  // The literal true and 199680 are passed as they are; onClose comes directly
                  // from the field.
                  OrderSummary.orderSummary(this.presenter, amountValue, this.cardId, (Function0)resetCallback, this.onClose, true, composer, 199680, 0);
                  composer.endReplaceGroup();
               }

               composer.endReplaceGroup();
               break;
            }
            case 7: {
               composer.startReplaceGroup(924796082);
               int count = this.cardLayout.getCount();
               boolean checked = (Boolean)this.checkedState.getValue();
               String tip = (String)this.tipState.getValue();
               // Rebuilt only on changes to amountCents, currency, presenter or isReadOnly,
               // although LayoutSelectAction also receives several state holders.
               boolean invalid = composer.changed(this.amountCents) | composer.changedInstance(this.currency) | composer.changedInstance(this.presenter) | composer.changed(this.isReadOnly);
               Object selectAction = composer.rememberedValue();
               if (invalid || selectAction == empty) {
                  selectAction = new LayoutSelectAction(this.amountCents, this.currency, this.checkedState, this.presenter, this.tipState, this.isReadOnly, this.guestState, this.cardTypeState, this.balanceState);
                  composer.updateRememberedValue(selectAction);
               }

               MessageBuilder.layoutPicker(count, checked, tip, (Function0)selectAction, composer, 48);
               composer.endReplaceGroup();
               break;
            }
            // This stage draws nothing and only opens and closes its group.
            case 8:
               composer.startReplaceGroup(924827891);
               composer.endReplaceGroup();
               break;
            case 9: {
               composer.startReplaceGroup(924829985);
               String imageUrl = null;
               // The image URL stays null unless both the snapshot and its store info are present.
               OrderSnapshot snapshot = ((KioskCatalogUiState)this.receiptState.getValue()).snapshot;
               if (snapshot != null) {
                  StoreInfo store = snapshot.storeInfo;
                  if (store != null) {
                     imageUrl = store.imageUrl;
                  }
               }

               // Formats the same total as the compact cart bar, from timestamp and cardNumber.
               String formattedTotal = this.presenter.formatPrice(this.timestamp, this.cardNumber);
               boolean readOnlyChanged = composer.changed(this.isReadOnly);
               MutableState nameState = this.guestNameState;
               // Rebuilt only when isReadOnly, guestNameState or onRetry report a change;
               // guestState, checkedState, cardTypeState and balanceState are not checked.
               boolean invalid = readOnlyChanged | composer.changed(nameState) | composer.changed(this.onRetry);
               Object doneAction = composer.rememberedValue();
               if (invalid || doneAction == empty) {
                  doneAction = new ReceiptDoneAction(nameState, this.onRetry, this.isReadOnly, this.guestState, this.checkedState, this.cardTypeState, this.balanceState);
                  composer.updateRememberedValue(doneAction);
               }

               MessageBuilder.receipt(imageUrl, formattedTotal, (Function0)doneAction, composer, 0);
               composer.endReplaceGroup();
               break;
            }
            // An unknown ordinal closes its group, calls f61.c() and returns null at once. This
            // skips the p(true) that closes the box node and the normal p59.a result.
            default:
               composer.startReplaceGroup(924322657);
               composer.endReplaceGroup();
               f61.c();
               return null;
         }

         // Closes the box node opened before the switch; every case except default reaches this
         // line.
         composer.endNode();
      } else {
         // Taken when R returned false, so no node or screen is built on this call.
         composer.skipToGroupEnd();
      }

      // Normal result for every stage except the default case, which returns null.
      return Unit.INSTANCE;
   }
}
