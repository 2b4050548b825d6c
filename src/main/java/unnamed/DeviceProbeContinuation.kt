/*
 * Runs one of four suspendable device-bridge calls, chosen by variant: 0 passes port, a list and
 * body to the cache's ListRequestHandler, 1 POSTs an empty JSON object to /setup, 2 GETs
 * /v2/status, and any other value GETs /status and reads the response body. invoke makes a fresh
 * copy through create and starts it, and invokeSuspend does the work. label marks how far a copy
 * got, so each resume continues at the right step. owner and client hold different types per
 * variant, so the constructors, create and invokeSuspend must agree on which value goes where.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class DeviceProbeContinuation : SuspendLambda, Function1<Any?, Any?> {
    /**
     * Resume point: 0 before the first call, 1 after the first suspending call, and 2, only in the
     * /status variant, after reading the body; other values end in an illegal-state error.
     */
    @JvmField var label: Int = 0
    /**
     * Fixed per instance: the list constructor sets 0 and the shorter client constructor sets 3,
     * so 1 and 2 come only through the constructor that takes the variant as an argument.
     */
    @JvmField val variant: Int
    /**
     * Holds the LoadedTypefaceCache for variant 0 and the BridgeClient2 for 1 and 2; the /status
     * variant clears it and later parks the boxed status code here across the body read.
     */
    @JvmField var owner: Any? = null
    @JvmField val port: Int
    /**
     * Holds a List, a JsonRequestBody or a StatusRequestBody, or, for the /status probe, the
     * BridgeClient2 itself.
     */
    @JvmField val client: Any?
    @JvmField val body: String

    constructor(cache: LoadedTypefaceCache, port: Int, list: List<*>, body: String, completion: Continuation<Any?>) : super(1, completion) {
        this.variant = 0
        this.owner = cache
        this.port = port
        this.client = list
        this.body = body
    }

    /**
     * Leaves owner null and puts the client into client, which is where the /status branch looks
     * for it.
     */
    constructor(client: BridgeClient2, body: String, port: Int, completion: Continuation<Any?>) : super(1, completion) {
        this.variant = 3
        this.client = client
        this.body = body
        this.port = port
    }

    constructor(client: BridgeClient2, body: String, port: Int, request: JsonRequestBody, completion: Continuation<Any?>, variant: Int) : super(1, completion) {
        this.variant = variant
        this.owner = client
        this.body = body
        this.port = port
        this.client = request
    }

    /**
     * Every branch does the same thing: copy this instance onto the given completion and run the
     * copy with unit, so this instance itself only serves as a template.
     */
    override fun invoke(o: Any?): Any? {
        val variant = this.variant
        val unit = Unit
        val completion = o as Continuation<Any?>
        return when (variant) {
            0 -> (create(completion) as DeviceProbeContinuation).invokeSuspend(Result.success(unit))
            1 -> (create(completion) as DeviceProbeContinuation).invokeSuspend(Result.success(unit))
            2 -> (create(completion) as DeviceProbeContinuation).invokeSuspend(Result.success(unit))
            else -> (create(completion) as DeviceProbeContinuation).invokeSuspend(Result.success(unit))
        }
    }

    /**
     * The constructor chosen must match the variant, because it decides which field receives owner
     * and client; variants 1 and 2 pass their number explicitly, since that constructor takes it
     * as an argument.
     */
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST") val completion = completion as Continuation<Any?>
        val variant = this.variant
        val client = this.client
        when (variant) {
            0 -> {
                val owner = this.owner as LoadedTypefaceCache
                val list = client as List<*>
                val body = this.body
                return DeviceProbeContinuation(owner, port, list, body, completion)
            }
            1 -> {
                val owner = this.owner as BridgeClient2
                val request = client as JsonRequestBody
                return DeviceProbeContinuation(owner, this.body, port, request, completion, 1)
            }
            2 -> {
                val owner = this.owner as BridgeClient2
                val request = client as StatusRequestBody
                return DeviceProbeContinuation(owner, this.body, port, request, completion, 2)
            }
            else -> return DeviceProbeContinuation(client as BridgeClient2, this.body, port, completion)
        }
    }

    override fun invokeSuspend(o: Result<Any?>): Any? {
        val o: Any? = o.value
        val variant = this.variant
        val port = this.port
        val body = this.body
        val client = this.client
        val suspended: Any? = COROUTINE_SUSPENDED
        when (variant) {
            0 -> {
                val label = this.label
                // Label 1 means handle already completed after suspending, so only its failure is
                // rethrown before unit is returned.
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineIntrinsics.throwOnFailure(o)
                } else {
                    CoroutineIntrinsics.throwOnFailure(o)
                    val handler = (this.owner as LoadedTypefaceCache).service as ListRequestHandler
                    val list = client as List<*>
                    // Set before the call so that a resume after suspension lands in the label-1
                    // branch.
                    this.label = 1
                    if (handler.handle(port, list, body, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            1 -> {
                val label = this.label
                var result: Any?
                if (label != 0) {
                    if (label == 1) {
                        CoroutineIntrinsics.throwOnFailure(o)
                        result = o
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    CoroutineIntrinsics.throwOnFailure(o)
                    val owner = this.owner as BridgeClient2
                    val method = RequestMethod.POST
                    val payload = StringBytes.toBytes("{}")
                    val request = client as JsonRequestBody
                    this.label = 1
                    val endpoints = BridgeClient2.endpoints
                    val dispatcher = TaskDispatchers.shared
                    // The result, which may be the suspension marker, is returned unchanged; on
                    // resume the label-1 branch returns the delivered value instead.
                    result = owner.request(method, this.body, this.port, "/setup", payload, request, 25000L, dispatcher, this)
                }
                return result
            }
            2 -> {
                val label = this.label
                var result: Any?
                if (label != 0) {
                    if (label == 1) {
                        CoroutineIntrinsics.throwOnFailure(o)
                        result = o
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    CoroutineIntrinsics.throwOnFailure(o)
                    val owner = this.owner as BridgeClient2
                    val method = RequestMethod.GET
                    val payload = ByteArray(0)
                    val request = client as StatusRequestBody
                    this.label = 1
                    val endpoints = BridgeClient2.endpoints
                    val dispatcher = TaskDispatchers.shared
                    result = owner.request(method, this.body, this.port, "/v2/status", payload, request, 12000L, dispatcher, this)
                }
                return result
            }
            else -> {
                // Probes the device's /status endpoint and returns its status code together with the body
                val label = this.label
                val statusCode: Int
                val text: Any?
                if (label == 2) {
                    // The status code was stored in owner before the body read suspended, so it is
                    // restored from there.
                    statusCode = this.owner as Int
                    CoroutineIntrinsics.throwOnFailure(o)
                    text = o
                } else {
                    val response: Any?
                    if (label != 0) {
                        if (label != 1) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        CoroutineIntrinsics.throwOnFailure(o)
                        response = o
                    } else {
                        CoroutineIntrinsics.throwOnFailure(o)
                        val httpClient = (client as BridgeClient2).httpClient
                        val url = "http://" + body + ":" + port + "/status"
                        val builder = RequestBuilder()
                        val attribute = RequestDefaults.value
                        UrlBuilders.parseInto(builder.url, url)
                        val timeout = TimeoutSettings()
                        timeout.setRequestTimeout(3000L)
                        builder.applyTimeout(timeout)
                        builder.setMethod(RequestMethod.GET)
                        val statement = EventSender(builder, httpClient)
                        this.owner = null
                        this.label = 1
                        response = statement.execute(this)
                        if (response === suspended) {
                            return suspended
                        }
                    }
                    val serverResponse = response as ServerResponse
                    statusCode = serverResponse.status().code
                    // Kept in owner before readBody can suspend, since locals do not survive the
                    // resume.
                    this.owner = statusCode
                    this.label = 2
                    text = Helpers.readBody(serverResponse, ResponseFormats.DEFAULT, this)
                    if (text === suspended) {
                        return suspended
                    }
                }
                // Example: status 200 with body text T returns the pair (200, T).
                return ValuePair(statusCode, text)
            }
        }
    }
}
