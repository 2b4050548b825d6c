/*
 * Forwards a dialog cancel to the fragment's onCancel, passing the fragment's own mDialog rather
 * than the DialogInterface it receives.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogCancelHandler implements DialogInterface.OnCancelListener {
    public final BaseDialogFragment fragment;

    public DialogCancelHandler(BaseDialogFragment baseDialogFragment) {
        this.fragment = baseDialogFragment;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // Skips the forward when the fragment holds no dialog, so onCancel never gets null from
        // this handler.
        if (this.fragment.mDialog != null) {
            BaseDialogFragment baseDialogFragment = this.fragment;
            baseDialogFragment.onCancel(baseDialogFragment.mDialog);
        }
    }
}
