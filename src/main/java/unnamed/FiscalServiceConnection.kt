/*
 * The app's side of the FiscalService link: binds the service (process ":fiscal") on first use and
 * sends each request as a Messenger message (what 1, arg1 = request id, data["request"]); the
 * answers come back on the "fiscal-replies" thread, where MessageDispatcher kind 0 completes the
 * waiting request by its id.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import com.calrorel.kiosk.android.till.FiscalService
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout

class FiscalServiceConnection(private val context: Context) : ServiceConnection {
    @JvmField
    val pendingRequests = ConcurrentHashMap<Int, CompletableDeferred<String>>()
    private val ids = AtomicInteger()
    private val service = MutableStateFlow<Messenger?>(null)
    private var bound = false
    private val replies: Messenger by lazy {
        val thread = HandlerThread("fiscal-replies").apply { start() }
        Messenger(Handler(thread.looper, MessageDispatcher(0, this)))
    }

    /** Sends one request and waits for its answer (receipts and reports print, so up to 3 minutes). */
    suspend fun send(op: String, requestJson: String): String {
        synchronized(this) {
            if (!bound) {
                bound = context.bindService(Intent(context, FiscalService::class.java), this, Context.BIND_AUTO_CREATE)
                check(bound) { "FiscalService не запускается" }
            }
        }
        val messenger = withTimeout(10_000) { service.filterNotNull().first() }
        val id = ids.incrementAndGet()
        val answer = CompletableDeferred<String>()
        pendingRequests[id] = answer
        try {
            val message = Message.obtain(null, 1, id, 0)
            message.data = Bundle().apply { putString("request", requestJson) }
            message.replyTo = replies
            messenger.send(message)
            return withTimeout(if (op == "describe" || op == "shift" || op == "ofd") 30_000L else 180_000L) { answer.await() }
        } finally {
            pendingRequests.remove(id)
        }
    }

    override fun onServiceConnected(name: ComponentName?, binder: IBinder) {
        service.value = Messenger(binder)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        service.value = null
    }
}
