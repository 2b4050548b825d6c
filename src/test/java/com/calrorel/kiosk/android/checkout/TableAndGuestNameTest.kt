package com.calrorel.kiosk.android.checkout

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsProperties
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.KeyBuilder

/** The table number and guest name on screen, with the stand-in's checkout asking for both. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class TableAndGuestNameTest : CheckoutScreenTestBase() {

    /** Dine-in asks for the table on the keypad, then the name (a random one, one letter taken off); both go with the counter order. */
    @Test
    fun tableAndGuestNameGoWithTheOrder() {
        server.setCheckoutSteps(tableLocator = true, guestName = true)
        val session = boundSession()
        controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        activity = controller.get()
        activity.setContent { KeyBuilder.sessionContent(session, Modifier, "", {}, {}, {}) }
        await { "Classic burger" in texts() }
        addOnionRings()
        await { texts().any { it.startsWith("1 · ") } }
        click(texts().first { it.startsWith("1 · ") })
        click("Checkout")
        click("Dine in")
        click("Skip")
        await { "Your table number" in texts() }
        click("1")
        click("2")
        await { "12" in texts() }
        click("Continue")
        await { "Your name for the order" in texts() }
        click("Random name")
        val drawn = session.guestNameState().value.input
        assertTrue(drawn in listOf("Captain", "Comet", "Panda"))
        fun field() = nodes().firstNotNullOfOrNull { it.config.getOrElseNullable(SemanticsProperties.EditableText) { null }?.text }
        await { field() == drawn }
        click("⌫")
        await { field() == drawn.dropLast(1) }
        click("Continue")
        click("Pay at the counter")
        await { server.store.orders().isNotEmpty() }
        val request = server.store.orders().single().request
        assertEquals("12", request["table_locator"]!!.jsonPrimitive.content)
        assertEquals(drawn.dropLast(1), request["guest_name"]!!.jsonPrimitive.content)
    }
}
