/*
 * classifyText and fling of the R8-merged TextSelectionCoroutine, moved here whole (see README
 * "R8-merged bags"): Compose's text selection classification and the scrollable's fling.
 */
package unnamed

import android.os.Build
import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection

class ComposeTextSelectionCoroutine {
    suspend fun classifyText(
        manager: SelectionController,
        text: CharSequence,
        range: Long,
        classifier: TextClassifier
    ): TextSpan {
        val builder = TextSelection.Request.Builder(
            text,
            TextSpan.start(range),
            TextSpan.end(range)
        ).setDefaultLocales(manager.locales())

        // Classification is bundled into the selection request only from API 31.
        if (Build.VERSION.SDK_INT >= 31) {
            SelectionCompat.includeClassification(builder)
        }

        val selection = classifier.suggestSelection(builder.build())
        val current = TextSpans.of(selection.selectionStartIndex, selection.selectionEndIndex)

        // A bundled classification is used directly; otherwise classifyFallback classifies the new
        // span.
        if (Build.VERSION.SDK_INT >= 31 && selection.textClassification != null) {
            val classification = selection.textClassification!!
            val candidate = manager.buildResult(text, current, classification)
            // The result is written under resultMutex, which is released even if the write throws.
            manager.resultMutex.lock()
            try {
                manager.result.value = candidate
            } finally {
                manager.resultMutex.unlock(null)
            }
        } else {
            SelectionController.classifyFallback(manager, text, current, classifier)
        }
        return TextSpan(current)
    }

    suspend fun fling(
        scroll: ScrollLogic,
        bounds: VelocityRef,
        size: Long,
        owner: ScrollReceiver
    ) {
        val axis = scroll.orientation
        val horizontal = ScrollAxis.Horizontal
        val intent = FlingScopeAdapter(1, scroll, owner)
        val value = scroll.flingBehavior
        // the velocity before the fling is what the remaining velocity is written onto
        val start = bounds.velocity
        // Only the velocity component along the scroll axis is flung.
        val target = scroll.reverseIfNeeded(
            if (axis == horizontal) Velocities.x(size) else Velocities.y(size)
        )
        val end = value.fling(intent, target)
        // The leftover velocity is reversed the same way as the input.
        val delta = scroll.reverseIfNeeded((end as Number).toFloat())
        bounds.velocity = if (scroll.orientation == horizontal) {
            Velocities.copy(start, delta, 0.0f, 2)
        } else {
            Velocities.copy(start, 0.0f, delta, 1)
        }
    }
}
