/*
 * Suspending helpers run as coroutine bodies for the kiosk screens. Some hold UI state around a
 * suspended wait and reset it in finally blocks: they snap an offset to an anchor, show and finish
 * an action mode, or expose a value. Others validate a demo unlock code, load an app list with a
 * fallback, fetch a realtime subscription token, or send cart requests. The cart senders all build
 * a request the same way: set the method, URL, configuration, body and expected response type, set
 * the method again, then execute.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.view.ActionMode
import android.view.View
import java.util.concurrent.CancellationException
import java.util.regex.Pattern

internal suspend fun runKioskTask0(state: n7, block: s22) {
    val inputs = c7(state, 3)
    val action = v(block, state, null, 1)
    pn2.r(inputs, action)
}

// After the block finishes, the state settles on the closest anchor when the offset lies within 0.5 of it.
internal suspend fun runKioskTask1(state: o7, block: s22) {
    qn2.r(d7(state, 2), v(block, state, null, 2))
    // Worked example: if the anchor found for an offset of 0.7 sits at 1.0, the gap of 0.3 is
    // under 0.5, so the state moves to that anchor. At an offset of 0.4 the gap is 0.6, and the
    // state is left alone.
    val anchors = state.e()
    val offset = state.i as u15
    val closest = anchors.a(offset.h())
    if (closest != null) {
        val position = state.e().c(closest)
        if (kotlin.math.abs(offset.h() - position) < 0.5f) {
            state.e.setValue(closest)
            state.j(closest)
        }
    }
}

// The action mode is started on the view's own looper; cleanup only runs once waiting for the result has begun.
internal suspend fun runKioskTask2(toolbar: qd, request: qy6) {
    val tracker = toolbar.e
    val view: View = toolbar.a
    val completion = od()
    var callback = nd(completion, ld(toolbar, request, 0), ld(toolbar, request, 1), view)
    val transform = toolbar.b
    if (transform != null) {
        // The optional transform may replace the callback, and a null result keeps the original
        // one.
        val transformed = transform.b(callback) as nd?
        if (transformed != null) {
            callback = transformed
        }
    }
    val looper = Looper.myLooper()
    val handler: Handler? = view.handler
    // A detached view has no handler, so a caller thread that has a looper takes the posting
    // branch.
    if (looper != handler?.getLooper()) {
        // The posted runnable is kept in toolbar.i so that the finally block can cancel it if it
        // has not run yet.
        val show = pd(toolbar, callback, completion, 0).also { toolbar.i = it }
        view.post(show)
    } else {
        val mode: ActionMode = view.startActionMode(yw1(callback), 1) ?: return
        toolbar.h = mode
    }
    try {
        // Suspends until completion.a settles, and cancellation goes straight to the finally
        // block.
        iw.J(completion.a)
    } finally {
        tracker.b()
        val currentLooper = Looper.myLooper()
        val viewHandler: Handler? = view.handler
        if (currentLooper != viewHandler?.getLooper()) {
            // The finishing runnable is created once, cached in toolbar.j and reused on later
            // calls.
            val finish = toolbar.j ?: f0(3, toolbar).also { toolbar.j = it }
            view.post(finish)
        } else {
            toolbar.h?.finish()
        }
        toolbar.i?.let { view.removeCallbacks(it) }
        toolbar.h = null
    }
}

internal suspend fun runKioskTask3(host: uq, data: tq) {
    val current = host.c
    try {
        // data is visible through host.c only while waiting on data.b, and it is cleared on
        // return, failure or cancellation.
        current.setValue(data)
        iw.J(data.b)
    } finally {
        current.setValue(null)
    }
}

internal suspend fun runKioskTask4(model: KioskHomeModel): List<AppItem> {
    val map = model.appSource.f() as Map<*, *>
    val loader = fq0(25)
    // An empty map skips the remote lookup, and an empty lookup result falls back to the same
    // loader.
    if (map.isEmpty()) {
        return h9.u(j4(loader, null, 28)) as List<AppItem>
    }
    val found = h9.u(jb(loader, map, null, 22)) as Iterable<RemoteAppEntry>
    val list = ArrayList<AppItem>(wr0.y(found, 10))
    for (entry in found) {
        // Each remote entry becomes an AppItem with its final flag set to true.
        list.add(AppItem(entry.id, entry.label, entry.detail, entry.extra, true))
    }
    if (list.isNotEmpty()) {
        return list
    }
    return h9.u(j4(loader, null, 28)) as List<AppItem>
}

// Accepts only a four-digit code; failures are mapped to message keys.
internal suspend fun runKioskTask5(input: String, model: DemoUnlockModel): String? {
    val code = ar6.M0(input).toString()
    // Input such as "12a4" or "12345" fails the match and returns the format key without calling
    // the service.
    val pattern = Pattern.compile("^\\d{4}$")
    if (!pattern.matcher(code).matches()) {
        return "KIOSK_DEMO_CODE_FORMAT"
    }
    try {
        model.service.B(code)
        return null
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        // A null return means the code was accepted.
        return if (e is ApiException && e.statusCode == 401) "KIOSK_DEMO_ACCESS_DENIED" else ErrorKeys.forError(e)
    }
}

internal suspend fun runKioskTask6(model: KioskHomeModel, intValue: Int): Any? {
    return model.select(intValue)
}

// Requests a subscription token and checks that it was issued for the requested channel.
internal suspend fun runKioskTask7(source: RealtimeTokenSource, channel: String): String? {
    val parsed = RealtimeTokenSource.channelOf(channel)
    // The request carries the parsed channel, but the response is compared with the raw channel
    // string.
    val response = KioskApiClient.post(source.apiClient, "/kiosk/realtime/subscription-token", SubscriptionTokenRequest(parsed)) as z91
    val call = response.N()
    val kClass = f36.a(RealtimeApiResponse::class.java)
    // If the generic type cannot be built, decoding gets only the class.
    val type = try {
        f36.d(RealtimeApiResponse::class.java, ts2.x(f36.c(RealtimeSubscriptionTokenResponse::class.java)))
    } catch (e: Throwable) {
        null
    }
    val typeInfo = rb7(kClass, type)
    val result = call.a(typeInfo) as RealtimeApiResponse?
    if (result != null) {
        val body = result.data as RealtimeSubscriptionTokenResponse
        // A mismatch reaches j10.o, and null is returned if that call returns.
        if (body.channel == channel) {
            return body.token
        }
        j10.o("Realtime channel mismatch")
    } else {
        b96.k("null cannot be cast to non-null type com.calrorel.client.realtime.RealtimeApiResponse<com.calrorel.client.realtime.RealtimeSubscriptionTokenResponse>")
    }
    return null
}

internal suspend fun runKioskTask8(host: u10, value: String): Any? {
    val count = host.O()
    return mp.a0(da1.T, oe(value, count, 600L, null))
}

internal suspend fun runKioskTask9(api: KioskApiClient, body: FulfillmentModeUpdate): Any? {
    val client = api.httpClient as cc2
    val url = KioskApiClient.urlFor(api, "/kiosk/cart/fulfillment-mode")
    val builder = ud2()
    // The method is set again after configure and the type are added, so it wins over anything
    // configure sets.
    builder.c(dd2.e)
    zl2.X(builder.a, url)
    api.configure(builder, null, null)
    sd4.u(builder, d21.a)
    builder.d = body
    val kClass = f36.a(Any::class.java)
    val type = try {
        f36.c(Any::class.java)
    } catch (e: Throwable) {
        null
    }
    builder.a(rb7(kClass, type))
    builder.c(dd2.e)
    return ne1(builder, client).G()
}

/**
 * Same steps as runKioskTask9 but with dd2.d and another path.
 */
