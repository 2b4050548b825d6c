/*
 * Collects shared helpers used across the app: analytics configuration, the Compose builders for
 * the menu, cart and top-bar screens, the checkout helpers and small conversions. The composables
 * share one pattern of change bits, node emission and restart scopes, and the checkout helpers
 * update MutableStateValue holders that MenuScreen remembers and passes down. The libraries'
 * members stand in ComposeSharedHelpers (animation loops, drawing, text input), DateTimeSharedHelpers
 * (instants), OkioSharedHelpers (the ZIP file system) and KtorSharedHelpers (HTTP/1.1 writing).
 */
package unnamed

import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.os.StrictMode
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import com.bogoslavskiy.calrorel.kiosk.R
import java.io.BufferedInputStream
import java.io.Closeable
import java.io.EOFException
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.util.AbstractList
import java.util.Properties
import java.util.RandomAccess
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

var cachedIconFirst: ImageVectorIcon? = null

var cachedIconSecond: ImageVectorIcon? = null

/**
 * Cache for removeIcon; null until the first call builds the icon, after which every call returns
 * this same instance.
 */
var removeIconCache: ImageVectorIcon? = null

/**
 * Takes the first type argument of typed.type and pairs that argument's classifier, cast to
 * ClassDescriptor, with the argument type itself. A type without arguments fails on get(0), and a
 * classifier that is not a ClassDescriptor fails the cast.
 */
fun unwrapFirstArgument(typed: TypedValue): TypedValue {
    val type = typed.type
    val argumentType = (type.arguments().get(0) as TypeArgument).type
    val classifier = argumentType.classifier()
    val descriptor = classifier as ClassDescriptor
    return TypedValue(descriptor, argumentType)
}

/**
 * Chooses a panel width in the same units as its inputs. max is the screen width less a 16-unit
 * margin, both insets and whatever part of availableWidth exceeds reservedWidth, but never below
 * minWidth; compact mode also caps it at 60% of the screen. Example: screen 1000, insets 20 and
 * 20, availableWidth 300 and reservedWidth 100 give max = 1000 - 16 - 40 - 200 = 744, and compact
 * gives min(744, 600) = 600.
 */
fun computePanelWidth(
    availableWidth: Double,
    minWidth: Double,
    screenWidth: Double,
    startInset: Double,
    endInset: Double,
    compact: Boolean,
    widthMode: PanelWidthMode,
    preferredWidth: Double,
    scaleNumerator: Double,
    scaleDenominator: Double,
    reservedWidth: Double,
): Double {
    var max = Math.max(minWidth, screenWidth - 16.0 - startInset - endInset - Math.max(0.0, availableWidth - reservedWidth))
    val limited = if (compact) Math.min(max, 0.6 * screenWidth) else max
    // Ordinal 0 caps preferredWidth by max and ordinal 1 by the compact-limited value. Ordinal 2
    // returns max outside compact mode; in compact mode it scales preferredWidth by scaleNumerator
    // / scaleDenominator, caps it by max and 80% of the screen and floors it at minWidth. Ordinal
    // 3 scales the same way and caps by the screen width and max. Example for ordinal 2 in compact
    // mode with the numbers above, preferred 700 and scale 3/4: min(525, min(744, 800)) = 525.
    when (widthMode.ordinal) {
        0 -> return Math.min(preferredWidth, max)
        1 -> return Math.min(preferredWidth, limited)
        2 -> {
            if (compact) {
                max = Math.min(preferredWidth * scaleNumerator / scaleDenominator, Math.min(max, screenWidth * 0.8))
                if (max < minWidth) {
                    return minWidth
                }
            }
            return max
        }
        3 -> return Math.min(Math.min(preferredWidth * scaleNumerator / scaleDenominator, screenWidth), max)
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * Returns min below the range and max above it; when min exceeds max, anything below min still
 * returns min because that test runs first.
 */
fun clamp(value: Int, min: Int, max: Int): Int {
    if (value < min) {
        return min
    }
    if (value > max) {
        return max
    }
    return value
}

/**
 * Computes n choose r without factorials: it multiplies n, n - 1, and so on down to just above the
 * larger of r and n - r, dividing by 1, 2, and so on up to the smaller one as it goes so the
 * running value stays small. Each division is exact because a product of k consecutive integers is
 * divisible by k!. Example binomial(5, 2): 5 / 1 = 5, then 5 × 4 / 2 = 10, which is returned.
 */
fun binomial(n: Int, r: Int): Int {
    var count = n
    var maxDenominator: Int
    var minDenominator = n - r
    if (minDenominator > r) {
        maxDenominator = minDenominator
        minDenominator = r
    } else {
        maxDenominator = r
    }
    var value = 1
    var divisor = 1
    while (count > maxDenominator) {
        value *= count
        if (divisor <= minDenominator) {
            value /= divisor
            divisor++
        }
        count--
    }
    while (divisor <= minDenominator) {
        value /= divisor
        divisor++
    }
    return value
}

/**
 * Copies the whole stream into file, replacing any existing contents, and reports whether it
 * succeeded. StrictMode is relaxed for disk writes on the calling thread for the duration, and the
 * previous policy is restored in finally on every path. Only the output is closed here; stream
 * stays open for the caller. A read or write failure logs and returns false, which can leave a
 * partly written file, and a failure while closing is ignored.
 */
fun copyToFile(file: File, stream: InputStream): Boolean {
    val policy = StrictMode.allowThreadDiskWrites()
    var closeable: Closeable? = null
    try {
        val output = FileOutputStream(file, false)
        closeable = output
        // A short read writes only the bytes actually read; read returns -1 at end of stream,
        // which ends the copy.
        val buffer = ByteArray(1024)
        while (true) {
            val read = stream.read(buffer)
            if (read == -1) {
                break
            }
            output.write(buffer, 0, read)
        }
        return true
    } catch (e: IOException) {
        Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.message)
        return false
    } finally {
        if (closeable != null) {
            try {
                closeable.close()
            } catch (e: IOException) {
            }
        }
        StrictMode.setThreadPolicy(policy)
    }
}

/**
 * Rounds to one decimal place and drops the fraction when the result is whole. Example: 2.04
 * becomes 20.4, rounds to 20 and gives 2.0, printed as "2"; 2.36 rounds to 24 and 2.4 goes to
 * CommonSupport.formatDouble. roundToInt rounds halves up and throws for NaN.
 */
fun formatOneDecimal(value: Double): String {
    val rounded = (value * 10.0).roundToInt() / 10.0
    if (rounded == rounded.roundToInt().toDouble()) {
        return rounded.roundToInt().toString()
    }
    return CommonSupport.formatDouble(rounded)
}

/**
 * Walks from start up through its parents and returns the first SavedStateOwner stored under the
 * view_tree_saved_state_registry_owner tag. The walk ends with null at a parent that is not a
 * View.
 */
fun findSavedStateOwner(start: View): SavedStateOwner? {
    var view: View? = start
    while (view != null) {
        val tag = view.getTag(R.id.view_tree_saved_state_registry_owner)
        val owner = if (tag is SavedStateOwner) tag else null
        if (owner != null) {
            return owner
        }
        val parent = ViewSupport.parentOf(view)
        view = if (parent is View) parent else null
    }
    return null
}

/**
 * Lowercase hexadecimal with a 0x prefix, used in the ZIP error messages; a negative value keeps
 * its minus sign after the prefix, so -1 gives "0x-1".
 */
fun toHexString(value: Int): String {
    return "0x" + value.toString(16)
}

/**
 * Computes the value encoded by a sequence of element widths by counting how many valid width
 * sequences come before it. For each element but the last, every smaller width it could have taken
 * is tried, and the number of ways to split the remaining modules over the remaining elements,
 * each at least one wide, is added as binomial(rest - 1, elements left - 1). Splits that break the
 * rules are then subtracted: with noNarrow, those in which no element is one module wide, and
 * those in which some element would exceed maxWidth.
 */
fun rssValue(widths: IntArray, maxWidth: Int, noNarrow: Boolean): Int {
    var remaining = 0
    for (width in widths) {
        remaining += width
    }
    val elementCount = widths.size
    var bar = 0
    var value = 0
    var narrowMask = 0
    while (true) {
        val lastBar = elementCount - 1
        // The last element's width follows from the total, so it adds nothing and the loop stops
        // before it.
        if (bar >= lastBar) {
            return value
        }
        val barBit = 1 shl bar
        // narrowMask keeps a bit for each earlier element that is exactly one module wide. The
        // current element's bit is set while width 1 is tried and cleared for wider trials, so
        // narrowMask == 0 means no narrow element has been placed yet.
        narrowMask = narrowMask or barBit
        var elements = 1
        while (elements < widths[bar]) {
            val rest = remaining - elements
            val barsLeft = elementCount - bar
            val combinationWidth = barsLeft - 2
            var subValue = binomial(rest - 1, combinationWidth)
            // Under noNarrow with nothing narrow so far, the splits in which every remaining
            // element is at least two wide are removed; the test first checks that such a split
            // fits in rest at all.
            if (noNarrow && narrowMask == 0) {
                val barsAfter = barsLeft - 1
                if (rest - barsAfter >= barsAfter) {
                    subValue -= binomial(rest - barsLeft, combinationWidth)
                }
            }
            // With more than one element still to place, splits in which one remaining element is
            // wider than maxWidth are counted by fixing that element's width from the largest
            // possible value down to maxWidth + 1; lastBar - bar counts which element it could be.
            // With one element left, it is too wide exactly when rest exceeds maxWidth, which
            // removes the single split.
            if (barsLeft - 1 > 1) {
                var lessValue = 0
                var widestElement = rest - combinationWidth
                while (widestElement > maxWidth) {
                    lessValue += binomial(rest - widestElement - 1, barsLeft - 3)
                    widestElement--
                }
                subValue -= (lastBar - bar) * lessValue
            } else if (rest > maxWidth) {
                subValue--
            }
            value += subValue
            elements++
            narrowMask = narrowMask and barBit.inv()
        }
        // The element's real width is committed before moving on, shrinking the module pool for
        // the elements after it.
        remaining -= elements
        bar++
    }
}

/**
 * Builds the rounded minus glyph once and caches it in removeIconCache, so every later call
 * returns the same ImageVectorIcon. The path draws a bar from x 6 to 18 and y 11 to 13 on the
 * 24-unit viewport, whose relative curves add half-round caps reaching x 5 and 19.
 */
fun removeIcon(): ImageVectorIcon {
    val cached = removeIconCache
    if (cached != null) {
        return cached
    }
    val builder = IconBuilder("Rounded.Remove", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
    val defaultFillType = PathDefaults.fillType
    val fill = SolidColorBrush(Colors.dark)
    val nodes = ArrayList<Any?>(32)
    nodes.add(MoveToNode(18.0f, 13.0f))
    nodes.add(HorizontalToNode(6.0f))
    nodes.add(RelativeCurveNode(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f))
    nodes.add(RelativeSmoothCurveNode(0.45f, -1.0f, 1.0f, -1.0f))
    nodes.add(RelativeHorizontalToNode(12.0f))
    nodes.add(RelativeCurveNode(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f))
    nodes.add(RelativeSmoothCurveNode(-0.45f, 1.0f, -1.0f, 1.0f))
    nodes.add(PathCloseNode.INSTANCE)
    IconBuilder.addPath(builder, nodes, fill, null, 1.0f, 0, 2, 1.0f)
    val icon = builder.build()
    removeIconCache = icon
    return icon
}

/**
 * Reads a list of Bundle values under key, using the class-checked getter from API 34 and the
 * older untyped overload below it. A missing key is reported through GeneralSupport.missingKey and
 * then fails with NullPointerException, so callers never receive null.
 */
fun getParcelableArrayListCompat(key: String, bundle: Bundle): ArrayList<*> {
    val itemClass = Bundle::class.java
    val list: ArrayList<*>? = if (Build.VERSION.SDK_INT >= 34) {
        BundleSupport.getParcelableArrayList(bundle, key, itemClass)
    } else {
        bundle.getParcelableArrayList<Bundle>(key)
    }
    if (list == null) {
        GeneralSupport.missingKey(key)
        throw NullPointerException()
    }
    return list
}

/**
 * Creates an empty, uniquely named file in the cache directory, with a prefix built from the
 * process and thread ids so concurrent callers rarely collide. createNewFile only succeeds for a
 * name that did not exist, so up to 100 numbered names are tried, and an I/O error simply moves on
 * to the next. Returns null when there is no cache directory or all 100 attempts fail.
 */
fun createTempFontFile(context: Context): File? {
    val cacheDir = context.cacheDir ?: return null
    val prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-"
    for (i in 0 until 100) {
        val file = File(cacheDir, prefix + i)
        try {
            if (file.createNewFile()) {
                return file
            }
        } catch (e: IOException) {
        }
    }
    return null
}

/**
 * Shows the empty-state title and, below it, a pill-shaped action text that calls onAction when
 * tapped, in a full-width centred column. It follows the restartable pattern used by every
 * composable here: dirty collects per-parameter change bits, the body runs only when something
 * changed or recomposition is forced, and the restart scope re-invokes the function with the same
 * arguments.
 */
fun EmptyStateMessage(changed: Int, onAction: () -> Any?, composer: UiComposer) {
    composer.startRestartGroup(1489013639)
    // Each parameter owns a three-bit slot in dirty. onAction's slot is bits 4-6, where 32 means
    // changed and 16 unchanged; lambdas are compared by identity through changedInstance.
    val dirty = changed or (if (composer.changedInstance(onAction)) 32 else 16)
    // Bit 0 forces execution. Otherwise the body runs unless the masked bits equal 18, the pattern
    // in which every tracked slot reads unchanged; when skipped, skipToGroupEnd keeps the
    // previously emitted UI.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val colors = composer.consume(KioskTheme.localColors) as KioskColors
        val empty = EmptyModifier.INSTANCE
        val modifier = Sizing.fillMaxWidth(ColumnScopeImpl.centerHorizontally(empty), 1.0f)
        val horizontal = Alignments.centerHorizontally
        val policy = ColumnPolicies.columnMeasurePolicy(Layouts.centerArrangement, horizontal, composer, 54)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val materialized = UiSupport.materializeModifier(composer, modifier)
        // Emits a layout node: on first composition (inserting) a node is created, on
        // recomposition the existing one is reused. The setters below then apply measure policy,
        // composition locals, key hash and modifier before children are emitted inside it, and
        // end(true) closes it, so every startReusableNode needs a matching end.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(NodeConstructors.DEFAULT)
        } else {
            composer.useNode()
        }
        ComposeSupport.set(ComposeKeys.setMeasurePolicy, composer, policy)
        ComposeSupport.set(ComposeKeys.setLocalMap, composer, localMap)
        ComposeSupport.set(ComposeKeys.setKeyHash, composer, keyHash)
        ComposeSupport.reconcileKeyHash(composer)
        ComposeSupport.set(ComposeKeys.setModifier, composer, materialized)
        Texts.text(
            Localization.strings.emptyStateTitle(), null, colors.textPrimary, null, ComposeSupport.sp(20), null, null,
            0L, null, null, ComposeSupport.sp(25), 0, false, 0, 0, null, null, composer, 24576, 48, 260074
        )
        val actionText = Localization.strings.emptyStateAction()
        // Modifier order matters here: a 12-unit top margin comes first, then the circle clip and
        // background, then click handling, and the 20 by 10 padding is innermost, so the whole
        // pill is the tap target.
        val actionModifier = Paddings.symmetric(
            ActionSupport.clickable(
                Backgrounds.background(
                    CommonSupport.clip(Paddings.eachDefault(empty, 0.0f, 12.0f, 0.0f, 0.0f, 13), Shapes.circle),
                    colors.background, Effects.rectangle
                ),
                false, null, ClickRole(0), onAction, 11
            ),
            20.0f, 10.0f
        )
        val textColor = colors.textPrimary
        val fontSize = ComposeSupport.sp(15)
        val lineHeight = ComposeSupport.sp(19)
        Texts.text(
            actionText, actionModifier, textColor, null, fontSize, FontWeights.bold, null, 0L, null, null, lineHeight,
            0, false, 0, 0, null, null, composer, 1597440, 48, 260008
        )
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    // A non-null scope receives an update block that re-runs this function with the captured
    // onAction and changed when it is invalidated.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = EmptyStateRestart(onAction, changed, 3)
    }
}

