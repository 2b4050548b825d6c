package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/** AppTheme's outer layer: material3's theme with its defaults around the kiosk's own locals. */
object ThemeWrapper {
    @JvmStatic
    @Composable
    fun wrap(content: @Composable () -> Unit) = MaterialTheme(content = content)
}
