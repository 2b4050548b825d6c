package unnamed

import android.provider.Settings
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The session's layers (ApiEventHandler's cases): sessionOverlay is drawn over the session's screens. So far it
 * holds the screensaver: on the catalog with an empty cart, after SCREENSAVER_IDLE_MS without a touch
 * (KioskSession.inactivityClock), the kiosk's screensaver playlist (ScreensaverController's state) plays full
 * screen; a touch wakes the kiosk to the catalog.
 */
object Routes {
    // sessionContent is the guest's cart and checkout, shown in place of the catalog while the session's
    // checkoutStep is open (the catalog's cart button opens it).
    const val SCREENSAVER_IDLE_MS = 60_000L

    @JvmStatic
    @Composable
    fun sessionOverlay(session: KioskSession) {
        val screen by session.screen.collectAsState()
        val touches by session.inactivityClock.touches.collectAsState()
        val uiState by session.uiState().collectAsState()
        val screensaver by session.screensaver.state.collectAsState()
        val runtime by session.runtime.publicState.collectAsState()
        val emptyCart = uiState.cart?.items.isNullOrEmpty()
        var idle by remember(session) { mutableStateOf(false) }
        LaunchedEffect(touches, screen, emptyCart) {
            idle = false
            if (screen == ScreenState.CATALOG && emptyCart) {
                // Timed on the main looper (the composition's dispatcher has no clock of its own).
                withContext(Dispatchers.Main) { delay(SCREENSAVER_IDLE_MS) }
                idle = true
            }
        }
        val slides = screensaver.snapshot?.media.orEmpty()
        // Motion is reduced where the device's animations are off (the accessibility setting).
        val resolver = LocalContext.current.contentResolver
        val reduceMotion = Settings.Global.getFloat(resolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f) == 0f
        if (idle && slides.isNotEmpty()) {
            CompositionLocalProvider(LocalMediaBaseUrl provides session.config.mediaBaseUrl) {
                val wake: () -> Boolean = {
                    session.inactivityClock.touch()
                    true
                }
                ScreensaverScreenKt.screensaverScreen(slides, Localization.current.screensaverTitle(), runtime.config?.name, null, reduceMotion,
                    runtime.config, wake, Modifier, currentComposer, 0)
            }
        }
    }

