/*
 * Adapts a KioskSessionManager to the CacheStore and NetworkGateway interfaces, forwarding cart,
 * catalog, collection and analytics work to that delegate. Many interface methods return fixed
 * answers such as RequestStatus.UNAVAILABLE, null, false or a shared UnavailableCheckoutStub
 * state. Every cart change goes through isSelectionValid first, which compares the caller's
 * selection and version ids with variantState and versionState, so a request from an older
 * selection is refused. Cart lines are keyed by the product id from getProductRef, and upsale
 * lists come from RegexMatching.buildUpsale. The constructor seeds its state flows from the
 * delegate's current session and then launches a startup block on the given scope.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.collections.MapsKt;
import kotlinx.coroutines.CoroutineScope;

public final class ProductCatalogSession implements CacheStore, NetworkGateway {

    /**
     * Shared feature set built once at class load from the COUNTER and TERMINAL_CARD response
     * items.
     */
    public static final ConfigFlags defaultFeatures = new ConfigFlags(
            CollectionsKt.listOf(new ResponseItem[]{
                    ResponseItem.COUNTER,
                    ResponseItem.TERMINAL_CARD
            })
    );

    /**
     * Receives every cart, catalog and analytics call; this session keeps no cart data of its own.
     */
    public final KioskSessionManager delegate;
    public final CoroutineScope scope;
    public final DynamicHelper analytics;

    /**
     * Holds the current SelectionState; its id starts at 1 and its variantId is the session id
     * read at construction, or null when there was no session then.
     */
    public final MutableStateFlow variantState;
    /**
     * Derived from the starting selection with a default quantity of 1; callers see it only
     * through the read-only quantityFlow.
     */
    public final MutableStateFlow quantityState;
    /**
     * Price for the starting selection, computed from the same catalog snapshot used to seed
     * variantState.
     */
    public final MutableStateFlow priceState;
    public final StateFlow quantityFlow;
    public final StateFlow priceFlow;
    public final StateFlow discountFlow;
    public final StateFlow loadingFlow;
    public final MutableStateFlow busyState;
    public final StateFlow busyFlow;
    /**
     * Starts at 1; isSelectionValid requires a caller's selectionId to equal this value.
     */
    public final MutableStateFlow versionState;
    public final Mutex mutex;

    /**
     * Fixed stub that loadStock forwards to; the other stubbed states are read from
     * UnavailableCheckoutStub's static fields.
     */
    public final UnavailableCheckoutStub stub;

    public ProductCatalogSession(KioskSessionManager delegate, CoroutineScope scope) {
        this.stub = UnavailableCheckoutStub.INSTANCE;
        this.delegate = delegate;
        this.scope = scope;

        StateFlow sessionHolder;
        SessionRecord session;
        // The session holder is read once here and kept in a local so priceState below uses the
        // same holder; a null session gives a null variantId.
        this.variantState = StateFlowFactory.create(
                new SelectionState(1L, (session = ((CatalogState) (sessionHolder = delegate.sessionHolder).getValue()).session) != null
                        ? Integer.valueOf(session.id) : null)
        );
        // Must follow the variantState assignment because it reads that flow's value.
        this.quantityState = StateFlowFactory.create(
                CardUtils.withDefaultQuantity((SelectionState) this.variantState.getValue(), 1L)
        );
        this.versionState = StateFlowFactory.create(1L);
        this.mutex = MutexKt.Mutex(false);
        // Uses the selection id just stored in variantState, which is 1 at this point.
        this.priceState = StateFlowFactory.create(
                CardUtils.priceFor((CatalogState) sessionHolder.getValue(), ((SelectionState) this.variantState.getValue()).id)
        );
        // The same FALSE value seeds busyState and the flow behind loadingFlow.
        Boolean initial = Boolean.FALSE;
        this.busyState = StateFlowFactory.create(initial);

        this.analytics = new DynamicHelper(scope);

        this.quantityFlow = FlowKt.asStateFlow(this.quantityState);
        this.priceFlow = FlowKt.asStateFlow(this.priceState);
        // The mutable flow behind discountFlow is not kept in a field, so its value cannot change
        // through this class.
        this.discountFlow = FlowKt.asStateFlow(StateFlowFactory.create(new DiscountState(63, null)));
        StateFlowFactory.create(new EmptyState());
        this.loadingFlow = FlowKt.asStateFlow(StateFlowFactory.create(initial));
        this.busyFlow = FlowKt.asStateFlow(this.busyState);

        // Launched last, after every field has been assigned, so the startup block sees a fully
        // built session.
        Coroutines.launch(
                scope,
                null,
                null,
                new StartupBlock(this, null, 13),
                3
        );
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final String getLabel() {
        return null;
    }

    @Override
    public final CartSnapshot getCurrentCart() {
        // Returns null when the delegate has no current product; otherwise the repository's cart
        // for that product id.
        KioskSessionManager controller = this.delegate;
        ProductRef target = controller.getProductRef();
        if (target != null) {
            int productId = target.id;
            return controller.cartRepository.getCart(productId);
        }
        return null;
    }

    @Override
    public final Object syncCart(long selectionVersionId, long selectionId, String itemId, Continuation continuation) {
        return RequestStatus.UNAVAILABLE;
    }

    @Override
    public final void onCreate() {
    }

    @Override
    public final Object getDeliveryEstimate(long selectionVersionId, long selectionId, Continuation continuation) {
        return RequestStatus.UNAVAILABLE;
    }

    @Override
    public final CheckoutState getCartState() {
        return UnavailableCheckoutStub.cartState;
    }

    @Override
    public final Object addRequestedItem(long selectionVersionId, long selectionId, ProductRequest request, CartItem item, Continuation continuation) {
        // The request argument is not used; the item goes through addItem, so the same selection
        // check applies.
        return this.addItem(selectionVersionId, selectionId, item, continuation);
    }

    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public final void refreshCollections() {
        ActionBarController actionBar = this.delegate.actionBar;
        // Runs on the action bar's own scope, not on this session's scope.
        Coroutines.launch((CoroutineScope) actionBar.scope, null, null, new StartupBlock(actionBar, null, 11), 3);
    }

    @Override
    public final Object getRecommendations(long selectionVersionId, Continuation continuation) {
        return null;
    }

    @Override
    public final Object applyCode(String code, Continuation continuation) {
        KioskSessionManager controller = this.delegate;
        // Runs the code through the delegate's execute with the caller's continuation, so the
        // result follows whatever execute returns.
        return controller.execute(new ApplyCodeBlock(controller, code, null), (Continuation) continuation);
    }

    @Override
    public final String getTitle() {
        return null;
    }

    @Override
    public final StateFlow getLoadingFlow() {
        return this.loadingFlow;
    }

    @Override
    public final StateFlow getBusyFlow() {
        return this.busyFlow;
    }

    @Override
    public final String getCurrencyCode() {
        // Falls back to "RUB" when there is no product or the product has no currency;
        // buildAddResult and computeTotals use the same fallback.
        ProductRef target = this.delegate.getProductRef();
        if (target != null) {
            String currencyCode = target.currencyCode;
            if (currencyCode != null) {
                return currencyCode;
            }
        }

        return "RUB";
    }

    @Override
    public final CartItemHandle addProduct(ProductRequest request, CartItem context) {
        // Reads request.target directly, so the request must carry a target.
        int productId = request.target.id;
        KioskSessionManager controller = this.delegate;
        return controller.createCartItem(productId, context, request);
    }

    // True while the catalog is loaded and the caller's selection and version are still current.
    public final boolean isSelectionValid(long selectionVersionId, long selectionId) {
        CatalogState state = (CatalogState) this.delegate.sessionHolder.getValue();
        SelectionState selection = (SelectionState) this.variantState.getValue();
        // Both catalog and config must be loaded. Example: at construction with no session,
        // variantId is null and session is null, so areEqual passes, and a caller passing (1, 1)
        // matches selection id 1 and version 1; once a session with any id appears, variantId null
        // no longer matches and the check fails.
        if (state.catalog != null && state.config != null) {
            Integer selectedVariantId = selection.variantId;
            SessionRecord session = state.session;
            if (Intrinsics.areEqual(selectedVariantId, session != null ? Integer.valueOf(session.id) : null)
                    && selection.id == selectionVersionId
                    && ((Number) this.versionState.getValue()).longValue() == selectionId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final Object reserveItem(long selectionVersionId, long selectionId, String itemId, Continuation continuation) {
        return RequestStatus.UNAVAILABLE;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final CheckoutState getInventoryState() {
        return UnavailableCheckoutStub.inventoryState;
    }

    @Override
    public final void onSelect(String listId, int categoryId) {
    }

    @Override
    public final CartItemHandle openProduct(int productId, CartItem context) {
        KioskSessionManager controller = this.delegate;
        // The view event is logged only when a handle was created and analytics is present; a null
        // handle returns null without logging.
        CartItemHandle resolved = controller.createCartItem(productId, context, null);
        if (resolved != null) {
            KioskAnalytics tracker = controller.analytics;
            if (tracker != null) {
                EventParam[] params = new EventParam[2];
                params[0] = new EventParam("entity_type", "product");
                params[1] = new EventParam("entity_id", Integer.valueOf(productId));
                tracker.logEvent("catalog_entity_viewed", MapsKt.mapOf(params));
            }
            return resolved;
        }

        return null;
    }

    @Override
    public final CheckoutState getWishlistState() {
        return UnavailableCheckoutStub.wishlistState;
    }

    @Override
    public final Object loadStock(long selectionVersionId, Continuation continuation) {
        return this.stub.loadStock(selectionVersionId, continuation);
    }

    @Override
    public final Object removeItem(long selectionVersionId, long selectionId, String itemId, Continuation continuation) {
        return null;
    }

    @Override
    public final Object checkStock(long selectionVersionId, Continuation continuation) {
        return Boolean.FALSE;
    }

    @Override
    public final Object getOptions(long selectionVersionId, long selectionId, String itemId, Continuation continuation) {
        return null;
    }

    @Override
    public final Object removeFromCart(long selectionVersionId, long selectionId, String itemId, Continuation continuation) {
        // A stale selection or missing product returns false; otherwise the cart is scanned for
        // the first line whose id equals itemId, which is removed, and true is returned.
        if (this.isSelectionValid(selectionVersionId, selectionId)) {
            KioskSessionManager controller = this.delegate;
            CartRepository cart = controller.cartRepository;
            ProductRef target = controller.getProductRef();
            if (target != null) {
                int productId = target.id;
                List items = cart.loadCart(productId).items;
                // An empty cart returns false without scanning.
                if (items == null || !items.isEmpty()) {
                    for (Object line : items) {
                        if (Intrinsics.areEqual(((CartItem) line).id, itemId)) {
                            cart.removeLine(itemId, productId);
                            return true;
                        }
                    }
                    return false;
                }
            }
        }
        return false;
    }

    @Override
    public final void openCollection(int collectionId) {
        KioskSessionManager controller = this.delegate;
        KioskAnalytics tracker = controller.analytics;
        if (tracker != null) {
            // The open event is logged before the collection is loaded, and only when analytics is
            // present; the load below runs either way.
            Map params = Collections.singletonMap("collection_id", collectionId);
            tracker.logEvent("catalog_collection_opened", params);
        }

        ActionBarController actionBar = controller.actionBar;
        Coroutines.launch((CoroutineScope) actionBar.scope, null, null, new OpenCollectionBlock(actionBar, collectionId, null, 3), 3);
    }

    @Override
    public final Object buildAddResult(long selectionVersionId, long selectionId, CartItem item, Continuation continuation) {
        // A stale selection returns null; so does a null line id from addToCart, in which case no
        // upsale is built.
        if (this.isSelectionValid(selectionVersionId, selectionId)) {
            KioskSessionManager controller = this.delegate;
            String lineId = controller.addToCart(item);
            if (lineId != null) {
                int productId = item.productId;
                // Config comes from catalogHolder here, whereas isSelectionValid reads
                // sessionHolder.
                CatalogData config = ((CatalogState) controller.catalogHolder.getValue()).config;
                List catalog = controller.getCartLines();
                ProductRef target = controller.getProductRef();
                String currencyCode;
                if (target == null || (currencyCode = target.currencyCode) == null) {
                    currencyCode = "RUB";
                }

                // Last product line in the cart for this product.
                CartItem lastProductLine = null;
                // Walks backward from the end so the most recently added product line for this
                // product id is found. Example: lines [p5 a, p7 b, p5 c] with productId 5 stops at
                // c.
                ListIterator lines = catalog.listIterator(catalog.size());
                while (lines.hasPrevious()) {
                    CartItem candidate = (CartItem) lines.previous();
                    if (Intrinsics.areEqual(candidate.entityType, "product") && candidate.productId == productId) {
                        lastProductLine = candidate;
                        break;
                    }
                }

                String lastLineId = lastProductLine != null ? lastProductLine.id : null;
                Object addedLine = null;
                // Looks the found id up again in forward order; the first line carrying that id
                // becomes the upsale base.
                if (lastLineId != null) {
                    for (Object element : catalog) {
                        if (Intrinsics.areEqual(((CartItem) element).id, lastLineId)) {
                            addedLine = element;
                            break;
                        }
                    }
                }

                List upsaleBase = CollectionsKt.listOfNotNull((CartItem) addedLine);
                // With no matching line, a placeholder CartItem carrying only this product id is
                // used so buildUpsale still gets a one-item base.
                if (upsaleBase.isEmpty()) {
                    upsaleBase = CollectionsKt.listOf(
                            new CartItem("", productId, "", null, null, null, null, 1, 0L, null, 0L, 0L, 0L, null, null, null,
                                    null, 0, null, null, null, 2096760)
                    );
                }

                // Upsale after a product add: base is the single added line, the whole cart list
                // is passed as context.
                List upsale = RegexMatching.buildUpsale(
                        config,
                        UpsaleKind.AFTER_PRODUCT_ADD,
                        currencyCode,
                        upsaleBase,
                        catalog
                );
                return new AddResult(lineId, upsale);
            }
        }
        return null;
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final Object changeQuantity(long selectionVersionId, long selectionId, String itemId, int quantity, Continuation continuation) {
        // Same gate and scan as removeFromCart; the first line with a matching id gets the new
        // quantity, passed on unchanged.
        if (this.isSelectionValid(selectionVersionId, selectionId)) {
            KioskSessionManager controller = this.delegate;
            CartRepository cart = controller.cartRepository;
            ProductRef target = controller.getProductRef();
            if (target != null) {
                int productId = target.id;
                List items = cart.loadCart(productId).items;
                if (items == null || !items.isEmpty()) {
                    for (Object line : items) {
                        if (Intrinsics.areEqual(((CartItem) line).id, itemId)) {
                            cart.setLineQuantity(itemId, productId, quantity);
                            return true;
                        }
                    }
                    return false;
                }
            }
        }
        return false;
    }

    @Override
    public final void onNavigate(long selectionVersionId, ProductRequest request) {
    }

    @Override
    public final void onTrack(long selectionVersionId, long selectionId, String itemId) {
    }

    @Override
    public final void refreshCart() {
        ActionBarController actionBar = this.delegate.actionBar;
        // Reopens the collection currently shown in the action bar; does nothing when no
        // collection id is set.
        Number current = ((CollectionState) ((StateFlow) actionBar.countState).getValue()).currentId;
        if (current != null) {
            int collectionId = current.intValue();
            Coroutines.launch((CoroutineScope) actionBar.scope, null, null, new OpenCollectionBlock(actionBar, collectionId, null, 3), 3);
        }
    }

    @Override
    public final Object setCurrency(long selectionVersionId, long selectionId, String itemId, FulfillmentTask continuation) {
        // Returns false for a stale selection, an itemId that FulfillmentModeParser cannot parse,
        // or no current product; otherwise the repository's result for updating that product's
        // fulfillment mode.
        if (!this.isSelectionValid(selectionVersionId, selectionId)) {
            return Boolean.FALSE;
        }
        FulfillmentMode mode = FulfillmentModeParser.parse(itemId);
        if (mode == null) {
            return Boolean.FALSE;
        }
        KioskSessionManager controller = this.delegate;
        ProductRef target = controller.getProductRef();
        return target == null ? false : controller.cartRepository.updateFulfillment(target.id, mode);
    }

    @Override
    public final StateFlow getDiscountFlow() {
        return this.discountFlow;
    }

    @Override
    public final void onSearch(String query) {
    }

    @Override
    public final void markReady() {
        // The only write to busyState in this class; busyFlow observers see true from here on.
        Boolean ready = Boolean.TRUE;
        MutableStateFlow busy = this.busyState;
        busy.setValue(ready);
    }

    @Override
    public final Object checkAvailability(long selectionVersionId, long selectionId, Continuation continuation) {
        return RequestStatus.UNAVAILABLE;
    }

    @Override
    public final Object clearCart(long selectionVersionId, long selectionId, Continuation continuation) {
        // A stale selection returns FALSE; a valid one returns TRUE even when there is no current
        // product and so nothing is cleared.
        if (!this.isSelectionValid(selectionVersionId, selectionId)) {
            return Boolean.FALSE;
        }
        KioskSessionManager controller = this.delegate;
        ProductRef target = controller.getProductRef();
        if (target != null) {
            int productId = target.id;
            controller.cartRepository.clearCart(productId);
        }

        return Boolean.TRUE;
    }

    @Override
    public final String getSubtitle() {
        return null;
    }

    @Override
    public final Object isSoldOut(long selectionVersionId, Continuation continuation) {
        return Boolean.FALSE;
    }

    @Override
    public final void onTimeout(long selectionVersionId) {
    }

    @Override
    public final Object addToCartBySku(long selectionVersionId, long selectionId, int productId, EvictionScheduler continuation) {
        KioskSessionManager controller = this.delegate;
        // Needs config from sessionHolder, a product option for productId and a default variant
        // for it; any missing piece returns null.
        CatalogData config = ((CatalogState) controller.sessionHolder.getValue()).config;
        if (config != null) {
            Map products = config.productsById();
            if (products != null) {
                ProductOption option = (ProductOption) products.get(Integer.valueOf(productId));
                if (option != null && ComposeUtils.defaultVariant(option) != null) {
                    CartItemHandle handle = controller.createCartItem(productId, null, null);
                    if (handle != null) {
                        CartItem resolvedItem;
                        // The handle is released in finally, so it is released even when await
                        // throws.
                        try {
                            resolvedItem = handle.await(true);
                        } finally {
                            handle.release();
                        }

                        if (resolvedItem != null) {
                            // The same selection ids are checked again inside buildAddResult
                            // before the item is added.
                            return this.buildAddResult(selectionVersionId, selectionId, resolvedItem, continuation);
                        }
                    }
                }
            }
        }

        return null;
    }

    @Override
    public final void onPageChanged(int index) {
    }

    @Override
    public final boolean isCartEmpty() {
        return false;
    }

    @Override
    public final StateFlow getCartFlow() {
        // The same countState flow that refreshCart reads the current collection id from.
        return (StateFlow) this.delegate.actionBar.countState;
    }

    @Override
    public final Object validateCoupon(long selectionVersionId, long selectionId, String itemId, Continuation continuation) {
        return RequestStatus.UNAVAILABLE;
    }

    @Override
    public final String formatPrice(long amount, String rawCurrency) {
        return PriceFormatter.format(amount, rawCurrency);
    }

    @Override
    public final void onEmpty() {
    }

    @Override
    public final StateFlow getQuantityFlow() {
        return this.quantityFlow;
    }

    @Override
    public final Object resetCart(long selectionVersionId, Continuation continuation) {
        return null;
    }

    @Override
    public final Object cancelOrder(long selectionVersionId, long selectionId, Continuation continuation) {
        return RequestStatus.UNAVAILABLE;
    }

    @Override
    public final StateFlow getErrorFlow() {
        return this.priceFlow;
    }

    @Override
    public final void onAttach() {
    }

    @Override
    public final List getCartItems() {
        return this.delegate.getCartLines();
    }

    @Override
    public final void onDetach() {
    }

    @Override
    public final void clearCache() {
    }

    @Override
    public final Object computeTotals(long selectionVersionId, UpsaleKind kind, Continuation continuation) {
        // The upsale kind passed to buildUpsale is fixed at CART and config is read from
        // catalogHolder.
        KioskSessionManager controller = this.delegate;
        CatalogData config = ((CatalogState) controller.catalogHolder.getValue()).config;
        List catalog = controller.getCartLines();
        ProductRef target = controller.getProductRef();
        String currencyCode;
        if (target == null || (currencyCode = target.currencyCode) == null) {
            currencyCode = "RUB";
        }

        // Keeps only product lines with a positive product id. Example: [product 5, product 0,
        // bundle 7] keeps only product 5, while the full list still goes to buildUpsale as
        // context.
        ArrayList productLines = new ArrayList<>();
        for (Object element : catalog) {
            CartItem line = (CartItem) element;
            if (Intrinsics.areEqual(line.entityType, "product") && line.productId > 0) {
                productLines.add(element);
            }
        }

        return RegexMatching.buildUpsale(config, UpsaleKind.CART, currencyCode, productLines, catalog);
    }

    @Override
    public final void selectVariant() {
        KioskSessionManager controller = this.delegate;
        // Applies the pending selection for the current session; does nothing when there is no
        // session.
        SessionRecord session = ((CatalogState) controller.sessionHolder.getValue()).session;
        if (session != null) {
            controller.applyPendingSelection(session);
        }
    }

    @Override
    public final Object removeCartItem(long selectionVersionId, long selectionId, Continuation continuation) {
        return RequestStatus.UNAVAILABLE;
    }

    @Override
    public final void setListener(CatalogListener listener) {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onClear() {
    }

    @Override
    public final Object getStockLevel(long selectionVersionId, long selectionId, long itemId, Continuation continuation) {
        return RequestStatus.UNAVAILABLE;
    }

    @Override
    public final Object isAvailable(Continuation continuation) {
        return Boolean.TRUE;
    }

    @Override
    public final CheckoutState getReviewState() {
        return UnavailableCheckoutStub.reviewState;
    }

    @Override
    public final StateFlow getPromotionFlow() {
        // Casts the repository store to PersistentStateFlow, so the store must be of that type.
        return ((PersistentStateFlow) this.delegate.cartRepository.store).state;
    }

    @Override
    public final Object addItem(long selectionVersionId, long selectionId, CartItem item, Continuation continuation) {
        // Returns the new line id from addToCart, or null for a stale selection.
        if (this.isSelectionValid(selectionVersionId, selectionId)) {
            return this.delegate.addToCart(item);
        }
        return null;
    }

    @Override
    public final CheckoutState getShippingState() {
        return UnavailableCheckoutStub.shippingState;
    }

    @Override
    public final void onEvent(int event, long selectionVersionId, String itemId) {
    }

    @Override
    public final boolean canAddToCart(long selectionVersionId, long selectionId) {
        return this.isSelectionValid(selectionVersionId, selectionId);
    }

    @Override
    public final Object getItemNote(long selectionVersionId, long selectionId, String itemId, Continuation continuation) {
        return null;
    }

    @Override
    public final Object updateCartItem(long selectionVersionId, long selectionId, String itemId, CartItem item, Continuation continuation) {
        // Same gate and scan as removeFromCart; the product's currency code is passed as is, with
        // no fallback, and may be null.
        if (this.isSelectionValid(selectionVersionId, selectionId)) {
            KioskSessionManager controller = this.delegate;
            CartRepository cart = controller.cartRepository;
            ProductRef target = controller.getProductRef();
            if (target != null) {
                int productId = target.id;
                List items = cart.loadCart(productId).items;
                if (items == null || !items.isEmpty()) {
                    for (Object line : items) {
                        if (Intrinsics.areEqual(((CartItem) line).id, itemId)) {
                            cart.updateLine(productId, target.currencyCode, itemId, item);
                            return true;
                        }
                    }
                    return false;
                }
            }
        }
        return false;
    }

    @Override
    public final Map getAttributes() {
        // Maps each mascot scene's key id to its value, skipping scenes whose value is blank; a
        // missing catalog, mascot or scene list yields EmptyMapHolder.INSTANCE.
        CatalogPayload catalog = ((CatalogState) this.delegate.sessionHolder.getValue()).catalog;
        KioskMascotScenes mascot;
        Iterable scenes;
        Map attributes;
        if (catalog != null && (mascot = catalog.mascot) != null && (scenes = mascot.scenes) != null) {
            ArrayList filled = new ArrayList<>();
            for (Object entry : scenes) {
                if (!StringsKt.isBlank(((SceneEntry) entry).value)) {
                    filled.add(entry);
                }
            }
            // Capacity has a floor of 16: with 3 filled scenes mapCapacity gives 4, so 16 is used.
            int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(filled, 10));
            attributes = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
            for (SceneEntry entry : (ArrayList<SceneEntry>) filled) {
                // Insertion order follows the scene list; a repeated key id keeps its first
                // position but takes the later value.
                attributes.put(entry.key.id, entry.value);
            }
        } else {
            attributes = null;
        }
        if (attributes == null) {
            return EmptyMapHolder.INSTANCE;
        }
        return attributes;
    }

    @Override
    public final CheckoutState getBannerState() {
        return UnavailableCheckoutStub.bannerState;
    }

    @Override
    public final void onRestore() {
    }

    @Override
    public final Object isEligible(long selectionVersionId, int variantId, Continuation continuation) {
        return Boolean.FALSE;
    }

    @Override
    public final Object isGiftWrapped(long selectionVersionId, int variantId, Continuation continuation) {
        return Boolean.FALSE;
    }

    @Override
    public final BundleSelection openBundle(int bundleId, CartItem context) {
        KioskSessionManager controller = this.delegate;
        // Reads catalogHolder; returns null when the catalog, config or the bundle for bundleId is
        // missing.
        CatalogState state = (CatalogState) controller.catalogHolder.getValue();
        CatalogPayload catalog = state.catalog;
        if (catalog != null) {
            CatalogData config = state.config;
            if (config != null) {
                ProductBundle bundle = (ProductBundle) config.bundles().get(bundleId);
                if (bundle != null) {
                    KioskAnalytics tracker = controller.analytics;
                    if (tracker != null) {
                        EventParam[] params = new EventParam[2];
                        params[0] = new EventParam("entity_type", "bundle");
                        params[1] = new EventParam("entity_id", Integer.valueOf(bundleId));
                        tracker.logEvent("catalog_entity_viewed", MapsKt.mapOf(params));
                    }
                    // The selection takes the catalog store's title and id, then is filled from
                    // the bundle, config and the caller's context line.
                    StoreInfo store = catalog.store;
                    int storeId = store.id;
                    String storeTitle = store.title;
                    BundleSelection selection = new BundleSelection(storeTitle, storeId);
                    selection.fill(bundle, config, context);
                    return selection;
                }
            }
        }
        return null;
    }

    @Override
    public final Object fetchItem(long selectionVersionId, Continuation continuation) {
        return null;
    }

    @Override
    public final void onQueryChanged(String query) {
    }

    @Override
    public final CheckoutState getCheckoutState() {
        return UnavailableCheckoutStub.checkoutState;
    }

    @Override
    public final Object updateItem(long selectionVersionId, long selectionId, String itemId, Continuation continuation) {
        return RequestStatus.UNAVAILABLE;
    }
}
