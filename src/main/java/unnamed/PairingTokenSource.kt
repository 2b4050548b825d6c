package unnamed

import android.util.Base64
import java.security.SecureRandom

/** Fresh pairing tokens: 32 random bytes, base64url without padding (43 characters, PairingValidation.TOKEN_PATTERN). */
object PairingTokenSource : () -> String {
    private val random = SecureRandom()

    override fun invoke(): String {
        val bytes = ByteArray(32)
        random.nextBytes(bytes)
        return Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
    }
}
