/*
 * Runs one of fifteen suspendable bodies from a single resumable class: caseIndex picks the body,
 * and label holds the point it resumes at. Each instance carries up to three arguments. create
 * copies them, together with a new completion, into a fresh instance at label 0, and invoke does
 * that and then starts invokeSuspend with Unit. Each body sets label before a suspending call and
 * returns the suspended marker when that call suspends, so the next invokeSuspend enters the
 * matching branch with the call's result. The bodies cover printing, pairing checks, VAT setup,
 * fiscal till reports and exchange, reconciliation slips, kiosk HTTP requests, sale closing and
 * input unblocking; Compose's swipe and anchor settling (0, 1) stand in ComposeSuspendContinuation2.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Every constructor passes arity 1 and the completion to SuspendLambda. The four constructors
 * differ only in which argument slots they fill, and these match the casts in create.
 */
class SuspendContinuation2 : SuspendLambda, UnaryFunction {
    /**
     * Resume point within the current body. It is 0 on first entry, then the value set just before
     * the last suspending call. A value the body does not handle ends in Preconditions.fail and a
     * null return.
     */
    @JvmField
    var label: Int = 0

    /**
     * Chooses the body in invokeSuspend and the constructor in create. Any value not matched by
     * cases 0 to 13 runs the input-unblocking body.
     */
    @JvmField
    val caseIndex: Int

    /**
     * Holds an argument for some bodies. In cases 4, 6, 7, 8 and 13 it is overwritten to carry a
     * local value across a suspension, so after a start its type can differ from the one create
     * casts it to.
     */
    @JvmField
    var firstArg: Any? = null

    /**
     * Holds an argument, and in cases 6 and 7 it also carries the till, the lines or the exchange
     * result across a suspension.
     */
    @JvmField
    var secondArg: Any? = null

    /**
     * Set once by a constructor and never reassigned, so every body can still read it after
     * resuming.
     */
    @JvmField
    val thirdArg: Any?

    constructor(connection: ConnectionManager, path: String, body: Any?, completion: Continuation<Any?>?) : super(1, completion) {
        // This constructor always selects case 12, the PUT request. The body goes into secondArg
        // and the path into thirdArg, the order that create and case 12 read them in.
        caseIndex = 12
        firstArg = connection
        thirdArg = path
        secondArg = body
    }

    /**
     * Used for cases 6 and 7, which need only the till; firstArg and secondArg start null.
     */
    constructor(till: TillService, completion: Continuation<Any?>?, caseIndex: Int) : super(1, completion) {
        this.caseIndex = caseIndex
        thirdArg = till
    }

    /**
     * Used for cases 4, 8 and 13, which leave firstArg null until the body spills a value into it.
     */
    constructor(second: Any?, third: Any?, completion: Continuation<Any?>?, caseIndex: Int) : super(1, completion) {
        this.caseIndex = caseIndex
        secondArg = second
        thirdArg = third
    }

    constructor(first: Any?, second: Any?, third: Any?, completion: Continuation<Any?>?, caseIndex: Int) : super(1, completion) {
        this.caseIndex = caseIndex
        firstArg = first
        secondArg = second
        thirdArg = third
    }

    /**
     * Builds a fresh instance bound to the given completion and runs it at once with Unit as the
     * first result, so each call starts the body at label 0.
     */
    override fun invoke(arg: Any?): Any? =
        (create(arg as Continuation<Any?>) as SuspendContinuation2).invokeSuspend(Result.success(Unit))

