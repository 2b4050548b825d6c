package unnamed;

/**
 * Single-call callback that receives a SuspendAction collector and a Resumable completion.
 */
public interface Action {
    Object invoke(SuspendAction collector, Resumable completion);
}
