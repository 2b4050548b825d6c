package unnamed

/** A device ConnectionManager holds: its USB device name (or "tcp:HOST") and the link it keeps open, if any. */
class EndpointInfo(val name: String, val transport: Transport?)
