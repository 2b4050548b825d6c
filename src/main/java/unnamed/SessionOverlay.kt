package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.merge

/**
 * The message overlay over the catalog (KioskScreenComposable calls it MessageBuilder.show; the tree's
 * MessageBuilder is a protobuf builder, hence this name): the latest message of either flow, at the bottom of
 * the catalog's bounds, for 4 s; a tap dismisses it and counts as a touch (onTouch).
 */
object SessionOverlay {
    @JvmStatic
    @Composable
    fun show(
        engine: KioskSession, messages: MutableSharedFlow<String>, notices: MutableSharedFlow<String>, label: String,
        catalogBounds: MutableState<Rect?>, onTouch: () -> Unit,
    ) {
        val shown = remember(engine) { mutableStateOf<String?>(null) }
        LaunchedEffect(engine) { merge(messages, notices).collect { shown.value = it } }
        val message = shown.value ?: return
        LaunchedEffect(message) {
            delay(4000)
            shown.value = null
        }
        // Over the catalog's area once it is laid out, else over the whole screen.
        val bounds = catalogBounds.value
        val area = if (bounds == null) Modifier.fillMaxSize() else with(LocalDensity.current) {
            Modifier.offset { IntOffset(bounds.left.roundToInt(), bounds.top.roundToInt()) }.size(bounds.width.toDp(), bounds.height.toDp())
        }
        Box(area.padding(bottom = 48.dp), contentAlignment = Alignment.BottomCenter) {
            Text(
                "$label: $message", color = Color.White,
                modifier = Modifier.background(Color(0xCC000000), RoundedCornerShape(16.dp))
                    .clickable { shown.value = null; onTouch() }.padding(20.dp),
            )
        }
    }
}