/**
 * Shows text in an error-tinted pill, with the text taking all spare width and a "!" glyph after
 * it. The background is the error color at 12% alpha on a circle shape, padded 18 by 10 inside,
 * and the children are spaced 12 apart.
 */
fun WarningBanner(text: String, modifier: UiModifier, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(-2029309719)
    var dirty: Int
    // A caller that already knows a parameter's state passes it in changed; only when the slot is
    // 0, meaning uncertain, does the composer compare the value itself.
    if ((changed and 6) == 0) {
        dirty = changed or (if (composer.changed(text)) 4 else 2)
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
    }
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val colors = composer.consume(KioskTheme.localColors) as KioskColors
        val bannerModifier = Paddings.symmetric(
            Backgrounds.background(modifier, Colors.withAlpha(0.12f, colors.error), Shapes.circle), 18.0f, 10.0f
        )
        val vertical = Alignments.centerVertically
        val policy = RowPolicies.rowMeasurePolicy(SpacedArrangement(12.0f, true, CommonLambdas(9)), vertical, composer, 54)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val materialized = UiSupport.materializeModifier(composer, bannerModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(NodeConstructors.DEFAULT)
        } else {
            composer.useNode()
        }
        ComposeSupport.set(ComposeKeys.setMeasurePolicy, composer, policy)
        ComposeSupport.set(ComposeKeys.setLocalMap, composer, localMap)
        ComposeSupport.set(ComposeKeys.setKeyHash, composer, keyHash)
        ComposeSupport.reconcileKeyHash(composer)
        ComposeSupport.set(ComposeKeys.setModifier, composer, materialized)
        // dirty and 0xe forwards the text parameter's slot into Texts.text's first slot, so the
        // child can skip without comparing the string again.
        Texts.text(
            text, LayoutWeight(1.0f, true), colors.error, null, ComposeSupport.sp(15), null, null, 0L, null, null,
            ComposeSupport.sp(19), 2, false, 2, 0, null, null, composer, dirty and 0xe or 0x6000, 25008, 239592
        )
        Texts.text(
            "!", null, colors.error, null, ComposeSupport.sp(17), FontWeights.semiBold, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, null, composer, 1597446, 0, 262058
        )
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = WarningBannerRestart(text, modifier, changed)
    }
}

/**
 * Header for the order screen: an optional warning banner, then a column holding a caption row
 * with the title, an optional subtitle and a caller-supplied actions column. Everything sits on
 * the surface color and is limited to 920 units wide inside a full-width column. Three nested
 * layout nodes are opened, and they must be closed in reverse order.
 */
fun OrderHeader(
    title: String,
    subtitle: String?,
    warning: String?,
    actions: ComposableLambda,
    composer: UiComposer,
    changed: Int,
) {
    composer.startRestartGroup(-355875095)
    // Slots: title bits 1-3, subtitle bits 4-6, warning bits 7-9. actions is never compared here,
    // so its slot, bits 10-12, reflects only what the caller passed in changed.
    val dirty = changed or (if (composer.changed(title)) 4 else 2) or (if (composer.changed(subtitle)) 32 else 16) or
        (if (composer.changed(warning)) 256 else 128)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        val colors = composer.consume(KioskTheme.localColors) as KioskColors
        val empty = EmptyModifier.INSTANCE
        val modifier = Backgrounds.background(Sizing.fillMaxWidth(empty, 1.0f), colors.surface, Effects.rectangle)
        val horizontal = Alignments.centerHorizontally
        val top = Layouts.topArrangement
        val policy = ColumnPolicies.columnMeasurePolicy(top, horizontal, composer, 48)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val materialized = UiSupport.materializeModifier(composer, modifier)
        composer.startReusableNode()
        val inserting = composer.inserting
        val constructor = NodeConstructors.DEFAULT
        if (inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeKeys.setMeasurePolicy
        ComposeSupport.set(setMeasurePolicy, composer, policy)
        val setLocalMap = ComposeKeys.setLocalMap
        ComposeSupport.set(setLocalMap, composer, localMap)
        val setKeyHash = ComposeKeys.setKeyHash
        ComposeSupport.set(setKeyHash, composer, keyHash)
        ComposeSupport.reconcileKeyHash(composer)
        val setModifier = ComposeKeys.setModifier
        ComposeSupport.set(setModifier, composer, materialized)
        // The warning and no-warning branches use different replace-group keys, so the slot table
        // keeps them apart when the warning appears or disappears.
        if (warning != null) {
            composer.startReplaceGroup(747400884)
            // dirty shr 6 and 0xe moves the warning's slot into the banner's text slot, and 0x30
            // marks the modifier slot as static.
            WarningBanner(
                warning,
                Paddings.eachDefault(Sizing.fillMaxWidth(Sizing.widthIn(empty, 0.0f, 920.0f, 1), 1.0f), 16.0f, 0.0f, 16.0f, 12.0f, 2),
                composer, dirty shr 6 and 0xe or 0x30
            )
            composer.end(false)
        } else {
            composer.startReplaceGroup(747672847)
            composer.end(false)
        }
        // The content column is padded 16 at the sides, 12 on top and 16 at the bottom, capped at
        // 920 wide and start-aligned.
        val contentModifier = Paddings.each(Sizing.fillMaxWidth(Sizing.widthIn(empty, 0.0f, 920.0f, 1), 1.0f), 16.0f, 12.0f, 16.0f, 16.0f)
        val start = Alignments.start
        val contentPolicy = ColumnPolicies.columnMeasurePolicy(top, start, composer, 0)
        val contentKeyHash = composer.compoundKeyHash.hashCode()
        val contentLocalMap = composer.currentLocalMap()
        val contentMaterialized = UiSupport.materializeModifier(composer, contentModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        ComposeSupport.set(setMeasurePolicy, composer, contentPolicy)
        ComposeSupport.set(setLocalMap, composer, contentLocalMap)
        MiscSupport.setKeyHash(contentKeyHash, composer, setKeyHash, composer)
        ComposeSupport.set(setModifier, composer, contentMaterialized)
        // Caption row: items 12 apart and vertically centred; the caption takes the spare width,
        // so the title sits at the row's end.
        val captionModifier = Paddings.eachDefault(Sizing.fillMaxWidth(empty, 1.0f), 0.0f, 2.0f, 0.0f, 14.0f, 5)
        val vertical = Alignments.centerVertically
        val rowPolicy = RowPolicies.rowMeasurePolicy(SpacedArrangement(12.0f, true, CommonLambdas(9)), vertical, composer, 54)
        val rowKeyHash = composer.compoundKeyHash.hashCode()
        val rowLocalMap = composer.currentLocalMap()
        val rowMaterialized = UiSupport.materializeModifier(composer, captionModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        ComposeSupport.set(setMeasurePolicy, composer, rowPolicy)
        ComposeSupport.set(setLocalMap, composer, rowLocalMap)
        MiscSupport.setKeyHash(rowKeyHash, composer, setKeyHash, composer)
        ComposeSupport.set(setModifier, composer, rowMaterialized)
        val caption = Localization.strings.headerCaption()
        val weight = LayoutWeight(1.0f, true)
        val captionColor = colors.textSecondary
        val captionSize = ComposeSupport.sp(15)
        val captionLineHeight = ComposeSupport.sp(20)
        Texts.text(
            caption, weight, captionColor, null, captionSize, FontWeights.regular, null, 0L, null, null,
            captionLineHeight, 0, false, 1, 0, null, null, composer, 1597440, 24624, 243624
        )
        val titleColor = colors.textPrimary
        val titleSize = ComposeSupport.sp(17)
        val titleLineHeight = ComposeSupport.sp(22)
        Texts.text(
            title, null, titleColor, null, titleSize, FontWeights.bold, null, 0L, null, null, titleLineHeight, 2,
            false, 1, 0, null, null, composer, dirty and 0xe or 0x186000, 25008, 239530
        )
        // Closes the caption row; the subtitle and actions column below still belong to the
        // content column.
        composer.end(true)
        if (subtitle == null) {
            composer.startReplaceGroup(2021437384)
            composer.end(false)
        } else {
            composer.startReplaceGroup(2021437385)
            val subtitleModifier = Paddings.eachDefault(Sizing.fillMaxWidth(empty, 1.0f), 0.0f, 0.0f, 0.0f, 14.0f, 7)
            val subtitleColor = colors.textSecondary
            val subtitleSize = ComposeSupport.sp(15)
            val subtitleLineHeight = ComposeSupport.sp(20)
            Texts.text(
                subtitle, subtitleModifier, subtitleColor, null, subtitleSize, null, null, 0L, null, TextAlignment(6),
                subtitleLineHeight, 2, false, 1, 0, null, null, composer, 24624, 25008, 238568
            )
            composer.end(false)
        }
        val actionsModifier = Sizing.fillMaxWidth(empty, 1.0f)
        val actionsPolicy = ColumnPolicies.columnMeasurePolicy(SpacedArrangement(12.0f, true, CommonLambdas(9)), start, composer, 6)
        val actionsKeyHash = composer.compoundKeyHash.hashCode()
        val actionsLocalMap = composer.currentLocalMap()
        val actionsMaterialized = UiSupport.materializeModifier(composer, actionsModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        ComposeSupport.set(setMeasurePolicy, composer, actionsPolicy)
        ComposeSupport.set(setLocalMap, composer, actionsLocalMap)
        MiscSupport.setKeyHash(actionsKeyHash, composer, setKeyHash, composer)
        ComposeSupport.set(setModifier, composer, actionsMaterialized)
        // The actions lambda runs inside the actions column with ColumnScopeImpl as receiver, so
        // callers can use column-scoped modifiers; the 12-unit spacing comes from this column's
        // arrangement.
        actions.invoke(ColumnScopeImpl.INSTANCE, composer, 54)
        // These three ends close, in order, the actions column, the content column and the outer
        // column.
        composer.end(true)
        composer.end(true)
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = OrderHeaderRestart(title as Any, subtitle as Any?, warning as Any?, actions, changed, 5)
    }
}

/**
 * Cart item card that can be swiped to remove. Corners are rounded by 22 at the top and bottom
 * according to roundTop and roundBottom, so stacked cards read as one rounded group. The swipe
 * state survives recreation through rememberSaveable, and GeneralSupport.anchoredContainer is
 * driven by that state with the background, the dismiss handler and a foreground lambda that
 * receives the item, texts and callbacks.
 */
fun SwipeableItemCard(
    item: CartItem,
    title: String,
    subtitle: String,
    price: String,
    roundTop: Boolean,
    roundBottom: Boolean,
    swipeEnabled: Boolean,
    onClick: () -> Any?,
    onIncrease: () -> Any?,
    onDecrease: () -> Any?,
    onRemove: () -> Any?,
    composer: UiComposer,
    changed: Int,
) {
    composer.startRestartGroup(1061502266)
    // Ten parameters fill the thirty slot bits of one Int, so the eleventh, onRemove, gets its
    // slot in dirty1.
    val dirty = changed or (if (composer.changedInstance(item)) 4 else 2) or (if (composer.changed(title)) 32 else 16) or
        (if (composer.changed(subtitle)) 256 else 128) or (if (composer.changed(price)) 2048 else 1024) or
        (if (composer.changedBoolean(roundTop)) 16384 else 8192) or
        (if (composer.changedBoolean(roundBottom)) 131072 else 65536) or
        (if (composer.changedBoolean(swipeEnabled)) 1048576 else 524288) or
        (if (composer.changedInstance(onClick)) 8388608 else 4194304) or
        (if (composer.changedInstance(onIncrease)) 67108864 else 33554432) or
        (if (composer.changedInstance(onDecrease)) 536870912 else 268435456)
    val dirty1: Int
    if (composer.changedInstance(onRemove)) {
        dirty1 = 4
    } else {
        dirty1 = 2
    }
    // The body is skipped only when every slot in both words reads unchanged and no forced bit is
    // set.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 3) != 2)) {
        val colors = composer.consume(KioskTheme.localColors) as KioskColors
        val cardColor = if (PlatformSupport.isDarkTheme(composer)) colors.background else colors.surface
        val cardShape = Shapes.rounded(14.0f)
        val haptics = composer.consume(CompositionLocals.haptics) as HapticFeedback
        // rememberedValue returns ComposerSentinel.EMPTY on the first composition at this
        // position, and updateRememberedValue makes later calls return the stored value. Slots are
        // matched by position, so the order of these remember calls must not change between
        // compositions.
        var scopeValue = composer.rememberedValue()
        val empty = ComposerSentinel.EMPTY
        if (scopeValue === empty) {
            scopeValue = Effects.rememberScope(composer)
            composer.updateRememberedValue(scopeValue)
        }
        val coroutineScope = scopeValue as CompositionScope
        val shape = Shapes.roundedCorners(
            if (roundTop) 22.0f else 0.0f, if (roundTop) 22.0f else 0.0f,
            if (roundBottom) 22.0f else 0.0f, if (roundBottom) 22.0f else 0.0f
        )
        var confirmValue = composer.rememberedValue()
        if (confirmValue === empty) {
            confirmValue = SwipeConfirmLambda(11)
            composer.updateRememberedValue(confirmValue)
        }
        val confirmChange = confirmValue as (Any?) -> Any?
        val inputs = arrayOfNulls<Any>(0)
        val saveLambda = SaverLambda(2)
        val restoreLambda = DelegatingLambda(9, confirmChange)
        val saver = StateSaver(25, saveLambda, restoreLambda)
        // changedInt(2) compares a constant, so the factory is rebuilt only when its slot is first
        // filled.
        val changedKey = composer.changedInt(2)
        var initValue = composer.rememberedValue()
        if (changedKey || initValue === empty) {
            initValue = SwipeStateFactory(3, SwipePosition.Settled, confirmChange)
            composer.updateRememberedValue(initValue)
        }
        // The saver's restore path wraps the same confirm lambda as the fresh state, so a restored
        // state and a new one apply the same confirmation rule.
        val swipeState = SaveableSupport.rememberSaveable(inputs, saver, initValue as () -> Any?, composer, 0) as SwipeState
        val modifier = Sizing.fillMaxWidth(Sizing.widthIn(EmptyModifier.INSTANCE, 0.0f, 920.0f, 1), 1.0f)
        val background = ComposableLambdas.remember(1037090136, SwipeBackground(shape, swipeState, colors, 0), composer)
        // (dirty and 0x380000) == 1048576 reads swipeEnabled's slot as changed, and (dirty1 and
        // 0xe) == 4 does the same for onRemove; either one, or a new haptics, scope or state
        // instance, rebuilds the dismiss handler.
        val handlerChanged = ((dirty1 and 0xe) == 4) or (((dirty and 0x380000) == 1048576) or composer.changedInstance(haptics)) or
            composer.changedInstance(coroutineScope) or composer.changedInstance(swipeState)
        var handlerValue = composer.rememberedValue()
        if (handlerChanged || handlerValue === empty) {
            val handler = SwipeDismissHandler(swipeEnabled, haptics, onRemove, coroutineScope, swipeState, 0)
            composer.updateRememberedValue(handler)
            handlerValue = handler
        }
        // dirty shr 6 moves swipeEnabled's slot from bits 19-21 to bits 13-15, matching its
        // position as the fifth argument; the other bits in the constant are fixed slot states for
        // the remaining arguments.
        GeneralSupport.anchoredContainer(
            swipeState, background, modifier, false, swipeEnabled, false, handlerValue as (Any?) -> Any?,
            ComposableLambdas.remember(
                -909693602,
                SwipeForeground(shape, colors, roundBottom, swipeEnabled, onClick, item, onIncrease, onDecrease, cardShape, cardColor, price, subtitle, title),
                composer
            ),
            composer, 0xc00db8 or (0xe000 and (dirty shr 6))
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = SwipeableItemRestart(
            item, title, subtitle, price, roundTop, roundBottom, swipeEnabled, onClick, onIncrease, onDecrease, onRemove, changed
        )
    }
}

/**
 * Rounded card row that splits its width equally among four facts: calories rounded to a whole
 * number followed by the calorie unit, then proteins, fats and carbohydrates, each formatted by
 * formatOneDecimal and followed by the grams unit. Example: proteins 12.34 show as "12.3" plus the
 * unit.
 */
fun NutritionFactsRow(nutrition: NutritionFacts, modifier: UiModifier, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(297198690)
    val dirty = (if (composer.changedInstance(nutrition)) 4 else 2) or changed
    // Only nutrition is compared here; modifier's slot, bits 4-6, reflects only what the caller
    // passed in changed.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val rowModifier = Paddings.symmetric(
            Backgrounds.background(modifier, (composer.consume(KioskTheme.localColors) as KioskColors).card, Shapes.rounded(20.0f)),
            18.0f, 12.0f
        )
        val vertical = Alignments.centerVertically
        val policy = RowPolicies.rowMeasurePolicy(Layouts.spaceBetween, vertical, composer, 48)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val materialized = UiSupport.materializeModifier(composer, rowModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(NodeConstructors.DEFAULT)
        } else {
            composer.useNode()
        }
        ComposeSupport.set(ComposeKeys.setMeasurePolicy, composer, policy)
        ComposeSupport.set(ComposeKeys.setLocalMap, composer, localMap)
        ComposeSupport.set(ComposeKeys.setKeyHash, composer, keyHash)
        ComposeSupport.reconcileKeyHash(composer)
        ComposeSupport.set(ComposeKeys.setModifier, composer, materialized)
        val calories = nutrition.calories.roundToInt().toString() + " " + Localization.strings.kcalUnit()
        val caloriesLabel = Localization.strings.caloriesLabel()
        val rowScope = RowScopeImpl.INSTANCE
        NutritionFact(calories, caloriesLabel, rowScope.weight(1.0f, true), composer, 0)
        NutritionFact(
            MiscSupport.concat(formatOneDecimal(nutrition.proteins), " ", Localization.strings.gramsUnit()),
            Localization.strings.proteinsLabel(), rowScope.weight(1.0f, true), composer, 0
        )
        NutritionFact(
            MiscSupport.concat(formatOneDecimal(nutrition.fats), " ", Localization.strings.gramsUnit()),
            Localization.strings.fatsLabel(), rowScope.weight(1.0f, true), composer, 0
        )
        NutritionFact(
            MiscSupport.concat(formatOneDecimal(nutrition.carbohydrates), " ", Localization.strings.gramsUnit()),
            Localization.strings.carbohydratesLabel(), rowScope.weight(1.0f, true), composer, 0
        )
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = NutritionRestart(nutrition, modifier, changed, 15)
    }
}

fun NutritionFact(value: String, label: String, modifier: UiModifier, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(-154257727)
    val dirty = changed or (if (composer.changed(value)) 4 else 2) or (if (composer.changed(label)) 32 else 16) or
        (if (composer.changed(modifier)) 256 else 128)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val colors = composer.consume(KioskTheme.localColors) as KioskColors
        val horizontal = Alignments.centerHorizontally
        val policy = ColumnPolicies.columnMeasurePolicy(SpacedArrangement(2.0f, true, CommonLambdas(9)), horizontal, composer, 54)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val materialized = UiSupport.materializeModifier(composer, modifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(NodeConstructors.DEFAULT)
        } else {
            composer.useNode()
        }
        ComposeSupport.set(ComposeKeys.setMeasurePolicy, composer, policy)
        ComposeSupport.set(ComposeKeys.setLocalMap, composer, localMap)
        ComposeSupport.set(ComposeKeys.setKeyHash, composer, keyHash)
        ComposeSupport.reconcileKeyHash(composer)
        ComposeSupport.set(ComposeKeys.setModifier, composer, materialized)
        Texts.text(
            value, null, colors.textPrimary, null, ComposeSupport.sp(14), null, null, 0L, null, null,
            ComposeSupport.sp(20), 0, false, 1, 0, null, null, composer, dirty and 0xe or 0x6000, 24624, 243690
        )
        // dirty shr 3 and 0xe shifts label's slot, bits 4-6, into the first slot of this
        // Texts.text call.
        Texts.text(
            label, null, colors.textSecondary, null, ComposeSupport.sp(12), null, null, 0L, null, null,
            ComposeSupport.sp(16), 0, false, 1, 0, null, null, composer, dirty shr 3 and 0xe or 0x6000, 24624, 243690
        )
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = NutritionFactRestart(value, label, modifier, changed, 0)
    }
}

