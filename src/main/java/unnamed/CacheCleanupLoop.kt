/*
 * Runs one of two polling loops against a KioskPairingManager as a resumable suspend block, and
 * the constructor used fixes the variant. Both loops hold the manager's mutex only while reading
 * its stopped and running flags and its session, and they release it before any sleep, send or
 * status fetch. Before each possible suspension the block stores label and the locals it will need
 * in the fields. On resumption, the matching label branch at the top of invokeSuspend reads those
 * same fields back. Variant 0 repeats wait, send payload and recheck. Variant 1 repeats lock,
 * compute wait, sleep, fetch status and update backoff, and once polling stops it may complete the
 * pairing under the lock.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Two background loops of a [KioskPairingManager]; [variant] selects the one that runs.
 * Variant 0 keeps sending the manager's payload while its session allows it,
 * variant 1 polls the pairing status while it is pending and then completes the pairing.
 */
class CacheCleanupLoop : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Carries the base interval across a suspension: base or interval in variant 0 and base in
     * variant 1. Every resumption branch reads it back.
     */
    @JvmField
    var baseDelay: Long = 0L

    /**
     * Carries the pending wait across a suspension: delayMillis or wait in variant 0, and the
     * computed poll wait in variant 1.
     */
    @JvmField
    var currentDelay: Long = 0L

    /**
     * Mutex saved when the resumed step needs it: the lock being acquired at label 2 in variant 0,
     * and at labels 1, 4 and 6 in variant 1. It is cleared before the other suspensions.
     */
    @JvmField
    var heldLock: SuspendLock? = null

    /**
     * Manager saved across a suspension, read back at label 4 in variant 0 and at labels 1, 4 and
     * 6 in variant 1.
     */
    @JvmField
    var heldManager: KioskPairingManager? = null

    /**
     * Resume point for the next invokeSuspend call, where 0 is a fresh start. Variant 0 handles 0
     * to 4 and variant 1 handles 0 to 6, and any other value raises an illegal-state error.
     */
    @JvmField
    var label: Int = 0

    /**
     * Untyped slot whose content depends on label: the manager at label 2 and the lock at label 4
     * in variant 0, and the LongHolder backoff at labels 1 to 3 in variant 1.
     */
    @JvmField
    var spilled: Any? = null

    /**
     * 0 selects the payload-sending loop and 1 the status-polling loop; only the constructors set
     * it.
     */
    @JvmField
    val variant: Int

    @JvmField
    val manager: KioskPairingManager

    /**
     * In variant 0, whether the first round sends without waiting. In variant 1 this field instead
     * carries finishPairing across the suspension at label 5.
     */
    @JvmField
    var immediate: Boolean = false

    /**
     * Builds the variant 0 block. create passes manager and immediate on, so each new run starts
     * the same way.
     */
    constructor(manager: KioskPairingManager, immediate: Boolean, completion: Continuation<Any?>?) : super(2, completion) {
        variant = 0
        this.manager = manager
        this.immediate = immediate
    }

    /**
     * Builds the variant 1 block. immediate keeps its default false until the block stores
     * finishPairing in it.
     */
    constructor(manager: KioskPairingManager, completion: Continuation<Any?>?) : super(2, completion) {
        variant = 1
        this.manager = manager
    }

    /**
     * Each call starts a fresh run. create builds a new instance with the same manager, and
     * immediate too in variant 0, then runs its invokeSuspend with a success Unit result. Both
     * branches do the same thing.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        val scope = p1 as CoroutineScope?
        val completion = p2 as Continuation<Any?>
        return when (variant) {
            0 -> (create(scope, completion) as CacheCleanupLoop).invokeSuspend(Result.success(unit))
            else -> (create(scope, completion) as CacheCleanupLoop).invokeSuspend(Result.success(unit))
        }
    }

    /**
     * The scope passed as value is not stored, and completion becomes the new instance's
     * continuation.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST") val completion = completion as Continuation<Any?>
        return when (variant) {
            0 -> CacheCleanupLoop(manager, immediate, completion)
            else -> CacheCleanupLoop(manager, completion)
        }
    }

    /**
     * Advances the selected loop from the point in label until it suspends (returning
     * COROUTINE_SUSPENDED), ends (returning Unit) or throws. A failed result from the awaited call
     * is rethrown by throwOnFailure before any work continues.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val result: Any? = result.value
        val unit = Unit
        val suspended = COROUTINE_SUSPENDED
        when (variant) {
            0 -> {
                val lock = manager.mutex
                var wait = 0L
                var checkedManager: KioskPairingManager? = null
                var checkedLock: Lockable? = null
                var interval = 0L
                var delayMillis = 0L
                var base = 0L
                var syncManager: KioskPairingManager? = null
                var syncLock: SuspendLock? = null
                val step: Int
                when (label) {
                    0 -> {
                        CoroutineIntrinsics.throwOnFailure(result)
                        // base is the value Utils.coerceIn returns for 2000 with bounds 1 and
                        // 60000. With immediate set, the first round skips the sleep; otherwise it
                        // starts by waiting base.
                        base = Utils.coerceIn(2000L, 1L, 60000L)
                        delayMillis = if (immediate) 0L else base
                        step = 0
                    }
                    // Resumed after the sleep: the delay and base come back from the fields.
                    1 -> {
                        delayMillis = currentDelay
                        base = baseDelay
                        CoroutineIntrinsics.throwOnFailure(result)
                        step = 1
                    }
                    // Resumed with the mutex held. The manager and lock come back from spilled and
                    // heldLock, matching what step 1 stored.
                    2 -> {
                        delayMillis = currentDelay
                        base = baseDelay
                        syncManager = spilled as KioskPairingManager?
                        syncLock = heldLock
                        CoroutineIntrinsics.throwOnFailure(result)
                        step = 2
                    }
                    3 -> {
                        delayMillis = currentDelay
                        base = baseDelay
                        CoroutineIntrinsics.throwOnFailure(result)
                        step = 3
                    }
                    // Resumed with the mutex held for the recheck. Here heldManager holds the
                    // manager and spilled holds the lock, the reverse of label 2.
                    4 -> {
                        wait = currentDelay
                        interval = baseDelay
                        checkedManager = heldManager
                        checkedLock = spilled as Lockable?
                        CoroutineIntrinsics.throwOnFailure(result)
                        step = 4
                    }
                    else -> {
                        // Any other label means invokeSuspend ran on an instance not started
                        // through invoke.
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // current selects the step. The steps chain as 0 sleep, 1 lock, 2 read and send, 3
                // lock, 4 recheck, and step 4 jumps back to 0.
                var current = step
                while (true) {
                    when (current) {
                        0 -> {
                            // A zero delay, as on an immediate first round, skips the sleep and
                            // its suspension entirely.
                            if (delayMillis > 0L) {
                                // Nothing is held during the sleep, so the lock and manager slots
                                // are cleared and only the two delays are saved.
                                heldLock = null
                                spilled = null
                                heldManager = null
                                baseDelay = base
                                currentDelay = delayMillis
                                label = 1
                                if (Delays.sleep(delayMillis, this) === suspended) {
                                    return suspended
                                }
                            }
                            current = 1
                        }
                        1 -> {
                            // label is set to 2 before lock(). If lock suspends, the resumption
                            // finds the lock and manager in the fields and continues at step 2.
                            heldLock = lock
                            spilled = manager
                            heldManager = null
                            baseDelay = base
                            currentDelay = delayMillis
                            label = 2
                            if (lock.lock(this) === suspended) {
                                return suspended
                            }
                            syncLock = lock
                            syncManager = manager
                            current = 2
                        }
                        2 -> {
                            // Read the payload under the lock; it is only sent while the session allows syncing.
                            val payload: Map<*, *>?
                            try {
                                val target = syncManager!!
                                var ready = false
                                // Every one of these must hold: not stopped, running, no session
                                // error, not cancelled, and SessionRules.canSync. If any fails,
                                // payload stays null.
                                if (!target.stopped && target.running) {
                                    val session = target.state.session
                                    ready = session.error == null && !session.cancelled && SessionRules.canSync(session)
                                }
                                payload = if (ready) target.payload else null
                            } finally {
                                // Unlocking in finally keeps an exception thrown while reading
                                // state from leaving the mutex held.
                                syncLock!!.unlock(null)
                            }
                            // A null payload ends the coroutine with Unit. That happens when
                            // syncing is no longer allowed or when the manager's payload itself is
                            // null.
                            if (payload == null) {
                                return unit
                            }
                            // The mutex was released above, so sendPayload runs without it and
                            // other holders of the lock are not blocked during the send.
                            heldLock = null
                            spilled = null
                            baseDelay = base
                            currentDelay = delayMillis
                            label = 3
                            if (CoroutineSupport.sendPayload(manager, payload, this) === suspended) {
                                return suspended
                            }
                            current = 3
                        }
                        3 -> {
                            // interval and wait capture base and the delay just used, so step 4
                            // can derive the next delay after the lock is taken.
                            interval = base
                            wait = delayMillis
                            heldLock = null
                            spilled = lock
                            heldManager = manager
                            baseDelay = interval
                            currentDelay = wait
                            label = 4
                            if (lock.lock(this) === suspended) {
                                return suspended
                            }
                            checkedLock = lock
                            checkedManager = manager
                            current = 4
                        }
                        else -> {
                            // Repeats the step 2 check after the send, so the loop stops before
                            // sleeping if the manager stopped or the session changed meanwhile.
                            val again: Boolean
                            try {
                                val target = checkedManager!!
                                var ready = false
                                if (!target.stopped && target.running) {
                                    val session = target.state.session
                                    ready = session.error == null && !session.cancelled && SessionRules.canSync(session)
                                }
                                again = ready
                            } finally {
                                (checkedLock as SuspendLock).unlock(null)
                            }
                            if (!again) {
                                return unit
                            }
                            // The first wait uses the base interval, later waits back off.
                            delayMillis = if (wait == 0L) interval else KioskPairingManager.nextDelay(wait)
                            base = interval
                            // Back to step 0 to sleep the new delay before the next round.
                            current = 0
                        }
                    }
                }
            }
            else -> {
                // target and lock are vars because a resumption at label 6 reloads them from
                // heldManager and heldLock.
                var target = manager
                var lock = target.mutex
                var finishPairing = false
                var base = 0L
                // Each nested run is an exit point. Leaving recheck goes to the pollability check
                // under the lock, leaving relock goes to taking the lock for the final step, and
                // leaving finalStep goes to completing the pairing. Resume labels 4, 5 and 6 jump
                // straight to these points.
                run finalStep@{
                    run relock@{
                        var checkedLock: SuspendLock? = null
                        var checkedManager: KioskPairingManager? = null
                        run recheck@{
                            var backoff: LongHolder? = null
                            var response: Any? = null
                            var wait = 0L
                            var lockedManager: KioskPairingManager? = null
                            var lockedMutex: SuspendLock? = null
                            var step = 0
                            when (label) {
                                0 -> {
                                    CoroutineIntrinsics.throwOnFailure(result)
                                    base = Utils.coerceIn(2000L, 1L, 60000L)
                                    // backoff lives in a LongHolder so that step 3 can update it
                                    // in place and the value survives suspensions through spilled.
                                    // It starts at base.
                                    val holder = LongHolder()
                                    holder.value = base
                                    backoff = holder
                                    step = 0
                                }
                                // Resumed with the mutex held by step 0's lock call.
                                1 -> {
                                    base = baseDelay
                                    lockedManager = heldManager
                                    lockedMutex = heldLock
                                    backoff = spilled as LongHolder?
                                    CoroutineIntrinsics.throwOnFailure(result)
                                    step = 1
                                }
                                // Resumed after the sleep; step 2 fetches the status next.
                                2 -> {
                                    wait = currentDelay
                                    base = baseDelay
                                    backoff = spilled as LongHolder?
                                    CoroutineIntrinsics.throwOnFailure(result)
                                    step = 2
                                }
                                // Resumed after fetchStatus; its result becomes response for the
                                // backoff update.
                                3 -> {
                                    base = baseDelay
                                    backoff = spilled as LongHolder?
                                    CoroutineIntrinsics.throwOnFailure(result)
                                    response = result
                                    step = 3
                                }
                                // Resumed holding the lock that was taken when no wait was
                                // computed. Control goes to the finish check outside the poll
                                // loop.
                                4 -> {
                                    base = baseDelay
                                    checkedManager = heldManager
                                    checkedLock = heldLock
                                    CoroutineIntrinsics.throwOnFailure(result)
                                    return@recheck
                                }
                                // Resumed after the last fetchStatus, with finishPairing restored
                                // from immediate, where it was kept across the suspension.
                                5 -> {
                                    finishPairing = immediate
                                    base = baseDelay
                                    CoroutineIntrinsics.throwOnFailure(result)
                                    return@relock
                                }
                                // Resumed holding the lock for the final step, with target and
                                // lock restored from the fields.
                                6 -> {
                                    target = heldManager!!
                                    lock = heldLock!!
                                    CoroutineIntrinsics.throwOnFailure(result)
                                    return@finalStep
                                }
                                else -> {
                                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                                    return null
                                }
                            }
                            // Poll loop: lock, compute wait, sleep, fetch status, update backoff,
                            // repeat. It ends only when step 1 computes no wait.
                            while (true) {
                                when (step) {
                                    0 -> {
                                        spilled = backoff
                                        heldLock = lock
                                        heldManager = target
                                        baseDelay = base
                                        label = 1
                                        if (lock.lock(this) === suspended) {
                                            return suspended
                                        }
                                        lockedMutex = lock
                                        lockedManager = target
                                        step = 1
                                    }
                                    1 -> {
                                        // Under the lock, work out how long to wait before the next status poll.
                                        val nextWait: Long?
                                        try {
                                            val polled = lockedManager!!
                                            var computed: Long? = null
                                            if (!polled.stopped && polled.running) {
                                                val pairingState = polled.state
                                                val session = pairingState.session
                                                // A wait is computed only while every condition
                                                // holds: not stopped, running, no session error, not
                                                // cancelled, pending, and isPollable() true.
                                                // Otherwise computed stays null and polling ends.
                                                if (session.error == null && !session.cancelled && SessionRules.isPending(session) && polled.isPollable()) {
                                                    var millis = backoff!!.value
                                                    val expiresAt = pairingState.session.expiresAt
                                                    // If expiresAt is null or SessionRules.parseTime
                                                    // returns null, only the lower bound of 1 applies.
                                                    val expiry = if (expiresAt != null) SessionRules.parseTime(expiresAt) else null
                                                    if (expiry != null) {
                                                        // Never wait past the session's expiry.
                                                        val remaining = DurationUtils.toMillis(expiry.minus(polled.clock.now() as Timestamp))
                                                        // Example: a backoff of 2000 with expiry 500 ms away
                                                        // waits 500. If the expiry has passed, remaining is
                                                        // negative and the wait becomes 1. A backoff of 0 is
                                                        // raised to 1.
                                                        val limit = if (remaining < 1L) 1L else remaining
                                                        if (millis < 1L) {
                                                            millis = 1L
                                                        }
                                                        millis = Math.min(millis, limit)
                                                    } else if (millis < 1L) {
                                                        millis = 1L
                                                    }
                                                    computed = millis
                                                }
                                            }
                                            nextWait = computed
                                        } finally {
                                            // The mutex is released even if reading state or the
                                            // clock throws. It is also released before the sleep,
                                            // so the lock is not held while waiting.
                                            lockedMutex!!.unlock(null)
                                        }
                                        // With a wait, the loop sleeps and then fetches. Without
                                        // one, it takes the lock again and leaves the poll loop
                                        // for the finish check.
                                        if (nextWait != null) {
                                            wait = nextWait
                                            spilled = backoff
                                            heldLock = null
                                            heldManager = null
                                            baseDelay = base
                                            currentDelay = wait
                                            label = 2
                                            if (Delays.sleep(wait, this) === suspended) {
                                                return suspended
                                            }
                                            step = 2
                                        } else {
                                            spilled = null
                                            heldLock = lock
                                            heldManager = target
                                            baseDelay = base
                                            label = 4
                                            if (lock.lock(this) === suspended) {
                                                return suspended
                                            }
                                            checkedLock = lock
                                            checkedManager = target
                                            return@recheck
                                        }
                                    }
                                    2 -> {
                                        spilled = backoff
                                        baseDelay = base
                                        currentDelay = wait
                                        label = 3
                                        // response holds either the fetched status or the
                                        // suspension marker, and step 3 reads it in either case.
                                        response = PairingCalls.fetchStatus(target, false, false, this)
                                        if (response === suspended) {
                                            return suspended
                                        }
                                        step = 3
                                    }
                                    else -> {
                                        // A definite answer resets the interval, a pending or missing one backs off.
                                        val status = response as StatusResult?
                                        val holder = backoff!!
                                        // The new value is used by the next step 1, where it is
                                        // still raised to at least 1 and capped by the expiry.
                                        holder.value = if (status != null && status.status != PairingStatus.PENDING) base else KioskPairingManager.nextDelay(holder.value)
                                        step = 0
                                    }
                                }
                            }
                        }
                        // Reached with the lock held. The conditions match the poll check except
                        // that isPollable() must now be false. Polling that ended for any other
                        // reason, such as a stop or a session no longer pending, ends the
                        // coroutine here.
                        try {
                            val checked = checkedManager!!
                            var finish = false
                            if (!checked.stopped && checked.running) {
                                val session = checked.state.session
                                finish = session.error == null && !session.cancelled && SessionRules.isPending(session) && !checked.isPollable()
                            }
                            finishPairing = finish
                        } finally {
                            checkedLock!!.unlock(null)
                        }
                        if (!finishPairing) {
                            return unit
                        }
                        // Before finishing, the status is fetched once more without the lock.
                        // finishPairing is stored in immediate so the label 5 resumption can
                        // restore it.
                        spilled = null
                        heldLock = null
                        heldManager = null
                        baseDelay = base
                        immediate = finishPairing
                        label = 5
                        if (PairingCalls.fetchStatus(target, false, false, this) === suspended) {
                            return suspended
                        }
                    }
                    // The lock is taken again because state may have changed during the fetch.
                    spilled = null
                    heldLock = lock
                    heldManager = target
                    baseDelay = base
                    immediate = finishPairing
                    label = 6
                    if (lock.lock(this) === suspended) {
                        return suspended
                    }
                }
                try {
                    // The pending-and-not-pollable check is repeated under the lock, so completion
                    // runs only if it still holds after the fetch.
                    if (!target.stopped && target.running) {
                        val session = target.state.session
                        if (session.error == null && !session.cancelled && SessionRules.isPending(session) && !target.isPollable()) {
                            try {
                                PairingSteps.complete(target)
                            } catch (e: Exception) {
                                // Exceptions from PairingSteps.complete are mapped by ErrorMapper
                                // and passed to reportError instead of escaping. The outer finally
                                // still releases the lock.
                                KioskPairingManager.reportError(target, ErrorMapper.map(e), 1)
                            }
                        }
                    }
                } finally {
                    lock.unlock(null)
                }
                return unit
            }
        }
    }
}
