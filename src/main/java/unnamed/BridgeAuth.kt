/*
 * How the kiosk proves itself to a till bridge and checks the bridge's answers. A bridge is reached
 * either with the shared till secret it was paired with (v1: HMAC-SHA256 over time, method, path and
 * body) or, once the server lists the bridge's public key and knows the kiosk's, with the kiosk's own
 * EC key (v2: SHA256withECDSA over a canonical request text); v2 answers carry the bridge's
 * signature over the request's nonce, the status, the time header and the body.
 */
package unnamed

import java.io.File
import java.security.Key
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.MessageDigest
import java.security.PrivateKey
import java.security.PublicKey
import java.security.Security
import java.security.Signature
import java.security.cert.Certificate
import java.security.spec.ECGenParameterSpec
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

/** The credentials a bridge request is signed with. */
sealed interface Auth

/** v1: the till secret the bridge was paired with. */
class SharedKeyAuth(val secret: String) : Auth

/** v2: this kiosk's key, for a bridge whose public key the server has listed and the hello confirmed. */
class KeyPairAuth(
    val kioskId: Int,
    val bridgeId: String,
    val bridgePublicKey: String,
    val keys: DeviceIdentity,
) : Auth

/** Told when a paired bridge's answer fails its id or signature check. */
fun interface BadBridgeSignatureHandler {
    fun onBadBridgeSignature(host: String, path: String)
}

object Digests {
    fun sha256(bytes: ByteArray): ByteArray = MessageDigest.getInstance("SHA-256").digest(bytes)
}

@OptIn(ExperimentalEncodingApi::class)
object BridgeSigning {
    /** The text a bridge signs over its answer to one request (kioskId is empty for a hello). */
    fun responseMessage(bridgeId: String, kioskId: String, nonce: String, status: Int, time: String, body: ByteArray): ByteArray =
        listOf(
            "acme-lan-res v2",
            bridgeId.lowercase(),
            kioskId,
            time,
            nonce,
            status.toString(),
            Digests.sha256(body).joinToString("") { "%02x".format(it) },
        ).joinToString("\n").encodeToByteArray()

    /** Checks a base64 SHA256withECDSA [signature] with the bridge's base64 X.509 [publicKey]. */
    fun verify(publicKey: String, message: ByteArray, signature: String): Boolean = try {
        val key = KeyFactory.getInstance("EC").generatePublic(X509EncodedKeySpec(Base64.Default.decode(publicKey)))
        val verifier = Signature.getInstance("SHA256withECDSA")
        verifier.initVerify(key)
        verifier.update(message)
        verifier.verify(Base64.Default.decode(signature))
    } catch (e: Exception) {
        false
    }
}

/**
 * The kiosk's LAN key pair under the alias "calrorel-kiosk-lan-key". On a device it lives in the
 * AndroidKeyStore; where the platform has none (the JVM host), in [file] (PKCS#8 and X.509, base64).
 * On a device the platform's store is used without further setup.
 */
@OptIn(ExperimentalEncodingApi::class)
class DeviceIdentity(private val file: File?) {
    private var store: KeyStore? = null

    @Synchronized
    fun keyStore(): KeyStore = store ?: open().also { store = it }

    private fun open(): KeyStore {
        if (Security.getProvider("AndroidKeyStore") != null) {
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)
            if (!keyStore.containsAlias(ALIAS)) {
                val generator = KeyPairGenerator.getInstance("EC", "AndroidKeyStore")
                generator.initialize(
                    android.security.keystore.KeyGenParameterSpec.Builder(ALIAS, android.security.keystore.KeyProperties.PURPOSE_SIGN)
                        .setDigests(android.security.keystore.KeyProperties.DIGEST_SHA256)
                        .build()
                )
                generator.generateKeyPair()
            }
            return keyStore
        }
        val file = checkNotNull(file) { "no AndroidKeyStore and no key file" }
        val factory = KeyFactory.getInstance("EC")
        val lines = if (file.exists()) file.readLines() else emptyList()
        val (private, public) = if (lines.size >= 2) {
            factory.generatePrivate(PKCS8EncodedKeySpec(Base64.Default.decode(lines[0]))) to
                factory.generatePublic(X509EncodedKeySpec(Base64.Default.decode(lines[1])))
        } else {
            val generator = KeyPairGenerator.getInstance("EC")
            generator.initialize(ECGenParameterSpec("secp256r1"))
            val pair = generator.generateKeyPair()
            file.parentFile?.mkdirs()
            file.writeText(Base64.Default.encode(pair.private.encoded) + "\n" + Base64.Default.encode(pair.public.encoded) + "\n")
            pair.private to pair.public
        }
        val keyStore = object : KeyStore(FileKeySpi(private, PublicKeyCertificate(public)), null, "kiosk-lan") {}
        keyStore.load(null)
        return keyStore
    }

    /** A certificate that is only the key it certifies, as the file store keeps it. */
    private class PublicKeyCertificate(private val key: PublicKey) : Certificate("X.509") {
        override fun getEncoded(): ByteArray = key.encoded
        override fun verify(key: PublicKey) = Unit
        override fun verify(key: PublicKey, sigProvider: String) = Unit
        override fun toString() = "kiosk LAN key ${key.algorithm}"
        override fun getPublicKey(): PublicKey = key
    }

    /** One entry, the LAN key, read-only. */
    private class FileKeySpi(private val key: PrivateKey, private val certificate: Certificate) : KeyStoreSpi() {
        private val created = Date()
        override fun engineGetKey(alias: String?, password: CharArray?): Key? = key.takeIf { alias == ALIAS }
        override fun engineGetCertificateChain(alias: String?): Array<Certificate>? = if (alias == ALIAS) arrayOf(certificate) else null
        override fun engineGetCertificate(alias: String?): Certificate? = certificate.takeIf { alias == ALIAS }
        override fun engineGetCreationDate(alias: String?): Date? = created.takeIf { alias == ALIAS }
        override fun engineSetKeyEntry(alias: String?, key: Key?, password: CharArray?, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetKeyEntry(alias: String?, key: ByteArray?, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String?, cert: Certificate?) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String?) = throw UnsupportedOperationException()
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(listOf(ALIAS))
        override fun engineContainsAlias(alias: String?) = alias == ALIAS
        override fun engineSize() = 1
        override fun engineIsKeyEntry(alias: String?) = alias == ALIAS
        override fun engineIsCertificateEntry(alias: String?) = false
        override fun engineGetCertificateAlias(cert: Certificate?): String? = ALIAS.takeIf { cert == certificate }
        override fun engineStore(stream: java.io.OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: java.io.InputStream?, password: CharArray?) = Unit
    }

    companion object {
        const val ALIAS = "calrorel-kiosk-lan-key"

        /** The kiosk's key (KioskSupplier(2) hands it on): the platform's store, or one a host installs. */
        @Volatile
        @JvmStatic
        var installed: DeviceIdentity? = if (Security.getProvider("AndroidKeyStore") != null) DeviceIdentity(null) else null
    }
}
