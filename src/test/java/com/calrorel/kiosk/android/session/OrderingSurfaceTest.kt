package com.calrorel.kiosk.android.session

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.calrorel.kiosk.standin.server.KioskServerStandIn
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import unnamed.CartItem
import unnamed.KioskCounterOrderReceipt
import unnamed.KioskSession
import unnamed.KioskViewModel
import unnamed.PreferenceStore
import unnamed.QrPaymentStatus
import unnamed.ProductCartConfiguration
import unnamed.ScreenState
import unnamed.TillMode
import unnamed.TillOption
import unnamed.UpsaleCandidate
import unnamed.UpsalePlacement
import unnamed.productById

/** Through the session's ordering members: a cart built, changed and ordered at the counter. */
@RunWith(RobolectricTestRunner::class)
class OrderingSurfaceTest {
    private val server = KioskServerStandIn().start()
    private val app = RuntimeEnvironment.getApplication()
    private val models = ViewModelStore()
    private val americano = CartItem(
        UUID.randomUUID().toString(), 302, "Americano", null, null, ProductCartConfiguration(3, 3021, emptyList<Any>()),
        emptyList<Any>(), 1, 16900L, null, 16900L, 16900L, 16900L, null, null, null, "product", 302, null, null, emptyList<Any>()
    )

    @After
    fun stop() {
        models.clear()
        server.close()
    }

    @Test
    fun cartIsOrderedAtTheCounterAndTheVisitMovesOn() {
        val session = boundSession()
        val binding = session.sessions.sessionState.value
        val sessionId = binding.sessionRevision!!
        val visit = session.sessions.revisionState.value
        val companyId = binding.kiosk!!.companyId
        val item = americano
        await { session.isCurrentVisit(sessionId, visit) }
        assertEquals(item.id, runBlocking { session.addCartItem(sessionId, visit, item) })
        // A stale visit is refused.
        assertEquals(false, runBlocking { session.updateCartItemQuantity(sessionId, visit + 1, item.id, 3) })
        assertEquals(true, runBlocking { session.updateCartItemQuantity(sessionId, visit, item.id, 2) })
        await { session.cartStore.cartFor(companyId).let { it.cartId != null && !it.syncDirty && it.totalAmountMinor == 33800L } }

        val order = runBlocking { session.placeCounterOrder(sessionId, visit, "no onions") } as KioskCounterOrderReceipt?
        assertNotNull(order)
        assertEquals(1, server.orders().size)
        assertEquals(order!!.orderId, session.qrPayments.state.value.receipt!!.orderId)
        // The order number shows: the cart that made it is done and the next visit starts empty.
        assertEquals(true, runBlocking { session.showOrderNumber(sessionId, order.orderId) })
        assertTrue(session.sessions.revisionState.value > visit)
        assertEquals(true, runBlocking { session.acknowledgeOrderNumber(sessionId, order.orderId) })
        assertEquals(null, session.qrPayments.state.value.receipt)
        assertFalse(runBlocking { session.clearCart(sessionId, visit) } as Boolean)
    }

    /** A QR order starts the payment link's countdown; the guest's cancel closes the payment on the server. */
    @Test
    fun qrPaymentCountsDownAndIsCancelled() {
        val session = boundSession()
        val sessionId = session.sessions.sessionState.value.sessionRevision!!
        val visit = session.sessions.revisionState.value
        val companyId = session.sessions.sessionState.value.kiosk!!.companyId
        assertEquals(americano.id, runBlocking { session.addCartItem(sessionId, visit, americano) })
        await { session.cartStore.cartFor(companyId).let { it.cartId != null && !it.syncDirty && it.canCheckout } }

        val order = runBlocking { session.startQrPayment(sessionId, visit, null) } as KioskCounterOrderReceipt?
        assertNotNull(order!!.qrPayment)
        await { (session.paymentTimeoutState().value as Int? ?: 0) > 0 }
        assertEquals(true, runBlocking { session.cancelQrPayment() })
        await { session.qrPayments.state.value.qrPayment?.qrPayment?.status == QrPaymentStatus.CANCELED && session.paymentTimeoutState().value == null }
    }

