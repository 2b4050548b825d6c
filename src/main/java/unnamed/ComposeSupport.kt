/*
 * Gathers static helpers for a Jetpack Compose screen on Android: modifier builders, a cached
 * vector icon, text-editing helpers, a baseline-profile installer, and a family of render
 * functions that emit layout nodes through a UiComposer. Every render function follows one
 * protocol. It opens a restart group and folds each argument's change state into a dirty bitmask.
 * It then either emits nodes or skips to the group end. Finally it closes the group and gives the
 * returned scope a restart object holding the same arguments. Larger sections call smaller ones
 * (headers, text blocks, chip rows, images) and pass shifted slices of their own dirty bits down.
 * The installer reads and writes a marker file in the app's files directory so repeated calls can
 * skip work, and the icon and reflective lookups keep process-wide caches.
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
 * The app's content-block composables and their text styles (the libraries' helpers R8 had merged
 * here stand in LibraryComposeSupport).
 */
object ComposeSupport {
    /**
     * Builds a text style from integer sp sizes. fontSize and lineHeight are converted with
     * NodeUpdates.sp, the family is FontFamilies.DEFAULT, and letterSpacing is passed through as
     * an already packed unit value. The other style fields get fixed constants, including the
     * trailing flag word. For example, createTextStyle(16, 22, MEDIUM, UNSPECIFIED) gives 16sp
     * text on a 22sp line, the pairing the chip labels use.
     */
    @JvmStatic
    fun createTextStyle(fontSize: Int, lineHeight: Int, weight: FontWeightSpec, letterSpacing: Long): TextStyleSpec {
        val family = FontFamilies.DEFAULT
        val size = NodeUpdates.sp(fontSize)
        val height = NodeUpdates.sp(lineHeight)
        return TextStyleSpec(0L, size, weight, family, letterSpacing, null, 0, height, 16645977)
    }

