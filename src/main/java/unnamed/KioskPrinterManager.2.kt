/*
 * Bundles several unrelated helpers behind six untyped fields whose meaning depends on which
 * constructor or caller filled them: receipt printer settings and printing, photo printing on a
 * fiscal registrar, a key-to-id content index with its persistence, queue-based period selection,
 * drawable tint lookup, an asset-backed suffix list, and an incident outbox. Each method casts the
 * fields to the types it expects, so a method works only on an instance whose fields were set for
 * its group; a mismatch throws ClassCastException. Methods in one group share state through the
 * same fields. For example, getOrAddContent, maybeRemove, clearCaches and persist all work on one
 * content map and its id sets, and loadDatabase counts down the latch made by the Int constructor.
 * KioskPrinterManager.kt keeps the receipt printer part of it; this file holds the rest.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Shader
import android.graphics.SurfaceTexture
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.util.Size
import android.util.SparseArray
import android.util.SparseBooleanArray
import android.view.Surface
import com.bogoslavskiy.calrorel.kiosk.R
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.util.Arrays
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

class KioskPrinterManager {
    /**
     * Depending on the group, holds the preference store, the application context, the
     * key-to-content map, the created deferrable surface or the incident API; every reader casts
     * it unchecked.
     */
    @JvmField
    var store: Any? = null
    /**
     * Serves as the Json codec, the request defaults, the id-to-key SparseArray, a tint id group,
     * the monitor for the item sets, the clock function or the CountDownLatch, depending on the
     * group.
     */
    @JvmField
    var lock: Any? = null
    /**
     * Holds the removed-id set, the period-to-timeline map from the last buildSelection, the
     * receipt layout, a tint id group, the incident message sink or the loaded suffix rules.
     */
    @JvmField
    var cache: Any? = null
    /**
     * Holds the config key, the new-id set, the preview size, the printer scanner, the outbox
     * Mutex or the loaded suffix exceptions.
     */
    @JvmField
    var pending: Any? = null
    /**
     * Holds the content storage, the fiscal link, the pending incident map, a queue candidate or a
     * tint id group; several methods treat null as "not configured".
     */
    @JvmField
    var source: Any? = null
    /**
     * Holds the cached config, the previous storage, the last logged photo availability, the
     * sent-sale set, the error listener, a tint id group or the suffix asset name.
     */
    @JvmField
    var host: Any? = null

    /**
     * Prepares the fields that createService reads. Keeping the application context rather than
     * the passed one avoids holding a shorter-lived component. Leaving cache, pending and source
     * null makes createService fall back to its own defaults.
     */
    constructor(context: Context) {
        this.store = context.applicationContext
        this.lock = o33.o
        this.cache = null
        this.pending = null
        this.source = null
        this.host = sa2()
    }

    constructor(store: Any?, lock: Any?, cache: Any?, pending: Any?, source: Any?, host: Any?) {
        this.store = store
        this.lock = lock
        this.cache = cache
        this.pending = pending
        this.source = source
        this.host = host
    }

    /**
     * Any value other than 2 fills the drawable id groups, of which getTintFor reads only lock,
     * source and host. A value of 2 sets up suffix-list loading: the latch that loadDatabase
     * counts down and the asset name that openSuffixList opens.
     */
    constructor(i: Int) {
        if (i != 2) {
            this.store = intArrayOf(R.drawable.abc_textfield_search_default_mtrl_alpha, R.drawable.abc_textfield_default_mtrl_alpha, R.drawable.abc_ab_share_pack_mtrl_alpha)
            this.lock = intArrayOf(R.drawable.abc_ic_commit_search_api_mtrl_alpha, R.drawable.abc_seekbar_tick_mark_material, R.drawable.abc_ic_menu_share_mtrl_alpha, R.drawable.abc_ic_menu_copy_mtrl_am_alpha, R.drawable.abc_ic_menu_cut_mtrl_alpha, R.drawable.abc_ic_menu_selectall_mtrl_alpha, R.drawable.abc_ic_menu_paste_mtrl_am_alpha)
            this.cache = intArrayOf(R.drawable.abc_textfield_activated_mtrl_alpha, R.drawable.abc_textfield_search_activated_mtrl_alpha, R.drawable.abc_cab_background_top_mtrl_alpha, R.drawable.abc_text_cursor_material, R.drawable.abc_text_select_handle_left_mtrl, R.drawable.abc_text_select_handle_middle_mtrl, R.drawable.abc_text_select_handle_right_mtrl)
            this.pending = intArrayOf(R.drawable.abc_popup_background_mtrl_mult, R.drawable.abc_cab_background_internal_bg, R.drawable.abc_menu_hardkey_panel_mtrl_mult)
            this.source = intArrayOf(R.drawable.abc_tab_indicator_material, R.drawable.abc_textfield_search_material)
            this.host = intArrayOf(R.drawable.abc_btn_check_material, R.drawable.abc_btn_radio_material, R.drawable.abc_btn_check_material_anim, R.drawable.abc_btn_radio_material_anim)
        } else {
            this.store = AtomicBoolean(false)
            // A count of one lets any waiter proceed after the single loadDatabase call, including
            // one that failed, since the countdown sits in a finally block.
            this.lock = CountDownLatch(1)
            this.host = "PublicSuffixDatabase.list"
        }
    }


    /**
     * Writes the JSON form of the config under the key held in pending, then caches the object in
     * host so that existsBlocking returns it without reading preferences.
     */
    fun save(value: KioskConfig) {
        val prefs = this.store as PreferenceStore
        val key = this.pending as String
        val json = this.lock as Json
        prefs.saveString(key, json.encodeToString(KioskConfig.serializer(), value))
        // Runs only after the write returns, so if encoding throws, the cache keeps the previous
        // config.
        this.host = value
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
     * Builds a map from period id to timeline. If the queue is non-empty, it covers every queue
     * entry plus pending. If the queue is empty, it covers source, host and pending, skipping
     * repeats. The result replaces cache only after all candidates are added, because addCandidate
     * reads the previous map from cache while building.
     */
    fun buildSelection(timeline: yw8) {
        val builder = qc<gd5, yw8>(4)
        val queue = this.lock as t43<gd5?>
        if (!queue.isEmpty()) {
            for (index in 0 until queue.size) {
                addCandidate(builder, queue[index], timeline)
            }

            // pending is added only when it is not already in the queue, so no id is added twice.
            if (!queue.contains(this.pending as gd5?)) {
                addCandidate(builder, this.pending as gd5?, timeline)
            }
        } else {
            addCandidate(builder, this.source as gd5?, timeline)

            // Objects.equals tolerates nulls; a null id is then skipped inside addCandidate.
            if (!Objects.equals(this.host, this.source)) {
                addCandidate(builder, this.host as gd5?, timeline)
            }

            if (!Objects.equals(this.pending, this.source) && !Objects.equals(this.pending, this.host)) {
                addCandidate(builder, this.pending as gd5?, timeline)
            }
        }

        this.cache = builder.d(true)
    }

    /**
     * Null ids are ignored. An id whose uid the new timeline still knows (b returns anything but
     * -1) is paired with the new timeline. Otherwise it keeps the timeline stored for it by the
     * previous buildSelection, and it is dropped if there is none.
     */
    fun addCandidate(builder: qc<gd5, yw8>, periodId: gd5?, timeline: yw8) {
        if (periodId == null) {
            return
        }
        if (timeline.b(periodId.a) != -1) {
            builder.p(periodId, timeline)
        } else {
            val known = (this.cache as vc7<gd5, yw8>).get(periodId)
            if (known != null) {
                builder.p(periodId, known)
            }
        }
    }

    /**
     * Copies the stored defaults with the last field replaced by extras derived from options. It
     * then uses the lazies and components held in cache, pending and source when set, and built-in
     * defaults when null. The default memory-cache lazy captures this instance.
     */
    fun createService(): s67 {
        val context = this.store as Context
        val defaults = this.lock as o33
        val options = this.host as sa2
        val extras = ta2(sc4.Z(options.a))
        // Every field of the defaults is copied unchanged except the last, which is replaced by
        // extras.
        val requestDefaults = o33(defaults.a, defaults.b, defaults.c, defaults.d, defaults.e, defaults.f, defaults.g, defaults.h, defaults.i, defaults.j, defaults.k, defaults.l, defaults.m, extras)
        val baseLazy = pg8(op2(25))
        val memoryCacheLazy = this.cache as pg8<*>? ?: pg8(e8(21, this))
        val diskCacheLazy = this.pending as pg8<*>? ?: pg8(op2(26))
        val components = this.source as ba1? ?: r42.X.let { ba1(it, it, it, it, it) }
        return s67(q67(context, requestDefaults, baseLazy, memoryCacheLazy, diskCacheLazy, components))
    }

    /**
     * The finally block clears the cached config even if removeKey throws, so existsBlocking
     * returns null afterwards either way.
     */
    fun release() {
        try {
            (this.store as PreferenceStore).removeKey(this.pending as String)
        } finally {
            this.host = null
        }
    }

    /**
     * Makes a SurfaceTexture sized from pending and wraps it in a Surface, registered as the
     * builder's output. The created deferrable surface is kept in store and the error listener in
     * host, so the next call can call b on the old listener before replacing it.
     */
    fun createPreview(): gy7 {
        val surfaceTexture = SurfaceTexture(0)
        val size = this.pending as Size
        surfaceTexture.setDefaultBufferSize(size.width, size.height)
        val surface = Surface(surfaceTexture)
        val builder = cy7.d(this.cache as bg5, size)
        builder.b.X = 1
        val deferrableSurface: js1 = j43(surface)
        this.store = deferrableSurface
        // Surface and texture are released only when the deferrable surface's termination future
        // completes, so they are not freed while still in use.
        val terminationFuture = xr.C(deferrableSurface.e)
        val releaseSurface = qw4(7, surface, surfaceTexture)
        val executor = wk9.r()
        terminationFuture.a(gp2(0, terminationFuture, releaseSurface), executor)
        builder.b(this.store as j43, i12.d, -1)
        (this.host as dy7?)?.b()
        val errorListener = dy7(a23(2, this))
        this.host = errorListener
        builder.f = errorListener
        return builder.c()
    }


    /**
     * Looks up only; an unknown key gives null and adds nothing.
     */
    fun getContent(key: String): ma0? {
        return (this.store as HashMap<String, ma0>)[key]
    }

    /**
     * Copies under the lock monitor, so callers can iterate without holding it. The
     * LinkedHashSet's insertion order is kept.
     */
    fun currentItems(): ArrayList<Any?> {
        synchronized(this.lock!!) {
            return ArrayList<Any?>(this.cache as LinkedHashSet<*>)
        }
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
     * Returns only the in-memory config set by save; it is null before any save and after release.
     */
    fun existsBlocking(): KioskConfig? {
        return this.host as KioskConfig?
    }

    /**
     * The outer lock makes the current and source copies one consistent snapshot. The nested locks
     * use the same monitor and are reentrant, so they do not deadlock.
     */
    fun allItems(): ArrayList<Any?> {
        return synchronized(this.lock!!) {
            val list = ArrayList<Any?>()
            list.addAll(currentItems())
            val pendingItems = synchronized(this.lock!!) {
                ArrayList<Any?>(this.source as LinkedHashSet<*>)
            }
            list.addAll(pendingItems)
            list
        }
    }

    /**
     * Maps a drawable resource id to its tint, or null when none applies. Single ids are tested
     * before the lock, source and host groups, and the first match wins.
     */
    fun getTintFor(context: Context, i: Int): ColorStateList? {
        if (i == R.drawable.abc_edit_text_material) {
            return iu1.t0(context, R.color.abc_tint_edittext)
        }
        if (i == R.drawable.abc_switch_track_mtrl_alpha) {
            return iu1.t0(context, R.color.abc_tint_switch_track)
        }
        if (i == R.drawable.abc_switch_thumb_material) {
            // State sets and colors pair by position. When the themed thumb color is stateful, the
            // first color is taken from that list for the first state set.
            val arrayOf = arrayOf(ro8.b, ro8.e, ro8.f)
            val d = ro8.d(context, R.attr.colorSwitchThumbNormal)
            val intArray2: IntArray
            if (d != null && d.isStateful()) {
                intArray2 = intArrayOf(d.getColorForState(ro8.b, 0), ro8.c(context, R.attr.colorControlActivated), d.getDefaultColor())
            } else {
                val intArray3 = intArrayOf(ro8.b(context, R.attr.colorSwitchThumbNormal), ro8.c(context, R.attr.colorControlActivated), ro8.c(context, R.attr.colorSwitchThumbNormal))
                intArray2 = intArray3
            }
            return ColorStateList(arrayOf, intArray2)
        }
        if (i == R.drawable.abc_btn_default_mtrl_shape) {
            return createButtonTint(context, ro8.c(context, R.attr.colorButtonNormal))
        }
        if (i == R.drawable.abc_btn_borderless_material) {
            return createButtonTint(context, 0)
        }
        if (i == R.drawable.abc_btn_colored_material) {
            return createButtonTint(context, ro8.c(context, R.attr.colorAccent))
        }
        if (i == R.drawable.abc_spinner_mtrl_am_alpha || i == R.drawable.abc_spinner_textfield_background_material) {
            return iu1.t0(context, R.color.abc_tint_spinner)
        }
        if (containsId(this.lock as IntArray, i)) {
            return ro8.d(context, R.attr.colorControlNormal)
        }
        if (containsId(this.source as IntArray, i)) {
            return iu1.t0(context, R.color.abc_tint_default)
        }
        if (containsId(this.host as IntArray, i)) {
            return iu1.t0(context, R.color.abc_tint_btn_checkable)
        }
        if (i == R.drawable.abc_seekbar_thumb_material) {
            return iu1.t0(context, R.color.abc_tint_seek_thumb)
        }
        return null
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
     * Returns null after logging when no assets are reachable; the message depends on whether
     * Build.FINGERPRINT is null. Otherwise it opens the asset named in host.
     */
    @Throws(IOException::class)
    fun openSuffixList(): i73? {
        val platform = q56.a as gg1?
        val context = platform?.b()
        val assets = context?.assets
        if (assets == null) {
            if (Build.FINGERPRINT == null) {
                kn1.j("Platform applicationContext not initialized. Possibly running Android unit test without Robolectric. Android tests should run with Robolectric and call OkHttp.initialize before test")
                return null
            }
            kn1.j("Platform applicationContext not initialized. Startup Initializer possibly disabled, call OkHttp.initialize before test.")
            return null
        }
        val stream = assets.open(this.host as String)
        return va3.O(stream)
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


    /**
     * Under the mutex, it ignores a check already sent or already pending. Otherwise it stores an
     * incident stamped with the clock, whose window starts 15 minutes back when startedAt is null
     * and then 5 more minutes earlier. For occurredAt 1000000000 with no startedAt, since is
     * 999100000 and the stored start is 998800000.
     */
    suspend fun recordIncident(checkId: String, method: String?, startedAt: Long?) {
        val log = this.source as LinkedHashMap<String, PendingIncident>
        (this.pending as Mutex).withLock {
            if ((this.host as LinkedHashSet<String>).contains(checkId) || log.containsKey(checkId)) {
                return
            }

            val occurredAt = (this.lock as () -> Number)().toLong()
            val since = startedAt ?: (occurredAt - 900000L)
            log.put(checkId, PendingIncident(occurredAt, since - 300000L, checkId, method))
            KioskLog.event("engine", "incident", null, null, method, null, null, checkId, null, null)
        }

        // The wait and resend run after the lock is released, and resendPendingSales takes the
        // lock itself.
        delay(10000L)
        resendPendingSales()
    }

    /**
     * Works on a copy of the pending values, so entries can be removed during the loop. The whole
     * pass holds the mutex, network sends included, so recordIncident waits for it.
     */
    suspend fun resendPendingSales() {
        val clock = this.lock as () -> Number
        val sentSales = this.host as LinkedHashSet<String>
        val incidentUuids = this.cache as (String) -> Unit
        val errorLog = this.source as LinkedHashMap<String, PendingIncident>
        val outbox = this.pending as Mutex
        outbox.withLock {
            val incomingCalls = errorLog.values.toList()
            for (incident in incomingCalls) {
                val checkId = incident.id
                // 86400000 ms is 24 hours; older incidents are dropped with a message instead of
                // being sent.
                if (clock().toLong() - incident.createdAt > 86400000L) {
                    errorLog.remove(checkId)
                    incidentUuids("журнал продажи $checkId так и\u00A0не\u00A0отправлен")
                    continue
                }

                incident.attempts++
                try {
                    (this.store as IncidentApi).sendLog("incident", incident.since, clock().toLong(), null, null, incident.id)
                    errorLog.remove(incident.id)
                    sentSales.add(incident.id)
                    // LinkedHashSet keeps insertion order, so the oldest sent ids are evicted
                    // first, leaving at most 100.
                    while (sentSales.size > 100) {
                        sentSales.remove(sentSales.first())
                    }
                    incidentUuids("журнал продажи ${incident.id} отправлен (${incident.method ?: "see_cashier"})")
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    // Only the first failure is reported, so later retries do not repeat the
                    // message.
                    if (incident.attempts == 1) {
                        incidentUuids("журнал продажи ${incident.id} не\u00A0отправлен: ${e.message}")
                    }
                }
            }
        }
    }

    /**
     * Reads two blocks, rules then exceptions, each prefixed by an int length, from the suffix
     * asset. Both are published together under this monitor. The latch is counted down in finally,
     * so waiters wake even when reading fails.
     */
    @Throws(IOException::class)
    fun loadDatabase() {
        try {
            val (rules, exceptions) = h67(openSuffixList()).use { suffixSource ->
                val rules = suffixSource.n(suffixSource.readInt().toLong())
                val exceptions = suffixSource.n(suffixSource.readInt().toLong())
                Pair(rules, exceptions)
            }
            // Assigning both inside one synchronized block means readers locking this never see
            // rules without the matching exceptions.
            synchronized(this) {
                this.cache = rules
                this.pending = exceptions
            }
        } finally {
            (this.lock as CountDownLatch).countDown()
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
        fun containsId(ids: IntArray, id: Int): Boolean {
            for (candidate in ids) {
                if (candidate == id) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun findBestMatch(player: a76, queue: t43<*>, playingPeriod: gd5?, period: ww8): gd5? {
            val exoPlayer = player as f92
            val timeline = exoPlayer.l()
            val periodIndex = exoPlayer.i()
            val periodUid = if (timeline.p()) null else timeline.l(periodIndex)

            val adGroupIndex = if (exoPlayer.x() || timeline.p()) -1 else timeline.f(periodIndex, period, false).b(u89.E(exoPlayer.j()) - period.e)
            for (index in 0 until queue.size) {
                val next = queue[index] as gd5
                if (isMatch(next, periodUid, exoPlayer.x(), exoPlayer.f(), exoPlayer.g(), adGroupIndex)) {
                    return next
                }
            }
            if (queue.isEmpty() && playingPeriod != null && isMatch(playingPeriod, periodUid, exoPlayer.x(), exoPlayer.f(), exoPlayer.g(), adGroupIndex)) {
                return playingPeriod
            }
            return null
        }

        @JvmStatic
        fun isMatch(periodId: gd5, obj: Any?, z: Boolean, i: Int, i2: Int, i3: Int): Boolean {
            val a = periodId.a
            val b = periodId.b
            val c = periodId.c
            if (a == obj) {
                return (z && b == i && c == i2) || !(z || b != -1 || periodId.e != i3)
            }
            return false
        }

        @JvmStatic
        fun applyTintFilter(drawable: Drawable, color: Int, mode: PorterDuff.Mode?) {
            val mutate = drawable.mutate()
            val tintMode = mode ?: am.b
            val filter: PorterDuffColorFilter = synchronized(am::class.java) {
                jf7.f(color, tintMode)
            }
            mutate.setColorFilter(filter)
        }

        @JvmStatic
        fun createRatingDrawable(resourceManager: jf7, context: Context, dimensionRes: Int): LayerDrawable {
            val dimensionPixelSize = context.resources.getDimensionPixelSize(dimensionRes)
            val drawable = resourceManager.d(context, R.drawable.abc_star_black_48dp)
            val drawable2 = resourceManager.d(context, R.drawable.abc_star_half_black_48dp)
            val backgroundDrawable: BitmapDrawable
            val progressDrawable: BitmapDrawable
            if (drawable is BitmapDrawable && drawable.intrinsicWidth == dimensionPixelSize && drawable.intrinsicHeight == dimensionPixelSize) {
                backgroundDrawable = drawable
                progressDrawable = BitmapDrawable(backgroundDrawable.bitmap)
            } else {
                val createBitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(createBitmap)
                drawable.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize)
                drawable.draw(canvas)
                backgroundDrawable = BitmapDrawable(createBitmap)
                progressDrawable = BitmapDrawable(createBitmap)
            }
            // Repeating horizontally makes the progress layer tile the star across its width.
            progressDrawable.tileModeX = Shader.TileMode.REPEAT
            val secondaryDrawable = if (drawable2 is BitmapDrawable && drawable2.intrinsicWidth == dimensionPixelSize && drawable2.intrinsicHeight == dimensionPixelSize) {
                drawable2
            } else {
                val createBitmap2 = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888)
                val canvas1 = Canvas(createBitmap2)
                drawable2.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize)
                drawable2.draw(canvas1)
                BitmapDrawable(createBitmap2)
            }
            val layerDrawable = LayerDrawable(arrayOf<Drawable>(backgroundDrawable, secondaryDrawable, progressDrawable))
            layerDrawable.setId(0, android.R.id.background)
            layerDrawable.setId(1, android.R.id.secondaryProgress)
            layerDrawable.setId(2, android.R.id.progress)
            return layerDrawable
        }

        @JvmStatic
        fun createButtonTint(context: Context, baseColor: Int): ColorStateList {
            val controlHighlightColor = ro8.c(context, R.attr.colorControlHighlight)
            val buttonColor = ro8.b(context, R.attr.colorButtonNormal)
            val arrayOf = arrayOf(ro8.b, ro8.d, ro8.c, ro8.f)
            val pressedColor = j61.b(controlHighlightColor, baseColor)
            val intArray2 = intArrayOf(buttonColor, pressedColor, j61.b(controlHighlightColor, baseColor), baseColor)
            return ColorStateList(arrayOf, intArray2)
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
