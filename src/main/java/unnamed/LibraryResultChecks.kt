/*
 * The libraries' top-level helpers, split off ResultChecks.kt (R8 had merged them there): Compose
 * state, snapshot and text helpers, material3 content frames, context-menu items, okio segments,
 * varint records, date formats, set operations, files, fonts and display checks. ResultChecks.kt
 * keeps the app's pairing steps, the cart-handoff expiry and the printer's one-bit packing.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.hardware.display.DisplayManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.os.StrictMode
import android.text.Spanned
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.util.Log
import android.view.Display
import android.view.View
import com.bogoslavskiy.calrorel.kiosk.R
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.nio.charset.Charset
import java.nio.charset.CodingErrorAction
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.AbstractList
import java.util.Arrays
import java.util.Locale
import java.util.RandomAccess
import java.util.SortedSet
import java.util.concurrent.CancellationException
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.jvm.internal.Intrinsics

@JvmField
var cachedConfig: IconPainter? = null

fun createDateFormat(style: Int, timeStyle: Int): SimpleDateFormat? {
    val datePattern = when (style) {
        DateFormat.FULL -> "EEEE, MMMM d, yyyy"
        DateFormat.LONG -> "MMMM d, yyyy"
        DateFormat.MEDIUM -> "MMM d, yyyy"
        DateFormat.SHORT -> "M/d/yy"
        else -> {
            // The null return is reached only if ErrorLog.illegalArgument returns.
            ErrorLog.illegalArgument("Unknown DateFormat style: $style")
            return null
        }
    }
    val timePattern = when (timeStyle) {
        DateFormat.FULL -> "h:mm:ss a z"
        DateFormat.LONG -> "h:mm:ss a z"
        DateFormat.MEDIUM -> "h:mm:ss a"
        DateFormat.SHORT -> "h:mm a"
        else -> {
            ErrorLog.illegalArgument("Unknown DateFormat style: $timeStyle")
            return null
        }
    }
    // The patterns are fixed US-English forms in Locale.US, so the output does not follow the
    // device locale.
    return SimpleDateFormat("$datePattern $timePattern", Locale.US)
}

fun setHashCode(c: Set<*>): Int {
    var hashCode = 0
    for (element in c) {
        // Null elements add 0. A sum does not depend on order, which is how java.util.Set defines
        // hashCode.
        hashCode += element?.hashCode() ?: 0
    }
    return hashCode
}

fun combineSets(set1: Set<*>, set2: SetOperand): SetUnion {
    ResultChecks2.checkArgumentNotNull("set1", set1)
    ResultChecks2.checkArgumentNotNull("set2", set2)
    return SetUnion(set1, set2)
}

fun isMainThread(): Boolean = Looper.getMainLooper().thread === Thread.currentThread()

/**
 * Maps the content behind [uri] read-only into a [MappedByteBuffer]; returns null if it
 * can't be opened or read.
 */
fun mapUriToBuffer(context: Context, uri: Uri): MappedByteBuffer? =
    try {
        // A null descriptor also gives null. The mapping stays valid after the channel and
        // descriptor are closed.
        context.contentResolver.openFileDescriptor(uri, "r", null)?.use {
            FileInputStream(it.fileDescriptor).use { fis ->
                val fileMap = fis.channel
                fileMap.map(FileChannel.MapMode.READ_ONLY, 0, fileMap.size())
            }
        }
    } catch (e: IOException) {
        null
    }

fun wrapInState(o: Any?): ComposeStateHolder = ComposeStateHolder(o, ComposerEmpty.policy)

fun Iterator<*>.collectToList(): ArrayList<Any?> {
    val iterator = this
    val destination = ArrayList<Any?>()
    while (iterator.hasNext()) {
        val element = iterator.next()
        destination.add(element)
    }
    return destination
}

fun ByteSource.readString(charset: Charset = TextCharsets.utf8): String {
    if (charset == TextCharsets.utf8) {
        return Utf8Decoding.decode(this)
    }
    return CharsetDecoding.decode(charset.newDecoder(), this)
}

fun rememberValueState(value: Any?, composer: CompositionRecorder): MutableValueState {
    var remembered = composer.rememberedValue()
    if (remembered === ComposerSentinels.empty) {
        remembered = wrapInState(value)
        composer.updateRememberedValue(remembered)
    }
    val state = remembered as MutableValueState
    state.value = value
    return state
}

