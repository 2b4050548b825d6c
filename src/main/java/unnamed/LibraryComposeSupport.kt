/*
 * Compose's and the libraries' helpers, split off ComposeSupport (R8 had merged them there):
 * material3 state-layer colours and shapes, prebuilt composable slots, node traversal,
 * duration and vector copies, handwriting fallback, icons, layout debugging, graphics layers,
 * word-boundary selection, the profile installer, interop views and backgrounds. ComposeSupport
 * keeps the app's content-block composables.
 */
package unnamed

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.HandwritingGesture
import androidx.compose.ui.platform.AndroidComposeView
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.Serializable
import java.lang.reflect.Method
import java.nio.channels.ReadableByteChannel
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.Executor
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Intrinsics

/**
 * Holds shared constants and static entry points. Mutable shared state lives in
 * cachedDesktopWindowsIcon and stateHolder, plus the reflective caches kept in AndroidComposeView
 * fields by findViewByAccessibilityId and isLayoutDebugEnabled.
 */

object LibraryComposeSupport {
    /**
     * Memo for buildDesktopWindowsIcon. It is null until the first build, and that build's icon is
     * returned by every later call.
     */
    @JvmField
    var cachedDesktopWindowsIcon: ImageVectorBuilder? = null

    @JvmField
    var stateHolder: StateHolder? = null

    /**
     * Shared zero-length array, so callers that need an empty continuation array reuse this one
     * instance instead of allocating a new one.
     */
    @JvmField
    val emptyArray: Array<Continuation<Any?>?> = arrayOfNulls(0)

    /**
     * Prebuilt composable slots, each pairing a fixed integer key and a false flag with one lambda
     * instance. Because they are created once here, every composition that refers to one of them
     * gets the same object each time.
     */
    @JvmField
    val lambdaBlock0 = ComposableSlot(759698998, false, ComposableLambda(4))

    @JvmField
    val lambdaBlock1 = ComposableSlot(1511271615, false, ContentLambda(0))

    @JvmField
    val lambdaBlock2 = ComposableSlot(2009828417, false, ContentLambda(1))

    @JvmField
    val lambdaBlock3 = ComposableSlot(95045510, false, SwitchLambda(18))

    @JvmField
    val lambdaBlock4 = ComposableSlot(886210592, false, ContentLambda(2))

    @JvmField
    val lambdaBlock5 = ComposableSlot(1748044194, false, ContentLambda(3))

    @JvmField
    val lambdaBlock6 = ComposableSlot(-614270526, false, SwitchLambda(19))

    @JvmField
    val fullAlpha = 1.0f

    /**
     * Root of an alias chain: disabledContentColor, focusedColor and hoverColor all resolve to
     * ColorRole.OnSurface, and the neighbouring Float fields next to them each hold 0.38.
     */
    @JvmField
    val contentColor = ColorRole.OnSurface

    @JvmField
    val disabledContentAlpha = 0.38f

    @JvmField
    val disabledContentColor = contentColor

    @JvmField
    val focusedAlpha = 0.38f

    @JvmField
    val focusedColor = disabledContentColor

    @JvmField
    val hoverAlpha = 0.38f

    @JvmField
    val hoverColor = focusedColor

    /**
     * Root of a second alias chain: variantContentColor, pressedContentColor, draggedContentColor
     * and errorContentColor all end at ColorRole.OnSurfaceVariant. The Float fields named
     * pressedColor, errorColor and draggedColor hold 24, 4 and 32.
     */
    @JvmField
    val variantColor = ColorRole.OnSurfaceVariant

    @JvmField
    val variantContentColor = variantColor

    @JvmField
    val pressedColor = 24.0f

    @JvmField
    val pressedContentColor = variantContentColor

    @JvmField
    val contentColorOnSurfaceVariant = 0.38f

    @JvmField
    val draggedContentColor = pressedContentColor

    /**
     * Built once from ComposeDefaults with the argument 16 and shared by every reader.
     */
    @JvmField
    val defaultShape = ComposeDefaults(16)

    @JvmField
    val errorContentColor = draggedContentColor

    @JvmField
    val errorColor = 4.0f

    @JvmField
    val draggedColor = 32.0f

    @JvmField
    val borderWidth = 1.0f

