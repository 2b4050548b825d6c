/*
 * Final dialog that is also its own DialogListener and holds a mutable DialogState.
 */
package unnamed;

public final class DialogFragmentBase extends DialogBase implements DialogListener {
    public DialogState dialogState;
}
