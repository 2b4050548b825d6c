/*
 * Mutable set of settings for building an alert dialog: title, icon, custom views, list adapter,
 * and button texts with their click listeners.
 */
package unnamed;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;

public final class AlertParams {
    public ListAdapter adapter;
    public boolean cancelable;
    public final ContextThemeWrapper context;
    public View customTitleView;
    public Drawable icon;
    public final LayoutInflater inflater;
    public DialogInterface.OnClickListener negativeButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener onClickListener;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence positiveButtonText;
    public CharSequence title;
    public View view;
    public SelectionHandler listSelectionHandler = null;
    /**
     * Starts at -1, which no list position can take.
     */
    public int checkedItem = -1;

    public AlertParams(ContextThemeWrapper contextThemeWrapper) {
        this.context = contextThemeWrapper;
        // The inflater is fetched once from the themed context, so views it inflates pick up that
        // context's theme.
        this.inflater = (LayoutInflater) contextThemeWrapper.getSystemService("layout_inflater");
    }
}