fun postToMainThread(runnable: Runnable) {
    if (isMainThread()) {
        runnable.run()
    } else {
        // post returns false when the main looper cannot take the runnable, and the check then
        // fails. On the main thread the runnable runs at once instead of being queued.
        StateChecks.check("Unable to post to main thread", Handler(Looper.getMainLooper()).post(runnable))
    }
}

fun wrapInFlow(producer: ValueProducer): BlockFlow = BlockFlow(2, SuspendBlock(producer, null, 20))

// Read varint length-delimited records
fun ByteBuffer.parseRecords(): ArrayList<Any?> {
    // A read-only copy is used, so the caller's buffer position and limit stay as they were.
    val buf = this.asReadOnlyBuffer()
    val out = ArrayList<Any?>()

    while (buf.hasRemaining()) {
        try {
            // 1. Read key
            val key = buf.get().toInt() and 0xFF
            // Key layout: bit 1 says a varint length follows, bit 2 adds one skipped byte, and
            // bits 3-6 hold the tag. For example, key 0x1A gives tag 3 and a varint length.
            val tag = (key shr 3) and 0xF             // bits 3-6 = tag

            if (((key shr 2) and 1) != 0) {
                buf.get() // skip one extra byte
            }

            // 2. Get payload length
            val length = if (((key shr 1) and 1) != 0) {
                // Varint of up to 8 bytes, 7 bits each, low group first. For example, bytes AC 02
                // give 44 + (2 shl 7) = 300.
                var result = 0
                for (i in 0 until 8) {
                    val byte = buf.get().toInt()
                    result = result or ((byte and 0x7F) shl (i * 7))
                    if ((byte and 0x80) == 0) break
                }
                result
            } else {
                buf.remaining() // read all remaining bytes if length flag not set
            }

            // Safety check to prevent reading past buffer limit
            if (buf.position() + length > buf.limit()) break

            // Each record is a duplicate limited to its payload, so it shares bytes with the
            // source and does not copy them.
            val d = buf.duplicate().apply {
                limit(buf.position() + length)
            }
            out.add(RecordEntry(tag, d))

            // Move buffer position forward
            buf.position(buf.position() + length)

        } catch (e: BufferUnderflowException) {
            // A record cut off mid-header also ends parsing, and the records already read are
            // kept.
            break // no more records
        }
    }

    return out
}

fun throwUnsupportedBits(seen: Int, required: Int, descriptor: ElementDescriptor) {
    val list = ArrayList<Any?>()
    // These are the bits required but not seen. For example, seen 0b0101 and required 0b0111 give
    // 0b0010, so the element at index 1 is reported. This function always throws.
    var bitMask = seen.inv() and required
    for (index in 0..<32) {
        if ((bitMask and 1) != 0) list.add(descriptor.elementNameAt(index))
        bitMask = bitMask ushr 1
    }
    throw UnsupportedBits(descriptor.descriptorName(), list)
}

/** Throws the stored error when [o] is a failure. */
fun throwIfFailure(o: Any?) { if (o is ResultFailure) throw o.exception }

fun String.encodeToBytes(charset: Charset): ByteArray {
    val utf8 = TextCharsets.utf8
    if (charset == utf8) {
        val end = length
        Equality.checkBounds(0, end, length)

        val encoder = utf8.newEncoder()
        // REPORT makes malformed or unmappable input throw instead of being replaced.
        val action = CodingErrorAction.REPORT
        val mHeapByteBuffer = encoder.onMalformedInput(action).onUnmappableCharacter(action)
            .encode(CharBuffer.wrap(this, 0, end))

        // Return the backing array directly when the buffer covers it exactly.
        return if (mHeapByteBuffer.hasArray() &&
            mHeapByteBuffer.arrayOffset() == 0 &&
            mHeapByteBuffer.remaining() == mHeapByteBuffer.array().size) {
            mHeapByteBuffer.array()
        } else {
            // Need to copy to new array
            ByteArray(mHeapByteBuffer.remaining()).also { mHeapByteBuffer.get(it) }
        }
    }

    // Fallback to charset API for other encodings
    return StringUtil.encodeRange(charset.newEncoder(), this, 0, length)
}

