package com.calrorel.kiosk.android

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import com.calrorel.kiosk.standin.server.KioskServerStandIn
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import unnamed.AppConfig
import unnamed.CatalogProduct
import unnamed.Environment
import unnamed.KioskDemoCartLine
import unnamed.KioskDemoViewModel
import unnamed.KioskViewModel
import unnamed.PreferenceStore
import unnamed.searchCompanies
import unnamed.searchCompanyCode

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class KioskDemoTest {
    init { ComposeFrameClock.useThisTestsChoreographer() }
    private val server = KioskServerStandIn().start()
    private val config = AppConfig(server.baseUrl, server.realtimeUrl, server.baseUrl, server.baseUrl, Environment.TEST, null, null)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val store = PreferenceStore(RuntimeEnvironment.getApplication(), 0)

    private var controller: ActivityController<MainActivity>? = null

    @After
    fun stop() {
        // The composition goes and its last frames run before the next test's looper: Compose's main dispatcher is one per process.
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        scope.cancel()
        server.close()
        forgetDefaultFactory()
    }

    private fun forgetDefaultFactory() =
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)

    private fun demo() = KioskDemoViewModel("device-1", store, config, scope, "Demo Kiosk")

    /** The demo code unlocks the demo, the chosen company's catalog loads, a product goes to the local cart. */
    @Test
    fun demoCodeCatalogAndLocalCart() = runBlocking {
        val demo = demo()
        assertTrue(demo.searchCompanyCode(" ${server.store.demoCode} "))
        assertTrue(demo.searchCompanies(""))
        demo.selectCompany(demo.state.value.companies.single()).join()
        val product = demo.state.value.catalog!!.products.first() as CatalogProduct
        assertEquals("product:${product.id}", demo.addToCart(KioskDemoCartLine("product", product.id, 2)))
        assertEquals(listOf(KioskDemoCartLine("product", product.id, 2)), demo.cartItems())
        // A restart on the same store keeps the access and the company and loads the catalog at once.
        val restarted = demo()
        restarted.startupJob!!.join()
        assertEquals(demo.state.value.catalog!!.id, restarted.state.value.catalog!!.id)
    }

    /** A wrong code is refused by the server: the demo stays locked with the denial key and keeps no token. */
    @Test
    fun wrongCodeIsDenied() = runBlocking {
        val demo = demo()
        assertFalse(demo.searchCompanyCode("0000"))
        assertEquals("KIOSK_DEMO_ACCESS_DENIED", demo.state.value.errorKey)
        assertFalse(demo.state.value.demoUnlocked)
        assertNull(demo.storage.accessToken)
    }

    /**
     * On screen, as the root composes it (MainActivity): the pairing card's "Demo Kiosk" link opens the demo
     * under its bar (ApiEventHandler's kind 6); a wrong code shows the denial, the right one the companies; the
     * chosen company's catalog shows its cards, and a card's tap goes to the local cart, whose count the cart button shows.
     */
    @Test
    fun demoThroughThePairingCard() {
        store.set("kiosk.config-url", server.configUrl)
        // The activity's default view model factory is androidx's one per process (a static), made with the first
        // test's Application in this JVM; let it be made again with this test's, as a new process would.
        forgetDefaultFactory()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller!!.get()
        // The root's session and demo once the region config (the stand-in's) is in.
        val root = ViewModelProvider(activity)[KioskViewModel::class.java].sessionFlow
        await(activity) { root.value.session?.config?.apiBaseUrl == server.baseUrl && !root.value.loading && "Demo Kiosk" in texts(activity) }
        val demo = root.value.demo!!
        click(activity, "Demo Kiosk")
        enter(activity, "0000")
        click(activity, "Open demo")
        await(activity) { "KIOSK_DEMO_ACCESS_DENIED" in texts(activity) }
        enter(activity, server.store.demoCode)
        click(activity, "Open demo")
        await(activity) { demo.state.value.companies.isNotEmpty() }
        val company = demo.state.value.companies.single().name
        await(activity) { company in texts(activity) }
        click(activity, company)
        await(activity) { demo.state.value.catalog != null }
        val product = demo.state.value.catalog!!.products.first() as CatalogProduct
        await(activity) { texts(activity).any { product.name in it } }
        assertTrue("Demo Kiosk" in texts(activity))
        click(activity, product.name)
        await(activity) { texts(activity).any { it.startsWith("1 · ") } }
        assertEquals(listOf(KioskDemoCartLine("product", product.id, 1)), demo.cartItems())
    }

    private fun roots(activity: ComponentActivity): List<RootForTest> {
        fun views(view: View): List<View> = if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } + view else listOf(view)
        return views(activity.window.decorView).filterIsInstance<RootForTest>()
    }

    private fun nodes(activity: ComponentActivity): List<SemanticsNode> {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        return roots(activity).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun SemanticsNode.texts(): List<String> = config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } + children.flatMap { it.texts() }

    private fun texts(activity: ComponentActivity): List<String> = nodes(activity).flatMap { it.texts() }

    private fun click(activity: ComponentActivity, text: String) {
        nodes(activity).first { n -> SemanticsActions.OnClick in n.config && n.texts().any { text in it } }.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    private fun enter(activity: ComponentActivity, text: String) {
        await(activity) { nodes(activity).any { SemanticsActions.SetText in it.config } }
        nodes(activity).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    private fun await(activity: ComponentActivity, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // As Compose's test rule does: the host draws no frames, so the roots' layout runs here.
            roots(activity).forEach { it.measureAndLayoutForTest() }
            Thread.sleep(20)
        }
        assertTrue(texts(activity).toString(), condition())
    }
}