/**
 * Memory-maps the whole content behind uri read-only. The descriptor and stream are closed on the
 * way out; a mapping stays valid after its channel is closed, so the buffer remains usable. A null
 * descriptor or any IOException, including a missing file, yields null, while other exceptions
 * propagate.
 */
fun mapFile(context: Context, uri: Uri): MappedByteBuffer? {
    val contentResolver = context.contentResolver
    try {
        val descriptor: ParcelFileDescriptor? = contentResolver.openFileDescriptor(uri, "r", null)
        descriptor.use {
            if (descriptor == null) {
                return null
            }
            FileInputStream(descriptor.fileDescriptor).use { stream ->
                val channel = stream.channel
                val size = channel.size()
                return channel.map(FileChannel.MapMode.READ_ONLY, 0L, size)
            }
        }
    } catch (e: IOException) {
        return null
    }
}

/**
 * Circular 44-unit tap target that clips its touch feedback to a circle and holds a 30-unit disc
 * in the surface color with a 15-unit icon; the icon is tinted textDisabled when enabled is false.
 * The content description is attached through a semantics lambda on the outer box, and the icon's
 * own description is null.
 */
fun RoundIconButton(
    icon: ImageVectorIcon,
    description: String,
    enabled: Boolean,
    onClick: () -> Any?,
    composer: UiComposer,
    changed: Int,
) {
    composer.startRestartGroup(1417528981)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.changed(icon)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(description)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedBoolean(enabled)) 256 else 128)
    }
    // onClick's slot is merged last, into dirty1, and is compared by identity.
    val dirty1 = if ((changed and 0xc00) == 0) dirty or (if (composer.changedInstance(onClick)) 2048 else 1024) else dirty
    if (composer.shouldExecute(dirty1 and 1, (dirty1 and 0x493) != 1170)) {
        val colors = composer.consume(KioskTheme.localColors) as KioskColors
        val empty = EmptyModifier.INSTANCE
        val sized = Sizing.size(empty, 44.0f)
        val circle = Shapes.circle
        val clickableModifier = ActionSupport.clickable(CommonSupport.clip(sized, circle), enabled, null, ClickRole(0), onClick, 10)
        // Bits 4-6 equal 32 when description changed, which rebuilds the semantics lambda so the
        // new text is used.
        val descriptionChanged = if ((dirty1 and 0x70) == 32) 1 else 0
        var semanticsValue = composer.rememberedValue()
        if (descriptionChanged != 0 || semanticsValue === ComposerSentinel.EMPTY) {
            semanticsValue = ContentDescriptionLambda(description, 11)
            composer.updateRememberedValue(semanticsValue)
        }
        val outerModifier = SemanticsSupport.semantics(clickableModifier, false, semanticsValue as (Any?) -> Any?)
        val center = Alignments.center
        val policy = BoxPolicies.boxMeasurePolicy(center, false)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val materialized = UiSupport.materializeModifier(composer, outerModifier)
        composer.startReusableNode()
        val inserting = composer.inserting
        val constructor = NodeConstructors.DEFAULT
        if (inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeKeys.setMeasurePolicy
        ComposeSupport.set(setMeasurePolicy, composer, policy)
        val setLocalMap = ComposeKeys.setLocalMap
        ComposeSupport.set(setLocalMap, composer, localMap)
        val setKeyHash = ComposeKeys.setKeyHash
        ComposeSupport.set(setKeyHash, composer, keyHash)
        ComposeSupport.reconcileKeyHash(composer)
        val setModifier = ComposeKeys.setModifier
        ComposeSupport.set(setModifier, composer, materialized)
        val innerModifier = Backgrounds.background(Sizing.size(empty, 30.0f), colors.surface, circle)
        val innerPolicy = BoxPolicies.boxMeasurePolicy(center, false)
        val innerKeyHash = composer.compoundKeyHash.hashCode()
        val innerLocalMap = composer.currentLocalMap()
        val innerMaterialized = UiSupport.materializeModifier(composer, innerModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        ComposeSupport.set(setMeasurePolicy, composer, innerPolicy)
        ComposeSupport.set(setLocalMap, composer, innerLocalMap)
        MiscSupport.setKeyHash(innerKeyHash, composer, setKeyHash, composer)
        ComposeSupport.set(setModifier, composer, innerMaterialized)
        // dirty1 and 0xe forwards the icon's slot, and 0x1b0 marks the description and modifier
        // slots as static.
        IconComposables.icon(
            icon, null, Sizing.size(empty, 15.0f), if (enabled) colors.textPrimary else colors.textDisabled,
            composer, dirty1 and 0xe or 0x1b0, 0
        )
        // These close the inner disc node and then the outer target node.
        composer.end(true)
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = RoundIconButtonRestart(icon, description, enabled, onClick, changed, 0)
    }
}

/**
 * Drains the iterator into a new list in iteration order; the iterator is exhausted afterwards.
 */
fun toArrayList(iterator: Iterator<*>): ArrayList<Any?> {
    val list = ArrayList<Any?>()
    while (iterator.hasNext()) {
        list.add(iterator.next())
    }
    return list
}

/**
 * Row of a minus button, the count, and a plus button, 6 units apart. Each button's click is
 * wrapped together with the haptics object in HapticClick, and the wrapper is rebuilt only when
 * its callback or the haptics object changes. Both buttons share the enabled flag.
 */
fun QuantityStepper(
    count: Int,
    enabled: Boolean,
    onDecrease: () -> Any?,
    onIncrease: () -> Any?,
    composer: UiComposer,
    changed: Int,
) {
    composer.startRestartGroup(1447561190)
    val dirty = changed or (if (composer.changedInt(count)) 4 else 2) or (if (composer.changedBoolean(enabled)) 32 else 16) or
        (if (composer.changedInstance(onDecrease)) 256 else 128) or (if (composer.changedInstance(onIncrease)) 2048 else 1024)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        val colors = composer.consume(KioskTheme.localColors) as KioskColors
        val haptics = composer.consume(CompositionLocals.haptics) as HapticFeedback
        val vertical = Alignments.centerVertically
        val policy = RowPolicies.rowMeasurePolicy(SpacedArrangement(6.0f, true, CommonLambdas(9)), vertical, composer, 54)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val empty = EmptyModifier.INSTANCE
        val materialized = UiSupport.materializeModifier(composer, empty)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(NodeConstructors.DEFAULT)
        } else {
            composer.useNode()
        }
        ComposeSupport.set(ComposeKeys.setMeasurePolicy, composer, policy)
        ComposeSupport.set(ComposeKeys.setLocalMap, composer, localMap)
        ComposeSupport.set(ComposeKeys.setKeyHash, composer, keyHash)
        ComposeSupport.reconcileKeyHash(composer)
        ComposeSupport.set(ComposeKeys.setModifier, composer, materialized)
        // removeIcon caches its vector, so every recomposition passes the same icon instance and
        // RoundIconButton's icon slot compares equal.
        val minusIcon = removeIcon()
        val decreaseText = Localization.strings.decreaseDescription()
        val decreaseChanged = ((dirty and 0x380) == 256) or composer.changedInstance(haptics)
        var decreaseValue = composer.rememberedValue()
        val sentinel = ComposerSentinel.EMPTY
        if (decreaseChanged || decreaseValue === sentinel) {
            decreaseValue = HapticClick(haptics, onDecrease, 0)
            composer.updateRememberedValue(decreaseValue)
        }
        val decreaseClick = decreaseValue as () -> Any?
        val buttonChanged = dirty shl 3 and 0x380
        RoundIconButton(minusIcon, decreaseText, enabled, decreaseClick, composer, buttonChanged)
        val countText = count.toString()
        // A minimum width of 16 keeps space between the buttons even for a one-digit count.
        val countModifier = Sizing.widthIn(empty, 16.0f, 0.0f, 2)
        val countColor = colors.textPrimary
        val countSize = ComposeSupport.sp(14)
        val countLineHeight = ComposeSupport.sp(18)
        Texts.text(
            countText, countModifier, countColor, null, countSize, null, null, 0L, null, TextAlignment(3),
            countLineHeight, 0, false, 0, 0, null, null, composer, 24624, 48, 259048
        )
        val plusIcon = MiscChecks.addIcon()
        val increaseText = Localization.strings.increaseDescription()
        val increaseChanged = composer.changedInstance(haptics) or ((dirty and 0x1c00) == 2048)
        var increaseValue = composer.rememberedValue()
        if (increaseChanged || increaseValue === sentinel) {
            increaseValue = HapticClick(haptics, onIncrease, 1)
            composer.updateRememberedValue(increaseValue)
        }
        RoundIconButton(plusIcon, increaseText, enabled, increaseValue as () -> Any?, composer, buttonChanged)
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = QuantityStepperRestart(count, enabled, onDecrease, onIncrease, changed)
    }
}

