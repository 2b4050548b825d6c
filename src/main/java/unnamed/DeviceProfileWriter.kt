package unnamed

import android.content.res.AssetManager
import android.os.Build
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.Serializable
import java.util.concurrent.Executor

/**
 * The profile-installer half that the decompiled BridgeHandshake carried (one R8-merged class): reads
 * profile assets and reports results on the executor.
 */
class DeviceProfileWriter {

    lateinit var executor: Executor
    lateinit var diagnostics: ProfileDiagnostics
    var apkName: String? = null
    var currentProfile: File? = null
    var desiredVersion: ByteArray? = null

    /**
     * Each constructor sets only its own lateinit fields. Reading those of the other group throws
     * UninitializedPropertyAccessException.
     */
    constructor(
        manager: AssetManager,
        executor: Executor,
        diagnostics: ProfileDiagnostics,
        apkName: String,
        currentProfile: File,
    ) {
        this.executor = executor
        this.diagnostics = diagnostics
        this.apkName = apkName
        this.currentProfile = currentProfile
        val sdkInt = Build.VERSION.SDK_INT
        // SDK 31 and above use VERSION_S and 28–30 use VERSION_P. Anything older gets null.
        desiredVersion = if (sdkInt >= 31) {
            ProfileFormats.VERSION_S
        } else {
            when (sdkInt) {
                28, 29, 30 -> ProfileFormats.VERSION_P
                else -> null
            }
        }
    }

    @Throws(IOException::class)
    fun openAsset(manager: AssetManager, path: String): FileInputStream? {
        return try {
            // openFd cannot open assets stored compressed and fails with FileNotFoundException.
            // That case returns null.
            manager.openFd(path).createInputStream()
        } catch (e: FileNotFoundException) {
            val message = e.message
            // Report assets that are stored compressed.
            if (message != null && message.contains("compressed")) {
                diagnostics.onProfileCompressed()
            }
            null
        }
    }

    fun postResult(code: Int, data: Serializable?) {
        // The diagnostics callback runs on the executor, not on the caller's thread.
        executor.execute { diagnostics.onResultReceived(code, data) }
    }
}