    @JvmStatic
    @Composable
    fun sessionContent(session: KioskSession) {
        val step = session.checkoutStep.value
        val ui by session.uiState().collectAsState()
        val binding by session.sessions.sessionState.collectAsState()
        val carts by session.cartsState().collectAsState()
        val catalog by session.venueRepository.stateFlow.collectAsState()
        val scope = rememberCoroutineScope()
        val sessionId = binding.sessionRevision
        val requestId = ui.sessionId
        val cart = session.activeVisitId()?.let { carts[it] }
        @Suppress("UNCHECKED_CAST")
        val lines = (cart?.items ?: emptyList<CartItem>()) as List<CartItem>
        val currency = catalog.catalog?.catalog?.currencyCode ?: cart?.currency
        val listState = rememberLazyListState()
        val collapsed = remember { mutableStateOf(false) }
        val strings = Localization.current
        val current = step ?: return
        // Here as on the catalog (CatalogPoller): a minute without a touch or a cart change, a 15 s
        // countdown, then the visit is reset (the revision moves, so the catalog is back).
        var lastTouch by remember { mutableLongStateOf(0L) }
        val countdown = remember { mutableStateOf(false) }
        val remaining = remember { mutableIntStateOf(15) }
        val screen = session.screen.collectAsState()
        val reloading = remember { mutableStateOf(false) }
        // A step's call in flight (the mode or the table being set): Back waits for it.
        val loading = remember { mutableStateOf(false) }
        LaunchedEffect(session, lastTouch, carts, current) {
            withContext(Dispatchers.Main) { CatalogPoller(session, false, { v -> scope.launch { session.resetVisitor(v) } }, countdown, remaining, screen, reloading).run() }
        }
        val touches = Modifier.pointerInput(Unit) {
            awaitPointerEventScope {
                while (true) if (awaitPointerEvent(PointerEventPass.Initial).type == PointerEventType.Press) lastTouch = System.nanoTime()
            }
        }
        Box(Modifier.fillMaxSize().then(touches)) {
            if (current != CheckoutStep.CART) {
                CheckoutStepFrame(session, current, cart, catalog.catalog?.checkout, sessionId, requestId, loading)
            } else {
                CartScreen.expandedCart(
                    strings.cartTitle(), strings.cartActionLabel(), lines.isNotEmpty(), listState, Modifier,
                    Modifier.clickable(onClick = back(session, current, CheckoutSteps.ALL, loading)::invoke),
                    items = {
                        val keys = lines.map { it.id }
                        items(lines.size, key = { keys[it] }) { index ->
                            // The line's scope and index count as changed: the list recomposes a line only when the lines changed.
                            CartItemRenderer(lines, session, currency, cart, keys, true, {}, {}, sessionId, scope, requestId, collapsed)
                                .invoke(this, index, currentComposer, 0x24)
                        }
                    },
                    header = {
                        TextButton(onClick = { sessionId?.let { scope.launch { session.clearCart(it, requestId) } } }, enabled = lines.isNotEmpty()) {
                            Text(strings.cartClear())
                        }
                    },
                    footer = {
                        Row(Modifier.fillMaxWidth().padding(top = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                            Text(strings.cartTotal() + ": " + CartScreen.formatMoney(cart?.totalAmountMinor ?: 0L, currency), Modifier.weight(1f))
                            // Continue on phone: the server's link as a QR on the HANDOFF step.
                            TextButton(onClick = {
                                session.checkoutStep.value = CheckoutStep.HANDOFF
                                sessionId?.let {
                                    scope.launch {
                                        if (runCatching { session.startContinueOnPhone(it, requestId, null) }.getOrNull() == null &&
                                            session.checkoutStep.value == CheckoutStep.HANDOFF) session.checkoutStep.value = CheckoutStep.CART
                                    }
                                }
                            }, enabled = lines.isNotEmpty()) { Text(strings.continueOnPhoneLabel()) }
                            Button(onClick = { session.checkoutStep.value = CheckoutStep.FULFILLMENT }, enabled = lines.isNotEmpty()) {
                                Text(strings.checkoutAction())
                            }
                        }
                    },
                )
            }
            if (countdown.value) Text("Are you still here? The order resets in ${remaining.intValue} s", Modifier.align(Alignment.BottomCenter).padding(bottom = 96.dp))
        }
    }

    /**
     * The checkout's steps after the cart, in the order of [CheckoutStep]: the fulfillment choice, the
     * table number (dine-in, when the kiosk asks for it) and the guest's name (when asked) are drawn
     * here; loyalty, payment and the order's screens come with their parts. Back goes to the step
     * before (the cart from the first), Cancel to the cart.
     */
    @Composable
    private fun CheckoutStepFrame(session: KioskSession, step: CheckoutStep, cart: CompanyCart?, checkout: KioskCheckoutAvailability?, sessionId: Long?, requestId: Long, loading: MutableState<Boolean>) {
        val strings = Localization.current
        val scope = rememberCoroutineScope()
        val mode = cart?.fulfillmentMode
        val order = CheckoutSteps.ALL.filter {
            when (it) {
                CheckoutStep.LOYALTY -> checkout?.loyaltyAvailable == true
                CheckoutStep.LOCATOR -> checkout?.tableLocatorEnabled == true && mode == FulfillmentMode.DINE_IN
                CheckoutStep.GUEST_NAME -> checkout?.guestNameEnabled == true
                else -> true
            }
        }
        // After the last step the order's number and done screen (the order was paid or placed at PAYMENT).
        val next = { session.checkoutStep.value = order.getOrNull(order.indexOf(step) + 1) ?: CheckoutStep.ORDER_NUMBER }
        LaunchedEffect(step) { session.trackCheckoutStep(step) }
        Surface(Modifier.fillMaxSize()) {
            Column(Modifier.fillMaxSize().padding(24.dp)) {
                // The handoff has its own way back (its cancel goes to the server first).
                if (step != CheckoutStep.HANDOFF && step < CheckoutStep.SUCCESS) Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    TextButton(onClick = back(session, step, order, loading)::invoke) { Text(strings.backLabel()) }
                    Spacer(Modifier.weight(1f))
                    TextButton(onClick = { session.checkoutStep.value = CheckoutStep.CART }) { Text(strings.cancelLabel()) }
                }
                when (step) {
                    CheckoutStep.FULFILLMENT -> {
                        // The order-type selector: the mode being set shows its spinner; once set, on.
                        val pending = remember { mutableStateOf<FulfillmentMode?>(null) }
                        val select: (FulfillmentMode) -> Unit = { choice ->
                            pending.value = choice
                            loading.value = true
                            scope.launch {
                                try { if (sessionId != null && session.setFulfillmentMode(sessionId, requestId, choice.value) == true) next() else pending.value = null } finally { loading.value = false }
                            }
                        }
                        OrderTypePicker.OrderTypeSelector(pending.value == null, null, pending.value, select, currentComposer, 0)
                    }
                    CheckoutStep.LOCATOR -> {
                        // The table's number on the keypad (at most 12 characters, as parseTableLocator takes it).
                        val table = remember { mutableStateOf(cart?.tableLocator ?: "") }
                        Text(strings.tableNumberPrompt())
                        Text(table.value, style = MaterialTheme.typography.headlineMedium)
                        PhoneKeypad.KeypadGrid(true, { key: Char -> if (table.value.length < 12) table.value += key }, { table.value = table.value.dropLast(1) },
                            Modifier, null, null, 64f, currentComposer, 0x180000, 48)
                        Button(onClick = {
                            loading.value = true
                            scope.launch { try { if (sessionId != null && session.applyTableLocator(sessionId, requestId, table.value) == true) next() } finally { loading.value = false } }
                        }, enabled = table.value.isNotEmpty()) { Text(strings.continueLabel()) }
                    }
                    CheckoutStep.GUEST_NAME -> KioskGuestNameStep.show(session, next)
                    CheckoutStep.LOYALTY -> LoyaltyCheckoutStep.show(session, sessionId, requestId, checkout, next)
                    CheckoutStep.HANDOFF -> HandoffStep(session, sessionId)
                    CheckoutStep.PAYMENT -> PaymentStep.show(session, checkout, sessionId, requestId, next)
                    CheckoutStep.SUCCESS, CheckoutStep.ORDER_NUMBER, CheckoutStep.PREVIEW_END -> KioskOrderDoneStep.show(session, sessionId)
                    else -> Text(strings.paymentPending(), style = MaterialTheme.typography.headlineMedium)
                }
            }
        }
    }

