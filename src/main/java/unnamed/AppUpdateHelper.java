/*
 * Wraps an Android Context for several app-level jobs: reading the installed version, placing and
 * checking downloaded update APKs, testing device-owner status, loading emoji fonts in the
 * background, choosing a media codec adapter, building a variable typeface and reporting image
 * format support. verifyApkFile is the main chain. It checks size, then the SHA-256 digest, then
 * the package name, version code and signing certificates against the installed app, and stops at
 * the first mismatch. getPackageInfoCompat serves both the version lookup and the
 * installed-signature lookup.
 */
package unnamed;

import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;

import com.bogoslavskiy.calrorel.kiosk.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import kotlin.collections.ArraysKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AppUpdateHelper {

    public final Context context;

    /**
     * Both branches store the application context, so mode does not change the result.
     */
    public AppUpdateHelper(Context context, int mode) {
        switch (mode) {
            case 4:
                this.context = context.getApplicationContext();
                return;
            default:
                this.context = context.getApplicationContext();
                return;
        }
    }

    /**
     * Keeps the given context as passed, unlike the int constructor, which switches to the
     * application context.
     */
    public AppUpdateHelper(Context context, byte marker) {
        this.context = context;
    }

    public AppUpdateHelper(Application application) {
        application.getClass();
        this.context = application;
    }

    /**
     * Reads the app's own version code with no extra flags. A lookup failure surfaces as the
     * exception rethrown by getPackageInfoCompat.
     */
    public long getInstalledVersionCode() {
        String packageName = this.context.getPackageName();
        packageName.getClass();
        return getPackageInfoCompat(0, packageName).getLongVersionCode();
    }

    /**
     * API 33 and later take the flags wrapped in PackageInfoFlags, while older levels take the raw
     * int. Any failure, including NameNotFoundException, is rethrown unchecked, so callers need no
     * throws clause.
     */
    public PackageInfo getPackageInfoCompat(int flags, String packageName) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                PackageInfo packageInfo = this.context.getPackageManager().getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags));
                packageInfo.getClass();
                return packageInfo;
            } else {
                PackageInfo packageInfo = this.context.getPackageManager().getPackageInfo(packageName, flags);
                packageInfo.getClass();
                return packageInfo;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Creates the update folder under the cache directory when it is missing. The APK name is
     * built from buildInfo.versionCode with "kiosk-" and ".apk", so each version has its own path.
     */
    public static final File getUpdateFile(AppUpdateHelper helper, UpdateBuild buildInfo) {
        helper.getClass();
        File updateFolder = new File(helper.context.getCacheDir(), "update");
        updateFolder.mkdirs();
        String updateFileName = "kiosk-" + buildInfo.versionCode + ".apk";
        return new File(updateFolder, updateFileName);
    }


    public static final void verifyApkFile(AppUpdateHelper helper, File file, UpdateBuild buildInfo) throws IOException, NoSuchAlgorithmException {
        Context context = helper.context;
        long fileSize = file.length();
        long buildSize = buildInfo.size;
        long updateVersion = buildInfo.versionCode;
        // A build size of zero or less turns off the size check. Otherwise a size mismatch fails
        // before any hashing is done.
        if (fileSize != buildSize && buildSize > 0L) {
            throw new IllegalStateException("размер сборки не сходится");
        }
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        // Streams the file through the digest in 64 KiB chunks. On an error the stream is closed
        // with the first exception kept and then rethrown, so no unverified digest is compared.
        FileInputStream input = new FileInputStream(file);
        try {
            byte[] buffer = new byte[65536];
            while (true) {
                int read = input.read(buffer);
                if (read < 0) break;
                digest.update(buffer, 0, read);
            }
        } catch (Throwable th) {
            try {
                throw th;
            } catch (Throwable th2) {
                CloseableKt.closeFinally(input, th);
                throw th2;
            }
        }
        input.close();
        byte[] hash = digest.digest();
        hash.getClass();
        // The expected digest is lower-cased before the string comparison, so upper-case hex in
        // the build info still matches.
        String hexDigest = ArraysKt.joinToString(hash, "", "", "", -1, "...", (Function1<Byte, CharSequence>) b -> String.format("%02x", b));
        String expectedDigest = buildInfo.sha256.toLowerCase(Locale.ROOT);
        expectedDigest.getClass();
        if (!hexDigest.equals(expectedDigest)) {
            throw new IllegalStateException("sha256 сборки не сходится");
        }
        // PackageManager.GET_SIGNING_CERTIFICATES makes the archive's signing info available for
        // the comparison below.
        PackageInfo packageInfo = context.getPackageManager().getPackageArchiveInfo(file.getPath(), PackageManager.GET_SIGNING_CERTIFICATES);
        if (packageInfo == null) {
            throw new IllegalStateException("сборка не читается как приложение Android");
        } else if (!Intrinsics.areEqual(packageInfo.packageName, context.getPackageName())) {
            throw new IllegalStateException("это другое приложение: " + packageInfo.packageName);
        } else if (packageInfo.getLongVersionCode() != updateVersion) {
            // A version mismatch throws IllegalStateException with both the archive's version code
            // and the expected one in the message.
            throw new IllegalStateException(new StringBuilder("в сборке версия ").append(packageInfo.getLongVersionCode()).append(", а не ").append(updateVersion).toString().toString());
        } else {
            Set archiveSignatures = signingCertificates(packageInfo);
            String packageName = context.getPackageName();
            packageName.getClass();
            Set installedSignatures = signingCertificates(helper.getPackageInfoCompat(PackageManager.GET_SIGNING_CERTIFICATES, packageName));
            // An archive with no certificates fails as well, so an empty archive set can never
            // pass by equalling an empty installed set.
            if (((Collection) archiveSignatures).isEmpty() || !archiveSignatures.equals(installedSignatures)) {
                throw new IllegalStateException("сборка подписана другим ключом");
            }
        }
    }

    /** The signing certificates of a package (its current signers), as the set of their encodings. */
    static Set signingCertificates(PackageInfo packageInfo) {
        Set<String> certificates = new java.util.HashSet<>();
        if (packageInfo.signingInfo != null) {
            for (android.content.pm.Signature signature : packageInfo.signingInfo.getApkContentsSigners()) {
                certificates.add(signature.toCharsString());
            }
        }
        return certificates;
    }

    /**
     * Returns false when the DevicePolicyManager service is unavailable.
     */
    public boolean isDeviceOwner() {
        Context context = this.context;
        DevicePolicyManager dpm = context.getSystemService(DevicePolicyManager.class);
        return dpm != null && dpm.isDeviceOwnerApp(context.getPackageName());
    }


    /**
     * Throws any Throwable unchecked through generic erasure. The declared return type lets
     * callers write throw rethrow(th) so the compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

}
