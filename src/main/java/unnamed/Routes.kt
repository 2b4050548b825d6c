package unnamed

import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * The session's layers (ApiEventHandler's cases): sessionOverlay is drawn over the session's screens. So far it
 * holds the screensaver: on the catalog with an empty cart, after SCREENSAVER_IDLE_MS without a touch
 * (KioskSession.interactions), the kiosk's screensaver playlist (ScreensaverController's state) plays full
 * screen; a touch wakes the kiosk to the catalog.
 */
object Routes {
    const val SCREENSAVER_IDLE_MS = 60_000L

    @JvmStatic
    @Composable
    fun sessionOverlay(session: KioskSession) {
        val screen by session.screen.collectAsState()
        val touches by session.interactions.collectAsState()
        val uiState by session.uiState().collectAsState()
        val screensaver by session.locator.state.collectAsState()
        val runtime by session.loyalty.publicState.collectAsState()
        val emptyCart = uiState.cart?.items.isNullOrEmpty()
        var idle by remember(session) { mutableStateOf(false) }
        LaunchedEffect(touches, screen, emptyCart) {
            idle = false
            if (screen == ScreenState.CATALOG && emptyCart) {
                // Timed on the main looper (the composition's dispatcher has no clock of its own).
                withContext(Dispatchers.Main) { delay(SCREENSAVER_IDLE_MS) }
                idle = true
            }
        }
        val slides = screensaver.snapshot?.media.orEmpty()
        // Motion is reduced where the device's animations are off (the accessibility setting).
        val resolver = LocalContext.current.contentResolver
        val reduceMotion = Settings.Global.getFloat(resolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f) == 0f
        if (idle && slides.isNotEmpty()) {
            CompositionLocalProvider(LocalMediaBaseUrl provides session.config.mediaBaseUrl) {
                val wake: () -> Boolean = {
                    session.noteInteraction()
                    true
                }
                ScreensaverScreenKt.screensaverScreen(slides, Localization.current.screensaverTitle(), runtime.config?.name, null, reduceMotion,
                    runtime.config, wake, Modifier, currentComposer, 0)
            }
        }
    }
}
