package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * Root composable: collects the controller's UI state, registers a lifecycle observer as a
 * disposable effect keyed on the lifecycle owner, and renders the themed app content. The observer
 * lambda is rebuilt when the owner or the controller changes.
 */
@OptIn(InternalComposeApi::class)
fun AppRoot(controller: KioskViewModel, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1479913636)
    val dirty = (if (composer.changedInstance(controller)) 4 else 2) or changed
    val unchanged = false
    if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
        val uiState = StateSupport.collectAsState(controller.sessionFlow, composer)
        val lifecycleOwner = composer.consume(LocalLifecycleOwner) as LifecycleOwner
        val controllerChanged = if ((dirty and 0xe) == 4 || composer.changedInstance(controller)) true else unchanged
        val observerChanged = composer.changedInstance(lifecycleOwner) or controllerChanged
        var observerValue = composer.rememberedValue()
        if (observerChanged || observerValue === Composer.Empty) {
            observerValue = LifecycleObserverEffect(lifecycleOwner, controller)
            composer.updateRememberedValue(observerValue)
        }
        Effects.disposableEffect(lifecycleOwner, observerValue as (Any?) -> Any?, composer)
        AppTheme.ThemedContent(ComposableLambdas.remember(-609622076, AppRootContent(uiState, controller), composer), composer, 6)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(AppRootRestart(controller, changed))
    }
}
