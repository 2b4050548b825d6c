package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The region config a locator serves: the environment's URLs (EnvironmentUrls' four) and the analytics host. */
@Serializable
data class RuntimeConfig(
    @SerialName("api_url") @JvmField val apiUrl: String,
    @SerialName("realtime_url") @JvmField val realtimeUrl: String,
    @SerialName("media_url") @JvmField val mediaUrl: String,
    @SerialName("upload_url") @JvmField val uploadUrl: String,
    @SerialName("posthog_host") @JvmField val posthogHost: String? = null,
    @SerialName("posthog_token") @JvmField val posthogToken: String? = null,
)