/**
 * Returns a view of this list that maps each element through [mapper].
 */
fun List<*>.transformList(mapper: ElementMapper): AbstractList<*> {
    return if (this is RandomAccess) TransformedRandomList(this, mapper) else TransformedList(this, mapper)
}

/**
 * Encodes [sequence] up to [endIndex] as UTF-8 and appends the bytes to this buffer.
 * Unpaired surrogates are written as '?'.
 */
fun SegmentBuffer.writeUtf8(sequence: CharSequence, endIndex: Int = sequence.length) {
    val string = sequence.toString()
    BoundsChecks.checkRange(string.length, 0L, endIndex)

    var index = 0
    while (index < endIndex) {
        val c = string[index]
        if (c < '\u0080') {
            val tail = writableSegment(1)
            val data = tail.data
            // Maps a string index to its place in the segment
            val segmentOffset = -index
            // runLimit stops the ASCII run at the room left in the tail segment. A longer run goes
            // on in a new segment on the next loop pass.
            val runLimit = min(endIndex, tail.writableBytes() + index)
            data[tail.limit + (index + segmentOffset)] = c.code.toByte()
            index++
            // Copy the following ASCII run into the same segment
            while (index < runLimit) {
                val next = string[index]
                if (next >= '\u0080') break
                data[tail.limit + (index + segmentOffset)] = next.code.toByte()
                index++
            }
            val written = segmentOffset + index
            if (written == 1) {
                tail.limit += written
                size += written.toLong()
                continue
            }
            if (written < 0 || written > tail.writableBytes()) {
                throw IllegalStateException(
                    "Invalid number of bytes written: $written. Should be in 0..${tail.writableBytes()}"
                )
            }
            if (written != 0) {
                tail.limit += written
                size += written.toLong()
                continue
            }
            if (ResultChecks2.isSegmentEmpty(tail)) {
                popTail()
            }
            continue
        }
        if (c < '\u0800') {
            val tail = writableSegment(2)
            val data = tail.data
            val limit = tail.limit
            // Two-byte form for U+0080..U+07FF. For example, 'é' (U+00E9) becomes C3 A9.
            data[limit] = (c.code shr 6 or 0xc0).toByte()
            data[limit + 1] = (c.code and 0x3f or 0x80).toByte()
            tail.limit = limit + 2
            size += 2L
        } else if (c >= '\ud800' && c <= '\udfff') {
            val nextIndex = index + 1
            val low = if (nextIndex < endIndex) string[nextIndex] else '\u0000'
            if (c <= '\udbff' && '\udc00' <= low && low < '\ue000') {
                // Surrogate pairs combine into one code point. For example, U+1F600 arrives as
                // D83D DE00: ((0x3D shl 10) or 0x200) + 0x10000 = 0x1F600, written as F0 9F 98 80.
                val codePoint = ((c.code and 0x3ff) shl 10 or (low.code and 0x3ff)) + 65536
                val tail = writableSegment(4)
                val data = tail.data
                val limit = tail.limit
                data[limit] = (codePoint shr 18 or 0xf0).toByte()
                data[limit + 1] = (codePoint shr 12 and 0x3f or 0x80).toByte()
                data[limit + 2] = (codePoint shr 6 and 0x3f or 0x80).toByte()
                data[limit + 3] = (codePoint and 0x3f or 0x80).toByte()
                tail.limit = limit + 4
                size += 4L
                index += 2
                continue
            }
            // A high surrogate with no low surrogate after it, or a lone low surrogate, becomes a
            // single '?' (63), and only that one char is consumed.
            writeByte(63.toByte())
            index = nextIndex
            continue
        } else {
            val tail = writableSegment(3)
            val data = tail.data
            val limit = tail.limit
            data[limit] = (c.code shr 12 or 0xe0).toByte()
            data[limit + 1] = (0x3f and (c.code shr 6) or 0x80).toByte()
            data[limit + 2] = (c.code and 0x3f or 0x80).toByte()
            tail.limit = limit + 3
            size += 3L
        }
        index++
    }
}

