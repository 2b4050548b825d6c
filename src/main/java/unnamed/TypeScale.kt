package unnamed

import androidx.compose.ui.text.TextStyle

/**
 * The kiosk's fifteen text roles (AppTheme.typographyTokens, provided as TypographyLocals.current), in
 * AppTheme's order. The cards name headline, rowTitle, body, caption and counter; the other roles are
 * named by their size.
 */
class TypeScale(
    @JvmField val largeTitle: TextStyle,
    @JvmField val title: TextStyle,
    @JvmField val headline: TextStyle,
    @JvmField val headlineSmall: TextStyle,
    @JvmField val sectionTitle: TextStyle,
    @JvmField val subtitle: TextStyle,
    @JvmField val cardTitle: TextStyle,
    @JvmField val rowTitle: TextStyle,
    @JvmField val label: TextStyle,
    @JvmField val body: TextStyle,
    @JvmField val caption: TextStyle,
    @JvmField val display: TextStyle,
    @JvmField val button: TextStyle,
    @JvmField val counter: TextStyle,
    @JvmField val footnote: TextStyle,
)
