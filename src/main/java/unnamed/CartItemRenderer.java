/*
 * Renders one row of a lazy cart list from the item at the given index. From the item's prices it
 * works out a formatted current price and an optional higher crossed-out price. It picks an
 * optional warning message from the cart's validation issues that name this item. It remembers a
 * select/dismiss callback and three LaunchTask callbacks, then hands everything to
 * CartScreen.renderCartItem inside a replace group. The twelve constructor values are captured
 * once and read on every call, and the remember calls rely on running in the same order each time.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.collections.CollectionsKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class CartItemRenderer implements Function4 {
    /**
     * Indexed directly by the lazy-list index, so every index passed to invoke must be within its
     * bounds.
     */
    public final List items;
    public final KioskSession formatter;
    public final String currencyCode;
    public final CompanyCart discounts;
    /**
     * Only its size is read, to decide whether the current index is the last row.
     */
    public final List itemKeys;
    public final boolean collapsible;
    public final Function1 onSelect;
    public final Function1 onDismiss;
    public final Long timestamp;
    public final CoroutineScope style;
    public final long durationMillis;
    /**
     * The row is enabled only while collapsible is true and this state holds false; the value is
     * cast to Boolean, so the state must hold one.
     */
    public final MutableState expandedState;

    public CartItemRenderer(List items, KioskSession formatter, String currencyCode, CompanyCart discounts, List itemKeys, boolean collapsible, Function1 onSelect, Function1 onDismiss, Long timestamp, CoroutineScope style, long durationMillis, MutableState expandedState) {
        this.items = items;
        this.formatter = formatter;
        this.currencyCode = currencyCode;
        this.discounts = discounts;
        this.itemKeys = itemKeys;
        this.collapsible = collapsible;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.timestamp = timestamp;
        this.style = style;
        this.durationMillis = durationMillis;
        this.expandedState = expandedState;
    }

    @Override
    public final Object invoke(Object scopeObj, Object indexObj, Object composerObj, Object changedObj) {
        LazyItemScope scope = (LazyItemScope) scopeObj;
        int index = ((Number) indexObj).intValue();
        Composer composer = (Composer) composerObj;
        int changed = ((Number) changedObj).intValue();
        int bits;
        // When the caller left the scope bits (mask 6) unset, the composer compares the scope
        // itself and records 4 for changed or 2 for same; the index gets the same treatment in
        // bits 0x30 with 32 or 16.
        if ((changed & 6) == 0) {
            bits = (composer.changed(scope) ? 4 : 2) | changed;
        } else {
            bits = changed;
        }
        if ((changed & 0x30) == 0) {
            bits |= composer.changed(index) ? 32 : 16;
        }
        // The row may be skipped only when the masked bits equal 146, meaning scope same (2),
        // index same (16) and bit 128 set, with bit 1 clear; for example changed 0 with nothing
        // changed gives bits 18, which does not match, so the row composes.
        if (composer.shouldExecute((bits & 0x93) != 146, bits & 1)) {
            CartItem item = (CartItem) items.get(index);
            // The group key is fixed and pairs with endReplaceGroup below, so each row's slots
            // line up across recompositions.
            composer.startReplaceGroup(-1540934307);
            long totalAmountMinor = item.totalAmountMinor;
            KioskSession currencyFormatter = this.formatter;
            String currency = this.currencyCode;
            String formattedPrice = CartScreen.formatMoney(totalAmountMinor, currency);
            Set issueCodes = CartItemUtils.ISSUE_CODES;
            long beforeDiscount = item.basePriceBeforeDiscountAmountMinor;
            boolean isBundle = Intrinsics.areEqual(item.entityType, "bundle");
            // Running total of configuration choice prices, used only for non-bundle items.
            long sum = 0L;
            Long amount;
            // Bundles use beforeDiscount only when it is positive and exceeds the sum of the
            // bundle's item costs; choice prices are not added for them.
            if (isBundle) {
                if (beforeDiscount > CartItemUtils.sumItemCosts(item) && beforeDiscount > 0L) {
                    amount = beforeDiscount;
                } else {
                    amount = null;
                }
            } else {
                ProductCartConfiguration config = item.productConfiguration;
                long limit;
                // The variant price replaces the base price only when the item has a product
                // configuration and that price is positive; otherwise the base price is the
                // comparison limit.
                if (config == null || (limit = item.productVariantPriceAmountMinor) <= 0L) {
                    limit = item.basePriceAmountMinor;
                }
                if (beforeDiscount > limit && beforeDiscount > 0L) {
                    Iterator iterator = item.configurationChoices.iterator();
                    while (iterator.hasNext()) {
                        Object choice = iterator.next();
                        // Each choice adds its price times quantity, rounded to the nearest whole
                        // minor unit; for example a price of 2.5 with quantity 2 adds 5.
                        sum += Math.round(CartItemUtils.choicePrice(choice) * CartItemUtils.choiceQuantity(choice));
                    }
                    amount = sum + beforeDiscount;
                } else {
                    amount = null;
                }
            }
            Number lineTotal;
            if (amount != null) {
                // The per-unit figure is scaled by quantity; for example beforeDiscount 1000 plus
                // one choice adding 5 gives 1005, and quantity 3 gives 3015, which is shown struck
                // through when the item total is below 3015.
                lineTotal = amount.longValue() * item.quantity;
            } else {
                lineTotal = null;
            }
            // The strike-through price is shown only when it exceeds the current total.
            String strikePrice;
            if (lineTotal != null) {
                // Equal totals also clear the strike price, so a line with no real discount shows
                // a single price.
                if (lineTotal.longValue() <= item.totalAmountMinor) {
                    lineTotal = null;
                }
                if (lineTotal != null) {
                    strikePrice = CartScreen.formatMoney(lineTotal.longValue(), currency);
                } else {
                    strikePrice = null;
                }
            } else {
                strikePrice = null;
            }
            String itemId = item.id;
            CompanyCart discountData = this.discounts;
            Iterable discountList;
            if (discountData != null) {
                discountList = discountData.validationIssues;
            } else {
                discountList = null;
            }
            // A missing cart or a missing issue list is treated as no issues, so the message below
            // comes out null.
            Iterable discountItems = discountList == null ? CollectionsKt.emptyList() : discountList;
            ArrayList matching = new ArrayList<>();
            for (Object candidate : discountItems) {
                Object entry;
                Object matchingEntry = entry = candidate;
                // Issues are matched to the row by a cartItemId equal to the item id; issues for
                // other items are ignored.
                if (Intrinsics.areEqual(((CartValidationIssue) entry).cartItemId, itemId)) {
                    matching.add(matchingEntry);
                }
            }
            int size = CollectionsKt.collectionSizeOrDefault(matching, 10);
            ArrayList codes = new ArrayList<>(size);
            for (CartValidationIssue entry : (ArrayList<CartValidationIssue>) matching) {
                codes.add(entry.code);
            }
            String message;
            resolveBlock: {
                // CATALOG_CHANGED takes precedence over every other code; otherwise the first code
                // found in ISSUE_CODES selects the generic issue message, and codes outside that
                // set leave message null.
                if (codes.contains("CATALOG_CHANGED")) {
                    message = Localization.current.catalogChangedMessage();
                } else {
                    checkBlock: {
                        if (!codes.isEmpty()) {
                            Iterator iterator = codes.iterator();
                            String code;
                            do {
                                if (!iterator.hasNext()) {
                                    break checkBlock;
                                }
                                code = (String) iterator.next();
                            } while (!CartItemUtils.ISSUE_CODES.contains(code));
                            message = Localization.current.issueMessage();
                            break resolveBlock;
                        }
                    }
                    message = null;
                }
            }
            boolean isFirst = index == 0;
            // Compares against the size of itemKeys, not items; with 5 keys only index 4 counts as
            // last.
            boolean isLast = index == itemKeys.size() - 1;
            boolean isEnabled = collapsible && !(Boolean) expandedState.getValue();
            boolean itemChanged = composer.changedInstance(item);
            Function1 onSelectFn = this.onSelect;
            boolean changedSelect = itemChanged | composer.changed(onSelectFn);
            Function1 onDismissFn = this.onDismiss;
            boolean changedDismiss = changedSelect | composer.changed(onDismissFn);
            // Remembered values are read by position, so the four remember blocks here must keep
            // this order; adding or removing one shifts every later slot.
            Object cached = composer.rememberedValue();
            Object emptyValue = Composer.Companion.getEmpty();
            // ItemActions is rebuilt only when the item instance, onSelect or onDismiss changes,
            // or on first composition when the slot is empty.
            if (changedDismiss || cached == emptyValue) {
                cached = new ItemActions(item, onSelectFn, onDismissFn);
                composer.updateRememberedValue(cached);
            }
            Function0 onSelectAction = (Function0) cached;
            Long timestampValue = this.timestamp;
            boolean timestampChanged = composer.changed(timestampValue);
            CoroutineScope styleScope = this.style;
            boolean changedB = timestampChanged | composer.changedInstance(styleScope) | composer.changedInstance(item) | composer.changedInstance(this.formatter);
            long duration = this.durationMillis;
            boolean changedC = changedB | composer.changed(duration);
            Object cachedLaunch = composer.rememberedValue();
            // Each of the three LaunchTask blocks rebuilds its task when the timestamp, style
            // scope, item, formatter or duration changes; they differ only in the constructor form
            // used and the trailing 1 or 2.
            if (changedC || cachedLaunch == emptyValue) {
                KioskSession formatterLocal = this.formatter;
                long durationLocal = this.durationMillis;
                Long timestampLocal = this.timestamp;
                CoroutineScope styleLocal = this.style;
                LaunchTask task = new LaunchTask(timestampLocal, styleLocal, item, formatterLocal, durationLocal);
                composer.updateRememberedValue(task);
                cachedLaunch = task;
            }
            Function0 launchAction = (Function0) cachedLaunch;
            boolean changedD = composer.changed(timestampValue) | composer.changedInstance(styleScope) | composer.changedInstance(this.formatter) | composer.changed(duration) | composer.changedInstance(item);
            Object cachedLaunch2 = composer.rememberedValue();
            if (changedD || cachedLaunch2 == emptyValue) {
                long durationLocal = this.durationMillis;
                Long timestampLocal = this.timestamp;
                CoroutineScope styleLocal = this.style;
                KioskSession formatterLocal = this.formatter;
                LaunchTask task = new LaunchTask(timestampLocal, styleLocal, formatterLocal, durationLocal, item, 1);
                composer.updateRememberedValue(task);
                cachedLaunch2 = task;
            }
            Function0 launchAction2 = (Function0) cachedLaunch2;
            boolean timestampChangedAgain = composer.changed(timestampValue);
            boolean changedE = composer.changedInstance(styleScope) | timestampChangedAgain;
            boolean changedF = composer.changedInstance(this.formatter) | changedE | composer.changed(duration) | composer.changedInstance(item);
            Object cachedLaunch3 = composer.rememberedValue();
            if (changedF || cachedLaunch3 == emptyValue) {
                long durationLocal = this.durationMillis;
                Long timestampLocal = this.timestamp;
                CoroutineScope styleLocal = this.style;
                KioskSession formatterLocal = this.formatter;
                LaunchTask task = new LaunchTask(timestampLocal, styleLocal, formatterLocal, durationLocal, item, 2);
                composer.updateRememberedValue(task);
                cachedLaunch3 = task;
            }
            Function0 launchAction3 = (Function0) cachedLaunch3;
            CartScreen.renderCartItem(item, formattedPrice, strikePrice, message, isFirst, isLast, isEnabled, onSelectAction, launchAction, launchAction2, launchAction3, composer, 0, 0);
            composer.endReplaceGroup();
        } else {
            // When skipped, the replace group is never opened, so no endReplaceGroup is needed on
            // this path.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
