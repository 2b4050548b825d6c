/*
 * Builds the composable pieces of a kiosk-style screen by calling the Compose runtime directly:
 * each public draw method takes a Composer plus a $changed bitmask and often a $default bitmask.
 * Each one first merges $changed with its own comparisons into a dirty mask and decides whether to
 * skip. On a full run it fills in default values, reads its colours from the ColorPalette provided
 * through AppTheme.defaultShapes, and emits layout nodes. At the end it hands the restart scope a
 * block holding its arguments. Some methods nest others: drawCard embeds drawChip,
 * drawPrimaryButton embeds drawCountdown and drawSummaryRow embeds drawIcon. drawImageCta loads a
 * remote image through Coil's singleton ImageLoader, using remembered attempt counters and a
 * memory-cache preview.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import android.content.Context;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function3;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.runtime.State;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.interaction.PressInteractionKt;
import kotlin.ranges.RangesKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.text.font.FontFamily;
import coil3.Image;
import coil3.ImageLoader;
import coil3.SingletonImageLoader;
import coil3.memory.MemoryCache;
import coil3.request.ImageRequest;

/**
 * Holds only static members, so it works as a namespace; the shape and size constants below are
 * shared by several draw methods.
 */
public abstract class KioskComponents {

    /**
     * A 22 dp rounded corner shape. drawImageCta clips to it when
     * showFallbackLabel is true.
     */
    public static final RoundedCornerShape imageCtaShape = ComposeValues.rounded(22.0F);
    /**
     * Button shape for drawChip and drawSecondaryButton, so both button styles have the same 16
     * corner radius.
     */
    public static final RoundedCornerShape buttonShape = ComposeValues.rounded(16.0F);
    /**
     * Square size of the close button drawn by drawIcon; the back button in drawSummaryRow uses a
     * literal 48 instead.
     */
    public static final float minTouchSize = (float) 42;
    public static final float gapSize = (float) 20;
    /**
     * Width of each drawPrice tile; with isGame it goes through widthIn rather than a fixed size.
     */
    public static final float cardWidth = (float) 280;
    /**
     * Height of each drawPrice tile, fixed in both the isGame and the normal layout.
     */
    public static final float cardHeight = (float) 64;

