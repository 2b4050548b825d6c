/*
 * How a card-terminal operation failed, as the drivers report it. IncompletePaymentException: the
 * payment surely did not happen (nothing reached the terminal, or it refused before the bank).
 * RetryablePaymentException: not done, and the terminal first needs a totals reconciliation.
 * TerminalException: the outcome is unknown (the terminal may have charged the card).
 * TerminalIoException and TransportException are link failures below the driver.
 */
package unnamed

import java.io.IOException

class IncompletePaymentException(message: String) : Exception(message)

class RetryablePaymentException(message: String) : Exception(message)

class TerminalException(message: String) : Exception(message)

/** [delivered]: the command had been handed to the terminal before the link failed. */
class TerminalIoException(message: String, val delivered: Boolean) : IOException(message)

class TransportException(message: String) : IOException(message)
