/*
 * Compose UI functions written against the raw Composer API. Each one opens a restart group and
 * folds per-parameter change bits into a dirty mask. It runs its body only when a tracked input
 * changed or the runtime forces it, then registers a restart block so the runtime can call it
 * again with the same arguments. Several bodies emit layout nodes by hand (start a reusable node,
 * create or reuse it, set measure policy, locals, key hash and modifier, end the node) and cache
 * derived objects in remembered slots read in a fixed order. DetailBlock nests AvatarImage and
 * StyledText, InfoCard nests StyledText, and the pieces share the theme color scheme and
 * AppFonts.primary.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import android.graphics.Bitmap;
import android.graphics.ColorMatrixColorFilter;

public abstract class PhotoPills {
    public static final int STABLE = 0;
    /**
     * Packed color from AnimationUtil.colorOf; in this document it is used only as the tint of the
     * camera icon that InfoCard shows while status is null.
     */
    public static final long pillBackground = AnimationUtil.colorOf(4291599974L);

    /**
     * Paints a full-size card with the theme background and delegates every visible part to
     * PhotoPillContent, which captures all thirteen data and callback arguments plus the color
     * scheme; the pill itself reads nothing else.
     */
    public static final void PhotoPill(final String title, final String imageUrl, final int index, final String label,
            final String caption, final boolean highlighted, final String subtitle, final String detail,
            final String note, final boolean compact, final Action onClick, final Action onLongClick,
            final ComposableContent content, Composer composer, final int flags) {
        composer.startRestartGroup(-545290285);
        // Each parameter owns a three-bit slot above bit 0 (title bits 1-3, imageUrl bits 4-6, and
        // so on up to compact at bits 28-30); a slot value of 4 means changed since the last
        // composition, 2 means unchanged, and the caller's flags are merged in first.
        int dirty = flags | (composer.changed(title) ? 4 : 2);
        int dirty1 = dirty | (composer.changed(imageUrl) ? 32 : 16) | (composer.changed(index) ? 256 : 128)
                | (composer.changed(label) ? 2048 : 1024) | (composer.changed(caption) ? 16384 : 8192)
                | (composer.changed(highlighted) ? 131072 : 65536) | (composer.changed(subtitle) ? 1048576 : 524288)
                | (composer.changed(detail) ? 8388608 : 4194304) | (composer.changed(note) ? 67108864 : 33554432)
                | (composer.changed(compact) ? 536870912 : 268435456);
        // Second mask for the callbacks: onClick takes bits 1-3, onLongClick bits 4-6, and the
        // fixed 0x180 fills the third slot so content never triggers execution by itself.
        int dirty2 = 0x180 | (!composer.changedInstance(onClick) ? 2 : 4)
                | (!composer.changedInstance(onLongClick) ? 16 : 32);
        // The body is skipped only when every slot reads unchanged: the ten "unchanged" values
        // 2+16+128+…+268435456 add up to exactly 306783378, and 2+16+128 gives the 146 expected
        // from dirty2; bit 0 set in flags forces execution.
        if (composer.shouldExecute((0x12492493 & dirty1) != 306783378 || (dirty2 & 0x93) != 146, dirty1 & 1)) {
            ThemeColorScheme colorScheme = (ThemeColorScheme) composer.consume(ThemeLocals.colorScheme);
            ArrangementConstants.card(
                    ComposeUtils.background(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), colorScheme.background,
                            ShapeKind.rectangleShape),
                    null,
                    ComposeHelpers.composableLambda(1209262889, new PhotoPillContent(onClick, detail, note, compact,
                            index, label, colorScheme, onLongClick, title, imageUrl, caption, subtitle, highlighted,
                            content), composer),
                    composer, 3072, 6);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns a scope only when the group can be invalidated; the block
        // registered here re-enters PhotoPill with the original arguments and flags.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PhotoPillRecompose(title, imageUrl, index, label, caption, highlighted, subtitle,
                    detail, note, compact, onClick, onLongClick, content, flags));
        }
    }

    /**
     * Draws a bold 250-wide label positioned from a packed anchor, kept at least 16 units plus the
     * label width inside containerWidth.
     */
    public static final void TextLabel(final String text, final long anchor, final float containerWidth,
            Composer composer, final int flags) {
        composer.startRestartGroup(-888235456);
        int dirty = flags | (composer.changed(text) ? 4 : 2) | (composer.changed(anchor) ? 32 : 16)
                | (composer.changed(containerWidth) ? 256 : 128);
        // Three slots (text, anchor, containerWidth); all unchanged gives 2+16+128 = 146, so the
        // mask test only skips when nothing changed and bit 0 is clear.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // The upper 32 bits of the anchor hold its x position; keep the 250 wide label inside the container.
            float left = Math.min(Float.intBitsToFloat((int) (anchor >> 32)), containerWidth - 250.0F - 16.0F);
            // Worked clamp: anchor x 300 in a 400-wide container gives min(300, 400-250-16) = 134.
            // The offset object is rebuilt only when the anchor slot reads changed (value 32 at
            // bits 4-6) or the clamped left moves; these changed/remembered calls must keep their
            // order because slots are read positionally.
            boolean invalid = (dirty & 0x70) == 32 | composer.changed(left);
            Object offsetValue = composer.rememberedValue();
            if (invalid || offsetValue == Composer.Companion.getEmpty()) {
                offsetValue = new CountdownState(left, anchor);
                composer.updateRememberedValue(offsetValue);
            }
            OffsetCallback offsetCallback = (OffsetCallback) offsetValue;
            Modifier base = Modifier.Companion;
            // Modifier chain: aligned by the remembered offset callback, fixed at width 250,
            // painted with the shared background color, then padded 16, 12, 16 and 26.
            Modifier labelModifier = Paddings.padding(
                    ComposeUtils.background(LayoutCalls.width(AnimationUtil.alignBy(base, offsetCallback), 250.0F),
                            ColorUtils.backgroundColor, new BasicShape(4)),
                    16.0F, 12.0F, 16.0F, 26.0F);
            MeasurePolicy measurePolicy = BoxLayout.measurePolicy(Alignment.Companion.getTopStart(), false);
            // Standard node emission: key hash, locals and materialized modifier are gathered
            // before the node starts so they can be written into it right after creation or reuse.
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, labelModifier);
            // A fresh node is created only while the composer is inserting new content; on
            // recomposition the existing node is reused and only the setters below update it.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
            NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
            Integer hash = keyHash;
            NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, hash);
            NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            Modifier textModifier = SizeKt.fillMaxWidth(base, 1.0F);
            long textColor = ColorUtils.contentColor;
            FontFamily fontFamily = AppFonts.primary;
            long fontSize = TextUnits.sp(19);
            long lineHeight = TextUnits.sp(24);
            // dirty & 0xe forwards the text slot unchanged, so the text child can skip when the
            // label string is the same as before.
            MaterialCalls.text(text, textModifier, textColor, null, fontSize, null, FontWeight.Companion.getBold(), fontFamily, 0L, null,
                    new TextAlignment(3), lineHeight, 0, false, 0, 0, null, null, composer,
                    dirty & 0xe | 0x1861b0, 48, 258856);
            // Closes the node opened by startReusableNode; every start must be matched before the
            // restart group ends.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TextLabelRecompose(text, anchor, containerWidth, flags));
        }
    }

    /**
     * Draws a 120-unit square with a particle-and-photo canvas and a progress ring on top; the 120
     * size is fixed and treated as a hidden second parameter in the flags.
     */
    public static final void AvatarImage(final String imageUrl, final Modifier modifier, Composer composer,
            final int flags) {
        composer.startRestartGroup(-1407593808);
        int dirty;
        // A nonzero slot in flags means the caller already knows whether that argument changed, so
        // the comparison is only made when the caller left the slot at 0.
        if ((flags & 6) == 0) {
            dirty = (composer.changed(imageUrl) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 0x30) == 0) {
            // The size slot compares the constant 120, so it reads unchanged after the first
            // composition unless the caller marks it otherwise.
            dirty |= composer.changed(120.0F) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // dirty & 0xe hands the imageUrl slot to the loader so it can reuse its own cached
            // result when the URL is the same.
            PhotoImage photo = PhotoCardKt.loadPhoto(imageUrl, composer, dirty & 0xe);
            Bitmap bitmap;
            // Ignore missing or placeholder-sized bitmaps.
            if (photo == null || (bitmap = photo.bitmap).getWidth() <= 1 || bitmap.getHeight() <= 1) {
                photo = null;
            }
            // Converts the 120 size to pixels with the current density; particles are cached per
            // pixel size, so a density change yields a new particle image.
            float sizePx = ((Density) composer.consume(UiLocals.density)).toPx(120.0F);
            boolean sizeChanged = composer.changed(sizePx);
            Object particlesValue = composer.rememberedValue();
            Object emptyMarker = Composer.Companion.getEmpty();
            if (sizeChanged || particlesValue == emptyMarker) {
                particlesValue = ParticleCache.getCachedParticles(sizePx);
                composer.updateRememberedValue(particlesValue);
            }
            PhotoImage particles = (PhotoImage) particlesValue;
            Object filterValue = composer.rememberedValue();
            // The identity color filter is built once and never invalidated; the matrix array is
            // also stored on the wrapper so both refer to the same values.
            if (filterValue == emptyMarker) {
                float[] matrix = ArrangementConstants.createColorMatrix();
                ArrangementConstants.setIdentity(matrix);
                MatrixColorFilter matrixFilter = new MatrixColorFilter(new ColorMatrixColorFilter(matrix));
                matrixFilter.matrix = matrix;
                composer.updateRememberedValue(matrixFilter);
                filterValue = matrixFilter;
            }
            ImageFilter filter = (ImageFilter) filterValue;
            // The caller's modifier is forced to 120 by 120 before being materialized into the box
            // node.
            Modifier sized = LayoutCalls.size(modifier, 120.0F, 120.0F);
            MeasurePolicy measurePolicy = BoxLayout.measurePolicy(Alignment.Companion.getTopStart(), false);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, sized);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
            NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
            Integer hash = keyHash;
            NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, hash);
            NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            Modifier canvasModifier = LayoutCalls.size(Modifier.Companion, 120.0F);
            // The draw callback is rebuilt when the particle image or the photo instance changes;
            // the filter needs no key because its remembered object never changes after creation,
            // and photo may be null here when the bitmap was missing or 1 pixel wide or tall.
            boolean invalid = composer.changedInstance(particles) | composer.changedInstance(photo);
            Object drawValue = composer.rememberedValue();
            if (invalid || drawValue == emptyMarker) {
                drawValue = new DrawLambda(particles, photo, filter, 22);
                composer.updateRememberedValue(drawValue);
            }
            AnimationUtil.box(canvasModifier, (Callback) drawValue, composer, 0);
            // dirty & 0x70 forwards the size slot to the progress indicator, which is drawn after
            // the canvas so it sits above it in the box.
            ProgressKt.progressIndicator(new ProgressSpec(0.0F, 0.1F), 120.0F, null, composer, dirty & 0x70, 4);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new StringModifierRecompose(imageUrl, modifier, flags, 2, (byte) 0));
        }
    }

    /**
     * Shows a rounded translucent card with a large title over a row holding the status text, plus
     * a camera icon while status is null.
     */
    public static final void InfoCard(final String title, final String fallbackTitle, final String status,
            final Modifier modifier, Composer composer, final int flags) {
        composer.startRestartGroup(-249945576);
        int dirty = flags | (composer.changed(title) ? 4 : 2) | (composer.changed(fallbackTitle) ? 32 : 16)
                | (composer.changed(status) ? 256 : 128);
        // Mask 0x493 covers four slots, but only the three strings are compared here; the modifier
        // slot (bits 10-12) comes from the caller's flags, so skipping needs 2+16+128 from the
        // strings plus 1024 supplied by the caller.
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            ThemeColorScheme colorScheme = (ThemeColorScheme) composer.consume(ThemeLocals.colorScheme);
            // Clips the caller's modifier to radius 28, fills it with the content color at 78%
            // alpha, then pads it 44 and 14.
            Modifier cardModifier = Paddings.padding(
                    ComposeUtils.background(ComposeHelpers.clip(modifier, CornerShapes.rounded(28.0F)),
                            ColorUtils.withAlpha(0.78F, ColorUtils.contentColor), ShapeKind.rectangleShape),
                    44.0F, 14.0F);
            Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            // Column children are centered horizontally with spacing 2; factory and setters are
            // kept in locals because the nested row reuses them.
            MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(
                    new SpacedArrangement(2.0F, true, new AlignmentAdapter(10)), centerHorizontally, composer, 54);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, cardModifier);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdates.set(setMeasurePolicy, composer, columnPolicy);
            Function2 setCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdates.set(setCompositionLocals, composer, localMap);
            Integer hash = keyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdates.set(setKeyHash, composer, hash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdates.set(setModifier, composer, materialized);
            // A null title is replaced by text built from fallbackTitle through
            // DataClassHelpers.format; a non-null title, even empty, is shown as given.
            String shownTitle = title == null ? DataClassHelpers.format("", fallbackTitle) : title;
            TextWeight titleWeight = FontWeight.Companion.getExtraBold();
            long titleColor = colorScheme.text;
            Modifier base = Modifier.Companion;
            // Title is 96 on a 104 line height, extra bold, with 0.3 passed as StyledText's
            // minScale; defaults 0 tells StyledText the modifier is supplied.
            StyledText(shownTitle, 96.0F, 104.0F, titleWeight, 0.3F, titleColor, TextUnits.withClearedSemantics(base),
                    composer, 28080, 0);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // Inner row, vertically centered with spacing 6, is opened as a second node inside the
            // column before the column is closed.
            MeasurePolicy rowPolicy = RowLayout.measurePolicy(
                    new SpacedArrangement(6.0F, true, new AlignmentAdapter(10)), centerVertically, composer, 54);
            int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, base);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setMeasurePolicy, composer, rowPolicy);
            NodeUpdates.set(setCompositionLocals, composer, rowLocalMap);
            NodeUpdates.setKeyHash(rowKeyHash, composer, setKeyHash, composer);
            NodeUpdates.set(setModifier, composer, rowModifier);
            // A null status shows the shared loading label instead, and the same null test below
            // adds the icon.
            String statusText = status == null ? StringResources.INSTANCE.getLoadingLabel() : status;
            long statusColor = colorScheme.secondaryText;
            FontFamily fontFamily = AppFonts.primary;
            long fontSize = TextUnits.sp(20);
            long lineHeight = TextUnits.sp(26);
            MaterialCalls.text(statusText, null, statusColor, null, fontSize, null, FontWeight.Companion.getMedium(), fontFamily, 0L, null,
                    null, lineHeight, 0, false, 0, 0, null, null, composer, 1597440, 48, 259882);
            // Distinct replace-group keys keep the icon branch and the empty branch in separate
            // slot groups, so switching between them does not misalign later remembered slots.
            if (status == null) {
                composer.startReplaceGroup(1125191839);
                IconKt.Icon(VectorIcons.cameraVector(), null, LayoutCalls.requiredSize(base, 20.0F),
                        PhotoPills.pillBackground, composer, 3504, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1125319652);
                composer.endReplaceGroup();
            }
            // The first endNode closes the row and the second the column; reversing or dropping
            // one would leave the node tree unbalanced.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ThreeStringsRecompose(title, fallbackTitle, status, modifier, flags, 0));
        }
    }

    /**
     * Draws an animated overlay for toggleState, with a progress value driven by an effect keyed
     * on visible.
     */
    public static final void ToggleOverlay(final ToggleState toggleState, final boolean visible,
            final Modifier modifier, Composer composer, final int flags) {
        composer.startRestartGroup(-24191694);
        int dirty = (composer.changed(toggleState) ? 4 : 2) | flags | (composer.changed(visible) ? 32 : 16);
        // Three slots are tested; the modifier slot is taken only from flags, so the block skips
        // when toggleState and visible are unchanged and the caller marks the modifier unchanged.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            PhotoImage image = ImageLoaders.rememberImage((ImageSource) ImageAssets.toggleImage.getValue(), composer);
            Object progressValue = composer.rememberedValue();
            Object emptyMarker = Composer.Companion.getEmpty();
            // The progress state starts at 0 and is created once; later compositions reuse the
            // same object so the effect and the draw callback share it.
            if (progressValue == emptyMarker) {
                progressValue = new FloatState(0.0F);
                composer.updateRememberedValue(progressValue);
            }
            FloatState progress = (FloatState) progressValue;
            Boolean effectKey = visible;
            boolean visibleChanged = (dirty & 0x70) == 32;
            Object effectValue = composer.rememberedValue();
            // The effect object is rebuilt only when visible's slot reads changed (32 at bits 4-6)
            // and is handed to launchedEffect with visible as its key.
            if (visibleChanged || effectValue == emptyMarker) {
                effectValue = new ToggleOverlayEffect(visible, progress, null);
                composer.updateRememberedValue(effectValue);
            }
            ComposeHelpers.launchedEffect((SuspendBlock) effectValue, composer, effectKey);
            float density = ((Density) composer.consume(UiLocals.density)).getDensity();
            boolean stateChanged = (dirty & 0xe) == 4;
            // The draw callback is rebuilt on a density, toggleState or image change; progress
            // needs no key because it is always the same remembered object.
            boolean invalid = composer.changed(density) | stateChanged | composer.changedInstance(image);
            Object drawValue = composer.rememberedValue();
            if (invalid || drawValue == emptyMarker) {
                drawValue = new ToggleOverlayDraw(progress, toggleState, density, image);
                composer.updateRememberedValue(drawValue);
            }
            // Flag 6 is passed to the box for the modifier argument.
            AnimationUtil.box(modifier, (Callback) drawValue, composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ThreeArgRecompose(toggleState, visible, modifier, flags, 5));
        }
    }

    /**
     * Shows a full-pill-sized clickable capsule with the subtitle text that hops through a
     * graphics-layer transform.
     */
    public static final void HoppingPill(final boolean visible, final Action onClick, Composer composer,
            final int flags) {
        composer.startRestartGroup(-879482180);
        int dirty = flags | (composer.changed(visible) ? 4 : 2) | (composer.changedInstance(onClick) ? 32 : 16);
        // Only two slots (visible bits 1-3, onClick bits 4-6); all unchanged gives 2+16 = 18.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            ThemeColorScheme colorScheme = (ThemeColorScheme) composer.consume(ThemeLocals.colorScheme);
            Object hoppingValue = composer.rememberedValue();
            Object emptyMarker = Composer.Companion.getEmpty();
            // The hopping flag starts false and lives across compositions; the effect created
            // below receives it together with visible.
            if (hoppingValue == emptyMarker) {
                hoppingValue = States.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(hoppingValue);
            }
            MutableValue hopping = (MutableValue) hoppingValue;
            Boolean effectKey = visible;
            boolean visibleChanged = (dirty & 0xe) == 4;
            Object effectValue = composer.rememberedValue();
            // The effect is recreated only when visible's slot reads changed (4 at bits 1-3), and
            // launchedEffect is keyed on visible.
            if (visibleChanged || effectValue == emptyMarker) {
                effectValue = new HoppingPillEffect(visible, hopping, null);
                composer.updateRememberedValue(effectValue);
            }
            ComposeHelpers.launchedEffect((SuspendBlock) effectValue, composer, effectKey);
            // Target is 1 while hopping and 0 otherwise; moving up uses a 180 tween, moving back
            // uses a spring built from 0.76 and 400.
            AnimatedValue hop = AnimatorsKt.animateHop(((Boolean) hopping.getValue()).booleanValue() ? 1.0F : 0.0F,
                    ((Boolean) hopping.getValue()).booleanValue() ? ComposeUtils.createTweenSpec(180, 6, null)
                            : ComposeUtils.createSpringSpec(0.76F, 400.0F, null, 4),
                    "photoPillHop", composer, 3072);
            Density density = (Density) composer.consume(UiLocals.density);
            boolean invalid = composer.changed(density) | composer.changed(hop);
            Object layerValue = composer.rememberedValue();
            // The layer transform is rebuilt when density or the animated hop value changes, and
            // is applied as the innermost modifier.
            if (invalid || layerValue == emptyMarker) {
                layerValue = new LayerTransform(density, hop, 1);
                composer.updateRememberedValue(layerValue);
            }
            Callback layerBlock = (Callback) layerValue;
            // Modifier order: graphics layer, required PillDimensions size, circle clip, fill with
            // the scheme's text color, click handling with onClick, then 20 horizontal padding.
            Modifier pillModifier = Paddings.paddingHorizontal(
                    Clickables.clickable(
                            ComposeUtils.background(
                                    ComposeHelpers.clip(
                                            SizeModifiersKt.requiredSize(
                                                    ComposeUtils.graphicsLayer(Modifier.Companion, layerBlock),
                                                    PillDimensions.cardWidth, PillDimensions.cardHeight),
                                            CornerShapes.circle),
                                    colorScheme.text, ShapeKind.rectangleShape),
                            false, null, new ClickRole(0), onClick, 11),
                    20.0F, 0.0F, 2);
            MeasurePolicy measurePolicy = BoxLayout.measurePolicy(Alignment.Companion.getCenter(), false);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, pillModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
            NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
            Integer hash = keyHash;
            NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, hash);
            NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            String subtitle = StringResources.INSTANCE.getSubtitle();
            // The label uses the scheme's background color, the inverse of the capsule fill, so
            // text contrasts with the pill.
            long textColor = colorScheme.background;
            FontFamily fontFamily = AppFonts.primary;
            long fontSize = TextUnits.sp(20);
            long lineHeight = TextUnits.sp(24);
            MaterialCalls.text(subtitle, null, textColor, null, fontSize, null, FontWeight.Companion.getSemiBold(), fontFamily, 0L, null,
                    null, lineHeight, 0, false, 1, 0, null, null, composer, 1597440, 24624, 243498);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new HoppingPillRecompose(visible, onClick, flags, 0));
        }
    }

    /**
     * Lays out an optional label with a divider, a framed avatar, an italic caption and a small
     * camera icon in a centered column.
     */
    public static final void DetailBlock(final String label, final String text, final String imageUrl,
            final Modifier modifier, Composer composer, final int flags) {
        BasicShape rectangle = ShapeKind.rectangleShape;
        composer.startRestartGroup(648835975);
        int dirty = flags | (composer.changed(label) ? 4 : 2) | (composer.changed(text) ? 32 : 16)
                | (composer.changed(imageUrl) ? 256 : 128) | (composer.changed(modifier) ? 2048 : 1024);
        // All four parameters are compared here, so 2+16+128+1024 = 1170 means every slot is
        // unchanged.
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            long accent = AnimationUtil.colorOf(4280887593L);
            Modifier padded = Paddings.paddingHorizontal(modifier, 12.0F, 0.0F, 2);
            Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Arrangement.INSTANCE.getTop(),
                    centerHorizontally, composer, 48);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdates.set(setMeasurePolicy, composer, columnPolicy);
            Function2 setCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdates.set(setCompositionLocals, composer, localMap);
            Integer hash = keyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdates.set(setKeyHash, composer, hash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdates.set(setModifier, composer, materialized);
            Modifier base = Modifier.Companion;
            // Fixed 58-high gap above the optional label.
            Spacers.spacer(composer, LayoutCalls.height(base, 58.0F));
            // Null and empty labels both take the empty branch, so neither the label nor its
            // divider is drawn.
            if (label != null && label.length() != 0) {
                composer.startReplaceGroup(158450224);
                // defaults 64 sets bit 0x40, which makes StyledText replace the null modifier with
                // Modifier.Companion; dirty & 0xe forwards label's slot as StyledText's text slot.
                StyledText(label, 14.0F, 17.0F, FontWeight.Companion.getSemiBold(), 0.6F, accent, null, composer,
                        dirty & 0xe | 0x36db0, 64);
                // Full-width divider 0.8 high, 6 below the label, filled with the accent color at
                // 50% alpha.
                BoxLayout.box(ComposeUtils.background(
                        LayoutCalls.height(SizeKt.fillMaxWidth(
                                LayoutCalls.padding(base, 0.0F, 6.0F, 0.0F, 0.0F, 13), 1.0F), 0.8F),
                        ColorUtils.withAlpha(0.5F, accent), rectangle), composer, 6);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(158808677);
                composer.endReplaceGroup();
            }
            // Frame for the avatar: full width, 8 top padding, height 82, corner radius 3 and a
            // fixed fill color; its box node centers the avatar.
            Modifier frameModifier = ComposeUtils.background(
                    ComposeHelpers.clip(
                            LayoutCalls.height(SizeKt.fillMaxWidth(
                                    LayoutCalls.padding(base, 0.0F, 8.0F, 0.0F, 0.0F, 13), 1.0F), 82.0F),
                            CornerShapes.rounded(3.0F)),
                    AnimationUtil.colorOf(4293651435L), rectangle);
            MeasurePolicy measurePolicy = BoxLayout.measurePolicy(Alignment.Companion.getCenter(), false);
            int frameKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap frameLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier frameMaterialized = ComposedModifierKt.materializeModifier(composer, frameModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setMeasurePolicy, composer, measurePolicy);
            NodeUpdates.set(setCompositionLocals, composer, frameLocalMap);
            NodeUpdates.setKeyHash(frameKeyHash, composer, setKeyHash, composer);
            NodeUpdates.set(setModifier, composer, frameMaterialized);
            // dirty >> 6 & 0xe moves imageUrl's slot from bits 7-9 to bits 1-3, e.g. unchanged 128
            // becomes 2; 0x1b0 fills the size and modifier slots so AvatarImage skips comparing
            // them.
            AvatarImage(imageUrl, AnimationUtil.offset(base, 0.0F, 18.0F, 1), composer, dirty >> 6 & 0xe | 0x1b0);
            // Closes the frame box; the caption and icon that follow are children of the outer
            // column.
            composer.endNode();
            Modifier textModifier = LayoutCalls.padding(base, 0.0F, 8.0F, 0.0F, 0.0F, 13);
            long fontSize = TextUnits.sp(15);
            long lineHeight = TextUnits.sp(18);
            TextWeight weight = FontWeight.Companion.getMedium();
            FontSlant fontStyle = new FontSlant(1);
            TextAlignment textAlign = new TextAlignment(3);
            // dirty >> 3 & 0xe moves text's slot from bits 4-6 into the child's first slot.
            MaterialCalls.text(text, textModifier, accent, null, fontSize, fontStyle, weight, FontFamilies.standard, 0L, null,
                    textAlign, lineHeight, 0, false, 2, 0, null, null, composer, dirty >> 3 & 0xe | 0x1861b0, 24624,
                    242440);
            IconKt.Icon(VectorIcons.cameraVector(), null,
                    LayoutCalls.requiredSize(LayoutCalls.padding(base, 0.0F, 4.0F, 0.0F, 0.0F, 13), 11.0F),
                    ColorUtils.withAlpha(0.35F, accent), composer, 3504, 0);
            // Closes the outer column opened at the start of the body.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ThreeStringsRecompose(label, text, imageUrl, modifier, flags, 1));
        }
    }

    /**
     * Draws single-line text whose size and line height are multiplied by a remembered scale, with
     * minScale passed to the scale callback.
     */
    public static final void StyledText(final String text, final float fontSize, final float lineHeight,
            final TextWeight fontWeight, final float minScale, final long color, final Modifier modifier,
            Composer composer, final int flags, final int defaults) {
        composer.startRestartGroup(1632267626);
        int dirty = flags | (composer.changed(text) ? 4 : 2);
        // Color has its slot at bits 16-18; the slots between text and color belong to fontSize,
        // lineHeight, fontWeight and minScale and come only from the caller's flags.
        if ((flags & 0x30000) == 0) {
            dirty |= composer.changed(color) ? 131072 : 65536;
        }
        int modifierDefault = defaults & 0x40;
        int dirty1;
        Modifier textModifier;
        // When bit 0x40 of defaults is set the modifier slot is filled with 0x180000 instead of a
        // comparison, and the real default is chosen inside the body.
        if (modifierDefault != 0) {
            dirty1 = dirty | 0x180000;
            textModifier = modifier;
        } else {
            textModifier = modifier;
            dirty1 = dirty | (composer.changed(modifier) ? 1048576 : 524288);
        }
        // Mask 0x92493 checks eight bits; all unchanged is 2+16+128+1024+8192+65536+524288 =
        // 599186.
        if (composer.shouldExecute((0x92493 & dirty1) != 599186, dirty1 & 1)) {
            if (modifierDefault != 0) {
                textModifier = Modifier.Companion;
            }
            int textFlags = dirty1 & 0xe;
            boolean textChanged = textFlags == 4;
            Object scaleValue = composer.rememberedValue();
            Object emptyMarker = Composer.Companion.getEmpty();
            // The scale starts over whenever the text changes.
            if (textChanged || scaleValue == emptyMarker) {
                scaleValue = new FloatState(1.0F);
                composer.updateRememberedValue(scaleValue);
            }
            FloatState scale = (FloatState) scaleValue;
            FontFamily fontFamily = AppFonts.primary;
            // Worked scale: fontSize 96 at scale 0.5 gives 48, and lineHeight 104 gives 52; both
            // use the same scale value.
            long scaledSize = TextUnits.pack(scale.floatValue() * fontSize, 4294967296L);
            long scaledLineHeight = TextUnits.pack(scale.floatValue() * lineHeight, 4294967296L);
            TextAlignment textAlign = new TextAlignment(3);
            boolean scaleChanged = composer.changed(scale);
            Object layoutValue = composer.rememberedValue();
            // The callback is rebuilt only when a new scale object appears, which happens after
            // the text changes.
            if (scaleChanged || layoutValue == emptyMarker) {
                layoutValue = new TextScaleCallback(minScale, scale, 1);
                composer.updateRememberedValue(layoutValue);
            }
            // The child flags remap slots: text stays in bits 1-3, the modifier (bits 19-21) moves
            // to bits 4-6 via >> 15, and color (bits 16-18) moves to bits 7-9 via >> 9.
            MaterialCalls.text(text, textModifier, color, null, scaledSize, null, fontWeight, fontFamily, 0L, null, textAlign,
                    scaledLineHeight, 1, false, 1, 0, (Callback) layoutValue, null, composer,
                    dirty1 >> 15 & 0x70 | textFlags | dirty1 >> 9 & 0x380 | 0x180000, 28032, 164648);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block captures textModifier and the original defaults, so a restarted
            // call resolves the default modifier the same way.
            scope.updateScope(new StyledTextRecompose(text, fontSize, lineHeight, fontWeight, minScale, color,
                    textModifier, flags, defaults));
        }
    }
}
