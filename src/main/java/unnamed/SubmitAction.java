/*
 * Callback that copies the form's name into nameState, then passes a new SubmitFormTask to qp.B
 * along with the scope and sq5.Y. The task is given the repository, the form, the silent flag and
 * the error, name and loading states.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class SubmitAction implements Function0 {
    public final FormOption form;
    public final CoroutineScope scope;
    public final MutableState nameState;
    public final KioskSession repository;
    public final boolean isSilent;
    public final MutableState errorState;
    public final MutableState loadingState;

    public SubmitAction(FormOption form, CoroutineScope scope, MutableState nameState, KioskSession repository, boolean isSilent, MutableState errorState, MutableState loadingState) {
        this.form = form;
        this.scope = scope;
        this.nameState = nameState;
        this.repository = repository;
        this.isSilent = isSilent;
        this.errorState = errorState;
        this.loadingState = loadingState;
    }

    @Override
    public final Object invoke() {
        FormOption currentForm = this.form;
        String name = currentForm.name;
        // nameState is updated synchronously before qp.B is called, so it already holds the form
        // name by the time the task is handed over.
        this.nameState.setValue(name);
        sq5 ioDispatcher = sq5.Y;
        // The task receives the same MutableState objects the caller holds, not copies of their
        // values.
        SubmitFormTask task = new SubmitFormTask(this.repository, currentForm, this.isSilent, this.errorState, this.nameState, this.loadingState, null);
        qp.B(this.scope, ioDispatcher, task);
        return Unit.INSTANCE;
    }
}