    /**
     * Draws a round close button: an IconButton filled with palette.surface and clipped to a
     * circle of minTouchSize, showing IconViews.closeIcon and calling onClick when tapped.
     * drawSummaryRow uses it when it has a close handler but no back handler.
     */
    public static final void drawIcon(Function0 onClick, Modifier modifier, Composer composer, int $changed) {
        composer.startRestartGroup(-374701279);
        // Each parameter owns a 3-bit slot in dirty starting at bit 1 (onClick: mask 6, modifier:
        // 0x30). Within a slot, 4 means changed and 2 means unchanged. A non-zero slot from the
        // caller is taken as is and not compared again. The constant 0x30 sets both bits of the
        // modifier slot, so the modifier is never compared.
        int dirty = (($changed & 6) == 0 ? (composer.changedInstance(onClick) ? 4 : 2) | $changed : $changed) | 0x30;
        Modifier resolvedModifier;
        // Mask 0x13 keeps bit 0 and the low bits of slots 0 and 1, and 18 (0x12) needs both low
        // bits set with bit 0 clear. Slot 1 is always 0x30, so whether the group is skipped
        // depends only on onClick's slot and the force bit.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // consume reads the palette and also ties this group to that composition local, so a
            // palette change recomposes the button.
            ColorPalette palette = (ColorPalette) composer.consume(AppTheme.defaultShapes);
            float size = KioskComponents.minTouchSize;
            resolvedModifier = Modifier.Companion;
            // RoundedCornerShape(50) takes a percentage, so the square background becomes a
            // circle. The flags forward onClick's slot as dirty & 0xe. 0x180000 fills both bits of
            // the seventh slot (the icon content). In $default, 60 sets bits 2 to 5, so the false
            // and the three nulls at those positions are replaced by IconButton's own defaults.
            IconButtonKt.IconButton(onClick, Backgrounds.background(LayoutCalls.size(resolvedModifier, size), palette.surface, RoundedCornerShapeKt.RoundedCornerShape(50)),
                    false, null, null, null, IconViews.closeIcon, composer, dirty & 0xe | 0x180000, 60);
        } else {
            // On a skip the emitted content is kept as is, and the caller's modifier is what the
            // restart block stores.
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
        }
        // endRestartGroup returns null when nothing read inside the group can trigger a
        // recomposition; only then is there no restart block to register.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The block keeps the arguments and the original $changed, so this group can be
            // recomposed alone with the same inputs later.
            scope.updateScope(new RestartLambda(onClick, resolvedModifier, $changed, 6));
        }
    }

    /**
     * Draws a 30-wide circular badge: a canvas ring whose fill animates toward totalSeconds /
     * remainingSeconds, with the number totalSeconds printed bold in its centre. drawPrimaryButton
     * calls it with its countdown value first and countdownTotal second, so the first argument is
     * the number shown and the second is the full scale.
     */
    public static final void drawCountdown(int totalSeconds, int remainingSeconds, long color, Composer composer, int $changed) {
        composer.startRestartGroup(-1104813144);
        int dirty;
        // Slot 0 (mask 6) holds totalSeconds, slot 1 (0x30) remainingSeconds and slot 2 (0x180)
        // color; a slot the caller already filled is not compared again.
        if (($changed & 6) == 0) {
            dirty = (composer.changed(totalSeconds) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            dirty |= composer.changed(remainingSeconds) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            dirty |= composer.changed(color) ? 256 : 128;
        }
        int fallback = 0;
        // 0x93 keeps bit 0 and the low bit of each of the three slots; 146 (0x92) means all three
        // are unchanged and no force bit is set, which is the only case that skips.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // The target ratio is totalSeconds clamped to 0..remainingSeconds and divided by
            // remainingSeconds. Example: 7 and 10 give 0.7, 15 and 10 give 1.0, and -2 and 10 give
            // 0. A remainingSeconds of 0 or less gives 0 without calling coerceIn, which throws
            // when the upper bound is below the lower one. The value moves linearly over 850 ms.
            State progress = AnimateAsStateKt.animateFloatAsState(
                    remainingSeconds <= 0 ? 0.0F : (float) RangesKt.coerceIn(totalSeconds, 0, remainingSeconds) / remainingSeconds,
                    AnimationSpecKt.tween(850, 0, EasingKt.getLinearEasing()), 0.0F, "kioskCtaCountdown", null, composer, 3072, 20);
            // A 30-square Box with centred children, so the ring and the number overlap.
            Modifier boxModifier = LayoutCalls.size(Modifier.Companion, 30.0F);
            MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            // The node is emitted in a fixed order: start a reusable node, create it on first
            // insertion or reuse it otherwise, set measure policy, composition locals, key hash
            // and modifier, then emit the children before endNode. The same sequence repeats for
            // every Box, Row and Column in this class.
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, policy);
            NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
            Integer keyHashValue = keyHash;
            NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHashValue);
            NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            Modifier fill = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            // The color slot sits at bits 7-9, the same place as the color argument of the text
            // call below, so these bits serve both the remember check and the text flags.
            int colorBits = dirty & 0x380;
            // The draw block is rebuilt when the color slot says changed (256) or the animated
            // State object is a different instance. It is not rebuilt for each new progress value:
            // the block holds the State, not a number.
            boolean invalid = colorBits == 256 | composer.changed(progress);
            Object drawBlock = composer.rememberedValue();
            // getEmpty is the sentinel returned before anything has been remembered in this slot,
            // so the first composition always builds the block.
            if (invalid || drawBlock == Composer.Companion.getEmpty()) {
                drawBlock = new CountdownRingDraw(color, progress);
                composer.updateRememberedValue(drawBlock);
            }
            CanvasKt.Canvas(fill, (Function1) drawBlock, composer, 6);
            // A negative totalSeconds prints 0, while 0 and higher print as they are. Example: -3
            // shows "0" and 12 shows "12".
            String text = String.valueOf(totalSeconds >= 0 ? totalSeconds : fallback);
            long sp = TextUnitKt.getSp(12);
            long sp2 = TextUnitKt.getSp(14);
            // 12 sp bold with a 14 sp line height. 0x186000 marks the font size slot (bits 13-14)
            // and the font weight slot (bits 19-20) as needing no comparison, and colorBits
            // forwards the color slot.
            MaterialCalls.text(text, null, color, null, sp, null, FontWeight.Companion.getBold(), null, 0L, null, null, sp2, 0, false, 0, 0, null, null,
                    composer, colorBits | 0x186000, 48, 260010);
            // Closes the Box. The canvas and the text are its two children, so the number is drawn
            // over the ring.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // CountdownRestart takes color last, unlike this method's parameter order.
            scope.updateScope(new CountdownRestart(totalSeconds, remainingSeconds, $changed, color));
        }
    }

    /**
     * Draws a clickable-area image tile. With a non-blank imageUrl it loads the image through Coil
     * with attempt counters, a retry effect and a memory-cache preview. Otherwise it shows a "no
     * image" caption. The ContentScale colorFilter is the scale used for both the preview and the
     * loaded image. The Function2 onClick is invoked as composable placeholder content while a
     * load is pending.
     */
    public static final void drawImageCta(String imageUrl, String altLabel, Modifier modifier, String cacheToken, ContentScale colorFilter,
            boolean showFallbackLabel, ColorValue secondaryLabelColor, Function2 onClick, Composer composer, int $changed, int $default) {
        // These Compose node setters and constants are read once up front because both branches
        // below emit a Box with them.
        Modifier clippedModifier = modifier;
        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        Shape rectangle = RectangleShapeKt.getRectangleShape();
        Alignment center = Alignment.Companion.getCenter();
        composer.startRestartGroup(720646845);
        int dirty;
        if (($changed & 6) == 0) {
            dirty = (composer.changed(imageUrl) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            dirty |= composer.changed(altLabel) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            dirty |= composer.changed(cacheToken) ? 2048 : 1024;
        }
        // $default bits 0x10, 0x20, 0x40 and 0x80 mark colorFilter, showFallbackLabel,
        // secondaryLabelColor and onClick as omitted. An omitted slot is filled with both bits, so
        // it is never compared, and its value is replaced only on a full run.
        int tintDefault = $default & 0x10;
        ContentScale tint;
        if (tintDefault != 0) {
            dirty |= 0x6000;
            tint = colorFilter;
        } else if (($changed & 0x6000) == 0) {
            tint = colorFilter;
            dirty |= composer.changed(colorFilter) ? 16384 : 8192;
        } else {
            tint = colorFilter;
        }
        int roundedDefault = $default & 0x20;
        if (roundedDefault != 0) {
            dirty |= 0x30000;
        } else if (($changed & 0x30000) == 0) {
            dirty |= composer.changed(showFallbackLabel) ? 131072 : 65536;
        }
        int colorDefault = $default & 0x40;
        if (colorDefault != 0) {
            dirty |= 0x180000;
        } else {
            ColorValue labelColor = secondaryLabelColor;
            if (($changed & 0x180000) == 0) {
                dirty |= composer.changed(labelColor) ? 1048576 : 524288;
            }
        }
        int placeholderDefault = $default & 0x80;
        if (placeholderDefault != 0) {
            dirty |= 0xc00000;
        } else if (($changed & 0xc00000) == 0) {
            dirty |= composer.changedInstance(onClick) ? 8388608 : 4194304;
        }
        Function2 placeholder;
        // 0x492493 keeps bit 0 and the low bit of all eight slots; 4793490 (0x492492) means every
        // slot is unchanged and nothing is forced.
        if (composer.shouldExecute((dirty & 0x492493) != 4793490, dirty & 1)) {
            // Defaults: Crop scaling, showFallbackLabel true, no label colour (so the palette
            // surface is used) and no placeholder. They are resolved only here, and $default goes
            // into the restart block, so a later run resolves them again.
            if (tintDefault != 0) {
                tint = ContentScale.Companion.getCrop();
            }
            if (roundedDefault != 0) {
                showFallbackLabel = true;
            }
            ColorValue resolvedColor;
            if (colorDefault != 0) {
                resolvedColor = null;
            } else {
                resolvedColor = secondaryLabelColor;
            }
            if (placeholderDefault != 0) {
                placeholder = null;
            } else {
                placeholder = onClick;
            }
            ColorPalette palette = (ColorPalette) composer.consume(AppTheme.defaultShapes);
            // Clipping to imageCtaShape happens before the background is added, so the background
            // and both images are cut to the rounded corners.
            if (showFallbackLabel) {
                clippedModifier = ClipKt.clip(modifier, KioskComponents.imageCtaShape);
            }
            long background;
            // An explicit ColorValue wins; otherwise the tile falls back to palette.surface.
            if (resolvedColor != null) {
                background = resolvedColor.value;
            } else {
                background = palette.surface;
            }
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // A null, empty or whitespace-only URL takes the caption branch.
            if (imageUrl != null && !StringsKt.isBlank(imageUrl)) {
                // Distinct replace-group keys for the two branches make a switch between URL and
                // no URL discard the other branch's remembered slots instead of reading them in
                // the wrong order.
                composer.startReplaceGroup(-1750031622);
                CompositionLocal contextKey = AndroidCompositionLocals_androidKt.getLocalContext();
                Object contextValue = composer.consume(contextKey);
                secondaryLabelColor = resolvedColor;
                Context context = (Context) contextValue;
                KioskImages cacheHandle = KioskImages.INSTANCE;
                // Context and loader come from LocalContext; the loader is Coil's process-wide
                // singleton.
                ImageLoader loader = SingletonImageLoader.get((Context) composer.consume(contextKey));
                // Set when imageUrl's slot says changed (4) or cacheToken's slot says changed
                // (2048). Example: a new cacheToken with the same URL still builds a new request
                // key. A slot the caller marked with both bits does not count as changed here.
                int keysChanged = ((dirty & 0xe) == 4 ? 1 : 0) | ((dirty & 0x1c00) == 2048 ? 1 : 0);
                Object requestKeyValue = composer.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                // The remembered key is recomputed only when a key input changed or on first
                // composition; everything below depends on its identity.
                if (keysChanged != 0 || requestKeyValue == empty) {
                    KioskImages handle = KioskImages.INSTANCE;
                    requestKeyValue = KioskImages.requestKey(imageUrl, cacheToken);
                    composer.updateRememberedValue(requestKeyValue);
                }
                ImageRequestKey requestKey = (ImageRequestKey) requestKeyValue;
                boolean attemptKeyChanged = composer.changed(requestKey);
                Object attemptValue = composer.rememberedValue();
                // attempt starts at 0, and failedAttempt and loadedAttempt start at -1. Each sits
                // in its own remember slot and is recreated when requestKey changes. A new image
                // therefore starts again at attempt 0 with nothing loaded: -1 differs from 0, so
                // the loading state shows.
                MutableIntState attempt = (MutableIntState) (attemptKeyChanged || attemptValue == empty ? ComposeValues.intState(0, composer) : attemptValue);
                boolean failedKeyChanged = composer.changed(requestKey);
                Object failedValue = composer.rememberedValue();
                MutableIntState failedAttempt = (MutableIntState) (failedKeyChanged || failedValue == empty ? ComposeValues.intState(-1, composer) : failedValue);
                boolean loadedKeyChanged = composer.changed(requestKey);
                Object loadedValue = composer.rememberedValue();
                MutableIntState loadedAttempt = (MutableIntState) (loadedKeyChanged || loadedValue == empty ? ComposeValues.intState(-1, composer) : loadedValue);
                int attemptIndex = attempt.getIntValue();
                // The memory-cache lookup runs again when the key or the attempt index changes. A
                // missing cache key, a loader with no memory cache or a cache miss all give null,
                // and then no preview is drawn.
                boolean cachedChanged = composer.changed(requestKey) | composer.changed(attemptIndex);
                Object cachedValue = composer.rememberedValue();
                if (cachedChanged || cachedValue == empty) {
                    KioskImages handle = KioskImages.INSTANCE;
                    MemoryCache.Key lookupKey = KioskImages.cachedKey(loader, requestKey);
                    MemoryCache memoryCache;
                    MemoryCache.Value entry;
                    if (lookupKey != null && (memoryCache = loader.getMemoryCache()) != null && (entry = memoryCache.get(lookupKey)) != null) {
                        cachedValue = entry.getImage();
                    } else {
                        cachedValue = null;
                    }
                    composer.updateRememberedValue(cachedValue);
                }
                Image cachedImage = (Image) cachedValue;
                int keyAttemptIndex = attempt.getIntValue();
                // The cache key is remembered separately under the same inputs because
                // buildRequest needs the key itself, not the cached image.
                boolean cacheKeyChanged = composer.changed(requestKey) | composer.changed(keyAttemptIndex);
                Object cacheKeyValue = composer.rememberedValue();
                if (cacheKeyChanged || cacheKeyValue == empty) {
                    KioskImages handle = KioskImages.INSTANCE;
                    cacheKeyValue = KioskImages.cachedKey(loader, requestKey);
                    composer.updateRememberedValue(cacheKeyValue);
                }
                MemoryCache.Key cacheKey = (MemoryCache.Key) cacheKeyValue;
                // The cached Image becomes an ImageBitmap only when that image or the Context
                // changes, since the conversion is not cheap to repeat on every pass.
                boolean bitmapChanged = composer.changed(cachedImage) | composer.changed(context);
                Object bitmapValue = composer.rememberedValue();
                if (bitmapChanged || bitmapValue == empty) {
                    if (cachedImage != null) {
                        bitmapValue = ImageConversions.toBitmap(cachedImage, context, 1);
                    } else {
                        bitmapValue = null;
                    }
                    composer.updateRememberedValue(bitmapValue);
                }
                ImageBitmap cachedBitmap = (ImageBitmap) bitmapValue;
                int requestAttemptIndex = attempt.getIntValue();
                // The request is rebuilt for a new key, a new attempt index, a changed tint slot
                // (16384) or a different cache key. A new attempt number gives Coil a new request,
                // which makes the load start again.
                boolean requestKeyChanged = composer.changed(requestKey) | composer.changed(requestAttemptIndex);
                int tintBits = dirty & 0xe000;
                boolean requestChanged = requestKeyChanged | tintBits == 16384 | composer.changed(cacheKey);
                Object requestValue = composer.rememberedValue();
                if (requestChanged || requestValue == empty) {
                    KioskImages handle = KioskImages.INSTANCE;
                    requestValue = KioskImages.buildRequest(context, requestKey, attempt.getIntValue(), tint, cacheKey);
                    composer.updateRememberedValue(requestValue);
                }
                ImageRequest request = (ImageRequest) requestValue;
                // LaunchedEffect restarts whenever failedAttempt's value changes, cancelling the
                // previous coroutine. The block itself is recreated only if either state object is
                // replaced.
                Integer failedKey = failedAttempt.getIntValue();
                boolean effectChanged = composer.changed(failedAttempt) | composer.changed(attempt);
                Object effectValue = composer.rememberedValue();
                if (effectChanged || effectValue == empty) {
                    effectValue = new RetryEffect(failedAttempt, attempt);
                    composer.updateRememberedValue(effectValue);
                }
                EffectsKt.LaunchedEffect(failedKey, (Function2) effectValue, composer, 0);
                // The shape is a plain rectangle because any rounding was already applied by the
                // clip above.
                Modifier boxModifier = Backgrounds.background(clippedModifier, background, rectangle);
                MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(setMeasurePolicy, composer, policy);
                NodeUpdates.set(setLocals, composer, locals);
                NodeUpdates.set(setKeyHash, composer, keyHash);
                NodeUpdates.set(setModifier, composer, materialized);
                // The load for the current attempt has not yet succeeded. A caller placeholder
                // takes priority. Without one, the generic loading placeholder is shown only when
                // no cached bitmap exists. Otherwise nothing is added here, because the cached
                // preview below covers the gap.
                if (loadedAttempt.getIntValue() != attempt.getIntValue()) {
                    composer.startReplaceGroup(33576127);
                    if (placeholder != null) {
                        composer.startReplaceGroup(33616055);
                        // dirty >> 21 & 0xe moves onClick's slot (bits 22-24) into slot 0, passed
                        // as the placeholder's own $changed.
                        placeholder.invoke(composer, dirty >> 21 & 0xe);
                        composer.endReplaceGroup();
                    } else if (cachedBitmap == null) {
                        composer.startReplaceGroup(33710233);
                        Placeholders.loadingPlaceholder(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), composer, 6);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(33792879);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(33806767);
                    composer.endReplaceGroup();
                }
                ImageStateCallbacks noCallbacks;
                // While the current attempt is still loading, the memory-cache bitmap is drawn
                // first. The async image is composed after it in the same Box, so it lands on top
                // once it arrives.
                if (cachedBitmap != null && loadedAttempt.getIntValue() != attempt.getIntValue()) {
                    composer.startReplaceGroup(33898093);
                    Modifier imageModifier = ClipKt.clipToBounds(SizeKt.fillMaxSize(Modifier.Companion, 1.0f));
                    noCallbacks = null;
                    // tintBits can be passed as they are because the scale is the fifth parameter
                    // both here and in BitmapImages.image, occupying bits 13-15 in each.
                    BitmapImages.image(cachedBitmap, null, imageModifier, null, tint, 0.0F, null, composer, 0x1b8 | tintBits, 104);
                    composer.endReplaceGroup();
                } else {
                    noCallbacks = null;
                    composer.startReplaceGroup(34207535);
                    composer.endReplaceGroup();
                }
                Modifier fill = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
                // The success handler is rebuilt only when one of the three state objects is
                // replaced, so it always writes to the states of the current request key.
                boolean successChanged = composer.changed(failedAttempt) | composer.changed(loadedAttempt) | composer.changed(attempt);
                Object successValue = composer.rememberedValue();
                if (successChanged || successValue == empty) {
                    successValue = new LoadSuccessHandler(failedAttempt, attempt, loadedAttempt, 18);
                    composer.updateRememberedValue(successValue);
                }
                Function1 onSuccess = (Function1) successValue;
                // The error handler captures failedAttempt and attempt, the same pair the retry
                // effect watches.
                boolean errorChanged = composer.changed(failedAttempt) | composer.changed(attempt);
                Object errorValue = composer.rememberedValue();
                if (errorChanged || errorValue == empty) {
                    errorValue = new LoadErrorHandler(2, failedAttempt, attempt);
                    composer.updateRememberedValue(errorValue);
                }
                Function1 onError = (Function1) errorValue;
                // Flags for the image call: altLabel's slot stays in slot 1 and 0x180 marks the
                // fill modifier. The tint slot moves from bits 13-15 to bits 19-21: shifting right
                // by 9 puts it at bits 4-6, then shifting left by 15 puts it at 19-21. Example: a
                // changed tint 0x4000 becomes 0x20, then 0x100000, which is "changed" in slot 6.
                int labelBits = dirty & 0x70 | 0xc00;
                int tintShift = dirty >> 9 & 0x70;
                AsyncPainter painter = new AsyncPainter(request, loader);
                ImageStateCallbacks callbacks = onSuccess != null || onError != null ? new ImageStateCallbacks(onSuccess, onError, 4) : noCallbacks;
                int imageFlags = labelBits & 0x70 | 0x180 | tintShift << 15 & 0x380000;
                LayoutSupport.image(painter, altLabel, fill, ContentScales.fit, callbacks, center, tint, composer, imageFlags, 0);
                // The first endNode closes the Box, which holds the placeholders, the preview and
                // the async image; endReplaceGroup then closes the URL branch.
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                // The resolved colour is written back so the restart block stores it, not the raw
                // argument.
                secondaryLabelColor = resolvedColor;
                composer.startReplaceGroup(-1750604223);
                // The same clipped, coloured Box as the URL branch, so an empty tile has the same
                // size and shape as a loaded one.
                Modifier boxModifier = Backgrounds.background(clippedModifier, background, rectangle);
                MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(setMeasurePolicy, composer, policy);
                NodeUpdates.set(setLocals, composer, locals);
                NodeUpdates.set(setKeyHash, composer, keyHash);
                NodeUpdates.set(setModifier, composer, materialized);
                // With no URL, a 13 sp medium caption in palette.text3 is drawn on the same
                // clipped background.
                String strLabelText = Localization.current.noImageLabel();
                long linearNeutralMuted = palette.text3;
                TextStyle secondaryText = composer.consume(TypographyLocals.current).caption;
                long fontSize2 = TextUnitKt.getSp(13);
                long lineHeightSp = TextUnitKt.getSp(16);
                MaterialCalls.text(strLabelText, null, linearNeutralMuted, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TextStyleCalls.copy(secondaryText, 0L, fontSize2, FontWeight.Companion.getMedium(), null, 0L, lineHeightSp, null, 0, 16646137), composer, 0,
                        0, 131066);
                composer.endNode();
                composer.endReplaceGroup();
            }
        } else {
            // A skip leaves the resolved values untouched, so onClick is passed on as the
            // placeholder for the restart block.
            composer.skipToGroupEnd();
            placeholder = onClick;
        }
        ColorValue restartColor = secondaryLabelColor;
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block receives $default too, so a later recomposition replaces the
            // omitted arguments again.
            scope.updateScope(new ImageCtaRestart(imageUrl, altLabel, modifier, cacheToken, tint, showFallbackLabel, restartColor, placeholder,
                    $changed, $default));
        }
    }

    /**
     * Draws a price tile: a pill of cardWidth by cardHeight showing priceLabel, or a spinner while
     * loading. The dirty slots follow the order priceLabel, modifier, isSelected, isLoading,
     * isBonus, isGame, onClick, not the Java parameter order; callers must build $changed in that
     * slot order.
     */
    public static final void drawPrice(int $changed, int $default, Function0 onClick, Composer composer, Modifier modifier, String priceLabel,
            boolean isSelected, boolean isLoading, boolean isBonus, boolean isGame) {
        composer.startRestartGroup(1711071609);
        int dirty;
        if (($changed & 6) == 0) {
            dirty = (composer.changed(priceLabel) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        // $default bits 2, 4, 8, 0x10 and 0x20 mean modifier, isSelected, isLoading, isBonus and
        // isGame were omitted; their slots are filled so they are never compared.
        int modifierDefault = $default & 2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if (($changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        int selectedDefault = $default & 4;
        if (selectedDefault != 0) {
            dirty |= 0x180;
        } else if (($changed & 0x180) == 0) {
            dirty |= composer.changed(isSelected) ? 256 : 128;
        }
        int loadingDefault = $default & 8;
        if (loadingDefault != 0) {
            dirty |= 0xc00;
        } else if (($changed & 0xc00) == 0) {
            dirty |= composer.changed(isLoading) ? 2048 : 1024;
        }
        int bonusDefault = $default & 0x10;
        if (bonusDefault != 0) {
            dirty |= 0x6000;
        } else if (($changed & 0x6000) == 0) {
            dirty |= composer.changed(isBonus) ? 16384 : 8192;
        }
        int gameDefault = $default & 0x20;
        if (gameDefault != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & $changed) == 0) {
            dirty |= composer.changed(isGame) ? 131072 : 65536;
        }
        if ((0x180000 & $changed) == 0) {
            dirty |= composer.changedInstance(onClick) ? 1048576 : 524288;
        }
        Modifier resolvedModifier;
        // 0x92493 keeps bit 0 and the low bits of the seven slots; 599186 (0x92492) means all
        // seven are unchanged and nothing is forced.
        if (composer.shouldExecute((0x92493 & dirty) != 599186, dirty & 1)) {
            Modifier emptyModifier = Modifier.Companion;
            if (modifierDefault != 0) {
                resolvedModifier = emptyModifier;
            } else {
                resolvedModifier = modifier;
            }
            // Omitted flags become selected, not loading, bonus and not a game tile.
            if (selectedDefault != 0) {
                isSelected = true;
            }
            if (loadingDefault != 0) {
                isLoading = false;
            }
            if (bonusDefault != 0) {
                isBonus = true;
            }
            if (gameDefault != 0) {
                isGame = false;
            }
            ColorPalette colorPalette = (ColorPalette) composer.consume(AppTheme.defaultShapes);
            long textColor;
            // Selection inverts the colours: the background colour on a text-coloured fill,
            // otherwise text colour on an 8% text tint.
            if (isSelected) {
                textColor = colorPalette.background;
            } else {
                textColor = colorPalette.text;
            }
            // Only a tile that is neither bonus nor loading fades to 0.35. Example: isBonus false
            // and isLoading false gives 0.35; isLoading true gives 1.0 whatever isBonus is.
            Modifier alignerBaseM = AlphaKt.alpha(resolvedModifier, !isBonus && !isLoading ? 0.35F : 1.0F);
            float height = KioskComponents.cardHeight;
            float width = KioskComponents.cardWidth;
            Modifier sizeModifier;
            // A game tile hands cardWidth to widthIn and keeps the fixed height; other tiles get a
            // fixed cardWidth by cardHeight.
            if (isGame) {
                sizeModifier = LayoutCalls.height(LayoutCalls.widthIn(emptyModifier, width, 0.0F, 2), height);
            } else {
                sizeModifier = LayoutCalls.size(emptyModifier, width, height);
            }
            // The clip comes before background and clickable, so the fill and the press feedback
            // both stay inside the pill. Clicks are enabled only for a bonus tile that is not
            // loading, which matches the 0.35 alpha case above: a dimmed tile never takes clicks.
            Modifier tileModifier = LayoutCalls.padding(Clickables.clickable(Backgrounds.background(
                    ClipKt.clip(alignerBaseM.then(sizeModifier), RoundedCornerShapeKt.RoundedCornerShape(50)),
                    isSelected ? colorPalette.text : ComposeValues.withAlpha(0.08F, colorPalette.text), RectangleShapeKt.getRectangleShape()),
                    isBonus && !isLoading, null, ComposeValues.role(0), onClick, 10), 16.0F, 0.0F, 2);
            MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, tileModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, policy);
            NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
            Integer keyHashValue = keyHash;
            NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHashValue);
            NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            // A loading tile shows a 24-wide spinner in the text colour in place of the price.
            if (isLoading) {
                composer.startReplaceGroup(-1187062479);
                Spinners.spinner(LayoutCalls.size(emptyModifier, 24.0F), textColor, 3.0F, 0L, 0, 0.0F, composer, 390, 56);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1186869504);
                FontFamily fontFamily = AppFonts.family;
                long fontSize2 = TextUnitKt.getSp(20);
                long lineHeightSp = TextUnitKt.getSp(24);
                // The price is 20 sp semibold with a 24 sp line height; dirty & 0xe forwards
                // priceLabel's slot to the text's first slot.
                MaterialCalls.text(priceLabel, null, textColor, null, fontSize2, null, FontWeight.Companion.getSemiBold(), fontFamily, 0L, null,
                        ComposeValues.textAlign(3), lineHeightSp, 2, false, 1, 0, null, null, composer, dirty & 0xe | 0x186000, 25008, 238378);
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The skip path stored the caller's modifier; a full run stored the resolved one.
            scope.updateScope(new TileRestart(priceLabel, resolvedModifier, isSelected, isLoading, isBonus, isGame, onClick, $changed, $default));
        }
    }

    /**
     * Draws the action chip: a filled Material3 Button at least 58 high, showing chipLabel or its
     * loading content. The dirty slots follow the order chipLabel, onClick, modifier, enabled,
     * isLoading, highlighted. drawCard builds its $changed in this order.
     */
    public static final void drawChip(int $changed, int $default, Function0 onClick, Composer composer, Modifier modifier, String chipLabel,
            boolean enabled, boolean isLoading, boolean highlighted, boolean composed) {
        composer.startRestartGroup(112475426);
        int dirty;
        if (($changed & 6) == 0) {
            dirty = (composer.changed(chipLabel) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onClick) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        // $default bits 8, 0x10 and 0x20 mean enabled, isLoading and highlighted were omitted;
        // they resolve to true, false and false.
        int enabledDefault = $default & 8;
        if (enabledDefault != 0) {
            dirty |= 0xc00;
        } else if (($changed & 0xc00) == 0) {
            dirty |= composer.changed(enabled) ? 2048 : 1024;
        }
        int loadingDefault = $default & 0x10;
        if (loadingDefault != 0) {
            dirty |= 0x6000;
        } else if (($changed & 0x6000) == 0) {
            dirty |= composer.changed(isLoading) ? 16384 : 8192;
        }
        int highlightedDefault = $default & 0x20;
        if (highlightedDefault != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & $changed) == 0) {
            dirty |= composer.changed(highlighted) ? 131072 : 65536;
        }
        // 0xd80000 fills the two slots after highlighted, so only the first six slots are
        // compared.
        int fullDirty = dirty | 0xd80000;
        if (composer.shouldExecute((0x492493 & fullDirty) != 4793490, fullDirty & 1)) {
            if (enabledDefault != 0) {
                enabled = true;
            }
            if (loadingDefault != 0) {
                isLoading = false;
            }
            if (highlightedDefault != 0) {
                highlighted = false;
            }
            ColorPalette colorPalette = (ColorPalette) composer.consume(AppTheme.defaultShapes);
            boolean locked;
            // The chip is locked when it is disabled or loading. Example: enabled true and
            // isLoading true gives locked, so the button is disabled as well.
            if (enabled && !isLoading) {
                locked = false;
            } else {
                locked = true;
            }
            // The guarded click is rebuilt when locked flips or onClick's slot says changed (32),
            // so it never keeps a stale handler or lock state.
            boolean clickChanged = composer.changed(locked) | (fullDirty & 0x70) == 32;
            Object clickValue = composer.rememberedValue();
            if (clickChanged || clickValue == Composer.Companion.getEmpty()) {
                clickValue = new GuardedClick(locked, onClick, 1);
                composer.updateRememberedValue(clickValue);
            }
            Function0 onClickWithFeedback = (Function0) clickValue;
            Modifier chipMod = LayoutCalls.heightIn(modifier, 58.0F, 0.0F, 2);
            boolean clickable = !locked;
            PaddingValues defaultPadding = ButtonDefaults.INSTANCE.getContentPadding();
            // A highlighted chip uses palette.promo and a normal one palette.accent, both with
            // white content. A disabled chip uses surface and text3.
            long chipContentColor = highlighted ? colorPalette.promo : colorPalette.accent;
            long white = ColorKt.Color(0xFFFFFFFFL);
            long disabledContainer = colorPalette.surface;
            long disabledContent = colorPalette.text3;
            ButtonColors colors = ComposeValues.buttonColors(ButtonDefaults.INSTANCE.getDefaultButtonColors$material3(composer.consume(ColorSchemeKt.getLocalColorScheme())),
                    chipContentColor, white, disabledContainer, disabledContent);
            PaddingValues padding = ComposeValues.padding(24.0F, 16.0F, 24.0F, 16.0F);
            // rememberComposableLambda keeps one content lambda for this key and updates what it
            // captures. A new isLoading or chipLabel therefore does not replace the Button's
            // content slot.
            ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(-1815526126, true, new LabelContent(isLoading, chipLabel, 2), composer, 54);
            // In $default, 352 sets bits 5, 6 and 8, so elevation, border and interaction source
            // fall back to Button's defaults. 817889280 marks the padding and content slots so
            // they are never compared. onClick is the guarded wrapper, not the raw handler.
            ButtonKt.Button(onClickWithFeedback, chipMod, clickable, KioskComponents.buttonShape, colors, null, null, padding, null, (Function3) content,
                    composer, 817889280, 352);
            composed = true;
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TileRestart(chipLabel, onClick, modifier, enabled, isLoading, highlighted, composed, $changed, $default));
        }
    }

    /**
     * Draws the main call to action: a 58-high pill with a press-shrink animation, showing a
     * spinner, or an optional countdown badge followed by buttonLabel. The colours depend on
     * enabled and on the system dark theme.
     */
    public static final void drawPrimaryButton(String buttonLabel, Function0 onClick, Modifier modifier, boolean enabled, boolean isLoading,
            Integer countdownSeconds, int countdownTotal, Composer composer, int $changed, int $default) {
        composer.startRestartGroup(2064603246);
        int dirty;
        if (($changed & 6) == 0) {
            dirty = (composer.changed(buttonLabel) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onClick) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        // $default bits 8, 0x10, 0x20 and 0x40 mean enabled, isLoading, countdownSeconds and
        // countdownTotal were omitted; they resolve to true, false, null and 0.
        int enabledDefault = $default & 8;
        if (enabledDefault != 0) {
            dirty |= 0xc00;
        } else if (($changed & 0xc00) == 0) {
            dirty |= composer.changed(enabled) ? 2048 : 1024;
        }
        int loadingDefault = $default & 0x10;
        if (loadingDefault != 0) {
            dirty |= 0x6000;
        } else if (($changed & 0x6000) == 0) {
            dirty |= composer.changed(isLoading) ? 16384 : 8192;
        }
        int countdownDefault = $default & 0x20;
        Integer countdown;
        if (countdownDefault != 0) {
            dirty |= 0x30000;
            countdown = countdownSeconds;
        } else if ((0x30000 & $changed) == 0) {
            countdown = countdownSeconds;
            dirty |= composer.changed(countdownSeconds) ? 131072 : 65536;
        } else {
            countdown = countdownSeconds;
        }
        int totalDefault = $default & 0x40;
        if (totalDefault != 0) {
            dirty |= 0x180000;
        } else if ((0x180000 & $changed) == 0) {
            dirty |= composer.changed(countdownTotal) ? 1048576 : 524288;
        }
        // 0x92493 keeps bit 0 and seven slot low bits; 599186 means all are unchanged and nothing
        // is forced.
        if (composer.shouldExecute((dirty & 0x92493) != 599186, dirty & 1)) {
            if (enabledDefault != 0) {
                enabled = true;
            }
            if (loadingDefault != 0) {
                isLoading = false;
            }
            if (countdownDefault != 0) {
                countdown = null;
            }
            if (totalDefault != 0) {
                countdownTotal = 0;
            }
            boolean darkTheme = DarkThemeKt.isSystemInDarkTheme(composer, 0);
            Object sourceValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The interaction source is taken from the remember slot once it exists, so press
            // state survives recompositions; the same source is passed to clickable and to the
            // pressed-state reader.
            MutableInteractionSource interactionSource = (MutableInteractionSource) (sourceValue == empty ? InteractionTrackers.create(composer) : sourceValue);
            // While pressed the button scales to 0.98, easing back to 1.0 over 140 ms.
            State scale = AnimateAsStateKt.animateFloatAsState(
                    PressInteractionKt.collectIsPressedAsState(interactionSource, composer, 6).getValue().booleanValue() ? 0.98F : 1.0F,
                    AnimationSpecKt.tween(140, 0, EasingKt.getFastOutSlowInEasing()), 0.0F, "kioskPrimaryCTA", null, composer, 3120, 20);
            // Four container colours and four content colours, one for each pair of enabled and
            // dark theme.
            long containerColor = enabled
                    ? darkTheme ? ColorKt.Color(4294309360L) : ColorKt.Color(4279703322L)
                    : darkTheme ? ColorKt.Color(4282466627L) : ColorKt.Color(4293191658L);
            long contentColor;
            if (enabled) {
                contentColor = darkTheme ? ColorKt.Color(4279703322L) : ColorKt.Color(0xFFFFFFFFL);
            } else if (darkTheme) {
                contentColor = ColorKt.Color(2415261168L);
            } else {
                contentColor = ColorKt.Color(1964447514);
            }
            Modifier heightModifier = LayoutCalls.height(modifier, 58.0F);
            boolean scaleChanged = composer.changed(scale);
            Object layerValue = composer.rememberedValue();
            // The layer block holds the scale State and is rebuilt only when the State object
            // changes. New scale values are read inside the layer, not here.
            if (scaleChanged || layerValue == empty) {
                layerValue = new ScaleLayer(scale, 3);
                composer.updateRememberedValue(layerValue);
            }
            // The graphics layer comes before clip and background, so the whole pill including its
            // fill shrinks on press. Clicks are taken only when enabled and not loading, although
            // the colours show only enabled.
            Modifier buttonModifier = LayoutCalls.padding(Clickables.clickable(Backgrounds.background(
                    ClipKt.clip(GraphicsLayerModifierKt.graphicsLayer(heightModifier, (Function1) layerValue), RoundedCornerShapeKt.RoundedCornerShape(50)), containerColor,
                    RectangleShapeKt.getRectangleShape()), interactionSource, null, enabled && !isLoading, null, ComposeValues.role(0), onClick, 8), 24.0F, 0.0F, 2);
            // A Row that centres its children both ways, so the badge, spacer and label sit
            // together in the middle.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getCenter(), Alignment.Companion.getCenterVertically(), composer, 54);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, buttonModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, rowPolicy);
            NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
            Integer keyHashValue = keyHash;
            NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHashValue);
            NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            Modifier emptyModifier = Modifier.Companion;
            // While loading, a 22-wide spinner replaces both the countdown and the label.
            if (isLoading) {
                composer.startReplaceGroup(-1640403459);
                Spinners.spinner(LayoutCalls.size(emptyModifier, 22.0F), contentColor, 2.0F, 0L, 0, 0.0F, composer, 390, 56);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1640199820);
                if (countdown != null) {
                    composer.startReplaceGroup(-1640166061);
                    // dirty >> 15 & 0x7e moves the countdown slot (bits 16-18) and the total slot
                    // (bits 19-21) into drawCountdown's first two slots. The colour slot is left
                    // empty, so drawCountdown compares the content colour itself.
                    drawCountdown(countdown, countdownTotal, contentColor, composer, dirty >> 15 & 0x7e);
                    // A 10-wide gap separates the badge from the label; with no countdown neither
                    // is emitted.
                    SpacerKt.Spacer(LayoutCalls.width(emptyModifier, 10.0F), composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1639915240);
                    composer.endReplaceGroup();
                }
                long fontSize = TextUnitKt.getSp(16);
                long lineHeight = TextUnitKt.getSp(20);
                // The label is 16 sp semibold with a 20 sp line height; dirty & 0xe forwards
                // buttonLabel's slot.
                MaterialCalls.text(buttonLabel, null, contentColor, null, fontSize, null, FontWeight.Companion.getSemiBold(), null, 0L, null, ComposeValues.textAlign(3),
                        lineHeight, 0, false, 0, 0, null, null, composer, dirty & 0xe | 0x186000, 48, 258986);
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PrimaryCtaRestart(buttonLabel, onClick, modifier, enabled, isLoading, countdown, countdownTotal, $changed,
                    $default));
        }
    }

    /**
     * Draws a secondary Material3 OutlinedButton at least 56 high: transparent fill, a 1-wide
     * border in palette.line, text-coloured label, and text3 when disabled.
     */
    public static final void drawSecondaryButton(String buttonLabel, Function0 onClick, Modifier modifier, boolean enabled, Composer composer,
            int $changed, int $default) {
        composer.startRestartGroup(-1193435488);
        int dirty;
        if (($changed & 6) == 0) {
            dirty = (composer.changed(buttonLabel) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onClick) ? 32 : 16;
        }
        // $default bits 4 and 8 mean modifier and enabled were omitted; they become
        // Modifier.Companion and true.
        int modifierDefault = $default & 4;
        Modifier resolvedModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            resolvedModifier = modifier;
        } else if (($changed & 0x180) == 0) {
            resolvedModifier = modifier;
            dirty |= composer.changed(modifier) ? 256 : 128;
        } else {
            resolvedModifier = modifier;
        }
        int enabledDefault = $default & 8;
        if (enabledDefault != 0) {
            dirty |= 0xc00;
        } else if (($changed & 0xc00) == 0) {
            dirty |= composer.changed(enabled) ? 2048 : 1024;
        }
        // 0x493 keeps bit 0 and the low bits of the four slots; 1170 (0x492) means all four are
        // unchanged and nothing is forced.
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            if (modifierDefault != 0) {
                resolvedModifier = Modifier.Companion;
            }
            if (enabledDefault != 0) {
                enabled = true;
            }
            ColorPalette colorPalette = (ColorPalette) composer.consume(AppTheme.defaultShapes);
            Modifier alignerBaseF = LayoutCalls.heightIn(resolvedModifier, 56.0F, 0.0F, 2);
            long secondaryBorder = colorPalette.line;
            BorderStroke border = ComposeValues.border(1.0F, VectorIcons.solid(secondaryBorder));
            PaddingValues defaultPadding = ButtonDefaults.INSTANCE.getContentPadding();
            long content = colorPalette.text;
            long disabledContent = colorPalette.text3;
            long transparent = ColorKt.Color(0);
            ButtonColors colors = ComposeValues.buttonColors(ButtonDefaults.INSTANCE.getDefaultOutlinedButtonColors$material3(composer.consume(ColorSchemeKt.getLocalColorScheme())),
                    transparent, content, transparent, disabledContent);
            PaddingValues padding = ComposeValues.padding(24.0F, 15.0F, 24.0F, 15.0F);
            // A remembered composable lambda wraps buttonLabel so the button's content slot keeps
            // the same instance.
            ComposableLambda label = ComposableLambdaKt.rememberComposableLambda(-2107319918, true, new TextContent(buttonLabel, 1), composer, 54);
            // After shifting right by 3, bits 1-3 hold onClick's slot (OutlinedButton's first
            // parameter) and bits 7-9 hold enabled's slot (its third). Example: an enabled slot
            // value of 0x800 becomes 0x100.
            int shifted = dirty >> 3;
            ButtonKt.OutlinedButton(onClick, alignerBaseF, enabled, KioskComponents.buttonShape, colors, null, border, padding, null, (Function3) label, composer,
                    shifted & 0xe | 0x30c00c00 | shifted & 0x380, 288);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // SecondaryButtonRestart receives the resolved modifier on a full run and the caller's
            // one on a skip.
            scope.updateScope(new SecondaryButtonRestart(buttonLabel, onClick, resolvedModifier, enabled, $changed, $default, 0));
        }
    }

    /**
     * Delegates to the overload with link set to null and bit 0x400 added to $default. That
     * overload only invokes link when 0x400 is clear, so no link slot is ever shown through this
     * entry point.
     */
    public static final void drawCard(String title, String desc, Modifier modifier, String actionLabel, boolean actionLoading, String secondary,
            ImageVector icon, boolean isLoading, Function0 onAction, Function0 onHold, Composer composer, int $changed, int $default) {
        drawCard(title, desc, modifier, actionLabel, actionLoading, secondary, icon, isLoading, onAction, onHold, null, composer, $changed, $default | 0x400);
    }

    /**
     * The newer card (StatusCard.show): the same, with a link slot (column content) under the action chip (default null, 0x400).
     */
    public static final void drawCard(String title, String desc, Modifier modifier, String actionLabel, boolean actionLoading, String secondary,
            ImageVector icon, boolean isLoading, Function0 onAction, Function0 onHold, Function3 link, Composer composer, int $changed, int $default) {
        // Draws a centred status card: an optional spinner or icon, a title, a description and an
        // optional caption. Below them come an optional 280-wide action chip and an optional link
        // slot. The slots run title, desc, modifier, actionLabel, actionLoading, secondary, icon,
        // isLoading, onAction, onHold; onHold has no default bit.
        composer.startRestartGroup(1797394830);
        int dirty;
        if (($changed & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            dirty |= composer.changed(desc) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        // $default bits 8 to 0x100 mark actionLabel, actionLoading, secondary, icon, isLoading and
        // onAction as omitted; all resolve to null or false on a full run.
        int labelDefault = $default & 8;
        String label;
        if (labelDefault != 0) {
            dirty |= 0xc00;
            label = actionLabel;
        } else if (($changed & 0xc00) == 0) {
            label = actionLabel;
            dirty |= composer.changed(actionLabel) ? 2048 : 1024;
        } else {
            label = actionLabel;
        }
        int actionLoadingDefault = $default & 0x10;
        if (actionLoadingDefault != 0) {
            dirty |= 0x6000;
        } else if (($changed & 0x6000) == 0) {
            dirty |= composer.changed(actionLoading) ? 16384 : 8192;
        }
        int secondaryDefault = $default & 0x20;
        String secondaryText;
        if (secondaryDefault != 0) {
            dirty |= 0x30000;
            secondaryText = secondary;
        } else if ((0x30000 & $changed) == 0) {
            secondaryText = secondary;
            dirty |= composer.changed(secondary) ? 131072 : 65536;
        } else {
            secondaryText = secondary;
        }
        int iconDefault = $default & 0x40;
        ImageVector resolvedIcon;
        if (iconDefault != 0) {
            dirty |= 0x180000;
            resolvedIcon = icon;
        } else {
            resolvedIcon = icon;
            if (($changed & 0x180000) == 0) {
                dirty |= composer.changed(icon) ? 1048576 : 524288;
            }
        }
        int loadingDefault = $default & 0x80;
        if (loadingDefault != 0) {
            dirty |= 0xc00000;
        } else if (($changed & 0xc00000) == 0) {
            dirty |= composer.changed(isLoading) ? 8388608 : 4194304;
        }
        int actionDefault = $default & 0x100;
        if (actionDefault != 0) {
            dirty |= 0x6000000;
        } else if (($changed & 0x6000000) == 0) {
            dirty |= composer.changedInstance(onAction) ? 67108864 : 33554432;
        }
        if (($changed & 0x30000000) == 0) {
            dirty |= composer.changedInstance(onHold) ? 536870912 : 268435456;
        }
        Function0 resolvedAction;
        // This skip test covers ten slots. 0x12492493 keeps each slot's low bit, and 306783378
        // (0x12492492) requires all of them set with bit 0 clear.
        // The link slot is past the ten slots of $changed: it is compared here on every pass.
        boolean linkChanged = composer.changedInstance(link);
        if (composer.shouldExecute(linkChanged || (dirty & 0x12492493) != 306783378, dirty & 1)) {
            Function0 noAction = null;
            // Resolving the label or action to null removes the chip: it needs both a label and an
            // action.
            if (labelDefault != 0) {
                label = null;
            }
            actionLoading = actionLoadingDefault != 0 ? false : actionLoading;
            secondaryText = secondaryDefault != 0 ? null : secondaryText;
            if (iconDefault != 0) {
                resolvedIcon = null;
            }
            if (loadingDefault != 0) {
                isLoading = false;
            }
            resolvedAction = actionDefault == 0 ? onAction : noAction;
            ColorPalette colorPalette = (ColorPalette) composer.consume(AppTheme.defaultShapes);
            // The outer Box takes the caller's modifier and centres the card content in it.
            MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdates.set(setMeasurePolicy, composer, policy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdates.set(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdates.set(setKeyHash, composer, keyHashValue);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdates.set(setModifier, composer, materialized);
            Modifier emptyModifier = Modifier.Companion;
            // The outer column fills the width with a horizontal padding of 36 and centres its
            // children.
            Modifier columnModifier = LayoutCalls.padding(SizeKt.fillMaxWidth(emptyModifier, 1.0F), 36.0F, 0.0F, 2);
            Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, centerHorizontally, composer, 48);
            int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setMeasurePolicy, composer, columnPolicy);
            NodeUpdates.set(setLocals, composer, columnLocals);
            NodeUpdates.set(setKeyHash, composer, columnKeyHash);
            NodeUpdates.set(setModifier, composer, columnMaterialized);
            Modifier fullWidth = SizeKt.fillMaxWidth(emptyModifier, 1.0F);
            Modifier holdModifier;
            // A non-null onHold puts HoldGesture with 3000 on the inner column; if withHoldGesture
            // gives null, the plain modifier is used.
            if (onHold == null || (holdModifier = LayoutSupport.withHoldGesture(emptyModifier, new HoldGesture(onHold, 3000L))) == null) {
                holdModifier = emptyModifier;
            }
            // The hold gesture covers only the inner column (icon, title and texts); the chip and
            // the link sit outside it.
            Modifier contentModifier = fullWidth.then(holdModifier);
            MeasurePolicy contentPolicy = ColumnKt.columnMeasurePolicy(top, centerHorizontally, composer, 48);
            int contentKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap contentLocals = composer.getCurrentCompositionLocalMap();
            Modifier contentMaterialized = ComposedModifierKt.materializeModifier(composer, contentModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setMeasurePolicy, composer, contentPolicy);
            NodeUpdates.set(setLocals, composer, contentLocals);
            NodeUpdates.set(setKeyHash, composer, contentKeyHash);
            NodeUpdates.set(setModifier, composer, contentMaterialized);
            // Loading wins over the icon: a 54-wide spinner with a 24 gap, else a 62-wide icon
            // with the same gap, else nothing.
            if (isLoading) {
                composer.startReplaceGroup(549781636);
                Spinners.spinner(LayoutCalls.size(emptyModifier, 54.0F), colorPalette.text, 4.0F, 0L, 0, 0.0F, composer, 390, 56);
                SpacerKt.Spacer(LayoutCalls.height(emptyModifier, 24.0F), composer, 0);
                composer.endReplaceGroup();
            } else if (resolvedIcon != null) {
                composer.startReplaceGroup(550090055);
                // dirty >> 18 & 0xe moves the icon slot (bits 19-21) into the icon call's first
                // slot; 0x1b0 marks its description and modifier slots so they are not compared.
                IconViews.icon(resolvedIcon, null, LayoutCalls.size(emptyModifier, 62.0F), colorPalette.text, composer,
                        dirty >> 18 & 0xe | 0x1b0, 0);
                SpacerKt.Spacer(LayoutCalls.height(emptyModifier, 24.0F), composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(550392770);
                composer.endReplaceGroup();
            }
            long titleColor = colorPalette.text;
            CompositionLocal typographyKey = TypographyLocals.current;
            TextStyle headline = ((TypeScale) composer.consume(typographyKey)).headline;
            // Title uses the headline style in palette.text, centred; dirty & 0xe forwards the
            // title slot.
            MaterialCalls.text(title, null, titleColor, null, 0L, null, null, null, 0L, null, ComposeValues.textAlign(3), 0L, 0, false, 0, 0, null, headline,
                    composer, dirty & 0xe, 0, 130042);
            SpacerKt.Spacer(LayoutCalls.height(emptyModifier, 12.0F), composer, 0);
            long descColor = colorPalette.text2;
            TextStyle body = ((TypeScale) composer.consume(typographyKey)).body;
            // The description is 12 below the title in palette.text2; dirty >> 3 & 0xe forwards
            // desc's slot.
            MaterialCalls.text(desc, null, descColor, null, 0L, null, null, null, 0L, null, ComposeValues.textAlign(3), 0L, 0, false, 0, 0, null, body,
                    composer, dirty >> 3 & 0xe, 0, 130042);
            // The caption appears only for a non-blank secondary text; null, empty and whitespace
            // all skip it together with its gap.
            if (secondaryText != null && !StringsKt.isBlank(secondaryText)) {
                composer.startReplaceGroup(550965619);
                SpacerKt.Spacer(LayoutCalls.height(emptyModifier, 12.0F), composer, 0);
                long secondaryColor = colorPalette.text3;
                TextStyle caption = ((TypeScale) composer.consume(typographyKey)).caption;
                // dirty >> 15 & 0xe moves the secondary slot (bits 16-18) into the text's first
                // slot.
                MaterialCalls.text(secondaryText, null, secondaryColor, null, 0L, null, null, null, 0L, null, ComposeValues.textAlign(3), 0L, 0, false, 0,
                        0, null, caption, composer, dirty >> 15 & 0xe, 0, 130042);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(551287554);
                composer.endReplaceGroup();
            }
            composer.endNode();
            if (label != null && resolvedAction != null) {
                composer.startReplaceGroup(1951667504);
                SpacerKt.Spacer(LayoutCalls.height(emptyModifier, 28.0F), composer, 0);
                // Flags: the label slot is shifted from bits 10-12 into slot 0, onAction from bits
                // 25-27 into slot 1, and actionLoading stays at bits 13-15, which is drawChip's
                // isLoading slot; 0x180 marks the new modifier. In $default, 232 sets bits 8,
                // 0x20, 0x40 and 0x80, so the false passed for enabled and highlighted are
                // replaced by true and false.
                drawChip(dirty >> 9 & 0xe | 0x180 | dirty >> 21 & 0x70 | dirty & 0xe000, 232, resolvedAction, composer,
                        LayoutCalls.width(emptyModifier, 280.0F), label, false, actionLoading, false, false);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1951951960);
                composer.endReplaceGroup();
            }
            // The link slot is invoked with ColumnScopeInstance, so it lays out as a child of the
            // outer centred column, 16 below the chip area.
            if (($default & 0x400) == 0 && link != null) {
                composer.startReplaceGroup(1952011233);
                SpacerKt.Spacer(LayoutCalls.height(emptyModifier, 16.0F), composer, 0);
                link.invoke(ColumnScopeInstance.INSTANCE, composer, 6);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1952011234);
                composer.endReplaceGroup();
            }
            // Closes the outer column; the next endNode closes the Box.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
            resolvedAction = onAction;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new InfoCardRestart(title, desc, modifier, label, actionLoading, secondaryText, resolvedIcon, isLoading,
                    resolvedAction, onHold, link, $changed, $default));
        }
    }

    /**
     * Draws a full-width header row: a 52-wide leading box with a back or close button, a weighted
     * centred label, and an empty 52-wide trailing box. The two equal side boxes keep the label in
     * the middle of the row.
     */
    public static final void drawSummaryRow(String summaryLabel, Modifier modifier, Function0 onBack, Function0 onClose, Modifier labelModifier,
            Composer composer, int $changed, int $default) {
        composer.startRestartGroup(455591742);
        int dirty;
        if (($changed & 6) == 0) {
            dirty = (composer.changed(summaryLabel) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        // 0x30 fills the modifier slot, so that parameter is never compared.
        int fullDirty = dirty | 0x30;
        int backDefault = $default & 4;
        Function0 back;
        if (backDefault != 0) {
            // Omitted back also fills the modifier slot, giving 0x1b0 in total.
            fullDirty = dirty | 0x1b0;
            back = onBack;
        } else if (($changed & 0x180) == 0) {
            back = onBack;
            fullDirty |= composer.changedInstance(onBack) ? 256 : 128;
        } else {
            back = onBack;
        }
        int closeDefault = $default & 8;
        Function0 close;
        if (closeDefault != 0) {
            fullDirty |= 0xc00;
            close = onClose;
        } else if (($changed & 0xc00) == 0) {
            close = onClose;
            fullDirty |= composer.changedInstance(onClose) ? 2048 : 1024;
        } else {
            close = onClose;
        }
        int labelModifierDefault = $default & 0x10;
        Modifier resolvedLabelModifier;
        if (labelModifierDefault != 0) {
            fullDirty |= 0x6000;
            resolvedLabelModifier = labelModifier;
        } else if (($changed & 0x6000) == 0) {
            resolvedLabelModifier = labelModifier;
            fullDirty |= composer.changed(labelModifier) ? 16384 : 8192;
        } else {
            resolvedLabelModifier = labelModifier;
        }
        // 0x30000 fills slot 5, so only slots 0 to 4 can mark the row as changed.
        int flags = fullDirty | 0x30000;
        Modifier resolvedModifier;
        // 0x12493 keeps bit 0 and the low bits of six slots; 74898 (0x12492) means all are
        // unchanged and nothing is forced.
        if (composer.shouldExecute((0x12493 & flags) != 74898, flags & 1)) {
            if (backDefault != 0) {
                back = null;
            }
            if (closeDefault != 0) {
                close = null;
            }
            Modifier emptyModifier = Modifier.Companion;
            if (labelModifierDefault != 0) {
                resolvedLabelModifier = emptyModifier;
            }
            ColorPalette colorPalette = (ColorPalette) composer.consume(AppTheme.defaultShapes);
            // The row fills the width on palette.background with padding 18 and 12 passed to
            // LayoutCalls.padding.
            Modifier rowModifier = LayoutCalls.padding(
                    Backgrounds.background(SizeKt.fillMaxWidth(emptyModifier, 1.0F), colorPalette.background, RectangleShapeKt.getRectangleShape()),
                    18.0F, 12.0F);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdates.set(setMeasurePolicy, composer, rowPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdates.set(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdates.set(setKeyHash, composer, keyHashValue);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdates.set(setModifier, composer, materialized);
            Modifier leadingModifier = LayoutCalls.width(emptyModifier, 52.0F);
            MeasurePolicy leadingPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenterStart(), false);
            int leadingKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap leadingLocals = composer.getCurrentCompositionLocalMap();
            Modifier leadingMaterialized = ComposedModifierKt.materializeModifier(composer, leadingModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setMeasurePolicy, composer, leadingPolicy);
            NodeUpdates.set(setLocals, composer, leadingLocals);
            NodeUpdates.set(setKeyHash, composer, leadingKeyHash);
            NodeUpdates.set(setModifier, composer, leadingMaterialized);
            // Back takes priority: when both handlers are given, only the back button shows. flags
            // >> 6 & 0xe forwards back's slot to IconButton's first slot, and 60 in $default lets
            // IconButton default its enabled, colors, interaction source and shape.
            if (back != null) {
                composer.startReplaceGroup(-1165028466);
                IconButtonKt.IconButton(back, Backgrounds.background(LayoutCalls.size(emptyModifier, 48.0F), colorPalette.surface, RoundedCornerShapeKt.RoundedCornerShape(50)),
                        false, null, null, null, IconViews.backIcon, composer, flags >> 6 & 0xe | 0x180000, 60);
                composer.endReplaceGroup();
            } else if (close != null) {
                composer.startReplaceGroup(-591754453);
                // flags >> 9 & 0xe moves close's slot (bits 10-12) into drawIcon's onClick slot.
                drawIcon(close, null, composer, flags >> 9 & 0xe);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1164471334);
                composer.endReplaceGroup();
            }
            composer.endNode();
            // Weight 1 with fill true makes the label take all width left between the two side
            // boxes. The caller's label modifier is appended after it.
            Modifier weightedModifier = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true).then(resolvedLabelModifier);
            long labelColor = colorPalette.text;
            TextStyle rowTitle = composer.consume(TypographyLocals.current).rowTitle;
            // The label uses the rowTitle style in palette.text, centred; flags & 0xe forwards
            // summaryLabel's slot.
            MaterialCalls.text(summaryLabel, weightedModifier, labelColor, null, 0L, null, null, null, 0L, null, ComposeValues.textAlign(3), 0L, 2, false, 1,
                    0, null, rowTitle, composer, flags & 0xe, 24960, 109560);
            Modifier trailingModifier = LayoutCalls.width(emptyModifier, 52.0F);
            MeasurePolicy trailingPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenterEnd(), false);
            int trailingKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap trailingLocals = composer.getCurrentCompositionLocalMap();
            Modifier trailingMaterialized = ComposedModifierKt.materializeModifier(composer, trailingModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setMeasurePolicy, composer, trailingPolicy);
            NodeUpdates.set(setLocals, composer, trailingLocals);
            NodeUpdates.set(setKeyHash, composer, trailingKeyHash);
            NodeUpdates.set(setModifier, composer, trailingMaterialized);
            // The trailing Box stays empty but is still emitted with the same width as the leading
            // one, so the row's layout is symmetric.
            composer.startReplaceGroup(818510714);
            composer.endReplaceGroup();
            composer.endNode();
            composer.endNode();
            resolvedModifier = emptyModifier;
        } else {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DispatchedCall(summaryLabel, resolvedModifier, back, close, resolvedLabelModifier, $changed, $default));
        }
    }

    /**
     * Draws a compact stepper: a rounded surface Row with a decrement glyph, the count and a plus
     * sign, each side being a separate clickable text.
     */
    public static final void drawCounterRow(int count, Function0 onDecrement, Function0 onIncrement, Modifier modifier, boolean enabled,
            Composer composer, int $changed) {
        composer.startRestartGroup(-1009554999);
        // All three slots are compared on every pass and ORed into $changed, and 0x6c00 fills the
        // modifier and enabled slots. A slot the caller already set may end with both bits after
        // the OR.
        int dirty = $changed | (composer.changed(count) ? 4 : 2) | (composer.changedInstance(onDecrement) ? 32 : 16)
                | (composer.changedInstance(onIncrement) ? 256 : 128) | 0x6c00;
        Modifier resolvedModifier;
        // 0x2493 keeps bit 0 and the low bits of five slots; 9362 (0x2492) means all are unchanged
        // and nothing is forced.
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            ColorPalette colorPalette = (ColorPalette) composer.consume(AppTheme.defaultShapes);
            // The row is clipped to a 14 rounded shape before the surface fill, so the fill
            // follows the corners.
            RoundedCornerShape shape = ComposeValues.rounded(14.0F);
            Modifier emptyModifier = Modifier.Companion;
            Modifier clipped = ClipKt.clip(emptyModifier, shape);
            long containerColor = colorPalette.surface;
            long textColor = colorPalette.text;
            Modifier rowModifier = Backgrounds.background(clipped, containerColor, RectangleShapeKt.getRectangleShape());
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getCenter(), centerVertically, composer, 54);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, rowPolicy);
            NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
            Integer keyHashValue = keyHash;
            NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHashValue);
            NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            // The decrement click is always enabled and calls onDecrement.
            Modifier decrementClick = Clickables.clickable(emptyModifier, true, null, ComposeValues.role(0), onDecrement, 10);
            Object decrementSemantics = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The semantics block has no inputs, so it is created once and reused for the life of
            // this slot.
            if (decrementSemantics == empty) {
                decrementSemantics = new SemanticsBlock(19);
                composer.updateRememberedValue(decrementSemantics);
            }
            // Padding of 18 and 13 around the glyph enlarges its tap area, since the clickable
            // sits inside the padding in this chain.
            Modifier decrementModifier = LayoutCalls.padding(SemanticsModifierKt.semantics(decrementClick, false, (Function1) decrementSemantics), 18.0F,
                    13.0F);
            CompositionLocal typographyKey = TypographyLocals.current;
            MaterialCalls.text("\u2212", decrementModifier, textColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((TypeScale) composer.consume(typographyKey)).rowTitle, composer, 6, 0, 131064);
            String countLabel = String.valueOf(count);
            // A fixed width of 34 keeps the glyphs in place as the count grows from one digit to
            // two.
            Modifier countModifier = LayoutCalls.width(emptyModifier, 34.0F);
            long countColor = colorPalette.text;
            // The count uses the counter text style with a bold weight.
            TextStyle countStyle = TextStyleCalls.copy(((TypeScale) composer.consume(typographyKey)).counter, 0L, 0L, FontWeight.Companion.getBold(),
                    null, 0L, 0L, null, 0, 16777211);
            MaterialCalls.text(countLabel, countModifier, countColor, null, 0L, null, null, null, 0L, null, ComposeValues.textAlign(3), 0L, 0, false, 0, 0,
                    null, countStyle, composer, 48, 0, 130040);
            Modifier incrementClick = Clickables.clickable(emptyModifier, true, null, ComposeValues.role(0), onIncrement, 10);
            Object incrementSemantics = composer.rememberedValue();
            // A separate remembered semantics block, 20 rather than 19, is used for the increment
            // side.
            if (incrementSemantics == empty) {
                incrementSemantics = new SemanticsBlock(20);
                composer.updateRememberedValue(incrementSemantics);
            }
            MaterialCalls.text("+", LayoutCalls.padding(SemanticsModifierKt.semantics(incrementClick, false, (Function1) incrementSemantics), 18.0F, 13.0F),
                    textColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((TypeScale) composer.consume(typographyKey)).rowTitle, composer, 6, 0, 131064);
            composer.endNode();
            enabled = true;
            resolvedModifier = emptyModifier;
        } else {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposeLambda(count, onDecrement, onIncrement, resolvedModifier, enabled, $changed));
        }
    }

    /**
     * Adds a hold gesture with 1500 that calls onConfirm, half the 3000 drawCard uses for onHold.
     */
    public static Modifier withDelay(Modifier alignerBase, Function0 onConfirm) {
        return LayoutSupport.withHoldGesture(alignerBase, new HoldGesture(onConfirm, 1500L));
    }

    /**
     * In dark theme this returns palette.surface, otherwise palette.background. It reads both the
     * palette local and the system theme, so a change to either recomposes the caller.
     */
    public static final long getThemeColor(Composer composer) {
        ColorPalette colorPalette = (ColorPalette) composer.consume(AppTheme.defaultShapes);
        if (DarkThemeKt.isSystemInDarkTheme(composer, 0)) {
            return colorPalette.surface;
        }
        return colorPalette.background;
    }
}
