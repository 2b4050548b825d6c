/*
 * Returns the holder's cash register when terminalId is zero, and its terminal for any other id.
 */
package unnamed

internal suspend fun findRegisterOrTerminal(
    terminalId: Int,
    multiTypeHolder: SetupRepository,
): Any? {
    return if (terminalId == 0) {
        multiTypeHolder.register()
    } else {
        multiTypeHolder.registerTerminal()
    }
}
