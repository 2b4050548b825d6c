/*
 * Bundles many unrelated one-argument functions into one Function1 whose behaviour is picked by
 * kind. The functions include predicates, formatters, flag setters, draw routines and transition
 * builders. Each case casts the argument to the type it expects, and most call getClass or unbox
 * first, so a null argument throws before any work. Kinds without their own case go to default.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public final class ValueMapper<P, R> implements Function1<P, R> {
    public final int kind;

    public ValueMapper(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.kind) {
            // Fallback for kinds with no case, for example 18 to 20 or anything above 28. It
            // requires a non-null Integer and returns an empty list.
            default: {
                ((Integer)o).getClass();
                final DefaultsBase defaults = Defaults.INSTANCE;
                return EmptyList.INSTANCE;
            }
            case 28: {
                final List list = (List)o;
                // Uses only the first two elements as ints, so a shorter list throws
                // IndexOutOfBoundsException.
                return new Holder2(((Number)list.get(0)).intValue(), ((Number)list.get(1)).intValue());
            }
            case 27: {
                // The mask keeps the unsigned byte value, so the byte -1 becomes 255 and formats
                // as "ff", and 10 formats as "a", padded to "0a".
                final int n = ((Byte)o).byteValue() & 0xFF;
                CharsKt.checkRadix(16);
                String s = Integer.toString(n, 16);
                s = StringsKt.padStart(s, 2, '0');
                return s;
            }
            case 26: {
                final PlayerRelease playerRelease = (PlayerRelease)o;
                playerRelease.getClass();
                // True only while the release is active and still holds a player.
                return (boolean)(playerRelease.active && playerRelease.player != null);
            }
            case 25: {
                final CartItem cartItem = (CartItem)o;
                // Accepts a cart item only when its type is exactly "product" and it has a
                // positive product id.
                return (boolean)(Intrinsics.areEqual(cartItem.entityType, "product") && cartItem.productId > 0);
            }
            case 24: {
                final Map.Entry entry = (Map.Entry)o;
                // Formats a map entry as key=value, so key "a" with value 1 gives "a=1".
                return (String)entry.getKey() + "=" + entry.getValue();
            }
            case 23: {
                return ((StatusInfo)o).value;
            }
            case 22: {
                final FeatureFlags featureFlags = (FeatureFlags)o;
                featureFlags.getClass();
                featureFlags.flagThree = true;
                return Unit.INSTANCE;
            }
            case 21: {
                final DrawHolder drawHolder = (DrawHolder)o;
                drawHolder.getClass();
                // The child content is drawn first, so the gradient rectangle is painted over it.
                // The gradient holds the fill colour down to 70% of the height and then fades to
                // the fade colour at the bottom.
                drawHolder.drawContent();
                final Pair[] stops = new Pair[3];
                stops[0] = new Pair(0.0f, new ColorUtilsKt(ColorUtilsKt.FILL_COLOR));
                stops[1] = new Pair(0.7f, new ColorUtilsKt(ColorUtilsKt.FILL_COLOR));
                stops[2] = new Pair(1.0f, new ColorUtilsKt(ColorUtilsKt.FADE_COLOR));
                DrawScopeOps.drawRectDefault(drawHolder, GradientBrushes.verticalGradient(stops), 0L, 0L, 0.0f, null, 6, 62);
                return Unit.INSTANCE;
            }
            case 17: {
                final Integer n3 = (Integer)o;
                // Unboxing makes a null argument throw, and a non-null Integer is returned
                // unchanged.
                n3.intValue();
                return n3;
            }
            case 16: {
                final ProgressState receiver = (ProgressState)o;
                receiver.getClass();
                ComposeSetKt.setDescription(receiver, StringResources.instance.getSecondLabel());
                return Unit.INSTANCE;
            }
            case 15: {
                final ProgressState receiver2 = (ProgressState)o;
                receiver2.getClass();
                ComposeSetKt.setDescription(receiver2, StringResources.instance.getFirstLabel());
                return Unit.INSTANCE;
            }
            case 14: {
                ((AnimationHost)o).getClass();
                // Enter combines a spring fade with a scale in from 2.4. Exit combines a 150 ms
                // tween fade with a scale out to 0.3, both using the exit easing.
                final EnterTransition enter = Transitions.fadeIn(AnimationSpecs.spring(0.45f, 0.62f), 2).plus(Transitions.scaleIn(2.4f, AnimationSpecs.spring(0.45f, 0.62f)));
                final Easing easing = Easings.EXIT_EASING;
                return ComposedModifierKt.togetherWith(enter, Transitions.fadeOut(ComposeUtils.tween(150, 2, easing), 2).plus(Transitions.scaleOut(ComposeUtils.tween(150, 2, easing), 0.3f, 4)));
            }
            case 13: {
                final KioskScreensaverMedia kioskScreensaverMedia2 = (KioskScreensaverMedia)o;
                kioskScreensaverMedia2.getClass();
                // Builds a key of the form mediaId:durationMillis:picture value. For example,
                // media 7 shown for 5000 ms gives "7:5000:" followed by the picture value.
                return "" + kioskScreensaverMedia2.mediaId + ':' + kioskScreensaverMedia2.durationMillis + ':' + kioskScreensaverMedia2.picture.value;
            }
            case 12: {
                final FeatureFlags featureFlags2 = (FeatureFlags)o;
                featureFlags2.getClass();
                featureFlags2.flagThree = true;
                featureFlags2.flagOne = true;
                featureFlags2.flagTwo = false;
                return Unit.INSTANCE;
            }
            case 11: {
                final DrawHolder drawHolder2 = (DrawHolder)o;
                drawHolder2.getClass();
                drawHolder2.drawContent();
                final DrawHost host2 = drawHolder2.host;
                // The size packs width into the high 32 bits and height into the low 32 bits as
                // float bits. center packs (width / 2, height / 2) the same way.
                final float intBitsToFloat = Float.intBitsToFloat((int) (host2.getSize() >> 32));
                final float n4 = Float.intBitsToFloat((int) (host2.getSize() & 0xFFFFFFFFL)) / 2.0f;
                final long halfWidthBits = Float.floatToRawIntBits(intBitsToFloat / 2.0f);
                final long center = Float.floatToRawIntBits(n4) & 0xFFFFFFFFL | halfWidthBits << 32;
                final DrawContext drawContext = host2.drawContext;
                final long previousSize = drawContext.getCanvasSize();
                // The canvas is saved before the scale and restored in finally, so the vertical
                // squeeze never leaks to later drawing, even if drawing throws.
                drawContext.getCanvas().save();
                try {
                    // squeeze vertically around the center
                    ((DrawTransform) drawContext.transform).scale(1.0f, 0.8333334f, center);
                    final Pair[] stops = new Pair[3];
                    stops[0] = new Pair(0.0f, new ColorUtilsKt(ColorUtilsKt.FILL_COLOR));
                    stops[1] = new Pair(0.62f, new ColorUtilsKt(ColorUtilsKt.FILL_COLOR));
                    stops[2] = new Pair(1.0f, new ColorUtilsKt(ColorUtilsKt.FADE_COLOR));
                    // The radius is 55% of the width, centred on the middle of the node.
                    final GradientBrush brush = GradientBrushes.radialGradient(stops, center, 0.55f * intBitsToFloat);
                    // Extends the rect so that it covers the full height once scaled. For a height
                    // of 500, the centre y is 250, top = 250 - 300 = -50 and the scaled height is
                    // 600. Scaling by 0.8333334 about 250 maps -50 to 0 and 550 to 500.
                    final float top = Float.intBitsToFloat((int) (center & 0xFFFFFFFFL))
                            - Float.intBitsToFloat((int) (host2.getSize() & 0xFFFFFFFFL)) / 2.0f / 0.8333334f;
                    final long zeroBits = Float.floatToRawIntBits(0.0f);
                    final long topLeft = Float.floatToRawIntBits(top) & 0xFFFFFFFFL | zeroBits << 32;
                    final float scaledHeight = Float.intBitsToFloat((int) (host2.getSize() & 0xFFFFFFFFL)) / 0.8333334f;
                    DrawScopeOps.drawRectDefault(drawHolder2, brush, topLeft,
                            (long) Float.floatToRawIntBits(intBitsToFloat) << 32
                            | Float.floatToRawIntBits(scaledHeight) & 0xFFFFFFFFL, 0.0f, null, 6, 56);
                } finally {
                    MessageFormats.restoreTransform(drawContext, previousSize);
                }
                return Unit.INSTANCE;
            }
            case 10: {
                final LayerHolder receiver3 = (LayerHolder)o;
                receiver3.getClass();
                receiver3.setLayer(1);
                return Unit.INSTANCE;
            }
            // case 9, the mascot bubble's tail: BubbleTailDrawing.
            case 8: {
                final CacheLookupResult cacheLookupResult = (CacheLookupResult)o;
                cacheLookupResult.getClass();
                // A lookup that found nothing shows the empty label, and every other result is
                // mapped through fillFor.
                if (cacheLookupResult == CacheLookupResult.NOT_FOUND) {
                    return StringResources.instance.getEmptyLabel();
                }
                return FillModifierKt.fillFor(cacheLookupResult);
            }
            case 7: {
                final DrawScopeOps drawScopeOps2 = (DrawScopeOps)o;
                drawScopeOps2.getClass();
                // The ring centre is 44 dp in from the right edge and 44 dp down from the top. For
                // example, at density 2 and width 800 px it sits at (712, 88).
                final float n9 = Float.intBitsToFloat((int) (drawScopeOps2.getSize() >> 32)) - drawScopeOps2.dpToPx(44.0f);
                final float dpToPx3 = drawScopeOps2.dpToPx(44.0f);
                final long center2 = (long)Float.floatToRawIntBits(n9) << 32 | (long)Float.floatToRawIntBits(dpToPx3) & 0xFFFFFFFFL;
                final Iterator iterator = CollectionsKt.listOf(new SizeDp[] { new SizeDp(150.0f), new SizeDp(110.0f), new SizeDp(70.0f) }).iterator();
                while (iterator.hasNext()) {
                    final float radius = ((SizeDp)iterator.next()).value;
                    // Draws three concentric outlines of radius 150, 110 and 70 dp, each with a 2
                    // dp stroke in the line colour at 10% alpha.
                    DrawScopeOps.drawCircleDefault(drawScopeOps2, ColorUtilsKt.withAlpha(0.1f, ColorUtilsKt.LINE_COLOR), drawScopeOps2.dpToPx(radius), center2, new StrokeStyle2(drawScopeOps2.dpToPx(2.0f), 0.0f, 0, 0, null, 30), 104);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                final FeatureFlags featureFlags3 = (FeatureFlags)o;
                featureFlags3.getClass();
                featureFlags3.flagThree = true;
                return Unit.INSTANCE;
            }
            case 5: {
                final PageEntry pageEntry = (PageEntry)o;
                pageEntry.getClass();
                return PageEntry.copy$default(pageEntry, null, null, null, null, 524287);
            }
            case 4: {
                // Kinds 1 to 4 are plain null checks on their argument, and the cast still
                // requires the stated type.
                return (boolean)((String)o != null);
            }
            case 3: {
                return (boolean)((KioskCartHandoffSnapshot)o != null);
            }
            case 2: {
                return (boolean)((KioskCartHandoffSnapshot)o != null);
            }
            case 1: {
                return (boolean)((String)o != null);
            }
            case 0: {
                final Boolean b = (Boolean)o;
                // Unboxing rejects null, and the same Boolean is returned.
                b.booleanValue();
                return b;
            }
        }
    }
}
