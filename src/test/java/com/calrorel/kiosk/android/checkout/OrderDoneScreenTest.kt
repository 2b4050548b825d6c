package com.calrorel.kiosk.android.checkout

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.KeyBuilder

/** On screen: a counter order's number and the done screen, as the session content composes them, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class OrderDoneScreenTest : CheckoutScreenTestBase() {


    /**
     * After PAYMENT (a counter order placed through the session, the step entered as next() enters it) the
     * number shows with the counter's notice, its status follows the stand-in's, and the countdown returns to
     * the catalog: order_number_shown reached the stand-in, the order left the runtime, the visit ended.
     */
    @Test
    fun orderNumberStatusAndCountdownBackToCatalog() {
        // No screensaver playlist: the minutes this test waits on the main looper would start it.
        server.store.setScreensaver(emptyList())
        val session = boundSession()
        controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        activity = controller.get()
        activity.setContent { KeyBuilder.sessionContent(session, Modifier, "", {}, {}, {}) }
        await { "Classic burger" in texts() }
        addOnionRings()
        await { texts().any { it.startsWith("1 · ") } }
        click(texts().first { it.startsWith("1 · ") })
        click("Checkout")
        click("Takeaway")
        click("Skip")
        val revision = session.sessions.revisionState.value
        click("Pay at the counter")
        click("Continue")
        val order = server.store.orders().single()
        await { order.number in texts() && "Pay at the counter: show this number to the cashier" in texts() && "Order placed" in texts() }
        server.setOrderStatus(order.id, "ready")
        await { "Ready" in texts() }
        await { session.checkoutStep.value == null && "Classic burger" in texts() }
        assertEquals(listOf("order_number_shown"), server.store.order(order.id).events.map { it["type"]!!.jsonPrimitive.content })
        assertNull(session.qrPayments.currentOrder())
        assertTrue(session.sessions.revisionState.value > revision)
    }
}