    override fun create(completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST") val completion = completion as Continuation<Any?>
        val caseIndex = this.caseIndex
        val thirdArg = this.thirdArg
        // Each case rebuilds from the same slots with the casts its body expects, so an argument
        // of the wrong type fails here with a ClassCastException before the body runs.
        return when (caseIndex) {
            2 -> SuspendContinuation2(firstArg as ServiceHolder, secondArg as String, thirdArg as String, completion, 2)
            3 -> SuspendContinuation2(firstArg as PrinterSource, secondArg as TillDocument, thirdArg as DocumentText, completion, 3)
            4 -> SuspendContinuation2(secondArg as String, thirdArg as PairingModel, completion, 4)
            5 -> SuspendContinuation2(firstArg as SetupRepository, secondArg as VatRate, thirdArg as SetupController, completion, 5)
            6 -> SuspendContinuation2(thirdArg as TillService, completion, 6)
            7 -> SuspendContinuation2(thirdArg as TillService, completion, 7)
            8 -> SuspendContinuation2(secondArg as TillService, thirdArg as String, completion, 8)
            9 -> SuspendContinuation2(firstArg as ConnectionManager, secondArg as String, thirdArg as String, completion, 9)
            10 -> SuspendContinuation2(firstArg as ConnectionManager, secondArg as LogMetadata, thirdArg as ByteArray, completion, 10)
            11 -> SuspendContinuation2(firstArg as ConnectionManager, secondArg as Map<*, *>, thirdArg as PairingRequest, completion, 11)
            // Case 12 goes back through the path-and-body constructor, which sets caseIndex to 12
            // itself.
            12 -> SuspendContinuation2(firstArg as ConnectionManager, thirdArg as String, secondArg, completion)
            13 -> SuspendContinuation2(secondArg as KioskTillCommands, thirdArg as Sale, completion, 13)
            else -> SuspendContinuation2(firstArg as InputBlocker, secondArg as ScrollTarget, thirdArg as InputMode, completion, 14)
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val result: Any? = result.value
        val suspended = COROUTINE_SUSPENDED
        val thirdArg = this.thirdArg
        // caseIndex selects which coroutine body this instance runs; label is its resume point
        when (caseIndex) {
            2 -> {
                val step = label
                val outcome: Any?
                if (step != 0) {
                    if (step == 1) {
                        CoroutineIntrinsics.throwOnFailure(result)
                        outcome = result
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    CoroutineIntrinsics.throwOnFailure(result)
                    val service = (firstArg as ServiceHolder).service
                    val first = secondArg as String
                    val second = thirdArg as String
                    label = 1
                    // The call's return value is returned unchanged, so a suspended marker
                    // propagates, and a resume at label 1 returns the delivered result.
                    outcome = service.call(first, second, this)
                }
                return outcome
            }

            3 -> {
                val step = label
                val printResult: Any?
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineIntrinsics.throwOnFailure(result)
                    printResult = result
                } else {
                    CoroutineIntrinsics.throwOnFailure(result)
                    // When the provider has no current ReceiptPrinter, nothing is printed and the
                    // body ends with Unit.
                    val printer = (firstArg as PrinterSource).provider.current() as ReceiptPrinter?
                        ?: return Unit
                    val documentId = (secondArg as TillDocument).id
                    val text = (thirdArg as DocumentText).text
                    label = 1
                    printResult = printer.print(documentId, TextContent(text, 2), this)
                    if (printResult === suspended) {
                        return suspended
                    }
                }
                // The result is only cast to PrintResult. Its content does not change the Unit
                // returned.
                printResult as PrintResult
                return Unit
            }

            4 -> {
                val step = label
                val key: String
                val entry: Any?
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    key = firstArg as String
                    CoroutineIntrinsics.throwOnFailure(result)
                    entry = result
                } else {
                    CoroutineIntrinsics.throwOnFailure(result)
                    val raw = secondArg as String
                    var normalized: Any?
                    try {
                        normalized = Identifiers.normalize(raw)
                    } catch (e: Throwable) {
                        normalized = ResultFailure(e)
                    }
                    key = (if (normalized is ResultFailure) null else normalized) as String?
                        ?: return false
                    val store = (thirdArg as PairingModel).store
                    // The key is kept in firstArg so that the label 1 branch can compare against
                    // it after the lookup resumes.
                    firstArg = key
                    label = 1
                    entry = store.lookup(key, this)
                    if (entry === suspended) {
                        return suspended
                    }
                }
                // Returns true only when an entry exists, its value is non-null and that value
                // normalizes to the key. A missing entry or a null value leaves stored null, which
                // never equals the non-null key.
                var stored: Any? = null
                val found = entry as StoredEntry?
                if (found != null) {
                    val value = found.value
                    if (value != null) {
                        stored = Identifiers.normalize(value)
                    }
                }
                return stored == key
            }

            5 -> {
                // saves a VAT rate and records the outcome in the setup state
                val controller = thirdArg as SetupController
                val vatRate = secondArg as VatRate
                val step = label
                var error: String? = null
                if (step != 0 && step != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                if (step == 0) {
                    CoroutineIntrinsics.throwOnFailure(result)
                }
                try {
                    if (step != 0) {
                        CoroutineIntrinsics.throwOnFailure(result)
                    } else {
                        val repository = firstArg as SetupRepository
                        // Label 1 is set first, so a suspended save resumes in the try block's
                        // step != 0 branch, where failures are still caught.
                        label = 1
                        if (repository.saveVatRate(vatRate, this) === suspended) {
                            return suspended
                        }
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: BridgeException) {
                    error = Messages.INSTANCE.bridgeError()
                } catch (e: Throwable) {
                    error = Messages.INSTANCE.genericError()
                }
                RemoteLogger.logLine("setup", "vat ${vatRate.name}: " + (if (error == null) "saved" else "not saved ($error)"))
                val state = controller._state
                // The compare-and-set loop retries until a copy carrying the current error
                // replaces exactly the value it was built from. A successful save therefore also
                // clears any earlier error.
                while (true) {
                    val value = state.value
                    if (state.compareAndSet(
                            value,
                            SetupState.copyMasked(
                                value as SetupState, null, false, false, null, false, null, null, null, false, null, null,
                                null, null, null, null, null, null, null, false, error, 2097151
                            )
                        )
                    ) {
                        break
                    }
                }
                // The controller is reset only after a successful save, so a failed rate stays in
                // place together with its error.
                if (error == null) {
                    controller.reset()
                }
                return Unit
            }

            6 -> {
                val till = thirdArg as TillService
                val step = label
                // Label 4 resumes after the final refresh. The lines kept in firstArg are joined
                // with newlines, so for example ["a", "b"] becomes "a\nb".
                if (step == 4) {
                    val lines = firstArg as List<*>?
                    CoroutineIntrinsics.throwOnFailure(result)
                    return lines!!.joinToString("\n")
                }
                if (step != 0 && step != 1 && step != 2 && step != 3) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                var lines: List<*>? = null
                var owner: TillService = till
                run profile@{
                    val serial: Any?
                    if (step == 3) {
                        owner = secondArg as TillService
                        lines = firstArg as List<*>?
                        serial = try {
                            CoroutineIntrinsics.throwOnFailure(result)
                            (result as TillStatus).serial
                        } catch (e: Throwable) {
                            ResultFailure(e)
                        }
                    } else {
                        lines = run collect@{
                            // Label 2 resumes after the local till report.
                            if (step == 2) {
                                CoroutineIntrinsics.throwOnFailure(result)
                                return@collect result as List<*>?
                            }
                            var fetched: Any?
                            if (step == 0) {
                                CoroutineIntrinsics.throwOnFailure(result)
                                // With fiscal mode off, the lines come from the local till under
                                // label 2, and the report is not wrapped in failure handling. With
                                // it on, they come from the fiscal bridge under label 1.
                                if (!(till.fiscalModeEnabled.value as Boolean)) {
                                    val localTill = till.localTill
                                    label = 2
                                    val reported = localTill.reportLines(this)
                                    if (reported === suspended) {
                                        return suspended
                                    }
                                    return@collect reported as List<*>?
                                }
                                // With no bridge, a fixed one-line message replaces the report,
                                // and the flow still goes on to the serial and refresh steps.
                                val bridge = till.fiscalBridge
                                    ?: return@collect listOf("\u043c\u043e\u0441\u0442: \u0444\u0438\u0441\u043a\u0430\u043b\u044c\u043d\u044b\u0439 \u0440\u0435\u0436\u0438\u043c \u043d\u0435 \u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0451\u043d")
                                fetched = try {
                                    firstArg = null
                                    secondArg = null
                                    label = 1
                                    val reported = bridge.reportLines(this)
                                    if (reported === suspended) {
                                        return suspended
                                    }
                                    reported as List<*>?
                                } catch (e: Throwable) {
                                    ResultFailure(e)
                                }
                            } else {
                                // Label 1 resumes after the bridge report; a failed result is
                                // caught the same way as on the direct path.
                                fetched = try {
                                    CoroutineIntrinsics.throwOnFailure(result)
                                    result as List<*>?
                                } catch (e: Throwable) {
                                    ResultFailure(e)
                                }
                            }
                            // A bridge failure becomes a one-line list ending with the exception
                            // message. A null report becomes the same fixed message as a missing
                            // bridge.
                            val error = ResultBox.exceptionOf(fetched)
                            if (error != null) {
                                fetched = listOf(
                                    "\u043c\u043e\u0441\u0442: \u043a\u0430\u0441\u0441\u0430 \u043d\u0435 \u043e\u0442\u0432\u0435\u0442\u0438\u043b\u0430: "
                                        + error.message
                                )
                            }
                            (fetched as List<*>?)
                                ?: listOf("\u043c\u043e\u0441\u0442: \u0444\u0438\u0441\u043a\u0430\u043b\u044c\u043d\u044b\u0439 \u0440\u0435\u0436\u0438\u043c \u043d\u0435 \u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0451\u043d")
                        }
                        // Without a fiscal connection, the serial step is skipped and execution
                        // goes straight on to the refresh.
                        val connection = till.fiscalConnection() ?: return@profile
                        serial = try {
                            // lines and till are saved in the slots so that the label 3 branch can
                            // restore them after readStatus resumes.
                            firstArg = lines
                            secondArg = till
                            label = 3
                            val status = connection.readStatus(this)
                            if (status === suspended) {
                                return suspended
                            }
                            (status as TillStatus).serial
                        } catch (e: Throwable) {
                            ResultFailure(e)
                        }
                    }
                    // stores the till's reported serial in the local till profile
                    val text = (if (serial is ResultFailure) null else serial) as String?
                    if (text != null) {
                        // A blank serial is dropped. A non-blank one is copied into the profile,
                        // which is then put into profileState and persisted as JSON under the
                        // settings key, in that order.
                        val nonBlank = if (StringChecks.isBlank(text)) null else text
                        if (nonBlank != null) {
                            val profile = TillProfile.copyMasked(owner.profileState.value as TillProfile, null, null, nonBlank, false, 959)
                            val profileState = owner.profileState
                            profileState.replace(null, profile)
                            owner.settings.putString(
                                "android.developer.local_till_profile",
                                owner.json.encode(TillProfile.Companion.serializer(), profile)
                            )
                        }
                    }
                }
                // Every path ends here, including the local report and the skipped-serial path.
                // Refresh runs under label 4 with lines kept in firstArg, so the join can happen
                // after resuming.
                firstArg = lines
                secondArg = null
                label = 4
                if (till.refresh(this) === suspended) {
                    return suspended
                }
                return lines!!.joinToString("\n")
            }

            7 -> {
                val till = thirdArg as TillService
                val client = till.tillClient
                val step = label
                var exchanged: QueueState? = null
                var cause: Throwable? = null
                var owner: TillService = till
                var queue: Any? = null
                var queueRead = true
                // Label 0 runs the exchange and label 1 takes its result. Label 2 takes the queue
                // after a successful exchange, and label 3 takes it after a failed one.
                when (step) {
                    0 -> {
                        CoroutineIntrinsics.throwOnFailure(result)
                        try {
                            label = 1
                            val outcome = client.exchange(this)
                            if (outcome === suspended) {
                                return suspended
                            }
                            exchanged = outcome as QueueState
                        } catch (e: Throwable) {
                            // An exchange failure is held in cause instead of being thrown, so
                            // that the queue is still read afterwards.
                            cause = e
                        }
                    }

                    1 -> try {
                        CoroutineIntrinsics.throwOnFailure(result)
                        exchanged = result as QueueState
                    } catch (e: Throwable) {
                        cause = e
                    }

                    2 -> {
                        owner = firstArg as TillService
                        exchanged = secondArg as QueueState
                        try {
                            CoroutineIntrinsics.throwOnFailure(result)
                            queue = result
                        } catch (e: Throwable) {
                            // After a good exchange, a failed queue read only skips the queue
                            // update; the exchange result is still reported.
                            queueRead = false
                        }
                    }

                    3 -> {
                        owner = firstArg as TillService
                        val failure = secondArg as Throwable
                        cause = failure
                        try {
                            CoroutineIntrinsics.throwOnFailure(result)
                            queue = result
                        } catch (e: Throwable) {
                            // If the queue read fails after a failed exchange, the exchange
                            // failure is thrown rather than the queue error.
                            throw failure
                        }
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (step == 0 || step == 1) {
                    // the queue is re-read whether or not the exchange succeeded
                    val failure = cause
                    if (failure != null) {
                        try {
                            // The failure and the till are spilled so that label 3 can restore
                            // them after fetchQueue resumes.
                            secondArg = failure
                            firstArg = till
                            label = 3
                            queue = client.fetchQueue(this)
                            if (queue === suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            throw failure
                        }
                    } else {
                        try {
                            // The exchange result and the till are spilled so that label 2 can
                            // restore them after fetchQueue resumes.
                            secondArg = exchanged
                            firstArg = till
                            label = 2
                            queue = client.fetchQueue(this)
                            if (queue === suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            queueRead = false
                        }
                    }
                }
                // The queue is applied to owner only when it was actually read.
                if (queueRead) {
                    try {
                        owner.queueState = queue as QueueState
                        owner.onQueueChanged(queue)
                    } catch (e: Throwable) {
                        // a failed queue update does not change the outcome
                    }
                }
                // A stored exchange failure takes precedence over everything else and is thrown
                // only after the queue update.
                val failure = cause
                if (failure != null) {
                    throw failure
                }
                // Records the pending count on the till. For example, pending 0 selects the first
                // message, and pending 3 selects the second message with 3 appended.
                val done = exchanged!!
                till.lastPending = done.pending
                val notSent = done.pending
                return if (notSent == 0)
                    "\u043e\u0431\u043c\u0435\u043d \u0432\u044b\u043f\u043e\u043b\u043d\u0435\u043d, \u0432\u0441\u0435 \u0434\u043e\u043a\u0443\u043c\u0435\u043d\u0442\u044b \u043f\u0435\u0440\u0435\u0434\u0430\u043d\u044b"
                else
                    "\u043e\u0431\u043c\u0435\u043d \u0432\u044b\u043f\u043e\u043b\u043d\u0435\u043d, \u043d\u0435 \u043f\u0435\u0440\u0435\u0434\u0430\u043d\u043e " + notSent
            }

            8 -> {
                val till = secondArg as TillService
                val step = label
                val slip: ResultBox
                var printOutcome: Any? = Unit
                // Label 2 resumes after printing. The slip saved in firstArg is returned whatever
                // the print outcome.
                if (step == 2) {
                    slip = firstArg as ResultBox
                    try {
                        CoroutineIntrinsics.throwOnFailure(result)
                    } catch (e: Throwable) {
                        printOutcome = ResultFailure(e)
                    }
                } else {
                    if (step != 0 && step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    val fetched: Any?
                    if (step != 0) {
                        CoroutineIntrinsics.throwOnFailure(result)
                        // On label 1 the result arrives wrapped in a ResultBox, so its value is
                        // unwrapped to match the direct path.
                        fetched = (result as ResultBox).value
                    } else {
                        CoroutineIntrinsics.throwOnFailure(result)
                        val path = thirdArg as String
                        label = 1
                        fetched = till.reconciliationSlip(path, this)
                        if (fetched === suspended) {
                            return suspended
                        }
                    }
                    // The fetched value, whether a success or a ResultFailure, is wrapped and
                    // returned to the caller. For printing, a failure or null counts as an empty
                    // list.
                    slip = ResultBox(fetched)
                    val list = ((if (fetched !is ResultFailure) fetched else null) as List<*>?) ?: emptyList<Any?>()
                    // Printing happens only when there are lines and a fiscal connection exists;
                    // otherwise the slip is returned unprinted.
                    if (list.isEmpty() || till.fiscalConnection() == null) {
                        return slip
                    }
                    try {
                        val client = till.tillClient
                        // The slip is spilled to firstArg so that the label 2 branch can return it
                        // after the print resumes.
                        firstArg = slip
                        label = 2
                        if (client.printSlip(list, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        printOutcome = ResultFailure(e)
                    }
                }
                // A print failure is only logged on the till channel and never changes the
                // returned slip.
                val error = ResultBox.exceptionOf(printOutcome)
                if (error != null) {
                    RemoteLogger.logLine(
                        "till",
                        "\u0441\u043b\u0438\u043f \u0441\u0432\u0435\u0440\u043a\u0438 \u043d\u0435 \u043d\u0430\u043f\u0435\u0447\u0430\u0442\u0430\u043d: "
                            + error.message
                    )
                }
                return slip
            }

            9 -> {
                val manager = firstArg as ConnectionManager
                val step = label
                val outcome: Any?
                if (step != 0) {
                    if (step == 1) {
                        CoroutineIntrinsics.throwOnFailure(result)
                        outcome = result
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    CoroutineIntrinsics.throwOnFailure(result)
                    val client = manager.httpClient as HttpEngineClient
                    val url = ConnectionManager.urlFor(manager, "/kiosk/unpair")
                    val first = secondArg as String
                    val second = thirdArg as String
                    val builder = RequestBuilder()
                    val post = HttpVerb.POST
                    builder.applyMethod(post)
                    Helpers.applyUrl(builder.url, url)
                    // The two string arguments go to applyAuth; the other requests in this class
                    // pass nulls.
                    manager.applyAuth(builder, first, second)
                    builder.method = post
                    val request = PreparedRequest(builder, client)
                    label = 1
                    // Returns the execute result directly, the suspended marker included, so a
                    // resume at label 1 yields the response.
                    outcome = request.execute(this)
                }
                return outcome
            }

            10 -> {
                val manager = firstArg as ConnectionManager
                val step = label
                val outcome: Any?
                if (step != 0) {
                    if (step == 1) {
                        CoroutineIntrinsics.throwOnFailure(result)
                        outcome = result
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    CoroutineIntrinsics.throwOnFailure(result)
                    val client = manager.httpClient as HttpEngineClient
                    val url = ConnectionManager.urlFor(manager, "/kiosk/logs")
                    val metadata = secondArg as LogMetadata
                    val bytes = thirdArg as ByteArray
                    val builder = RequestBuilder()
                    builder.applyMethod(HttpVerb.POST)
                    Helpers.applyUrl(builder.url, url)
                    // Auth is applied with nulls, as in cases 11 and 12.
                    manager.applyAuth(builder, null, null)
                    val timeout = TimeoutConfig()
                    // This timeout is set only on this upload request.
                    timeout.setRequestTimeout(300000L)
                    builder.applyTimeout(timeout)
                    // entries without a value are not sent
                    for (entry in metadata.entrySet() as Iterable<Map.Entry<*, *>>) {
                        val key = entry.key as String
                        val value = entry.value as String?
                        if (value != null) {
                            RequestExtras.header(builder, key, value)
                        }
                    }
                    // The bytes are sent unchanged as an application/gzip body, and the body type
                    // is set to null.
                    builder.body = ByteBody(bytes, MediaTypes.parse("application/gzip"))
                    builder.setBodyType(null)
                    builder.applyMethod(HttpVerb.POST)
                    val request = PreparedRequest(builder, client)
                    label = 1
                    outcome = request.execute(this)
                }
                return outcome
            }

            11 -> {
                val manager = firstArg as ConnectionManager
                val step = label
                val outcome: Any?
                if (step != 0) {
                    if (step == 1) {
                        CoroutineIntrinsics.throwOnFailure(result)
                        outcome = result
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    CoroutineIntrinsics.throwOnFailure(result)
                    val client = manager.httpClient as HttpEngineClient
                    val url = ConnectionManager.urlFor(manager, "/kiosk/pairing/request-code")
                    val pairs = secondArg as Map<*, *>
                    val request = thirdArg as PairingRequest
                    val builder = RequestBuilder()
                    builder.applyMethod(HttpVerb.POST)
                    Helpers.applyUrl(builder.url, url)
                    manager.applyAuth(builder, null, null)
                    // Each map entry is added through RequestExtras.parameter, with key and value
                    // cast to nullable String.
                    for (entry in pairs.entries) {
                        RequestExtras.parameter(builder, entry.key as String?, entry.value as String?)
                    }
                    // The pairing request is sent as a JSON body whose descriptor is typed as Any.
                    // The type reference stays null when typeOf throws.
                    BodyTypes.contentType(builder, ApplicationTypes.JSON)
                    builder.body = request
                    val classRef = TypeLookup.classOf(Any::class.java)
                    var typeRef: TypeRef? = null
                    try {
                        typeRef = TypeLookup.typeOf(Any::class.java)
                    } catch (e: Throwable) {
                        // the type stays unknown when it cannot be resolved
                    }
                    builder.setBodyType(TypeDescriptor(classRef, typeRef))
                    builder.applyMethod(HttpVerb.POST)
                    val prepared = PreparedRequest(builder, client)
                    label = 1
                    outcome = prepared.execute(this)
                }
                return outcome
            }

            12 -> {
                val manager = firstArg as ConnectionManager
                val step = label
                val outcome: Any?
                if (step != 0) {
                    if (step == 1) {
                        CoroutineIntrinsics.throwOnFailure(result)
                        outcome = result
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    CoroutineIntrinsics.throwOnFailure(result)
                    val client = manager.httpClient as HttpEngineClient
                    // thirdArg holds the path given to the path-and-body constructor, and urlFor
                    // turns it into the request URL.
                    val url = ConnectionManager.urlFor(manager, thirdArg as String)
                    val body = secondArg
                    val builder = RequestBuilder()
                    builder.applyMethod(HttpVerb.PUT)
                    Helpers.applyUrl(builder.url, url)
                    manager.applyAuth(builder, null, null)
                    BodyTypes.contentType(builder, ApplicationTypes.JSON)
                    // An OutgoingBody is set with a null body type. Any other object gets an Any
                    // type descriptor, built the same way as in case 11.
                    if (body is OutgoingBody) {
                        builder.body = body
                        builder.setBodyType(null)
                    } else {
                        builder.body = body
                        val classRef = TypeLookup.classOf(Any::class.java)
                        var typeRef: TypeRef? = null
                        try {
                            typeRef = TypeLookup.typeOf(Any::class.java)
                        } catch (e: Throwable) {
                            // the type stays unknown when it cannot be resolved
                        }
                        builder.setBodyType(TypeDescriptor(classRef, typeRef))
                    }
                    builder.applyMethod(HttpVerb.PUT)
                    val prepared = PreparedRequest(builder, client)
                    label = 1
                    outcome = prepared.execute(this)
                }
                return outcome
            }

            13 -> {
                val sale = thirdArg as Sale
                val commands = secondArg as KioskTillCommands
                val step = label
                val holder: ValueRef
                val statusOutcome: Any?
                if (step != 0) {
                    // Label 2 resumes after runOperation and responds from its outcome; label 1
                    // resumes after readStatus.
                    if (step != 1) {
                        if (step == 2) {
                            CoroutineIntrinsics.throwOnFailure(result)
                            val outcome = result as OperationOutcome
                            return KioskTillCommands.respond(
                                outcome.status,
                                outcome.message,
                                KioskTillCommands.describe(outcome.kind, outcome.payload)
                            )
                        }
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    holder = firstArg as ValueRef
                    CoroutineIntrinsics.throwOnFailure(result)
                    statusOutcome = result
                } else {
                    // Snippets.checkedRef takes the start result and yields the holder, whose
                    // element becomes the prepared sale. The holder is spilled to firstArg across
                    // readStatus.
                    holder = Snippets.checkedRef(result)
                    holder.element = KioskTillCommands.prepareSale(commands, sale)
                    val client = commands.till.tillClient
                    firstArg = holder
                    label = 1
                    statusOutcome = client.readStatus(this)
                    if (statusOutcome === suspended) {
                        return suspended
                    }
                }
                val status = statusOutcome as TillStatus
                // A shift number of 0 rejects with code shift_closed before the sale is updated or
                // saved.
                if (status.shiftNumber == 0) {
                    return KioskTillCommands.reject(
                        "shift_closed",
                        "\u0421\u043c\u0435\u043d\u0430 \u0443\u0436\u0435 \u0437\u0430\u043a\u0440\u044b\u0442\u0430: Z-\u043e\u0442\u0447\u0451\u0442 \u043d\u0435\u00a0\u043f\u0435\u0447\u0430\u0442\u0430\u043b\u0441\u044f."
                    )
                }
                // The copy takes its shift id from the status and is saved before the operation
                // runs. The holder is updated so that TillStep, which receives the holder, sees
                // the saved sale.
                val updated = Sale.copyMasked(holder.element as Sale, null, 0L, null, null, status.shiftId, null, 0, null, 3839)
                commands.saveSale(updated)
                holder.element = updated
                val till = commands.till
                val saleId = sale.id
                val tillStep = TillStep(holder, commands, null, 0)
                // firstArg is cleared because the label 2 branch needs only the operation result.
                firstArg = null
                label = 2
                val operation = TillService.runOperation(till, "cabinet", saleId, false, null, tillStep, this, 28)
                if (operation === suspended) {
                    return suspended
                }
                val outcome = operation as OperationOutcome
                return KioskTillCommands.respond(
                    outcome.status,
                    outcome.message,
                    KioskTillCommands.describe(outcome.kind, outcome.payload)
                )
            }

            else -> {
                val mode = thirdArg as InputMode
                val target = secondArg as ScrollTarget
                val blocker = firstArg as InputBlocker
                val step = label
                val preventMode = InputMode.PreventUserInput
                var failure: Throwable? = null
                if (step != 0) {
                    if (step != 1 && step != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        CoroutineIntrinsics.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    // Waits for the target through runWithTimeout with 1500. A timeout or any
                    // other failure is kept in failure instead of propagating immediately.
                    CoroutineIntrinsics.throwOnFailure(result)
                    try {
                        val wait = AwaitStep(target, null, 6)
                        // The resume branch treats labels 1 and 2 alike: it checks the result and
                        // keeps any failure.
                        label = 2
                        if (Helpers.runWithTimeout(1500L, wait, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // input is unblocked on success and on failure alike
                if (mode != preventMode) {
                    blocker.unblock()
                }
                // The failure is rethrown only after the unblock step. In any mode other than
                // PreventUserInput, input is unblocked before the error propagates.
                if (failure != null) {
                    throw failure
                }
                return Unit
            }
        }
    }
}
