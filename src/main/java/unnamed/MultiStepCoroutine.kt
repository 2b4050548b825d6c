/*
 * Holds up to three untyped values and a case number, and runs one of twelve numbered suspend
 * steps, or a fallback store commit, when invokeSuspend is called with a receiver. Each case casts
 * its fields and receiver to the types that step needs. The constructor used and the values passed
 * must therefore match caseIndex, or a ClassCastException follows. Steps cover async loading,
 * polling, scroll scopes, flow collection, HTTP response checking, animation, session hooks,
 * posting and committing a store value.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Suspend steps selected by [caseIndex]; steps that take an argument get it
 * as the receiver passed to [invokeSuspend].
 */
class MultiStepCoroutine(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val caseIndex: Int
) {
    /**
     * Leaves first null, which suits cases that read only second and third.
     */
    constructor(second: Any?, third: Any?, caseIndex: Int) : this(null, second, third, caseIndex)

    /**
     * Leaves first and second null, which suits the fallback store step, since it reads only
     * third.
     */
    constructor(third: Any?, caseIndex: Int) : this(null, null, third, caseIndex)

    @Suppress("UNCHECKED_CAST")
    suspend fun invokeSuspend(receiver: Any?): Any? {
        // Case 0 returns the awaited async result, and case 11 returns whatever RequestSender.post
        // returns. Case 5 either returns Unit or throws, and every other case returns Unit.
        return when (caseIndex) {
            0 -> {
                val loader = second as AsyncLoader
                val request = third as LoadRequest
                // Starts the loader's task on the runtime's work context inside the receiver
                // scope. It then suspends until the task finishes, and the task's result becomes
                // this call's return value.
                ComposeUtils.startAsync(
                    receiver as CoroutineScope,
                    loader.runtime.workContext.value as TaskContext,
                    ScopedAsyncTask(loader, request, null, 16),
                    2
                ).await()
            }
            1 -> {
                (second as PollingWorker).runLoop(receiver as CoroutineScope, third as Scope)
                Unit
            }
            2 -> {
                val handler = second as ScopeHandler
                handler.handle(ScopeBridge(12, receiver as InputScope, third as ScrollingLogic))
                Unit
            }
            3 -> {
                val logic = second as ScrollingLogic
                // activeScope is assigned before the block runs, and the block receives
                // logic.inputScope.
                logic.activeScope = receiver as OuterScope
                (third as suspend (InputScope) -> Any?)(logic.inputScope)
                Unit
            }
            4 -> {
                val values = ResultChecks.observe(StateReader(second as ObservedState, 2))
                // Each value observed from the state is handed to a SwitchingKioskTask bound to
                // the value source and the receiver scope.
                values.collect(SwitchingKioskTask(3, third as ValueSource, receiver as CoroutineScope))
                Unit
            }
            5 -> {
                val client = third as ApiClient
                val response = receiver as ApiResponse
                // Logging failures are swallowed so they never stop the status check below.
                try {
                    val request = response.call().request()
                    // Elapsed time is the difference of the two timestamps; for example, 1200 and
                    // 1450 give 250ms.
                    val elapsed = response.responseTime().timestamp - response.requestTime().timestamp
                    val method = request.method().value
                    val rawPath = request.url().encodedPath.value as String
                    // the link token is masked before the path is logged
                    val path = RoutePatterns.tokenLinkPath.pattern.matcher(rawPath)
                        .replaceAll("/kiosk/demo/links/:token")
                    DebugLog.log("api", method + " " + path + " " + response.status().value + " " + elapsed + "ms")
                } catch (e: Exception) {
                }
                // The timing listener is called only when the header is present, and any exception
                // it throws is swallowed.
                val serverTiming = response.headers().get("Server-Timing")
                if (serverTiming != null) {
                    val request = response.call().request()
                    try {
                        val listener = client.timingListener as TimingListener?
                        if (listener != null) {
                            val method = request.method().value
                            val path = request.url().encodedPath.value as String
                            val status = response.status().value
                            listener.onServerTiming(method, path, status, serverTiming)
                        }
                    } catch (e: Exception) {
                    }
                }
                // Any status below 400, such as 302, counts as success and ends here with Unit.
                if (response.status().value < 400) {
                    return Unit
                }
                // A read failure yields empty text, and a decode failure leaves body null, so the
                // fallbacks further down then apply.
                val text = try {
                    ResponseBodies.readText(response, TextCharsets.utf8) as String
                } catch (e: Exception) {
                    ""
                }
                var body: ApiErrorBody? = null
                try {
                    body = (client.json as JsonCodec).decode(ApiErrorBody.serializer(), text) as ApiErrorBody
                } catch (e: Exception) {
                }
                // On a 401, the bearer token that was sent is pulled from the request and given to
                // the unauthorized handler before the exception is thrown.
                if (response.status().value == 401) {
                    try {
                        var token = response.call().request().headers().get("Authorization")
                        // The prefix match ignores case, so "bearer abc" yields "abc". "Bearer "
                        // followed only by spaces gives null, as does any other scheme or a
                        // missing header.
                        if (token != null && token.startsWith("Bearer ", true)) {
                            token = token.substringAfter(' ')
                            if (token.isBlank()) {
                                token = null
                            }
                        } else {
                            token = null
                        }
                        val handler = client.unauthorizedHandler as UnauthorizedHandler?
                        if (handler != null) {
                            handler.handle(token)
                        }
                    } catch (e: Exception) {
                    }
                }
                val status = response.status().value
                // Nested error fields win over top-level ones. With no body, a 503 gives the code
                // HTTP_503 and the message HTTP 503.
                val code = body?.error?.code ?: body?.code ?: "HTTP_" + response.status().value
                val message = body?.error?.message ?: body?.message ?: "HTTP " + response.status().value
                val reasonValue = body?.details?.get("reason")
                val reasonText = if (reasonValue is JsonText) reasonValue else null
                // Reason is set only when details.reason is a JSON string value; any other JSON
                // shape leaves it null.
                val reason = if (reasonText != null && reasonText.isString()) reasonText.content() else null
                throw ApiException(status, code, message, reason, body?.details)
            }
            6 -> {
                (first as ValueSource).animate(1f, second as SpringMotion)
                (third as CompletionAction).run()
                Unit
            }
            7 -> {
                val stream = third as ValueStream
                val context = second as TaskContext
                val channel = receiver as ProducerChannel
                // With the empty context, the stream is collected straight into the channel;
                // otherwise the collection runs inside the given context.
                if (context == EmptyTaskContext.instance) {
                    stream.collect(ForwardingCollector(channel, 1))
                } else {
                    ComposeUtils.runWithContext(context, CollectTask(stream, channel, null, 1))
                }
                Unit
            }
            8 -> {
                val task = first as suspend (RefreshCoordinator, Long) -> Unit
                // The task receives the coordinator and the position taken from the pointer
                // change.
                task(second as RefreshCoordinator, (third as PointerChange).position)
                Unit
            }
            9 -> {
                val scope = receiver as CoroutineScope
                (second as TaskHandle).join()
                (third as suspend (CoroutineScope) -> Any?)(scope)
                Unit
            }
            10 -> {
                val session = second as ManagedSession
                // afterAction sits in finally, so it still runs when beforeAction or perform
                // throws.
                try {
                    val beforeAction = session.beforeAction
                    if (beforeAction != null) {
                        beforeAction.run()
                    }
                    (third as SessionAction).perform(session)
                } finally {
                    val afterAction = session.afterAction
                    if (afterAction != null) {
                        afterAction.run()
                    }
                }
                Unit
            }
            11 -> {
                val sender = (first as ServiceHolder).sender as RequestSender
                RequestSender.post(sender, second as String, third as Map<*, *>)
            }
            else -> {
                // The listener is told about the sync first, outside the lock. Then the current
                // value is copied to committedValue and any waiting result is completed while the
                // lock is held.
                val store = third as ValueStore
                val listener = store.listener
                if (listener != null) {
                    listener.onEvent(store, StoreEvent.sync, store.tag)
                }
                val lock = store.lock
                lock.acquire()
                try {
                    store.committedValue = store.current.value
                    val pendingResult = store.pendingResult
                    if (pendingResult != null) {
                        pendingResult.complete(store.current.value)
                    }
                    // Clearing pendingResult ensures a waiter is completed at most once, even if
                    // this step runs again.
                    store.pendingResult = null
                } finally {
                    lock.release(null)
                }
                Unit
            }
        }
    }
}
