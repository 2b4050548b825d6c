package unnamed

import androidx.compose.runtime.staticCompositionLocalOf

/** The type scale the theme provides; outside the theme, AppTheme's own. */
object TypographyLocals {
    @JvmField val current = staticCompositionLocalOf { AppTheme.typographyTokens }
}