    /** A QR order not paid before its link expires is cancelled on the server and closed; the next visit starts empty. */
    @Test
    fun qrOrderNotPaidInTimeIsClosedAndTheVisitReset() {
        server.store.qrLifetimeSeconds = 3
        val session = boundSession()
        val sessionId = session.sessions.sessionState.value.sessionRevision!!
        val visit = session.sessions.revisionState.value
        val companyId = session.sessions.sessionState.value.kiosk!!.companyId
        assertEquals(americano.id, runBlocking { session.addCartItem(sessionId, visit, americano) })
        await { session.cartStore.cartFor(companyId).let { it.cartId != null && !it.syncDirty && it.canCheckout } }

        val order = runBlocking { session.startQrPayment(sessionId, visit, null) } as KioskCounterOrderReceipt?
        assertNotNull(order!!.qrPayment)
        await { session.qrPayments.currentOrder() == null }
        assertEquals("canceled", server.store.orders().single().qrStatus)
        assertTrue(session.sessions.revisionState.value > visit)
        assertTrue(session.cartItems().isEmpty())
    }

    /**
     * On the menu's builders: the burger's line waits for its sauce; the offered lemonade's line, from the
     * upsale builder, carries the offer. Once the lemonade is off sale, the cart sync's refused lines (the session's
     * check against the catalog) name its line alone, and the cart stays orderable until the burger is off sale too.
     */
    @Test
    fun linesBuiltFromTheMenuAreRefusedOnceOffSale() {
        val session = boundSession()
        val sessionId = session.sessions.sessionState.value.sessionRevision!!
        val visit = session.sessions.revisionState.value
        val companyId = session.sessions.sessionState.value.kiosk!!.companyId
        val burger = session.productBuilder(103, null)!!
        assertNull(burger.build(true))
        burger.toggle(burger.groups().single(), 5021)
        val line = burger.build(true)!!
        assertEquals(line.id, runBlocking { session.addCartItemWithUpsale(sessionId, visit, line) })
        val offer = (runBlocking { session.loadUpsaleOffers(visit, UpsalePlacement.AFTER_PRODUCT_ADD) } as List<UpsaleCandidate>).single()
        val lemonade = session.upsaleBuilder(offer, null)!!.build(true)!!
        assertEquals(offer.upsaleItem.offerId, lemonade.productUpsaleOfferId)
        assertEquals(lemonade.id, runBlocking { session.acceptUpsale(visit, visit, offer, lemonade) })
        await { session.cartStore.cartFor(companyId).let { it.cartId != null && !it.syncDirty && it.items.size == 2 } }

        server.store.setAvailable(301, false)
        assertEquals(setOf(lemonade.id), runBlocking { session.cartSyncer.backupStore(session.cartItems()) })
        await { session.venueRepository.stateFlow.value.catalog?.catalog?.productById(301)?.isAvailable == false }
        assertTrue(session.hasOrderableCartItems())
        server.store.setAvailable(103, false)
        session.refreshCatalog()
        await { !session.hasOrderableCartItems() }
    }

    private fun boundSession(): KioskSession {
        PreferenceStore(app, 0).set("kiosk.config-url", server.configUrl)
        val vm = ViewModelProvider(models, ViewModelProvider.AndroidViewModelFactory(app))[KioskViewModel::class.java]
        await { vm.sessionFlow.value.session?.config?.apiBaseUrl == server.baseUrl && !vm.sessionFlow.value.loading }
        val session = vm.sessionFlow.value.session!!
        await { session.screen.value == ScreenState.UNPAIRED }
        // The till setup is done (menu only), so the bound kiosk shows its catalog rather than the wizard.
        session.setup!!.finish(TillMode.MENU_ONLY, TillOption.NONE)
        session.requestPairingCode()
        await { session.uiState().value.pairingCode != null }
        server.approvePairing(session.uiState().value.pairingCode!!)
        session.refreshPairingStatus()
        await { session.screen.value == ScreenState.CATALOG }
        return session
    }

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }
}
