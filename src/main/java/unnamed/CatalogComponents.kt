package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** CONTRACT SKELETON (lead, session 3): the catalog screen of a bound kiosk; the screens helper writes it. */
@Composable
fun CatalogRoute(engine: AppEngine, sessionId: Long, modifier: Modifier = Modifier, onBack: () -> Unit, onCatalogAction: () -> Unit, compact: Boolean = false) {
}
