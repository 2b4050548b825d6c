package unnamed

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.bogoslavskiy.calrorel.kiosk.R

/** The app font (res/font/inter_variable, the font AppUpdateHelper's font loader names). */
object AppFonts {
    @JvmField val family: FontFamily = FontFamily(Font(R.font.inter_variable))
}
