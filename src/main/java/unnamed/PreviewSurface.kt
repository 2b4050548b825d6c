/*
 * CameraX copy: the preview's surface and session config (split off the R8-merged
 * KioskPrinterManager).
 */
package unnamed

import android.graphics.SurfaceTexture
import android.util.Size
import android.view.Surface

class PreviewSurface {
    @JvmField
    var store: Any? = null
    @JvmField
    var cache: Any? = null
    @JvmField
    var pending: Any? = null
    @JvmField
    var host: Any? = null

    constructor(cache: Any?, pending: Any?) {
        this.cache = cache
        this.pending = pending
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
}
