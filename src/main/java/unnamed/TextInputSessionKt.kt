/*
 * Starts a platform text input session for an attached node by handing the initializer to its
 * owner, cast to AndroidComposeView; both functions return Nothing, so control leaves only through
 * the session or a failure call.
 */
package unnamed

import androidx.compose.ui.platform.AndroidComposeView

internal suspend fun TextInputModifierNode.establishTextInputSession(
    sessionInitializer: suspend PlatformTextInputSession.() -> Unit
): Nothing {
    if (node.isAttached) {
        val owner = AnimationUtil.owner(this)
        // Start the session only when nothing is provided under the session key.
        if (AnimationUtil.lookup(AnimationUtil.layoutNode(this).localMap, textInputSessionKey) == null) {
            owner.startPlatformTextInput(sessionInitializer)
        } else {
            Debugger.fail()
        }
    }
    // Reached when the node is unattached, or when Debugger.fail returns.
    ErrorLog.fail("establishTextInputSession called from an unattached node")
}

/**
 * The cast throws ClassCastException for any other owner type.
 */
internal suspend fun PlatformTextInputOwner.startPlatformTextInput(
    sessionInitializer: suspend PlatformTextInputSession.() -> Unit
): Nothing = (this as AndroidComposeView).textInputSession(sessionInitializer)

private val textInputSessionKey = LocalKey(NullableStateFactory(25))
