/*
 * Handles transition callbacks for one view and a list of others. a passes this listener to
 * transition.y, sets the view to GONE (8) and sets each listed view to VISIBLE (0). c passes it to
 * y and then to a, and the remaining callbacks do nothing.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class ViewVisibilityListener implements a19 {
    public final ArrayList views;
    public final View view;

    public ViewVisibilityListener(View view, ArrayList views) {
        this.view = view;
        this.views = views;
    }

    @Override
    public final void a(d19 transition) {
        transition.y(this);
        this.view.setVisibility(8);
        ArrayList list = this.views;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ((View) list.get(i)).setVisibility(0);
        }
    }

    @Override
    public final void b() {
    }

    @Override
    public final void c(d19 transition) {
        transition.y(this);
        transition.a(this);
    }

    @Override
    public final void e() {
    }

    @Override
    public final void f(d19 transition) {
    }
}