    /**
     * Back (BackNavigationAction) over the session's step ([KioskSession.checkoutStep] is both its flow and its selected
     * step; [loading] its loading, pending and busy flags): the step before in [order], else the cart; on the cart the
     * checkout closes (CheckoutActions.resetState); while an order placed at PAYMENT waits for its payment, none.
     */
    @Composable
    private fun back(session: KioskSession, step: CheckoutStep, order: List<CheckoutStep>, loading: MutableState<Boolean>): BackNavigationAction {
        val counter by session.qrPayments.state.collectAsState()
        val held = counter.receipt ?: counter.cardPayment ?: counter.qrPayment
        return BackNavigationAction(step, held != null, held?.paymentStatus == OrderPaymentAggregateStatus.PAID, session.payment, order,
            loading, loading, loading, session.checkoutStep, session.checkoutStep)
    }

    /**
     * Continue on phone (HANDOFF): the QR of the server's continue link while it waits for the phone;
     * once transferred, Done takes the cart over to the phone (the kiosk's visit ends, back to the
     * catalog); Cancel cancels the waiting handoff on the server and returns to the cart.
     */
    @Composable
    private fun HandoffStep(session: KioskSession, sessionId: Long?) {
        val strings = Localization.current
        val scope = rememberCoroutineScope()
        val state by session.handoffState().collectAsState()
        val handoff = state.handoff.handoff
        when (handoff?.status) {
            KioskCartHandoffStatus.WAITING -> {
                Text(strings.handoffWaiting(), style = MaterialTheme.typography.headlineMedium)
                handoff.continueUrl?.let { url ->
                    val qr = remember(url) { QrMatrix.encode(url) }
                    Canvas(Modifier.padding(16.dp).size(240.dp)) {
                        val cell = size.width / qr.size
                        for (y in 0 until qr.size) for (x in 0 until qr.size) {
                            if (qr.modules[y][x]) drawRect(Color.Black, Offset(x * cell, y * cell), Size(cell, cell))
                        }
                    }
                    Text(url, style = MaterialTheme.typography.bodySmall)
                }
                TextButton(onClick = {
                    sessionId?.let { scope.launch { if (runCatching { session.cancelContinueOnPhone(it) }.getOrNull() != null) session.checkoutStep.value = CheckoutStep.CART } }
                }) { Text(strings.cancelLabel()) }
            }
            KioskCartHandoffStatus.TRANSFERRED -> {
                Text(strings.handoffTransferred(), style = MaterialTheme.typography.headlineMedium)
                Button(onClick = {
                    sessionId?.let { scope.launch { if (session.acknowledgePhoneTransfer(it) == true) session.checkoutStep.value = null } }
                }) { Text(strings.doneLabel()) }
            }
            null, KioskCartHandoffStatus.NONE -> CircularProgressIndicator()
            else -> Text(strings.handoffClosed(), style = MaterialTheme.typography.headlineMedium)
        }
    }

