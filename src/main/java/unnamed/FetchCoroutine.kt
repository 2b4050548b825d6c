/*
 * Runs one of four unrelated coroutine bodies from a single suspendable lambda class, chosen by
 * caseId, with the generic slots state, saved, source, target and extra holding different objects
 * in each case. Each public constructor fixes the caseId and maps its arguments onto those slots.
 * create rebuilds a fresh instance from the same slots, invoke calls create and then
 * invokeSuspend, and invokeSuspend switches on caseId and then on label. label records where a
 * body suspended, and saved and extra carry locals across that suspension so the resumed call can
 * continue after the suspending call.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Intrinsics
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

// One suspend lambda class shared by four call sites; caseId picks the body.
class FetchCoroutine private constructor(
    val caseId: Int,
    val flag: Boolean,
    val state: Any?,
    var saved: Any?,
    val source: Any?,
    val target: Any?,
    var extra: Any?,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the running body: 0 means not started, 1 or 2 mean resumed after the
     * suspending call that set it, and any other value raises an illegal-state failure.
     */
    var label = 0

    /**
     * Case 0: state is the holder whose Pair value remembers the last list fetched, source is the
     * list and target the store; saved and extra start null and are filled only just before
     * suspending.
     */
    constructor(
        source: List<*>?,
        flag: Boolean,
        target: SelectionStore,
        state: ObservableState,
        completion: Continuation<Any?>?,
    ) : this(0, flag, state, null, source, target, null, completion)

    /**
     * Case 1: saved holds the flow, source the view model, target the handler, extra the first
     * state and state the second; all of them are handed to the FlowItemHandler.
     */
    constructor(
        flow: ValueFlow,
        flag: Boolean,
        viewModel: AppViewModel,
        handler: Function1<Any?, Any?>,
        first: ObservableState,
        second: ObservableState,
        completion: Continuation<Any?>?,
    ) : this(1, flag, second, flow, viewModel, handler, first, completion)

    /**
     * Case 2: extra holds the previous-flag state, state must read false for the task to run,
     * saved holds the selected id, source the current id and target the view model.
     */
    constructor(
        flag: Boolean,
        first: ObservableState,
        second: ObservableState,
        third: ObservableState,
        fourth: ObservableState,
        viewModel: AppViewModel,
        completion: Continuation<Any?>?,
    ) : this(2, flag, second, third, fourth, viewModel, first, completion)

    /**
     * Case 3: state is the client, saved and target are the two request parts and source is the
     * text; extra stays null until create stores its value argument there.
     */
    constructor(
        client: RequestClient,
        part: RequestPart,
        text: String,
        otherPart: RequestPart,
        flag: Boolean,
        completion: Continuation<Any?>?,
    ) : this(3, flag, client, part, text, otherPart, null, completion)

    /**
     * The first argument must be the scope and the second the continuation, or the casts throw
     * ClassCastException. The body runs on the fresh copy made by create and starts at label 0.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        val scope = first as CoroutineScope
        val completion = second as Continuation<Any?>
        return (create(scope, completion) as FetchCoroutine).invokeSuspend(Result.success(Unit))
    }

    /**
     * Passes the slots back through the constructor for the same caseId, so the argument order
     * here must mirror each constructor's slot mapping. Only case 3 keeps the value argument, in
     * extra.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST") val completion = completion as Continuation<Any?>
        when (caseId) {
            0 -> return FetchCoroutine(
                source as List<*>?,
                flag,
                target as SelectionStore,
                state as ObservableState,
                completion,
            )
            1 -> return FetchCoroutine(
                saved as ValueFlow,
                flag,
                source as AppViewModel,
                target as Function1<Any?, Any?>,
                extra as ObservableState,
                state as ObservableState,
                completion,
            )
            2 -> return FetchCoroutine(
                flag,
                extra as ObservableState,
                state as ObservableState,
                saved as ObservableState,
                source as ObservableState,
                target as AppViewModel,
                completion,
            )
            else -> {
                val copy = FetchCoroutine(
                    state as RequestClient,
                    saved as RequestPart,
                    source as String,
                    target as RequestPart,
                    flag,
                    completion,
                )
                copy.extra = value
                return copy
            }
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val result: Any? = result.value
        var outcome: Any? = Unit
        val suspended = COROUTINE_SUSPENDED
        when (caseId) {
            0 -> {
                val store = target as SelectionStore
                var holder = state as ObservableState
                var list = source as List<*>?
                var loaded: Any? = null
                // A resumption must come from the single fetch suspension. The list and holder are
                // restored from the copies stashed before suspending.
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    list = saved as List<*>?
                    holder = extra as ObservableState
                    try {
                        CoroutineIntrinsics.throwOnFailure(result)
                        loaded = result
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown so the coroutine stops. Any other failure of
                        // the fetch is dropped, and the body ends with Unit and leaves the holder
                        // unchanged.
                        throw e
                    } catch (e: Throwable) {
                        return outcome
                    }
                } else {
                    CoroutineIntrinsics.throwOnFailure(result)
                    // Nothing is fetched when there is no list or the flag is off.
                    if (list == null || !flag) {
                        return outcome
                    }
                    // Skips the fetch when the holder already pairs an equal list. Example: if the
                    // holder holds (L, x) and list equals L, the body returns at once.
                    val current = holder.value as Pair<*, *>?
                    if (Intrinsics.areEqual(if (current != null) current.first as List<*>? else null, list)) {
                        return outcome
                    }
                    try {
                        // The holder and list are stashed and label is set before fetch is called,
                        // so a suspended fetch can resume with them.
                        extra = holder
                        saved = list
                        label = 1
                        loaded = store.fetch(this)
                        if (loaded === suspended) {
                            return suspended
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        return outcome
                    }
                }
                try {
                    // The list and the fetched value are published to the store first, then the
                    // same pair goes into the holder, which is what the equality check above
                    // compares against next time.
                    val pair = Pair(list, loaded)
                    store.publish(pair)
                    holder.value = pair
                    return outcome
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    return outcome
                }
            }
            1 -> {
                if (label != 0) {
                    if (label == 1) {
                        CoroutineIntrinsics.throwOnFailure(result)
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    CoroutineIntrinsics.throwOnFailure(result)
                    // The handler gets the captured objects and collectLatest runs it on the flow.
                    // If that call suspends, the resumption at label 1 only checks the result and
                    // finishes.
                    val block = FlowItemHandler(
                        flag,
                        source as AppViewModel,
                        target as Function1<Any?, Any?>,
                        extra as ObservableState,
                        state as ObservableState,
                        null,
                    )
                    label = 1
                    if (NodeUtils.collectLatest(saved as ValueFlow, block, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            2 -> {
                val previous = extra as ObservableState
                if (label != 0) {
                    if (label == 1) {
                        CoroutineIntrinsics.throwOnFailure(result)
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    CoroutineIntrinsics.throwOnFailure(result)
                    // Reacts only when the flag switches from true to false.
                    val turnedOff = (previous.value as Boolean) && !flag
                    // The previous flag is overwritten on every run, so the next run compares
                    // against this flag. Example: previous true with flag false sets turnedOff,
                    // while previous false with flag false does not.
                    previous.value = flag
                    // The task runs only if the state slot reads false and the selected id is
                    // non-null and equals the current id, for example selected 7 and current 7. A
                    // null selection never matches.
                    if (turnedOff && !((state as ObservableState).value as Boolean)) {
                        val selected = (saved as ObservableState).value as Long?
                        val current = ((source as ObservableState).value as Number).toLong()
                        if (selected != null && selected == current) {
                            val task = ViewModelTask(target as AppViewModel, null, 16)
                            label = 1
                            // The task runs through withContext on BackgroundContext.SHARED. Label
                            // 1 means the resumed call only checks the result.
                            if (Coroutines.withContext(BackgroundContext.SHARED, task, this) === suspended) {
                                outcome = suspended
                            }
                        }
                    }
                }
                return outcome
            }
            else -> {
                val attachment: Attachment?
                if (label != 0) {
                    if (label != 1) {
                        // Label 2 is the resumption after submit. A failed result becomes a
                        // Failure and a successful one leaves Unit, and either way the outcome is
                        // returned wrapped in a ResultBox.
                        if (label == 2) {
                            try {
                                CoroutineIntrinsics.throwOnFailure(result)
                            } catch (e: Throwable) {
                                outcome = Failure(e)
                            }
                            return ResultBox(outcome)
                        }
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineIntrinsics.throwOnFailure(result)
                    attachment = result as Attachment?
                } else {
                    CoroutineIntrinsics.throwOnFailure(result)
                    attachment = null
                }
                val client = state as RequestClient
                val part = saved as RequestPart
                val text = source as String
                val otherPart = target as RequestPart
                try {
                    // With the flag set, the token comes from StringFactory; otherwise it is the
                    // empty string.
                    val token = if (flag) StringFactory.of(StringSource.DEFAULT) else ""
                    // An attachment is sent as a one-item list. With no attachment, EmptyItems is
                    // sent instead of null.
                    val items = if (attachment != null) StdlibHelpers.listOfSingle(attachment) else null
                    val payload = items ?: EmptyItems.INSTANCE
                    // extra is cleared before the call, and label 2 marks the resume point after
                    // submit.
                    extra = null
                    label = 2
                    if (client.submit(part, text, otherPart, token, payload, this) === suspended) {
                        return suspended
                    }
                } catch (e: Throwable) {
                    // Any throwable from building or submitting the request is wrapped in a
                    // Failure and returned in a ResultBox, not thrown. A submit that does not
                    // suspend yields a ResultBox of Unit.
                    outcome = Failure(e)
                }
                return ResultBox(outcome)
            }
        }
    }
}
