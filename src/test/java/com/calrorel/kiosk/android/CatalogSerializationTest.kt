package com.calrorel.kiosk.android

import com.calrorel.kiosk.standin.server.KioskServerStandIn
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ApiClient
import unnamed.AppConfig
import unnamed.CatalogBundle
import unnamed.CatalogBundleSlot
import unnamed.CatalogLocale
import unnamed.CatalogProduct
import unnamed.Environment
import unnamed.GetKioskCatalogResponse
import unnamed.KioskPairingStatusResponseSerializer
import unnamed.NoneWrapper
import unnamed.PairedWrapper
import unnamed.PendingWrapper
import unnamed.ServerApi

/** The stand-in's catalog through ServerApi.getCatalog into the app's models, and back. */
@RunWith(RobolectricTestRunner::class)
class CatalogSerializationTest {
    private fun <T> withApi(catalog: String, block: suspend (ServerApi, KioskServerStandIn) -> T): T =
        KioskServerStandIn(catalog = catalog).start().use { server ->
            val client = ApiClient(AppConfig(server.baseUrl, server.realtimeUrl, server.baseUrl, server.baseUrl, Environment.TEST, null, null))
            RealtimeTest.pairKiosk(client, server)
            runBlocking { block(ServerApi(client, "en"), server) }
        }

    @Test
    fun catalogDecodesIntoTheModelsAndEncodesBack() = withApi(KioskServerStandIn.shippedCatalog()) { api, server ->
        val response = api.getCatalog("en_US")
        assertEquals(7, response.company.id)
        assertEquals("Classic burger", (response.catalog.products[0] as CatalogProduct).name)
        val slot = (response.catalog.bundles[0] as CatalogBundle).slots[0] as CatalogBundleSlot
        assertTrue(slot.choices.isNotEmpty())
        assertEquals(listOf("Русский", "English"), response.locales.map { (it as CatalogLocale).label })
        @Suppress("UNCHECKED_CAST")
        val serializer = GetKioskCatalogResponse.serializer() as KSerializer<GetKioskCatalogResponse>
        assertEquals(server.store.catalog("en"), Json.encodeToJsonElement(serializer, response))
    }

    @Test
    fun aCatalogWithoutALocaleLabelIsRejected() {
        val malformed = KioskServerStandIn.shippedCatalog().replace("""{"code": "en", "label": "English"}""", """{"code": "en"}""")
        val error = assertThrows(MissingFieldException::class.java) { withApi(malformed) { api, _ -> api.getCatalog("ru") } }
        assertEquals(listOf("label"), error.missingFields)
    }

    @Test
    fun pairingStatusPicksItsTypeByTheStatusField() {
        val json = Json { ignoreUnknownKeys = true }
        val serializer = KioskPairingStatusResponseSerializer.INSTANCE
        assertTrue(json.decodeFromString(serializer, """{"status":"none"}""") is NoneWrapper)
        assertTrue(json.decodeFromString(serializer, """{"status":"pending"}""") is PendingWrapper)
        val paired = json.decodeFromString(serializer, """{"status":"paired","code":"PAIRED","message":null,"kiosk_id":7,"company_id":12}""") as PairedWrapper
        assertEquals("PAIRED", paired.value.code)
        assertEquals(7, paired.value.kioskId)
        assertThrows(SerializationException::class.java) { json.decodeFromString(serializer, """{"status":"lost"}""") }
    }
}