    /**
     * Restartable wrapper that renders ToggleUi for checked and onClick. Each parameter owns a
     * 3-bit slot in changed and dirty: bits 1 to 3 for checked and bits 4 to 6 for onClick. A zero
     * slot means the caller supplied no information, so the argument is compared through the
     * composer, giving 4 for changed or 2 for same in the first slot (32 or 16 in the second). A
     * nonzero slot is taken as given.
     */
    @JvmStatic
    fun renderToggle(checked: Boolean, onClick: Clock, composer: UiComposer, changed: Int) {
        composer.startRestartGroup(-1339183247)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composer.changedBoolean(checked)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(onClick)) 32 else 16)
        }
        // dirty and 0x13 keeps bit 0 and each slot's "same" bit. It equals 18 (2 plus 16) exactly
        // when both slots say unchanged and bit 0 is clear, which makes shouldExecute's second
        // argument false. For example, a changed checked with an unchanged onClick gives 4 plus
        // 16, or 20, which masks to 16, not 18, so the body runs. ToggleUi gets dirty and 0x7e,
        // which is both slots without bit 0.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            ToggleUi.render(checked, onClick, composer, dirty and 0x7e)
        } else {
            composer.skipToGroupEnd()
        }
        // A non-null scope gets a ToggleRestart holding the original arguments and the caller's
        // changed value, not dirty, so a re-run of this group compares its inputs afresh.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updater = ToggleRestart(checked, onClick, changed, 1)
        }
    }

    /**
     * Hosts content that follows a transition. It keeps a remembered, ordered list of states that
     * currently have content, starting with the transition's current state. It also keeps a map
     * from each listed state to a remembered content lambda. For each listed state it emits one
     * child of a top-start box, inside a movable group keyed by the selector's result. When the
     * transition settles, stale states are removed; when a new target appears, it replaces the
     * entry with the same key or is appended.
     */
    @JvmStatic
    fun renderSelectableItems(
        model: TransitionModel,
        modifier: LayoutNodeBase,
        spec: TransitionSpecFn,
        keySelector: Function1<Any?, Any?>?,
        content: ComposableSlot,
        composer: UiComposer,
        changed: Int,
    ) {
        val transition = model.transition
        composer.startRestartGroup(-1877370462)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(model)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
        }
        // spec's slot is compared unless the caller supplied it, keySelector's slot (bits 10 to
        // 12) is set to 0xc00 without any comparison, and content uses bits 13 to 15. The skip
        // test needs 0x2493 masked to equal 9362, which is 2 plus 16 plus 128 plus 1024 plus 8192,
        // meaning all five slots say unchanged.
        var flags = (if ((changed and 0x180) == 0) dirty or (if (composer.changedInstance(spec)) 256 else 128) else dirty) or 0xc00
        if ((changed and 0x6000) == 0) {
            flags = flags or (if (composer.changedInstance(content)) 16384 else 8192)
        }
        // On the executing path the selector is a remembered KeyFunctions.IDENTITY created on
        // first composition; the keySelector argument is read only on the skip path, where it is
        // handed to the restart object.
        val usedSelector: Function1<Any?, Any?>?
        if (composer.shouldExecute(flags and 1, (flags and 0x2493) != 9362)) {
            // The three rememberedValue reads (selector, items, contents) happen in a fixed order
            // on every execution. The composer returns remembered slots by position, so reordering
            // them or making one conditional would mix up the stored objects.
            var selectorValue = composer.rememberedValue()
            val empty = ComposerConstants.EMPTY
            if (selectorValue === empty) {
                selectorValue = KeyFunctions.IDENTITY
                composer.updateRememberedValue(selectorValue)
            }
            val selector = selectorValue as Function1<Any?, Any?>
            usedSelector = selector
            // The list starts with the transition's current state, so the first composition shows
            // content for that state before any target change.
            var itemsValue = composer.rememberedValue()
            if (itemsValue === empty) {
                val created = ObservableList<Any?>()
                itemsValue = created
                created.add(transition.currentState())
                composer.updateRememberedValue(itemsValue)
            }
            val items = itemsValue as ObservableList<Any?>
            var contentsValue = composer.rememberedValue()
            if (contentsValue === empty) {
                val emptyMetadata = ScatterDefaults.EMPTY_METADATA
                contentsValue = ContentMap<Any?, Any?>()
                composer.updateRememberedValue(contentsValue)
            }
            val contents = contentsValue as ContentMap<Any?, Any?>
            val target = model.targetState
            // Settled case, where the current state equals the target. If the list already holds
            // only the target, nothing changes. Otherwise a filter lambda removes entries through
            // CollectionUtils.removeAll and the content map is cleared so it is rebuilt below. The
            // filter is recreated when model's slot reads 4, meaning model changed.
            if (Intrinsics.areEqual(transition.currentState(), target.value)) {
                composer.startReplaceGroup(321145192)
                if (items.size == 1 && Intrinsics.areEqual(items[0], target.value)) {
                    composer.startReplaceGroup(321469824)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(321279546)
                    val invalid = (flags and 0xe) == 4
                    var filter = composer.rememberedValue()
                    if (invalid || filter === empty) {
                        filter = TransitionLambda(3, model)
                        composer.updateRememberedValue(filter)
                    }
                    CollectionUtils.removeAll(items, filter as Function1<Any?, Any?>)
                    contents.clear()
                    composer.endGroup(false)
                }
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(321475776)
                composer.endGroup(false)
            }
            // A target with no entry in contents triggers a rebuild. The list is scanned for an
            // item whose selector key equals the target's key. A match is overwritten in place,
            // keeping its position and therefore its movable group; otherwise the target is
            // appended. For example, items [A] with a target B of a new key become [A, B], and a
            // later target B2 with B's key gives [A, B2].
            if (!contents.containsKey(target.value)) {
                composer.startReplaceGroup(321536443)
                val iterator = items.listIterator()
                var index = 0
                while (true) {
                    if (!iterator.hasNext()) {
                        index = -1
                        break
                    }
                    if (Intrinsics.areEqual(selector.apply(iterator.next()), selector.apply(target.value))) {
                        break
                    }
                    index++
                }
                if (index == -1) {
                    items.add(target.value)
                } else {
                    items.set(index, target.value)
                }
                // Every listed item gets a fresh ItemContentLambda wrapped by rememberLambda, so
                // after a rebuild the map has exactly one entry per list item.
                contents.clear()
                val size = items.size
                for (position in 0 until size) {
                    val item = items[position]
                    contents.put(item, LambdaRemember.rememberLambda(-934471669, ItemContentLambda(model, spec, item, content), composer))
                }
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(322279296)
                composer.endGroup(false)
            }
            // Emits the host box using the node sequence that recurs in every render function
            // below. It reads the composite key hash and the current locals and materializes the
            // modifier. It then creates a node on first composition or reuses the existing one,
            // and applies the measure policy, locals, hash and modifier to it.
            val policy = BoxUi.measurePolicy(Alignments.TOP_START, false)
            val hash = composer.compositeKeyHash.hashCode()
            val locals = composer.currentLocals()
            val materialized = ComposeHelpers.materialize(composer, modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(UiLayoutNode.FACTORY)
            } else {
                composer.useNode()
            }
            NodeUpdates.set(NodeOps.SET_POLICY, composer, policy)
            NodeUpdates.set(NodeOps.SET_LOCALS, composer, locals)
            NodeUpdates.setCompositeHash(composer, hash)
            NodeUpdates.applyDefaults(composer)
            NodeUpdates.set(NodeOps.SET_MODIFIER, composer, materialized)
            composer.startReplaceGroup(-1312707512)
            val count = items.size
            for (position in 0 until count) {
                val item = items[position]
                // Movable groups keyed by selector(item) let the composer carry an item's
                // composition state along when the item's position changes, instead of discarding
                // it.
                composer.startMovableGroup(1171574969, selector.apply(item))
                val itemContent = contents.get(item) as ComposableContent?
                if (itemContent == null) {
                    // An item without a map entry still opens and closes a replace group, which
                    // keeps the group structure balanced for every item.
                    composer.startReplaceGroup(1959122128)
                } else {
                    composer.startReplaceGroup(1171576145)
                    itemContent.invoke(composer, 0)
                }
                composer.endGroup(false)
                composer.endGroup(false)
            }
            composer.endGroup(false)
            composer.endGroup(true)
        } else {
            // On the skip path the incoming keySelector is kept, so the restart object replays the
            // caller's value.
            composer.skipToGroupEnd()
            usedSelector = keySelector
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updater = ItemsRestart(model, modifier, spec, usedSelector, content, changed, 1)
        }
    }

    /**
     * Entry point taking a raw state: it builds a transition from state and label with
     * TransitionUtils.updateTransition and passes it to renderSelectableItems with no key
     * selector. Bit 3 (value 8) of state's slot chooses changedInstance over changed when state is
     * compared.
     */
    @JvmStatic
    fun renderLabeledItem(
        state: Any?,
        modifier: LayoutNodeBase,
        spec: TransitionSpecFn,
        label: String?,
        content: ComposableSlot,
        composer: UiComposer,
        changed: Int,
    ) {
        composer.startRestartGroup(-513216493)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (if ((changed and 8) == 0) composer.changed(state) else composer.changedInstance(state)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changedInstance(spec)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changed(label)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.changedInstance(content)) 16384 else 8192)
        }
        if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
            // Flag plumbing. updateTransition gets state's slot (dirty and 0xe) plus label's slot
            // moved from bits 10 to 12 down to bits 4 to 6 by shifting right 6 and masking 0x70.
            // renderSelectableItems gets dirty and 0xe3f0, which keeps the modifier (0x70), spec
            // (0x380) and content (0xe000) slots and clears the model and keySelector slots, so
            // those are compared afresh inside.
            renderSelectableItems(
                TransitionUtils.updateTransition(state, label, composer, (dirty and 0xe) or ((dirty shr 6) and 0x70), 0),
                modifier, spec, null, content, composer, dirty and 0xe3f0
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // ItemsRestart with a final 0 holds state and label here; renderSelectableItems uses
            // the same class with a final 1 for its own arguments.
            scope.updater = ItemsRestart(state, modifier, spec, label, content, changed, 0)
        }
    }

    /**
     * Paints painter into a childless layout node. Bits in defaults replace arguments: 8 sets
     * alignment to CENTER, 0x10 sets scaleMode to FIT, 0x20 sets alpha to 1, and 0x40 sets
     * colorFilter to null. A defaulted parameter's slot is filled without any comparison. For
     * example, renderImage passes defaults 104 (8 plus 32 plus 64), so its null alignment becomes
     * CENTER, its 0.0 alpha becomes 1 and its filter stays null, while the CROP scale it passes is
     * kept.
     */
    @JvmStatic
    fun renderCard(
        painter: PainterSource,
        description: String?,
        modifier: LayoutNodeBase,
        alignment: AlignmentSpec?,
        scaleMode: ScaleMode?,
        alpha: Float,
        colorFilter: ColorFilterSpec?,
        composer: UiComposer,
        changed: Int,
        defaults: Int,
    ) {
        composer.startRestartGroup(1142754848)
        var dirty: Int
        // Bit 3 of painter's slot selects changedInstance over changed, so callers can choose
        // identity comparison for painters.
        if ((changed and 6) == 0) {
            dirty = (if (if ((changed and 8) == 0) composer.changed(painter) else composer.changedInstance(painter)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(description)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
        }
        val alignmentDefault = defaults and 8
        var usedAlignment = alignment
        if (alignmentDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changed(alignment)) 2048 else 1024)
        }
        val scaleDefault = defaults and 0x10
        if (scaleDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.changed(scaleMode)) 16384 else 8192)
        }
        val alphaDefault = defaults and 0x20
        var usedAlpha = alpha
        if (alphaDefault != 0) {
            dirty = dirty or 0x30000
        } else if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composer.changedFloat(alpha)) 131072 else 65536)
        }
        val filterDefault = defaults and 0x40
        var usedFilter = colorFilter
        if (filterDefault != 0) {
            dirty = dirty or 0x180000
        } else if ((0x180000 and changed) == 0) {
            dirty = dirty or (if (composer.changed(colorFilter)) 1048576 else 524288)
        }
        // The skip test needs 0x92493 masked to equal 599186, which is the "same" bit of all seven
        // slots: 2, 16, 128, 1024, 8192, 65536 and 524288.
        val usedScale: ScaleMode?
        if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
            if (alignmentDefault != 0) {
                usedAlignment = Alignments.CENTER
            }
            if (scaleDefault != 0) {
                usedScale = ScaleModes.FIT
            } else {
                usedScale = scaleMode
            }
            if (alphaDefault != 0) {
                usedAlpha = 1.0f
            }
            if (filterDefault != 0) {
                usedFilter = null
            }
            var semantics: LayoutNodeBase = EmptyModifier.INSTANCE
            val empty = ComposerConstants.EMPTY
            // With a description, a remembered SemanticsLambda is attached through semantics. It
            // is recreated when description's slot reads 32 (changed) or when nothing is
            // remembered yet. Without a description the semantics modifier stays EmptyModifier.
            // Both branches open and close a replace group so the group tree keeps the same shape.
            if (description != null) {
                composer.startReplaceGroup(1899222916)
                val invalid = (dirty and 0x70) == 32
                var block = composer.rememberedValue()
                if (invalid || block === empty) {
                    block = SemanticsLambda(description, 10)
                    composer.updateRememberedValue(block)
                }
                semantics = SemanticsUtils.semantics(semantics, false, block as Function1<Any?, Any?>)
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(1899381698)
                composer.endGroup(false)
            }
            // The chain is built as the caller's modifier, then semantics, then clipBounds, with
            // paint appended last.
            val painted = PaintUtils.paint(
                SharedUtils.clipBounds(modifier.then(semantics)), painter, usedAlignment, usedScale, usedAlpha, usedFilter, 2
            )
            // DefaultPolicies.EMPTY is remembered once and reused, so the node sees the same
            // policy instance on every recomposition.
            var policyValue = composer.rememberedValue()
            if (policyValue === empty) {
                policyValue = DefaultPolicies.EMPTY
                composer.updateRememberedValue(policyValue)
            }
            val policy = policyValue as LayoutPolicy
            val hash = composer.compositeKeyHash.hashCode()
            val materialized = ComposeHelpers.materialize(composer, painted)
            val locals = composer.currentLocals()
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(UiLayoutNode.FACTORY)
            } else {
                composer.useNode()
            }
            NodeUpdates.set(NodeOps.SET_POLICY, composer, policy)
            NodeUpdates.set(NodeOps.SET_LOCALS, composer, locals)
            NodeUpdates.applyDefaults(composer)
            NodeUpdates.set(NodeOps.SET_MODIFIER, composer, materialized)
            NodeUpdates.set(NodeOps.SET_HASH, composer, hash)
            composer.endGroup(true)
        } else {
            // On the skip path usedScale falls back to the incoming scaleMode. usedAlignment,
            // usedAlpha and usedFilter still hold the incoming values, so the restart replays
            // exactly what was passed.
            composer.skipToGroupEnd()
            usedScale = scaleMode
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart also keeps defaults, so a replay applies the same default substitutions
            // again.
            scope.updater = ImageCardRestart(painter, description, modifier, usedAlignment, usedScale, usedAlpha, usedFilter, changed, defaults)
        }
    }

    /**
     * Renders an ImageResource centred, cropped and at full opacity, without a restart group of
     * its own. The painter is remembered and rebuilt when composer.changed(resource) reports a
     * change or nothing is remembered yet. Bit 0x40 of defaults drops colorFilter to null. The
     * flag word 0x61b8 marks the description, modifier and scale slots as given and sets bit 3 so
     * renderCard compares the painter with changedInstance.
     */
    @JvmStatic
    fun renderWithState(
        resource: ImageResource,
        modifier: LayoutNodeBase,
        colorFilter: ColorFilterSpec?,
        composer: UiComposer,
        changed: Int,
        defaults: Int,
    ) {
        val center = Alignments.CENTER
        val usedFilter = if ((defaults and 0x40) != 0) null else colorFilter
        val resourceChanged = composer.changed(resource)
        var painter = composer.rememberedValue()
        if (resourceChanged || painter === ComposerConstants.EMPTY) {
            painter = PainterFactory.create(resource, 1)
            composer.updateRememberedValue(painter)
        }
        renderCard(
            painter as ResourcePainter, null, modifier, center, ScaleModes.CROP, 1.0f, usedFilter, composer,
            0x61b8 or (0x380000 and changed), 0
        )
    }

    /**
     * Renders a horizontal row of chips spaced 8dp apart under the given or default modifier. Each
     * chip gets weight 1 when wide is false and no width modifier when it is true, is 48dp tall
     * and is clipped to a circle shape. Its background is onSurface when selected and surface
     * otherwise, and it is clickable only when chip.action is non-null. Its label uses primary
     * when selected and onSurface otherwise, at 16/22 medium.
     */
    @JvmStatic
    fun renderMessageList(
        chips: List<*>,
        wide: Boolean,
        onChipClick: Function1<Any?, Any?>,
        modifier: LayoutNodeBase?,
        composer: UiComposer,
        changed: Int,
        defaults: Int,
    ) {
        val setModifier = NodeOps.SET_MODIFIER
        val setHash = NodeOps.SET_HASH
        val setLocals = NodeOps.SET_LOCALS
        val setPolicy = NodeOps.SET_POLICY
        composer.startRestartGroup(924478070)
        val listFlags = (if (composer.changed(chips)) 4 else 2) or changed
        // The chips slot is always compared. wide's slot is compared unless the caller supplied
        // it. onChipClick is always compared, with the result ORed over any bits already in
        // changed. Bit 8 of defaults replaces modifier with EmptyModifier and marks its slot as
        // given.
        var dirty = (if ((changed and 0x30) == 0) listFlags or (if (composer.changedBoolean(wide)) 32 else 16) else listFlags) or
            (if (composer.changedInstance(onChipClick)) 256 else 128)
        val modifierDefault = defaults and 8
        var usedModifier = modifier
        if (modifierDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changed(modifier)) 2048 else 1024)
        }
        // The skip test needs 0x493 masked to equal 1170 (2 plus 16 plus 128 plus 1024), meaning
        // the four slots all say unchanged.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
            val base = EmptyModifier.INSTANCE
            if (modifierDefault != 0) {
                usedModifier = base
            }
            // Theme colours are read once per execution and captured by every chip below.
            val colors = composer.consume(ThemeLocals.COLORS) as ThemeColors
            val rowPolicy = RowLayout.policy(SpacedArrangement(8.0f, true, RuntimeSupport(9)), Alignments.TOP, composer, 6)
            val hash = composer.compositeKeyHash.hashCode()
            val locals = composer.currentLocals()
            val materialized = ComposeHelpers.materialize(composer, usedModifier)
            composer.startReusableNode()
            val inserting = composer.inserting
            val factory = UiLayoutNode.FACTORY
            if (inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdates.set(setPolicy, composer, rowPolicy)
            NodeUpdates.set(setLocals, composer, locals)
            NodeUpdates.set(setHash, composer, hash)
            NodeUpdates.applyDefaults(composer)
            NodeUpdates.set(setModifier, composer, materialized)
            composer.startReplaceGroup(548295041)
            for (chip in chips as List<ChipItem>) {
                val action = chip.action
                val selected = chip.selected
                val widthModifier: LayoutNodeBase = if (wide) base else WeightModifier(1.0f, true)
                val shaped = SharedUtils.clip(SizeModifiers.height(widthModifier, 48.0f), Shapes.circle())
                val fill: Long
                if (selected) {
                    fill = colors.onSurface
                } else {
                    fill = colors.surface
                }
                val background = backgroundColor(shaped, fill, CommonUtils.RECTANGLE_SHAPE)
                val clickModifier: LayoutNodeBase
                if (action != null) {
                    composer.startReplaceGroup(399884587)
                    // The click lambda is rebuilt when onChipClick's slot reads 256 (changed) or
                    // when the chip's action instance differs, so it always captures the current
                    // handler and action.
                    val invalid = ((dirty and 0x380) == 256) or composer.changedInstance(action)
                    var click = composer.rememberedValue()
                    if (invalid || click === ComposerConstants.EMPTY) {
                        click = ChipClickLambda(2, onChipClick, action)
                        composer.updateRememberedValue(click)
                    }
                    clickModifier = InteractionModifiers.clickable(base, false, null, null, click as Clock, 15)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(399885717)
                    composer.endGroup(false)
                    clickModifier = base
                }
                // The 28dp horizontal padding comes after background and click in the chain, so it
                // sits inside the coloured, clickable area around the label.
                val padded = Paddings.paddingSymmetric(background.then(clickModifier), 28.0f, 0.0f, 2)
                val boxPolicy = BoxUi.measurePolicy(Alignments.CENTER, false)
                val chipHash = composer.compositeKeyHash.hashCode()
                val chipLocals = composer.currentLocals()
                val chipModifier = ComposeHelpers.materialize(composer, padded)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdates.set(setPolicy, composer, boxPolicy)
                NodeUpdates.set(setLocals, composer, chipLocals)
                NodeUpdates.set(setHash, composer, chipHash)
                NodeUpdates.applyDefaults(composer)
                NodeUpdates.set(setModifier, composer, chipModifier)
                TextUi.text(
                    chip.label, null, if (selected) colors.primary else colors.onSurface, null, 0L, null, null, 0L, null,
                    null, 0L, if (wide) 3 else 2, false, 1, 0, null,
                    createTextStyle(16, 22, FontWeightSpec.MEDIUM, TextUnits.UNSPECIFIED), composer, 0, 27648, 102394
                )
                // Closes the chip's box node; the surrounding replace group is closed once after
                // the loop.
                composer.endGroup(true)
            }
            composer.endGroup(false)
            composer.endGroup(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updater = ChipRowRestart(chips, wide, onChipClick, usedModifier, changed, defaults, 0)
        }
    }

    /**
     * Wraps renderMessageList for a ChipGroupModel at full width. The passed flags keep the wide
     * and onChipClick slots, mark the modifier slot as given (0xc00), and leave the chips slot
     * empty; renderMessageList compares chips on its own.
     */
    @JvmStatic
    fun renderGroupList(group: ChipGroupModel, wide: Boolean, onChipClick: Function1<Any?, Any?>, composer: UiComposer, changed: Int) {
        composer.startRestartGroup(-1472473937)
        // All three arguments are always compared, with the results ORed over changed. The skip
        // test needs 0x93 masked to equal 146 (2 plus 16 plus 128).
        val dirty = (if (composer.changedInstance(group)) 4 else 2) or changed or
            (if (composer.changedBoolean(wide)) 32 else 16) or (if (composer.changedInstance(onChipClick)) 256 else 128)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            renderMessageList(
                group.chips, wide, onChipClick, SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f), composer,
                (dirty and 0x70) or 0xc00 or (dirty and 0x380), 0
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updater = SectionRestart(group, wide, onChipClick, changed, 4)
        }
    }

    /**
     * Renders one list entry in one of two forms, chosen by item.featured. The featured form is a
     * full-width clickable card with 28dp corners and an aspect ratio of 2.625 when wide or 1.6
     * otherwise. It holds a full-size image under a vertical gradient from transparent through 10
     * percent to 80 percent black. The title (semibold white, 34/40 wide or 22/28 narrow) and
     * optional subtitle (15/20 at 75 percent white) are pinned bottom-start with 16dp padding. The
     * plain form is a clickable row at least 88dp tall with 22dp corners and 16dp padding, capped
     * at 680dp when wide. It holds an optional 56dp thumbnail, a text column with weight 1, and a
     * trailing 22dp chevron.
     */
    @JvmStatic
    fun renderListItem(item: ListItemModel, wide: Boolean, onClick: Clock, composer: UiComposer, changed: Int) {
        val rectangle = CommonUtils.RECTANGLE_SHAPE
        val title = item.title
        val imageUrl = item.imageUrl
        val start = Alignments.START
        val subtitle = item.subtitle
        composer.startRestartGroup(-1548852670)
        val dirty = changed or (if (composer.changedInstance(item)) 4 else 2) or
            (if (composer.changedBoolean(wide)) 32 else 16) or (if (composer.changedInstance(onClick)) 256 else 128)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            val colors = composer.consume(ThemeLocals.COLORS) as ThemeColors
            val base = EmptyModifier.INSTANCE
            val fillWidth = SizeModifiers.fillMaxWidth(base, 1.0f)
            val topStart = Alignments.TOP_START
            val outerPolicy = BoxUi.measurePolicy(topStart, false)
            val outerHash = composer.compositeKeyHash.hashCode()
            val outerLocals = composer.currentLocals()
            val outerModifier = ComposeHelpers.materialize(composer, fillWidth)
            composer.startReusableNode()
            val inserting = composer.inserting
            val factory = UiLayoutNode.FACTORY
            if (inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setPolicy = NodeOps.SET_POLICY
            NodeUpdates.set(setPolicy, composer, outerPolicy)
            val setLocals = NodeOps.SET_LOCALS
            NodeUpdates.set(setLocals, composer, outerLocals)
            val setHash = NodeOps.SET_HASH
            NodeUpdates.set(setHash, composer, outerHash)
            NodeUpdates.applyDefaults(composer)
            val setModifier = NodeOps.SET_MODIFIER
            NodeUpdates.set(setModifier, composer, outerModifier)
            val boxScope = NodeOps.BOX_SCOPE
            // Both branches sit inside the same full-width outer box, and each opens its own keyed
            // replace group so switching featured replaces the subtree rather than reusing
            // mismatched nodes.
            if (item.featured) {
                composer.startReplaceGroup(-789859538)
                val cardModifier = InteractionModifiers.clickable(
                    backgroundColor(
                        SharedUtils.clip(
                            GraphicsUtils.aspectRatio(SizeModifiers.fillMaxWidth(base, 1.0f), if (wide) 2.625f else 1.6f, false),
                            Shapes.rounded(28.0f)
                        ),
                        colors.surface, rectangle
                    ),
                    false, null, null, onClick, 15
                )
                val cardPolicy = BoxUi.measurePolicy(topStart, false)
                val cardHash = composer.compositeKeyHash.hashCode()
                val cardLocals = composer.currentLocals()
                val cardMaterialized = ComposeHelpers.materialize(composer, cardModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdates.set(setPolicy, composer, cardPolicy)
                NodeUpdates.set(setLocals, composer, cardLocals)
                HashHelper.applyHash(cardHash, composer, setHash, composer)
                NodeUpdates.set(setModifier, composer, cardMaterialized)
                val fillSize = SizeModifiers.FILL_MAX_SIZE
                // The flag 48 (0x30) marks renderImage's modifier slot as given, since
                // FILL_MAX_SIZE is a constant.
                renderImage(imageUrl, fillSize, null, composer, 48)
                val stops = arrayOf(
                    ColorStop(0.0f, ColorValue(ColorValue.TRANSPARENT)),
                    ColorStop(0.5f, ColorValue(ColorValue.withAlpha(0.1f, ColorValue.BLACK))),
                    ColorStop(1.0f, ColorValue(ColorValue.withAlpha(0.8f, ColorValue.BLACK)))
                )
                // The gradient box is emitted after the image in the same parent box, so it draws
                // on top of the image.
                BoxUi.render(backgroundBrush(fillSize, CompositionUtils.verticalGradient(stops, 0.0f, 0.0f, 14)), composer, 6)
                val labelModifier = Paddings.paddingAll(boxScope.align(Alignments.BOTTOM_START), 16.0f)
                val labelPolicy = ColumnLayout.policy(SpacedArrangement(4.0f, true, RuntimeSupport(9)), start, composer, 6)
                val labelHash = composer.compositeKeyHash.hashCode()
                val labelLocals = composer.currentLocals()
                val labelMaterialized = ComposeHelpers.materialize(composer, labelModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdates.set(setPolicy, composer, labelPolicy)
                NodeUpdates.set(setLocals, composer, labelLocals)
                HashHelper.applyHash(labelHash, composer, setHash, composer)
                NodeUpdates.set(setModifier, composer, labelMaterialized)
                val white = ColorValue.WHITE
                TextUi.text(
                    title, null, white, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    if (wide) createTextStyle(34, 40, FontWeightSpec.SEMIBOLD, TextUnits.UNSPECIFIED)
                    else createTextStyle(22, 28, FontWeightSpec.SEMIBOLD, TextUnits.UNSPECIFIED),
                    composer, 384, 0, 131066
                )
                // A missing subtitle still opens and closes a replace group with its own key,
                // keeping the group tree the same shape in both cases.
                if (subtitle == null) {
                    composer.startReplaceGroup(-1800161392)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-1800161391)
                    TextUi.text(
                        subtitle, null, ColorValue.withAlpha(0.75f, white), null, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, createTextStyle(15, 20, FontWeightSpec.REGULAR, TextUnits.UNSPECIFIED),
                        composer, 384, 0, 131066
                    )
                    composer.endGroup(false)
                }
                // These three calls close, in order, the label column node, the card node and the
                // featured replace group. Node groups end with true and replace groups with false
                // throughout this object.
                composer.endGroup(true)
                composer.endGroup(true)
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(-788433631)
                val rowModifier = Paddings.paddingAll(
                    InteractionModifiers.clickable(
                        backgroundColor(
                            SharedUtils.clip(
                                SizeModifiers.heightIn(
                                    SizeModifiers.fillMaxWidth(if (wide) SizeModifiers.widthIn(base, 0.0f, 680.0f, 1) else base, 1.0f),
                                    88.0f, 0.0f, 2
                                ),
                                Shapes.rounded(22.0f)
                            ),
                            colors.surface, rectangle
                        ),
                        false, null, null, onClick, 15
                    ),
                    16.0f
                )
                val centerVertically = Alignments.CENTER_VERTICALLY
                val rowPolicy = RowLayout.policy(SpacedArrangement(12.0f, true, RuntimeSupport(9)), centerVertically, composer, 54)
                val rowHash = composer.compositeKeyHash.hashCode()
                val rowLocals = composer.currentLocals()
                val rowMaterialized = ComposeHelpers.materialize(composer, rowModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdates.set(setPolicy, composer, rowPolicy)
                NodeUpdates.set(setLocals, composer, rowLocals)
                HashHelper.applyHash(rowHash, composer, setHash, composer)
                NodeUpdates.set(setModifier, composer, rowMaterialized)
                // The thumbnail is omitted only for a null imageUrl; a blank non-null URL still
                // gets a 56dp box that renderImage fills with the surface colour.
                if (imageUrl != null) {
                    composer.startReplaceGroup(-547438243)
                    renderImage(imageUrl, SharedUtils.clip(SizeModifiers.size(base, 56.0f), Shapes.rounded(14.0f)), null, composer, 0)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-547325806)
                    composer.endGroup(false)
                }
                // Weight 1 lets the text column take the space left between the thumbnail and the
                // chevron.
                val weight = WeightModifier(1.0f, true)
                val textPolicy = ColumnLayout.policy(SpacedArrangement(4.0f, true, RuntimeSupport(9)), start, composer, 6)
                val textHash = composer.compositeKeyHash.hashCode()
                val textLocals = composer.currentLocals()
                val textMaterialized = ComposeHelpers.materialize(composer, weight)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdates.set(setPolicy, composer, textPolicy)
                NodeUpdates.set(setLocals, composer, textLocals)
                HashHelper.applyHash(textHash, composer, setHash, composer)
                NodeUpdates.set(setModifier, composer, textMaterialized)
                val textColor = colors.onSurface
                val medium = FontWeightSpec.MEDIUM
                val unspecified = TextUnits.UNSPECIFIED
                TextUi.text(
                    title, null, textColor, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    createTextStyle(16, 22, medium, unspecified), composer, 0, 0, 131066
                )
                if (subtitle == null) {
                    composer.startReplaceGroup(-1201829125)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-1201829124)
                    TextUi.text(
                        subtitle, null, colors.onSurfaceVariant, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, createTextStyle(13, 18, FontWeightSpec.REGULAR, unspecified), composer, 0, 0, 131066
                    )
                    composer.endGroup(false)
                }
                composer.endGroup(true)
                val icon = MiscUtils.chevronIcon()
                val outline = colors.outline
                IconUi.icon(icon, null, SizeModifiers.size(base, 22.0f), outline, composer, 432, 0)
                composer.endGroup(true)
                composer.endGroup(false)
            }
            composer.endGroup(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updater = SectionRestart(item, wide, onClick, changed, 6)
        }
    }

    /**
     * Stacks a title and an optional subtitle in a full-width column. The title is 22/28 semibold
     * when wide and 20/25 otherwise, in onSurface. The subtitle is 15/20 regular in
     * onSurfaceVariant with 2dp padding, shown only when it is non-null and not blank.
     */
    @JvmStatic
    fun renderTitleAndSubtitle(title: String, subtitle: String?, wide: Boolean, composer: UiComposer, changed: Int) {
        composer.startRestartGroup(1273093390)
        val dirty = changed or (if (composer.changed(title)) 4 else 2) or (if (composer.changed(subtitle)) 32 else 16) or
            (if (composer.changedBoolean(wide)) 256 else 128)
        // The skip test needs 0x93 masked to equal 146, meaning title, subtitle and wide all say
        // unchanged.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            val colors = composer.consume(ThemeLocals.COLORS) as ThemeColors
            val base = EmptyModifier.INSTANCE
            val fillWidth = SizeModifiers.fillMaxWidth(base, 1.0f)
            val columnPolicy = ColumnLayout.policy(Arrangements.TOP, Alignments.START, composer, 0)
            val hash = composer.compositeKeyHash.hashCode()
            val locals = composer.currentLocals()
            val materialized = ComposeHelpers.materialize(composer, fillWidth)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(UiLayoutNode.FACTORY)
            } else {
                composer.useNode()
            }
            NodeUpdates.set(NodeOps.SET_POLICY, composer, columnPolicy)
            NodeUpdates.set(NodeOps.SET_LOCALS, composer, locals)
            NodeUpdates.set(NodeOps.SET_HASH, composer, hash)
            NodeUpdates.applyDefaults(composer)
            NodeUpdates.set(NodeOps.SET_MODIFIER, composer, materialized)
            // The title's TextUi call gets dirty and 0xe, which is title's own slot in TextUi's
            // first position.
            TextUi.text(
                title, null, colors.onSurface, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                if (wide) createTextStyle(22, 28, FontWeightSpec.SEMIBOLD, TextUnits.UNSPECIFIED)
                else createTextStyle(20, 25, FontWeightSpec.SEMIBOLD, TextUnits.UNSPECIFIED),
                composer, dirty and 0xe, 0, 131066
            )
            if (subtitle != null && !subtitle.isBlank()) {
                composer.startReplaceGroup(-1203052263)
                // Shifting right 3 and masking 0xe moves subtitle's slot (bits 4 to 6) into
                // TextUi's first slot, and 0x30 marks the padding modifier as given.
                TextUi.text(
                    subtitle, Paddings.paddingSides(base, 0.0f, 2.0f, 0.0f, 0.0f, 13), colors.onSurfaceVariant, null, 0L,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    createTextStyle(15, 20, FontWeightSpec.REGULAR, TextUnits.UNSPECIFIED), composer,
                    ((dirty shr 3) and 0xe) or 0x30, 0, 131064
                )
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(-1202832194)
                composer.endGroup(false)
            }
            composer.endGroup(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updater = TitleRestart(title, subtitle, wide, changed, 1)
        }
    }

    /**
     * Renders a promo card whose colours may come from an image palette. The image key is kept
     * only when it and primaryText are both non-blank and suppressImage is false. A kept key is
     * passed to PaletteExtractor during composition, and the result, possibly null, is remembered
     * until the key changes. With a palette, the background and subtitle take palette colours, the
     * title is 88 percent black on light palettes or 92 percent white otherwise, and chips are
     * black or white to match. Without one, the theme's surfaceContainer, onSurface and
     * onSurfaceVariant are used.
     */
    @JvmStatic
    fun renderCardItem(card: CardModel, wide: Boolean, onClick: Clock, composer: UiComposer, changed: Int) {
        val rectangle = CommonUtils.RECTANGLE_SHAPE
        val slotFlags = 48
        composer.startRestartGroup(507632225)
        val dirty = changed or (if (composer.changed(card)) 4 else 2) or (if (composer.changedBoolean(wide)) 32 else 16) or
            (if (composer.changedInstance(onClick)) 256 else 128)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            val colors = composer.consume(ThemeLocals.COLORS) as ThemeColors
            var imageKey = card.imageKey
            var palette: ExtractedPalette? = null
            val primaryText = card.primaryText
            if (imageKey == null || imageKey.isBlank() || primaryText == null || primaryText.isBlank() ||
                card.suppressImage
            ) {
                imageKey = null
            }
            // The key is nulled before it is compared, so a suppressed or blank key compares as
            // null, and changing between suppressed and usable counts as a change.
            val keyChanged = composer.changed(imageKey)
            var remembered = composer.rememberedValue()
            if (keyChanged || remembered === ComposerConstants.EMPTY) {
                if (imageKey != null) {
                    palette = PaletteExtractor.INSTANCE.extract(true, imageKey)
                }
                composer.updateRememberedValue(palette)
                remembered = palette
            }
            // A remembered null is a valid cached result meaning no palette; only the EMPTY
            // sentinel, not null, triggers extraction on first composition.
            val cardPalette = remembered as ExtractedPalette?
            val background: Long
            // Red, green and blue are divided by 255 to map 0 to 255 channel values into 0 to 1
            // before GraphicsUtils.color builds the packed colour.
            if (cardPalette != null) {
                val rgb = cardPalette.background
                background = GraphicsUtils.color(rgb.red / 255.0f, rgb.green / 255.0f, rgb.blue / 255.0f, rgb.alpha.toFloat(), 16)
            } else {
                background = colors.surfaceContainer
            }
            val titleColor = if (cardPalette == null) {
                colors.onSurface
            } else if (cardPalette.light) {
                ColorValue.withAlpha(0.88f, ColorValue.BLACK)
            } else {
                ColorValue.withAlpha(0.92f, ColorValue.WHITE)
            }
            val subtitleColor: Long
            if (cardPalette != null) {
                val rgb = cardPalette.accent
                subtitleColor = GraphicsUtils.color(rgb.red / 255.0f, rgb.green / 255.0f, rgb.blue / 255.0f, rgb.alpha.toFloat(), 16)
            } else {
                subtitleColor = colors.onSurfaceVariant
            }
            val chipColor = if (cardPalette == null) {
                colors.onSurface
            } else if (cardPalette.light) {
                ColorValue.BLACK
            } else {
                ColorValue.WHITE
            }
            val shape = Shapes.rounded(28.0f)
            // header and body are remembered composable lambdas. header captures the card, palette
            // and wide flag, and body captures the card, wide flag and the four computed colours,
            // and both layout branches below reuse them.
            val header = LambdaRemember.rememberLambda(-1198050748, CardHeaderLambda(card, cardPalette, wide), composer)
            val cardColor = background
            val body = LambdaRemember.rememberLambda(
                268093319, CardBodyLambda(wide, card, titleColor, subtitleColor, chipColor, cardColor), composer
            )
            val base = EmptyModifier.INSTANCE
            val fillWidth = SizeModifiers.fillMaxWidth(base, 1.0f)
            val topStart = Alignments.TOP_START
            val outerPolicy = BoxUi.measurePolicy(topStart, false)
            val outerHash = composer.compositeKeyHash.hashCode()
            val outerLocals = composer.currentLocals()
            val outerModifier = ComposeHelpers.materialize(composer, fillWidth)
            composer.startReusableNode()
            val inserting = composer.inserting
            val factory = UiLayoutNode.FACTORY
            if (inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setPolicy = NodeOps.SET_POLICY
            NodeUpdates.set(setPolicy, composer, outerPolicy)
            val setLocals = NodeOps.SET_LOCALS
            NodeUpdates.set(setLocals, composer, outerLocals)
            val setHash = NodeOps.SET_HASH
            NodeUpdates.set(setHash, composer, outerHash)
            NodeUpdates.applyDefaults(composer)
            val setModifier = NodeOps.SET_MODIFIER
            NodeUpdates.set(setModifier, composer, outerModifier)
            val boxScope = NodeOps.BOX_SCOPE
            // Wide layout: a clickable card at least 400dp tall, overlaid with two rows inside the
            // card's box. The first row matches the parent's size and gives the header the left 55
            // percent at full height, with an empty 45 percent. The second row leaves the left 55
            // percent empty and puts the body, with 32dp padding, in the right 45 percent. The
            // result is header on the left and body on the right.
            if (wide) {
                composer.startReplaceGroup(951759158)
                val cardModifier = InteractionModifiers.clickable(
                    backgroundColor(
                        SharedUtils.clip(SizeModifiers.heightIn(SizeModifiers.fillMaxWidth(base, 1.0f), 400.0f, 0.0f, 2), shape),
                        cardColor, rectangle
                    ),
                    false, null, null, onClick, 15
                )
                val cardPolicy = BoxUi.measurePolicy(topStart, false)
                val cardHash = composer.compositeKeyHash.hashCode()
                val cardLocals = composer.currentLocals()
                val cardMaterialized = ComposeHelpers.materialize(composer, cardModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdates.set(setPolicy, composer, cardPolicy)
                NodeUpdates.set(setLocals, composer, cardLocals)
                HashHelper.applyHash(cardHash, composer, setHash, composer)
                NodeUpdates.set(setModifier, composer, cardMaterialized)
                val matched = boxScope.matchParentSize()
                val startArrangement = Arrangements.START
                val top = Alignments.TOP
                val firstRowPolicy = RowLayout.policy(startArrangement, top, composer, 0)
                val firstRowHash = composer.compositeKeyHash.hashCode()
                val firstRowLocals = composer.currentLocals()
                val firstRowModifier = ComposeHelpers.materialize(composer, matched)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdates.set(setPolicy, composer, firstRowPolicy)
                NodeUpdates.set(setLocals, composer, firstRowLocals)
                HashHelper.applyHash(firstRowHash, composer, setHash, composer)
                NodeUpdates.set(setModifier, composer, firstRowModifier)
                val rowScope = RowScopeRef.INSTANCE
                header.renderWith(SizeModifiers.fillMaxHeight(rowScope.weight(0.55f, true), 1.0f), composer, slotFlags)
                SpacerUi.spacer(composer, rowScope.weight(0.45f, true))
                composer.endGroup(true)
                val secondRow = SizeModifiers.heightIn(SizeModifiers.fillMaxWidth(base, 1.0f), 400.0f, 0.0f, 2)
                val secondRowPolicy = RowLayout.policy(startArrangement, top, composer, 0)
                val secondRowHash = composer.compositeKeyHash.hashCode()
                val secondRowLocals = composer.currentLocals()
                val secondRowModifier = ComposeHelpers.materialize(composer, secondRow)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdates.set(setPolicy, composer, secondRowPolicy)
                NodeUpdates.set(setLocals, composer, secondRowLocals)
                HashHelper.applyHash(secondRowHash, composer, setHash, composer)
                NodeUpdates.set(setModifier, composer, secondRowModifier)
                SpacerUi.spacer(composer, rowScope.weight(0.55f, true))
                body.renderWith(Paddings.paddingAll(rowScope.weight(0.45f, true).then(BoundsElement()), 32.0f), composer, slotFlags)
                composer.endGroup(true)
                composer.endGroup(true)
                composer.endGroup(false)
            } else {
                // Narrow layout: a clickable column with 28dp corners and a square header (ratio
                // 1) above the body, which is padded 18, 8, 18 and 18dp.
                composer.startReplaceGroup(952674836)
                val cardModifier = InteractionModifiers.clickable(
                    backgroundColor(SharedUtils.clip(SizeModifiers.fillMaxWidth(base, 1.0f), shape), cardColor, rectangle),
                    false, null, null, onClick, 15
                )
                val columnPolicy = ColumnLayout.policy(Arrangements.TOP, Alignments.START, composer, 0)
                val columnHash = composer.compositeKeyHash.hashCode()
                val columnLocals = composer.currentLocals()
                val columnModifier = ComposeHelpers.materialize(composer, cardModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdates.set(setPolicy, composer, columnPolicy)
                NodeUpdates.set(setLocals, composer, columnLocals)
                HashHelper.applyHash(columnHash, composer, setHash, composer)
                NodeUpdates.set(setModifier, composer, columnModifier)
                header.renderWith(GraphicsUtils.aspectRatio(SizeModifiers.fillMaxWidth(base, 1.0f), 1.0f, false), composer, 54)
                body.renderWith(Paddings.paddingEach(SizeModifiers.fillMaxWidth(base, 1.0f), 18.0f, 8.0f, 18.0f, 18.0f), composer, slotFlags)
                composer.endGroup(true)
                composer.endGroup(false)
            }
            composer.endGroup(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updater = SectionRestart(card, wide, onClick, changed, 3)
        }
    }

    /**
     * Section header that stacks an eyebrow label, a heading and a body in a full-width column,
     * with bottom padding of 12dp for NESTED layouts and 16dp otherwise. Each text part is emitted
     * only when it is non-null and not blank. The heading is 28/34 semibold when not nested, and
     * when nested it is 20/25 semibold if wide or 17/22 medium if narrow. A 4dp spacer follows a
     * visible eyebrow and a 2dp spacer follows the heading.
     */
    @JvmStatic
    fun renderNestedItem(header: SectionHeaderModel, wide: Boolean, composer: UiComposer, changed: Int) {
        val body = header.body
        val heading = header.heading
        val eyebrow = header.eyebrow
        composer.startRestartGroup(-2036609702)
        val dirty = changed or (if (composer.changedInstance(header)) 4 else 2) or (if (composer.changedBoolean(wide)) 32 else 16)
        // The skip test needs 0x13 masked to equal 18, meaning header and wide both say unchanged.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            val colors = composer.consume(ThemeLocals.COLORS) as ThemeColors
            val nested = header.layout == ItemLayout.NESTED
            val base = EmptyModifier.INSTANCE
            val padded = Paddings.paddingSides(SizeModifiers.fillMaxWidth(base, 1.0f), 0.0f, 0.0f, 0.0f, if (nested) 12.0f else 16.0f, 7)
            val columnPolicy = ColumnLayout.policy(Arrangements.TOP, Alignments.START, composer, 0)
            val hash = composer.compositeKeyHash.hashCode()
            val locals = composer.currentLocals()
            val materialized = ComposeHelpers.materialize(composer, padded)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(UiLayoutNode.FACTORY)
            } else {
                composer.useNode()
            }
            NodeUpdates.set(NodeOps.SET_POLICY, composer, columnPolicy)
            NodeUpdates.set(NodeOps.SET_LOCALS, composer, locals)
            NodeUpdates.set(NodeOps.SET_HASH, composer, hash)
            NodeUpdates.applyDefaults(composer)
            NodeUpdates.set(NodeOps.SET_MODIFIER, composer, materialized)
            // renderUpperLabel is called unconditionally and does its own blank check; the test
            // below repeats that check so the 4dp spacer appears only next to a visible label.
            renderUpperLabel(eyebrow, composer, 0)
            // Both branches open a replace group and share the single endGroup after the if/else.
            if (eyebrow != null && !eyebrow.isBlank()) {
                composer.startReplaceGroup(-1889255251)
                SpacerUi.spacer(composer, SizeModifiers.height(base, 4.0f))
            } else {
                composer.startReplaceGroup(1562657234)
            }
            composer.endGroup(false)
            if (heading != null && !heading.isBlank()) {
                composer.startReplaceGroup(1562710151)
                TextUi.text(
                    heading, null, colors.onSurface, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    if (!nested) createTextStyle(28, 34, FontWeightSpec.SEMIBOLD, TextUnits.UNSPECIFIED)
                    else if (wide) createTextStyle(20, 25, FontWeightSpec.SEMIBOLD, TextUnits.UNSPECIFIED)
                    else createTextStyle(17, 22, FontWeightSpec.MEDIUM, TextUnits.UNSPECIFIED),
                    composer, 0, 0, 131066
                )
                SpacerUi.spacer(composer, SizeModifiers.height(base, 2.0f))
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(1563089746)
                composer.endGroup(false)
            }
            if (body != null && !body.isBlank()) {
                composer.startReplaceGroup(1563136866)
                TextUi.text(
                    body, null, colors.onSurfaceVariant, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    createTextStyle(15, 20, FontWeightSpec.REGULAR, TextUnits.UNSPECIFIED), composer, 0, 0, 131066
                )
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(1563244498)
                composer.endGroup(false)
            }
            composer.endGroup(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updater = BlockRestart(changed, 3, header, wide)
        }
    }

    /**
     * Full-width paragraph in onSurface with 12dp bottom padding, 20/25 semibold when wide and
     * 17/22 medium otherwise. TextUi gets text's slot plus 0x30, which marks the padding modifier
     * as given.
     */
    @JvmStatic
    fun renderBody(text: String, wide: Boolean, composer: UiComposer, changed: Int) {
        composer.startRestartGroup(-1771721003)
        val dirty = changed or (if (composer.changed(text)) 4 else 2) or (if (composer.changedBoolean(wide)) 32 else 16)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            val padded = Paddings.paddingSides(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f), 0.0f, 0.0f, 0.0f, 12.0f, 7)
            val color = (composer.consume(ThemeLocals.COLORS) as ThemeColors).onSurface
            val weight: FontWeightSpec
            val spacing: Long
            val size: Int
            val lineHeight: Int
            if (wide) {
                weight = FontWeightSpec.SEMIBOLD
                spacing = TextUnits.UNSPECIFIED
                size = 20
                lineHeight = 25
            } else {
                weight = FontWeightSpec.MEDIUM
                spacing = TextUnits.UNSPECIFIED
                size = 17
                lineHeight = 22
            }
            TextUi.text(
                text, padded, color, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                createTextStyle(size, lineHeight, weight, spacing), composer, (dirty and 0xe) or 0x30, 0, 131064
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updater = BlockRestart(changed, 1, text, wide)
        }
    }

    /**
     * Caption block in onSurfaceVariant that fills the width and is capped at 680dp when wide; the
     * style is 17/24 regular wide and 16/22 regular narrow.
     */
    @JvmStatic
    fun renderCaption(block: TextBlockModel, wide: Boolean, composer: UiComposer, changed: Int) {
        composer.startRestartGroup(-303215102)
        val dirty = changed or (if (composer.changedInstance(block)) 4 else 2) or (if (composer.changedBoolean(wide)) 32 else 16)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            val text = block.text
            val base: LayoutNodeBase = EmptyModifier.INSTANCE
            TextUi.text(
                text,
                SizeModifiers.fillMaxWidth(if (wide) SizeModifiers.widthIn(base, 0.0f, 680.0f, 1) else base, 1.0f),
                (composer.consume(ThemeLocals.COLORS) as ThemeColors).onSurfaceVariant, null, 0L, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null,
                if (wide) createTextStyle(17, 24, FontWeightSpec.REGULAR, TextUnits.UNSPECIFIED)
                else createTextStyle(16, 22, FontWeightSpec.REGULAR, TextUnits.UNSPECIFIED),
                composer, 0, 0, 131064
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updater = BlockRestart(changed, 4, block, wide)
        }
    }

    /**
     * Headline image drawn through renderLabeledRow with 22dp corners and an aspect of 3/7
     * (0.42857143) when wide or 3/4 otherwise. Since renderLabeledRow passes 1/aspect onward, the
     * aspect-ratio modifier gets about 2.333 or 1.333. The flag 3120 is 0x30 plus 0xc00, which
     * marks cornerRadius and modifier as given, so image and aspect are compared inside.
     */
    @JvmStatic
    fun renderHeadline(block: ImageBlockModel, wide: Boolean, composer: UiComposer, changed: Int) {
        composer.startRestartGroup(-217721027)
        val dirty = (if (composer.changedInstance(block)) 4 else 2) or changed or (if (composer.changedBoolean(wide)) 32 else 16)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            renderLabeledRow(
                block.image, 22.0f, if (wide) 0.42857143f else 0.75f, SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f),
                composer, 3120
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updater = BlockRestart(changed, 2, block, wide)
        }
    }

    /**
     * Stacks an image and an optional caption in a column under modifier. The image fills the
     * width, gets ratio 1/aspect and is clipped to cornerRadius corners. The caption (13/18 in
     * onSurfaceVariant, with 8dp padding) appears only when it is non-blank. cornerRadius's slot
     * is never compared here, so its "same" bit (16) must come from changed; both callers pass
     * 0x30 in that slot, and without it the skip test could never pass.
     */
    @JvmStatic
    fun renderLabeledRow(
        image: ImageModel,
        cornerRadius: Float,
        aspect: Float,
        modifier: LayoutNodeBase,
        composer: UiComposer,
        changed: Int,
    ) {
        val caption = image.caption
        composer.startRestartGroup(-924110600)
        // image is always compared; aspect and modifier are compared unless the caller supplied
        // their slots.
        var dirty = (if (composer.changedInstance(image)) 4 else 2) or changed
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changedFloat(aspect)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changed(modifier)) 2048 else 1024)
        }
        // The skip test needs 0x493 masked to equal 1170 (2 plus 16 plus 128 plus 1024), one
        // "same" bit for each of the four slots.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
            val columnPolicy = ColumnLayout.policy(Arrangements.TOP, Alignments.START, composer, 0)
            val hash = composer.compositeKeyHash.hashCode()
            val locals = composer.currentLocals()
            val materialized = ComposeHelpers.materialize(composer, modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(UiLayoutNode.FACTORY)
            } else {
                composer.useNode()
            }
            NodeUpdates.set(NodeOps.SET_POLICY, composer, columnPolicy)
            NodeUpdates.set(NodeOps.SET_LOCALS, composer, locals)
            NodeUpdates.set(NodeOps.SET_HASH, composer, hash)
            NodeUpdates.applyDefaults(composer)
            NodeUpdates.set(NodeOps.SET_MODIFIER, composer, materialized)
            val url = image.url
            val base = EmptyModifier.INSTANCE
            renderImage(
                url,
                SharedUtils.clip(GraphicsUtils.aspectRatio(SizeModifiers.fillMaxWidth(base, 1.0f), 1.0f / aspect, false), Shapes.rounded(cornerRadius)),
                null, composer, 0
            )
            if (caption != null && !caption.isBlank()) {
                composer.startReplaceGroup(-110401789)
                TextUi.text(
                    caption, Paddings.paddingSides(base, 0.0f, 8.0f, 0.0f, 0.0f, 13),
                    (composer.consume(ThemeLocals.COLORS) as ThemeColors).onSurfaceVariant, null, 0L, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, createTextStyle(13, 18, FontWeightSpec.REGULAR, TextUnits.UNSPECIFIED),
                    composer, 48, 0, 131064
                )
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(-110158656)
                composer.endGroup(false)
            }
            composer.endGroup(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updater = ImageBlockRestart(image, cornerRadius, aspect, modifier, changed, 0)
        }
    }

    /**
     * Renders a gallery in one of two layouts. When wide, the images go into rows of three inside
     * a column with 12dp spacing. Each image gets weight 1, 18dp corners and aspect 0.75, and a
     * short last row is padded with weighted spacers so its images keep the same width. For
     * example, 7 images become rows of 3, 3 and 1, and the last row gets 2 spacers. When narrow, a
     * lazy horizontal row is used, and insetPx is converted to dp to build both its OffsetElement
     * and its content padding.
     */
    @JvmStatic
    fun renderExpandableList(gallery: GalleryModel, wide: Boolean, insetPx: Int, composer: UiComposer, changed: Int) {
        val setModifier = NodeOps.SET_MODIFIER
        val setHash = NodeOps.SET_HASH
        val setLocals = NodeOps.SET_LOCALS
        val setPolicy = NodeOps.SET_POLICY
        composer.startRestartGroup(1271179635)
        // insetPx is compared with changedInt into bits 10 to 12 (2048 for changed, 1024 for
        // same), and gallery and wide use the first two slots as usual.
        val dirty = (if (composer.changedInstance(gallery)) 4 else 2) or changed or (if (composer.changedBoolean(wide)) 32 else 16) or
            (if (composer.changedInt(insetPx)) 2048 else 1024)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
            val base = EmptyModifier.INSTANCE
            if (wide) {
                composer.startReplaceGroup(985989174)
                val fillWidth = SizeModifiers.fillMaxWidth(base, 1.0f)
                val columnPolicy = ColumnLayout.policy(SpacedArrangement(12.0f, true, RuntimeSupport(9)), Alignments.START, composer, 0)
                val hash = composer.compositeKeyHash.hashCode()
                val locals = composer.currentLocals()
                val materialized = ComposeHelpers.materialize(composer, fillWidth)
                composer.startReusableNode()
                val inserting = composer.inserting
                val factory = UiLayoutNode.FACTORY
                if (inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdates.set(setPolicy, composer, columnPolicy)
                NodeUpdates.set(setLocals, composer, locals)
                NodeUpdates.set(setHash, composer, hash)
                NodeUpdates.applyDefaults(composer)
                NodeUpdates.set(setModifier, composer, materialized)
                composer.startReplaceGroup(1476323205)
                // CollectionUtils.chunked splits the images into lists of three, with only the
                // last one possibly shorter.
                for (row in CollectionUtils.chunked(gallery.images, 3) as ArrayList<List<*>>) {
                    val rowPolicy = RowLayout.policy(SpacedArrangement(12.0f, true, RuntimeSupport(9)), Alignments.TOP, composer, 0)
                    val rowHash = composer.compositeKeyHash.hashCode()
                    val rowLocals = composer.currentLocals()
                    val rowModifier = ComposeHelpers.materialize(composer, base)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdates.set(setPolicy, composer, rowPolicy)
                    NodeUpdates.set(setLocals, composer, rowLocals)
                    NodeUpdates.set(setHash, composer, rowHash)
                    NodeUpdates.applyDefaults(composer)
                    NodeUpdates.set(setModifier, composer, rowModifier)
                    composer.startReplaceGroup(-93855324)
                    for (image in row as List<ImageModel>) {
                        if (!(1.0f > 0.0)) {
                            ArgumentChecks.reportIllegalArgument("invalid weight; must be greater than zero")
                        }
                        renderLabeledRow(
                            image, 18.0f, 0.75f, WeightModifier(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true),
                            composer, 432
                        )
                    }
                    composer.endGroup(false)
                    composer.startReplaceGroup(-93849792)
                    // missing is 0 for a full row; a row of one image gets two spacers, and a row
                    // of two gets one.
                    val missing = 3 - row.size
                    for (index in 0 until missing) {
                        if (!(1.0f > 0.0)) {
                            ArgumentChecks.reportIllegalArgument("invalid weight; must be greater than zero")
                        }
                        SpacerUi.spacer(composer, WeightModifier(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true))
                    }
                    composer.endGroup(false)
                    composer.endGroup(true)
                }
                composer.endGroup(false)
                composer.endGroup(true)
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(986562953)
                // The pixel inset is turned into dp through the current composition's density, so
                // it follows density changes.
                val inset = (composer.consume(UiLocals.DENSITY) as DensityInfo).toDp(insetPx)
                val fillWidth = SizeModifiers.fillMaxWidth(base, 1.0f)
                val offsetModifier = LayoutModifiers.applyLayout(fillWidth, OffsetElement(inset, inset, 1))
                val padding = Paddings.contentPadding(2, inset)
                val arrangement = SpacedArrangement(12.0f, true, RuntimeSupport(9))
                // The lazy row's content lambda is recreated only when the gallery instance
                // changes, so an unchanged gallery keeps the same content lambda across
                // recompositions.
                val galleryChanged = composer.changedInstance(gallery)
                var content = composer.rememberedValue()
                if (galleryChanged || content === ComposerConstants.EMPTY) {
                    content = GalleryLambda(21, gallery)
                    composer.updateRememberedValue(content)
                }
                LazyUi.row(offsetModifier, null, padding, arrangement, null, null, false, null, content as Function1<Any?, Any?>, composer, 0, 490)
                composer.endGroup(false)
            }
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updater = GalleryRestart(gallery, wide, insetPx, changed)
        }
    }

    /**
     * Hero section inside a surfaceContainer card with 28dp corners, in one of two layouts. When
     * wide, it shows up to three images, and a CollagePolicy places a text column and a
     * horizontally scrolling image strip. The text column holds the headline, every line, and
     * every chip row. When narrow, a padded column shows the headline with the first line, then a
     * scrolling strip of 260dp images, then the remaining lines and chip rows.
     */
    @JvmStatic
    fun renderFullList(hero: HeroModel, wide: Boolean, onChipClick: Function1<Any?, Any?>, composer: UiComposer, changed: Int) {
        val setModifier = NodeOps.SET_MODIFIER
        val setHash = NodeOps.SET_HASH
        val setLocals = NodeOps.SET_LOCALS
        val setPolicy = NodeOps.SET_POLICY
        val chipRows = hero.chipRows
        val images = hero.images
        val lines = hero.lines
        val topStart = Alignments.TOP_START
        val start = Alignments.START
        val lineFlags = 48
        composer.startRestartGroup(-1171450233)
        val headlineFlags = 6
        val dirty = changed or (if (composer.changedInstance(hero)) 4 else 2) or (if (composer.changedBoolean(wide)) 32 else 16) or
            (if (composer.changedInstance(onChipClick)) 256 else 128)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            val colors = composer.consume(ThemeLocals.COLORS) as ThemeColors
            // headline and line are remembered composable lambdas that capture hero and the theme
            // colours; line renders one string per call, always with flags 48.
            val headline = LambdaRemember.rememberLambda(-455918895, HeroTextLambda(18, hero, colors), composer)
            val line = LambdaRemember.rememberLambda(471430892, HeroChipLambda(colors, 11), composer)
            val base = EmptyModifier.INSTANCE
            val fillWidth = SizeModifiers.fillMaxWidth(base, 1.0f)
            val outerPolicy = BoxUi.measurePolicy(topStart, false)
            val outerHash = composer.compositeKeyHash.hashCode()
            val outerLocals = composer.currentLocals()
            val outerModifier = ComposeHelpers.materialize(composer, fillWidth)
            composer.startReusableNode()
            val inserting = composer.inserting
            val factory = UiLayoutNode.FACTORY
            if (inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdates.set(setPolicy, composer, outerPolicy)
            NodeUpdates.set(setLocals, composer, outerLocals)
            HashHelper.applyHash(outerHash, composer, setHash, composer)
            NodeUpdates.set(setModifier, composer, outerModifier)
            val cardModifier = backgroundColor(
                SharedUtils.clip(SizeModifiers.fillMaxWidth(base, 1.0f), Shapes.rounded(28.0f)), colors.surfaceContainer,
                CommonUtils.RECTANGLE_SHAPE
            )
            val cardPolicy = BoxUi.measurePolicy(topStart, false)
            val cardHash = composer.compositeKeyHash.hashCode()
            val cardLocals = composer.currentLocals()
            val cardMaterialized = ComposeHelpers.materialize(composer, cardModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdates.set(setPolicy, composer, cardPolicy)
            NodeUpdates.set(setLocals, composer, cardLocals)
            HashHelper.applyHash(cardHash, composer, setHash, composer)
            NodeUpdates.set(setModifier, composer, cardMaterialized)
            if (wide) {
                composer.startReplaceGroup(-2131342841)
                // At most three images are shown in the wide layout, and the rest are dropped.
                val shown = CollectionUtils.take(images, 3)
                val ratio: Float
                // Exactly one shown image uses ratio 1.3333334 (4:3); zero, two or three use 0.75.
                if (shown.size == 1) {
                    ratio = 1.3333334f
                } else {
                    ratio = 0.75f
                }
                val collageModifier = Paddings.paddingAll(SizeModifiers.fillMaxWidth(base, 1.0f), 32.0f)
                // The CollagePolicy is recreated when shown's instance or the ratio changes, and
                // otherwise the remembered one is reused.
                val invalid = composer.changedInstance(shown) or composer.changedFloat(ratio)
                var policyValue = composer.rememberedValue()
                val empty = ComposerConstants.EMPTY
                if (invalid || policyValue === empty) {
                    policyValue = CollagePolicy(shown, ratio)
                    composer.updateRememberedValue(policyValue)
                }
                val collagePolicy = policyValue as LayoutPolicy
                val collageHash = composer.compositeKeyHash.hashCode()
                val collageLocals = composer.currentLocals()
                val collageMaterialized = ComposeHelpers.materialize(composer, collageModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdates.set(setPolicy, composer, collagePolicy)
                NodeUpdates.set(setLocals, composer, collageLocals)
                HashHelper.applyHash(collageHash, composer, setHash, composer)
                NodeUpdates.set(setModifier, composer, collageMaterialized)
                val textPolicy = ColumnLayout.policy(Arrangements.TOP, start, composer, 0)
                val textHash = composer.compositeKeyHash.hashCode()
                val textLocals = composer.currentLocals()
                val textMaterialized = ComposeHelpers.materialize(composer, base)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdates.set(setPolicy, composer, textPolicy)
                NodeUpdates.set(setLocals, composer, textLocals)
                HashHelper.applyHash(textHash, composer, setHash, composer)
                NodeUpdates.set(setModifier, composer, textMaterialized)
                headline.render(composer, headlineFlags)
                // The lines block, with a 16dp spacer before it, is emitted only when there are
                // lines.
                if (!lines.isEmpty()) {
                    composer.startReplaceGroup(-791061149)
                    SpacerUi.spacer(composer, SizeModifiers.height(base, 16.0f))
                    val linesPolicy = ColumnLayout.policy(SpacedArrangement(12.0f, true, RuntimeSupport(9)), start, composer, 6)
                    val linesHash = composer.compositeKeyHash.hashCode()
                    val linesLocals = composer.currentLocals()
                    val linesMaterialized = ComposeHelpers.materialize(composer, base)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdates.set(setPolicy, composer, linesPolicy)
                    NodeUpdates.set(setLocals, composer, linesLocals)
                    HashHelper.applyHash(linesHash, composer, setHash, composer)
                    NodeUpdates.set(setModifier, composer, linesMaterialized)
                    composer.startReplaceGroup(437081349)
                    for (text in lines as ArrayList<String>) {
                        line.renderWith(text, composer, lineFlags)
                    }
                    composer.endGroup(false)
                    composer.endGroup(true)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-790780537)
                    composer.endGroup(false)
                }
                composer.startReplaceGroup(667229273)
                for (row in chipRows as ArrayList<List<*>>) {
                    SpacerUi.spacer(composer, SizeModifiers.height(base, 24.0f))
                    // Each wide chip row is preceded by a 24dp spacer and rendered with wide set
                    // to true and the default modifier (defaults 8). The flags pass onChipClick's
                    // slot (0x380), which has the same position in both functions, and mark wide
                    // as given (0x30).
                    renderMessageList(row, true, onChipClick, null, composer, (dirty and 0x380) or 0x30, 8)
                }
                composer.endGroup(false)
                composer.endGroup(true)
                // The strip box is clipped to 18dp corners and scrolls horizontally with a
                // remembered scroll state.
                val stripModifier = InteractionModifiers.horizontalScroll(
                    SharedUtils.clip(base, Shapes.rounded(18.0f)), InteractionModifiers.rememberScrollState(composer), false
                )
                val stripBoxPolicy = BoxUi.measurePolicy(topStart, false)
                val stripBoxHash = composer.compositeKeyHash.hashCode()
                val stripBoxLocals = composer.currentLocals()
                val stripBoxMaterialized = ComposeHelpers.materialize(composer, stripModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdates.set(setPolicy, composer, stripBoxPolicy)
                NodeUpdates.set(setLocals, composer, stripBoxLocals)
                HashHelper.applyHash(stripBoxHash, composer, setHash, composer)
                NodeUpdates.set(setModifier, composer, stripBoxMaterialized)
                // The StripPolicy is recreated only when the ratio changes.
                val ratioChanged = composer.changedFloat(ratio)
                var stripValue = composer.rememberedValue()
                if (ratioChanged || stripValue === empty) {
                    stripValue = StripPolicy(ratio)
                    composer.updateRememberedValue(stripValue)
                }
                val stripPolicy = stripValue as LayoutPolicy
                val stripHash = composer.compositeKeyHash.hashCode()
                val stripLocals = composer.currentLocals()
                val stripMaterialized = ComposeHelpers.materialize(composer, base)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdates.set(setPolicy, composer, stripPolicy)
                NodeUpdates.set(setLocals, composer, stripLocals)
                HashHelper.applyHash(stripHash, composer, setHash, composer)
                NodeUpdates.set(setModifier, composer, stripMaterialized)
                composer.startReplaceGroup(-104916858)
                // Each image is clipped to 18dp corners with no size modifier; StripPolicy decides
                // its size.
                for (image in shown as Iterable<ImageModel>) {
                    renderImage(image.url, SharedUtils.clip(base, Shapes.rounded(18.0f)), null, composer, 0)
                }
                composer.endGroup(false)
                composer.endGroup(true)
                composer.endGroup(true)
                composer.endGroup(true)
                composer.endGroup(false)
            } else {
                // Narrow layout: a full-width column with 20dp spacing and 18dp vertical padding.
                composer.startReplaceGroup(-2126843470)
                val columnModifier = Paddings.paddingSymmetric(SizeModifiers.fillMaxWidth(base, 1.0f), 0.0f, 18.0f, 1)
                val columnPolicy = ColumnLayout.policy(SpacedArrangement(20.0f, true, RuntimeSupport(9)), start, composer, 6)
                val columnHash = composer.compositeKeyHash.hashCode()
                val columnLocals = composer.currentLocals()
                val columnMaterialized = ComposeHelpers.materialize(composer, columnModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdates.set(setPolicy, composer, columnPolicy)
                NodeUpdates.set(setLocals, composer, columnLocals)
                HashHelper.applyHash(columnHash, composer, setHash, composer)
                NodeUpdates.set(setModifier, composer, columnMaterialized)
                val textModifier = Paddings.paddingSymmetric(base, 18.0f, 0.0f, 2)
                val textPolicy = ColumnLayout.policy(SpacedArrangement(12.0f, true, RuntimeSupport(9)), start, composer, 6)
                val textHash = composer.compositeKeyHash.hashCode()
                val textLocals = composer.currentLocals()
                val textMaterialized = ComposeHelpers.materialize(composer, textModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdates.set(setPolicy, composer, textPolicy)
                NodeUpdates.set(setLocals, composer, textLocals)
                HashHelper.applyHash(textHash, composer, setHash, composer)
                NodeUpdates.set(setModifier, composer, textMaterialized)
                headline.render(composer, headlineFlags)
                composer.startReplaceGroup(839022780)
                // Only the first line goes in the top text block; the rest appear after the image
                // strip.
                val firstLines = CollectionUtils.take(lines, 1).iterator()
                while (firstLines.hasNext()) {
                    line.renderWith(firstLines.next() as String, composer, lineFlags)
                }
                composer.endGroup(false)
                composer.endGroup(true)
                // The image strip is emitted only when images exist. Each image is 260dp wide with
                // aspect 1.3333334 and 18dp corners, and the row scrolls horizontally with 18dp
                // horizontal padding.
                if (!images.isEmpty()) {
                    composer.startReplaceGroup(-236732428)
                    val stripModifier = Paddings.paddingSymmetric(
                        InteractionModifiers.horizontalScroll(
                            SizeModifiers.fillMaxWidth(base, 1.0f), InteractionModifiers.rememberScrollState(composer), false
                        ),
                        18.0f, 0.0f, 2
                    )
                    val stripPolicy = RowLayout.policy(SpacedArrangement(12.0f, true, RuntimeSupport(9)), Alignments.TOP, composer, 6)
                    val stripHash = composer.compositeKeyHash.hashCode()
                    val stripLocals = composer.currentLocals()
                    val stripMaterialized = ComposeHelpers.materialize(composer, stripModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdates.set(setPolicy, composer, stripPolicy)
                    NodeUpdates.set(setLocals, composer, stripLocals)
                    HashHelper.applyHash(stripHash, composer, setHash, composer)
                    NodeUpdates.set(setModifier, composer, stripMaterialized)
                    composer.startReplaceGroup(1847085038)
                    for (image in images as ArrayList<ImageModel>) {
                        renderImage(
                            image.url,
                            SharedUtils.clip(GraphicsUtils.aspectRatio(SizeModifiers.width(base, 260.0f), 1.3333334f, false), Shapes.rounded(18.0f)),
                            null, composer, 0
                        )
                    }
                    composer.endGroup(false)
                    composer.endGroup(true)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-236024171)
                    composer.endGroup(false)
                }
                // The trailing block is omitted when there is at most one line and no chip rows.
                // Otherwise it shows the lines after the first, then each chip row at full width
                // with wide set to false; the flag 0xc30 marks both wide and modifier as given.
                if (lines.size <= 1 && chipRows.isEmpty()) {
                    composer.startReplaceGroup(-235494443)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-235937464)
                    val restModifier = Paddings.paddingSymmetric(base, 18.0f, 0.0f, 2)
                    val restPolicy = ColumnLayout.policy(SpacedArrangement(20.0f, true, RuntimeSupport(9)), start, composer, 6)
                    val restHash = composer.compositeKeyHash.hashCode()
                    val restLocals = composer.currentLocals()
                    val restMaterialized = ComposeHelpers.materialize(composer, restModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdates.set(setPolicy, composer, restPolicy)
                    NodeUpdates.set(setLocals, composer, restLocals)
                    HashHelper.applyHash(restHash, composer, setHash, composer)
                    NodeUpdates.set(setModifier, composer, restMaterialized)
                    composer.startReplaceGroup(-1478454066)
                    val remainingLines = CollectionUtils.drop(lines, 1).iterator()
                    while (remainingLines.hasNext()) {
                        line.renderWith(remainingLines.next() as String, composer, lineFlags)
                    }
                    composer.endGroup(false)
                    composer.startReplaceGroup(-1478451885)
                    for (row in chipRows as ArrayList<List<*>>) {
                        renderMessageList(row, false, onChipClick, SizeModifiers.fillMaxWidth(base, 1.0f), composer, (dirty and 0x380) or 0xc30, 0)
                    }
                    composer.endGroup(false)
                    composer.endGroup(true)
                    composer.endGroup(false)
                }
                composer.endGroup(true)
                composer.endGroup(false)
            }
            composer.endGroup(true)
            composer.endGroup(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updater = SectionRestart(hero, wide, onChipClick, changed, 5)
        }
    }

    /**
     * Loads an image from url over a box filled with the theme surface colour under modifier. For
     * a non-blank url, an image request is built with the key SizedImageKey(url, 1600, "large")
     * and crop scaling, then remembered. The painter's state is collected, and renderCard draws it
     * at full size only once that state is SuccessState. Before success, or on failure, only the
     * background shows.
     */
    @JvmStatic
    fun renderImage(url: String?, modifier: LayoutNodeBase, scaleMode: ScaleMode?, composer: UiComposer, changed: Int) {
        composer.startRestartGroup(-464450637)
        val urlFlags = changed or (if (composer.changed(url)) 4 else 2)
        // 0x180 marks scaleMode's slot as given. On the executing path CROP is used and reported
        // to the restart, while the skip path keeps the incoming scaleMode.
        val dirty = (if ((changed and 0x30) == 0) urlFlags or (if (composer.changed(modifier)) 32 else 16) else urlFlags) or 0x180
        val usedScale: ScaleMode?
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            val background = backgroundColor(modifier, (composer.consume(ThemeLocals.COLORS) as ThemeColors).surface, CommonUtils.RECTANGLE_SHAPE)
            val policy = BoxUi.measurePolicy(Alignments.TOP_START, false)
            val hash = composer.compositeKeyHash.hashCode()
            val locals = composer.currentLocals()
            val materialized = ComposeHelpers.materialize(composer, background)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(UiLayoutNode.FACTORY)
            } else {
                composer.useNode()
            }
            NodeUpdates.set(NodeOps.SET_POLICY, composer, policy)
            NodeUpdates.set(NodeOps.SET_LOCALS, composer, locals)
            NodeUpdates.set(NodeOps.SET_HASH, composer, hash)
            NodeUpdates.applyDefaults(composer)
            NodeUpdates.set(NodeOps.SET_MODIFIER, composer, materialized)
            composer.startReplaceGroup(-1888416069)
            val crop = ScaleModes.CROP
            if (url != null && !url.isBlank()) {
                val context = composer.consume(AndroidLocals.CONTEXT) as Context
                // The request is rebuilt when url's slot reads 4 (changed) or when the Context
                // changes.
                val invalid = ((dirty and 0xe) == 4) or composer.changed(context)
                var request = composer.rememberedValue()
                if (invalid || request === ComposerConstants.EMPTY) {
                    val requestDefaults = ImageRequests.DEFAULTS
                    request = ImageRequests.build(context, SizedImageKey(url, 1600, "large"), 0, crop, null)
                    composer.updateRememberedValue(request)
                }
                val painter = ComposeHelpers.rememberImagePainter(request as ImageRequest, LoaderLocals.current(composer), composer)
                if (StateUtils.collectAsState(painter.state, composer).value is SuccessState) {
                    composer.startReplaceGroup(-1887787576)
                    // The flag 25008 (0x61b0) marks renderCard's description, modifier and scale
                    // slots as given. defaults 104 substitutes CENTER alignment, alpha 1 and a
                    // null filter, as traced on renderCard.
                    renderCard(painter, null, SizeModifiers.FILL_MAX_SIZE, null, crop, 0.0f, null, composer, 25008, 104)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-1887663607)
                    composer.endGroup(false)
                }
            }
            composer.endGroup(false)
            composer.endGroup(true)
            usedScale = crop
        } else {
            composer.skipToGroupEnd()
            usedScale = scaleMode
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updater = ImageRestart(changed, 12, url, modifier, usedScale)
        }
    }

    /**
     * Renders an uppercase eyebrow label in onSurfaceVariant, 11/14 regular, with letter spacing
     * 0.18 packed by NodeUpdates.packUnit. A null or blank label emits nothing.
     * uppercase(Locale.ROOT) gives the same result on every device locale, avoiding
     * locale-specific case rules such as Turkish dotted i.
     */
    @JvmStatic
    fun renderUpperLabel(label: String?, composer: UiComposer, changed: Int) {
        composer.startRestartGroup(-883611116)
        val dirty = changed or (if (composer.changed(label)) 4 else 2)
        if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
            // The early exit still has to close the restart group opened above and register a
            // restart; returning without endRestartGroup would leave the composer's groups
            // unbalanced. LabelRestart's final argument is 0 here and 1 on the normal exit.
            if (label == null || label.isBlank()) {
                val scope = composer.endRestartGroup()
                if (scope != null) {
                    scope.updater = LabelRestart(label, changed, 0)
                }
                return
            }
            val upper = label.uppercase(Locale.ROOT)
            TextUi.text(
                upper, null, (composer.consume(ThemeLocals.COLORS) as ThemeColors).onSurfaceVariant, null, 0L, null, null, 0L,
                null, null, 0L, 2, false, 1, 0, null,
                createTextStyle(11, 14, FontWeightSpec.REGULAR, NodeUpdates.packUnit(0.18f, 8589934592L)), composer, 0, 24960, 110586
            )
        } else {
            composer.skipToGroupEnd()
        }
        // A null scope ends the call without registering a restart.
        val scope = composer.endRestartGroup() ?: return
        scope.updater = LabelRestart(label, changed, 1)
    }

}