    /**
     * Finds the nearest AncestorHandlerNode above node and asks it to act on node's layout
     * coordinates. The search first walks node's own modifier chain upward from node's parent
     * entry. It then walks each ancestor layout node's chain from tail toward head, testing every
     * entry's kindSet for bit 0x80000. A matching entry is probed depth-first through its
     * delegates, and the first AncestorHandlerNode reached wins. A detached node, or a tree with
     * no handler, makes the call return with no effect.
     */
    @JvmStatic
    suspend fun visitAncestors(node: AttachableNode, onBringIntoView: Clock) {
        // Detached nodes are ignored because the walk depends on live parent links and on
        // requireLayoutNode resolving an owning layout node.
        if ((node as ModifierTreeNode).node.isAttached) {
            val modifierNode = node as ModifierTreeNode
            if (!modifierNode.node.isAttached) {
                ErrorReporter.reportIllegalState("visitAncestors called on an unattached node")
            }
            var current: ModifierTreeNode? = modifierNode.node.parent
            // layoutNode records which layout node's chain current belongs to. It advances to the
            // parent only after current has run off the head of the present chain.
            var layoutNode: UiLayoutNode? = NodeUtils.requireLayoutNode(node)
            var found: AncestorHandlerNode? = null
            search@ while (layoutNode != null) {
                // The head's aggregateChildKindSet summarises the whole chain, so a layout node
                // with no entry carrying bit 0x80000 is passed over without visiting its entries.
                // On the first layout node, current already starts above node itself, so node
                // never matches itself.
                if (((layoutNode.nodes.head as ModifierTreeNode).aggregateChildKindSet and 0x80000) != 0) {
                    while (current != null) {
                        if ((current.kindSet and 0x80000) != 0) {
                            var candidate: ModifierTreeNode? = current
                            var stack: NodeVector? = null
                            while (candidate != null) {
                                // A matching entry is either the handler itself, or a
                                // DelegatingModifierNode whose delegate list may contain the
                                // handler; this inner loop handles both.
                                if (candidate is AncestorHandlerNode) {
                                    found = candidate
                                    break@search
                                }
                                // Only delegating entries that themselves carry the bit are
                                // expanded; other matching entries that are not handlers fall
                                // straight through to the stack pop.
                                if ((candidate.kindSet and 0x80000) != 0 && candidate is DelegatingModifierNode) {
                                    var delegate = candidate.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x80000) != 0) {
                                            // Single-match fast path: the first matching delegate
                                            // becomes the next candidate directly. A second match
                                            // switches to stack mode: the pending candidate is
                                            // pushed and cleared, then this delegate and every
                                            // later match are pushed. For example, with delegates
                                            // A, B and C all matching, A becomes the candidate,
                                            // then A and B are pushed on B, C is pushed on C, and
                                            // all three are later taken back one at a time through
                                            // popOrNull.
                                            if (++count == 1) {
                                                candidate = delegate
                                            } else {
                                                // The stack is allocated lazily with room for 16
                                                // entries, so chains whose delegates never match
                                                // more than once per entry never allocate.
                                                if (stack == null) {
                                                    stack = NodeVector(arrayOfNulls<ModifierTreeNode>(16))
                                                }
                                                if (candidate != null) {
                                                    stack.add(candidate)
                                                    candidate = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    // With exactly one matching delegate, candidate already points
                                    // at it, so the loop restarts on it without touching the
                                    // stack. With zero matches the candidate is unchanged, so
                                    // control falls to the pop and the search moves on instead of
                                    // revisiting the same entry.
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // Takes the next deferred delegate through popOrNull. When that
                                // yields null the probe of this chain entry ends and the outer
                                // walk continues with current.parent.
                                candidate = NodeUtils.popOrNull(stack)
                            }
                        }
                        current = current.parent
                    }
                }
                // Moving to the parent layout node restarts current at the tail of that node's
                // chain, and the walk then climbs through parent links toward its head. Reaching
                // the root leaves layoutNode null, which ends the search.
                layoutNode = layoutNode.parentNode()
                current = if (layoutNode != null) {
                    val chain = layoutNode.nodes
                    if (chain != null) chain.tail as TailNode else null
                } else {
                    null
                }
            }
            // No handler anywhere up the tree ends the call here, before any coordinates are
            // requested.
            val responder = found ?: return
            val coordinates = NodeUtils.requireCoordinates(node)
            // The handler receives node's coordinates together with a CapturedLambda that bundles
            // onBringIntoView and those same coordinates.
            responder.handle(coordinates, CapturedLambda(9, onBringIntoView, coordinates))
        }
    }

    /**
     * Runs an ActionRunner over sources inside a ScopedCoroutine bound to the caller's
     * continuation and its context, handing both to MiscUtils.startUndispatched. A
     * COROUTINE_SUSPENDED result is passed straight back so the caller suspends. Any other result
     * is collapsed to UnitResult.VALUE, so the block's own return value never reaches the caller.
     */
    @JvmStatic
    fun awaitWithHandler(
        continuation: Continuation<Any?>,
        collector: ValueCollector,
        renderer: Function3<Any?, Any?, Any?, Any?>,
        sources: Array<SourceFlow>,
    ): Any? {
        val block = ActionRunner(null, collector, renderer, sources)
        val scope = ScopedCoroutine(continuation, continuation.context)
        val result = MiscUtils.startUndispatched(scope, true, scope, block)
        if (result === CoroutineState.COROUTINE_SUSPENDED) {
            return result
        }
        return Unit
    }

    // Multiplies by the unit's length in milliseconds, saturating at Long.MAX_VALUE / 2.
    @JvmStatic
    fun convertDurationToMillis(value: Long, unit: TimeUnitKind): Long {
        // Units are selected by enum ordinal: ordinals 2 to 6 map to 1, 1000, 60000, 3600000 and
        // 86400000 milliseconds. Any other ordinal goes through Failures.illegalArgument, and 0 is
        // returned if that call comes back. Reordering TimeUnitKind's constants would change these
        // mappings.
        val multiplier: Long = when (unit.ordinal) {
            2 -> 1L
            3 -> 1000L
            4 -> 60000L
            5 -> 3600000L
            6 -> 86400000L
            else -> {
                Failures.illegalArgument("Wrong unit for millisMultiplier: ", unit)
                return 0L
            }
        }
        // Zero needs no multiplication, and a value of 1 below returns the multiplier itself,
        // which is far below the cap for every listed unit.
        if (value == 0L) {
            return 0L
        }
        if (value == 1L) {
            if (multiplier <= 4611686018427387903L) {
                return multiplier
            }
        } else if (multiplier == 1L) {
            if (value <= 4611686018427387903L) {
                return value
            }
        } else {
            // bits is the sum of the two operands' bit lengths (64 minus the leading zeros of
            // each). A product of an a-bit and a b-bit number is below 2^(a+b), so bits below 63
            // guarantees a product of at most 2^62 minus 1, the cap, with no check needed. For
            // example, 3 hours gives bit lengths 2 and 22, so bits is 24 and the result is
            // 10800000.
            val bits = 128 - java.lang.Long.numberOfLeadingZeros(value) - java.lang.Long.numberOfLeadingZeros(multiplier)
            if (bits < 63) {
                return value * multiplier
            }
            // At exactly 63 bits the product is below 2^63 and cannot wrap, but it may still
            // exceed the cap, so it is compared. Anything wider than 63 bits is treated as too
            // large and saturates.
            if (bits <= 63) {
                val product = value * multiplier
                if (product <= 4611686018427387903L) {
                    return product
                }
            }
        }
        // Reached for every product that does not fit under the cap, and for a value above the cap
        // when the multiplier or the value is 1.
        return 4611686018427387903L
    }

    /**
     * Normalises a serialized array to longs. An IntArray is widened element by element into a new
     * LongArray. A LongArray is returned as the same instance, so writes through the result reach
     * the argument. Anything else, including null, gives null.
     */
    @JvmStatic
    fun toLongArray(value: Serializable?): LongArray? {
        if (value is IntArray) {
            return LongArray(value.size) { value[it].toLong() }
        }
        if (value is LongArray) {
            return value
        }
        return null
    }

    /**
     * Fills source.newVector() element by element. The loop bound is the new vector's size, so
     * newVector must produce a vector of the same length as source for every element to be copied.
     */
    @JvmStatic
    fun copyVector(source: AnimVector): AnimVector {
        val copy = source.newVector()
        val size = copy.size()
        for (index in 0 until size) {
            copy.set(index, source.get(index))
        }
        return copy
    }

    /**
     * Handles a handwriting gesture by its fallback. When the gesture carries fallback text, the
     * text goes to sink as one InsertTextCommand with a second argument of 1, and 5 is returned.
     * Without fallback text nothing is executed and 3 is returned. These values are the platform
     * InputConnection handwriting results for fallback and failure.
     */
    @JvmStatic
    fun handleHandwritingFallback(gesture: HandwritingGesture, sink: EditCommandSink): Int {
        val fallbackText = gesture.fallbackText ?: return 3
        sink.execute(InsertTextCommand(fallbackText, 1))
        return 5
    }

    /**
     * Depth-first search of a view hierarchy for the view whose accessibility view id equals id,
     * checking each parent before its children in child-index order. The id is read through
     * reflection on the non-public View.getAccessibilityViewId. That Method is looked up once and
     * cached in AndroidComposeView.L1 for later calls and recursive visits. On API 29 and above no
     * search runs and null is returned.
     */
    @JvmStatic
    fun findViewByAccessibilityId(view: View, id: Int): View? {
        if (Build.VERSION.SDK_INT < 29) {
            var method: Method? = AndroidComposeView.L1
            if (method == null) {
                method = Class.forName("android.view.View").getDeclaredMethod("getAccessibilityViewId")
                AndroidComposeView.L1 = method
                // setAccessible is required because the looked-up method is not public; without it
                // invoke would throw IllegalAccessException.
                method.isAccessible = true
            }
            // invoke returns a boxed Integer, which CommonUtils.areEqual compares with id.
            if (Intrinsics.areEqual(method.invoke(view), id)) {
                return view
            }
            // Non-group views end the recursion; a ViewGroup returns the first match found among
            // its children's subtrees, and null if none match.
            if (view is ViewGroup) {
                val childCount = view.childCount
                for (index in 0 until childCount) {
                    val foundView = findViewByAccessibilityId(view.getChildAt(index), id)
                    if (foundView != null) {
                        return foundView
                    }
                }
            }
        }
        return null
    }

    /**
     * Builds the 24-by-24 rounded desktop-window icon once, stores it in cachedDesktopWindowsIcon,
     * and returns the cached instance on later calls. The path has two closed subpaths. The first
     * traces the outer frame, a corner-rounded screen from (1,2) to (23,18), with a stand reaching
     * down to y 22 between x 8 and 16. The second traces the inner screen from (3,4) to (21,16).
     * Both share one solid black fill, and the fill type and stroke settings come from the
     * arguments passed to addPath.
     */
    @JvmStatic
    fun buildDesktopWindowsIcon(): ImageVectorBuilder {
        val cached = cachedDesktopWindowsIcon
        if (cached != null) {
            return cached
        }
        val builder = VectorIconBuilder("Rounded.DesktopWindows", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val defaultFillType = VectorDefaults.defaultFillType
        val fill = SolidFill(ColorValue.BLACK)
        val path = IconPathBuilder(3)
        // The relative curves each round one corner by 2 units. For example, from (3,2) the curve
        // by (-2,2) ends at (1,4), and the vertical line of 12 then reaches (1,16).
        path.moveTo(21.0f, 2.0f)
        path.lineTo(3.0f, 2.0f)
        path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
        path.verticalLineToRelative(12.0f)
        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
        path.horizontalLineToRelative(7.0f)
        path.verticalLineToRelative(2.0f)
        // The stand: from (10,20) the path steps to (9,20), rounds down to (8,21) and (9,22), runs
        // 6 units to (15,22), then rounds back up to (15,20) and climbs to the frame at (14,18).
        path.lineTo(9.0f, 20.0f)
        path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
        path.reflectiveCurveToRelative(0.45f, 1.0f, 1.0f, 1.0f)
        path.horizontalLineToRelative(6.0f)
        path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
        path.reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f)
        path.horizontalLineToRelative(-1.0f)
        path.verticalLineToRelative(-2.0f)
        path.horizontalLineToRelative(7.0f)
        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
        path.lineTo(23.0f, 4.0f)
        path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
        path.close()
        // Inner screen outline with 1-unit rounded corners, traced from the bottom edge leftward
        // and closed back at (20,16).
        path.moveTo(20.0f, 16.0f)
        path.lineTo(4.0f, 16.0f)
        path.curveToRelative(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
        path.lineTo(3.0f, 5.0f)
        path.curveToRelative(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f)
        path.horizontalLineToRelative(16.0f)
        path.curveToRelative(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f)
        path.verticalLineToRelative(10.0f)
        path.curveToRelative(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
        path.close()
        VectorIconBuilder.addPath(builder, path.nodes, fill, null, 1.0f, 0, 2, 1.0f)
        val icon = builder.build()
        cachedDesktopWindowsIcon = icon
        return icon
    }

    /**
     * Reports whether the debug.layout system property is true, read reflectively through the
     * non-public android.os.SystemProperties.getBoolean with false as its default. The Class and
     * Method are cached in AndroidComposeView.F1 and G1 after the first successful lookup. Any
     * exception, such as a missing class or a refused reflective call, yields false instead of
     * propagating. A null or non-Boolean result also yields false, since the result must equal
     * true.
     */
    @JvmStatic
    fun isLayoutDebugEnabled(): Boolean {
        var debugLayout: Boolean
        try {
            if (AndroidComposeView.F1 == null) {
                AndroidComposeView.F1 = Class.forName("android.os.SystemProperties")
            }
            // A failed method lookup leaves G1 unset, so the next call repeats the lookup rather
            // than caching a null.
            val getBooleanMethod = AndroidComposeView.G1 ?: AndroidComposeView.F1?.getDeclaredMethod(
                "getBoolean", String::class.java, Boolean::class.javaPrimitiveType
            )?.also { AndroidComposeView.G1 = it }
            val result: Any? = getBooleanMethod?.invoke(null, "debug.layout", false)
            debugLayout = result == true
        } catch (e: Exception) {
            debugLayout = false
        }
        return debugLayout
    }

    /**
     * Appends a ModifierCallback wrapping callback to the end of modifier's chain through then and
     * returns the combined chain.
     */
    @JvmStatic
    fun wrapWithCallback(modifier: LayoutNodeBase, callback: Function1<Any?, Any?>): LayoutNodeBase {
        return modifier.then(ModifierCallback(callback))
    }

    /**
     * Appends a LayerElement built from the given layer properties, where each set bit in mask
     * replaces one argument with a default. Bit 1 resets scaleX and bit 2 resets scaleY to 1, and
     * bit 4 resets alpha to 1. Bit 0x20 zeroes shadowElevation and bit 0x100 zeroes rotationZ. Bit
     * 0x400 centres transformOrigin, bit 0x800 picks the rectangle shape and bit 0x1000 turns clip
     * off. Bits 0x4000 and 0x8000 reset the two shadow colours to ShadowDefaults.COLOR, and bit
     * 0x10000 sets compositingStrategy to 0. For example, mask 0x805 gives scaleX 1, alpha 1 and a
     * rectangle shape, and keeps every other argument.
     */
    @JvmStatic
    fun graphicsLayer(
        modifier: LayoutNodeBase,
        scaleX: Float,
        scaleY: Float,
        alpha: Float,
        shadowElevation: Float,
        rotationZ: Float,
        transformOrigin: Long,
        shape: ShapeSpec?,
        clip: Boolean,
        ambientShadowColor: Long,
        spotShadowColor: Long,
        compositingStrategy: Int,
        mask: Int,
    ): LayoutNodeBase {
        val layerScaleX = if ((mask and 1) != 0) 1.0f else scaleX
        val layerScaleY = if ((mask and 2) != 0) 1.0f else scaleY
        val layerAlpha = if ((mask and 4) != 0) 1.0f else alpha
        val layerElevation = if ((mask and 0x20) != 0) 0.0f else shadowElevation
        val layerRotationZ = if ((mask and 0x100) != 0) 0.0f else rotationZ
        val layerOrigin = if ((mask and 0x400) != 0) TransformOriginValues.CENTER else transformOrigin
        val layerShape = if ((mask and 0x800) != 0) CommonUtils.RECTANGLE_SHAPE else shape
        val layerClip = if ((mask and 0x1000) != 0) false else clip
        val layerAmbient = if ((mask and 0x4000) != 0) ShadowDefaults.COLOR else ambientShadowColor
        val layerSpot = if ((0x8000 and mask) != 0) ShadowDefaults.COLOR else spotShadowColor
        val layerStrategy = if ((mask and 0x10000) != 0) 0 else compositingStrategy
        // Properties this function does not expose are fixed in the element: zeros in the slots
        // after alpha and after elevation, 8 after rotationZ, null brush-like slots, the constant
        // 3, and LayerParams.DEFAULT last.
        val layerParams = LayerParams.DEFAULT
        return modifier.then(
            LayerElement(
                layerScaleX, layerScaleY, layerAlpha, 0.0f, 0.0f, layerElevation, 0.0f, 0.0f, layerRotationZ, 8.0f,
                layerOrigin, layerShape, layerClip, null, layerAmbient, layerSpot, layerStrategy, 3, null, layerParams
            )
        )
    }

    /**
     * Reduced form exposing only scale, alpha, elevation and shape. It applies the same mask bits
     * itself, then calls graphicsLayer with rotation 0, a centred origin, clipping off, default
     * shadow colours, strategy 0 and mask 0x80000. That mask matches none of the bits
     * graphicsLayer tests, so every value computed here passes through unchanged. For example,
     * mask 4 with alpha 0.5 produces a layer with alpha 1.
     */
    @JvmStatic
    fun graphicsLayerSimple(
        modifier: LayoutNodeBase,
        scaleX: Float,
        scaleY: Float,
        alpha: Float,
        shadowElevation: Float,
        shape: ShapeSpec?,
        mask: Int,
    ): LayoutNodeBase {
        val shadowColor = ShadowDefaults.COLOR
        return graphicsLayer(
            modifier,
            if ((mask and 1) != 0) 1.0f else scaleX,
            if ((mask and 2) != 0) 1.0f else scaleY,
            if ((mask and 4) != 0) 1.0f else alpha,
            if ((mask and 0x20) != 0) 0.0f else shadowElevation,
            0.0f,
            TransformOriginValues.CENTER,
            if ((mask and 0x800) != 0) CommonUtils.RECTANGLE_SHAPE else shape,
            false,
            shadowColor,
            shadowColor,
            0,
            524288
        )
    }

    /**
     * Records packageInfo.lastUpdateTime as one 8-byte DataOutputStream long in the marker file
     * inside filesDir, which installProfile compares against to skip repeat installs. An
     * IOException is swallowed. A missing or short marker makes the next readLong fail, so the
     * next unforced install simply runs again.
     */
    @JvmStatic
    fun writeLastUpdateTime(packageInfo: PackageInfo, filesDir: File) {
        // This file name must stay identical to the one installProfile reads, because the two are
        // spelled out separately.
        val lastInstallUpdateFile = File(filesDir, "profileinstaller_profileWrittenFor_lastUpdateTime.dat")
        try {
            DataOutputStream(FileOutputStream(lastInstallUpdateFile)).use {
                it.writeLong(packageInfo.lastUpdateTime)
            }
        } catch (e: IOException) {
            // ignored
        }
    }

    /**
     * Deletes a selected range, first widening it over adjacent whitespace when adjust is set.
     * range packs start in its high 32 bits and end in its low 32 bits. If the code point before
     * start is whitespace and the one after end is punctuation or a word character, start moves
     * left across the whole whitespace run. Otherwise, if the code point after end is whitespace
     * and the one before start is punctuation or a word character, end moves right across its run.
     * At most one side is widened.
     */
    @JvmStatic
    fun expandToWordBoundary(range: Long, text: AnnotatedText, adjust: Boolean, sink: EditCommandSink) {
        var selection = range
        if (adjust) {
            val zeroRange = TextRanges.ZERO
            var start = (selection shr 32).toInt()
            var end = (selection and 0xffffffffL).toInt()
            // Positions outside the text read as code point 10 (line feed), so a range touching
            // either edge of the text is tested as if bounded by a line break.
            var after = 10
            var before: Int
            if (start > 0) {
                before = Character.codePointBefore(text, start)
            } else {
                before = 10
            }
            if (end < text.text.length) {
                after = Character.codePointAt(text, end)
            }
            if (CodecUtils.isWhitespace(before) && (CodecUtils.isPunctuation(after) || CodecUtils.isWordChar(after))) {
                // Walks left one code point at a time, with charCount stepping over surrogate
                // pairs. Reaching index 0 stops the walk without reading before it. For example,
                // in "hi  there," with "there" at [4,9), start moves from 4 to 2 and [2,9) is
                // deleted, leaving "hi,". This assumes isWhitespace accepts the spaces and
                // isPunctuation the comma.
                do {
                    start -= Character.charCount(before)
                    if (start == 0) {
                        break
                    }
                    before = Character.codePointBefore(text, start)
                } while (CodecUtils.isWhitespace(before))
                selection = RangePacking.pack(start, end)
            } else if (CodecUtils.isWhitespace(after) && (CodecUtils.isPunctuation(before) || CodecUtils.isWordChar(before))) {
                // Mirror walk to the right. Reaching the text's length packs the range at once
                // without reading past the end, and a non-whitespace code point also stops the
                // walk.
                while (true) {
                    end += Character.charCount(after)
                    if (end != text.text.length) {
                        after = Character.codePointAt(text, end)
                        if (CodecUtils.isWhitespace(after)) {
                            continue
                        }
                    }
                    selection = RangePacking.pack(start, end)
                    break
                }
            }
        }
        // The cursor is collapsed onto the range's end. DeleteSurroundingCommand then gets the
        // range's length as its first argument and 0 as its second, so the removal reaches back
        // from that cursor over exactly the range. Both edits go to sink inside one
        // CompoundCommand, in that order.
        val cursor = (0xffffffffL and selection).toInt()
        val setSelection = SetSelectionCommand(cursor, cursor)
        val length = TextRanges.length(selection)
        val commands = arrayOf<EditCommand>(setSelection, DeleteSurroundingCommand(length, 0))
        sink.execute(CompoundCommand(commands))
    }

    /**
     * True when bs begins with every byte of prefix. A null prefix, or one longer than bs, gives
     * false, and an empty prefix gives true.
     */
    @JvmStatic
    fun startsWithBytes(bs: ByteArray, prefix: ByteArray?): Boolean {
        if (prefix == null || bs.size < prefix.size) {
            return false
        }
        for (i in prefix.indices) {
            if (bs[i] != prefix[i]) {
                return false
            }
        }
        return true
    }

    /**
     * Adds one converted element. A ResultValue contributes its unwrapped payload, and any other
     * non-error value is wrapped in WrappedValue. An ErrorValue throws NullPointerException, so an
     * error never reaches the list and the list is left unchanged for it.
     */
    @JvmStatic
    fun addConvertedItem(value: SourceValue, list: ArrayList<Any?>) {
        when (value) {
            is ErrorValue -> throw NullPointerException()
            is ResultValue -> list.add(value.value)
            else -> list.add(WrappedValue(value))
        }
    }

    /**
     * Installs the app's bundled baseline profile into the runtime's current-profile file and
     * reports the outcome. The steps run in order: look up package info, and unless forceInstall
     * is set, skip when the marker file holds the same lastUpdateTime. Then check the target file,
     * read dexopt/baseline.prof from assets, and on API 31 and above merge the
     * dexopt/baseline.profm metadata. Finally, transcode the profile to the desired version, copy
     * it under a file lock, and write the marker. Paths that complete call
     * ProfileInstallNotifier.finish, passing true only for a forced install that wrote the
     * profile.
     */
    @JvmStatic
    fun installProfile(context: Context, executor: Executor, diagnostics: InstallDiagnostics, forceInstall: Boolean) {
        val applicationContext = context.applicationContext
        val packageName = applicationContext.packageName
        val applicationInfo: ApplicationInfo = applicationContext.applicationInfo
        val assets: AssetManager = applicationContext.assets
        // apkName is the file name of the installed APK from sourceDir, which the writer later
        // hands to readProfile to select entries.
        val apkName = File(applicationInfo.sourceDir).name
        val packageManager: PackageManager = context.packageManager
        val packageInfo: PackageInfo
        // Numeric result codes used throughout: 1 for a written profile, 2 for an up-to-date
        // marker, 3 (with the SDK level) when no desired version exists, 4 when the profile file
        // is unwritable, 5 when transcoding is refused, 6 for a missing profile asset, 7 for I/O
        // errors and a missing own package, 8 for bad magic or invalid profile data, and 9 for a
        // missing metadata asset.
        try {
            packageInfo = packageManager.getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            // A missing own package is reported with code 7 and its exception, after which the
            // install ends with finish(false).
            diagnostics.onResult(7, e)
            ProfileInstallNotifier.finish(context, false)
            return
        }
        val filesDir = context.filesDir
        // Forced installs bypass the marker comparison and always attempt the write.
        if (!forceInstall) {
            // Skip when a profile was already written for this app update.
            val lastUpdateFile = File(filesDir, "profileinstaller_profileWrittenFor_lastUpdateTime.dat")
            var upToDate = false
            if (lastUpdateFile.exists()) {
                // An unreadable or short marker reads as null and counts as no marker, so the
                // install proceeds.
                val lastUpdateTime: Long? = try {
                    DataInputStream(FileInputStream(lastUpdateFile)).use { it.readLong() }
                } catch (e: IOException) {
                    null
                }
                // Only an exact match with the package's current lastUpdateTime counts as up to
                // date; an app update changes that time and so forces a new install.
                if (lastUpdateTime != null) {
                    upToDate = lastUpdateTime == packageInfo.lastUpdateTime
                    if (upToDate) {
                        diagnostics.onResult(2, null)
                    }
                }
            }
            if (upToDate) {
                Log.d("ProfileInstaller", "Skipping profile installation for " + context.packageName)
                ProfileInstallNotifier.finish(context, false)
                return
            }
        }
        Log.d("ProfileInstaller", "Installing profile for " + context.packageName)
        val profileMagic = CodecUtils.PROFILE_MAGIC
        // The target is the per-package current profile under /data/misc/profiles/cur/0. Whether
        // the process may write there is probed by the writability check below.
        val profileFile = File(File("/data/misc/profiles/cur/0", packageName), "primary.prof")
        val writer = ProfileWriter(assets, executor, diagnostics, apkName, profileFile)
        val desiredVersion = writer.desiredVersion
        // A null desiredVersion skips every remaining step and ends with writer.report(3, SDK_INT)
        // followed by finish(false).
        if (desiredVersion != null) {
            // An existing file must report canWrite. A missing one is created, and an IOException
            // during creation counts as unwritable. An unwritable file ends in writer.report(4,
            // null).
            val writable = if (profileFile.exists()) {
                profileFile.canWrite()
            } else {
                try {
                    profileFile.createNewFile()
                } catch (e: IOException) {
                    false
                }
            }
            if (writable) {
                // deviceSupported is set here, before either of the later guards reads it.
                writer.deviceSupported = true
                // Opening the profile asset maps FileNotFoundException to code 6 and any other
                // IOException to code 7. Both leave profileStream null, so writer.profile is not
                // assigned on this pass.
                val profileStream: FileInputStream? = try {
                    writer.openAsset(assets, "dexopt/baseline.prof")
                } catch (e: FileNotFoundException) {
                    diagnostics.onResult(6, e)
                    null
                } catch (e: IOException) {
                    diagnostics.onResult(7, e)
                    null
                }
                if (profileStream != null) {
                    val entries: Array<DexProfileEntry>? = try {
                        try {
                            // The stream starts with a 4-byte magic that must equal
                            // CodecUtils.PROFILE_MAGIC, followed by a 4-byte version that
                            // readProfile receives along with apkName. A mismatch throws
                            // IllegalStateException, which is caught just below and reported as
                            // code 8.
                            if (!Arrays.equals(profileMagic, SharedUtils.readBytes(profileStream, 4))) {
                                throw IllegalStateException("Invalid magic")
                            }
                            CodecUtils.readProfile(profileStream, SharedUtils.readBytes(profileStream, 4), writer.apkName)
                        } catch (e: IOException) {
                            diagnostics.onResult(7, e)
                            null
                        } catch (e: IllegalStateException) {
                            diagnostics.onResult(8, e)
                            null
                        }
                    } catch (e: Throwable) {
                        // Throwables other than the two handled types close the stream and
                        // propagate. A close failure here is reported as code 7 before the
                        // original is rethrown.
                        try {
                            profileStream.close()
                        } catch (closeError: IOException) {
                            diagnostics.onResult(7, closeError)
                        }
                        throw e
                    }
                    // On the normal path the stream is closed after parsing, whether or not
                    // parsing produced entries.
                    try {
                        profileStream.close()
                    } catch (e: IOException) {
                        diagnostics.onResult(7, e)
                    }
                    // A failed parse stores null, which disables both the metadata step and
                    // transcoding.
                    writer.profile = entries
                }
                val profile = writer.profile
                // Metadata merging runs only on API 31 and above and only when entries were
                // parsed. Its stream has its own magic, METADATA_MAGIC. readMetadata receives the
                // version bytes, desiredVersion and the parsed entries, and its return value
                // replaces writer.profile.
                if (profile != null && Build.VERSION.SDK_INT >= 31) {
                    try {
                        val metadataStream = writer.openAsset(assets, "dexopt/baseline.profm")
                        if (metadataStream != null) {
                            try {
                                if (!Arrays.equals(CodecUtils.METADATA_MAGIC, SharedUtils.readBytes(metadataStream, 4))) {
                                    throw IllegalStateException("Invalid magic")
                                }
                                writer.profile = CodecUtils.readMetadata(
                                    metadataStream, SharedUtils.readBytes(metadataStream, 4), desiredVersion, profile
                                )
                            } catch (e: Throwable) {
                                // Close errors raised while unwinding are attached as suppressed
                                // exceptions, so the original failure is what the catches below
                                // see.
                                try {
                                    metadataStream.close()
                                } catch (closeError: Throwable) {
                                    e.addSuppressed(closeError)
                                }
                                throw e
                            }
                            metadataStream.close()
                        }
                    } catch (e: FileNotFoundException) {
                        // A missing metadata asset (code 9) and other I/O errors (code 7) keep the
                        // parsed profile, so transcoding still proceeds. An IllegalStateException
                        // (code 8) clears the profile, which cancels the write.
                        diagnostics.onResult(9, e)
                    } catch (e: IOException) {
                        diagnostics.onResult(7, e)
                    } catch (e: IllegalStateException) {
                        writer.profile = null
                        diagnostics.onResult(8, e)
                    }
                }
                // Transcoding serializes magic, version and entries into an in-memory buffer
                // first. transcodedProfile is set only when writeProfile returns true, so a
                // refusal (code 5) or an exception (codes 7 and 8) never hands partial bytes to
                // the file-writing step.
                val writerDiagnostics = writer.diagnostics
                val entriesToWrite = writer.profile
                val version = writer.desiredVersion
                if (entriesToWrite != null && version != null) {
                    // This guard and the one before the copy both read deviceSupported; on this
                    // path it was set to true above.
                    if (!writer.deviceSupported) {
                        RuntimeSupport.fail("This device doesn't support aot. Did you call deviceSupportsAotProfile()?")
                        return
                    }
                    try {
                        ByteArrayOutputStream().use { output ->
                            output.write(profileMagic)
                            output.write(version)
                            if (!CodecUtils.writeProfile(output, version, entriesToWrite)) {
                                writerDiagnostics.onResult(5, null)
                            } else {
                                writer.transcodedProfile = output.toByteArray()
                            }
                        }
                    } catch (e: IOException) {
                        writerDiagnostics.onResult(7, e)
                    } catch (e: IllegalStateException) {
                        writerDiagnostics.onResult(8, e)
                    }
                    // Parsed entries are released after transcoding, whatever the outcome.
                    writer.profile = null
                }
                val transcoded = writer.transcodedProfile
                var installed = false
                if (transcoded != null) {
                    if (!writer.deviceSupported) {
                        RuntimeSupport.fail("This device doesn't support aot. Did you call deviceSupportsAotProfile()?")
                        return
                    }
                    // Copies the transcoded bytes into writer.currentProfile while holding an
                    // exclusive lock from tryLock. tryLock returns null when another program holds
                    // an overlapping lock, and that case or an invalid lock raises IOException,
                    // reported as code 7. The data is copied in 512-byte chunks until read returns
                    // a non-positive count. A complete copy reports code 1 through writer.
                    try {
                        ByteArrayInputStream(transcoded).use { input ->
                            FileOutputStream(writer.currentProfile).use { output ->
                                output.channel.use { channel ->
                                    val lock = channel.tryLock()
                                    try {
                                        if (lock == null || !lock.isValid) {
                                            throw IOException("Unable to acquire a lock on the underlying file channel.")
                                        }
                                        val buffer = ByteArray(512)
                                        while (true) {
                                            val read = input.read(buffer)
                                            if (read <= 0) {
                                                break
                                            }
                                            output.write(buffer, 0, read)
                                        }
                                        writer.report(1, null)
                                    } catch (e: Throwable) {
                                        // On failure the lock is released before rethrowing, with
                                        // any release error attached as a suppressed exception.
                                        if (lock != null) {
                                            try {
                                                lock.close()
                                            } catch (closeError: Throwable) {
                                                e.addSuppressed(closeError)
                                            }
                                        }
                                        throw e
                                    }
                                    lock?.close()
                                }
                            }
                        }
                        // installed becomes true only after the copy, the lock release and every
                        // stream close have completed without throwing.
                        installed = true
                    } catch (e: FileNotFoundException) {
                        writer.report(6, e)
                    } catch (e: IOException) {
                        writer.report(7, e)
                    } finally {
                        // Both buffers are cleared whether or not the write succeeded, so the
                        // writer keeps no profile data after this point.
                        writer.transcodedProfile = null
                        writer.profile = null
                    }
                }
                // The marker is written only after a successful copy, so a failed install is
                // retried on the next call even without forceInstall.
                if (installed) {
                    writeLastUpdateTime(packageInfo, filesDir)
                }
                // finish gets true only for a forced install that actually wrote the profile;
                // unforced successes and failures pass false.
                ProfileInstallNotifier.finish(context, installed && forceInstall)
                return
            }
            // Reached when the profile file was neither writable nor creatable.
            writer.report(4, null)
        } else {
            writer.report(3, Build.VERSION.SDK_INT)
        }
        ProfileInstallNotifier.finish(context, false)
    }

    /**
     * Each argument packs two floats, the first in the high 32 bits and the second in the low 32.
     * The result is the smaller of the two target-to-source ratios, the single scale that fits
     * source inside target on both axes. For example, source 200 by 100 and target 100 by 100 give
     * min(0.5, 1.0), which is 0.5. A zero source component gives Infinity or NaN by IEEE float
     * division.
     */
    @JvmStatic
    fun minScaleFactor(source: Long, target: Long): Float {
        return Math.min(
            Float.fromBits((target shr 32).toInt()) / Float.fromBits((source shr 32).toInt()),
            Float.fromBits((target and 0xffffffffL).toInt()) / Float.fromBits((source and 0xffffffffL).toInt())
        )
    }

    /**
     * Value of one hexadecimal digit, accepting either case: '7' gives 7, 'c' gives 12 and 'F'
     * gives 15. Any other character throws IllegalArgumentException naming it.
     */
    @JvmStatic
    fun hexDigitValue(c: Char): Int = when {
        c in '0'..'9' -> c - '0'
        c in 'a'..'f' -> 10 + (c - 'a')
        c in 'A'..'F' -> 10 + (c - 'A')
        else -> throw IllegalArgumentException("Unexpected hex digit: $c")
    }

    /**
     * Returns the platform View hosted by the layout node that owns node, through that node's
     * interop holder. A missing holder, or a holder without a view, goes to RuntimeSupport.fail
     * with a message, and null is returned if that call comes back.
     */
    @JvmStatic
    fun findInteropView(node: ModifierTreeNode): View? {
        val holder = NodeUtils.requireLayoutNode(node.node).interopHolder
        val interopView: View?
        if (holder != null) {
            interopView = holder.interopView
        } else {
            interopView = null
        }
        if (interopView != null) {
            return interopView
        }
        RuntimeSupport.fail("Could not fetch interop view")
        return null
    }

    /**
     * Consumes source with a ChannelReadLambda that shares counter and channel, then returns
     * counter.value, the count the lambda accumulated, after consume completes.
     */
    @JvmStatic
    suspend fun readIntFromChannel(source: ByteSource, channel: ReadableByteChannel): Int {
        val counter = IntHolder()
        ByteSourceUtils.consume(source, ChannelReadLambda(14, counter, channel))
        return counter.value
    }

    /**
     * Appends a PointerModifier wrapping handler to the end of modifier's chain.
     */
    @JvmStatic
    fun withPointerHandler(modifier: LayoutNodeBase, handler: PointerHandler): LayoutNodeBase {
        return modifier.then(PointerModifier(handler))
    }

    /**
     * Brush background: the FillBackground gets colour 0L with the brush and a rectangle shape.
     * backgroundColor below instead gets a colour with a null brush, and each passes its own
     * trailing constant.
     */
    @JvmStatic
    fun backgroundBrush(modifier: LayoutNodeBase, brush: BrushSpec): LayoutNodeBase {
        val rectangle = CommonUtils.RECTANGLE_SHAPE
        return modifier.then(FillBackground(0L, brush, rectangle, 1))
    }

    /**
     * Solid-colour background clipped to shape. The render functions above pair it with
     * SharedUtils.clip for rounded cards and pass the rectangle shape here.
     */
    @JvmStatic
    fun backgroundColor(modifier: LayoutNodeBase, color: Long, shape: ShapeSpec): LayoutNodeBase {
        return modifier.then(FillBackground(color, null, shape, 2))
    }
}
