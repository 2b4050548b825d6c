/*
 * Turns one dialog into a one-argument callback whose behaviour depends on kind.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DialogAction implements Function1 {
    public final int kind;
    public final DialogWrapper dialog;

    public DialogAction(DialogWrapper dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                DisposableScope scope = (DisposableScope) arg;
                // Kind 0 shows the dialog, then returns a DisposeCallback built on the same
                // dialog.
                this.dialog.show();
                return new DisposeCallback(1, this.dialog);
            default:
                BackCallback it = (BackCallback) arg;
                // Back presses request dismissal only while options.enabled is true; otherwise
                // nothing happens and Unit is returned.
                if (this.dialog.options.enabled) {
                    this.dialog.onDismissRequest.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