    // The demo kiosk's bar and screens (titleBar, screenContent), as ApiEventHandler case 6 draws them under "Demo Kiosk".
    /** The bar over the demo: its title and the way back to the session's screens. */
    @JvmStatic
    @Composable
    fun titleBar(title: String) {
        val palette = AppTheme.defaultShapes.current as ColorPalette
        Row(Modifier.fillMaxWidth().background(Color(palette.surface.toULong())).padding(12.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            KioskComponents.drawSecondaryButton("Close", { Kiosk.currentScreen = null }, Modifier, true, currentComposer, 0, 0)
            Text(title, Modifier.weight(1f), color = Color(palette.text.toULong()))
        }
    }

    /**
     * The demo's screen by its state: the demo code's entry (a refused code shows its error key), the demo
     * companies once unlocked, and the chosen company's catalog through the session's catalog panel, whose
     * cards go to the demo's local cart.
     */
    @JvmStatic
    @Composable
    fun screenContent(demo: KioskDemoViewModel?) {
        if (demo == null) return
        val state by demo.uiState.collectAsState()
        val carts by demo.cart.store.flow.collectAsState()
        val scope = rememberCoroutineScope()
        val loaded = state.session
        val session = Kiosk.session
        if (loaded != null && session != null) {
            val catalog = loaded.catalog
            val categories = remember(catalog) { catalogCategories(catalog, loaded.response.locale) }
            val prices = categories.flatMap { it.cards }.associate { it.id to it.priceMinor }
            val lines = carts[catalog.id]?.items.orEmpty()
            val label = "${lines.sumOf { it.quantity }} · ${money(catalog.currencyCode, loaded.response.locale)(lines.sumOf { it.quantity * (prices[it.productId] ?: 0L) })}"
            val page = CatalogPage(categories, null, label)
            val gridState = rememberLazyGridState()
            val focus = remember { FocusRequester() }
            CatalogPanel(
                session, true, false, page.categories.map { it.title }, page,
                { index: Int -> scope.launch { gridState.animateScrollToItem(page.categories.take(index).sumOf { it.cards.size + 1 }) } },
                { card: CatalogCard -> if (card.kind == "product") demo.addToCart(KioskDemoCartLine("product", card.id, 1)) },
                {}, { Kiosk.currentScreen = null }, emptyList<Any>(), { _: Any? -> }, focus, gridState,
                remember { mutableStateOf(CatalogScreenState(null)) }, remember { mutableStateOf<String?>(null) }.apply { value = catalog.name },
                remember { mutableStateOf<CatalogOverlay?>(null) }, remember { mutableStateOf<CatalogOverlay?>(null) }, remember { mutableStateOf(false) },
                remember { mutableStateOf(0) }, rememberLazyListState(), remember { mutableStateOf(HeaderState(emptyList())) }, remember { mutableStateOf<String?>(null) },
            ).invoke(false, currentComposer, 0)
            return
        }
        Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            if (!state.demoUnlocked) {
                val code = remember { mutableStateOf("") }
                OutlinedTextField(code.value, { code.value = it }, Modifier.fillMaxWidth(), label = { Text("Demo code") }, singleLine = true)
                KioskComponents.drawPrimaryButton("Open demo", { scope.launch { demo.searchCompanyCode(code.value) } }, Modifier.fillMaxWidth(), true,
                    state.phase == KioskDemoPhase.UNLOCKING, null, 0, currentComposer, 0, 0)
            } else {
                LaunchedEffect(demo) { if (state.companies.isEmpty()) demo.searchCompanies("") }
                for (company in state.companies) {
                    KioskComponents.drawPrimaryButton(company.name, { demo.selectCompany(company) }, Modifier.fillMaxWidth(), true,
                        state.phase == KioskDemoPhase.LOADING_CATALOG && state.selectedCompany?.id == company.id, null, 0, currentComposer, 0, 0)
                }
            }
            state.errorKey?.let { Text(it, color = Color.Red) }
        }
    }
}