fun ContentFrame(
    producer: ValueProducer,
    modifier: FrameModifier,
    transition: FrameTransition,
    content: FrameContent,
    composer: CompositionRecorder,
    changed: Int,
) {
    composer.startGroup(1055276397)
    val dirty = (if (composer.changedInstance(producer)) 4 else 2) or changed or
        (if (composer.changed(modifier)) 32 else 16) or
        (if (composer.changed(transition)) 256 else 128) or
        (if (composer.changed(content)) 2048 else 1024)
    // Each parameter uses two bits of dirty: the low one means unchanged (2, 16, 128, 1024) and
    // the high one means changed. 1170 is the sum of the unchanged bits, so the body is skipped
    // only when all four are unchanged and bit 0 is clear.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        // The remembered state is updated on every recomposition, so the content sees the latest
        // producer without the lambda being rebuilt.
        val jn = rememberValueState(producer, composer)
        ScrollContainer.show(
            Equality.composableLambda(-933153643, FrameContentBlock(transition, modifier, content, jn, 0), composer),
            composer,
            6,
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endGroup()
    if (scope != null) {
        scope.updateBlock = FrameRestartBlock(producer, modifier, transition, content, changed)
    }
}

/**
 * Provides the content color [color] and [style] merged into the current text style to [content].
 */
fun ProvideLocalConfig(
    color: Long,
    style: TextStyleSpec,
    content: TwoArgBlock,
    composer: CompositionRecorder,
    changed: Int,
) {
    composer.startGroup(-684938728)
    var dirty = (if (composer.changedLong(color)) 4 else 2) or changed or (if (composer.changed(style)) 32 else 16)
    // Content is compared only when the caller's changed mask has no state for it in bits 7-8.
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(content)) 256 else 128)
    }
    // 146 = 2 + 16 + 128, the unchanged bits of the three parameters. The body is skipped only
    // when nothing changed and bit 0 is clear.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val rrs = arrayOfNulls<ProvidedLocal>(2)
        val a1 = ColorUtilsKt.textStyleLocal
        // The given style is merged onto the current text style, so fields it leaves unset keep
        // the inherited values.
        val a2 = (composer.consume(a1) as TextStyleSpec).mergedWith(style)
        rrs[0] = ColorLocals.contentColor.provide(ColorValue(color))
        rrs[1] = a1.provide(a2)
        Delays.provideLocals(rrs, content, composer, dirty shr 3 and 0x70 or 8)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endGroup()
    if (scope != null) {
        scope.updateBlock = ProviderRestartBlock(color, style, content, changed, 0)
    }
}

fun checkContentLength(expected: Long?, received: Long, method: RequestMethod) {
    // The check is skipped when the length is unknown, negative, or the method sends no body.
    if (expected != null && expected >= 0L && method != RequestMethod.bodiless) {
        if (expected != received) {
            throw IllegalStateException(
                "Content-Length mismatch: expected $expected bytes, but received $received bytes"
            )
        }
    }
}

fun checkMainThread() {
    StateChecks.check("Not in application's main thread", isMainThread())
}

@JvmName("rememberStateFrom")
fun rememberStateFrom(
    stream: ValueStream,
    initial: Any?,
    context: TaskContext?,
    composer: CompositionRecorder,
    changed: Int,
    defaults: Int,
): MutableValueState {
    var effectiveContext = context
    // Bit 2 of defaults means no context was given, so the empty context is used.
    if ((defaults and 2) != 0) {
        effectiveContext = EmptyTaskContext.INSTANCE
    }
    val empty = ComposerSentinels.empty
    val keysChanged = composer.changedInstance(effectiveContext) or composer.changedInstance(stream)
    var producer = composer.rememberedValue()
    // The collector is rebuilt when the stream or context instance changes. The state holder is
    // created once, with initial.
    if (keysChanged || producer === empty) {
        producer = CollectBlock(effectiveContext, stream, null, 7)
        composer.updateRememberedValue(producer)
    }
    val block = producer as TwoArgBlock
    var stored = composer.rememberedValue()
    if (stored === empty) {
        stored = wrapInState(initial)
        composer.updateRememberedValue(stored)
    }
    val jn = stored as MutableValueState
    val blockChanged = composer.changedInstance(block)
    var effect = composer.rememberedValue()
    // The effect is rebuilt only when the collector changes, and it keeps writing into the same
    // state.
    if (blockChanged || effect === empty) {
        effect = ProduceBlock(block, jn, null, 2)
        composer.updateRememberedValue(effect)
    }
    Equality.launchEffect(stream, effectiveContext, effect as TwoArgBlock, composer)
    return jn
}

