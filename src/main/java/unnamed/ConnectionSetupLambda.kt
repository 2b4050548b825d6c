/*
 * Reconciles the connection manager's current endpoint with the chosen terminal while holding the
 * manager's mutex. A mismatched connection is first dropped, and then, if no terminal state
 * remains, the search or connect that suits the terminal kind is started. Holding the lock across
 * both steps keeps other holders of the same mutex out between the disconnect and the reconnect.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class ConnectionSetupLambda(
    private val connectionManager: ConnectionManager,
    private val terminalValue: TerminalLinkSetting,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val m = connectionManager.mutex
        m.lock()
        try {
            // Текущее соединение сбрасывается, если его адрес не подходит к выбранному терминалу.
            val current = connectionManager.terminalTarget?.name.orEmpty()
            val isTcp = current.startsWith("tcp:")
            val isTtk = current.startsWith("ttk:")
            // A tcp: endpoint is rejected for USB or TTK, or when host is set and differs from the
            // text after the prefix. A ttk: endpoint is rejected unless the kind is TTK with a
            // matching or empty host. An address with neither prefix is rejected only for PC_RELAY
            // or TTK.
            val rejected = when {
                isTcp && (
                        terminalValue.link == TerminalKind.USB ||
                                terminalValue.link == TerminalKind.TTK ||
                                (
                                        terminalValue.host.isNotEmpty() &&
                                                !current.equals("tcp:${terminalValue.host}")
                                        )
                        ) ||
                    (
                            isTtk && (
                                    terminalValue.link != TerminalKind.TTK ||
                                            (
                                                    terminalValue.host.isNotEmpty() &&
                                                            !current.equals("ttk:${terminalValue.host}")
                                                    )
                                    )
                            ) ||
                    (
                            !isTcp && !isTtk && current.isNotEmpty() &&
                                    (terminalValue.link == TerminalKind.PC_RELAY || terminalValue.link == TerminalKind.TTK)
                            ) -> 1
                else -> 0
            }
            // BRIDGE drops any existing connection, whatever its address.
            if (rejected != 0 || (terminalValue.link == TerminalKind.BRIDGE && current.isNotEmpty())) {
                connectionManager.closeTerminalHost()
            }

            // Терминал ещё не подключён — подключаем выбранный.
            if (connectionManager.terminalState.value == null) {
                val selectedTerminal = terminalValue.link
                if (selectedTerminal != TerminalKind.BRIDGE) {
                    // The branch goes by ordinal, so reordering TerminalKind changes which search
                    // runs.
                    when (selectedTerminal.ordinal) {
                        2 -> connectionManager.searchPinpadRelay(mutableListOf())
                        // For ordinal 3, a set host starts the TTK search, and an empty host falls
                        // back to connectTerminal.
                        3 -> if (terminalValue.host.isNotEmpty()) {
                            connectionManager.searchTtkTerminal(mutableListOf())
                        } else connectionManager.restoreTerminal()
                        else -> connectionManager.restoreTerminal()
                    }
                }
            }
        } finally {
            // Unlocking in finally frees the mutex even when a call throws or the coroutine is
            // cancelled.
            m.unlock()
        }
    }
}
