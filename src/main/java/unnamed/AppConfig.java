/*
 * Holds one app configuration: four service addresses, an environment and two optional values,
 * posthogToken and posthogHost. PRODUCTION and TEST are built once when the class loads. Instances
 * never change after construction. equals, hashCode and toString cover all seven fields, so two
 * configs built from the same arguments compare equal and give the same hash.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AppConfig {
    public static final int UNSET;
    public static final AppConfig PRODUCTION;
    public static final AppConfig TEST;
    public final String apiBaseUrl;
    public final String realtimeUrl;
    public final String mediaBaseUrl;
    public final String uploadBaseUrl;
    public final Environment environment;
    /**
     * posthogToken and posthogHost may be null; equals treats two nulls as equal, and hashCode
     * counts a null as 0.
     */
    public final String posthogToken;
    public final String posthogHost;

    static {
        UNSET = 0;
        // Both presets leave posthogToken and posthogHost null, so code that reads them from a
        // preset must handle the unset case.
        PRODUCTION = new AppConfig("https://api.example.invalid", "wss://realtime.example.invalid/connection/websocket", "https://media.example.invalid", "https://upload.example.invalid", Environment.PRODUCTION, null, null);
        TEST = new AppConfig("https://test-api.example.invalid", "wss://test-realtime.example.invalid/connection/websocket", "https://test-media.example.invalid", "https://test-upload.example.invalid", Environment.TEST, null, null);
    }

    /**
     * The four URL arguments are required: getClass on each throws NullPointerException on null
     * before any field is set. environment is not checked here, but hashCode calls
     * environment.hashCode(), so callers must pass a non-null environment.
     */
    public AppConfig(String apiBaseUrl, String realtimeUrl, String mediaBaseUrl, String uploadBaseUrl, Environment environment, String posthogToken, String posthogHost) {
        apiBaseUrl.getClass();
        realtimeUrl.getClass();
        mediaBaseUrl.getClass();
        uploadBaseUrl.getClass();
        this.apiBaseUrl = apiBaseUrl;
        this.realtimeUrl = realtimeUrl;
        this.mediaBaseUrl = mediaBaseUrl;
        this.uploadBaseUrl = uploadBaseUrl;
        this.environment = environment;
        this.posthogToken = posthogToken;
        this.posthogHost = posthogHost;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppConfig)) {
            return false;
        }
        AppConfig appConfig = (AppConfig) obj;
        if (!Intrinsics.areEqual(this.apiBaseUrl, appConfig.apiBaseUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.realtimeUrl, appConfig.realtimeUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mediaBaseUrl, appConfig.mediaBaseUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uploadBaseUrl, appConfig.uploadBaseUrl)) {
            return false;
        }
        // environment is compared by reference rather than through areEqual.
        if (this.environment != appConfig.environment) {
            return false;
        }
        if (!Intrinsics.areEqual(this.posthogToken, appConfig.posthogToken)) {
            return false;
        }
        return Intrinsics.areEqual(this.posthogHost, appConfig.posthogHost);
    }

    @Override
    public final int hashCode() {
        // This is the usual multiply-by-31 chain over the fields in order: apiBaseUrl,
        // realtimeUrl, mediaBaseUrl, uploadBaseUrl, environment, posthogToken, posthogHost. Each
        // null optional adds 0 at its step.
        int result = ((((this.environment.hashCode() + (((((this.apiBaseUrl.hashCode() * 31) + this.realtimeUrl.hashCode()) * 31 + this.mediaBaseUrl.hashCode()) * 31) + this.uploadBaseUrl.hashCode()) * 31) * 31) + (this.posthogToken == null ? 0 : this.posthogToken.hashCode())) * 31) + (this.posthogHost != null ? this.posthogHost.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        // posthogToken is printed as is, so logging a config writes the token out.
        return "AppConfig(apiBaseUrl=" + this.apiBaseUrl + ", realtimeUrl=" + this.realtimeUrl + ", mediaBaseUrl=" + this.mediaBaseUrl + ", uploadBaseUrl=" + this.uploadBaseUrl + ", environment=" + this.environment + ", posthogToken=" + this.posthogToken + ", posthogHost=" + this.posthogHost + ')';
    }
}
