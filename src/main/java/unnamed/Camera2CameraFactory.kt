package unnamed

import android.content.Context
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager

/**
 * The Camera2 camera factory half that the decompiled KioskBridgeRepository carried (one R8-merged
 * class): lists the usable cameras and creates their controllers.
 */
class Camera2CameraFactory {

    /**
     * Each constructor sets only its own group of fields. A method that reaches a field set by the
     * other constructor throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    private lateinit var threadConfig: CameraThreads
    private lateinit var cameraManager: CameraCharacteristicsCache
    private lateinit var cameraHandler: CameraHandler
    private lateinit var cameraInfoCache: HashMap<String, CameraInfoImpl>
    private lateinit var cameraIdList: ArrayList<String>
    private lateinit var cameraStateTracker: CameraStateTracker
    private lateinit var cameraStateListener: CameraStateListener
    private var cameraTimeoutMillis = 0L

    @Throws(CameraInitException::class)
    constructor(context: Context, threadConfig: CameraThreads, cameraFilter: CameraFilter?, cameraTimeoutMillis: Long) {
        cameraInfoCache = HashMap()
        this.context = context
        this.threadConfig = threadConfig
        this.cameraManager = CameraCharacteristicsCache.create(context)
        this.cameraHandler = CameraHandler.from(context)

        val accessibleCameraIdList = ArrayList<String>()
        try {
            val availableCameraIdList = try {
                (cameraManager.impl.systemManager as CameraManager).cameraIdList
            } catch (e: CameraAccessException) {
                // The CameraException is wrapped into CameraRepositoryException inside
                // CameraInitException below, so these failures leave the constructor as
                // CameraInitException only.
                throw CameraException(e)
            }.asList()

            if (cameraFilter == null) {
                for (id in availableCameraIdList) {
                    accessibleCameraIdList += id
                }
            } else {
                val firstId = try {
                    CameraIdResolver.resolve(cameraManager, cameraFilter.key(), availableCameraIdList)
                } catch (e: IllegalStateException) {
                    null
                }

                val remainingCameraInfoList = ArrayList<CameraInfoImpl>()
                for (id in availableCameraIdList) {
                    // The resolved id is neither filtered nor added here, so it never reaches
                    // cameraIdList.
                    if (id == firstId) { // Skip the camera the filter resolves directly.
                        continue
                    }
                    remainingCameraInfoList += getCameraInfo(id)
                }

                for (cameraInfo in cameraFilter.filter(remainingCameraInfoList)) {
                    accessibleCameraIdList += cameraInfo.id()
                }
            }
        } catch (e: CameraException) {
            throw CameraInitException(CameraRepositoryException(e))
        } catch (e: CameraRepositoryException) {
            throw CameraInitException(e)
        }

        val cameraIdList = ArrayList<String>()
        for (id in accessibleCameraIdList) {
            // Cameras 0 and 1 are always kept; the rest only when backward compatible.
            if (id == "0" || id == "1" || Equality.isBackwardCompatible(cameraManager, id)) {
                cameraIdList += id
            } else {
                Logger2.d(
                    "Camera2CameraFactory", "Camera $id is filtered out because its capabilities " +
                        "do not contain REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE.",
                )
            }
        }

        this.cameraIdList = cameraIdList
        cameraStateTracker = CameraStateTracker(cameraManager)
        cameraStateListener = CameraStateListener(cameraStateTracker)
        cameraStateTracker.listeners.add(cameraStateListener)

        this.cameraTimeoutMillis = cameraTimeoutMillis
    }

    @Throws(CameraRepositoryException::class)
    fun createCamera(cameraId: String): CameraController? {
        // Only ids that passed the constructor's filtering can be created.
        if (!cameraIdList.contains(cameraId)) {
            ErrorLog.fail("The given camera id is not on the available camera id list.")
            return null
        }
        return CameraController(
            context,
            cameraManager,
            cameraId,
            getCameraInfo(cameraId),
            cameraStateTracker,
            cameraStateListener,
            threadConfig.executor,
            threadConfig.handler,
            cameraHandler,
            cameraTimeoutMillis,
        )
    }

    @Throws(CameraRepositoryException::class)
    fun getCameraInfo(cameraId: String): CameraInfoImpl {
        val cache = cameraInfoCache
        try {
            // One CameraInfoImpl per id is built on first request. If building it throws
            // CameraException, nothing is cached and it surfaces as CameraRepositoryException.
            var cameraInfo = cache[cameraId]
            if (cameraInfo == null) {
                cameraInfo = CameraInfoImpl(cameraManager, cameraId)
                cache[cameraId] = cameraInfo
            }
            return cameraInfo
        } catch (e: CameraException) {
            throw CameraRepositoryException(e)
        }
    }
}
