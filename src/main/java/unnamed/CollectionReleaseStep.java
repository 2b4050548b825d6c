/*
 * An action step, shared through one singleton, that takes a Function0 from the first argument
 * slot and passes it to the environment's collection store for release.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class CollectionReleaseStep extends ActionTask {
    public static final CollectionReleaseStep INSTANCE = new CollectionReleaseStep(0, 1, 1);

    @Override
    public final void execute(ActionArgs args, ActionContext context, ActionSession session, ActionEnvironment env, ActionResult result) {
        // Slot 0 must hold a Function0; any other value makes this cast throw ClassCastException
        // before the store is reached.
        Function0 action = (Function0) args.get(0);
        env.collectionStore.release(action);
    }

    public CollectionReleaseStep(int kind, int priority, int weight) {
        super(kind, priority, weight);
    }
}
