package com.calrorel.kiosk.android.session

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.Analytics

@RunWith(RobolectricTestRunner::class)
class TrackCallTest {
    /** A session action that fails hands its error to onFailure and still fails for the caller. */
    @Test
    fun failedActionGoesToOnFailureAndIsRethrown() = runBlocking {
        val scope = CoroutineScope(Dispatchers.Default + Job())
        val analytics = Analytics(RuntimeEnvironment.getApplication(), scope, "test")
        val error = IllegalStateException("cart refused")
        var handed: Throwable? = null
        val thrown = runCatching {
            analytics.trackCall("cart_cleared", outcome = { it == true }, onFailure = { handed = it }) { throw error }
        }.exceptionOrNull()
        assertSame(error, thrown)
        assertSame(error, handed)
        assertEquals(true, analytics.trackCall("cart_cleared", outcome = { it == true }) { true })
        scope.cancel()
    }
}
