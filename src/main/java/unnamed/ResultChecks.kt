/*
 * Drives kiosk pairing and cart handoff expiry, and packs gray images into one bit per pixel.
 * runPairingCoroutine holds the manager's mutex while it checks the tokens and builds a
 * PairingCodeResult, releases it for the network request, then locks it again to apply the answer.
 * confirmPairing, handlePairingError and the path for a failed validation each lock again and call
 * SharedHelpers.validatePairingState, so an answer for a request that has been replaced only
 * clears that request. Tokens that need checking are collected inside the lock and passed to
 * verifyToken only after unlocking, so these functions make no server call while holding the
 * mutex. scheduleHandoffExpiry always cancels the earlier expiry job through cancelPendingJob
 * before it launches a new one.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.hardware.display.DisplayManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.os.StrictMode
import android.text.Spanned
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.util.Log
import android.view.Display
import android.view.View
import com.bogoslavskiy.calrorel.kiosk.R
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.nio.charset.Charset
import java.nio.charset.CodingErrorAction
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.AbstractList
import java.util.Arrays
import java.util.Locale
import java.util.RandomAccess
import java.util.SortedSet
import java.util.concurrent.CancellationException
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.jvm.internal.Intrinsics

/**
 * Requests a pairing code for [input] and applies the answer.
 *
 * Returns the received credentials when the pairing was stored, null otherwise.
 */
suspend fun runPairingCoroutine(manager: KioskPairingManager, input: Map<*, *>): PairingCredentials? {
    // The lock covers the stopped check, the reuse or creation of tokens and the writes to the
    // store, and the finally releases it before any network call.
    manager.mutex.lock()
    val request = try {
        val store = manager.store
        if (manager.stopped) {
            null
        } else {
            val state = store.state
            // A request starts only when there is no active session and the state is neither
            // locked nor disabled; otherwise the function returns null and leaves the phase as it
            // is.
            if (state.activeSession == null && !state.locked && !state.disabled) {
                try {
                    manager.pairingInput = VirtualFilesystem.copyOf(input)
                    // Reuse stored tokens only while they are still well-formed
                    var attemptToken = store.state.attemptToken
                    if (attemptToken == null || !PairingValidation.tokenPattern.matches(attemptToken)) {
                        attemptToken = null
                    }
                    var sessionToken = store.state.sessionToken
                    if (sessionToken == null || !PairingValidation.tokenPattern.matches(sessionToken)) {
                        sessionToken = null
                    }
                    // Stored tokens are reused only as a pair; if either one is missing or
                    // malformed, both are replaced by new tokens from the manager's suppliers, and
                    // those are written to the store.
                    val tokens = if (attemptToken != null && sessionToken != null) {
                        TokenPair(attemptToken, sessionToken)
                    } else {
                        val newAttempt = manager.attemptTokens.get() as String
                        val newSession = manager.sessionTokens.get() as String
                        val pattern = PairingValidation.tokenPattern
                        if (!pattern.matches(newAttempt)) {
                            throw IllegalArgumentException("KIOSK_PAIRING_ATTEMPT_TOKEN_INVALID")
                        }
                        if (!pattern.matches(newSession)) {
                            throw IllegalArgumentException("KIOSK_PAIRING_SESSION_TOKEN_INVALID")
                        }
                        manager.updateState(
                            PairingState.copyOf(
                                store.state, null, null, null, newAttempt, newSession, null, null, null,
                                false, false, 1039,
                            )
                        )
                        // tokenGeneration goes up only when new tokens are stored, and the request
                        // below records it together with epoch.
                        manager.tokenGeneration += 1L
                        TokenPair(newAttempt, newSession)
                    }
                    val attempt = tokens.first as String
                    val session = tokens.second as String
                    // The status job and the refresh job are cancelled and cleared before the
                    // REQUESTING_CODE phase begins, so neither one is still running while the new
                    // request is made.
                    manager.statusJob?.cancel(null)
                    manager.statusJob = null
                    manager.refreshJob?.cancel(null)
                    manager.refreshJob = null
                    PairingCodeResult(
                        manager.epoch,
                        manager.tokenGeneration,
                        attempt,
                        session,
                        manager.beginPhase(PairingPhase.REQUESTING_CODE),
                    )
                } catch (e: Throwable) {
                    // Any failure in this block, including a newly made token that doesn't match
                    // the pattern, sets the manager back to IDLE with the error and makes the
                    // request null.
                    manager.setPhase(PairingPhase.IDLE, Result2.errorOf(e))
                    null
                }
            } else {
                null
            }
        }
    } finally {
        manager.mutex.unlock(null)
    }
    if (request == null) {
        return null
    }

    // The API call runs without the lock, so the state may change during it; each later step
    // checks validatePairingState again.
    val response = try {
        manager.api.requestPairingCode(input, request.attemptToken, request.sessionToken) as PairingResponse
    } catch (e: CancellationException) {
        // On cancellation, a cleanup block for this request runs in CleanupContext and the
        // cancellation is then rethrown to the caller.
        CoroutineHelpers.runWith(CleanupContext.INSTANCE, SuspendBlock(manager, request, null, 11))
        throw e
    } catch (e: Throwable) {
        handlePairingError(manager, request, e)
        return null
    }

    // An answer that carries only a status goes to confirmPairing, and this function returns null
    // even when the pairing succeeds there.
    if (response is StatusResponse) {
        confirmPairing(manager, request, response.status)
        return null
    }

    val details = try {
        val received = (response as PairedResponse).details
        // The received details are checked by validateDetails against the value from the manager's
        // clock before any of them is stored.
        PairingValidation.validateDetails(received, manager.clock.get() as Function0<Any?>)
        received
    } catch (e: Throwable) {
        handlePairingError(manager, request, e)
        // After a failed validation, the attempt token is sent to the server; only when that
        // succeeds and the request is still current is the paired session confirmed, under the
        // lock.
        if (!verifyToken(manager, request.attemptToken)) {
            return null
        }
        manager.mutex.lock()
        try {
            if (SharedHelpers.validatePairingState(request, manager)) {
                ResultChecks2.confirmPairedSession(manager)
            }
        } finally {
            manager.mutex.unlock(null)
        }
        return null
    }

    var pendingToken: String? = null
    manager.mutex.lock()
    val credentials = try {
        // Validity is checked again under the lock, because during the network call another caller
        // may have started a new request or stopped the manager.
        val current = SharedHelpers.validatePairingState(request, manager)
        val requestId = request.requestId
        val store = manager.store
        if (current) {
            try {
                try {
                    val received = details.credentials
                    manager.updateState(
                        PairingState.copyOf(
                            store.state, null, null, null, null, null, received.id, received.secret,
                            details.metadata, false, false, 1599,
                        )
                    )
                    // If storing succeeds, the request is finished with no error and pairing
                    // completes; if storing fails, the request is finished with that error and
                    // null is returned instead of credentials.
                    KioskPairingManager.finishRequest(manager, null, 1)
                    AppUtilities.finishPairing(manager)
                    details.credentials
                } catch (e: Throwable) {
                    KioskPairingManager.finishRequest(manager, Result2.errorOf(e), 1)
                    null
                }
            } finally {
                // The request id is cleared on both success and failure of the current branch.
                KioskPairingManager.clearRequest(manager, requestId)
            }
        } else {
            // A stale answer whose session token differs from the active session keeps its attempt
            // token, which is checked after the unlock.
            if (!manager.stopped && !Intrinsics.areEqual(store.state.activeSession, request.sessionToken)) {
                pendingToken = request.attemptToken
            }
            KioskPairingManager.clearRequest(manager, requestId)
            null
        }
    } finally {
        manager.mutex.unlock(null)
    }
    // Runs after the unlock so the server call doesn't hold the mutex; its result is ignored.
    pendingToken?.let { verifyToken(manager, it) }
    return credentials
}

