/*
 * The app's copy of a dialog fragment: show adds it to a FragmentManager under a tag, creates its
 * Dialog through onCreateDialog, shows it and starts it; dismiss closes the dialog and removes the
 * fragment again. Its context is the manager's host activity.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

public class DialogFragment {
    private FragmentManager manager;
    private String tag;
    private Dialog dialog;

    public void show(FragmentManager manager, String tag) {
        this.manager = manager;
        this.tag = tag;
        manager.add(this, tag);
        dialog = onCreateDialog(null);
        dialog.show();
        onStart();
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext());
    }

    public void onStart() {
    }

    public Dialog getDialog() {
        return dialog;
    }

    public final Context requireContext() {
        if (manager == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return manager.host;
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (manager != null) {
            manager.remove(tag);
        }
    }
}
