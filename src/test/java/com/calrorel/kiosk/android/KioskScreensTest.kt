package com.calrorel.kiosk.android

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import coil3.ImageLoader
import coil3.intercept.Interceptor
import coil3.request.ErrorResult
import com.calrorel.kiosk.standin.server.KioskServerStandIn
import java.io.IOException
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.AppConfig
import unnamed.AsyncPainter
import unnamed.ContentScales
import unnamed.KioskImages
import unnamed.LayoutSupport
import unnamed.KioskSession
import unnamed.KeyBuilder
import unnamed.ScreenState
import unnamed.CredentialStore
import unnamed.Environment
import unnamed.PreferenceStore
import unnamed.RealtimeProvider

/** On screen: the catalog of a bound kiosk, tapped through (the setup wizard's screen: SetupWizardTest). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class KioskScreensTest {
    init { ComposeFrameClock.useThisTestsChoreographer() }
    private val server = KioskServerStandIn().start()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val store = PreferenceStore(RuntimeEnvironment.getApplication(), 0)
    private val engine = KioskSession(store, CredentialStore(RuntimeEnvironment.getApplication(), 0),
        AppConfig(server.baseUrl, server.realtimeUrl, server.baseUrl, server.baseUrl, Environment.TEST, null, null), scope, "en", RealtimeProvider(), RuntimeEnvironment.getApplication())
    private val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
    private val activity = controller.get()

    @After
    fun stop() {
        // The composition goes and its last frames run before the next test's looper: Compose's main dispatcher is one per process.
        controller.pause().stop().destroy()
        HeldInfiniteAnimations.reset()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        scope.cancel()
        server.close()
    }

    /** The root on a bound kiosk draws the catalog's cards by category; a card's sheet adds it to the server cart and the count shows; a language from the dropdown reloads it. */
    @Test
    fun catalogCardTapReachesTheCart() {
        val kioskId = catalogOnRoot()
        click { it.texts().contains("Onion rings") }
        await { "Ketchup" in texts() }
        click { it.texts().contains("Ketchup") }
        click { it.texts().any { text -> text.startsWith("Add") } }
        await { server.store.kiosk(kioskId).cart?.lines?.size == 1 && texts().any { it.startsWith("1 · ") } }
        assertEquals(2021, server.store.kiosk(kioskId).cart!!.lines.single()["configuration"]!!.jsonObject["product_variant_id"]!!.jsonPrimitive.int)
        // The language dropdown shows the catalog's language; its list (a popup) holds the others.
        click { "English" in it.texts() }
        await { "Русский" in texts() }
        click { "Русский" in it.texts() }
        await { "Классический бургер" in texts() }
    }

    /** The burger's sheet takes a variant and modifiers; Add waits for the required sauce; the line reaches the server cart configured. */
    @Test
    fun productOptionsReachTheCart() {
        val kioskId = catalogOnRoot()
        click { it.texts().contains("Classic burger") }
        await { "Double" in texts() }
        click { "Double" in it.texts() }
        click { it.texts().any { text -> text.startsWith("Bacon") } }
        assertTrue(SemanticsProperties.Disabled in nodes().first { SemanticsActions.OnClick in it.config && it.texts().any { text -> text.startsWith("Add") } }.config)
        click { "Cheese sauce" in it.texts() }
        click { it.texts().any { text -> text.startsWith("Add") } }
        await { server.store.kiosk(kioskId).cart?.lines?.size == 1 }
        val configuration = server.store.kiosk(kioskId).cart!!.lines.single()["configuration"]!!.jsonObject
        assertEquals(1012, configuration["product_variant_id"]!!.jsonPrimitive.int)
        assertEquals(setOf(5012, 5022), configuration["modifiers"]!!.jsonArray.map { it.jsonObject["modifier_id"]!!.jsonPrimitive.int }.toSet())
    }

    /** A bundle: its slots start at their defaults; with the drink taken out it cannot be added; with another drink its line carries the slots. */
    @Test
    fun bundleNeedsEverySlot() {
        val kioskId = catalogOnRoot()
        click { "Combos" in it.texts() }
        await { "Burger combo" in texts() }
        click { it.texts().contains("Burger combo") }
        await { texts().any { it.startsWith("Lemonade ·") } }
        click { it.texts().any { text -> text.startsWith("Lemonade ·") } }
        assertTrue(SemanticsProperties.Disabled in nodes().first { SemanticsActions.OnClick in it.config && it.texts().any { text -> text.startsWith("Add") } }.config)
        click { it.texts().any { text -> text.startsWith("Americano ·") } }
        click { it.texts().any { text -> text.startsWith("Add") } }
        await { server.store.kiosk(kioskId).cart?.lines?.size == 1 }
        val configuration = server.store.kiosk(kioskId).cart!!.lines.single()["configuration"]!!.jsonObject
        assertEquals(901, configuration["bundle_id"]!!.jsonPrimitive.int)
        assertEquals(listOf(90111, 90121, 90132), configuration["slots"]!!.jsonArray.map { it.jsonObject["selections"]!!.jsonArray.single().jsonObject["bundle_slot_choice_id"]!!.jsonPrimitive.int })
        // The combo again with its default drink is a line of its own: lines are keyed by configuration.
        click { it.texts().contains("Burger combo") }
        await { texts().any { it.startsWith("Lemonade ·") } }
        click { it.texts().any { text -> text.startsWith("Add") } }
        await { server.store.kiosk(kioskId).cart?.lines?.size == 2 }
    }

    /** The age gate: declined, the lager's sheet does not open; confirmed, it does. */
    @Test
    fun ageGateKeepsTheItemOutUntilConfirmed() {
        catalogOnRoot()
        click { "Drinks" in it.texts() }
        await { "Lager" in texts() }
        click { it.texts().contains("Lager") }
        await { "No" in texts() }
        click { "No" in it.texts() }
        assertTrue(texts().none { it.startsWith("Add") } && !engine.ageGateState().value)
        click { it.texts().contains("Lager") }
        await { "Yes, I am 18+" in texts() }
        click { "Yes, I am 18+" in it.texts() }
        await { texts().any { it.startsWith("Add") } }
    }

    /** Collections: the catalog's link opens the stand-in's lunch collection in its place; Back is the catalog again. */
    @Test
    fun collectionOpensInPlaceOfTheCatalog() {
        catalogOnRoot()
        click { "Collections" in it.texts() }
        await { "Lunch deals" in texts() }
        click { it.texts().contains("Lunch deals") }
        await { "For lunch" in texts() && "Burgers" !in texts() }
        click { "Back" in it.texts() }
        await { "Burgers" in texts() && "For lunch" !in texts() }
    }

    /** Auto collections: the daypart's tile (the hour's, of the stand-in's plan) shows its products alone; Back closes it. */
    @Test
    fun daypartTileOpensItsProducts() {
        catalogOnRoot()
        await { engine.autoCollectionsState().value.collections.size == 1 }
        val tile = engine.autoCollectionsState().value.collections.single()
        click { it.texts().any { text -> text.startsWith(tile.title + " · 3 items") } }
        await { engine.openCollection.value?.key == tile.key && "Burgers" !in texts() && tile.title in texts() }
        click { "Back" in it.texts() }
        await { engine.openCollection.value == null && "Burgers" in texts() }
    }

    /** Nutrition: the burger's sheet shows the chosen variant's values a serving. */
    @Test
    fun productSheetShowsNutrition() {
        catalogOnRoot()
        click { it.texts().contains("Classic burger") }
        await { "540 kcal · proteins 28.0 g · fats 29.0 g · carbohydrates 41.0 g" in texts() }
    }

    /** The entity viewed: the burger's sheet shown is the visit's catalog_entity_viewed on the server, with its type and id. */
    @Test
    fun productSheetViewReachesTheServer() {
        catalogOnRoot()
        click { it.texts().contains("Classic burger") }
        await { "Double" in texts() }
        engine.activityLog.flush()
        await {
            server.store.analyticsBatches.flatMap { it["events"]!!.jsonArray }.map { it.jsonObject }.any {
                it["event_name"]?.jsonPrimitive?.content == "catalog_entity_viewed" && it["catalog_entity_type"]?.jsonPrimitive?.content == "product" &&
                    it["catalog_entity_id"]?.jsonPrimitive?.intOrNull == engine.venueRepository.stateFlow.value.catalog!!.catalog.products.map { p -> p as unnamed.CatalogProduct }.first { p -> p.name == "Classic burger" }.id
            }
        }
    }

    /** After the burger's add the stand-in's offers show; the lemonade taken reaches the cart with its offer, whose impression reaches the server. */
    @Test
    fun upsaleOfferedAfterAnAddIsTaken() {
        val kioskId = catalogOnRoot()
        click { it.texts().contains("Classic burger") }
        await { "Cheese sauce" in texts() }
        click { "Cheese sauce" in it.texts() }
        click { it.texts().any { text -> text.startsWith("Add") } }
        await { "Something to go with it?" in texts() }
        // The offer's card is in the sheet, over the catalog's own lemonade card.
        nodes().last { SemanticsActions.OnClick in it.config && it.texts().contains("Lemonade") }.config[SemanticsActions.OnClick].action!!()
        await { "No ice" in texts() }
        click { it.texts().any { text -> text.startsWith("Add") } }
        await { server.store.kiosk(kioskId).cart?.lines?.size == 2 }
        val line = server.store.kiosk(kioskId).cart!!.lines.first { it["product_upsale_item_id"]?.jsonPrimitive?.intOrNull != null }
        assertEquals(301, line["product_upsale_item_id"]!!.jsonPrimitive.int)
        engine.activityLog.flush()
        await { server.store.analyticsBatches.flatMap { it["events"]!!.jsonArray }.any { it.jsonObject["event_name"]?.jsonPrimitive?.content == "upsale_impression" } }
    }

    /** A card image that failed loads again on the retry's next attempt (the card's load is keyed on its request). */
    @Test
    fun imageRetryLoadsAgain() {
        val context = RuntimeEnvironment.getApplication()
        val loads = AtomicInteger()
        val loader = ImageLoader.Builder(context).components {
            add(object : Interceptor {
                override suspend fun intercept(chain: Interceptor.Chain) = ErrorResult(null, chain.request, IOException("load " + loads.incrementAndGet()))
            })
        }.build()
        val key = KioskImages.requestKey("http://127.0.0.1/card.png", null)
        var attempt by mutableIntStateOf(0)
        activity.setContent {
            LayoutSupport.image(AsyncPainter(KioskImages.buildRequest(context, key, attempt, ContentScale.Fit, null), loader), null, Modifier, ContentScales.fit, null, Alignment.Center, ContentScale.Fit)
        }
        await { loads.get() == 1 }
        attempt = 1
        await { loads.get() == 2 }
    }

    /** Pairs the engine on the stand-in and composes the root over it until the catalog's cards show; the kiosk's id. */
    private fun catalogOnRoot(): Int {
        engine.requestPairingCode()
        await { engine.uiState().value.pairingCode != null }
        val kioskId = server.approvePairing(engine.uiState().value.pairingCode!!)
        engine.refreshPairingStatus()
        await { engine.screen.value == ScreenState.CATALOG }
        HeldInfiniteAnimations.install()
        activity.setContent { KeyBuilder.sessionContent(engine, androidx.compose.ui.Modifier, "Kiosk", {}, {}, {}) }
        await { "Classic burger" in texts() && "Burgers" in texts() }
        return kioskId
    }

    private fun nodes(): List<SemanticsNode> {
        fun views(view: View): List<View> = if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } + view else listOf(view)
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        // The activity's window and its popups' (the language dropdown's list).
        return WindowManagerGlobal.getInstance().windowViews.flatMap { views(it) }.filterIsInstance<RootForTest>().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun SemanticsNode.ownTexts(): List<String> = config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text }

    private fun SemanticsNode.texts(): List<String> = ownTexts() + children.flatMap { it.texts() }

    private fun texts(): List<String> = nodes().flatMap { it.ownTexts() }

    private fun click(match: (SemanticsNode) -> Boolean) {
        nodes().first { match(it) && SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue(texts().toString() + " " + engine.screen.value, condition())
    }

}
