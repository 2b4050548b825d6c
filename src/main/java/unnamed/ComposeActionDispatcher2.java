/*
 * Kinds 5, 6, 9, 11, 15, 16 and 20 of the R8-merged ActionDispatcher2, moved here whole (see README
 * "R8-merged bags"): Compose's measurer call, window insets rulers, the selection handle's semantics,
 * layout node density, the cached-bitmap border drawing, bring-into-view on attached nodes and the
 * graphics layer outline drawing.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.os.CancellationSignal;
import android.view.View;

import androidx.compose.ui.platform.AndroidComposeView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ComposeActionDispatcher2 implements Function1 {
    /**
     * Selects the branch in invoke; it must agree with the runtime type of capturedValue, or the
     * cast in that branch throws ClassCastException.
     */
    public final int id;
    /**
     * Reinterpreted per branch: a collection, sink, map holder, host, USB device, border node,
     * etc.
     */
    public final Object capturedValue;

    public ComposeActionDispatcher2(int id, Object capturedValue) {
        this.id = id;
        this.capturedValue = capturedValue;
    }

    @Override
    public final Object invoke(Object obj) {
        int id = this.id;
        // Stays null unless case 25 finds a match, so that case returns null for unknown types or
        // missing references.
        ResolvedItem resolved = null;
        Unit unit = Unit.INSTANCE;
        Object captured = this.capturedValue;
        switch (id) {
            case 5: {
                Holder holder = (Holder) captured;
                return ((Measurer) obj).measure(holder.argument);
            }
            case 6: {
                ViewHost viewHost = (ViewHost) captured;
                InsetsScope scope = (InsetsScope) obj;
                AndroidComposeView view = viewHost.view;
                // Rulers are only written when the insets listener has at least one tracked size;
                // otherwise the scope is left untouched.
                if (view.getInsetsListener().sizes.count() > 0) {
                    RulerMarker marker = InsetsMarkers.marker;
                    scope.active = true;
                    LayoutNodeRef node = scope.node;
                    Coordinates coordinates = node.coordinates();
                    // Position and size are captured from root coordinates only while
                    // scope.position still matches this constant, so later passes keep the first
                    // values.
                    if (PackedOffsets.same(scope.position, 9223372034707292159L)) {
                        scope.position = MathUtils.roundOffset(coordinates.toRoot(0L));
                        scope.size = coordinates.size();
                    }
                    // The measure pass runs before coordinates.size() is read again, so the width
                    // and height below reflect the just-measured node.
                    node.layoutNode().measurePass.run();
                    long size = coordinates.size();
                    InsetsMap insets = view.getInsetsListener().insets;
                    // The size is packed as two ints: the high 32 bits are the width and the low
                    // 32 bits the height, e.g. 0x0000012C000000C8 gives 300 by 200.
                    int width = (int) (size >> 32);
                    int height = (int) (size & 0xffffffffL);
                    for (RulerGroup group : InsetsMarkers.rulers) {
                        Object found = insets.get(group);
                        // Every ruler group must have an entry in insets; a missing one throws
                        // NullPointerException here.
                        found.getClass();
                        InsetsState state = (InsetsState) found;
                        InsetsMarkers.applyRuler(scope, ((RulerPair) group).startRuler, state.startInsets, width, height);
                        // Animation rulers are only written while the state reports it is
                        // animating; start and end rulers are always written.
                        if ((Boolean) state.isAnimating.getValue()) {
                            InsetsMarkers.applyRuler(scope, state.animationStartRuler, state.animationStartInsets, width, height);
                            InsetsMarkers.applyRuler(scope, state.animationEndRuler, state.animationEndInsets, width, height);
                        }
                        InsetsMarkers.applyRuler(scope, ((RulerPair) group).endRuler, state.endInsets, width, height);
                    }
                    Stack frames = view.getInsetsListener().frames;
                    if (frames.isNotEmpty()) {
                        RulerList frameRulers = view.getInsetsListener().frameRulers;
                        Object[] content = frames.content;
                        int count = frames.size;
                        // frames and frameRulers are read by the same index, so the two lists must
                        // stay the same length and order.
                        for (int index = 0; index < count; index++) {
                            StateValue frame = (RectState) content[index];
                            BoundsRulers rulers = (BoundsRulers) frameRulers.get(index);
                            Rect value = (Rect) frame.getValue();
                            scope.put(rulers.left(), value.left);
                            scope.put(rulers.top(), value.top);
                            scope.put(rulers.right(), value.right);
                            scope.put(rulers.bottom(), value.bottom);
                        }
                    }
                }
                return unit;
            }
            case 9: {
                Supplier supplier = (Supplier) captured;
                ArgsBuilder argsBuilder = (ArgsBuilder) obj;
                NodeKey nodeKey = GraphicsKeys.handleKey;
                long position = supplier.position();
                Align align = Align.Middle;
                Mode mode = Mode.Cursor;
                // Stores a Shift in Cursor mode, Middle-aligned, at the supplier's current
                // position, under GraphicsKeys.handleKey.
                argsBuilder.set(nodeKey, new Shift(mode, position, align, true));
                return unit;
            }
            case 11:
                ((LayoutNode2) captured).setDensity((DensityScope) obj);
                return unit;
            case 15: {
                BorderNode borderNode = (BorderNode) captured;
                BorderDrawScope scope = (BorderDrawScope) obj;
                float width = borderNode.width;
                DrawOperation result;
                // Border drawing only happens when density times width is non-negative and the
                // host's smaller side is positive; otherwise a SimpleDispatcher(2) is used.
                if (scope.getDensity() * width >= 0.0F && Sizes.minDimension(scope.host.size()) > 0.0F) {
                    float strokeWidth;
                    // A zero width is drawn as a 1-pixel hairline; otherwise the width is
                    // converted with density and rounded up, e.g. 2 at density 2.5 gives
                    // ceil(5.0)=5.
                    if (StringUtils.isEqual(borderNode.width, 0.0F)) {
                        strokeWidth = 1.0F;
                    } else {
                        float currentWidth = borderNode.width;
                        strokeWidth = (float) Math.ceil(scope.getDensity() * currentWidth);
                    }
                    // The stroke is capped at half the smaller side, rounded up, e.g. host 100x40
                    // gives min(5, ceil(20))=5.
                    float stroke = Math.min(strokeWidth, (float) Math.ceil(Sizes.minDimension(scope.host.size()) / 2.0F));
                    float halfStroke = stroke / 2.0F;
                    // Packs (halfStroke, halfStroke) as raw float bits into one long, the same
                    // layout used for sizes: x high, y low.
                    long topLeft = (long) Float.floatToRawIntBits(halfStroke) << 32
                            | Float.floatToRawIntBits(halfStroke) & 0xffffffffL;
                    // Inset size is the host size minus one stroke per axis, e.g. 100x40 with
                    // stroke 5 gives 95x35.
                    float insetWidth = Float.intBitsToFloat((int) (scope.host.size() >> 32)) - stroke;
                    float insetHeight = Float.intBitsToFloat((int) (scope.host.size() & 0xffffffffL)) - stroke;
                    long insetSize = (long) Float.floatToRawIntBits(insetWidth) << 32
                            | Float.floatToRawIntBits(insetHeight) & 0xffffffffL;
                    float doubleStroke = stroke * 2.0F;
                    boolean fillArea;
                    // When two strokes exceed the smaller side, the border would meet in the
                    // middle, so the whole area is filled instead, e.g. stroke 25 on a 40-high
                    // host.
                    if (doubleStroke > Sizes.minDimension(scope.host.size())) {
                        fillArea = true;
                    } else {
                        fillArea = false;
                    }
                    OutlineResult outline = borderNode.shape.createOutline(scope.host.size(), scope.host.getLayoutDirection(), scope);
                    // Generic outlines, with a stroke, are rasterised into a cached bitmap;
                    // rounded and plain rectangles are drawn directly below.
                    if (outline instanceof GenericOutline) {
                        BorderBrush brush = borderNode.brush;
                        GenericOutline genericOutline = (GenericOutline) outline;
                        DrawPath outlinePath = genericOutline.path;
                        if (!fillArea) {
                            TintFilter tint;
                            int config;
                            // With a brush, the mask is drawn in config 1 and later tinted with
                            // the brush colour at full alpha; without one, config 0 and no tint
                            // are used.
                            if (brush != null) {
                                long color = ColorUtils.copyWithAlpha(1.0F, brush.color);
                                tint = new TintFilter(5, color);
                                config = 1;
                            } else {
                                tint = null;
                                config = 0;
                            }
                            LayoutNodeBase bounds = outlinePath.bounds();
                            float top = bounds.top;
                            float left = bounds.left;
                            // The BorderCache and its path are created lazily and kept on the
                            // border node, so later draws reuse them.
                            if (borderNode.cache == null) {
                                borderNode.cache = new BorderCache();
                            }
                            BorderCache cache = borderNode.cache;
                            cache.getClass();
                            DrawPath path = cache.path;
                            if (path == null) {
                                path = PathFactory.create();
                                cache.path = path;
                            }
                            path.reset();
                            DrawPath.addRect(path, bounds);
                            // Combines the bounds rectangle with the outline path to build the
                            // mask that is drawn scaled after the stroke.
                            path.op(path, outlinePath, 0);
                            ValueRef imageRef = new ValueRef(0);
                            // Bitmap size is the outline bounds rounded up per axis, e.g. bounds
                            // 0..99.2 by 0..40 gives 100x40, packed width-high, height-low.
                            long imageSize = (long) (int) (float) Math.ceil(bounds.right - left) << 32
                                    | (int) (float) Math.ceil(bounds.bottom - top) & 0xffffffffL;
                            BorderCache imageCache = borderNode.cache;
                            imageCache.getClass();
                            BitmapImage image = imageCache.image;
                            BitmapCanvas canvas = imageCache.canvas;
                            ImageConfig currentConfig;
                            if (image != null) {
                                int value = image.config();
                                currentConfig = new ImageConfig(value);
                            } else {
                                currentConfig = null;
                            }
                            int configMatches;
                            // An existing image with config 0 is accepted regardless of the
                            // requested config; otherwise the existing config must equal the
                            // requested one.
                            if (currentConfig == null || currentConfig.value != 0) {
                                ImageConfig existingConfig;
                                if (image != null) {
                                    int value = image.config();
                                    existingConfig = new ImageConfig(value);
                                } else {
                                    existingConfig = null;
                                }
                                if (existingConfig == null || config != existingConfig.value) {
                                    configMatches = 0;
                                } else {
                                    configMatches = 1;
                                }
                            } else {
                                configMatches = 1;
                            }
                            // Reuse the cached bitmap only if it is large enough and of a compatible config
                            reuse: {
                                // A cached image and canvas are kept when the host size fits
                                // inside the bitmap and the config is compatible; otherwise a new
                                // image sized to imageSize replaces both.
                                if (image != null && canvas != null) {
                                    float targetWidth = Float.intBitsToFloat((int) (scope.host.size() >> 32));
                                    Bitmap bitmap = image.bitmap;
                                    if (!(targetWidth > bitmap.getWidth())
                                            && !(Float.intBitsToFloat((int) (scope.host.size() & 0xffffffffL))
                                            > bitmap.getHeight()) && configMatches != 0) {
                                        break reuse;
                                    }
                                }
                                image = Images.createImage((int) (imageSize >> 32), (int) (imageSize & 0xffffffffL), config, 24);
                                imageCache.image = image;
                                canvas = CanvasFactory.forImage(image);
                                imageCache.canvas = canvas;
                            }
                            ScopedDrawer drawer = imageCache.drawScope;
                            if (drawer == null) {
                                drawer = new ScopedDrawer();
                                imageCache.drawScope = drawer;
                            }
                            DrawContextState context = drawer.drawContext;
                            DrawParams params = drawer.params;
                            long drawSize = IntSizes.toSize(imageSize);
                            Direction layoutDirection = scope.host.getLayoutDirection();
                            // The draw parameters are swapped to this scope, direction, canvas and
                            // size for the off-screen pass and restored afterwards, since the
                            // ScopedDrawer is shared through the cache.
                            DensityScope previousDensity = params.density;
                            Direction previousDirection = params.layoutDirection;
                            ShapeOutline drawing = drawer;
                            DrawCanvas previousCanvas = params.canvas;
                            long previousSize = params.size;
                            params.density = scope;
                            params.layoutDirection = layoutDirection;
                            params.canvas = canvas;
                            params.size = drawSize;
                            canvas.save();
                            ShapeOutline.drawRect(drawing, ColorUtils.DEFAULT_COLOR, 0L, drawSize, 58);
                            // Translating by minus the bounds origin maps the outline's top-left
                            // to the bitmap's origin; the finally block undoes it even if drawing
                            // throws.
                            float dx = -left;
                            float dy = -top;
                            ((DrawOperation) context.transform).translate(dx, dy);
                            try {
                                // The outline is stroked at double width, then the mask path is
                                // drawn on top within the same bitmap.
                                ShapeOutline.drawPath(drawing, genericOutline.path, brush, 0.0F,
                                        new StrokeStyle(doubleStroke, 0.0F, 0, 0, null, 30), 52);
                                // Scaling by (size+1)/size about the center grows the mask by
                                // about one pixel, e.g. width 100 gives 1.01.
                                float scaleX = (Float.intBitsToFloat((int) (drawing.size() >> 32)) + 1.0F)
                                        / Float.intBitsToFloat((int) (drawing.size() >> 32));
                                float scaleY = (Float.intBitsToFloat((int) (drawing.size() & 0xffffffffL)) + 1.0F)
                                        / Float.intBitsToFloat((int) (drawing.size() & 0xffffffffL));
                                long center = drawing.getCenter();
                                long savedSize = context.getSize();
                                context.canvas().save();
                                try {
                                    ((DrawOperation) context.transform).scale(scaleX, scaleY, center);
                                    ShapeOutline.drawPath(drawing, path, brush, 0.0F, null, 28);
                                } finally {
                                    // Canvas and size are restored in finally so the scale never
                                    // leaks into the translation undo that follows.
                                    context.canvas().restore();
                                    context.setSize(savedSize);
                                }
                            } finally {
                                ((DrawOperation) context.transform).translate(-dx, -dy);
                            }
                            canvas.restore();
                            params.density = previousDensity;
                            params.layoutDirection = previousDirection;
                            params.canvas = previousCanvas;
                            params.size = previousSize;
                            // prepareToDraw is called after all drawing into the bitmap, and the
                            // image is handed to BitmapBorderDraw through imageRef.
                            image.bitmap.prepareToDraw();
                            imageRef.value = image;
                            return scope.drawWith(new BitmapBorderDraw(bounds, imageRef, imageSize, tint));
                        }
                        // A filled generic outline skips the bitmap and draws the outline path
                        // with the brush directly.
                        result = scope.drawWith(new DrawDispatcher(11, genericOutline, brush));
                    } else if (outline instanceof RoundedOutline) {
                        BorderBrush brush = borderNode.brush;
                        RoundedRect roundRect = ((RoundedOutline) outline).roundRect;
                        // A simple rounded rect is drawn as one stroked round rect using the
                        // top-left radius for all corners.
                        if (GeometryChecks.isSimple(roundRect)) {
                            long cornerRadius = roundRect.topLeftRadius;
                            StrokeStyle strokeStyle = new StrokeStyle(stroke, 0.0F, 0, 0, null, 30);
                            result = scope.drawWith(new RoundRectBorderDraw(fillArea, brush, cornerRadius, halfStroke, stroke,
                                    topLeft, insetSize, strokeStyle));
                        } else {
                            if (borderNode.cache == null) {
                                borderNode.cache = new BorderCache();
                            }
                            BorderCache cache = borderNode.cache;
                            cache.getClass();
                            DrawPath path = cache.path;
                            if (path == null) {
                                path = PathFactory.create();
                                cache.path = path;
                            }
                            path.reset();
                            DrawPath.addRoundRect(path, roundRect);
                            // For a stroked border, an inner round rect inset by one stroke on
                            // each side is combined with the outer path, e.g. a 100-wide rect with
                            // stroke 5 gives an inner one from 5 to 95.
                            if (!fillArea) {
                                DrawPath innerPath = PathFactory.create();
                                float innerRight = roundRect.right - roundRect.left - stroke;
                                float innerBottom = roundRect.bottom - roundRect.top - stroke;
                                // Each corner radius is reduced by the stroke so the inner curve
                                // follows the outer one.
                                long topLeftRadius = Radii.shrinkBy(stroke, roundRect.topLeftRadius);
                                long topRightRadius = Radii.shrinkBy(stroke, roundRect.topRightRadius);
                                long bottomLeftRadius = Radii.shrinkBy(stroke, roundRect.bottomLeftRadius);
                                long bottomRightRadius = Radii.shrinkBy(stroke, roundRect.bottomRightRadius);
                                DrawPath.addRoundRect(innerPath, new RoundedRect(stroke, stroke, innerRight, innerBottom,
                                        topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius));
                                path.op(path, innerPath, 0);
                            }
                            result = scope.drawWith(new DrawDispatcher(10, path, brush));
                        }
                    } else if (outline instanceof RectOutline) {
                        BorderBrush brush = borderNode.brush;
                        // When filling, the full host rect at the origin is painted; otherwise a
                        // stroke centered on the inset rect is used, e.g. offset 2.5 and width 95
                        // with stroke 5 covers 0 to 100.
                        long offset = fillArea ? 0L : topLeft;
                        long rectSize = fillArea ? scope.host.size() : insetSize;
                        PaintStyle style = fillArea ? FillStyle.INSTANCE : new StrokeStyle(stroke, 0.0F, 0, 0, null, 30);
                        result = scope.drawWith(new RectBorderDraw(brush, offset, rectSize, style));
                    } else {
                        // Any other outline subtype reaches Failures.unreachable.
                        Failures.unreachable();
                        result = null;
                    }
                } else {
                    result = scope.drawWith(new SimpleDispatcher(2));
                }
                return result;
            }
            case 16: {
                ModifierNode node = (Visitor2) captured;
                LayoutNodeBase coordinates = (LayoutNodeBase) obj;
                // The coroutine is only launched while the node is attached, so detached nodes
                // ignore coordinate updates.
                if (node.isAttached) {
                    Coroutines.launch(node.coroutineScope(), null, null, new SuspendDispatcher(node, coordinates, null, 9), 3);
                }
                return unit;
            }
            case 20: {
                Renderer renderer = (Renderer) captured;
                ShapeOutline outline = (ShapeOutline) obj;
                outline.getClass();
                Style style = renderer.style;
                KioskSessionState kioskSessionState = renderer.sessionState;
                LayerDetails details = kioskSessionState.details;
                LayerColors colors = kioskSessionState.colors;
                long center = outline.getCenter();
                DrawContextState context = outline.drawContext();
                long previousSize = context.getSize();
                context.canvas().save();
                try {
                    ((DrawOperation) context.transform).scale(1.0F, 1.0F, center);
                    float minSide = Math.min(Float.intBitsToFloat((int) (outline.size() >> 32)),
                            Float.intBitsToFloat((int) (outline.size() & 0xffffffffL)));
                    float baseSize = style.baseSize;
                    float factor = minSide / baseSize;
                    ValuePair paths = renderer.buildPaths(factor);
                    DrawPath primaryPath = (DrawPath) paths.first;
                    DrawPath secondaryPath = (DrawPath) paths.second;
                    // The overlay is drawn first whenever either layer is skipped; the secondary
                    // path is then drawn under the primary.
                    if (renderer.skipsPrimary() || renderer.skipsSecondary()) {
                        renderer.drawOverlay(outline, factor);
                    }
                    if (!renderer.skipsSecondary()) {
                        ShapeOutline.drawPath(outline, secondaryPath, colors.secondary.at(factor * baseSize, BrushDefaults.DEFAULT), 0.0F, null, 60);
                    }
                    if (!renderer.skipsPrimary()) {
                        ShapeOutline.drawPath(outline, primaryPath, colors.primary.at(baseSize * factor, BrushDefaults.DEFAULT), 0.0F, null, 60);
                    }
                    int drawLower;
                    // The lower accent is drawn when its colour is visible or when the primary
                    // layer is skipped; the upper accent follows the same rule.
                    if (!GeometryChecks.isVisible(kioskSessionState.colors.lowerAccent) && !renderer.skipsPrimary()) {
                        drawLower = 0;
                    } else {
                        drawLower = 1;
                    }
                    if (drawLower != 0) {
                        renderer.drawLowerAccent(outline, factor);
                    }
                    int drawUpper;
                    if (!GeometryChecks.isVisible(kioskSessionState.colors.upperAccent) && !renderer.skipsPrimary()) {
                        drawUpper = 0;
                    } else {
                        drawUpper = 1;
                    }
                    if (drawUpper != 0) {
                        renderer.drawUpperAccent(outline, factor);
                    }
                    LayerExtras extras = kioskSessionState.extras;
                } finally {
                    // Restores the saved canvas state and size in finally so an exception while
                    // drawing cannot leave the context scaled.
                    DrawRestore.restore(context, previousSize);
                }
                return unit;
            }
        }
        throw new IllegalStateException("Unknown id: " + id);
    }
}