/**
 * Schedules the expiry job of a waiting cart handoff from its parsed expiry time.
 */
fun scheduleHandoffExpiry(handoff: HandoffState) {
    // Because the cancel happens first, an early return below still leaves no old expiry job
    // running.
    cancelPendingJob(handoff)
    val session = handoff.session ?: return
    val pending = handoff.handoff
    // A job is scheduled only for a handoff that is unfinished and active, is in WAITING status
    // and belongs to the current session.
    if (handoff.finished || !handoff.active || pending.status != HandoffStatus.WAITING ||
        !handoff.isCurrentSession(session.id)
    ) return

    val parsed = runCatching {
        val expiresAt = pending.expiresAt ?: throw IllegalArgumentException("Required value was null.")
        InstantParser.parse(expiresAt)
    }
    // A missing or unparsable expiry ends the handoff at once with CART_HANDOFF_EXPIRY_INVALID,
    // and no job is scheduled.
    if (parsed.exceptionOrNull() != null) {
        HandoffState.expire(handoff, false, "CART_HANDOFF_EXPIRY_INVALID", 2)
        return
    }
    val expiresAt = parsed.getOrNull() as Function0<Any?>
    // The generation, session and required delay are read now and passed to the launched block.
    val generation = handoff.generation
    val requiredDelay = pending.requiredDelay ?: run {
        ErrorLog.illegalArgument("Required value was null.")
        return
    }
    val requiredMs = requiredDelay.toInt()
    // Example: an expiry 2,500 ms after the clock's value gives a delay of 3,500 ms, an expiry
    // equal to it gives 1,000 ms, and one 5 ms before it gives 10,000 ms.
    val difference = expiresAt.epochMillis() - (handoff.clock.get() as Function0<Any?>).epochMillis()
    // An expiry already in the past gets a fixed delay; otherwise wait at least one second.
    val delayMs = if (difference < 0L) 10_000L else maxOf(difference + 1000L, 1000L)
    // The job is kept on the handoff so that the next call here, or cancelPendingJob, can cancel
    // it.
    handoff.expiryJob = BackgroundKt.launch(
        handoff.scope,
        null,
        null,
        HandoffExpiryBlock(delayMs, handoff, generation, session, requiredMs, null),
        3,
    )
}

