package unnamed

import android.os.Build
import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection

class TextSelectionCoroutine {

    suspend fun refreshKioskState(store: RefreshStore, timestamp: Long, cache: StoreEntry) {
        // The store is advanced and settled before the lock; refresh runs only if record returns
        // true.
        StoreSync.advanceTo(store, timestamp)
        StoreSync.settle(store)
        val mutex = store.mutex
        mutex.lock()
        try {
            if (store.record(cache.key, timestamp)) {
                RefreshStore.refresh(store, false, null, 5)
            }
        } finally {
            // The mutex is released even when record or refresh throws.
            mutex.unlock(null)
        }
    }

    suspend fun loadReceipt(
        cache: OrderSession,
        orderId: Long,
        referenceId: Long,
        qrValue: MutableValue,
        receiptFlag: MutableValue,
        qrState: MutableValue,
        dataState: MutableValue
    ) {
        val af = cache.fetchReceipt(orderId, referenceId, qrValue.value as String)
        // The flag is cleared whether or not a receipt came back.
        receiptFlag.value = false
        // A receipt ends the load here; only a failed fetch sets dataState from the order status.
        if (af != null) {
            return
        }
        val order = (cache.uiState().value as OrderUiState).statusCode
        val mapped = StatusKinds.of(order)
        dataState.value = when (mapped.ordinal) {
            // Only the first status kind also moves qrState back to CART.
            0 -> {
                qrState.value = OrderStep.CART
                StatusMessages.messageFor(order)
            }
            else -> StatusMessages.messageFor(order)
        }
    }

    suspend fun loadHandoff(
        cache: OrderSession,
        orderId: Long,
        referenceId: Long,
        startKey: String,
        receiptFlag: MutableValue,
        handoffState: MutableValue,
        dataState: MutableValue
    ) {
        val snapshot = cache.fetchHandoff(orderId, referenceId, startKey)
        MutableValues.setFlag(receiptFlag, false)
        if (snapshot != null) {
            handoffState.value = OrderStep.HANDOFF
        } else {
            dataState.value = AppStrings.current.handoffError()
        }
    }

    suspend fun classifyText(
        manager: SelectionController,
        text: CharSequence,
        range: Long,
        classifier: TextClassifier
    ): TextSpan {
        val builder = TextSelection.Request.Builder(
            text,
            TextSpan.start(range),
            TextSpan.end(range)
        ).setDefaultLocales(manager.locales())

        // Classification is bundled into the selection request only from API 31.
        if (Build.VERSION.SDK_INT >= 31) {
            SelectionCompat.includeClassification(builder)
        }

        val selection = classifier.suggestSelection(builder.build())
        val current = TextSpans.of(selection.selectionStartIndex, selection.selectionEndIndex)

        // A bundled classification is used directly; otherwise classifyFallback classifies the new
        // span.
        if (Build.VERSION.SDK_INT >= 31 && selection.textClassification != null) {
            val classification = selection.textClassification!!
            val candidate = manager.buildResult(text, current, classification)
            // The result is written under resultMutex, which is released even if the write throws.
            manager.resultMutex.lock()
            try {
                manager.result.value = candidate
            } finally {
                manager.resultMutex.unlock(null)
            }
        } else {
            SelectionController.classifyFallback(manager, text, current, classifier)
        }
        return TextSpan(current)
    }

    suspend fun fling(
        scroll: ScrollLogic,
        bounds: VelocityRef,
        size: Long,
        owner: ScrollReceiver
    ) {
        val axis = scroll.orientation
        val horizontal = ScrollAxis.Horizontal
        val intent = FlingScopeAdapter(1, scroll, owner)
        val value = scroll.flingBehavior
        // the velocity before the fling is what the remaining velocity is written onto
        val start = bounds.velocity
        // Only the velocity component along the scroll axis is flung.
        val target = scroll.reverseIfNeeded(
            if (axis == horizontal) Velocities.x(size) else Velocities.y(size)
        )
        val end = value.fling(intent, target)
        // The leftover velocity is reversed the same way as the input.
        val delta = scroll.reverseIfNeeded((end as Number).toFloat())
        bounds.velocity = if (scroll.orientation == horizontal) {
            Velocities.copy(start, delta, 0.0f, 2)
        } else {
            Velocities.copy(start, 0.0f, delta, 1)
        }
    }
}
