/*
 * Static helpers for a kiosk app, plus an abstract base that maps a global index onto item
 * intervals. The groups are: Android permission and resource helpers; view-tag lookups; cart and
 * receipt mapping into order models; fiscal and register status texts; UI render functions for a
 * text field, captions, icons and the loyalty payment flow; the request launchers those render
 * functions call; JSON option readers; and index checks. The render functions keep objects across
 * calls by reading composer.O and, when the result equals the ob1.a marker, building a fresh
 * object and handing it to composer.j0. The phone and code launchers all go through launchIfIdle,
 * which uses one boolean state as a busy flag so that a second request is ignored while one is
 * running.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Shader;
import android.os.Binder;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;

import com.bogoslavskiy.calrorel.kiosk.R;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * The app's static helpers of the R8-merged bag (the libraries' members are LibraryKioskUtils; the
 * loyalty step is KioskLoyaltyStep).
 */
public final class KioskUtils {

    /**
     * Finds the first cart item whose id matches nomenclature.id according to x93.v, then compares
     * that item's payload with nomenclature. getClass on both arguments makes null inputs fail at
     * once with NullPointerException.
     */
    public static final boolean isSameProduct(CartResponse cartResponse, ClockSource nomenclature) {
        Object obj;
        cartResponse.getClass();
        nomenclature.getClass();
        // The loop stops at the first id match, so later items with the same id are never
        // examined. When nothing matches, obj stays null and the method returns false.
        Iterator iterator = cartResponse.items.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                obj = null;
                break;
            }
            obj = iterator.next();
            if (Intrinsics.areEqual(((ClientCartItem) obj).id, nomenclature.id)) {
                break;
            }
        }
        ClientCartItem item = (ClientCartItem) obj;
        if (item == null) {
            return false;
        }
        ItemPayload payload = item.payload;
        // For a product payload, a nomenclature without a selection never matches. Otherwise
        // variantId must be equal and both optionIds lists must be equal after passing through
        // j51.k1.
        if (payload instanceof ProductPayload) {
            ProductSelection selection = nomenclature.selection;
            if (selection == null) {
                return false;
            }
            ProductSelection itemSelection = CartMappers.toSelection(((ProductPayload) payload).selection);
            return itemSelection.variantId == selection.variantId
                    && j51.k1(itemSelection.optionIds).equals(j51.k1(selection.optionIds));
        } else if (!(payload instanceof BundlePayload)) {
            return false;
        } else {
            // For a bundle payload, the wire bundle is mapped with toBundleConfig and compared by
            // equals with nomenclature.bundleConfig. A null bundleConfig on nomenclature therefore
            // gives false.
            BundleConfig bundleConfig = toBundleConfig(((BundlePayload) payload).bundle);
            return bundleConfig.equals(nomenclature.bundleConfig);
        }
    }
    
    /**
     * Returns an os4 built from the screenWidthDp and screenHeightDp of the Configuration read
     * through composer.j(bb.a). The cached os4 is reused unless a dimension changed according to
     * composer.d or nothing has been cached yet.
     */
    public static final os4 rememberScreenSizeDp(Composer composer) {
        Configuration configuration = (Configuration) composer.consume(bb.a);
        int screenWidthDp = configuration.screenWidthDp;
        int screenHeightDp = configuration.screenHeightDp;
        // The non-short-circuit | makes both composer.d calls run on every pass. With ||, the
        // height call would be skipped whenever the width call returned true.
        boolean changed = composer.changed(screenWidthDp) | composer.changed(screenHeightDp);
        Object cached = composer.rememberedValue();
        if (changed || cached == Composer.Companion.getEmpty()) {
            cached = new os4(configuration.screenWidthDp, configuration.screenHeightDp);
            composer.updateRememberedValue(cached);
        }
        return (os4) cached;
    }
    
    /**
     * Maps a status code to a fixed message text. Codes not listed behave differently by sign: any
     * non-negative one returns the empty text, and any negative one other than -34 returns a
     * single shared message.
     */
    public static final String fiscalStatusMessage(int fnStatus) {
        String text = "";
        switch (fnStatus) {
            case -34:
                return "\u043d\u0435\u0442 \u0431\u0443\u043c\u0430\u0433\u0438";
            case 1:
                return "\u043d\u0435\u0438\u0437\u0432\u0435\u0441\u0442\u043d\u0430\u044f \u043a\u043e\u043c\u0430\u043d\u0434\u0430 \u0424\u041d";
            case 2:
                return "\u043d\u0435\u0432\u0435\u0440\u043d\u043e\u0435 \u0441\u043e\u0441\u0442\u043e\u044f\u043d\u0438\u0435 \u0424\u041d";
            case 3:
                return "\u043e\u0442\u043a\u0430\u0437 \u0424\u041d";
            case 5:
                return "\u043d\u0435\u043a\u043e\u0440\u0440\u0435\u043a\u0442\u043d\u044b\u0435 \u043f\u0430\u0440\u0430\u043c\u0435\u0442\u0440\u044b \u0424\u041d";
            case 18:
                return "\u0424\u041d: \u0441\u0440\u043e\u043a \u044d\u043a\u0441\u043f\u043b\u0443\u0430\u0442\u0430\u0446\u0438\u0438 \u0438\u0441\u0442\u0451\u043a";
            case 20:
                return "\u0424\u041d: \u0440\u0435\u0441\u0443\u0440\u0441 \u0445\u0440\u0430\u043d\u0435\u043d\u0438\u044f \u0438\u0441\u0447\u0435\u0440\u043f\u0430\u043d";
            case 22:
                return "\u0441\u043c\u0435\u043d\u0430 \u0424\u041d \u043f\u0440\u043e\u0434\u043e\u043b\u0436\u0430\u0435\u0442\u0441\u044f \u0431\u043e\u043b\u0435\u0435 24 \u0447\u0430\u0441\u043e\u0432";
            case 47:
                return "\u043d\u0435\u0442 \u043e\u0442\u0432\u0435\u0442\u0430 \u0424\u041d (\u0442\u0430\u0439\u043c\u0430\u0443\u0442 \u043e\u0431\u043c\u0435\u043d\u0430)";
            case 48:
                return "\u0424\u041d \u043d\u0435 \u043e\u0442\u0432\u0435\u0447\u0430\u0435\u0442";
            case 51:
                return "\u043d\u0435\u043a\u043e\u0440\u0440\u0435\u043a\u0442\u043d\u044b\u0435 \u043f\u0430\u0440\u0430\u043c\u0435\u0442\u0440\u044b \u0432 \u043a\u043e\u043c\u0430\u043d\u0434\u0435";
            case 55:
                return "\u043a\u043e\u043c\u0430\u043d\u0434\u0430 \u043d\u0435 \u043f\u043e\u0434\u0434\u0435\u0440\u0436\u0438\u0432\u0430\u0435\u0442\u0441\u044f \u0432 \u044d\u0442\u043e\u0439 \u0440\u0435\u0430\u043b\u0438\u0437\u0430\u0446\u0438\u0438";
            case 69:
                return "\u0441\u0443\u043c\u043c\u0430 \u043e\u043f\u043b\u0430\u0442 \u043c\u0435\u043d\u044c\u0448\u0435 \u0438\u0442\u043e\u0433\u0430 \u0447\u0435\u043a\u0430";
            case 74:
                return "\u043e\u0442\u043a\u0440\u044b\u0442 \u0447\u0435\u043a \u2014 \u043e\u043f\u0435\u0440\u0430\u0446\u0438\u044f \u043d\u0435\u0432\u043e\u0437\u043c\u043e\u0436\u043d\u0430";
            case 78:
                return "\u0441\u043c\u0435\u043d\u0430 \u043f\u0440\u0435\u0432\u044b\u0441\u0438\u043b\u0430 24 \u0447\u0430\u0441\u0430";
            case 79:
                return "\u043d\u0435\u0432\u0435\u0440\u043d\u044b\u0439 \u043f\u0430\u0440\u043e\u043b\u044c";
            case 80:
                return "\u0438\u0434\u0451\u0442 \u043f\u0435\u0447\u0430\u0442\u044c \u0440\u0435\u0437\u0443\u043b\u044c\u0442\u0430\u0442\u043e\u0432 \u043f\u0440\u0435\u0434\u044b\u0434\u0443\u0449\u0435\u0439 \u043a\u043e\u043c\u0430\u043d\u0434\u044b";
            case 88:
                return "\u043e\u0436\u0438\u0434\u0430\u043d\u0438\u0435 \u043a\u043e\u043c\u0430\u043d\u0434\u044b \u043f\u0440\u043e\u0434\u043e\u043b\u0436\u0435\u043d\u0438\u044f \u043f\u0435\u0447\u0430\u0442\u0438";
            case 94:
                return "\u043d\u0435\u043a\u043e\u0440\u0440\u0435\u043a\u0442\u043d\u0430\u044f \u043e\u043f\u0435\u0440\u0430\u0446\u0438\u044f";
            case 107:
                return "\u043d\u0435\u0442 \u0447\u0435\u043a\u043e\u0432\u043e\u0439 \u043b\u0435\u043d\u0442\u044b";
            case 115:
                return "\u043a\u043e\u043c\u0430\u043d\u0434\u0430 \u043d\u0435 \u043f\u043e\u0434\u0434\u0435\u0440\u0436\u0438\u0432\u0430\u0435\u0442\u0441\u044f \u0432 \u0434\u0430\u043d\u043d\u043e\u043c \u0440\u0435\u0436\u0438\u043c\u0435";
            case 126:
                return "\u043d\u0435\u0432\u0435\u0440\u043d\u043e\u0435 \u0437\u043d\u0430\u0447\u0435\u043d\u0438\u0435 \u0432 \u043f\u043e\u043b\u0435 \u0434\u043b\u0438\u043d\u044b";
            // Example: code 7 returns an empty string, while codes -1 and -100 both return the
            // same shared message. A caller can therefore treat an empty result as no message to
            // show.
            default:
                return (fnStatus >= 0) ? text : "\u043d\u0435\u0442 \u0441\u0432\u044f\u0437\u0438 \u0441 \u043a\u0430\u0441\u0441\u043e\u0439";
        }
    }
    
    /**
     * Maps a reason key to a Russian display text. register_not_found and register_unknown share
     * one text, and an unknown key is returned unchanged. A null reason throws
     * NullPointerException, because a switch on a String calls hashCode.
     */
    public static final String cashRegisterStatusMessage(String reason) {
        switch (reason) {
            case "register_mismatch":
                return "На порту другая касса";
            case "terminal_busy":
                return "Терминал занят";
            case "register_not_found":
            case "register_unknown":
                return "Касса не выбрана";
            case "register_silent":
                return "Касса не отвечает";
            case "shift_closed":
                return "Смена закрыта";
            case "shift_expired":
                return "Смена старше 24 часов";
            case "cashier_not_set":
                return "У киоска нет названия в кабинете: его печатаем кассиром";
            case "vat_not_set":
                return "Не указана ставка НДС";
            case "bridge_register_missing":
                return "Чек печатает касса через мост, а мост его пока не печатает";
            default:
                return reason;
        }
    }
    
    /**
     * Maps a wire BundleDto to a BundleConfig. It keeps the bundle id and the order of zones and
     * slots, and runs each slot's selection through CartMappers.toSelection. A bundle with no
     * zones yields a config with an empty zone list.
     */
    public static final BundleConfig toBundleConfig(BundleDto wire) {
        int budgetValuePresent = wire.id;
        Iterable zonesWires = wire.zones;
        ArrayList zones = new ArrayList<>(l51.l0(zonesWires, 10));
        for (BundleZoneDto zWire : (Iterable<BundleZoneDto>) zonesWires) {
            int zoneId = zWire.zoneId;
            Iterable slotsWires = zWire.slots;
            ArrayList slots = new ArrayList<>(l51.l0(slotsWires, 10));
            for (BundleSlotDto sWire : (Iterable<BundleSlotDto>) slotsWires) {
                slots.add(new BundleSlot(sWire.slotIndex, CartMappers.toSelection(sWire.selection)));
            }
            zones.add(new BundleZone(zoneId, slots));
        }
        return new BundleConfig(budgetValuePresent, zones);
    }
    
    /**
     * Builds a KioskOrder from a cart response. Catalog entries in items, matched by id, fill in
     * names, titles, descriptions, images, nutrition, selections and catalog ids that a cart item
     * lacks. Cart items keep their order, and messages are copied in order.
     */
    public static final KioskOrder buildOrderFromReceipt(CartResponse cart, List items) {
        cart.getClass();
        items.getClass();
        // items is indexed by id into a LinkedHashMap whose initial capacity is the v95.U result
        // but never below 16. When two entries share an id, put keeps the later one.
        int capacity = v95.U(l51.l0(items, 10));
        int initialCapacity = capacity < 16 ? 16 : capacity;
        LinkedHashMap map = new LinkedHashMap<>(initialCapacity);
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            map.put(((ClockSource) next).id, next);
        }
        String orderId = cart.id;
        int number = cart.number;
        // orderType ordinal 0 becomes DINE_IN and ordinal 1 becomes TAKEAWAY. Any other ordinal
        // calls f61.c and returns null, so no order is built.
        int ordinal = cart.orderType.ordinal();
        ServiceType serviceType;
        if (ordinal != 0) {
            if (ordinal != 1) {
                f61.c();
                return null;
            }
            serviceType = ServiceType.TAKEAWAY;
        } else {
            serviceType = ServiceType.DINE_IN;
        }
        String status = cart.status;
        String comment = cart.comment;
        Iterable cartItems = cart.items;
        ArrayList orderItems = new ArrayList<>(l51.l0(cartItems, 10));
        for (ClientCartItem item : (Iterable<ClientCartItem>) cartItems) {
            ClockSource nomenclature = (ClockSource) map.get(item.id);
            Integer price = item.price;
            NutritionDto nutrition = item.nutrition;
            Integer totalPrice = item.totalPrice;
            Localization localization = item.localization;
            String name = item.name;
            ItemPayload payload = item.payload;
            long unitPrice;
            // A missing price counts as 0, and a missing originalPrice falls back to that price.
            // An item without either therefore carries 0 for both.
            if (price != null) {
                unitPrice = price.intValue();
            } else {
                unitPrice = 0L;
            }
            Integer originalPrice = item.originalPrice;
            long originalUnitPrice;
            if (originalPrice != null) {
                originalUnitPrice = originalPrice.intValue();
            } else {
                originalUnitPrice = unitPrice;
            }
            BundlePayload bundlePayload = payload instanceof BundlePayload ? (BundlePayload) payload : null;
            BundleDto bundle = bundlePayload != null ? bundlePayload.bundle : null;
            ItemKind kind = item.kind;
            int catalogId = 0;
            ClockSource orderItem;
            // Only an item of kind BUNDLE that also has a BundlePayload with bundle data takes the
            // bundle path. Everything else, including a BUNDLE item without bundle data, is built
            // as a product.
            if (kind == ItemKind.BUNDLE && bundle != null) {
                // The catalog entry is used only when x93.v matches its type against bundle. A
                // catalog entry of any other type contributes nothing to this item.
                if (nomenclature == null || !Intrinsics.areEqual(nomenclature.type, "bundle")) {
                    nomenclature = null;
                }
                Iterable zones = bundle.zones;
                ArrayList components = new ArrayList<>();
                // selectionIndex keeps counting across all zones and slots, so the n-th slot
                // overall asks j51.D0 for entry n of bundleSelections. Example: zones with 2 and 3
                // slots use indices 0 to 4.
                int selectionIndex = 0;
                for (BundleZoneDto zone : (Iterable<BundleZoneDto>) zones) {
                    Iterable slots = zone.slots;
                    ArrayList zoneComponents = new ArrayList<>(l51.l0(slots, 10));
                    for (BundleSlotDto slot : (Iterable<BundleSlotDto>) slots) {
                        Iterable knownComponents;
                        BundleComponent known;
                        // The catalog component has to match both zoneId and slotIndex. When none
                        // matches, the do-while leaves found as null and known stays null.
                        if (nomenclature != null && (knownComponents = nomenclature.components) != null) {
                            Iterator componentIterator = knownComponents.iterator();
                            Object found;
                            BundleComponent candidate;
                            do {
                                if (!componentIterator.hasNext()) {
                                    found = null;
                                    break;
                                }
                                found = componentIterator.next();
                                candidate = (BundleComponent) found;
                            } while (candidate.zoneId != zone.zoneId || candidate.slotIndex != slot.slotIndex);
                            known = (BundleComponent) found;
                        } else {
                            known = null;
                        }
                        List selections = item.bundleSelections;
                        int nextIndex = selectionIndex + 1;
                        BundleSelectionDto selection = (BundleSelectionDto) j51.D0(selectionIndex, selections);
                        int zoneId = zone.zoneId;
                        int slotIndex = slot.slotIndex;
                        // Each component field takes the cart selection first, then the catalog
                        // component, then a default: price 0 and name an empty string, while
                        // title, description, image and nutrition default to null.
                        int componentPrice = selection != null ? selection.price : known != null ? known.price : 0;
                        String componentName;
                        if (selection == null || (componentName = selection.name) == null) {
                            componentName = known != null ? known.name : null;
                            if (componentName == null) {
                                componentName = "";
                            }
                        }
                        Localization selectionLocalization;
                        String componentTitle;
                        if (selection == null || (selectionLocalization = selection.localization) == null
                                || (componentTitle = selectionLocalization.title) == null) {
                            componentTitle = known != null ? known.title : null;
                        }
                        Localization selectionLocalization2;
                        String componentDescription;
                        if (selection == null || (selectionLocalization2 = selection.localization) == null
                                || (componentDescription = selectionLocalization2.description) == null) {
                            componentDescription = known != null ? known.description : null;
                        }
                        ProductSelection componentSelection = CartMappers.toSelection(slot.selection);
                        Iterable discountDtos;
                        List componentDiscounts;
                        if (selection != null && (discountDtos = selection.discounts) != null) {
                            ArrayList mapped = new ArrayList<>(l51.l0(discountDtos, 10));
                            componentDiscounts = mapped;
                            for (DiscountDto discount : (Iterable<DiscountDto>) discountDtos) {
                                Integer discountId = discount.id;
                                Integer campaignId = discount.campaignId;
                                String discountName = discount.name;
                                String discountKind = discount.kind;
                                int discountValue = discount.value;
                                long baseAmount = discount.baseAmount;
                                long amount = discount.amount;
                                Integer priority = discount.priority;
                                mapped.add(new Discount(discountId, campaignId, discountName, discountKind,
                                        discountValue, baseAmount, amount, null, priority));
                            }
                        } else {
                            componentDiscounts = null;
                        }
                        if (componentDiscounts == null) {
                            // Components without mapped discounts get r42.X instead of null, so
                            // the discount list passed to BundleComponent is never null.
                            componentDiscounts = r42.X;
                        }
                        String componentImage;
                        if (selection == null || (componentImage = selection.image) == null) {
                            componentImage = known != null ? known.image : null;
                        }
                        // amount and discountAmount come only from the cart selection. They are 0
                        // when there is no selection, even if a catalog component was found.
                        long componentAmount = selection != null ? selection.amount : 0L;
                        long componentDiscountAmount = selection != null ? selection.discountAmount : 0L;
                        NutritionDto selectionNutrition;
                        Nutrition componentNutrition;
                        if (selection != null && (selectionNutrition = selection.nutrition) != null) {
                            double calories = selectionNutrition.calories;
                            double proteins = selectionNutrition.proteins;
                            double fats = selectionNutrition.fats;
                            double carbohydrates = selectionNutrition.carbohydrates;
                            componentNutrition = new Nutrition(calories, proteins, fats, carbohydrates);
                        } else {
                            componentNutrition = known != null ? known.nutrition : null;
                        }
                        zoneComponents.add(new BundleComponent(zoneId, slotIndex, componentPrice, componentName,
                                componentTitle, componentDescription, componentSelection, componentDiscounts,
                                componentImage, componentAmount, componentDiscountAmount, componentNutrition));
                        selectionIndex = nextIndex;
                    }
                    j51.q0(components, zoneComponents);
                }
                Object companion = ClockSource.Companion;
                String itemId = item.id;
                if (name == null) {
                    String fallbackName = nomenclature != null ? nomenclature.name : null;
                    name = fallbackName == null ? "" : fallbackName;
                }
                String title;
                if (localization == null || (title = localization.title) == null) {
                    title = nomenclature != null ? nomenclature.title : null;
                }
                String description;
                if (localization == null || (description = localization.description) == null) {
                    description = nomenclature != null ? nomenclature.description : null;
                }
                int quantity = item.quantity;
                // Without totalPrice the item total is quantity times unit price, computed in long
                // arithmetic. Example: quantity 3 and price 150 give 450.
                long itemTotal = totalPrice != null ? totalPrice.intValue() : quantity * unitPrice;
                Nutrition itemNutrition;
                if (nutrition != null) {
                    double calories = nutrition.calories;
                    double proteins = nutrition.proteins;
                    double fats = nutrition.fats;
                    double carbohydrates = nutrition.carbohydrates;
                    itemNutrition = new Nutrition(calories, proteins, fats, carbohydrates);
                } else {
                    itemNutrition = nomenclature != null ? nomenclature.nutrition : null;
                }
                int bundleId = bundle.id;
                Integer boxedBundleId = bundleId;
                BundleConfig bundleConfig = toBundleConfig(bundle);
                // The bundle item gets catalog id 0, its bundle id both as an int and as a boxed
                // Integer, and the unit and original prices without any discount taken off.
                orderItem = new ClockSource(itemId, 0, name, title, description, null, null, quantity, itemTotal, null,
                        0L, unitPrice, originalUnitPrice, null, null, itemNutrition, "bundle", bundleId, boxedBundleId,
                        bundleConfig, components, 26210);
            } else {
                // On the product path the catalog entry is kept only when its type matches product
                // according to x93.v.
                if (nomenclature == null || !Intrinsics.areEqual(nomenclature.type, "product")) {
                    nomenclature = null;
                }
                ProductPayload productPayload = payload instanceof ProductPayload ? (ProductPayload) payload : null;
                ProductSelectionDto selectionDto = productPayload != null ? productPayload.selection : null;
                Iterable discountDtos = item.discounts;
                ArrayList discounts = new ArrayList<>(l51.l0(discountDtos, 10));
                for (DiscountDto discount : (Iterable<DiscountDto>) discountDtos) {
                    Integer discountId = discount.id;
                    Integer campaignId = discount.campaignId;
                    String discountName = discount.name;
                    String discountKind = discount.kind;
                    int discountValue = discount.value;
                    int baseAmount = discount.baseAmount;
                    int amount = discount.amount;
                    Integer priority = discount.priority;
                    discounts.add(new Discount(discountId, campaignId, discountName, discountKind, discountValue,
                            baseAmount, amount, null, priority));
                }
                // discountTotal adds up every discount amount, and discountedPrice is the unit
                // price minus that total, floored at 0. Example: price 200 with discounts 50 and
                // 180 takes off 230 and gives 0, not -30.
                long discountTotal = 0L;
                for (Discount discount : (ArrayList<Discount>) discounts) {
                    discountTotal += discount.amount;
                }
                long discountedPrice = unitPrice - discountTotal;
                if (discountedPrice < 0L) {
                    discountedPrice = 0L;
                }
                ProductSelection selection;
                // The selection comes from the cart payload first, then from the catalog entry,
                // and is null when neither has one.
                if (selectionDto != null) {
                    selection = CartMappers.toSelection(selectionDto);
                } else if (nomenclature != null) {
                    selection = nomenclature.selection;
                } else {
                    selection = null;
                }
                Integer itemCatalogId = item.catalogId;
                // catalogId prefers the cart item's value, then the catalog entry's, and stays 0
                // when both are null.
                if (itemCatalogId == null) {
                    if (nomenclature != null) {
                        itemCatalogId = nomenclature.catalogId;
                    } else {
                        itemCatalogId = null;
                    }
                    if (itemCatalogId != null) {
                        catalogId = itemCatalogId;
                    }
                } else {
                    catalogId = itemCatalogId;
                }
                Object companion = ClockSource.Companion;
                String itemId = item.id;
                if (name == null) {
                    String fallbackName = nomenclature != null ? nomenclature.name : null;
                    name = fallbackName == null ? "" : fallbackName;
                }
                String title;
                if (localization == null || (title = localization.title) == null) {
                    title = nomenclature != null ? nomenclature.title : null;
                }
                String description;
                if (localization == null || (description = localization.description) == null) {
                    description = nomenclature != null ? nomenclature.description : null;
                }
                int quantity = item.quantity;
                long itemTotal = totalPrice != null ? totalPrice.intValue() : quantity * unitPrice;
                String image = item.image;
                if (image == null) {
                    image = nomenclature != null ? nomenclature.image : null;
                }
                // selectionPrice equals the discounted price only when some selection exists, and
                // is 0 otherwise.
                long selectionPrice = selection != null ? discountedPrice : 0L;
                // The original price is reduced by the same discount total and also floored at 0.
                // Example: original 250 with discounts adding up to 30 gives 220.
                long originalDiscounted = originalUnitPrice - discountTotal;
                long discountedOriginalPrice = originalDiscounted < 0L ? 0L : originalDiscounted;
                Integer discountPercent = item.discountPercent;
                String promotionId = item.promotionId;
                Nutrition itemNutrition;
                if (nutrition != null) {
                    double calories = nutrition.calories;
                    double proteins = nutrition.proteins;
                    double fats = nutrition.fats;
                    double carbohydrates = nutrition.carbohydrates;
                    itemNutrition = new Nutrition(calories, proteins, fats, carbohydrates);
                } else {
                    itemNutrition = nomenclature != null ? nomenclature.nutrition : null;
                }
                orderItem = new ClockSource(itemId, catalogId, name, title, description, selection, discounts, quantity,
                        itemTotal, image, selectionPrice, discountedPrice, discountedOriginalPrice, discountPercent,
                        promotionId, itemNutrition, "product", catalogId, null, null, null, 1835008);
            }
            orderItems.add(orderItem);
        }
        long total = cart.total;
        String currency = cart.currency;
        boolean paid = cart.paid;
        Iterable messages = cart.messages;
        // Each cart message becomes an OrderMessage with its code and text, in the original order.
        ArrayList orderMessages = new ArrayList<>(l51.l0(messages, 10));
        for (CartMessageDto message : (Iterable<CartMessageDto>) messages) {
            String code = message.code;
            String text = message.text;
            orderMessages.add(new OrderMessage(code, text));
        }
        return new KioskOrder(orderId, number, serviceType, status, comment, orderItems, total, currency, paid,
                orderMessages, 15360);
    }
    
    public static final void writeBooleanState(fl5 state, boolean value) {
        state.setValue(value);
    }
    
    /**
     * Returns vb8.b of the primitive's content when key holds a qd3. An absent key or a value of
     * any other type gives null.
     */
    public static final Boolean getBooleanProperty(kd3 options, String key) {
        Object rawValue = options.get(key);
        qd3 primitive;
        if (rawValue instanceof qd3) {
            primitive = (qd3) rawValue;
        } else {
            primitive = null;
        }
        if (primitive != null) {
            m63 json = pc3.a;
            return vb8.b(primitive.a());
        }
        return null;
    }
    
    /**
     * Reads an integer option from a qd3 value. A gd3 value, a missing key or a non-primitive
     * value gives null.
     */
    public static final Integer getIntProperty(kd3 options, String key) {
        Object rawValue = options.get(key);
        qd3 primitive;
        if (rawValue instanceof qd3) {
            primitive = (qd3) rawValue;
        } else {
            primitive = null;
        }
        if (primitive != null) {
            m63 json = pc3.a;
            String str;
            if (primitive instanceof gd3) {
                str = null;
            } else {
                str = primitive.a();
            }
            if (str != null) {
                // kc8.x0 with radix 10 is tried first. Only when it gives null does the code fall
                // back to jc8.k0.
                Integer intValue = kc8.x0(10, str);
                if (intValue != null) {
                    return intValue;
                }
                Double doubleValue = jc8.k0(str);
                if (doubleValue != null) {
                    // A double with a fractional part is rejected. Example: 5.0 becomes 5, while
                    // 5.5 yields null.
                    if (doubleValue.doubleValue() % 1.0 != 0.0) {
                        doubleValue = null;
                    }
                    if (doubleValue != null) {
                        // The (int) cast saturates, so a whole number beyond the int range becomes
                        // Integer.MAX_VALUE or Integer.MIN_VALUE. Example: 1e12 gives 2147483647.
                        return (int) doubleValue.doubleValue();
                    }
                }
            }
        }
        return null;
    }
    
    /**
     * Keeps only the kd3 elements of an xb3 array, in order. An absent key or a value of another
     * type iterates r42.X instead.
     */
    public static final ArrayList getMapList(kd3 options, String key) {
        Object element = options.get(key);
        Iterable jsonArray;
        if (element instanceof xb3) {
            jsonArray = (xb3) element;
        } else {
            jsonArray = null;
        }
        Iterable arr = jsonArray == null ? r42.X : jsonArray;
        ArrayList allowedAccessors = new ArrayList<>();
        for (Object jsonElement : arr) {
            if (jsonElement instanceof kd3) {
                allowedAccessors.add(jsonElement);
            }
        }
        return allowedAccessors;
    }
    
    /**
     * Skips elements that are not qd3 and elements that are gd3. Every other primitive adds its
     * a() content, so the order of the array is kept.
     */
    public static final ArrayList getStringList(kd3 options, String key) {
        Object rawValue = options.get(key);
        Iterable jsonArray;
        if (rawValue instanceof xb3) {
            jsonArray = (xb3) rawValue;
        } else {
            jsonArray = null;
        }
        Iterable iterable = jsonArray == null ? r42.X : jsonArray;
        ArrayList allowedAccessors = new ArrayList<>();
        for (nc3 jsonElement : (Iterable<nc3>) iterable) {
            qd3 primitive;
            if (jsonElement instanceof qd3) {
                primitive = (qd3) jsonElement;
            } else {
                primitive = null;
            }
            String str;
            if (primitive != null) {
                m63 json = pc3.a;
                if (!(primitive instanceof gd3)) {
                    str = primitive.a();
                } else {
                    str = null;
                }
            } else {
                str = null;
            }
            if (str != null) {
                allowedAccessors.add(str);
            }
        }
        return allowedAccessors;
    }
    
    /**
     * Returns the content of a qd3 value that is not gd3. Null is returned for missing keys, other
     * types, and content for which dc8.N0 is true.
     */
    public static final String getNonBlankString(kd3 options, String key) {
        Object rawValue = options.get(key);
        qd3 primitive;
        if (rawValue instanceof qd3) {
            primitive = (qd3) rawValue;
        } else {
            primitive = null;
        }
        if (primitive != null) {
            if (primitive instanceof gd3) {
                primitive = null;
            }
            if (primitive != null) {
                m63 json = pc3.a;
                String str;
                if (primitive instanceof gd3) {
                    str = null;
                } else {
                    str = primitive.a();
                }
                // The content is returned only when dc8.N0 reports false for it.
                if (str != null && !StringsKt.isBlank(str)) {
                    return str;
                }
            }
        }
        return null;
    }
    
    /**
     * Returns early when ao8.c(onlyServerType) is true, when receiverPackageName is empty, or when
     * xr.k.b(context) lists no activities.
     */
    public static final void queryRecipients(vk8 scope, Context context, boolean autoLaunchSingle, String receiverPackageName, long onlyServerType) {
        if (ao8.c(onlyServerType) || receiverPackageName.length() == 0) {
            return;
        }
        
        PackageManager packageManager = context.getPackageManager();
        List activities = (List) xr.k.b(context);
        
        if (activities.isEmpty()) {
            return;
        }
        
        // statusLogger and resultTarget are the same scope.a. What it receives is the jl8.b
        // marker, then one fl8 per activity in list order, then the marker again.
        qk5 statusLogger = scope.a;
        qk5 resultTarget = scope.a;
        jl8 stateCommitted = jl8.b;
        statusLogger.a(stateCommitted);
        
        int size = activities.size();
        for (int index = 0; index < size; index++) {
            ResolveInfo info = (ResolveInfo) activities.get(index);
            fj6 key = new fj6(index);
            String displayName = info.loadLabel(packageManager).toString();
            gj6 listener = new gj6(context, info, autoLaunchSingle, receiverPackageName, onlyServerType);
            resultTarget.a(new fl8(key, displayName, 0, listener));
        }
        
        resultTarget.a(stateCommitted);
    }
    
    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at run time, so the cast never fails. The original exception object is
        // thrown unchanged, and a call to this method never returns normally.
        throw (T) thrown;
    }
}