/**
 * Applies a status answer under the lock: a current request must report PAIRED, and that status is
 * then applied; any other status, or a failure while applying, fails the request and resets
 * pairing with false.
 */
suspend fun confirmPairing(manager: KioskPairingManager, request: PairingCodeResult, status: PairingStatusResult) {
    var moveToPairWs: String? = null
    manager.mutex.lock()
    try {
        val current = SharedHelpers.validatePairingState(request, manager)
        val requestId = request.requestId
        if (!current) {
            // A stale answer whose session isn't the active one gets its attempt token verified afterwards
            if (!manager.stopped &&
                !Intrinsics.areEqual(manager.store.state.activeSession, request.sessionToken)) {
                moveToPairWs = request.attemptToken
            }
            KioskPairingManager.clearRequest(manager, requestId)
        } else {
            try {
                if (status.status != PairingStatus.PAIRED) {
                    throw IllegalArgumentException("KIOSK_PAIRING_STATUS_INVALID")
                }
                StateChecks.applyStatus(manager, status)
            } catch (e: Throwable) {
                manager.failRequest(requestId, Result2.errorOf(e))
                AppUtilities.resetPairing(manager, false)
            }
        }
    } finally {
        manager.mutex.unlock(null)
    }
    moveToPairWs?.let { verifyToken(manager, it) }
}

/**
 * Returns true when confirmToken returns normally and false on any other error; cancellation is
 * rethrown so it still reaches the caller.
 */
suspend fun verifyToken(manager: KioskPairingManager, token: String): Boolean {
    return try {
        manager.api.confirmToken(token)
        true
    } catch (e: CancellationException) {
        throw e // Preserve structured concurrency cancellation
    } catch (e: Throwable) {
        false
    }
}

/**
 * Records a failed pairing request under the lock, and chooses between clearing the request,
 * treating it as already paired, or failing it.
 */
suspend fun handlePairingError(manager: KioskPairingManager, request: PairingCodeResult, e: Throwable) {
    manager.mutex.lock()
    try {
        val current = SharedHelpers.validatePairingState(request, manager)
        val store = manager.store
        val requestId = request.requestId
        when {
            // Errors for a request that is no longer current only clear it
            !current -> KioskPairingManager.clearRequest(manager, requestId)

            // "Already paired" is not reported as an error when the stored state allows it
            e is ApiException &&
                Intrinsics.areEqual(e.code, "KIOSK_ALREADY_PAIRED") &&
                PairingValidation.isPairedState(store.state) -> {
                // The request is failed with no error passed, and pairing is refreshed with true
                // instead of being reset.
                manager.failRequest(requestId, null)
                AppUtilities.refreshPairing(manager, true)
            }

            // Handle other errors
            else -> {
                manager.failRequest(requestId, Result2.errorOf(e))
                // A paired state is reset and a pending state is refreshed; in any other state
                // only the failure is recorded.
                if (PairingValidation.isPairedState(store.state)) AppUtilities.resetPairing(manager, false)
                else if (PairingValidation.isPendingState(store.state)) AppUtilities.refreshPairing(manager, false)
            }
        }
    } finally {
        manager.mutex.unlock(null)
    }
}

/**
 * Packs a grayscale image into one bit per pixel, setting the bit for pixels darker than 160.
 */
fun toBitArray(m: GrayImage): MonoBitmap {
    // Each row is packed into width/8 bytes, so pixels past the last full group of eight are not
    // stored; for example, width 13 gives one byte per row and drops columns 8 to 12, while
    // MonoBitmap still receives width 13.
    val a: Int = m.width
    val i: Int = a / 8
    val height = m.height
    val bs = ByteArray(i * height)
    for (y in 0..<height)
        for (x in 0..<i * 8)
            if (m.pixels[y * a + x] < 160)
                // Pixel x goes into byte x/8 of its row, most significant bit first; for example,
                // x = 11 sets bit 0x80 ushr 3 = 0x10 of byte 1.
                bs[y * i + (x ushr 3)] =
                    (bs[y * i + (x ushr 3)].toInt() or (0x80 ushr (x and 7))).toByte()
    return MonoBitmap(bs, a, height)
}

/**
 * When no job is pending, this only sets the field to null.
 */
fun cancelPendingJob(handoff: HandoffState) {
    handoff.expiryJob?.cancel(null)
    handoff.expiryJob = null
}
