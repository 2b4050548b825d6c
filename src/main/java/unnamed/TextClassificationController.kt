/*
 * Classifies a text range with an Android TextClassifier and publishes the result in a Compose
 * MutableState, with one icon slot per suggested action. classify returns early when the stored
 * result already covers the same text and range. The classifier runs without the mutex, and only
 * the final store is locked. Locales come from the given list, else the current first locale.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.LocaleList
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import androidx.compose.ui.text.intl.LocaleList as TextLocaleList

public class TextClassificationController(
    public val host: ClassificationHost,
    public val context: Context,
    public val config: ClassificationConfig,
    public val localeList: TextLocaleList?,
) {
    public var textClassifier: TextClassifier? = null
    private val mutex = Mutex()
    public val result: MutableState<TextClassificationResult?> = mutableStateOf(null)
    public val lock: Any = Any()

    public suspend fun classify(
        text: CharSequence,
        range: TextRange,
        classifier: TextClassifier,
    ) {
        // Only the check and the store hold the mutex, so overlapping calls for different ranges
        // can both classify, and the one that finishes last wins.
        mutex.withLock {
            val current = result.value
            if (current != null && range == current.range && text == current.text) {
                return
            }
        }
        val classification = classifier.classifyText(
            TextClassification.Request.Builder(text, range.start, range.end)
                .setDefaultLocales(defaultLocales())
                .build(),
        )
        val next = formatResult(text, range, classification)
        mutex.withLock {
            result.value = next
        }
    }

    public fun formatResult(
        text: CharSequence,
        range: TextRange,
        classification: TextClassification,
    ): TextClassificationResult {
        // The icon list runs parallel to classification.actions. Example: three actions where the
        // second does not ask for its icon give [icon, null, icon].
        val size = classification.actions.size
        val icons = ArrayList<Drawable?>(size)
        for (i in 0 until size) {
            val action = classification.actions[i]
            // The first action always keeps its icon; the others only when they ask for it.
            val shown = if (i != 0 && !action.shouldShowIcon()) null else action
            // An action with no icon also yields null at its index.
            icons.add(shown?.icon?.loadDrawable(context))
        }
        return TextClassificationResult(text, range, classification, icons)
    }

    public fun defaultLocales(): LocaleList {
        val locales = localeList
        if (locales != null) {
            // Every locale in the given list is passed on, in order.
            return LocaleList(*locales.map { it.platformLocale }.toTypedArray())
        }
        // Without a given list, only the first current locale is used.
        return LocaleList(TextLocaleList.current[0].platformLocale)
    }
}
