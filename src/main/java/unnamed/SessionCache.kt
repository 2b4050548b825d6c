package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** The session's map of values by key (KioskSession.cache); ApiEventHandler's kind 0 puts an entry, the oldest going at 200. */
class SessionCache {
    @JvmField val flow = MutableStateFlow<Map<String, CacheValue>>(emptyMap())
}

/** The key an entry of the session's cache is kept under. */
class CacheEntry(@JvmField val key: String)

/** A value in the session's cache. */
class CacheValue
