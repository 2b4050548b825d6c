package unnamed

import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageInstaller
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One build of the app as the update manifest names it. */
@Serializable
class UpdateBuild(
    @SerialName("version_code") @JvmField val versionCode: Long,
    @JvmField val version: String,
    @JvmField val url: String,
    @JvmField val sha256: String,
    @JvmField val size: Long = 0,
    @JvmField val notes: String? = null,
)

/** What UpdateManager shows: the chosen build, the stage, download progress, a status line, the downloaded flag. */
data class UpdateState(
    val build: UpdateBuild? = null,
    val stage: UpdateStage = UpdateStage.IDLE,
    val progress: Int = 0,
    val status: String? = null,
    val downloaded: Boolean = false,
)

/** An install handed to Android: it runs on its own (device owner) or Android asks to confirm it. */
enum class InstallResult { STARTED, CONFIRM }

/** An update step failed; its reason is already in the status line. */
class UpdateFailure(message: String) : Exception(message)

/** Told of every update check. */
fun interface AnalyticsClient {
    fun notifyCheck()
}

/** Sends an update event (started, failed, confirm) with its parameters to the server. */
fun interface UpdateEventSender {
    suspend fun sendEvent(event: String, message: String, params: Map<String, String>)
}

/** The device side of an update: installed version, device-owner check, APK download and Android's installer. */
class UpdateApi(private val helper: AppUpdateHelper) {

    fun getInstalledVersionCode(): Long = helper.getInstalledVersionCode()

    fun isDeviceOwner(): Boolean = helper.isDeviceOwner()

    /** Downloads the build's APK into the update folder, reporting percent progress, then verifies it (UpdateDownloadTask). */
    @Suppress("UNCHECKED_CAST")
    suspend fun download(build: UpdateBuild, progress: (Int) -> Unit) {
        coroutineScope(UpdateDownloadTask(helper, build, progress, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Writes the verified APK into a PackageInstaller session and commits it; the outcome comes back as a broadcast. */
    fun install(build: UpdateBuild): InstallResult {
        val context = helper.context
        val file: File = AppUpdateHelper.getUpdateFile(helper, build)
        val installer = context.packageManager.packageInstaller
        val params = PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL)
        params.setAppPackageName(context.packageName)
        val id = installer.createSession(params)
        installer.openSession(id).use { session ->
            session.openWrite("kiosk.apk", 0, file.length()).use { out -> file.inputStream().use { it.copyTo(out) } }
            val status = Intent(context.packageName + ".UPDATE_INSTALL_STATUS").setPackage(context.packageName)
            val pending = PendingIntent.getBroadcast(context, id, status, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            session.commit(pending.intentSender)
        }
        return if (helper.isDeviceOwner()) InstallResult.STARTED else InstallResult.CONFIRM
    }
}