fun rememberStateOf(stream: ValueStateStream, composer: CompositionRecorder): MutableValueState =
    rememberStateFrom(stream, stream.value, EmptyTaskContext.INSTANCE, composer, 0, 0)

/**
 * Collects the menu items registered along [ld], applying the registered filters and dropping
 * leading, repeated and trailing separators.
 */
fun buildFilteredSequence(ld: LinkerDirective): MenuData {
    val builder = MenuBuilder()
    val visitor = MenuVisitBlock(MenuVisitBlock(11, builder), builder::addFilter)
    NodeTraversal.visitWithKey(ld, MenuKeys.traverseKey, visitor)

    val result = ObjList()
    val items = builder.items
    val content = items.content
    val count = items.size
    val separator = MenuSeparators.divider
    var index = 0
    var atStart = true
    var previous: MenuItem? = null
    while (index < count) {
        val item = content[index] as MenuItem
        // Separators at the start are skipped, and one right after another accepted separator is
        // skipped too. Filters are applied only to non-separator items.
        if (!atStart || item !== separator) {
            if (item !== separator || previous !== separator) {
                var accepted = true
                if (item !== separator) {
                    val filters = builder.filters
                    val filterContent = filters.content
                    for (f in 0 until filters.size) {
                        if (!((filterContent[f] as ItemFilter).test(item) as Boolean)) {
                            accepted = false
                            break
                        }
                    }
                }
                if (accepted) {
                    result.add(item)
                    // previous changes only on accepted items. A rejected item between two
                    // separators still leaves one separator, so [A, sep, X, sep, B] with X
                    // rejected gives [A, sep, B].
                    previous = item
                }
            }
            atStart = false
        }
        index++
    }
    val last = if (!result.isEmpty()) result.content[result.size - 1] else null
    // A trailing separator is removed, so the result never ends with one.
    if (last === separator) {
        result.removeAt(result.size - 1)
    }
    // The list view is created once and cached on the list.
    var view = result.listView
    if (view == null) {
        view = ObjListView(0, result)
        result.listView = view
    }
    return MenuData(view)
}

fun getItemCountBetween(
    state: ScrollState,
    helper: VideoAspectRatioOverride,
    view: View?,
    view1: View?,
    layout: ListLayout,
    smooth: Boolean,
): Int {
    if (layout.childCount() == 0 || state.itemCount() == 0 || view == null || view1 == null) {
        return 0
    }
    if (!smooth) {
        // Without smooth scrolling, the count is visible positions inclusive. For example,
        // positions 3 and 7 give 5.
        return abs(ListLayout.positionOf(view) - ListLayout.positionOf(view1)) + 1
    }
    val size = helper.decoratedEnd(view1) - helper.decoratedStart(view)
    // The result is capped at the space the helper reports.
    return minOf(helper.totalSpace(), size)
}

fun computeScrollOffset(
    state: ScrollState,
    helper: VideoAspectRatioOverride,
    view: View?,
    view1: View?,
    layout: ListLayout,
    smooth: Boolean,
    reversed: Boolean,
): Int {
    if (layout.childCount() == 0 || state.itemCount() == 0 || view == null || view1 == null) {
        return 0
    }

    val minPosition = min(ListLayout.positionOf(view), ListLayout.positionOf(view1))
    val maxPosition = max(ListLayout.positionOf(view), ListLayout.positionOf(view1))
    // When reversed, the rows counted are those after the last visible position.
    val itemsBefore = if (reversed) 0.coerceAtLeast(state.itemCount() - maxPosition - 1) else 0.coerceAtLeast(minPosition)
    if (!smooth) return itemsBefore
    val laidOutArea = abs(helper.decoratedEnd(view1) - helper.decoratedStart(view))
    val itemRange = abs(ListLayout.positionOf(view) - ListLayout.positionOf(view1)) + 1
    val avgSizePerRow = laidOutArea.toFloat() / itemRange
    // The offset in pixels is the estimated height of the rows before the first visible row plus
    // how far that row is scrolled past the padding. For example, 10 rows before at 100 px each,
    // scrolled 30 px, gives 1030.
    return (itemsBefore * avgSizePerRow + (helper.startAfterPadding() - helper.decoratedStart(view))).roundToInt()
}