internal suspend fun runKioskTask10(api: KioskApiClient, body: LoyaltySpendRequest): Any? {
    val client = api.httpClient as cc2
    val url = KioskApiClient.urlFor(api, "/kiosk/cart/loyalty/spend")
    val builder = ud2()
    builder.c(dd2.d)
    zl2.X(builder.a, url)
    api.configure(builder, null, null)
    sd4.u(builder, d21.a)
    builder.d = body
    val kClass = f36.a(Any::class.java)
    val type = try {
        f36.c(Any::class.java)
    } catch (e: Throwable) {
        null
    }
    builder.a(rb7(kClass, type))
    builder.c(dd2.d)
    return ne1(builder, client).G()
}

internal suspend fun runKioskTask11(api: KioskApiClient, body: CartMutation): Any? {
    val client = api.httpClient as cc2
    val url = KioskApiClient.urlFor(api, "/kiosk/cart")
    val builder = ud2()
    builder.c(dd2.d)
    zl2.X(builder.a, url)
    api.configure(builder, null, null)
    sd4.u(builder, d21.a)
    builder.d = body
    // Here the body is decoded as CartResponse rather than Any.
    val kClass = f36.a(CartResponse::class.java)
    val type = try {
        f36.c(CartResponse::class.java)
    } catch (e: Throwable) {
        null
    }
    builder.a(rb7(kClass, type))
    builder.c(dd2.d)
    return ne1(builder, client).G()
}
