/*
 * Action task that renders by drawing a placeholder and then flushing the canvas, ignoring
 * context, bounds and layout.
 */
package unnamed;

public final class PlaceholderRenderer extends ActionTask {

    public static final PlaceholderRenderer DEFAULT = new PlaceholderRenderer(0, 0, 3);

    public PlaceholderRenderer(int kind, int priority, int count) {
        super(kind, priority, count);
    }

    @Override
    public final void render(RenderContext ctx, Paint paint, Canvas canvas, Bounds bounds, Layout layout) {
        DrawHelpers.drawPlaceholder(canvas, paint, 0);
        canvas.flush();
    }
}
