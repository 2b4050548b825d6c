package com.calrorel.kiosk.android

import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerFactory
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import kotlinx.coroutines.awaitCancellation

/**
 * The host has no screen: what waits for frames forever (a popup's poll of its anchor's place, an infinite animation)
 * would run frame after frame, each moving Robolectric's clock on, and the looper would never idle. As Compose's
 * own test rule does, the windows' compositions hold such operations (the popup keeps the place it was given).
 */
object HeldInfiniteAnimations : InfiniteAnimationPolicy {
    override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = awaitCancellation()

    /** Compositions of windows created from now on hold infinite operations. */
    @OptIn(InternalComposeUiApi::class)
    @JvmStatic
    fun install() = WindowRecomposerPolicy.setFactory(WindowRecomposerFactory { it.createLifecycleAwareWindowRecomposer(this) })

    @OptIn(InternalComposeUiApi::class)
    @JvmStatic
    fun reset() = WindowRecomposerPolicy.setFactory(WindowRecomposerFactory.LifecycleAware)
}
