package unnamed

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Rect
import android.util.Log
import android.view.View
import android.widget.Magnifier
import java.lang.reflect.InvocationTargetException
import java.util.LinkedHashMap

/**
 * The libraries' merged switching class, split off PolicyHub (R8 had merged the app's presentation
 * decoding into its companion; that stands in PolicyHub). One type backs many roles. Methods such as areEquivalent and toString change with kind, and the
 * companion holds one shared instance per kind.
 */
class LibraryPolicyHub(
    @JvmField val kind: Int
) : FlagProvider, SafeAreaProvider, DensityProvider, PipelineStage, MutationPolicy, ContentResetter, AlignerSource {
    override fun isSupported(): Boolean {
        return true
    }

    override fun getWindowBounds(context: Activity): Rect {
        val configuration = context.resources.configuration
        return try {
            // Reads the hidden window configuration bounds; falls back to the legacy calculation when unavailable.
            val windowConfiguration = Configuration::class.java.getDeclaredField("windowConfiguration")
            windowConfiguration.isAccessible = true
            val configuration2 = windowConfiguration.get(configuration)
            val invoke = configuration2!!.javaClass.getDeclaredMethod("getBounds").invoke(configuration2)
            // Returns a copy, so callers can change the Rect without touching the configuration's
            // own bounds.
            Rect(invoke as Rect)
        } catch (e: Exception) {
            // Only reflection failures fall back to the legacy calculation. A null configuration
            // value fails the non-null assertion with an exception that is rethrown.
            if ((e is NoSuchFieldException || e is NoSuchMethodException || e is IllegalAccessException) || e is InvocationTargetException) {
                Log.w(SafeAreaProviderTags.TAG, e)
                return BoundsHub.legacyCalculator.getWindowBounds(context)
            }
            throw e
        }
    }

    override fun createMagnifier(sourceView: View, baseDensity: UnitConverter): ChildRenderer {
        return AndroidMagnifier(10, Magnifier(sourceView),)
    }

    override fun getUnspecifiedSize(): Long {
        return 9205357640488583168L
    }

    override fun clearContents(builders: CollectionWrapper<*>) {
        builders.clear()
    }

    override fun areEquivalent(a: Any?, b: Any?): Boolean {
        // Kind 22 never reports two values as equal, not even the same reference; other kinds
        // compare by identity.
        if (kind == 22) {
            return false
        }
        return a === b
    }

    override fun isEquivalent(a: Any?, b: Any?): Boolean {
        // Always false, for every kind and every pair of values.
        return false
    }

    fun drawContainer(
        enabled: Boolean,
        interactionSource: InteractionStream,
        modifier: UiModifier,
        colors: FieldColors,
        shape: OutlineShape,
        focusedBorderThickness: Float,
        unfocusedBorderThickness: Float,
        composer: UiComposer,
        changed: Int,
        defaultMask: Int,
    ) {
        var focusedThickness = focusedBorderThickness
        var unfocusedThickness = unfocusedBorderThickness
        composer.startRestartGroup(1035477640)
        // Each parameter owns a slot of bits: the higher value (4, 32, 256, ...) marks a change
        // and the lower (2, 16, 128, ...) marks no change. Bits the caller already set in changed
        // are kept.
        var dirty = (if (composer.changedFlag(enabled)) 4 else 2) or changed or
            (if (composer.changedFlag(false)) 32 else 16) or
            (if (composer.changed(interactionSource)) 256 else 128)
        val modifierDefaulted = defaultMask and 8
        var currentModifier: UiModifier
        if (modifierDefaulted != 0) {
            dirty = dirty or 0xc00
            currentModifier = modifier
        } else if ((changed and 0xc00) == 0) {
            currentModifier = modifier
            dirty = dirty or (if (composer.changed(modifier)) 2048 else 1024)
        } else {
            currentModifier = modifier
        }
        var dirtyAll = dirty or (if (composer.changed(colors)) 16384 else 8192) or
            (if (composer.changed(shape)) 131072 else 65536)
        // The focused thickness is compared only when the caller gave no verdict for its slot, and
        // never when it is defaulted (bit 0x40), because the default replaces it.
        if ((0x180000 and changed) == 0) {
            val bits: Int
            if ((defaultMask and 0x40) == 0 && composer.changedFloat(focusedThickness)) {
                bits = 1048576
            } else {
                bits = 524288
            }
            dirtyAll = dirtyAll or bits
        }
        if ((0xc00000 and changed) == 0) {
            val bits: Int
            if ((defaultMask and 0x80) == 0 && composer.changedFloat(unfocusedThickness)) {
                bits = 8388608
            } else {
                bits = 4194304
            }
            dirtyAll = dirtyAll or bits
        }
        // The mask keeps bit 0 and the low bit of every three-bit parameter slot. It equals
        // 0x2492492 only when every slot holds its unchanged value (2, 16, 128, ...) and bit 0 is
        // clear, so the body may be skipped only then.
        if (composer.shouldExecute(dirtyAll and 1, (0x2492493 and dirtyAll) != 38347922)) {
            composer.startDefaults()
            // When restarting with valid defaults, the caller's values are kept as they are; only
            // the defaulted thickness slots are cleared.
            if ((changed and 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd()
                if ((defaultMask and 0x40) != 0) {
                    dirtyAll = dirtyAll and 0x380000.inv()
                }
                dirtyAll = if ((defaultMask and 0x80) != 0) dirtyAll and 0x1c00000.inv() else dirtyAll
            } else {
                // Defaults: an empty modifier, a focused thickness of 2 and an unfocused thickness
                // of 1, used only where defaultMask marks the parameter as omitted.
                if (modifierDefaulted != 0) {
                    currentModifier = UiModifiers.EMPTY
                }
                if ((defaultMask and 0x40) != 0) {
                    dirtyAll = dirtyAll and 0x380000.inv()
                    focusedThickness = 2.0f
                }
                if ((defaultMask and 0x80) != 0) {
                    dirtyAll = dirtyAll and 0x1c00000.inv()
                    unfocusedThickness = 1.0f
                }
            }
            composer.endDefaults()
            // Passes the interactionSource slot (bits 7 to 9, shifted down to bits 1 to 3) as the
            // changed flags for the focus query.
            val focused = InteractionStates.collectIsFocused(interactionSource, composer, (dirtyAll shr 6) and 0xe).value as Boolean
            val indicatorColor: Long
            // Disabled takes priority over focus, so a focused but disabled field still gets the
            // disabled indicator color.
            if (!enabled) {
                indicatorColor = colors.disabledIndicatorColor
            } else if (focused) {
                indicatorColor = colors.focusedIndicatorColor
            } else {
                indicatorColor = colors.unfocusedIndicatorColor
            }
            val effectsKey = MotionKey.FastEffects
            val effectsSpec = KindSupport.motionSpec(effectsKey, composer)
            val animatedIndicator: ValueState
            // When enabled, the color animates. When disabled, it jumps straight to the target.
            // Each branch has its own group key, so their remembered state stays separate.
            if (enabled) {
                composer.startReplaceGroup(-1674507999)
                animatedIndicator = ColorAnimations.animateColor(indicatorColor, effectsSpec, null, composer, 0, 12)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-1674427244)
                animatedIndicator = RuntimeHelpers.rememberUpdated(ArgbColor(indicatorColor), composer)
                composer.end(false)
            }
            val spatialSpec = KindSupport.motionSpec(MotionKey.FastSpatial, composer)
            val animatedThickness: ValueState
            if (enabled) {
                composer.startReplaceGroup(-1674245832)
                // When disabled, the unfocused thickness is always used, whatever the focus state.
                animatedThickness = DpAnimations.animateDp(if (focused) focusedThickness else unfocusedThickness, spatialSpec, composer)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-1674063769)
                animatedThickness = RuntimeHelpers.rememberUpdated(Dimension(unfocusedThickness), composer)
                composer.end(false)
            }
            val thickness = (animatedThickness.value as Dimension).value
            val color = (animatedIndicator.value as ArgbColor).value
            val borderStroke = RuntimeHelpers.rememberUpdated(StrokeSpec(thickness, SolidFill(color)), composer)
            val containerColor = ColorAnimations.animateColor(
                if (!enabled) colors.disabledContainerColor else if (focused) colors.focusedContainerColor else colors.unfocusedContainerColor,
                KindSupport.motionSpec(effectsKey, composer),
                null,
                composer,
                0,
                12,
            )
            val stroke = borderStroke.value as StrokeSpec
            val strokeWidth = stroke.width
            val strokeBrush = stroke.brush
            val borderedModifier = currentModifier.then(StrokeElement(strokeWidth, strokeBrush, shape))
            // Passes a producer, so the container color state is read when drawing happens, not
            // during this composition.
            val colorProducer = ColorLambda(containerColor::value)
            LayoutBox.render(ModifierOps.drawBehind(borderedModifier, ShapeFillDrawer(17, shape, colorProducer)), composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart block captures the resolved modifier and thicknesses along with the
            // original changed and defaultMask, so a restart starts from the same inputs.
            scope.block = ContainerRestarter(this, enabled, interactionSource, currentModifier, colors, shape, focusedThickness, unfocusedThickness, changed, defaultMask)
        }
    }

    override fun getDensity(): UnitConverter {
        return defaultDensity
    }

    override fun getLayoutDirection(): LayoutDir {
        return defaultLayoutDirection
    }

    fun decoratedField(
        value: String,
        innerTextField: ContentSlot,
        enabled: Boolean,
        singleLine: Boolean,
        visualTransformation: TextTransformation,
        interactionSource: InteractionStream,
        label: ContentSlot?,
        placeholder: ContentSlot?,
        trailingIcon: ContentSlot?,
        colors: FieldColors,
        contentPadding: Insets,
        container: ComposableSlot,
        composer: UiComposer,
        changed: Int,
    ) {
        composer.startRestartGroup(-1732281618)
        var dirty: Int
        // A parameter is compared only when the caller left its slot bits at zero; otherwise the
        // caller's verdict is trusted.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(value)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(innerTextField)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changedFlag(enabled)) 256 else 128)
        }
        val notChangedSingleLine = 1024
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changedFlag(singleLine)) 2048 else 1024)
        }
        val notChangedTransformation = 8192
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.changed(visualTransformation)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composer.changed(interactionSource)) 131072 else 65536)
        }
        if ((changed and 0x180000) == 0) {
            dirty = dirty or (if (composer.changedFlag(false)) 1048576 else 524288)
        }
        if ((changed and 0xc00000) == 0) {
            dirty = dirty or (if (composer.changedInstance(label)) 8388608 else 4194304)
        }
        if ((changed and 0x6000000) == 0) {
            dirty = dirty or (if (composer.changedInstance(placeholder)) 67108864 else 33554432)
        }
        if ((changed and 0x30000000) == 0) {
            dirty = dirty or (if (composer.changedInstance(null)) 536870912 else 268435456)
        }
        val dirty1 = 0xd80000 or (if (composer.changedInstance(trailingIcon)) 4 else 2) or
            (if (composer.changedInstance(null)) 32 else 16) or
            (if (composer.changedInstance(null)) 256 else 128) or
            (if (composer.changedInstance(null)) 2048 else notChangedSingleLine) or
            (if (composer.changed(colors)) 16384 else notChangedTransformation) or 0x10000
        val padding: Insets
        // Same skip rule as drawContainer, applied across both masks: 0x12492492 for dirty and
        // 0x492492 for dirty1 mean that every checked slot is unchanged.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (0x492493 and dirty1) != 4793490)) {
            composer.startDefaults()
            val dirty2: Int
            if ((changed and 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd()
                dirty2 = dirty1 and 0x70000.inv()
                padding = contentPadding
            } else {
                padding = Insets(16.0f, 16.0f, 16.0f, 16.0f)
                dirty2 = dirty1 and 0x70000.inv()
            }
            composer.endDefaults()
            // The transformed text is recomputed only when visualTransformation's slot reads
            // changed (16384) or value's slot reads changed (4), or when nothing is remembered
            // yet.
            val invalid = (if ((dirty and 0xe000) == 16384) 1 else 0) or (if ((dirty and 0xe) == 4) 1 else 0)
            var transformed = composer.rememberedValue()
            if (invalid != 0 || transformed === ComposerSentinels.EMPTY) {
                transformed = visualTransformation.filter(StyledText(value))
                composer.updateRememberedValue(transformed)
            }
            val displayText = (transformed as TransformedValue).styled.plain
            val labelPlacement = LabelPlacement()
            val labelSlot: ComposableSlot?
            if (label == null) {
                composer.startReplaceGroup(1927058812)
                composer.end(false)
                labelSlot = null
            } else {
                composer.startReplaceGroup(1927058813)
                labelSlot = CoreFunctions.composableLambda(-1459717586, LabelSlot(1, label), composer)
                composer.end(false)
            }
            val shifted = dirty shr 9
            val shiftedDefaults = dirty2 shl 21
            // These two ints remap this function's slot bits onto FieldDecoration.decorate's
            // parameter positions. They must change together with that argument order.
            FieldDecoration.decorate(
                displayText, innerTextField, labelPlacement, labelSlot, placeholder, trailingIcon, singleLine, enabled,
                interactionSource, padding, colors, container, composer,
                ((dirty shl 3) and 0x380) or 6 or (shifted and 0x70000) or (shifted and 0x380000) or
                    (shiftedDefaults and 0x1c00000) or (shiftedDefaults and 0xe000000) or (shiftedDefaults and 0x70000000),
                (shifted and 0x1c00) or ((dirty and 0x380) or (((dirty2 shr 9) and 0xe) or ((dirty shr 6) and 0x70))) or
                    ((dirty shr 3) and 0xe000) or ((dirty2 shl 6) and 0x380000) or 0xc00000,
            )
        } else {
            composer.skipToGroupEnd()
            padding = contentPadding
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = FieldRestarter(this, value, innerTextField, enabled, singleLine, visualTransformation, interactionSource, label, placeholder, trailingIcon, colors, padding, container, changed)
        }
    }

    // An override registered in the companion wins; otherwise the fallback decides.
    suspend fun resolveFlag(key: String, fallback: FlagFallback): Any? {
        // The companion field is read once into a local, so a concurrent reset between the check
        // and the lookup cannot cause a null dereference.
        val overrides = interceptor
        if (overrides != null) {
            // The override store must hold a Boolean or nothing for this key; any other type fails
            // the cast.
            val overridden = overrides.lookup(key) as Boolean?
            if (overridden != null) {
                return overridden
            }
        }
        return fallback.resolve()
    }

    // Registers the observable-content phase right after the anchor phase (and after anything already placed after it).
    @Throws(PipelineFailure::class)
    override fun install(host: HttpHost, plugin: PluginHandle) {
        val observablePlugin = plugin as ObservableContentPlugin
        val phase = LogTags(9, "ObservableContent", false)
        val pipeline = host.sendPipeline
        val anchor = RequestPhases.anchorPhase
        val phases = pipeline.phases
        // Inserting only when the phase is absent keeps a repeated install from adding a second
        // copy of the phase.
        if (!pipeline.hasPhase(phase)) {
            // The anchor phase must already be registered; otherwise install fails with
            // PipelineFailure.
            var index = pipeline.findPhaseIndex(anchor)
            if (index == -1) {
                throw PipelineFailure("Phase $anchor was not registered for this pipeline", 3)
            }
            var current = index + 1
            val lastIndex = phases.lastIndex
            if (current <= lastIndex) {
                // Scans forward past consecutive phase entries. Any entry placed after the same
                // anchor moves the insertion point, and the scan stops at the first entry without
                // a relation. For example, with [anchor, A after anchor, B after anchor, C] the
                // new phase goes at index 3.
                while (true) {
                    val content = phases[current] as? PhaseContent ?: break
                    val relation = content.relation ?: break
                    val after = relation as? AfterRelation
                    if (after != null) {
                        val relativeTo = after.anchor
                        if (relativeTo != null && relativeTo === anchor) {
                            index = current
                        }
                    }
                    if (current == lastIndex) {
                        break
                    }
                    current++
                }
            }
            index++
            phases.add(index, PhaseContent(phase, AfterRelation(anchor)))
        }
        // Runs whether or not the phase was just inserted.
        pipeline.intercept(phase, ObservableContentInterceptor(observablePlugin, null, 0))
    }

    fun createDecoder(format: TrackFormat): MetadataDecoder? {
        val mimeType = format.sampleMimeType
        if (mimeType != null) {
            when (mimeType) {
                "application/vnd.dvb.ait" -> return TableDecoder(0)
                "application/x-icy" -> return IcyStreamDecoder()
                "application/id3" -> return Id3TagDecoder(null)
                "application/x-emsg" -> return TableDecoder(1)
                "application/x-scte35" -> return Scte35Decoder()
                else -> {
                }
            }
        }
        // Reached for a null MIME type as well as for unlisted ones.
        Checks.failArgument(StringConcat.join("Attempted to create decoder for unsupported MIME type: ", mimeType))
        return null
    }

    fun supportsFormat(format: TrackFormat): Boolean {
        val mimeType = format.sampleMimeType
        // This list must match the types createDecoder handles; a type accepted here but not there
        // reaches the failure path.
        return "application/id3" == mimeType || "application/x-emsg" == mimeType || "application/x-scte35" == mimeType ||
            "application/x-icy" == mimeType || "application/vnd.dvb.ait" == mimeType
    }

    override fun toString(): String {
        return when (kind) {
            // Only kinds 22 and 29 have their own names; the rest use the default object string.
            22 -> "NeverEqualPolicy"
            29 -> "ReferentialEqualityPolicy"
            else -> super.toString()
        }
    }

    companion object {
        @JvmField
        val policyOne: LibraryPolicyHub = LibraryPolicyHub(1,)

        @JvmField
        val policyTwo: LibraryPolicyHub = LibraryPolicyHub(2,)

        @JvmField
        val policyThree: LibraryPolicyHub = LibraryPolicyHub(3,)

        @JvmField
        val policyFour: LibraryPolicyHub = LibraryPolicyHub(4,)

        @JvmField
        val policyFive: LibraryPolicyHub = LibraryPolicyHub(5,)

        @JvmField
        var lastHandler: LibraryPolicyHub? = null

        @JvmField
        var sharedInstance: ScopedSuspendTask? = null

        @JvmField
        var interceptor: FlagOverrides? = null

        @JvmField
        val emptyTracker: ErrorLog = ErrorLog(null,)

        @JvmField
        val policySix: LibraryPolicyHub = LibraryPolicyHub(6,)

        @JvmField
        val sizeAdapter: PhaseKey = PhaseKey(3,)

        @JvmField
        val policySeven: IndexedCallback = IndexedCallback(21,)

        @JvmField
        val policyEight: IndexedCallback = IndexedCallback(22,)

        @JvmField
        val policyNine: IndexedCallback = IndexedCallback(23,)

        @JvmField
        val policyTen: IndexedCallback = IndexedCallback(24,)

        @JvmField
        val policyEleven: IndexedAction = IndexedAction(25,)

        @JvmField
        val stepZero: PipelineException = PipelineException(0,)

        @JvmField
        val stepOne: PipelineException = PipelineException(1,)

        @JvmField
        val stepTwo: PipelineException = PipelineException(2,)

        @JvmField
        val policyEighteen: LibraryPolicyHub = LibraryPolicyHub(8,)

        @JvmField
        val policyNineteen: LibraryPolicyHub = LibraryPolicyHub(9,)

        @JvmField
        val policyTwenty: LibraryPolicyHub = LibraryPolicyHub(10,)

        @JvmField
        val policyTwentyOne: LibraryPolicyHub = LibraryPolicyHub(11,)

        @JvmField
        val defaultLayoutDirection: LayoutDir = LayoutDir.Ltr

        /**
         * Density and font scale of 1, returned by getDensity.
         */
        @JvmField
        val defaultDensity: ScaleDensity = ScaleDensity(1f, 1f,)

        @JvmField
        val policyTwentyTwo: LibraryPolicyHub = LibraryPolicyHub(12,)

        @JvmField
        val policyTwentyThree: LibraryPolicyHub = LibraryPolicyHub(13,)

        /**
         * NaN is unequal even to itself, so checks against these bounds must test for NaN rather
         * than compare for equality.
         */
        @JvmField
        val unspecifiedBounds: Bounds = Bounds(Float.NaN, Float.NaN, Float.NaN, Float.NaN,)

        @JvmField
        val policyTwentyFive: LibraryPolicyHub = LibraryPolicyHub(15,)

        @JvmField
        val policyTwentySix: LibraryPolicyHub = LibraryPolicyHub(16,)

        @JvmField
        val policyTwentySeven: LibraryPolicyHub = LibraryPolicyHub(17,)

        @JvmField
        val policyTwentyNine: LibraryPolicyHub = LibraryPolicyHub(19,)

        @JvmField
        val policyThirty: LibraryPolicyHub = LibraryPolicyHub(20,)

        @JvmField
        val policyThirtyOne: LibraryPolicyHub = LibraryPolicyHub(21,)

        @JvmField
        val policyThirtyTwo: LibraryPolicyHub = LibraryPolicyHub(22,)

        @JvmField
        val policyThirtyThree: LibraryPolicyHub = LibraryPolicyHub(23,)

        @JvmField
        val policyThirtyFour: LibraryPolicyHub = LibraryPolicyHub(24,)

        @JvmField
        val policyThirtyFive: LibraryPolicyHub = LibraryPolicyHub(25,)

        @JvmField
        val policyThirtySix: LibraryPolicyHub = LibraryPolicyHub(26,)

        @JvmField
        val policyThirtySeven: LibraryPolicyHub = LibraryPolicyHub(27,)

        @JvmField
        val policyThirtyEight: LibraryPolicyHub = LibraryPolicyHub(28,)

        @JvmField
        val policyThirtyNine: LibraryPolicyHub = LibraryPolicyHub(29,)

        // Returns the cached outlined field colors, rebuilding them when the local selection colors changed.
        @JvmStatic
        fun createButtonColors(composer: UiComposer): FieldColors {
            val colorScheme = composer.consume(ColorSchemeLocals.localColorScheme) as ColorPalette
            var buttonColors: FieldColors? = colorScheme.buttonColors
            if (buttonColors == null) {
                // The empty group keeps the group structure the same whether or not a cached value
                // exists.
                composer.startReplaceGroup(390452338,)
                composer.end(false)
                buttonColors = null
            } else {
                val selectionColors = buttonColors.textSelectionColors
                composer.startReplaceGroup(390452339,)
                val localSelectionColors = composer.consume(SelectionColorLocals.local) as SelectionColors?
                if (selectionColors != localSelectionColors) {
                    buttonColors = FieldColors(
                        buttonColors.focusedTextColor,
                        buttonColors.unfocusedTextColor,
                        buttonColors.disabledTextColor,
                        buttonColors.errorTextColor,
                        buttonColors.focusedContainerColor,
                        buttonColors.unfocusedContainerColor,
                        buttonColors.disabledContainerColor,
                        buttonColors.errorContainerColor,
                        buttonColors.cursorColor,
                        buttonColors.errorCursorColor,
                        localSelectionColors ?: selectionColors,
                        buttonColors.focusedIndicatorColor,
                        buttonColors.unfocusedIndicatorColor,
                        buttonColors.disabledIndicatorColor,
                        buttonColors.errorIndicatorColor,
                        buttonColors.focusedLeadingIconColor,
                        buttonColors.unfocusedLeadingIconColor,
                        buttonColors.disabledLeadingIconColor,
                        buttonColors.errorLeadingIconColor,
                        buttonColors.focusedTrailingIconColor,
                        buttonColors.unfocusedTrailingIconColor,
                        buttonColors.disabledTrailingIconColor,
                        buttonColors.errorTrailingIconColor,
                        buttonColors.focusedLabelColor,
                        buttonColors.unfocusedLabelColor,
                        buttonColors.disabledLabelColor,
                        buttonColors.errorLabelColor,
                        buttonColors.focusedPlaceholderColor,
                        buttonColors.unfocusedPlaceholderColor,
                        buttonColors.disabledPlaceholderColor,
                        buttonColors.errorPlaceholderColor,
                        buttonColors.focusedSupportingTextColor,
                        buttonColors.unfocusedSupportingTextColor,
                        buttonColors.disabledSupportingTextColor,
                        buttonColors.errorSupportingTextColor,
                        buttonColors.focusedPrefixColor,
                        buttonColors.unfocusedPrefixColor,
                        buttonColors.disabledPrefixColor,
                        buttonColors.errorPrefixColor,
                        buttonColors.focusedSuffixColor,
                        buttonColors.unfocusedSuffixColor,
                        buttonColors.disabledSuffixColor,
                        buttonColors.errorSuffixColor,
                    )
                    colorScheme.buttonColors = buttonColors
                }
                composer.end(false)
            }
            // On first use the colors are built from tokens and cached on the color scheme, so
            // later calls skip this branch.
            if (buttonColors == null) {
                composer.startReplaceGroup(-1788321191,)
                val disabledInput = OutlinedFieldTokens.disabledInputColor
                val transparent = ArgbColor.TRANSPARENT
                val placeholder = OutlinedFieldTokens.inputPlaceholderColor
                val prefix = OutlinedFieldTokens.inputPrefixColor
                val suffix = OutlinedFieldTokens.inputSuffixColor
                // Containers are all transparent. Disabled text, icons, labels, placeholder,
                // supporting text, prefix and suffix use 0.38 alpha, and the disabled outline uses
                // 0.12.
                val colors = FieldColors(
                    ColorSchemeLocals.fromToken(colorScheme, OutlinedFieldTokens.focusInputColor),
                    ColorSchemeLocals.fromToken(colorScheme, OutlinedFieldTokens.inputColor),
                    ArgbColor.withAlpha(0.38f, ColorSchemeLocals.fromToken(colorScheme, disabledInput)),
                    ColorSchemeLocals.fromToken(colorScheme, OutlinedFieldTokens.errorInputColor),
                    transparent,
                    transparent,
                    transparent,
                    transparent,
                    ColorSchemeLocals.fromToken(colorScheme, OutlinedFieldTokens.caretColor),
                    ColorSchemeLocals.fromToken(colorScheme, OutlinedFieldTokens.errorFocusCaretColor),
                    composer.consume(SelectionColorLocals.local) as SelectionColors,
                    ColorSchemeLocals.fromToken(colorScheme, OutlinedFieldTokens.focusOutlineColor),
                    ColorSchemeLocals.fromToken(colorScheme, OutlinedFieldTokens.outlineColor),
                    ArgbColor.withAlpha(0.12f, ColorSchemeLocals.fromToken(colorScheme, OutlinedFieldTokens.disabledOutlineColor)),
                    ColorSchemeLocals.fromToken(colorScheme, OutlinedFieldTokens.errorOutlineColor),
                    ColorSchemeLocals.fromToken(colorScheme, OutlinedFieldTokens.focusLeadingIconColor),
                    ColorSchemeLocals.fromToken(colorScheme, OutlinedFieldTokens.leadingIconColor),
                    ArgbColor.withAlpha(0.38f, ColorSchemeLocals.fromToken(colorScheme, OutlinedFieldTokens.disabledLeadingIconColor)),
                    ColorSchemeLocals.fromToken(colorScheme, OutlinedFieldTokens.errorLeadingIconColor),
                    ColorSchemeLocals.fromToken(colorScheme, OutlinedFieldTokens.focusTrailingIconColor),
                    ColorSchemeLocals.fromToken(colorScheme, OutlinedFieldTokens.trailingIconColor),
                    ArgbColor.withAlpha(0.38f, ColorSchemeLocals.fromToken(colorScheme, OutlinedFieldTokens.disabledTrailingIconColor)),
                    ColorSchemeLocals.fromToken(colorScheme, OutlinedFieldTokens.errorTrailingIconColor),
                    ColorSchemeLocals.fromToken(colorScheme, OutlinedFieldTokens.focusLabelColor),
                    ColorSchemeLocals.fromToken(colorScheme, OutlinedFieldTokens.labelColor),
                    ArgbColor.withAlpha(0.38f, ColorSchemeLocals.fromToken(colorScheme, OutlinedFieldTokens.disabledLabelColor)),
                    ColorSchemeLocals.fromToken(colorScheme, OutlinedFieldTokens.errorLabelColor),
                    ColorSchemeLocals.fromToken(colorScheme, placeholder),
                    ColorSchemeLocals.fromToken(colorScheme, placeholder),
                    ArgbColor.withAlpha(0.38f, ColorSchemeLocals.fromToken(colorScheme, disabledInput)),
                    ColorSchemeLocals.fromToken(colorScheme, placeholder),
                    ColorSchemeLocals.fromToken(colorScheme, OutlinedFieldTokens.focusSupportingColor),
                    ColorSchemeLocals.fromToken(colorScheme, OutlinedFieldTokens.supportingColor),
                    ArgbColor.withAlpha(0.38f, ColorSchemeLocals.fromToken(colorScheme, OutlinedFieldTokens.disabledSupportingColor)),
                    ColorSchemeLocals.fromToken(colorScheme, OutlinedFieldTokens.errorSupportingColor),
                    ColorSchemeLocals.fromToken(colorScheme, prefix),
                    ColorSchemeLocals.fromToken(colorScheme, prefix),
                    ArgbColor.withAlpha(0.38f, ColorSchemeLocals.fromToken(colorScheme, prefix)),
                    ColorSchemeLocals.fromToken(colorScheme, prefix),
                    ColorSchemeLocals.fromToken(colorScheme, suffix),
                    ColorSchemeLocals.fromToken(colorScheme, suffix),
                    ArgbColor.withAlpha(0.38f, ColorSchemeLocals.fromToken(colorScheme, suffix)),
                    ColorSchemeLocals.fromToken(colorScheme, suffix),
                )
                colorScheme.buttonColors = colors
                composer.end(false)
                return colors
            }
            composer.startReplaceGroup(-1788515437,)
            composer.end(false)
            return buttonColors
        }

        @JvmStatic
        @Throws(MalformedJsonError::class)
        fun skipName(reader: StreamReader,) {
            if (reader !is TreeReader) {
                val peeked = reader.peeked
                // A stored peek of zero means no token is buffered yet, so doPeek reads one.
                val token = if (peeked == 0) {
                    reader.doPeek()
                } else {
                    peeked
                }
                if (token == 13) {
                    reader.peeked = 9
                    return
                } else if (token == 12) {
                    reader.peeked = 8
                    return
                } else if (token == 14) {
                    reader.peeked = 10
                    return
                } else {
                    // Only the three name tokens above are accepted; anything else is reported
                    // along with the reader's path.
                    Logger2.unexpected("Expected a name but was ", ComposeUtils.locationString(reader.peekValue()), reader.path,)
                }
            } else {
                val treeReader = reader
                treeReader.expect(5,)
                // Advances the shared entry iterator in place; the entry's value is pushed before
                // its key, so the key ends up last on the stack.
                val next = (treeReader.peekStack() as Iterator<*>).next() as Map.Entry<*, *>
                val value = next.value
                treeReader.pushValue(value,)
                val instance = TreePrimitive(next.key as String,)
                treeReader.pushValue(instance,)
            }
        }

    }
}
