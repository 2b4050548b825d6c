package com.calrorel.kiosk.android.checkout

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import com.calrorel.kiosk.android.camera.PhotoReceiptTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.KeyBuilder

/** On screen: the checkout's loyalty step of a bound kiosk, as the session content composes it, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class LoyaltyStepTest : CheckoutScreenTestBase() {

    @After
    fun clearCamera() {
        System.clearProperty("standin.camera.image")
    }

    /** The guest's phone on the keypad finds the stand-in's guest; a wrong code is refused, the right one verifies; points are spent on the cart. */
    @Test
    fun phoneCodeAndPoints() {
        val session = boundSession()
        val kioskId = session.sessions.sessionState.value.kiosk!!.kioskId
        fun loyalty() = server.store.kiosk(kioskId).cart!!.loyalty
        server.addLoyaltyGuest("+7 999 000-11-22", 50_000, "Anna")
        controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        activity = controller.get()
        activity.setContent { KeyBuilder.sessionContent(session, Modifier, "", {}, {}, {}) }
        await { "Classic burger" in texts() }
        addOnionRings()
        await { server.store.kiosk(kioskId).cart?.lines?.size == 1 && texts().any { it.startsWith("1 · ") } }
        click(texts().first { it.startsWith("1 · ") })
        click("Checkout")
        click("Takeaway")
        await { "Your phone number for bonus points" in texts() }
        "9990001122".forEach { click(it.toString()) }
        await { "+7 999 000-11-22" in texts() }
        click("Continue")
        await { loyalty().status == "attached" && "Anna · *** ***-1122" in texts() }
        click("Send code")
        await { loyalty().verificationCode != null && "Confirm your phone" in texts() }
        val code = loyalty().verificationCode!!
        code.map { if (it == '9') '0' else it + 1 }.forEach { click(it.toString()) }
        await { "Wrong code" in texts() && !session.loyalty.state.value.loading }
        assertEquals("attached", loyalty().status)
        code.forEach { click(it.toString()) }
        await { loyalty().status == "verified" && texts().any { it.startsWith("Pay ") } }
        click(texts().first { it.startsWith("Pay ") })
        val total = session.loyalty.state.value.session!!.state.totals.totalAmountMinor.toInt()
        await { loyalty().spendMinor == minOf(50_000, total) && loyalty().spendMinor > 0 }
        click("Continue")
        await { "Payment" in texts() }
    }

    /** A card scanned by the camera whose code reads as a phone (8 and ten digits, spaced) finds the guest by phone, as the keypad does. */
    @Test
    fun scannedPhoneFindsGuest() {
        val session = boundSession()
        val kioskId = session.sessions.sessionState.value.kiosk!!.kioskId
        server.addLoyaltyGuest("+7 999 000-11-22", 50_000, "Anna")
        controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        activity = controller.get()
        activity.setContent { KeyBuilder.sessionContent(session, Modifier, "", {}, {}, {}) }
        await { "Classic burger" in texts() }
        addOnionRings()
        await { server.store.kiosk(kioskId).cart?.lines?.size == 1 && texts().any { it.startsWith("1 · ") } }
        click(texts().first { it.startsWith("1 · ") })
        click("Checkout")
        click("Takeaway")
        // The guest's card shows its phone as a QR code to the stand-in camera; the scan fills the field.
        System.setProperty("standin.camera.image", PhotoReceiptTest.picture("8 (999) 000-11-22").path)
        click("Scan card")
        click("Use card")
        await { server.store.kiosk(kioskId).cart!!.loyalty.status == "attached" && "Anna · *** ***-1122" in texts() }
    }
}
