package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Every constructor starts enabled and not dirty, with an empty inset. behavior, inset and the
 * flags are never copied from a source.
 */
public class ChildLayoutParams extends ViewGroup.MarginLayoutParams {
    public ChildBehavior behavior;
    public boolean dirty;
    public boolean enabled;
    public final Rect inset;

    public ChildLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.inset = new Rect();
        this.enabled = true;
        this.dirty = false;
    }

    public ChildLayoutParams(int width, int height) {
        super(width, height);
        this.inset = new Rect();
        this.enabled = true;
        this.dirty = false;
    }

    /**
     * The cast selects the MarginLayoutParams super constructor, so width, height and the
     * source's margins are copied.
     */
    public ChildLayoutParams(ChildLayoutParams childLayoutParams) {
        super((ViewGroup.MarginLayoutParams) childLayoutParams);
        this.inset = new Rect();
        this.enabled = true;
        this.dirty = false;
    }

    public ChildLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
        this.inset = new Rect();
        this.enabled = true;
        this.dirty = false;
    }

    /**
     * Unlike the plain LayoutParams copy constructor, this one copies margins as well as size.
     */
    public ChildLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
        this.inset = new Rect();
        this.enabled = true;
        this.dirty = false;
    }
}
