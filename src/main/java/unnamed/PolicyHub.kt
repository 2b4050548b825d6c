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
 * One type backs many roles. Methods such as areEquivalent and toString change with kind, and the
 * companion holds one shared instance per kind.
 */
class PolicyHub(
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
        val policyOne: PolicyHub = PolicyHub(1,)

        @JvmField
        val policyTwo: PolicyHub = PolicyHub(2,)

        @JvmField
        val policyThree: PolicyHub = PolicyHub(3,)

        @JvmField
        val policyFour: PolicyHub = PolicyHub(4,)

        @JvmField
        val policyFive: PolicyHub = PolicyHub(5,)

        @JvmField
        var lastHandler: PolicyHub? = null

        @JvmField
        var sharedInstance: ScopedSuspendTask? = null

        @JvmField
        var interceptor: FlagOverrides? = null

        @JvmField
        val emptyTracker: ErrorLog = ErrorLog(null,)

        @JvmField
        val policySix: PolicyHub = PolicyHub(6,)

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
        val policyEighteen: PolicyHub = PolicyHub(8,)

        @JvmField
        val policyNineteen: PolicyHub = PolicyHub(9,)

        @JvmField
        val policyTwenty: PolicyHub = PolicyHub(10,)

        @JvmField
        val policyTwentyOne: PolicyHub = PolicyHub(11,)

        @JvmField
        val defaultLayoutDirection: LayoutDir = LayoutDir.Ltr

        /**
         * Density and font scale of 1, returned by getDensity.
         */
        @JvmField
        val defaultDensity: ScaleDensity = ScaleDensity(1f, 1f,)

        @JvmField
        val policyTwentyTwo: PolicyHub = PolicyHub(12,)

        @JvmField
        val policyTwentyThree: PolicyHub = PolicyHub(13,)

        /**
         * NaN is unequal even to itself, so checks against these bounds must test for NaN rather
         * than compare for equality.
         */
        @JvmField
        val unspecifiedBounds: Bounds = Bounds(Float.NaN, Float.NaN, Float.NaN, Float.NaN,)

        @JvmField
        val policyTwentyFive: PolicyHub = PolicyHub(15,)

        @JvmField
        val policyTwentySix: PolicyHub = PolicyHub(16,)

        @JvmField
        val policyTwentySeven: PolicyHub = PolicyHub(17,)

        @JvmField
        val policyTwentyNine: PolicyHub = PolicyHub(19,)

        @JvmField
        val policyThirty: PolicyHub = PolicyHub(20,)

        @JvmField
        val policyThirtyOne: PolicyHub = PolicyHub(21,)

        @JvmField
        val policyThirtyTwo: PolicyHub = PolicyHub(22,)

        @JvmField
        val policyThirtyThree: PolicyHub = PolicyHub(23,)

        @JvmField
        val policyThirtyFour: PolicyHub = PolicyHub(24,)

        @JvmField
        val policyThirtyFive: PolicyHub = PolicyHub(25,)

        @JvmField
        val policyThirtySix: PolicyHub = PolicyHub(26,)

        @JvmField
        val policyThirtySeven: PolicyHub = PolicyHub(27,)

        @JvmField
        val apiCompatibilityTag: LogTags = LogTags(7, "ApiCompatibility", false,)

        @JvmField
        val policyThirtyEight: PolicyHub = PolicyHub(28,)

        @JvmField
        val policyThirtyNine: PolicyHub = PolicyHub(29,)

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

        // Decodes the payload; on failure repairs the JSON tree against the descriptor and retries once.
        @JvmStatic
        fun decodeWithRecovery(decoderSerializer: Deserializer, payload: String,): Any? {
            return try {
                PresentationJson.json.decodeFromString(decoderSerializer, payload,)
            } catch (firstError: DecodingException) {
                val json: JsonCodec = PresentationJson.json
                val sanitized = try {
                    json.parseToJsonElement(payload,)
                } catch (ignored: DecodingException) {
                    // A payload that is not even parseable JSON cannot be repaired; the caller
                    // gets the original decoding error, not the parse error.
                    throw firstError
                }
                val counts = RecoveryCounts().apply {
                    dropped = 0
                    emptyLists = 0
                    nullFields = 0
                }
                val result = sanitizeElement(
                    element = sanitized,
                    descriptor = decoderSerializer.descriptor,
                    path = "$",
                    counts = counts,
                )
                val recovered = result as? SanitizedValue
                if (recovered == null) {
                    throw firstError
                }
                // If sanitizing changed nothing, a second decode would fail the same way, so the
                // original error is rethrown without retrying.
                if (counts.dropped <= 0) {
                    if (counts.emptyLists <= 0) {
                        if (counts.nullFields <= 0) {
                            throw firstError
                        }
                    }
                }
                try {
                    val decoded = json.decodeFromJsonElement(decoderSerializer, recovered.value,)
                    apiCompatibilityTag.log("Recovered presentation response: dropped=${counts.dropped}, empty_lists=${counts.emptyLists}, null_fields=${counts.nullFields}",)
                    decoded
                } catch (ignored: DecodingException) {
                    // A failed retry still reports the first error, so callers see the message for
                    // the payload as it was sent.
                    throw firstError
                }
            }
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

        // Rewrites a JSON tree so it fits the descriptor, dropping or filling values and counting each change.
        @JvmStatic
        fun sanitizeElement(
            element: JsonNode,
            descriptor: ElementDescriptor,
            path: String,
            counts: RecoveryCounts,
        ): WireResult? {
            val listKind = StructureShape.LIST
            val emptyItems = EmptyItems.VALUE
            val rejected = RejectedValue.INSTANCE
            // The index is used only by the class and object branch to walk the descriptor's
            // elements.
            var index = 0
            // Null is kept only for nullable descriptors. A non-null list gets an empty array and
            // bumps emptyLists; any other target rejects the value.
            if (element is JsonNullNode) {
                if (descriptor.isNullable) {
                    return SanitizedValue(element,)
                }
                if (descriptor.getKind() == listKind) {
                    counts.emptyLists++
                    return SanitizedValue(JsonArrayNode(emptyItems,),)
                }
                return rejected
            }
            // Descriptors under kotlinx.serialization.json describe raw JSON elements, so any tree
            // is accepted for them as is.
            if (!StringMatchers.startsWith(descriptor.getSerialName(), "kotlinx.serialization.json.", false,)) {
                val serialName = descriptor.getSerialName()
                val simpleName = serialName.substringAfterLast('.', serialName)
                var scalar: JsonScalar? = null
                // Discriminator rules: the object must have a string field with one of the listed
                // values. A missing, non-string or unknown value rejects the whole element, which
                // is then dropped from lists and maps or nulled, removed or emptied by the parent.
                val rule = when (simpleName) {
                    "CatalogCollectionItem" -> {
                        Rule("kind", listOf("bundle", "category", "product"),)
                    }
                    "CatalogPlacement" -> {
                        Rule("kind", listOf("bundle", "collection", "product"),)
                    }
                    "CatalogCollection" -> {
                        Rule("kind", listOf("catalog", "flip", "link"),)
                    }
                    "CatalogEntityPlacement" -> {
                        Rule("kind", listOf("bundle", "product"),)
                    }
                    "CatalogPresentation" -> {
                        Rule("kind", listOf("categories", "sections"),)
                    }
                    "CatalogDiscountSnapshot" -> {
                        Rule("type", listOf("amount", "bundle_fixed_price", "percent"),)
                    }
                    else -> null
                }
                if (rule != null) {
                    val objectNode = element as? JsonObjectNode
                    if (objectNode == null) {
                        return rejected
                    }
                    val discriminator = objectNode.get(rule.field,) as? JsonScalar
                    val stringScalar: JsonScalar? = if (discriminator != null && discriminator.isString) discriminator else null
                    val content = stringScalar?.content
                    if (!IterableOps.contains(rule.allowed as Iterable<*>, content,)) {
                        return rejected
                    }
                }
                val kind = descriptor.getKind()
                // A scalar descriptor with a non-scalar element, such as an object, falls through
                // and is rejected at the end.
                if (kind is ScalarKind) {
                    val primitive = element as? JsonScalar
                    if (primitive != null) {
                        if (kind == ScalarKind.BOOLEAN) {
                            if (TextParsing.toBooleanOrNull(primitive.content,) == null) {
                                return rejected
                            }
                        } else if (kind == ScalarKind.BYTE) {
                            // Byte and Short are range-checked after parsing as Int, so 200 is
                            // rejected for a Byte even though it parses.
                            val intRange = IntRange(-128, 127,)
                            val intOrNull = PrimitiveValues.intOrNull(primitive,)
                            if (intOrNull == null) {
                                return rejected
                            }
                            val intValue = intOrNull
                            if (!(-128 <= intValue && intValue <= intRange.last)) {
                                return rejected
                            }
                        } else if (kind == ScalarKind.SHORT) {
                            val intRange2 = IntRange(-32768, 32767,)
                            val intOrNull2 = PrimitiveValues.intOrNull(primitive,)
                            if (intOrNull2 == null) {
                                return rejected
                            }
                            val intValue2 = intOrNull2
                            if (!(-32768 <= intValue2 && intValue2 <= intRange2.last)) {
                                return rejected
                            }
                        } else if (kind == ScalarKind.INT) {
                            if (PrimitiveValues.intOrNull(primitive,) == null) {
                                return rejected
                            }
                        } else if (kind == ScalarKind.LONG) {
                            // Long parsing reports failure by throwing, so the exception is turned
                            // into a rejection.
                            val parsed: Any? = try {
                                PrimitiveValues.longValue(primitive,)
                            } catch (ignored: ValueFormatException) {
                                null
                            }
                            if (parsed == null) {
                                return rejected
                            }
                        } else if (kind != ScalarKind.FLOAT && kind != ScalarKind.DOUBLE) {
                            // Char needs exactly one character; String accepts the content of any
                            // scalar.
                            if (kind == ScalarKind.CHAR) {
                                if (primitive.content.length != 1) {
                                    return rejected
                                }
                            } else if (kind != ScalarKind.STRING) {
                                PipelineStages.unreachable()
                                return null
                            }
                        } else if (NumberParsing.toDoubleOrNull(primitive.content,) == null) {
                            return rejected
                        }
                        return SanitizedValue(element,)
                    }
                } else if (kind == SpecialShape.ENUM) {
                    if (element is JsonScalar) {
                        scalar = element
                    }
                    // An enum value must be a string that equals one of the descriptor's element
                    // names exactly; anything else is rejected.
                    if (scalar != null && scalar.isString) {
                        val names = 0 until descriptor.getElementsCount()
                        val iterator = names.iterator()
                        while (iterator.hasNext()) {
                            if (descriptor.getElementName(iterator.nextInt(),) == scalar.content) {
                                return SanitizedValue(element,)
                            }
                        }
                    }
                } else if (kind == listKind) {
                    val arrayNode = element as? JsonArrayNode
                    if (arrayNode != null) {
                        val itemDescriptor = descriptor.getElementDescriptor(0,)
                        val items = mutableListOf<Any?>()
                        val iterator = arrayNode.content.iterator()
                        var i = 0
                        while (iterator.hasNext()) {
                            val next = iterator.next()
                            val nextIndex = i + 1
                            // The index is an Int; if it ever wraps negative, an overflow error is
                            // raised instead of building a wrong path.
                            if (i < 0) {
                                throw ArithmeticException("Index overflow has happened.")
                            }
                            val result = sanitizeElement(
                                element = next as JsonNode,
                                descriptor = itemDescriptor,
                                path = "$path[$i]",
                                counts = counts,
                            )
                            // A rejected item is left out and counted in dropped, so a list never
                            // fails as a whole. For example, Int items [1, "x", 3] become [1, 3]
                            // with dropped = 1.
                            if (result is SanitizedValue) {
                                items.add(result.value,)
                            } else {
                                if (result != rejected) {
                                    PipelineStages.unreachable()
                                    return null
                                }
                                counts.dropped++
                            }
                            i = nextIndex
                        }
                        return SanitizedValue(JsonArrayNode(items.toList(),),)
                    }
                } else if (kind == StructureShape.MAP) {
                    val objectNode = element as? JsonObjectNode
                    if (objectNode != null) {
                        // Map values use element descriptor 1; keys stay as the JSON object's
                        // string keys and are not checked.
                        val valueDescriptor = descriptor.getElementDescriptor(1,)
                        val builder = MapBuilder()
                        for (entry in objectNode.content.entries) {
                            val key = entry.key as String
                            val result = sanitizeElement(
                                element = entry.value as JsonNode,
                                descriptor = valueDescriptor,
                                path = ComposeUtils.join(path, ".", key,),
                                counts = counts,
                            )
                            // A rejected map value removes only its entry and counts it in
                            // dropped.
                            if (result is SanitizedValue) {
                                builder.put(key, result.value,)
                                continue
                            }
                            if (result == rejected) {
                                counts.dropped++
                                continue
                            }
                            PipelineStages.unreachable()
                            return null
                        }
                        return SanitizedValue(JsonObjectNode(builder.build(),),)
                    }
                } else if (kind != StructureShape.CLASS && kind != StructureShape.OBJECT) {
                    // Polymorphic and any other kinds are passed through without checks.
                    if (kind is PolymorphicShape) {
                        return SanitizedValue(element,)
                    }
                    return SanitizedValue(element,)
                } else {
                    val objectNode = element as? JsonObjectNode
                    // Works on a copy of the incoming object, so keys the descriptor does not name
                    // pass through untouched and only the named elements are checked, filled or
                    // removed.
                    if (objectNode != null) {
                        val linkedHashMap: MutableMap<String, JsonNode?> = LinkedHashMap(objectNode,)
                        val count = descriptor.getElementsCount()
                        while (true) {
                            if (index >= count) return SanitizedValue(JsonObjectNode(linkedHashMap,),)
                            val elementName = descriptor.getElementName(index,)
                            val childDescriptor = descriptor.getElementDescriptor(index,)
                            val childPath = ComposeUtils.join(path, ".", elementName,)
                            val child = objectNode.get(elementName,)
                            // A missing element is left absent when optional. A required one
                            // becomes null (nullFields) if nullable or an empty array (emptyLists)
                            // if a list; any other missing required element rejects the whole
                            // object.
                            if (child == null) {
                                if (!descriptor.isElementOptional(index,)) {
                                    if (childDescriptor.isNullable) {
                                        linkedHashMap.put(elementName, JsonNullNode,)
                                        counts.nullFields++
                                    } else {
                                        if (childDescriptor.getKind() != listKind) {
                                            return rejected
                                        }
                                        linkedHashMap.put(elementName, JsonArrayNode(emptyItems,),)
                                        counts.emptyLists++
                                    }
                                }
                            } else {
                                val result = sanitizeElement(
                                    element = child,
                                    descriptor = childDescriptor,
                                    path = childPath,
                                    counts = counts,
                                )
                                if (result is SanitizedValue) {
                                    linkedHashMap.put(elementName, result.value,)
                                } else {
                                    if (result != rejected) {
                                        PipelineStages.unreachable()
                                        return null
                                    }
                                    // A rejected child is removed if optional, nulled if nullable,
                                    // or replaced by an empty list. Any other child rejects the
                                    // whole object, and the parent then handles that in turn.
                                    // Removing an optional child is counted under nullFields, not
                                    // under dropped.
                                    if (descriptor.isElementOptional(index,)) {
                                        linkedHashMap.remove(elementName,)
                                        counts.nullFields++
                                    } else if (childDescriptor.isNullable) {
                                        linkedHashMap.put(elementName, JsonNullNode,)
                                        counts.nullFields++
                                    } else {
                                        if (childDescriptor.getKind() != listKind) {
                                            return rejected
                                        }
                                        linkedHashMap.put(elementName, JsonArrayNode(emptyItems,),)
                                        counts.emptyLists++
                                    }
                                }
                            }
                            index++
                        }
                    }
                }
            } else {
                return SanitizedValue(element,)
            }
            // Reached when the element's JSON shape does not match the descriptor kind, such as an
            // array where an object is expected.
            return rejected
        }
    }
}
