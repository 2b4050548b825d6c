package unnamed

import java.util.UUID
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

/** What the counter-order runtime is doing. */
enum class OrderOperation { IDLE, SUBMITTING, CONFIRMING }

/**
 * The submission kept in the store until the guest has seen the order number: the cart, the
 * idempotency key and the order fields. Re-sending it with the same key makes the server answer
 * the same order, so an order placed just before a restart comes back.
 */
@Serializable
class PendingCounterOrder(
    val ownerKioskId: Int,
    val ownerCredentialId: String?,
    val cartSessionId: String,
    val cartVersion: Int,
    val idempotencyKey: String,
    val loyaltyMinor: Long,
    val paymentMethod: KioskPaymentMethod,
    val note: String?,
    val tableLocator: String?,
    val orderId: Int? = null,
)

/**
 * The counter-order runtime: places the guest's order on the server and holds it
 * (number, statuses, terminal receipt, QR payment) in [state] until the number was shown.
 */
class QrPaymentRepository(
    private val api: ServerApi,
    private val store: PreferenceStore,
    val scope: CoroutineScope,
    environment: String,
) {
    private val key = "kiosk.counter-order.$environment.v1"
    private val mutex = Mutex()
    private val json = Json { ignoreUnknownKeys = true }
    private val mutableState = MutableStateFlow(KioskCounterOrderState())
    val state: StateFlow<KioskCounterOrderState> = mutableState.asStateFlow()

    /** Told of every failure of a checkout step. */
    var errorHandler: (suspend (Throwable) -> Any?)? = null
    var disposed = false
    var resumed = false
    var generation = 0L
    var syncJob: Job? = null
    private var credentialId: String? = null

    /** The stored counter order: the submission, the order in hand by payment method, the card evidence, the acknowledgement pending. */
    private fun stored(): StoredKioskCounterOrder? =
        store.get(key)?.let { runCatching { json.decodeFromString(StoredKioskCounterOrderSerializer, it) }.getOrNull() }

    private fun save(stored: StoredKioskCounterOrder?) {
        if (stored == null) store.remove(key) else store.set(key, json.encodeToString(StoredKioskCounterOrderSerializer, stored))
    }

    /** The stored form of this submission and its order in hand (the card evidence and a pending acknowledgement kept). */
    private fun storedOf(pending: PendingCounterOrder?, order: KioskCounterOrderReceipt?, previous: StoredKioskCounterOrder? = stored()) = StoredKioskCounterOrder(
        pending?.ownerKioskId ?: previous?.ownerKioskId, pending?.ownerCredentialId ?: previous?.ownerCredentialId, pending,
        order?.takeIf { it.paymentMethod == KioskPaymentMethod.COUNTER }, order?.takeIf { it.paymentMethod == KioskPaymentMethod.TERMINAL_CARD },
        previous?.cardEvidence?.takeIf { it.orderId == order?.orderId }, order?.takeIf { it.paymentMethod == KioskPaymentMethod.QR },
        previous?.heldCardPayments ?: emptyList<Any>(), previous?.staffCardRecords ?: emptyList<Any>(), previous?.receiptShownEvent,
        previous?.pendingAcknowledgement, previous?.eventOutbox ?: emptyList<Any>()
    )

    private fun publish(order: KioskCounterOrderReceipt?, operation: OrderOperation, errorCode: String?) {
        val stored = stored()
        val s = state.value
        val method = order?.paymentMethod
        mutableState.value = KioskCounterOrderState(
            s.kiosk,
            order?.takeIf { method == KioskPaymentMethod.COUNTER },
            order?.takeIf { method == KioskPaymentMethod.TERMINAL_CARD },
            order?.takeIf { method == KioskPaymentMethod.QR },
            // The bank approved the card order and the server has not been told yet.
            stored?.cardEvidence?.let { it.paid != null && it.roundsAcknowledged < it.roundsStarted } == true, stored?.heldCardPayments ?: emptyList<Any>(), stored?.staffCardRecords ?: emptyList<Any>(),
            stored?.receiptShownEvent != null,
            // A stored submission with no order in hand still has to be sent (resumeSubmission).
            stored?.pending != null && order == null,
            stored?.pendingAcknowledgement != null, s.acknowledgementNeedsCartResolution, stored?.eventOutbox?.isNotEmpty() == true,
            s.kiosk != null, operation, errorCode
        )
    }

    /** The order in hand, whatever its payment. */
    fun currentOrder(): KioskCounterOrderReceipt? = state.value.let { it.receipt ?: it.cardPayment ?: it.qrPayment }

    /** The order in hand when it has this id. */
    fun loadOrder(orderId: Int): KioskCounterOrderReceipt? = currentOrder()?.takeIf { it.orderId == orderId }

    /**
     * Binds the runtime to a kiosk: a stored order of another kiosk or credential is dropped, one of
     * this kiosk is sent again so its order comes back. No owner unbinds it and keeps the store.
     */
    suspend fun switchOwner(owner: KioskIdentity?, credential: String?) {
        mutex.withLock {
            generation += 1L
            syncJob?.cancel()
            credentialId = credential
            val stored = stored()
            if (owner != null && stored != null && (stored.ownerKioskId != owner.kioskId || stored.ownerCredentialId != credential)) save(null)
            mutableState.value = KioskCounterOrderState(
                owner, null, null, null, false, emptyList<Any>(), emptyList<Any>(), false, false, false, false, false, owner != null, OrderOperation.IDLE, null
            )
            // This kiosk's stored order is read back as it was kept, then refreshed from the server.
            publish(stored().takeIf { owner != null }?.let { it.receipt ?: it.cardPayment ?: it.qrPayment }, OrderOperation.IDLE, null)
        }
        if (owner != null && stored()?.pending != null) syncJob = scope.launch { syncCurrentOrder() }
    }

    /**
     * Places an order from a synchronized cart, with the loyalty amount the guest expects to spend
     * (the server refuses the order when it changed). The submission is stored before it is sent, so a
     * restart in between sends it again under the same key. A refusal drops it and returns null,
     * with the server's code in the state's errorCode.
     */
    suspend fun submitOrder(
        cart: KioskCartReference,
        loyaltyMinor: Long,
        tableLocator: String?,
        paymentMethod: KioskPaymentMethod,
        note: String?,
        unused: Any?, // the checkout coordinator passes null here
    ): KioskCounterOrderReceipt? {
        // A disposed runtime (its session stopped) places nothing.
        val owner = state.value.kiosk?.takeIf { !disposed } ?: return null
        val pending = PendingCounterOrder(
            owner.kioskId, credentialId, cart.cartSessionId, cart.cartVersion,
            UUID.randomUUID().toString(), loyaltyMinor, paymentMethod, note, tableLocator
        )
        mutex.withLock { save(storedOf(pending, null, null)) }
        return send(pending)
    }

    /** Sends the stored submission again; the server answers the order it already placed. */
    suspend fun resumeSubmission(): KioskCounterOrderReceipt? = stored()?.pending?.let { send(it) }

    /** Refreshes the order in hand (its statuses, QR payment) by replaying its submission. */
    suspend fun syncCurrentOrder() {
        stored()?.pending?.let { send(it) }
    }

    private suspend fun send(pending: PendingCounterOrder): KioskCounterOrderReceipt? {
        val started = generation
        mutex.withLock { publish(currentOrder(), OrderOperation.SUBMITTING, null) }
        val order = try {
            api.createOrder(
                KioskCartReference(pending.cartSessionId, 3, pending.cartVersion), pending.idempotencyKey,
                pending.loyaltyMinor, pending.tableLocator, pending.paymentMethod, pending.note
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            mutex.withLock {
                // A refusal by the server is final; a failure to reach it keeps the submission.
                if (e is ApiException && generation == started) save(null)
                publish(currentOrder(), OrderOperation.IDLE, ErrorText.messageOf(e))
            }
            errorHandler?.invoke(e)
            return null
        }
        mutex.withLock {
            if (generation != started) return null
            save(storedOf(PendingCounterOrder(
                pending.ownerKioskId, pending.ownerCredentialId, pending.cartSessionId, pending.cartVersion,
                pending.idempotencyKey, pending.loyaltyMinor, pending.paymentMethod, pending.note,
                pending.tableLocator, order.orderId
            ), order))
            publish(order, OrderOperation.IDLE, null)
        }
        return order
    }

    /**
     * The guest has seen the order number: the event goes to the server under the request key, and
     * the order leaves the runtime.
     */
    suspend fun confirmOrderLine(orderId: Int, requestKey: String): Boolean {
        val order = loadOrder(orderId) ?: return false
        mutex.withLock {
            // The acknowledgement is kept until the server has it: the kiosk is not clear for another order before.
            stored()?.let { save(StoredKioskCounterOrder.`copy$default`(it, null, null, null, null, null, null, null, null, PendingKioskOrderAcknowledgement(order), null, 3071)) }
            publish(currentOrder(), OrderOperation.CONFIRMING, null)
        }
        try {
            api.postOrderEvent(OrderEventDraft(orderId, KioskOrderEventType.ORDER_NUMBER_SHOWN, buildJsonObject { put("request_key", JsonPrimitive(requestKey)) }))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            reportFailure(e)
            mutex.withLock { publish(currentOrder(), OrderOperation.IDLE, ErrorText.messageOf(e)) }
            return false
        }
        mutex.withLock {
            save(null)
            publish(null, OrderOperation.IDLE, null)
        }
        return true
    }

    /** The cart that went into this order is gone: its submission is no longer kept for re-sending. */
    suspend fun clearPendingCart(orderId: Int): Boolean = mutex.withLock {
        val stored = stored()
        val pending = stored?.pending
        if (stored == null || pending?.orderId != orderId) return@withLock false
        save(storedOf(null, stored.receipt ?: stored.cardPayment ?: stored.qrPayment, stored))
        publish(currentOrder(), state.value.operation, state.value.errorCode)
        true
    }

    /** The order of a closed payment (cancelled, expired, abandoned) leaves the runtime; false when another order is in hand. */
    suspend fun releaseOrder(orderId: Int): Boolean = mutex.withLock {
        if (currentOrder()?.orderId != orderId) return@withLock false
        save(null)
        publish(null, OrderOperation.IDLE, null)
        true
    }

    /** The card order's evidence (KioskCardEvidence), kept in the store with the order as its rounds go. */
    suspend fun recordCardEvidence(orderId: Int, update: (KioskCardEvidence) -> KioskCardEvidence) = mutex.withLock {
        val stored = stored()?.takeIf { it.cardPayment?.orderId == orderId } ?: return@withLock
        val evidence = update(stored.cardEvidence?.takeIf { it.orderId == orderId } ?: KioskCardEvidence(orderId))
        save(StoredKioskCounterOrder.`copy$default`(stored, null, null, null, evidence, null, null, null, null, null, null, 4063))
        publish(currentOrder(), state.value.operation, state.value.errorCode)
    }

    /** A checkout step failed: its code is shown in the state and the handler is told. */
    suspend fun reportFailure(failure: Throwable) {
        mutex.withLock { publish(currentOrder(), OrderOperation.IDLE, ErrorText.messageOf(failure)) }
        errorHandler?.invoke(failure)
    }
}
