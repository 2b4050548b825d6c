/*
 * Coil copy: the image-loader builder (split off the R8-merged KioskPrinterManager).
 */
package unnamed

import android.content.Context

class ImageLoaderBuilder {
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
}
