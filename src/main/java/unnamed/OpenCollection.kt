package unnamed

/**
 * The auto collection open on the kiosk: its [key], when it was opened (epoch milliseconds) and
 * how many items were added to the cart while it was open.
 */
class OpenCollection(val addCount: Int, val openedAt: Long, val key: String)
