package com.calrorel.kiosk.android

import android.view.Choreographer
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Compose's main dispatcher and its frame clock are made once per JVM, while Robolectric gives each test a new
 * Choreographer on a clock started afresh and empties the main looper's queue after it (robolectric#9043): a
 * later test got no frame until its clock passed an earlier test's last frame, and a dispatch or frame the
 * dispatcher had posted when a test ended was dropped with the queue, leaving it waiting for it for good. A test
 * that composes points them at its own Choreographer and posts the dispatcher's work again first.
 */
object ComposeFrameClock {
    @JvmStatic
    fun useThisTestsChoreographer() {
        val main = AndroidUiDispatcher.Main
        val dispatcher = main[ContinuationInterceptor] as CoroutineDispatcher
        fun set(owner: Any, name: String, value: Any) = owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
        set(dispatcher, "choreographer", Choreographer.getInstance())
        set(main[MonotonicFrameClock]!!, "choreographer", Choreographer.getInstance())
        set(dispatcher, "scheduledTrampolineDispatch", false)
        set(dispatcher, "scheduledFrameDispatch", false)
        dispatcher.dispatch(EmptyCoroutineContext, Runnable {})
    }
}
