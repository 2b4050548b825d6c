/*
 * Runs one of two coroutine bodies chosen by kind: kind 0 hands a session update to the view
 * model's runSerialized and returns Unit, while any other kind collects the shared event bus.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class ScopeLaunchLambda(
    private val viewModel: KioskDemoViewModel,
    private val kind: Int,
) {

    suspend operator fun invoke(scope: CoroutineScope): Any? =
        when (kind) {
            0 -> {
                // The session is read here, so the update receives the value current when this
                // body runs.
                val session = viewModel.session
                viewModel.runSerialized(SessionUpdateLambda(viewModel, session, null))
                Unit
            }
            // Подписка на общий поток событий; сама не завершается.
            else -> EventHub.bus.events.collect(EventCollector(6, viewModel))
        }
}
