/*
 * Coordinates cart handoff refresh and dispatch, and kiosk pairing restore jobs, through static
 * companion functions. The handoff functions share CartHandoffHandler state under stateMutex. They
 * capture a lease id and epoch, suspend, then check them again, so work begun under a lease that
 * has since been replaced is dropped. refreshHandoff fetches and verifies a snapshot and passes it
 * to applyHandoffRevision, which ranks it against lastSnapshot with compareRevisions before
 * updating the store. The restore functions keep at most one live primary, secondary and polling
 * job on the manager's scope, and cancelRestoreJobs clears all three.
 */
package unnamed

import android.graphics.Bitmap
import android.view.View
import com.bogoslavskiy.calrorel.kiosk.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.xmlpull.v1.XmlPullParser
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Objects
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass
import kotlin.reflect.KType

abstract class AppUtilities {
    abstract fun perform()

    companion object {
        // Runs under stateMutex and acts only if the lease id and epoch are still current. A lease
        // replaced while a fetch was in flight therefore leaves the handler untouched.
        @JvmStatic
        suspend fun handleHandoffFailure(
            handler: CartHandoffHandler,
            lease: HandoffLease,
            reason: String?,
        ) {
            handler.stateMutex.withLock {
                if (handler.isCurrent(lease.leaseId, lease.epoch)) {
                    CartHandoffHandler.completeHandoff(handler, false, reason, 2)
                }
            }
        }

        // The lease is captured only while the handler is active and not disposed. Pending work is
        // processed before a refresh, and completeHandoff is called with false only if the phase
        // is still RESTORING after both and the same lease remains current.
        @JvmStatic
        suspend fun restoreHandoff(handler: CartHandoffHandler) {
            val lease = handler.stateMutex.withLock {
                val current = handler.lease
                if (current == null || handler.disposed || !handler.active) {
                    null
                } else {
                    HandoffLease(current.id, handler.epoch)
                }
            } ?: return
            processPendingUpdate(handler, lease.epoch)
            refreshHandoff(handler)
            handler.stateMutex.withLock {
                if (handler.isCurrent(lease.leaseId, lease.epoch) &&
                    handler.sessionState.value.phase == CartSessionPhase.RESTORING
                ) {
                    CartHandoffHandler.completeHandoff(handler, false, null, 5)
                }
            }
        }

        // pendingMutex serializes pending processing, and stateMutex is taken inside it, never the
        // reverse. A stored effect takes priority over a command. A command is refreshed first and
        // sent only when lastSnapshot is WAITING for the same cartHandoffId.
        @JvmStatic
        suspend fun processPendingUpdate(
            handler: CartHandoffHandler,
            epoch: Long,
        ) {
            handler.pendingMutex.withLock {
                val value = handler.stateMutex.withLock {
                    val current = handler.lease
                    if (current == null || handler.disposed || handler.epoch != epoch || !handler.isCurrentLease(current.id)) {
                        null
                    } else {
                        handler.store.state.value
                    }
                }
                if (value != null) {
                    val effect = value.effect
                    if (effect != null) {
                        SupportFunctions.dispatchEffect(handler, effect.target, effect.payload)
                    } else if (value.command != null) {
                        refreshHandoff(handler)
                        val shouldDispatch = handler.stateMutex.withLock {
                            // The command is read again after refreshHandoff, because
                            // applyHandoffRevision may have dropped it when the revision moved.
                            val command = handler.store.state.value.command
                            if (!handler.disposed && command != null && handler.canDispatch(handler.lease)) {
                                handler.lastSnapshot.status == HandoffStatus.WAITING &&
                                    handler.lastSnapshot.cartHandoffId == command.cartHandoffId
                            } else {
                                false
                            }
                        }
                        if (shouldDispatch) {
                            SupportFunctions.dispatchCommand(handler)
                        }
                    }
                }
            }
        }

        // Returns the merged snapshot, or null when there is no current lease, the handler is
        // disposed, the fetch or verify throws, or the revision is stale or conflicting. The lock
        // order is refreshMutex, then stateMutex, then revisionMutex and stateMutex again inside
        // applyHandoffRevision.
        @JvmStatic
        suspend fun refreshHandoff(handler: CartHandoffHandler): KioskCartHandoffSnapshot? {
            return handler.refreshMutex.withLock {
                val lease = handler.stateMutex.withLock {
                    val current = handler.lease
                    if (current != null) {
                        val leaseId = current.id
                        if (!handler.disposed && handler.isCurrentLease(leaseId)) {
                            CartHandoffHandler.completeHandoff(handler, false, null, 3)
                            HandoffLease(leaseId, handler.epoch)
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } ?: return null
                // The fetch runs after stateMutex is released, so other state calls are not
                // blocked during it. The lease captured above is checked again when the result is
                // applied.
                try {
                    val snapshot = handler.snapshotSource.fetchSnapshot()
                    snapshot.verify(true)
                    applyHandoffRevision(handler, snapshot, lease)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    handleHandoffFailure(handler, lease, ErrorText.describe(e))
                    null
                }
            }
        }

        // Picks one action in priority order: resume an active restore; else resume a pending one
        // if it can resume; else, with no failure and a resumable state, start a secondary restore
        // if one is needed, otherwise start polling plus a primary restore, or fall back to a
        // one-off refresh task.
        @JvmStatic
        fun checkAndScheduleRequest(manager: KioskPairingManager) {
            val tracker = manager.restoreTracker
            val state = tracker.state
            if (state.restoring) {
                Checks.resumeRestoring(manager, true)
                return
            }
            if (state.pending && PepRestoreRules.canResume(state)) {
                Checks.resumePending(manager, true)
                return
            }
            val current = tracker.state
            if (current.failure == null && PepRestoreRules.canResume(current)) {
                if (PepRestoreRules.needsSecondary(tracker.state)) {
                    startSecondaryRestore(manager, true)
                    return
                }
                if (manager.canPoll()) {
                    startRestorePolling(manager)
                    startPrimaryRestore(manager, false)
                    return
                }
                manager.scope.launch(block = RestoreRefreshTask(manager, null, 0))
            }
        }

        // Returns null when there is no current lease or no stored command. If the dispatch
        // conditions fail after the refresh, it returns the refresh result, which may itself be
        // null. Otherwise it returns the result of dispatchCommand.
        @JvmStatic
        suspend fun dispatchPendingCommand(handler: CartHandoffHandler): Any? {
            val command = handler.stateMutex.withLock {
                val current = handler.lease
                if (current == null || handler.disposed || !handler.active || !handler.isCurrentLease(current.id)) {
                    null
                } else {
                    handler.store.state.value.command
                }
            } ?: return null
            val snapshot = refreshHandoff(handler)
            val shouldDispatch = handler.stateMutex.withLock {
                val current = handler.lease
                if (current != null) {
                    val latest = handler.store.state.value.command
                    // latest == command ensures the refresh did not replace or drop the command
                    // captured before it.
                    if (!handler.disposed && handler.active && latest == command && handler.canDispatch(current)) {
                        handler.lastSnapshot.status == HandoffStatus.WAITING &&
                            handler.lastSnapshot.cartHandoffId == command.cartHandoffId
                    } else {
                        false
                    }
                } else {
                    false
                }
            }
            if (!shouldDispatch) {
                return snapshot
            }
            return SupportFunctions.dispatchCommand(handler)
        }

        // Reads the stored effect under the same lease checks as commands, but dispatches it
        // without a refresh.
        @JvmStatic
        suspend fun dispatchPendingEffect(handler: CartHandoffHandler): Any? {
            val effect = handler.stateMutex.withLock {
                val current = handler.lease
                if (current == null || handler.disposed || !handler.active || !handler.isCurrentLease(current.id)) {
                    null
                } else {
                    handler.store.state.value.effect
                }
            } ?: return null
            return SupportFunctions.dispatchEffect(handler, effect.target, effect.payload)
        }

        // Example: with allowSecondary true, a state that needs only the secondary step still
        // launches the primary task. A failure or a pending state blocks any launch.
        @JvmStatic
        fun startPrimaryRestore(manager: KioskPairingManager, allowSecondary: Boolean) {
            val tracker = manager.restoreTracker
            if (!manager.closed && manager.started) {
                val state = tracker.state
                if (state.failure == null && !state.pending &&
                    (PepRestoreRules.needsPrimary(state) || allowSecondary && PepRestoreRules.needsSecondary(tracker.state))
                ) {
                    val running = manager.primaryJob
                    if (running == null || !running.isActive) {
                        // The variable is declared before launch so the completion handler can
                        // compare identity. The handler clears primaryJob only if no newer job has
                        // replaced it.
                        var job: Job? = null
                        job = manager.scope.launch(block = PrimaryRestoreTask(0, null, manager, allowSecondary))
                        manager.primaryJob = job
                        // The handler is registered after primaryJob is assigned, so even a job
                        // that has already finished clears the field, because kotlinx invokes the
                        // handler immediately on a completed job.
                        job.invokeOnCompletion {
                            if (manager.primaryJob === job) manager.primaryJob = null
                        }
                    }
                }
            }
        }

        // Mirrors startPrimaryRestore for the secondary job, gated only on needsSecondary.
        @JvmStatic
        fun startSecondaryRestore(manager: KioskPairingManager, immediate: Boolean) {
            if (!manager.closed && manager.started) {
                val state = manager.restoreTracker.state
                if (state.failure == null && !state.pending && PepRestoreRules.needsSecondary(state)) {
                    val running = manager.secondaryJob
                    if (running == null || !running.isActive) {
                        var job: Job? = null
                        job = manager.scope.launch(block = RestoreTask(manager, immediate, null))
                        manager.secondaryJob = job
                        job.invokeOnCompletion {
                            if (manager.secondaryJob === job) manager.secondaryJob = null
                        }
                    }
                }
            }
        }

        // Ranks snapshot against reference. Equal snapshots give SAME. A NONE reference is beaten
        // by anything, while a NONE snapshot is STALE. Different ids are ordered by id, and the
        // same id is ordered by revision. Example: reference id 7 rev 3 and snapshot id 7 rev 4
        // give ADVANCES; the same id and revision with other differing fields give CONFLICT.
        @JvmStatic
        fun compareRevisions(snapshot: KioskCartHandoffSnapshot, reference: KioskCartHandoffSnapshot): PageRefreshResult? {
            if (snapshot == reference) return PageRefreshResult.SAME

            val value1 = reference.status
            if (value1 == HandoffStatus.NONE) return PageRefreshResult.ADVANCES
            if (snapshot.status == HandoffStatus.NONE) return PageRefreshResult.STALE

            // A null id or revision is passed to Exceptions.throwIllegalArgument, and the function
            // returns null if that call returns.
            val cartId = snapshot.cartHandoffId ?: run {
                Exceptions.throwIllegalArgument("Required value was null.")
                return null
            }
            val reason = reference.cartHandoffId ?: run {
                Exceptions.throwIllegalArgument("Required value was null.")
                return null
            }
            if (cartId != reason) return if (cartId > reason) PageRefreshResult.ADVANCES else PageRefreshResult.STALE

            val month = snapshot.revision ?: run {
                Exceptions.throwIllegalArgument("Required value was null.")
                return null
            }
            val responseMessage = reference.revision ?: run {
                Exceptions.throwIllegalArgument("Required value was null.")
                return null
            }
            return when {
                month > responseMessage -> PageRefreshResult.ADVANCES
                month < responseMessage -> PageRefreshResult.STALE
                else -> PageRefreshResult.CONFLICT
            }
        }

        // No completion handler clears pollJob, so the field may point at a finished job. The
        // isActive check is what allows a restart.
        @JvmStatic
        fun startRestorePolling(manager: KioskPairingManager) {
            if (!manager.closed && manager.started) {
                val state = manager.restoreTracker.state
                if (state.failure == null && !state.pending && PepRestoreRules.canResume(state) && manager.canPoll()) {
                    val running = manager.pollJob
                    if (running == null || !running.isActive) {
                        manager.pollJob = manager.scope.launch(block = RestoreTask(manager, null))
                    }
                }
            }
        }

        // A WAITING snapshot with a null or blank code takes its code from previous, or failing
        // that from current. The source must also be WAITING, have the same cartHandoffId and hold
        // a non-blank code. Example: a blank code with no such source becomes null.
        @JvmStatic
        fun mergeWithFallbackId(
            snapshot: KioskCartHandoffSnapshot,
            previous: KioskCartHandoffSnapshot,
            current: KioskCartHandoffSnapshot,
        ): KioskCartHandoffSnapshot {
            if (snapshot.status == HandoffStatus.WAITING) {
                val code = snapshot.code
                if (code == null || code.isBlank()) {
                    val sourceSnapshot = sequenceOf(previous, current).firstOrNull {
                        it.status == HandoffStatus.WAITING && it.cartHandoffId == snapshot.cartHandoffId &&
                            !it.code.isNullOrBlank()
                    }
                    return snapshot.copy(code = sourceSnapshot?.code)
                }
            }
            return snapshot
        }

        // Inside withLock, return null exits the whole function; the locks are released on the way
        // out.
        @JvmStatic
        suspend fun applyHandoffRevision(
            handler: CartHandoffHandler,
            snapshot: KioskCartHandoffSnapshot,
            lease: HandoffLease,
        ): KioskCartHandoffSnapshot? {
            return handler.revisionMutex.withLock {
                handler.stateMutex.withLock {
                    if (!handler.isCurrent(lease.leaseId, lease.epoch)) return null
                    val store = handler.store
                    val currentState = store.state.value
                    if (!handler.isCurrentLease(lease.leaseId)) return null

                    val failedEffect = currentState.effect
                    // The merged snapshot is compared against lastSnapshot rather than the store's
                    // snapshot.
                    val merged = mergeWithFallbackId(snapshot, handler.lastSnapshot, currentState.snapshot)
                    val status = merged.status
                    val requestId = merged.requestId
                    merged.verify(true)
                    val comparison = compareRevisions(merged, handler.lastSnapshot)
                    // Marks a stored effect whose non-null requestId matches the incoming
                    // snapshot's requestId.
                    val effectMatches = failedEffect?.requestId != null && failedEffect.requestId == requestId

                    // Same id and revision but different content is treated as a conflict. A
                    // WAITING snapshot is then polled again, and any other status clears the
                    // handoff.
                    if (comparison == PageRefreshResult.CONFLICT) {
                        CartHandoffHandler.completeHandoff(handler, false, "CART_HANDOFF_REVISION_CONFLICT", 2)
                        if (status == HandoffStatus.WAITING) Helpers.pollWaiting(handler) else Helpers.clearHandoff(handler)
                        return null
                    }
                    if (comparison == PageRefreshResult.STALE) {
                        // A stale snapshot still clears a matching effect before the failure is
                        // recorded.
                        if (effectMatches) {
                            store.update(CartHandoffState.copyWith(currentState, null, null, null, null, 47))
                        }
                        CartHandoffHandler.completeHandoff(handler, false, "CART_HANDOFF_STALE", 2)
                        if (merged.status == HandoffStatus.WAITING) Helpers.pollWaiting(handler) else Helpers.clearHandoff(handler)
                        return null
                    }

                    // On SAME the store keeps its current snapshot, so merged replaces it only
                    // when it advances.
                    val nextCart = if (comparison == PageRefreshResult.ADVANCES) merged else currentState.snapshot
                    val nextFailedEffect =
                        if (failedEffect != null && !effectMatches) failedEffect
                        else null
                    // A command survives only while the snapshot is WAITING with the command's
                    // cartHandoffId and revision. Example: a revision moving from 3 to 4 drops a
                    // command made at revision 3.
                    val nextCommand = currentState.command?.takeIf {
                        merged.cartHandoffId == it.cartHandoffId &&
                            status == HandoffStatus.WAITING &&
                            merged.revision == it.revision
                    }

                    val nextState = CartHandoffState.copyWith(currentState, nextCart, null, nextFailedEffect, nextCommand, 11)
                    // update is skipped when the copied state equals the current one.
                    if (nextState != currentState) {
                        store.update(nextState)
                    }
                    // lastSnapshot moves only forward, so later comparisons rank against the
                    // newest accepted revision.
                    if (comparison == PageRefreshResult.ADVANCES) {
                        handler.lastSnapshot = merged
                    }
                    CartHandoffHandler.completeHandoff(handler, true, null, 2)
                    Helpers.pollWaiting(handler)
                    merged
                }
            }
        }

        // Each field is nulled right after cancel, so the completion handlers' identity checks
        // find null and leave the fields alone.
        @JvmStatic
        fun cancelRestoreJobs(manager: KioskPairingManager) {
            manager.secondaryJob?.cancel(null)
            manager.secondaryJob = null
            manager.pollJob?.cancel(null)
            manager.pollJob = null
            manager.primaryJob?.cancel(null)
            manager.primaryJob = null
        }

        // Suspends until HandoffTask finishes on the worker dispatcher.
        @JvmStatic
        suspend fun runHandoffTask(handler: CartHandoffHandler, lease: HandoffLease) {
            withContext(BackgroundDispatchers.worker, HandoffTask(handler, lease, null, 6))
        }

        // TransientFailure and any non-HTTP error count as retryable. An HttpStatusException is
        // retryable only for 408, 429 or 500 and above. Example: 404 returns false, 503 returns
        // true.
        @JvmStatic
        fun isRetryable(error: Throwable): Boolean {
            if (error is TransientFailure) {
                return true
            }
            if (error is HttpStatusException) {
                val statusCode = error.statusCode
                if (statusCode != 408 && statusCode != 429 && statusCode < 500) {
                    return false
                }
            }
            return true
        }

    }
}