fun computeScrollExtent(
    state: ScrollState,
    helper: VideoAspectRatioOverride,
    view: View?,
    view1: View?,
    layout: ListLayout,
    smooth: Boolean,
): Int {
    if (layout.childCount() == 0 || state.itemCount() == 0 || view == null || view1 == null) {
        return 0
    }
    if (!smooth) {
        return state.itemCount()
    }
    // The average row size times the item count estimates the full content size. For example, 500
    // px over 5 rows with 50 items gives 5000.
    return ((helper.decoratedEnd(view1) - helper.decoratedStart(view)) /
        (abs(ListLayout.positionOf(view) - ListLayout.positionOf(view1)) + 1).toFloat() * state.itemCount()).toInt()
}

// Copies the given InputStream to the given File.
fun copyStreamToFile(file: File, stream: InputStream): Boolean {
    // Disk writes are allowed only for this copy. The previous policy is restored in finally on
    // every path.
    val oldPolicy = StrictMode.allowThreadDiskWrites()
    var out: FileOutputStream? = null
    try {
        // An existing file is truncated. The stream is not closed here.
        out = FileOutputStream(file, false)
        val buf = ByteArray(1024)
        while (true) {
            val bytesRead = stream.read(buf)
            if (bytesRead == -1) break
            out.write(buf, 0, bytesRead)
        }
        return true
    } catch (e: IOException) {
        Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.message)
        return false
    } finally {
        if (out != null) {
            try {
                out.close()
            } catch (e: IOException) {
                // closing errors are ignored
            }
        }
        StrictMode.setThreadPolicy(oldPolicy)
    }
}

fun wrapFailure(e: Throwable): ResultFailure = ResultFailure(e)

fun getOrCreateStore(): Store {
    val local = SnapshotLocals.observers
    var store = local.get() as Store?
    if (store == null) {
        store = Store(arrayOf<StateObserver>())
        local.set(store)
    }
    return store
}

fun derivedValueOf(producer: ValueProducer): DerivedValue = DerivedValue(producer, null)

fun derivedValueWithPolicy(producer: ValueProducer, policy: EqualityPolicy): DerivedValue =
    DerivedValue(producer, policy)

/**
 * Returns true if the default display is HDR and lists Dolby Vision among its supported HDR types.
 */
fun isHdrSupported(context: Context): Boolean {
    val displayManager = context.getSystemService(Context.DISPLAY_SERVICE) as? DisplayManager
    val display = displayManager?.getDisplay(Display.DEFAULT_DISPLAY)

    if (display?.isHdr == true) {
        val capabilities = display.hdrCapabilities ?: return false
        capabilities.supportedHdrTypes.forEach { type ->
            if (type == Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION) return true
        }
    }

    return false
}

/**
 * Returns true if [o] is [set] itself, or a set of the same size whose elements are all in [set].
 */
fun setEquals(set: Set<*>, o: Any?): Boolean {
    if (set === o) return true
    if (o !is Set<*>) return false
    try {
        // containsAll may throw for elements the set can't hold, and that counts as not equal.
        return set.size == o.size && set.containsAll(o)
    } catch (ignored: NullPointerException) {
        return false
    } catch (ignored: ClassCastException) {
        return false
    }
}

fun addComparator(set: Set<*>, dh: DiskHandle): FilteredSet {
    if (set is SortedSet<*>) {
        // A filtered set is unwrapped, and its predicate is combined with dh into one wrapper, so
        // wrappers don't nest.
        return if (set is FilteredSet) {
            // Try to compress multi-wrappers into a single one.
            TreeSetWrapper(set.unfiltered as SortedSet<*>, CompositeComparator(Arrays.asList(set.predicate, dh)))
        } else {
            TreeSetWrapper(set, dh)
        }
    }

    return if (set is FilteredSet) {
        // Try to compress multi-wrappers into a single one.
        FilteredSet(
            set.unfiltered as Set<*>,
            CompositeComparator(
                Arrays.asList(set.predicate, dh),
            ),
        )
    } else {
        FilteredSet(set, dh)
    }
}

