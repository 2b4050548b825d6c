package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class JobLauncher(
  private val currentJob: Ref.ObjectRef<Job?>,
  private val scope: CoroutineScope,
  private val block: suspend (Any?) -> Unit,
  private val variant: Int
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    // A new value cancels the previous job and waits for it before starting the next one.
    val job = currentJob.element
    if (job != null) {
      job.cancel(if (variant == 0) ValueSupersededException() else EventSupersededException())
      // Joining before launching keeps at most one block running. UNDISPATCHED runs the block
      // immediately in the caller until it first suspends.
      job.join()
    }
    currentJob.element = scope.launch(start = CoroutineStart.UNDISPATCHED) {
      block(value)
    }
  }
}
