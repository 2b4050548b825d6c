/*
 * Pairs a job scope with a pending refresh and exposes that refresh as this flow source's
 * coroutine job.
 */
package unnamed;

public final class JobHolder implements FlowSource {
    public final JobScope scope;
    public final PendingRefresh job;

    public JobHolder(JobScope scope, PendingRefresh job) {
        this.scope = scope;
        this.job = job;
    }

    @Override
    public final CoroutineJob getJob() {
        return this.job;
    }
}