/**
 * Three-part bar: a 52-wide leading slot with an optional clear or back button, a centred title
 * taking the remaining width, and a trailing slot at least 52 wide holding either a Done pill,
 * when onDone is given, or a close button. Buttons and icons use 42 and 20 on compact screens
 * instead of 46 and 22.
 */
fun TopBar(
    title: String,
    leadingAction: LeadingAction,
    leadingEnabled: Boolean,
    onLeading: () -> Any?,
    onClose: () -> Any?,
    modifier: UiModifier,
    onDone: (() -> Any?)?,
    doneEnabled: Boolean,
    composer: UiComposer,
    changed: Int,
) {
    val rectangle = Effects.rectangle
    val center = Alignments.center
    composer.startRestartGroup(-660381237)
    // leadingAction is tracked by its ordinal through changedInt; eight parameters fill slots 0-7,
    // checked together by the mask in shouldExecute.
    val dirty = changed or (if (composer.changed(title)) 4 else 2) or (if (composer.changedInt(leadingAction.ordinal)) 32 else 16) or
        (if (composer.changedBoolean(leadingEnabled)) 256 else 128) or (if (composer.changedInstance(onLeading)) 2048 else 1024) or
        (if (composer.changedInstance(onClose)) 16384 else 8192) or (if (composer.changed(modifier)) 131072 else 65536) or
        (if (composer.changedInstance(onDone)) 1048576 else 524288) or (if (composer.changedBoolean(doneEnabled)) 8388608 else 4194304)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x492493) != 4793490)) {
        val colors = composer.consume(KioskTheme.localColors) as KioskColors
        val compact = ScreenSupport.isCompact(composer)
        val buttonSize = if (compact) 42.0f else 46.0f
        val iconSize: Float
        if (compact) {
            iconSize = 20.0f
        } else {
            iconSize = 22.0f
        }
        val empty = EmptyModifier.INSTANCE
        val barModifier = Paddings.symmetric(Sizing.fillMaxWidth(empty, 1.0f), 18.0f, 12.0f)
        val vertical = Alignments.centerVertically
        val policy = RowPolicies.rowMeasurePolicy(Layouts.spaceBetween, vertical, composer, 48)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val materialized = UiSupport.materializeModifier(composer, barModifier)
        composer.startReusableNode()
        val inserting = composer.inserting
        val constructor = NodeConstructors.DEFAULT
        if (inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeKeys.setMeasurePolicy
        ComposeSupport.set(setMeasurePolicy, composer, policy)
        val setLocalMap = ComposeKeys.setLocalMap
        ComposeSupport.set(setLocalMap, composer, localMap)
        val setKeyHash = ComposeKeys.setKeyHash
        ComposeSupport.set(setKeyHash, composer, keyHash)
        ComposeSupport.reconcileKeyHash(composer)
        val setModifier = ComposeKeys.setModifier
        ComposeSupport.set(setModifier, composer, materialized)
        val leadingSlot = Sizing.width(empty, 52.0f)
        val leadingPolicy = BoxPolicies.boxMeasurePolicy(Alignments.centerStart, false)
        val leadingKeyHash = composer.compoundKeyHash.hashCode()
        val leadingLocalMap = composer.currentLocalMap()
        val leadingMaterialized = UiSupport.materializeModifier(composer, leadingSlot)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        ComposeSupport.set(setMeasurePolicy, composer, leadingPolicy)
        ComposeSupport.set(setLocalMap, composer, leadingLocalMap)
        MiscSupport.setKeyHash(leadingKeyHash, composer, setKeyHash, composer)
        ComposeSupport.set(setModifier, composer, leadingMaterialized)
        // The leading button exists for every action but NONE. CLEAR shows the clear icon tinted
        // with the error color and the clear description, any other action shows the back arrow; a
        // disabled action is tinted textDisabled whatever it is.
        if (leadingAction != LeadingAction.NONE) {
            composer.startReplaceGroup(823170390)
            val buttonModifier = ActionSupport.clickable(
                Backgrounds.background(CommonSupport.clip(Sizing.size(empty, buttonSize), Shapes.circle), colors.background, rectangle),
                leadingEnabled, null, ClickRole(0), onLeading, 10
            )
            val buttonPolicy = BoxPolicies.boxMeasurePolicy(center, false)
            val buttonKeyHash = composer.compoundKeyHash.hashCode()
            val buttonLocalMap = composer.currentLocalMap()
            val buttonMaterialized = UiSupport.materializeModifier(composer, buttonModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            ComposeSupport.set(setMeasurePolicy, composer, buttonPolicy)
            ComposeSupport.set(setLocalMap, composer, buttonLocalMap)
            MiscSupport.setKeyHash(buttonKeyHash, composer, setKeyHash, composer)
            ComposeSupport.set(setModifier, composer, buttonMaterialized)
            val clear = LeadingAction.CLEAR
            val icon = if (leadingAction == clear) ClearIconHolder.icon.getValue() as ImageVectorIcon else InstantParsing.arrowBackIcon()
            val description = if (leadingAction == clear) Localization.strings.clearDescription() else Localization.strings.backDescription()
            val iconModifier = Sizing.size(empty, iconSize)
            val tint: Long
            if (!leadingEnabled) {
                tint = colors.textDisabled
            } else {
                tint = if (leadingAction == clear) colors.error else colors.textPrimary
            }
            IconComposables.icon(icon, description, iconModifier, tint, composer, 0, 0)
            composer.end(true)
            composer.end(false)
        } else {
            composer.startReplaceGroup(824668589)
            composer.end(false)
        }
        // Closes the leading slot; the empty replace group in the NONE branch keeps the slot
        // structure the same whether or not a button is present.
        composer.end(true)
        // The weight comes first, so the caller's modifier applies within the weighted title slot.
        val titleModifier = LayoutWeight(1.0f, true).then(modifier)
        val titleColor = colors.textPrimary
        val titleSize = ComposeSupport.sp(17)
        val titleLineHeight = ComposeSupport.sp(22)
        Texts.text(
            title, titleModifier, titleColor, null, titleSize, FontWeights.semiBold, null, 0L, null, TextAlignment(3),
            titleLineHeight, 2, false, 1, 0, null, null, composer, dirty and 0xe or 0x186000, 25008, 238504
        )
        val trailingSlot = Sizing.widthIn(empty, 52.0f, 0.0f, 2)
        val trailingPolicy = BoxPolicies.boxMeasurePolicy(Alignments.centerEnd, false)
        val trailingKeyHash = composer.compoundKeyHash.hashCode()
        val trailingLocalMap = composer.currentLocalMap()
        val trailingMaterialized = UiSupport.materializeModifier(composer, trailingSlot)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        ComposeSupport.set(setMeasurePolicy, composer, trailingPolicy)
        ComposeSupport.set(setLocalMap, composer, trailingLocalMap)
        MiscSupport.setKeyHash(trailingKeyHash, composer, setKeyHash, composer)
        ComposeSupport.set(setModifier, composer, trailingMaterialized)
        // A non-null onDone replaces the close button with the Done pill, whose label fades to 48%
        // alpha of the surface color when doneEnabled is false.
        if (onDone != null) {
            composer.startReplaceGroup(280914660)
            val doneModifier = Paddings.symmetricDefault(
                ActionSupport.clickable(
                    Backgrounds.background(CommonSupport.clip(Sizing.height(empty, buttonSize), Shapes.circle), colors.textPrimary, rectangle),
                    doneEnabled, null, ClickRole(0), onDone, 10
                ),
                22.0f, 0.0f, 2
            )
            val donePolicy = BoxPolicies.boxMeasurePolicy(center, false)
            val doneKeyHash = composer.compoundKeyHash.hashCode()
            val doneLocalMap = composer.currentLocalMap()
            val doneMaterialized = UiSupport.materializeModifier(composer, doneModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            ComposeSupport.set(setMeasurePolicy, composer, donePolicy)
            ComposeSupport.set(setLocalMap, composer, doneLocalMap)
            MiscSupport.setKeyHash(doneKeyHash, composer, setKeyHash, composer)
            ComposeSupport.set(setModifier, composer, doneMaterialized)
            val doneText = Localization.strings.doneLabel()
            val surface = colors.surface
            val doneColor = if (!doneEnabled) Colors.withAlpha(0.48f, surface) else surface
            val doneSize = ComposeSupport.sp(17)
            val doneLineHeight = ComposeSupport.sp(22)
            Texts.text(
                doneText, null, doneColor, null, doneSize, FontWeights.medium, null, 0L, null, null, doneLineHeight,
                0, false, 0, 0, null, null, composer, 1597440, 48, 260010
            )
            composer.end(true)
            composer.end(false)
        } else {
            composer.startReplaceGroup(-1237832136)
            val closeModifier = ActionSupport.clickable(
                Backgrounds.background(CommonSupport.clip(Sizing.size(empty, buttonSize), Shapes.circle), colors.background, rectangle),
                false, null, ClickRole(0), onClose, 11
            )
            val closePolicy = BoxPolicies.boxMeasurePolicy(center, false)
            val closeKeyHash = composer.compoundKeyHash.hashCode()
            val closeLocalMap = composer.currentLocalMap()
            val closeMaterialized = UiSupport.materializeModifier(composer, closeModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            ComposeSupport.set(setMeasurePolicy, composer, closePolicy)
            ComposeSupport.set(setLocalMap, composer, closeLocalMap)
            MiscSupport.setKeyHash(closeKeyHash, composer, setKeyHash, composer)
            ComposeSupport.set(setModifier, composer, closeMaterialized)
            IconComposables.icon(
                RoundingSupport.closeIcon(), Localization.strings.closeDescription(), Sizing.size(empty, iconSize),
                colors.textPrimary, composer, 0, 0
            )
            composer.end(true)
            composer.end(false)
        }
        // Closes the trailing slot and then the bar row.
        composer.end(true)
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = TopBarRestart(title, leadingAction, leadingEnabled, onLeading, onClose, modifier, onDone, doneEnabled, changed)
    }
}

/**
 * Section with a bold list heading above a constrained container whose content lambda renders
 * items, marks selectedId and wires the select, increase, decrease and remove callbacks. The
 * lambda is remembered under a fixed key, and the fixed colors it uses are computed on each run of
 * the body.
 */
fun ItemListSection(
    items: List<*>,
    selectedId: String,
    onSelect: (Any?) -> Any?,
    onIncrease: (Any?) -> Any?,
    onDecrease: (Any?) -> Any?,
    onRemove: (Any?) -> Any?,
    composer: UiComposer,
    changed: Int,
) {
    composer.startRestartGroup(-1907938407)
    val dirty = changed or (if (composer.changed(items)) 4 else 2) or (if (composer.changed(selectedId)) 32 else 16) or
        (if (composer.changedInstance(onSelect)) 256 else 128) or (if (composer.changedInstance(onIncrease)) 2048 else 1024) or
        (if (composer.changedInstance(onDecrease)) 16384 else 8192) or (if (composer.changedInstance(onRemove)) 131072 else 65536)
    if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
        val colors = composer.consume(KioskTheme.localColors) as KioskColors
        val lightColor = Colors.light
        val darkColor = Colors.dark
        val dimmedColor = Colors.withAlpha(0.55f, darkColor)
        val highlightColor = UiExtras.color(4294111986L)
        val empty = EmptyModifier.INSTANCE
        val sectionModifier = Paddings.eachDefault(Sizing.fillMaxWidth(Sizing.widthIn(empty, 0.0f, 920.0f, 1), 1.0f), 0.0f, 16.0f, 0.0f, 12.0f, 5)
        val policy = ColumnPolicies.columnMeasurePolicy(Layouts.topArrangement, Alignments.start, composer, 0)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val materialized = UiSupport.materializeModifier(composer, sectionModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(NodeConstructors.DEFAULT)
        } else {
            composer.useNode()
        }
        ComposeSupport.set(ComposeKeys.setMeasurePolicy, composer, policy)
        ComposeSupport.set(ComposeKeys.setLocalMap, composer, localMap)
        ComposeSupport.set(ComposeKeys.setKeyHash, composer, keyHash)
        ComposeSupport.reconcileKeyHash(composer)
        ComposeSupport.set(ComposeKeys.setModifier, composer, materialized)
        val heading = Localization.strings.listTitle()
        val headingColor = colors.textPrimary
        val headingSize = ComposeSupport.sp(20)
        val headingLineHeight = ComposeSupport.sp(25)
        Texts.text(
            heading, null, headingColor, null, headingSize, FontWeights.bold, null, 0L, null, null, headingLineHeight,
            0, false, 0, 0, null, null, composer, 1597440, 48, 260010
        )
        Layouts.constrainedContainer(
            Paddings.eachDefault(Sizing.fillMaxWidth(empty, 1.0f), 0.0f, 12.0f, 0.0f, 0.0f, 13), null,
            ComposableLambdas.remember(
                574851661,
                ItemListContent(items, onSelect, onIncrease, selectedId, lightColor, darkColor, dimmedColor, highlightColor, onDecrease, onRemove),
                composer
            ),
            composer, 3078, 6
        )
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ItemListRestart(items, selectedId, onSelect, onIncrease, onDecrease, onRemove, changed)
    }
}

/**
 * Menu and checkout screen. It collects the catalog, cart, status, payment, print, receipt, shift,
 * printer, terminal, transfer and offline flows as state and derives the selected category,
 * visible items, payment options and allowed checkout steps. Screen-local state lives in
 * remembered MutableStateValue holders, side effects run in launched effects keyed on the payment
 * stage, shown step, session and visible items, and all derived values and holders are passed into
 * MenuScreenContent inside a modal layer.
 */
fun MenuScreen(
    viewModel: MenuViewModel,
    sessionId: Long,
    onBack: () -> Any?,
    onProductClick: (Any?) -> Any?,
    onCategoryClick: (Any?) -> Any?,
    onLoyaltyClick: (Any?) -> Any?,
    onCallWaiter: () -> Any?,
    onOrderComplete: () -> Any?,
    composer: UiComposer,
    changed: Int,
) {
    composer.startRestartGroup(-829845001)
    var dirty: Int
    if ((changed and 6) == 0) {
        // When bit 8 of changed is set the view model is compared by identity, otherwise with
        // equals; the same test reappears wherever a viewModel change rebuilds a remembered
        // lambda.
        dirty = (if (if ((changed and 8) == 0) composer.changed(viewModel) else composer.changedInstance(viewModel)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedLong(sessionId)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onBack)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(onProductClick)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onCategoryClick)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(onLoyaltyClick)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(onCallWaiter)) 1048576 else 524288)
    }
    val dirty2 = if ((0xc00000 and changed) == 0) dirty or (if (composer.changedInstance(onOrderComplete)) 8388608 else 4194304) else dirty
    if (composer.shouldExecute(dirty2 and 1, (dirty2 and 0x492493) != 4793490)) {
        val catalogState = StateSupport.collectAsState(viewModel.catalogFlow(), composer)
        val cartState = StateSupport.collectAsState(viewModel.cartFlow(), composer)
        val statusState = StateSupport.collectAsState(viewModel.statusFlow(), composer)
        var scopeValue = composer.rememberedValue()
        val empty = ComposerSentinel.EMPTY
        if (scopeValue === empty) {
            scopeValue = Effects.rememberScope(composer)
            composer.updateRememberedValue(scopeValue)
        }
        val coroutineScope = scopeValue as CompositionScope
        val themeColors = composer.consume(KioskTheme.localColors) as KioskColors
        // Colors are remembered, keyed on the theme colors and the dark flag. In dark theme the
        // theme colors are used as they are; in light theme a copy is made with surface also
        // filling the two color slots after it.
        var colorsValue: Any = themeColors
        val darkTheme = PlatformSupport.isDarkTheme(composer)
        val colorsChanged = composer.changed(colorsValue) or composer.changedBoolean(darkTheme)
        val rememberedColors = composer.rememberedValue()
        if (!colorsChanged && rememberedColors !== empty) {
            colorsValue = rememberedColors!!
        } else {
            if (!darkTheme) {
                colorsValue = KioskColors(
                    themeColors.background, themeColors.surface, themeColors.surface, themeColors.surface,
                    themeColors.textPrimary, themeColors.textSecondary, themeColors.textDisabled, themeColors.accent,
                    themeColors.accentContent, themeColors.divider, themeColors.error, themeColors.success,
                    themeColors.warning, themeColors.info, themeColors.outline, themeColors.overlay
                )
            }
            composer.updateRememberedValue(colorsValue)
        }
        val colors = colorsValue as KioskColors
        // The cart's selection indexes into the catalog's category list; no selection means no
        // category, no items and the default title.
        val selection = (cartState.getValue() as CartState).selection
        val category: Category?
        if (selection != null) {
            val categoryIndex = selection.categoryIndex
            category = (catalogState.getValue() as Catalog).categories.get(categoryIndex) as Category?
        } else {
            category = null
        }
        val categoryItems = if (category != null) category.items else null
        val paymentMethods = (statusState.getValue() as VenueStatus).paymentMethods
        // Visible items are recomputed only when the category's item list or the status payment
        // methods change; filterAvailable gets an empty list when no category is selected.
        val itemsChanged = composer.changed(categoryItems)
        val filterChanged = composer.changed(paymentMethods) or itemsChanged
        var itemsValue = composer.rememberedValue()
        if (filterChanged || itemsValue === empty) {
            val sourceItems: List<*>?
            if (category != null) {
                sourceItems = category.items
            } else {
                sourceItems = null
            }
            itemsValue = ItemFilters.filterAvailable(sourceItems ?: EmptyItems.INSTANCE, (statusState.getValue() as VenueStatus).paymentMethods)
            composer.updateRememberedValue(itemsValue)
        }
        val visibleItems = itemsValue as List<*>
        var title: String? = null
        // The category title is used when non-null; otherwise the view model's default title is.
        if (category == null || category.title.also { title = it } == null) {
            title = viewModel.defaultTitle()
        }
        val categoryId = if (category != null) category.id else 0L
        val cartSessionId = (cartState.getValue() as CartState).sessionId
        val isCurrentSession: Boolean
        // The cart counts as this screen's only when it has a session id, is not locked and the
        // view model matches it against sessionId.
        if (cartSessionId != null && !(cartState.getValue() as CartState).locked && viewModel.isCurrentSession(cartSessionId, sessionId)) {
            isCurrentSession = true
        } else {
            isCurrentSession = false
        }
        val status = statusState.getValue() as VenueStatus
        val hasPaymentMethods: Boolean
        val terminal = status.terminal
        val details = terminal?.details
        val methods = details?.methods
        // Payment methods count as present only while online, with a terminal whose details list
        // at least one method.
        if (!status.offline && terminal != null && details != null && methods != null && !methods.isEmpty()) {
            hasPaymentMethods = true
        } else {
            hasPaymentMethods = false
        }
        val venueReady = (statusState.getValue() as VenueStatus).isReady()
        val onlineStatus = statusState.getValue() as VenueStatus
        var onlinePayment = false
        if (!onlineStatus.offline) {
            val onlineMethods = onlineStatus.terminal?.details?.methods
            if (onlineMethods != null && !onlineMethods.isEmpty()) {
                for (method in onlineMethods) {
                    // onlinePayment is true when, while online, the terminal lists
                    // PaymentMethod.ONLINE.
                    if (method as PaymentMethod == PaymentMethod.ONLINE) {
                        onlinePayment = true
                        break
                    }
                }
            }
        }
        val paymentState = StateSupport.collectAsState(viewModel.paymentFlow(), composer)
        val printState = StateSupport.collectAsState(viewModel.printFlow(), composer)
        val receiptState = StateSupport.collectAsState(viewModel.receiptFlow(), composer)
        val shiftSession = (StateSupport.collectAsState(viewModel.shiftFlow(), composer).getValue() as ShiftState).session
        val shiftWindow: ShiftWindow?
        if (shiftSession != null) {
            shiftWindow = shiftSession.window
        } else {
            shiftWindow = null
        }
        val scheduleText: String?
        if (shiftWindow == null) {
            composer.startReplaceGroup(-78434565)
            composer.end(false)
            scheduleText = null
        } else {
            composer.startReplaceGroup(-78434564)
            val startMillis = shiftWindow.startMillis
            val endMillis = shiftWindow.endMillis
            val formatterChanged = ((dirty2 and 0xe) == 4 || (dirty2 and 8) != 0 && composer.changedInstance(viewModel)) or
                composer.changedInstance(shiftWindow)
            var formatterValue = composer.rememberedValue()
            if (formatterChanged || formatterValue === empty) {
                formatterValue = TimeFormatter(5, viewModel, shiftWindow)
                composer.updateRememberedValue(formatterValue)
            }
            val formatter = formatterValue as (Any?) -> Any?
            scheduleText = if (startMillis <= 0L) null else listOfNotNull(
                Localization.strings.fromTime(formatter(startMillis) as String),
                Localization.strings.toTime(formatter(endMillis) as String)
            ).joinToString(" \u00b7 ")
            composer.end(false)
        }
        val printer = StateSupport.collectAsState(viewModel.printerFlow(), composer).getValue() as PrinterState
        val printerReady = printer.hasPrinter && printer.printerOnline
        val terminalAvailable = StateSupport.collectAsState(viewModel.terminalAvailableFlow(), composer)
        var confirmShownValue = composer.rememberedValue()
        if (confirmShownValue === empty) {
            confirmShownValue = StateFactory.mutableState(false)
            composer.updateRememberedValue(confirmShownValue)
        }
        val confirmShown = confirmShownValue as MutableStateValue
        val cardStatus = statusState.getValue() as VenueStatus
        var terminalCard = 0
        if (!cardStatus.offline) {
            val cardMethods = cardStatus.terminal?.details?.methods
            if (cardMethods != null && !cardMethods.isEmpty()) {
                for (method in cardMethods) {
                    if (method as PaymentMethod == PaymentMethod.TERMINAL_CARD) {
                        terminalCard = 1
                        break
                    }
                }
            }
        }
        val windowStart = if (shiftWindow != null) shiftWindow.startMillis else 0L
        val windowPause = if (shiftWindow != null) shiftWindow.pauseMillis else 0L
        val cashPending = viewModel.hasPendingCash()
        // Card payment is offered only when the terminal lists TERMINAL_CARD, the shift window has
        // neither a start nor a pause time (a missing window counts as zero) and no cash payment
        // is pending.
        val cardAllowed = if (terminalCard != 0 && windowStart == 0L && windowPause == 0L && !cashPending) 1 else 0
        val optionStates = StateSupport.collectAsState(viewModel.paymentOptionsFlow(), composer).getValue() as Map<*, *>
        val terminalOnline = terminalAvailable.getValue() as Boolean
        val strings = Localization.strings
        val payByCardTitle = strings.payByCardLabel()
        val cardOption: PaymentOption?
        if (cardAllowed != 0) {
            // A Hidden state is treated as no state, so the option falls back to Ready when the
            // terminal is reachable or to a TERMINAL_OFFLINE failure when it is not.
            var optionState = optionStates.get(PaymentOptionKind.CARD) as PaymentOptionState?
            if (optionState == OptionHidden.INSTANCE) {
                optionState = null
            }
            if (optionState == null) {
                if (terminalOnline) {
                    optionState = OptionReady.INSTANCE
                } else {
                    optionState = OptionFailure(FailureReason.TERMINAL_OFFLINE, 0L, 0L, null, 14)
                }
            }
            if (optionState != OptionHidden.INSTANCE) {
                val ready = optionState == OptionReady.INSTANCE
                val optionType = PaymentOptionType.PAY_CARD
                if (ready) {
                    cardOption = PaymentOption(optionType, payByCardTitle, false, null, null, null, false, null, false, 508)
                } else if (optionState == OptionProcessing.INSTANCE) {
                    cardOption = PaymentOption(optionType, payByCardTitle, false, null, null, null, false, null, false, 504)
                } else {
                    if (optionState !is OptionFailure) {
                        throw NoWhenBranchMatchedException()
                    }
                    val reason = optionState.reason
                    // Reason ordinals map to message strings; ordinals 0 and 1 share the
                    // connection message and 9 and 10 the offline message. A reason outside 0..14
                    // reaches the else branch and throws.
                    val message: String = when (reason.ordinal) {
                        0, 1 -> strings.paymentErrorConnection()
                        2 -> strings.paymentErrorDeclined()
                        3 -> strings.paymentErrorCancelled()
                        4 -> strings.paymentErrorTimeout()
                        5 -> strings.paymentErrorBusy()
                        6 -> strings.paymentErrorInsufficientFunds()
                        7 -> strings.paymentErrorCardRead()
                        8 -> strings.paymentErrorConfiguration()
                        9, 10 -> strings.paymentErrorOffline()
                        11 -> strings.paymentErrorLimit()
                        12 -> strings.paymentErrorRejected()
                        13 -> strings.paymentErrorAuthorization()
                        14 -> strings.paymentErrorUnknown()
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val code = reason.code
                    var failureDetails: String? = optionState.details
                    if (failureDetails!!.isBlank()) {
                        failureDetails = null
                    }
                    val detailsSuffix: String?
                    if (failureDetails != null) {
                        detailsSuffix = " \u00b7 " + failureDetails
                    } else {
                        detailsSuffix = null
                    }
                    // The code text is the reason code, followed by " · " and the details when the
                    // failure carries non-blank details.
                    val fullCode = code + (if (detailsSuffix == null) "" else detailsSuffix)
                    cardOption = PaymentOption(optionType, payByCardTitle, false, message, fullCode, null, false, null, false, 480)
                }
            } else {
                cardOption = null
            }
        } else {
            cardOption = null
        }
        val cardHighlighted = cardOption != null && cardOption.highlighted
        val serialStatus = statusState.getValue() as VenueStatus
        val hasSerial: Int
        if (!serialStatus.offline) {
            val serialDetails = serialStatus.terminal?.details
            val serial: String? = serialDetails?.serial
            hasSerial = if (serial != null) 1 else 0
        } else {
            hasSerial = 0
        }
        val serialStart = if (shiftWindow != null) shiftWindow.startMillis else 0L
        val serialPause = if (shiftWindow != null) shiftWindow.pauseMillis else 0L
        val serialOnly: Boolean
        // serialOnly requires being online with a terminal that reports a serial, and a shift
        // window without start or pause time.
        if (hasSerial != 0 && serialStart == 0L && serialPause == 0L) {
            serialOnly = true
        } else {
            serialOnly = false
        }
        // Printing counts as busy while a print job is not idle or the receipt reports an error.
        val printBusy = (printState.getValue() as PrintJob).state != PrintJobState.IDLE ||
            (receiptState.getValue() as ReceiptState).error != null
        val blockingStages = PaymentRules.blockingStages
        val payment = paymentState.getValue() as PaymentStatus
        val receipt = receiptState.getValue() as ReceiptState
        val pendingStep = receipt.pending
        val stageOrdinal = payment.stage.ordinal
        val paymentActive: Boolean
        // paymentActive is true for stage ordinals 1, 2, 3 and 5, for ordinal 8 while a receipt
        // step is pending or a retry is awaited, and whenever a receipt step is pending or the
        // receipt has an error.
        if (stageOrdinal != 1 && stageOrdinal != 2 && stageOrdinal != 3 && stageOrdinal != 5 &&
            (stageOrdinal != 8 || pendingStep == null && !payment.awaitingRetry) && pendingStep == null && receipt.error == null
        ) {
            paymentActive = false
        } else {
            paymentActive = true
        }
        val retryable: Boolean
        if ((paymentState.getValue() as PaymentStatus).stage == PaymentStage.REFUSED_RETRYABLE) {
            retryable = true
        } else {
            retryable = false
        }
        var dismissedValue = composer.rememberedValue()
        if (dismissedValue === empty) {
            dismissedValue = StateFactory.mutableState(false)
            composer.updateRememberedValue(dismissedValue)
        }
        val dismissed = dismissedValue as MutableStateValue
        var counterValue = composer.rememberedValue()
        if (counterValue === empty) {
            counterValue = StateFactory.mutableState(0)
            composer.updateRememberedValue(counterValue)
        }
        val counter = counterValue as MutableStateValue
        val visibleStatus = PaymentRules.visibleStatus(
            paymentState.getValue() as PaymentStatus, receiptState.getValue() as ReceiptState, confirmShown.getValue() as Boolean
        )
        var busyValue = composer.rememberedValue()
        if (busyValue === empty) {
            busyValue = StateFactory.mutableState(false)
            composer.updateRememberedValue(busyValue)
        }
        val busy = busyValue as MutableStateValue
        var messageValue = composer.rememberedValue()
        if (messageValue === empty) {
            messageValue = StateFactory.mutableState(null)
            composer.updateRememberedValue(messageValue)
        }
        val message = messageValue as MutableStateValue
        var loyaltyDialogValue = composer.rememberedValue()
        if (loyaltyDialogValue === empty) {
            loyaltyDialogValue = StateFactory.mutableState(null)
            composer.updateRememberedValue(loyaltyDialogValue)
        }
        val loyaltyDialog = loyaltyDialogValue as MutableStateValue
        var confirmationValue = composer.rememberedValue()
        if (confirmationValue === empty) {
            confirmationValue = StateFactory.mutableState(null)
            composer.updateRememberedValue(confirmationValue)
        }
        val confirmation = confirmationValue as MutableStateValue
        val transferState = StateSupport.collectAsState(viewModel.transferFlow(), composer)
        val transferred = (transferState.getValue() as TransferState).progress.stage == TransferStage.TRANSFERRED
        val transferActive = (transferState.getValue() as TransferState).progress.stage != TransferStage.NONE ||
            (transferState.getValue() as TransferState).pending
        var stepValue = composer.rememberedValue()
        val cartStep = CheckoutStep.CART
        if (stepValue === empty) {
            stepValue = StateFactory.mutableState(cartStep)
            composer.updateRememberedValue(stepValue)
        }
        val step = stepValue as MutableStateValue
        val compactMode = StateSupport.collectAsState(StepFlags.compactModeFlow(), composer)
        val currentStep = step.getValue() as CheckoutStep
        val viewModelBits = dirty2 and 0xe
        // The StepEffect lambda is rebuilt only when the view model changes, and it relaunches
        // each time the current step changes.
        val viewModelChanged = if (viewModelBits != 4 && ((dirty2 and 8) == 0 || !composer.changedInstance(viewModel))) 0 else 1
        var stepEffectValue = composer.rememberedValue()
        if (viewModelChanged != 0 || stepEffectValue === empty) {
            stepEffectValue = StepEffect(viewModel, step, null, 7)
            composer.updateRememberedValue(stepEffectValue)
        }
        Effects.launchedEffect(stepEffectValue as (Any?, Any?) -> Any?, composer, currentStep)
        // Inputs for CheckoutSteps.available: fulfilment needs payment methods, a visible status
        // or a busy printer, and loyalty needs a ready venue or a visible status.
        val fulfillmentAvailable = hasPaymentMethods || visibleStatus != null || printBusy
        val loyaltyAvailable = venueReady || visibleStatus != null
        val loyaltyDialogState = loyaltyDialog.getValue() as LoyaltyDialogState?
        val loyaltyConfirmed = loyaltyDialogState != null && loyaltyDialogState.confirmed
        val terminalInfo = readStatus(statusState).terminal
        val printerEnabled: Boolean
        val printerDetails = terminalInfo?.details
        if (terminalInfo != null && printerDetails != null && printerDetails.printerEnabled) {
            printerEnabled = true
        } else {
            printerEnabled = false
        }
        val availableSteps = CheckoutSteps.available(
            fulfillmentAvailable, loyaltyAvailable, onlinePayment, loyaltyConfirmed, transferActive, printerEnabled,
            cardOption != null || visibleStatus != null, printerReady, serialOnly || printBusy, viewModel.isPreview(),
            !(compactMode.getValue() as Boolean)
        )
        var shownStep = step.getValue() as CheckoutStep
        // When the remembered step is not among the available ones the cart step is shown instead;
        // step itself keeps its value.
        if (!availableSteps.contains(shownStep)) {
            shownStep = cartStep
        }
        var historyValue = composer.rememberedValue()
        if (historyValue === empty) {
            historyValue = StepHistory(10)
            composer.updateRememberedValue(historyValue)
        }
        val history = historyValue as StepHistory
        val offlineState = StateSupport.collectAsState(viewModel.offlineFlow(), composer)
        val listState = ListStates.rememberListState(composer)
        val listScroller = ListStates.rememberScroller(listState, composer)
        val orderingEnabled: Int
        if (category != null && category.orderingEnabled) {
            orderingEnabled = 1
        } else {
            orderingEnabled = 0
        }
        // Ordering is blocked when the category reports an issue with the code
        // INSUFFICIENT_BALANCE_FOR_ORDER.
        var insufficientBalance = 0
        if (category != null) {
            val issues = category.issues
            if (issues != null && !issues.isEmpty()) {
                for (issue in issues) {
                    if ((issue as CategoryIssue).code == "INSUFFICIENT_BALANCE_FOR_ORDER") {
                        insufficientBalance = 1
                        break
                    }
                }
            }
        }
        val terminalChanged = composer.changed(readStatus(statusState).terminal)
        var scheduleValue = composer.rememberedValue()
        // The schedule holder is recreated from viewModel.schedule() whenever the terminal object
        // changes, and ScheduleRefresh is relaunched with the terminal as its key.
        if (terminalChanged || scheduleValue === empty) {
            scheduleValue = StateFactory.mutableState(viewModel.schedule())
            composer.updateRememberedValue(scheduleValue)
        }
        val schedule = scheduleValue as MutableStateValue
        val scheduleKey = readStatus(statusState).terminal
        val scheduleEffectChanged = composer.changed(schedule) or (viewModelBits == 4 || (dirty2 and 8) != 0 && composer.changedInstance(viewModel))
        var scheduleEffectValue = composer.rememberedValue()
        if (scheduleEffectChanged || scheduleEffectValue === empty) {
            scheduleEffectValue = ScheduleRefresh(viewModel, schedule, null, 1)
            composer.updateRememberedValue(scheduleEffectValue)
        }
        Effects.launchedEffect(scheduleEffectValue as (Any?, Any?) -> Any?, composer, scheduleKey)
        val openNow = (schedule.getValue() as Schedule).closureReasons.isEmpty()
        val wasDismissed = dismissed.getValue() as Boolean
        val offline = offlineState.getValue() as Boolean
        // Ordering requires that the confirmation was not dismissed, the cart is this screen's,
        // the device is online, the category allows ordering and the schedule lists no closure
        // reasons.
        val canOrder = !wasDismissed && isCurrentSession && !offline && orderingEnabled != 0 && openNow
        val blocker: OrderBlocker?
        if (offlineState.getValue() as Boolean) {
            blocker = OrderBlocker.OFFLINE
        } else if (!openNow) {
            blocker = OrderBlocker.VENUE_CLOSED
        } else if (insufficientBalance != 0) {
            blocker = OrderBlocker.ORDERING_UNAVAILABLE
        } else {
            blocker = null
        }
        val blockerText: String?
        if (blocker != null) {
            val currentStrings = Localization.currentStrings()
            when (blocker.ordinal) {
                0 -> blockerText = currentStrings.offlineBanner()
                1 -> blockerText = currentStrings.venueClosedBanner()
                2 -> blockerText = currentStrings.orderingUnavailableBanner()
                else -> throw NoWhenBranchMatchedException()
            }
        } else {
            blockerText = null
        }
        var selectionValue = composer.rememberedValue()
        if (selectionValue === empty) {
            // The initial selection for sessionId is computed only on the first composition at
            // this position.
            selectionValue = StateFactory.mutableState(viewModel.initialSelection(sessionId))
            composer.updateRememberedValue(selectionValue)
        }
        val selectionState = selectionValue as MutableStateValue
        var productDialogValue = composer.rememberedValue()
        if (productDialogValue === empty) {
            productDialogValue = StateFactory.mutableState(null)
            composer.updateRememberedValue(productDialogValue)
        }
        val productDialog = productDialogValue as MutableStateValue
        var modifierDialogValue = composer.rememberedValue()
        if (modifierDialogValue === empty) {
            modifierDialogValue = StateFactory.mutableState(null)
            composer.updateRememberedValue(modifierDialogValue)
        }
        val modifierDialog = modifierDialogValue as MutableStateValue
        var errorDialogValue = composer.rememberedValue()
        if (errorDialogValue === empty) {
            errorDialogValue = StateFactory.mutableState(null)
            composer.updateRememberedValue(errorDialogValue)
        }
        val errorDialog = errorDialogValue as MutableStateValue
        val currentOnBack = StateFactory.rememberUpdated(onBack, composer)
        var overlayValue = composer.rememberedValue()
        if (overlayValue === empty) {
            overlayValue = StateFactory.mutableState(false)
            composer.updateRememberedValue(overlayValue)
        }
        val overlayVisible = overlayValue as MutableStateValue
        var pendingActionValue = composer.rememberedValue()
        if (pendingActionValue === empty) {
            pendingActionValue = StateFactory.mutableState(null)
            composer.updateRememberedValue(pendingActionValue)
        }
        val pendingAction = pendingActionValue as MutableStateValue
        val screenSize = ViewSupport.screenSize(composer)
        // Landscape means width greater than height, so a square screen counts as portrait.
        val landscape = screenSize.width > screenSize.height
        var contentVisibleValue = composer.rememberedValue()
        if (contentVisibleValue === empty) {
            contentVisibleValue = StateFactory.mutableState(true)
            composer.updateRememberedValue(contentVisibleValue)
        }
        val contentVisible = contentVisibleValue as MutableStateValue
        val itemsKey = StateFactory.listKey(visibleItems)
        var lastStageValue = composer.rememberedValue()
        if (lastStageValue === empty) {
            lastStageValue = StateFactory.mutableState(null)
            composer.updateRememberedValue(lastStageValue)
        }
        val lastStage = lastStageValue as MutableStateValue
        val stage = (paymentState.getValue() as PaymentStatus).stage
        // PaymentStatusEffect relaunches when the payment stage changes; its lambda is rebuilt
        // when the payment state holder, view model, schedule holder or onOrderComplete changes,
        // the last read from bits 22-24.
        val paymentEffectChanged = composer.changed(paymentState) or (viewModelBits == 4 || (dirty2 and 8) != 0 && composer.changedInstance(viewModel)) or
            composer.changed(schedule) or ((dirty2 and 0x1c00000) == 8388608)
        var paymentEffectValue = composer.rememberedValue()
        if (paymentEffectChanged || paymentEffectValue === empty) {
            paymentEffectValue = PaymentStatusEffect(viewModel, lastStage, paymentState, confirmShown, step, schedule, message, busy, onOrderComplete, null)
            composer.updateRememberedValue(paymentEffectValue)
        }
        Effects.launchedEffect(paymentEffectValue as (Any?, Any?) -> Any?, composer, stage)
        val printBusyKey: Boolean? = printBusy
        val printBusyChanged = composer.changedBoolean(printBusy)
        var resetEffectValue = composer.rememberedValue()
        if (printBusyChanged || resetEffectValue === empty) {
            // StepResetEffect is rebuilt and relaunched whenever printBusy flips.
            resetEffectValue = StepResetEffect(2, null, step, printBusy)
            composer.updateRememberedValue(resetEffectValue)
        }
        Effects.launchedEffect(resetEffectValue as (Any?, Any?) -> Any?, composer, printBusyKey)
        val statusVisibleKey: Boolean? = visibleStatus != null
        val statusChanged = composer.changedInstance(visibleStatus)
        var statusEffectValue = composer.rememberedValue()
        if (statusChanged || statusEffectValue === empty) {
            statusEffectValue = StepEffect(visibleStatus, step, null, 8)
            composer.updateRememberedValue(statusEffectValue)
        }
        Effects.launchedEffect(statusEffectValue as (Any?, Any?) -> Any?, composer, statusVisibleKey)
        // initialProgress keeps the receipt progress step seen on the first composition, and is
        // handed to the effect along with the live receipt state.
        var initialProgressValue = composer.rememberedValue()
        if (initialProgressValue === empty) {
            val progress = (receiptState.getValue() as ReceiptState).progress
            if (progress != null) {
                initialProgressValue = progress.step
            } else {
                initialProgressValue = null
            }
            composer.updateRememberedValue(initialProgressValue)
        }
        val initialProgress = initialProgressValue as Int?
        val progress = (receiptState.getValue() as ReceiptState).progress
        val currentProgress: Int? = if (progress != null) progress.step else null
        val paymentActiveKey: Boolean? = paymentActive
        val progressChanged = composer.changed(receiptState) or composer.changedBoolean(paymentActive)
        var progressEffectValue = composer.rememberedValue()
        if (progressChanged || progressEffectValue === empty) {
            progressEffectValue = ReceiptProgressEffect(initialProgress, paymentActive, receiptState, confirmShown, busy, overlayVisible, pendingAction, contentVisible, null)
            composer.updateRememberedValue(progressEffectValue)
        }
        // Keyed on the current progress step and paymentActive; the lambda is also rebuilt when
        // the receipt state holder changes.
        Effects.launchedEffect2(currentProgress, paymentActiveKey, progressEffectValue as (Any?, Any?) -> Any?, composer)
        val transferredKey: Boolean? = transferred
        val transferChanged = composer.changedBoolean(transferred) or composer.changedInt(shownStep.ordinal)
        var transferEffectValue = composer.rememberedValue()
        if (transferChanged || transferEffectValue === empty) {
            transferEffectValue = TransferEffect(transferred, shownStep, history, step, null)
            composer.updateRememberedValue(transferEffectValue)
        }
        // Keyed on whether the transfer has completed and on the shown step.
        Effects.launchedEffect2(transferredKey, shownStep, transferEffectValue as (Any?, Any?) -> Any?, composer)
        val stepChanged = composer.changedInt(shownStep.ordinal) or composer.changed(cartSessionId) or composer.changedInstance(coroutineScope) or
            (viewModelBits == 4 || (dirty2 and 8) != 0 && composer.changedInstance(viewModel)) or composer.changedBoolean(paymentActive)
        var stepChangeValue = composer.rememberedValue()
        if (stepChanged || stepChangeValue === empty) {
            // Two StepChangeEffect instances are built from the same dependencies in different
            // argument order: this one runs once per shown step, the next per combination of step,
            // message text and busy flag.
            val stepChange = StepChangeEffect(shownStep, history, cartSessionId, coroutineScope, busy, viewModel, message, paymentActive, overlayVisible, pendingAction, contentVisible, null)
            composer.updateRememberedValue(stepChange)
            stepChangeValue = stepChange
        }
        Effects.launchedEffect(stepChangeValue as (Any?, Any?) -> Any?, composer, shownStep)
        val messageText = message.getValue() as String?
        val busyKey: Boolean? = readBoolean(busy)
        val messageChanged = composer.changedInt(shownStep.ordinal) or composer.changed(cartSessionId) or composer.changedInstance(coroutineScope) or
            (viewModelBits == 4 || (dirty2 and 8) != 0 && composer.changedInstance(viewModel)) or composer.changedBoolean(paymentActive)
        var messageEffectValue = composer.rememberedValue()
        if (messageChanged || messageEffectValue === empty) {
            messageEffectValue = StepChangeEffect(shownStep, message, busy, history, cartSessionId, coroutineScope, viewModel, paymentActive, overlayVisible, pendingAction, contentVisible, null)
            composer.updateRememberedValue(messageEffectValue)
        }
        Effects.launchedEffect3(shownStep, messageText, busyKey, messageEffectValue as (Any?, Any?) -> Any?, composer)
        val sessionKey: Long? = sessionId
        val sessionChanged = composer.changedInstance(visibleItems) or (viewModelBits == 4 || (dirty2 and 8) != 0 && composer.changedInstance(viewModel)) or
            ((dirty2 and 0x70) == 32)
        var sessionEffectValue = composer.rememberedValue()
        if (sessionChanged || sessionEffectValue === empty) {
            val sessionEffect = SessionEffect(visibleItems, viewModel, sessionId, selectionState, null)
            composer.updateRememberedValue(sessionEffect)
            sessionEffectValue = sessionEffect
        }
        // Relaunched when sessionId or the visible items' list key changes; the lambda is also
        // rebuilt when the items instance or the view model changes.
        Effects.launchedEffect2(sessionKey, itemsKey, sessionEffectValue as (Any?, Any?) -> Any?, composer)
        val showContent = contentVisible.getValue() as Boolean
        val screenModifier = Sizing.fillMaxSize(EmptyModifier.INSTANCE)
        val background = colors.surface
        val onBackChanged = composer.changed(currentOnBack)
        var backValue = composer.rememberedValue()
        if (onBackChanged || backValue === empty) {
            // currentOnBack is the holder returned by rememberUpdated, and the back lambda is
            // rebuilt only when that holder changes; it also receives pendingAction.
            backValue = BackHandlerLambda(currentOnBack, pendingAction, 1)
            composer.updateRememberedValue(backValue)
        }
        // The content shows while contentVisible is true; every value and holder computed above is
        // captured by MenuScreenContent.
        UiExtras.modalLayer(
            showContent, backValue as () -> Any?, background, screenModifier,
            ComposableLambdas.remember(
                1491727818,
                MenuScreenContent(
                    shownStep, paymentActive, retryable, viewModel, availableSteps, colors, contentVisible, overlayVisible,
                    busy, pendingAction, step, landscape, visibleItems, onCallWaiter, isCurrentSession, venueReady,
                    cartSessionId, coroutineScope, sessionId, schedule, visibleStatus, currentOnBack, onOrderComplete,
                    confirmation, message, counter, blocker, blockerText, listState, listScroller, title, category,
                    onCategoryClick, onProductClick, canOrder, printBusy, receiptState, cardHighlighted, cardOption,
                    serialOnly, onlinePayment, scheduleText, categoryId, selectionState, onLoyaltyClick, productDialog,
                    hasPaymentMethods, compactMode, loyaltyDialog, modifierDialog, statusState, printState, confirmShown,
                    dismissed, errorDialog, history
                ),
                composer
            ),
            composer, 27648
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart re-invokes MenuScreen with the captured arguments when this scope is
        // invalidated.
        scope.updateScope(
            MenuScreenRestart(viewModel, sessionId, onBack, onProductClick, onCategoryClick, onLoyaltyClick, onCallWaiter, onOrderComplete, changed)
        )
    }
}

/**
 * Moves the checkout toward target. CheckoutSteps.resolve decides from the items and
 * paymentActive: a redirect only switches step, SubmitOrderDecision starts order submission,
 * StartLoyaltyDecision starts the loyalty checkout, and any other decision throws
 * NoWhenBranchMatchedException.
 */
fun handleCheckoutStep(
    items: List<*>,
    paymentActive: Boolean,
    message: MutableStateValue,
    step: MutableStateValue,
    viewModel: MenuViewModel,
    cartSessionId: Long?,
    scope: CompositionScope,
    busy: MutableStateValue,
    error: MutableStateValue,
    categoryId: Long,
    printBusy: Boolean,
    overlayVisible: MutableStateValue,
    pendingAction: MutableStateValue,
    contentVisible: MutableStateValue,
    confirmation: MutableStateValue,
    target: CheckoutStep,
) {
    // Entering fulfilment or loyalty clears the previous message before the decision is taken,
    // even when the decision turns out to be a redirect.
    if (target == CheckoutStep.FULFILLMENT || target == CheckoutStep.LOYALTY) {
        message.setValue(null)
    }
    val decision = CheckoutSteps.resolve(target, items, paymentActive)
    if (decision is StepRedirect) {
        step.setValue(decision.target)
        return
    }
    if (decision == SubmitOrderDecision.INSTANCE) {
        startOrderSubmission(viewModel, cartSessionId, scope, step, busy, error, categoryId, items, message, printBusy, overlayVisible, pendingAction, contentVisible, confirmation)
        return
    }
    if (decision == StartLoyaltyDecision.INSTANCE) {
        startLoyaltyCheckout(message, viewModel, cartSessionId, scope, step, busy, error, categoryId)
        return
    }
    throw NoWhenBranchMatchedException()
}

/**
 * Starts the loyalty checkout for the cart. Preview mode only jumps to PREVIEW_END, and without a
 * cart session nothing happens. Otherwise busy is set and the error cleared before
 * LoyaltyCheckoutTask is launched in scope, carrying the message text read at call time.
 */
fun startLoyaltyCheckout(
    message: MutableStateValue,
    viewModel: MenuViewModel,
    cartSessionId: Long?,
    scope: CompositionScope,
    step: MutableStateValue,
    busy: MutableStateValue,
    error: MutableStateValue,
    categoryId: Long,
) {
    val messageText = message.getValue() as String?
    if (viewModel.isPreview()) {
        step.setValue(CheckoutStep.PREVIEW_END)
        return
    }
    if (cartSessionId != null) {
        val session = cartSessionId
        writeBoolean(busy, true)
        error.setValue(null)
        PlatformSupport.launch(scope, null, null, LoyaltyCheckoutTask(viewModel, session, categoryId, messageText, busy, step, error, null), 3)
    }
}

/**
 * Adds one list row per item, keyed through ItemKeyLambda with KeyFactory(13) and typed by
 * ContentTypeLambda, each rendered by MenuItemContent. A final row keyed "nutrition" follows only
 * when the view model returns nutrition data.
 */
fun menuListContent(
    listScope: ListContentScope,
    items: List<*>,
    viewModel: MenuViewModel,
    selectedId: String,
    category: Category,
    canOrder: Boolean,
    onProductClick: (Any?) -> Any?,
    onCategoryClick: (Any?) -> Any?,
    cartSessionId: Long?,
    scope: CompositionScope,
    categoryId: Long,
    selection: MutableStateValue,
) {
    val keyFactory = KeyFactory(13)
    val size = items.size
    val itemKey = ItemKeyLambda(10, keyFactory, items)
    val contentType = ContentTypeLambda(items, 5, false)
    val content = MenuItemContent(items, viewModel, selectedId, category, items, canOrder, onProductClick, onCategoryClick, cartSessionId, scope, categoryId, selection)
    listScope.items(size, itemKey, contentType, ComposableLambda(2039820996, true, content))
    val nutrition = viewModel.nutrition()
    if (nutrition != null) {
        val nutritionContent = NutritionItemContent(5, nutrition)
        ListContentScope.item(listScope, "nutrition", ComposableLambda(1511427106, true, nutritionContent), 2)
    }
}

/**
 * Completes an analytics SDK configuration for Android in place: logger, package and version info,
 * a context provider with lazily built static and dynamic context, storage locations, date
 * provider, SDK name, release identifier and the standard integrations. Most caller-set fields are
 * kept, but a no-op logger, a default date provider on API 33 and above, and any SDK name other
 * than the three cross-platform ones are replaced. It also writes the date provider and platform
 * flags into SerializerGlobals and AnalyticsGlobals.
 */
fun setupAnalytics(context: Context, config: AnalyticsConfig) {
    var logger = config.logger
    if (logger is NoOpLogger) {
        logger = ConfigLogger(config, 13)
    }
    config.logger = logger
    val info = GeneralSupport.packageInfo(context, config)
    var versionName = ""
    var packageName: String? = null
    // Without package info, packageName and versionName stay empty and versionCode is 0.
    if (info == null || info.packageName.also { packageName = it } == null) {
        packageName = ""
    }
    if (info != null) {
        val infoVersionName = info.versionName
        if (infoVersionName != null) {
            versionName = infoVersionName
        }
    }
    val versionCode = if (info != null) info.longVersionCode else 0L
    val appPackage = packageName!!
    // The app's own package is added to the in-app includes unless it is empty or starts with
    // "android.".
    if (appPackage.length > 0 && !appPackage.startsWith("android.", false)) {
        (config.inAppIncludes.packages as MutableList<Any?>).add(appPackage)
    }
    val contextProvider = config.contextProvider
    var networkInfo = config.networkInfo
    var propertiesList: Iterable<*>? = null
    // A context provider is built only when none was supplied; it uses the caller's network info
    // or a new one, which is stored back on config.
    if (contextProvider == null) {
        if (networkInfo == null) {
            networkInfo = null
        }
        val provider = if (networkInfo == null) NetworkInfo(context) else networkInfo
        if (config.networkInfo == null) {
            config.networkInfo = provider
        }
        val networkProperties = FunctionReference(
            0, provider, NetworkInfo::class.java, "getNetworkProperties",
            "getNetworkProperties\$posthog_android_release()Ljava/util/Map;", 0, 0, 24
        )
        val newProvider = ContextProvider()
        newProvider.context = context
        newProvider.config = config
        newProvider.networkProperties = networkProperties
        val staticInit = ContextLazyInit(newProvider, 0)
        newProvider.staticContext = LazyValue(staticInit)
        val dynamicInit = ContextLazyInit(newProvider, 1)
        newProvider.dynamicContext = LazyValue(dynamicInit)
        config.contextProvider = newProvider
        if (config.networkInfo != provider) {
            config.addIntegration(NetworkIntegration(provider))
        }
    } else if (networkInfo == null) {
        config.networkInfo = NetworkInfo(context)
    }
    // Default storage: the legacy prefix under an app-private directory, and the event, replay and
    // logs queues under the cache directory; prefixes already set on config are kept.
    val dir = context.getDir("app_posthog-disk-queue", 0)
    val cacheDir = context.cacheDir
    val queueFile = File(cacheDir, "posthog-disk-queue")
    val replayCacheDir = context.cacheDir
    val replayFile = File(replayCacheDir, "posthog-disk-replay-queue")
    val logsCacheDir = context.cacheDir
    val logsFile = File(logsCacheDir, "posthog-disk-logs-queue")
    val legacyPath = config.legacyStoragePrefix
    config.legacyStoragePrefix = if (legacyPath == null) dir.absolutePath else legacyPath
    val queuePath = config.storagePrefix
    config.storagePrefix = if (queuePath == null) queueFile.absolutePath else queuePath
    val replayPath = config.replayStoragePrefix
    config.replayStoragePrefix = if (replayPath == null) replayFile.absolutePath else replayPath
    val logsPath = config.logsStoragePrefix
    config.logsStoragePrefix = if (logsPath == null) logsFile.absolutePath else logsPath
    val storage = config.cachePreferences
    config.cachePreferences = if (storage == null) PreferencesStorage(context, config) else storage
    // From API 33 a default date provider is swapped for AndroidDateProvider, and whichever
    // provider is active is also published to SerializerGlobals and AnalyticsGlobals.
    if (Build.VERSION.SDK_INT >= 33) {
        val dateProvider = config.dateProvider
        if (dateProvider is DefaultDateProvider) {
            val androidDateProvider = AndroidDateProvider()
            config.dateProvider = androidDateProvider
            SerializerGlobals.dateProvider = androidDateProvider
            val lock = AnalyticsGlobals.lock
            AnalyticsGlobals.dateProvider = androidDateProvider
        } else {
            val buffer = SerializerGlobals.buffer
            SerializerGlobals.dateProvider = dateProvider
            val lock = AnalyticsGlobals.lock
            val currentProvider = config.dateProvider
            AnalyticsGlobals.dateProvider = currentProvider
        }
    }
    // Only the three cross-platform SDK names are kept; any other value is overwritten with the
    // Android SDK name and its version.
    if (config.sdkName != "posthog-flutter" && config.sdkName != "posthog-react-native" && config.sdkName != "posthog-kmp") {
        config.sdkName = "posthog-android"
        config.sdkVersion = "3.63.1"
    }
    val lock = AnalyticsGlobals.lock
    AnalyticsGlobals.isReactNative = config.sdkName == "posthog-react-native"
    AnalyticsGlobals.isAndroid = true
    val fallbackRelease = appPackage + "@" + versionName + "+" + versionCode
    val releaseIdentifier = config.releaseIdentifier
    // A release identifier is looked up only when none is set: the first non-empty mapid property
    // from the bundled properties asset wins, otherwise the fallback. A missing asset is ignored,
    // and other read failures are logged.
    if (releaseIdentifier == null || releaseIdentifier.length == 0) {
        val assets = context.assets
        try {
            BufferedInputStream(assets.open("posthog-meta.properties")).use { stream ->
                val properties = Properties()
                properties.load(stream)
                propertiesList = StateSupport.listOfOne(properties)
            }
        } catch (e: FileNotFoundException) {
        } catch (e: Throwable) {
            FormatSupport.logWithCause("Failed reading the meta properties: ", e, '.', config.logger)
        }
        var found: String? = null
        val list = propertiesList
        if (list != null) {
            for (properties in list) {
                val property = (properties as Properties).getProperty("io.posthog.proguard.mapid")
                if (property != null && property.length != 0) {
                    found = property
                    break
                }
            }
        }
        if (found != null) {
            config.logger.log("releaseIdentifier found: " + found)
            config.releaseIdentifier = found
        } else {
            config.logger.log("releaseIdentifier not found, using fallback: " + fallbackRelease)
            config.releaseIdentifier = fallbackRelease
        }
    }
    config.propertiesSanitizer = ConfigSanitizer(config, 1)
    // One MainHandler instance is shared by the screen-view and replay integrations.
    val mainHandler = MainHandler(5)
    config.addIntegration(ScreenViewIntegration(context, config, mainHandler))
    config.addIntegration(SessionIntegration(config))
    config.addIntegration(ErrorIntegration(config))
    // Lifecycle events need an Application context and the capture flag; the logs integration is
    // added only when sessionReplay is set.
    if (context is Application && config.captureApplicationLifecycleEvents) {
        config.addIntegration(LifecycleIntegration(context, config))
    }
    config.addIntegration(ReplayIntegration(context, config, mainHandler))
    if (config.sessionReplay) {
        config.addIntegration(LogsIntegration(config))
    }
}

/**
 * Opens the confirmation for action only when none is visible, busy is false and blocked is false;
 * it then stores action as pending, shows the confirmation and clears the dismissed flag. Calls
 * made while one is already open are ignored, so the first pending action stays.
 */
fun requestConfirmation(
    blocked: Boolean,
    visible: MutableStateValue,
    busy: MutableStateValue,
    pending: MutableStateValue,
    dismissed: MutableStateValue,
    action: PendingAction,
) {
    if (!(visible.getValue() as Boolean) && !readBoolean(busy) && !blocked) {
        pending.setValue(action)
        visible.setValue(true)
        dismissed.setValue(false)
    }
}

/**
 * Converts stored device settings into a DeviceConfig, or returns null unless state is "saved".
 * Connection kind is LOCAL_USB when source or mode is "own", else BRIDGE when either is "bridge",
 * else null. A printer is kept only for the single vendor string accepted here, as USB or as a
 * network printer with its address or "". Terminal connection strings map to types, and bridgeMode
 * is true for source own with mode bridge, false for mode own, and null otherwise.
 */
fun toDeviceConfig(settings: DeviceSettingsDto): DeviceConfig? {
    val mode = settings.mode
    val source = settings.source
    val saved = settings.state == "saved"
    var bridgeMode: Boolean? = null
    if (!saved) {
        return null
    }
    val own = if (source != "own" && mode != "own") 0 else 1
    val bridge = if (source != "bridge" && mode != "bridge") 0 else 1
    val connectionKind = if (own != 0) ConnectionKind.LOCAL_USB else if (bridge != 0) ConnectionKind.BRIDGE else null
    var printer = settings.printer
    var address = ""
    val printerConnection: PrinterConnection?
    if (printer != null) {
        if (printer.vendor != "shtrih") {
            printer = null
        }
        if (printer != null) {
            val connection = printer.connection
            if (connection == "usb") {
                printerConnection = PrinterConnection(2)
            } else if (connection == "lan") {
                val printerAddress = printer.address
                val host = if (printerAddress == null) "" else printerAddress
                val type = PrinterConnectionType.NETWORK
                printerConnection = PrinterConnection(type, host)
            } else {
                printerConnection = null
            }
        } else {
            printerConnection = null
        }
    } else {
        printerConnection = null
    }
    val terminal = settings.terminal
    val terminalConnection: TerminalConnection?
    if (terminal != null) {
        val connection = terminal.connection
        val bridgeType = TerminalConnectionType.BRIDGE
        val type: TerminalConnectionType? = when (connection) {
            "pc_relay" -> TerminalConnectionType.PC_RELAY
            "bridge" -> bridgeType
            "usb" -> TerminalConnectionType.USB
            "wifi" -> TerminalConnectionType.TTK
            else -> null
        }
        if (type != null) {
            if (type != bridgeType) {
                val terminalAddress = terminal.address
                if (terminalAddress != null) {
                    // The address stays empty for bridge terminals and for terminals without an
                    // address.
                    address = terminalAddress
                }
            }
            terminalConnection = TerminalConnection(type, address)
        } else {
            terminalConnection = null
        }
    } else {
        terminalConnection = null
    }
    val deviceSource: DeviceSource? = when (source) {
        "bridge" -> DeviceSource.BRIDGE
        "own" -> DeviceSource.OWN
        "pos" -> DeviceSource.POS
        else -> null
    }
    if (source == "own" && mode == "bridge") {
        bridgeMode = true
    } else if (mode == "own") {
        bridgeMode = false
    }
    return DeviceConfig(connectionKind, printerConnection, terminalConnection, deviceSource, bridgeMode)
}

/**
 * Starts a menu refresh for the cart session unless one is already running. busy is set to true
 * before the launch, so a second call arriving before the task runs is ignored; MenuRefreshTask
 * receives busy along with the step and visibility holders.
 */
fun refreshMenu(
    cartSessionId: Long?,
    scope: CompositionScope,
    busy: MutableStateValue,
    viewModel: MenuViewModel,
    step: MutableStateValue,
    paymentActive: Boolean,
    overlayVisible: MutableStateValue,
    pendingAction: MutableStateValue,
    contentVisible: MutableStateValue,
) {
    if (cartSessionId != null) {
        val session = cartSessionId
        if (!readBoolean(busy)) {
            busy.setValue(true)
            PlatformSupport.launch(
                scope, null, null,
                MenuRefreshTask(viewModel, session, busy, step, paymentActive, overlayVisible, pendingAction, contentVisible, null), 3
            )
        }
    }
}

/**
 * Casts the holder's value; a holder that does not contain a Boolean throws ClassCastException.
 */
fun readBoolean(state: MutableStateValue): Boolean {
    return state.getValue() as Boolean
}

fun writeBoolean(state: MutableStateValue, value: Boolean) {
    state.setValue(value)
}

fun readStatus(state: MutableStateValue): VenueStatus {
    return state.getValue() as VenueStatus
}

/**
 * Returns a view that applies transform when elements are read; lists implementing RandomAccess
 * get the RandomAccess variant so indexed reads stay direct.
 */
fun mapLazily(list: List<*>, transform: ListTransform): AbstractList<*> {
    if (list is RandomAccess) {
        return RandomAccessTransformedList(list, transform)
    }
    return TransformedList(list, transform)
}

/**
 * Follows the same guards as startLoyaltyCheckout, then launches OrderSubmitTask with the items,
 * message holder, print state, confirmation and visibility holders.
 */
fun startOrderSubmission(
    viewModel: MenuViewModel,
    cartSessionId: Long?,
    scope: CompositionScope,
    step: MutableStateValue,
    busy: MutableStateValue,
    error: MutableStateValue,
    categoryId: Long,
    items: List<*>,
    message: MutableStateValue,
    printBusy: Boolean,
    overlayVisible: MutableStateValue,
    pendingAction: MutableStateValue,
    contentVisible: MutableStateValue,
    confirmation: MutableStateValue,
) {
    if (viewModel.isPreview()) {
        step.setValue(CheckoutStep.PREVIEW_END)
        return
    }
    if (cartSessionId != null) {
        val session = cartSessionId
        writeBoolean(busy, true)
        error.setValue(null)
        PlatformSupport.launch(
            scope, null, null,
            OrderSubmitTask(viewModel, session, categoryId, items, message, busy, printBusy, overlayVisible, pendingAction, contentVisible, step, confirmation, error, null), 3
        )
    }
}

/**
 * Emits a childless layout node with EmptyMeasurePolicy and the given modifier, and closes it at
 * once.
 */
fun EmptyLayout(composer: UiComposer, modifier: UiModifier) {
    val policy = EmptyMeasurePolicy.INSTANCE
    val keyHash = composer.compoundKeyHash.hashCode()
    val materialized = UiSupport.materializeModifier(composer, modifier)
    val localMap = composer.currentLocalMap()
    composer.startReusableNode()
    if (composer.inserting) {
        composer.createNode(NodeConstructors.DEFAULT)
    } else {
        composer.useNode()
    }
    ComposeSupport.set(ComposeKeys.setMeasurePolicy, composer, policy)
    ComposeSupport.set(ComposeKeys.setLocalMap, composer, localMap)
    ComposeSupport.reconcileKeyHash(composer)
    ComposeSupport.set(ComposeKeys.setModifier, composer, materialized)
    ComposeSupport.set(ComposeKeys.setKeyHash, composer, keyHash)
    composer.end(true)
}

/**
 * Adds a product to the cart directly, but only with a cart session. A product excluded for the
 * current payment methods goes to onUnavailable instead. The draft is always released, even if
 * conversion throws, and only when an item results is the product marked opened and AddToCartTask
 * launched.
 */
fun openProduct(
    cartSessionId: Long?,
    viewModel: MenuViewModel,
    onUnavailable: (Any?) -> Any?,
    scope: CompositionScope,
    openedProduct: MutableStateValue,
    categoryId: Long,
    productDialog: MutableStateValue,
    product: ProductRef,
) {
    if (cartSessionId != null) {
        val session = cartSessionId
        if (ItemFilters.isExcluded((viewModel.statusFlow().state.getValue() as VenueStatus).paymentMethods, product.item.id)) {
            onUnavailable(product)
            return
        }
        val draft = viewModel.openDraft(product, null)
        if (draft != null) {
            val item: CartItem?
            try {
                item = draft.toCartItem(true)
            } finally {
                draft.release()
            }
            if (item != null) {
                openedProduct.setValue(product.key())
                PlatformSupport.launch(scope, null, null, AddToCartTask(viewModel, session, categoryId, product, item, openedProduct, productDialog, null, 0), 3)
                return
            }
        }
    }
}

/**
 * Switches back to the cart step and refreshes the schedule holder from the view model before the
 * banner text is chosen.
 */
fun returnToCart(viewModel: MenuViewModel, step: MutableStateValue, schedule: MutableStateValue): String? {
    step.setValue(CheckoutStep.CART)
    schedule.setValue(viewModel.schedule())
    val closed = !(schedule.getValue() as Schedule).closureReasons.isEmpty()
    val strings = Localization.strings
    if (closed) {
        return strings.venueClosedBanner()
    }
    return null
}