fun findViewModelStoreOwner(view: View): StoreOwner? {
    var currentView: View? = view
    while (currentView != null) {
        val storeOwner = currentView.getTag(R.id.view_tree_view_model_store_owner)

        val cachedViews = storeOwner as? StoreOwner

        if (cachedViews != null) return cachedViews

        // Walks up the view tree and returns the nearest tagged owner.
        currentView = ViewParents.parentOf(currentView) as? View
    }

    return null
}

fun TextPaint.measureTextBounds(text: CharSequence, start: Int, end: Int): Rect {
    var spanned = text as? Spanned
    if (spanned == null || 
        spanned.nextSpanTransition(start - 1, end, MetricAffectingSpan::class.java) == end) {
        val bounds = Rect()
        // The CharSequence overload of getTextBounds exists only from API 29. Older versions
        // measure a String copy.
        if (Build.VERSION.SDK_INT >= 29) {
            getTextBounds(text, start, end, bounds)
        } else {
            getTextBounds(text.toString(), start, end, bounds)
        }
        return bounds
    }

    val totalBounds = Rect()
    val tempBounds = Rect()
    val localTextPaint = TextPaint()
    var localStart = start
    while (localStart < end) {
        // if there is a span transition then accumulate width for
        // each set of common spans.
        val localEnd = spanned.nextSpanTransition(
            localStart,
            end,
            MetricAffectingSpan::class.java,
        )
        val spans = spanned.getSpans(
            localStart,
            localEnd,
            MetricAffectingSpan::class.java,
        )
        // The paint is reset from this paint for every run, so spans from one run don't leak into
        // the next.
        localTextPaint.set(this)
        for (span: MetricAffectingSpan in spans) {
            // Zero-length spans are skipped.
            if (spanned.getSpanStart(span) != spanned.getSpanEnd(span)) {
                span.updateMeasureState(localTextPaint)
            }
        }

        if (Build.VERSION.SDK_INT >= 29) {
            localTextPaint.getTextBounds(text, localStart, localEnd, tempBounds)
        } else {
            localTextPaint.getTextBounds(text.toString(), localStart, localEnd, tempBounds)
        }

        // Run widths are added up while top and bottom keep the extremes. left stays 0, so the
        // width of the result is the total width.
        totalBounds.right += tempBounds.width()
        totalBounds.top = min(totalBounds.top.toDouble(), tempBounds.top.toDouble()).toInt()
        totalBounds.bottom =
            max(totalBounds.bottom.toDouble(), tempBounds.bottom.toDouble()).toInt()
        localStart = localEnd
    }
    return totalBounds
}

fun getWrappedClass(type: TypeToken): Class<*> {
    val javaClass: Class<*> = (type as ClassBackedType).javaType()
    return javaClass
}

fun getBoxedClass(type: TypeToken): Class<*> {
    val javaClass: Class<*> = (type as ClassBackedType).javaType()

    if (!javaClass.isPrimitive) {
        return javaClass
    }

    return when (javaClass.name) {
        "double" -> Double::class.javaObjectType
        "int" -> Int::class.javaObjectType
        "byte" -> Byte::class.javaObjectType
        "char" -> Char::class.javaObjectType
        "long" -> Long::class.javaObjectType
        "void" -> Void::class.java
        "boolean" -> Boolean::class.javaObjectType
        "float" -> Float::class.javaObjectType
        "short" -> Short::class.javaObjectType
        else -> javaClass
    }
}

// Creates a new empty file in the cache directory, trying up to 100 names.
fun createTempFontFile(context: Context): File? {
    val cacheDir: File = context.cacheDir ?: return null
    // The pid and tid in the prefix keep names apart between threads. createNewFile returns false
    // when the name already exists, so the next index is tried.
    val prefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-"
    for (i in 0..<100) {
        val file = File(cacheDir, prefix + i)

        try {
            if (file.createNewFile()) {
                return file
            }
        } catch (e: IOException) {
            // failed to create file, try next.
        }
    }

    return null
}
