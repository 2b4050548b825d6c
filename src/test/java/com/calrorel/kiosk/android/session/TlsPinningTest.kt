package com.calrorel.kiosk.android.session

import com.calrorel.kiosk.standin.server.KioskServerStandIn
import java.security.MessageDigest
import java.security.cert.CertificateException
import java.util.Base64
import javax.net.ssl.X509TrustManager
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import unnamed.PageFetcher
import unnamed.PinningMode
import unnamed.PinningPolicy
import unnamed.PinningTrustManager
import unnamed.PreferenceStore
import unnamed.RefusedPolicy

@RunWith(RobolectricTestRunner::class)
class TlsPinningTest {
    @After
    fun clear() {
        PageFetcher.fetcher = null
    }

    /** The client's trust manager: a chain the platform trusts is refused for a pinned host unless a key in it matches a pin. */
    @Test
    fun pinnedHostNeedsMatchingKey() {
        PageFetcher.install(null, null)
        val trustManager = PageFetcher.createClient()!!.x509TrustManager as PinningTrustManager
        val root = (trustManager as X509TrustManager).acceptedIssuers.first { it.publicKey.algorithm == "RSA" }
        val pin = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(root.publicKey.encoded))
        fun policy(vararg pins: String) {
            PageFetcher.fetcher!!.policy.value = PinningPolicy(1, PinningMode.ENFORCE, Instant.DISTANT_FUTURE, mapOf("api.kiosk.test" to setOf(*pins)))
        }
        policy("AAAA")
        val e = assertThrows(CertificateException::class.java) { trustManager.checkPinnedChain(arrayOf(root), "RSA", "api.kiosk.test") }
        assert(e.message!!.endsWith("no certificate in the chain matches the TLS policy")) { e.message!! }
        policy("AAAA", pin)
        trustManager.checkPinnedChain(arrayOf(root), "RSA", "api.kiosk.test")
    }

    /** The signed-policy load as the view model installs it: the stand-in's policy (not signed by the server) is fetched and refused; the policy in force stays. */
    @Test
    fun standInPolicyIsRefused() = KioskServerStandIn().start().use { server ->
        val store = PreferenceStore(RuntimeEnvironment.getApplication(), 1)
        PageFetcher.install(store, PageFetcher::logPolicy)
        val check = runBlocking { PageFetcher.fetcher!!.loader!!.fetchPolicy(server.baseUrl) }
        assertTrue(check is RefusedPolicy)
        assertTrue(ShadowLog.getLogsForTag("tls").any { it.msg == "policy refused: the signature is by no trusted key" })
        assertEquals(1, server.policyFetches)
        assertSame(PinningPolicy.DEFAULT, PageFetcher.fetcher!!.policy.value)
        assertNull(store.get("tls.policy.v1"))
    }
}
