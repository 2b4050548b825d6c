package com.calrorel.kiosk.android.checkout

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import com.calrorel.kiosk.android.HeldInfiniteAnimations
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.CheckoutFlags
import unnamed.CheckoutStep
import unnamed.KeyBuilder

/** On screen: the cart and the checkout steps of a bound kiosk, as the session content composes them, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class CartScreenTest : CheckoutScreenTestBase() {


    /** The catalog's cart button opens the cart; a quantity change, a removal and clear reach the stand-in's cart. */
    @Test
    fun cartLinesChangeOnTheServerCart() {
        val session = boundSession()
        val kioskId = session.sessions.sessionState.value.kiosk!!.kioskId
        fun lines() = server.store.kiosk(kioskId).cart?.lines.orEmpty()
        controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        activity = controller.get()
        activity.setContent { KeyBuilder.sessionContent(session, Modifier, "", {}, {}, {}) }
        await { "Classic burger" in texts() }
        addOnionRings()
        await { texts().any { it.startsWith("1 · ") } && lines().size == 1 }
        click(texts().first { it.startsWith("1 · ") })
        await { "Your order" in texts() && "Onion rings" in texts() }
        click("+")
        await { lines().singleOrNull()?.get("quantity")?.jsonPrimitive?.int == 2 && "2" in texts() }
        click("−")
        await { lines().singleOrNull()?.get("quantity")?.jsonPrimitive?.int == 1 }
        click("Remove")
        await { lines().isEmpty() && "The cart is empty" in texts() }
        // Back to the catalog, two products, then the cart is cleared.
        click("Back to menu")
        await { "Classic burger" in texts() }
        addOnionRings()
        addOnionRings()
        await { lines().singleOrNull()?.get("quantity")?.jsonPrimitive?.int == 2 }
        click(texts().first { it.startsWith("2 · ") })
        click("Clear cart")
        await { lines().isEmpty() && "The cart is empty" in texts() }
    }

    /** From the cart, the fulfillment step sets takeaway on the stand-in's cart and moves on, Back and Cancel go back; then continue on phone. */
    @Test
    fun checkoutStepsAndContinueOnPhone() {
        val session = boundSession()
        val kioskId = session.sessions.sessionState.value.kiosk!!.kioskId
        controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        activity = controller.get()
        activity.setContent { KeyBuilder.sessionContent(session, Modifier, "", {}, {}, {}) }
        await { "Classic burger" in texts() }
        addOnionRings()
        await { server.store.kiosk(kioskId).cart?.lines?.size == 1 && texts().any { it.startsWith("1 · ") } }
        click(texts().first { it.startsWith("1 · ") })
        click("Checkout")
        await { "Where will you eat?" in texts() }
        click("Takeaway")
        await { server.store.kiosk(kioskId).cart?.fulfillmentMode == "takeaway" && "Your phone number for bonus points" in texts() }
        click("Back")
        await { "Where will you eat?" in texts() }
        click("Cancel")
        await { "Your order" in texts() }
        // The staff sheet's "takeaway only" leaves the takeaway choice alone.
        CheckoutFlags.takeawayOnly.value = true
        click("Checkout")
        await { "Takeaway" in texts() }
        assertFalse("Dine in" in texts())
        CheckoutFlags.takeawayOnly.value = false
        click("Cancel")
        await { "Your order" in texts() }
        // Continue on phone shows the server's link; the stand-in's transfer shows it transferred,
        // Done hands the cart over and the catalog is back with an empty cart.
        click("Continue on phone")
        await { texts().any { "/continue/" in it } }
        server.transferCartHandoff(kioskId)
        click("Done")
        await { texts().any { it.startsWith("0 · ") } && session.checkoutStep.value == null }
    }

    /** When the server refuses continue on phone, the kiosk does not stay on the handoff's spinner: the cart is back. */
    @Test
    fun refusedContinueOnPhoneGoesBackToTheCart() {
        val session = boundSession()
        controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        activity = controller.get()
        // The handoff's spinner is an infinite animation: held, so the looper idles while it shows.
        HeldInfiniteAnimations.install()
        try {
            activity.setContent { KeyBuilder.sessionContent(session, Modifier, "", {}, {}, {}) }
            await { "Classic burger" in texts() }
            addOnionRings()
            await { texts().any { it.startsWith("1 · ") } }
            click(texts().first { it.startsWith("1 · ") })
            await { "Your order" in texts() }
            server.fail()
            click("Continue on phone")
            await { session.checkoutStep.value == CheckoutStep.CART && "Your order" in texts() }
        } finally {
            server.recover()
            HeldInfiniteAnimations.reset()
        }
    }
}
