/*
 * media3 cache copy: the key-to-id content index and its persistence (split off the R8-merged
 * KioskPrinterManager).
 */
package unnamed

import android.util.SparseArray
import android.util.SparseBooleanArray
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.util.Arrays
import java.util.HashMap

class CachedContentIndex {
    @JvmField
    var store: Any? = null
    @JvmField
    var lock: Any? = null
    @JvmField
    var cache: Any? = null
    @JvmField
    var pending: Any? = null
    @JvmField
    var source: Any? = null
    @JvmField
    var host: Any? = null

    constructor(store: Any?, lock: Any?, cache: Any?, pending: Any?, source: Any?, host: Any?) {
        this.store = store
        this.lock = lock
        this.cache = cache
        this.pending = pending
        this.source = source
        this.host = host
    }

    /**
     * Passes the content map to the storage first, then drops removed ids from the id array and
     * clears both id sets. If l throws IOException, the sets stay as they were, so a retry sees
     * the same pending removals.
     */
    @Throws(IOException::class)
    fun clearCaches() {
        (this.source as oa0).l(this.store as HashMap<String, ma0>)
        val removedIds = this.cache as SparseBooleanArray
        val size = removedIds.size()
        for (index in 0 until size) {
            (this.lock as SparseArray<*>).remove(removedIds.keyAt(index))
        }
        removedIds.clear()
        (this.pending as SparseBooleanArray).clear()
    }

    /**
     * Looks up only; an unknown key gives null and adds nothing.
     */
    fun getContent(key: String): ma0? {
        return (this.store as HashMap<String, ma0>)[key]
    }

    /**
     * Returns the existing content for the key, or creates one with a fresh id. Before returning,
     * it records the id in the id array, marks it as new and passes the content to the storage's
     * h.
     */
    fun getOrAddContent(key: String): ma0 {
        val contents = this.store as HashMap<String, ma0>
        val content = contents[key]
        if (content == null) {
            val ids = this.lock as SparseArray<String?>
            val size = ids.size()
            var index = 0
            // SparseArray keys are kept ascending, so keyAt(size - 1) is the largest id. Keys 0,
            // 1, 5 give id 6, and an empty array gives 0.
            var id = if (size == 0) 0 else ids.keyAt(size - 1) + 1
            // When the id counter overflows, take the lowest free id instead.
            if (id < 0) {
                // Ids handed out here are never negative, so the first position whose key differs
                // from its index is a gap. Keys 0, 1, 3 stop at index 2 and give id 2; with no gap
                // the id equals size.
                while (index < size && index == ids.keyAt(index)) {
                    index++
                }
                id = index
            }
            val added = ma0(id, key, yn1.c)
            contents[key] = added
            ids.put(id, key)
            (this.pending as SparseBooleanArray).put(id, true)
            (this.source as oa0).h(added)
            return added
        }
        return content
    }

    /**
     * Sets the uid on the current storage and, if present, the previous one. When the current
     * storage's j() is false and the previous one's is true, p runs on the previous storage and d
     * on the current one; otherwise p runs on the current storage. Afterwards the previous storage
     * gets s() and is cleared, so this happens only once.
     */
    @Throws(IOException::class)
    fun persist(uid: Long) {
        val ids = this.lock as SparseArray<String?>
        val contents = this.store as HashMap<String, ma0>
        val storage = this.source as oa0
        storage.m(uid)
        (this.host as oa0?)?.m(uid)
        val previousStorage = this.host as oa0?
        if (!storage.j() && previousStorage != null && previousStorage.j()) {
            (this.host as oa0).p(contents, ids)
            storage.d(contents)
        } else {
            storage.p(contents, ids)
        }
        val leftover = this.host as oa0?
        if (leftover != null) {
            leftover.s()
            this.host = null
        }
    }

    /**
     * Only content whose c and d are both empty is removed, and the storage's f is told whether
     * the id was new. A new id is erased completely. An older id stays mapped to null and is
     * marked in cache, so clearCaches removes it after the storage has written.
     */
    fun maybeRemove(key: String) {
        val newIds = this.pending as SparseBooleanArray
        val contents = this.store as HashMap<String, ma0>
        val content = contents[key]
        if (content != null && content.c.isEmpty() && content.d.isEmpty()) {
            contents.remove(key)
            val id = content.a
            val isNew = newIds.get(id)
            (this.source as oa0).f(content, isNew)
            val ids = this.lock as SparseArray<String?>
            if (isNew) {
                ids.remove(id)
                newIds.delete(id)
                return
            }
            ids.put(id, null)
            (this.cache as SparseBooleanArray).put(id, true)
        }
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun writeCache(metadata: yn1, output: DataOutputStream) {
            val entries = metadata.b.entries
            output.writeInt(entries.size)
            for (entry in entries) {
                output.writeUTF(entry.key as String)
                val value = entry.value as ByteArray
                output.writeInt(value.size)
                output.write(value)
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readCache(input: DataInputStream): yn1? {
            val entryCount = input.readInt()
            val hashMap = HashMap<String, ByteArray>()
            // A zero or negative count skips the loop and gives an empty map.
            for (loop in 0..(entryCount - 1)) {
                val keyName = input.readUTF()
                val dataLength = input.readInt()
                if (dataLength < 0) {
                    kn1.j("Invalid value size: $dataLength")
                    return null
                }
                // Values are read in chunks of at most 10 MiB.
                var chunk = dataLength.coerceAtMost(10485760)
                var data = u89.b
                var offset = 0
                while (offset != dataLength) {
                    val end = offset + chunk
                    data = Arrays.copyOf(data, end)
                    input.readFully(data, offset, chunk)
                    chunk = (dataLength - end).coerceAtMost(10485760)
                    offset = end
                }
                hashMap.put(keyName, data)
            }
            return yn1(hashMap)
        }
    }
}
