/*
 * Runs a retry loop for one connection of an OrderGateway as a resumable suspend state machine,
 * with label recording where it suspended. Each round waits, then takes the gateway mutex and
 * checks that the gateway is started, not released, pending, not busy, on the same connection and
 * at a generation equal to initialDelay. If the check passes, it calls gateway.retry with the
 * connection id and checks again under the lock before doubling the wait. The untyped fields carry
 * locals across suspensions and mean different things per label. However the loop ends, it locks
 * once more to release retryJob.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class BackoffRetryCoroutine(
    val orderGateway: OrderGateway,
    val connection: Connection,
    val initialDelay: Long,
    completion: Continuation<*>?,
) : SuspendLambda(2, completion as Continuation<Any?>?),
    Notifier {

    var delay: Long = 0
    var limit: Long = 0
    /**
     * Counts the rounds whose delay has finished; once it reaches 8, no ninth delay is started.
     */
    var attempt: Int = 0
    /**
     * mutex, stateRef, savedPolicy and savedState are spill slots. At labels 2 and 4 they hold the
     * lock, the gateway and the connection. At label 5 they hold the Job, the lock and the
     * gateway. At label 6 they hold the error, the Job, the lock and the gateway.
     */
    var mutex: Any? = null
    var stateRef: Any? = null
    var savedPolicy: Any? = null
    var savedState: OrderGateway? = null
    var shouldRetry: Boolean = false
    /**
     * 1 resumes after delay, 2 after locking for the first check, 3 after gateway.retry, 4 after
     * locking for the re-check, and 5 and 6 after the final lock on the normal and error paths.
     */
    var label: Int = 0

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>?): Any? {
        return (create(scope, continuation as Continuation<*>) as BackoffRetryCoroutine).invokeSuspend(Result.success(Unit))
    }

    /**
     * Copies the constructor values into a new instance bound to the given continuation, which
     * invoke then starts, so the lambda can be launched more than once.
     */
    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST") val continuation = continuation as Continuation<Any?>
        return BackoffRetryCoroutine(orderGateway, connection, initialDelay, continuation)
    }

    // Retries up to eight times while the gateway still holds this connection and generation,
    // doubling the wait each round up to eight times the gateway's base delay.
    // The retry job reference is always cleared under the lock when done.
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val result: Any? = result.value
        val gateway = orderGateway
        val baseDelay = gateway.baseDelay
        val lock = gateway.mutex
        val suspended = COROUTINE_SUSPENDED
        // current is the wait for the next round, tries is the number of rounds done, and step
        // says where the loop below continues, mirroring label.
        var current = 0L
        var tries = 0
        var retry = false
        var failure: Throwable? = null
        // values checked while the lock is held
        var checkGateway = gateway
        var checkConnection = connection
        var checkToken = initialDelay
        var checkLock = lock
        var step: Int

        // Each resume branch reloads the locals from the spilled fields and stores a failed result
        // in failure instead of throwing, so the cleanup path still runs.
        when (label) {
            0 -> {
                CoroutineIntrinsics.throwOnFailure(result)
                current = baseDelay
                step = 0
            }
            1 -> {
                tries = attempt
                current = delay
                try {
                    CoroutineIntrinsics.throwOnFailure(result)
                } catch (e: Throwable) {
                    failure = e
                }
                step = 1
            }
            2 -> {
                // The lock has just been acquired, so the values to check come back from the spill
                // slots rather than the constructor.
                checkToken = limit
                tries = attempt
                current = delay
                checkConnection = savedPolicy as Connection
                checkGateway = stateRef as OrderGateway
                checkLock = mutex as Coroutine
                try {
                    CoroutineIntrinsics.throwOnFailure(result)
                } catch (e: Throwable) {
                    failure = e
                }
                step = 2
            }
            3 -> {
                retry = shouldRetry
                tries = attempt
                current = delay
                try {
                    CoroutineIntrinsics.throwOnFailure(result)
                } catch (e: Throwable) {
                    failure = e
                }
                step = 3
            }
            4 -> {
                checkToken = limit
                tries = attempt
                current = delay
                checkConnection = savedPolicy as Connection
                checkGateway = stateRef as OrderGateway
                checkLock = mutex as Coroutine
                try {
                    CoroutineIntrinsics.throwOnFailure(result)
                } catch (e: Throwable) {
                    failure = e
                }
                step = 4
            }
            5 -> {
                val savedGateway = savedPolicy as OrderGateway
                val savedLock = stateRef as Coroutine
                val job = mutex
                CoroutineIntrinsics.throwOnFailure(result)
                try {
                    // retryJob is cleared only if it still refers to this coroutine's Job, so a
                    // different job stored there meanwhile is left in place.
                    if (savedGateway.retryJob === job) {
                        savedGateway.retryJob = null
                    }
                } finally {
                    savedLock.unlock(null)
                }
                return Unit
            }
            6 -> {
                val savedGateway = savedState
                val savedLock = savedPolicy as Coroutine
                val job = stateRef
                // The error that ended the loop is rethrown once cleanup has finished.
                val error = mutex as Throwable
                CoroutineIntrinsics.throwOnFailure(result)
                try {
                    if (savedGateway!!.retryJob === job) {
                        savedGateway.retryJob = null
                    }
                } finally {
                    savedLock.unlock(null)
                }
                throw error
            }
            else -> {
                ErrorLog.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        if (failure == null) {
            retryLoop@ while (true) {
                when (step) {
                    0 -> {
                        // After 8 rounds the loop ends without an error and falls through to the
                        // normal cleanup.
                        if (tries >= 8) break@retryLoop
                        try {
                            // The slots are cleared before the delay, so no lock, gateway or
                            // connection reference is kept while waiting.
                            mutex = null
                            stateRef = null
                            savedPolicy = null
                            delay = current
                            attempt = tries
                            label = 1
                            if (DelaySupport.delay(current, this) === suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            failure = e
                            break@retryLoop
                        }
                        step = 1
                    }
                    1 -> {
                        // A round is counted as soon as its delay completes, before the lock is
                        // taken.
                        tries++
                        try {
                            mutex = lock
                            stateRef = gateway
                            savedPolicy = connection
                            delay = current
                            attempt = tries
                            limit = initialDelay
                            label = 2
                            if (lock.lock(this) === suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            failure = e
                            break@retryLoop
                        }
                        checkGateway = gateway
                        checkConnection = connection
                        checkToken = initialDelay
                        checkLock = lock
                        step = 2
                    }
                    2 -> {
                        var proceed = false
                        try {
                            // The inner try releases the lock even if reading the gateway state
                            // throws; the outer try then records that exception as failure.
                            proceed = try {
                                // For example, if the gateway's generation no longer equals
                                // initialDelay, or the gateway is busy, the check fails and no
                                // retry is made.
                                !checkGateway.released && checkGateway.started &&
                                    CommonSupport.isEqual(checkGateway.currentConnection, checkConnection) &&
                                    checkGateway.generation == checkToken && checkGateway.pending &&
                                    !(checkGateway.status.value as StatusSnapshot).busy
                            } catch (e: Throwable) {
                                checkLock.unlock(null)
                                throw e
                            }
                            // The lock is released before gateway.retry is called, so retry runs
                            // without holding the mutex.
                            checkLock.unlock(null)
                            if (proceed) {
                                mutex = null
                                stateRef = null
                                savedPolicy = null
                                delay = current
                                attempt = tries
                                shouldRetry = proceed
                                label = 3
                                if (gateway.retry(connection.id, this) === suspended) {
                                    return suspended
                                }
                            }
                        } catch (e: Throwable) {
                            failure = e
                            break@retryLoop
                        }
                        // A failed check ends the loop normally, which leads to the cleanup
                        // without an error.
                        if (!proceed) break@retryLoop
                        retry = proceed
                        step = 3
                    }
                    3 -> {
                        try {
                            mutex = lock
                            stateRef = gateway
                            savedPolicy = connection
                            delay = current
                            attempt = tries
                            shouldRetry = retry
                            limit = initialDelay
                            label = 4
                            if (lock.lock(this) === suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            failure = e
                            break@retryLoop
                        }
                        checkGateway = gateway
                        checkConnection = connection
                        checkToken = initialDelay
                        checkLock = lock
                        step = 4
                    }
                    else -> {
                        // The same conditions are checked again after retry; if any no longer
                        // holds, the loop stops instead of waiting again.
                        var proceed = false
                        try {
                            proceed = try {
                                !checkGateway.released && checkGateway.started &&
                                    CommonSupport.isEqual(checkGateway.currentConnection, checkConnection) &&
                                    checkGateway.generation == checkToken && checkGateway.pending &&
                                    !(checkGateway.status.value as StatusSnapshot).busy
                            } catch (e: Throwable) {
                                checkLock.unlock(null)
                                throw e
                            }
                            checkLock.unlock(null)
                        } catch (e: Throwable) {
                            failure = e
                            break@retryLoop
                        }
                        if (!proceed) break@retryLoop
                        // With baseDelay 100 the waits are 100, 200, 400, 800 and then 800 again,
                        // because 1600 is above the cap of 8 * 100 and is replaced by it.
                        val doubled = current * 2
                        val cap = 8 * baseDelay
                        current = if (doubled <= cap) doubled else cap
                        step = 0
                    }
                }
            }
        }

        val error = failure
        if (error == null) {
            // The Job taken from the context identifies this coroutine when it is compared with
            // retryJob.
            val job = context.get(JobKey.instance)
            mutex = job
            stateRef = lock
            savedPolicy = gateway
            delay = current
            attempt = tries
            label = 5
            if (lock.lock(this) === suspended) {
                return suspended
            }
            try {
                if (gateway.retryJob === job) {
                    gateway.retryJob = null
                }
            } finally {
                lock.unlock(null)
            }
            return Unit
        }

        // On the error path the error is spilled together with the Job, the lock and the gateway,
        // so label 6 can clean up and rethrow it.
        val job = context.get(JobKey.instance)
        mutex = error
        stateRef = job
        savedPolicy = lock
        savedState = gateway
        delay = current
        attempt = tries
        label = 6
        if (lock.lock(this) === suspended) {
            return suspended
        }
        try {
            if (gateway.retryJob === job) {
                gateway.retryJob = null
            }
        } finally {
            lock.unlock(null)
        }
        throw error
    }
}
