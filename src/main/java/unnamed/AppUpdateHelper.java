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
import kotlin.jvm.internal.Intrinsics;

public final class AppUpdateHelper implements CodecAdapterFactory, MetadataLoader {

    public static volatile SharedState sharedState;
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
            if (Build.VERSION.SDK_INT >= 33) {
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
            AudioEvent.fail("размер сборки не сходится");
            return;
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
                ChannelFactory.closeFinally(input, th);
                throw th2;
            }
        }
        input.close();
        byte[] hash = digest.digest();
        hash.getClass();
        // The expected digest is lower-cased before the string comparison, so upper-case hex in
        // the build info still matches.
        String hexDigest = SetFactory.joinToString(hash, new ErrorHandler(19), 30);
        String expectedDigest = buildInfo.sha256.toLowerCase(Locale.ROOT);
        expectedDigest.getClass();
        if (!hexDigest.equals(expectedDigest)) {
            AudioEvent.fail("sha256 сборки не сходится");
            return;
        }
        // Flag 134217728 is PackageManager.GET_SIGNING_CERTIFICATES, which makes the archive's
        // signing info available for the comparison below.
        PackageInfo packageInfo = context.getPackageManager().getPackageArchiveInfo(file.getPath(), 134217728);
        if (packageInfo == null) {
            AudioEvent.fail("сборка не читается как приложение Android");
        } else if (!Intrinsics.areEqual(packageInfo.packageName, context.getPackageName())) {
            ErrorReporter.throwIllegalStateWithValue("это другое приложение: " + packageInfo.packageName);
        } else if (packageInfo.getLongVersionCode() != updateVersion) {
            // A version mismatch throws IllegalStateException with both the archive's version code
            // and the expected one in the message.
            throw new IllegalStateException(FormatUtils.startBuilder(packageInfo.getLongVersionCode(), "в сборке версия ", ", а не ").append(updateVersion).toString().toString());
        } else {
            Set archiveSignatures = GradientFactory.signingCertificates(packageInfo);
            String packageName = context.getPackageName();
            packageName.getClass();
            Set installedSignatures = GradientFactory.signingCertificates(helper.getPackageInfoCompat(134217728, packageName));
            // An archive with no certificates fails as well, so an empty archive set can never
            // pass by equalling an empty installed set.
            if (((Collection) archiveSignatures).isEmpty() || !archiveSignatures.equals(installedSignatures)) {
                AudioEvent.fail("сборка подписана другим ключом");
            }
        }
    }

    /**
     * Returns false when the DevicePolicyManager service is unavailable.
     */
    public boolean isDeviceOwner() {
        Context context = this.context;
        DevicePolicyManager dpm = context.getSystemService(DevicePolicyManager.class);
        return dpm != null && dpm.isDeviceOwnerApp(context.getPackageName());
    }

    @Override
    public void initEmojiCompat(Equality config) {
        NamedThreadFactory factory = new NamedThreadFactory("EmojiCompatInitializer", 0);
        LinkedBlockingDeque<Runnable> linkedBlockingDeque = new LinkedBlockingDeque<>();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // The pool has at most one thread and no core threads, with a 15-second keep-alive and
        // core timeout allowed, so its thread ends once it is idle. LoaderTask also receives the
        // executor itself.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15L, timeUnit, linkedBlockingDeque, factory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        threadPoolExecutor.execute(new LoaderTask(this, config, threadPoolExecutor, 7));
    }

    @Override
    public CodecConfig createMediaCodecAdapter(KioskPrinterManager configuration) throws IOException {
        // Asynchronous adapters are used on API 31 and later, or on devices that report the
        // com.amazon.hardware.tv_screen feature. All other devices use the default factory.
        boolean airPlay = Build.VERSION.SDK_INT >= 31;
        Context context = this.context;
        if (airPlay || (context != null && context.getPackageManager().hasSystemFeature("com.amazon.hardware.tv_screen"))) {
            int trackType = MimeTypeUtil.getTrackType(((TrackFormat) configuration.format).sampleMimeType);
            AppLog.debug("DMCodecAdapterFactory", "Creating an asynchronous MediaCodec adapter for track type ".concat(MediaUtil.trackTypeName(trackType)));
            // Both thread factories get the same track type, one with argument 0 and the other
            // with 1.
            NodeResult builder = new NodeResult(new HandlerThreadFactory(trackType, 0), new HandlerThreadFactory(trackType, 1));
            builder.asyncEnabled = true;
            return builder.createMediaCodecAdapter(configuration);
        }
        return new DefaultCodecFactory(0).createMediaCodecAdapter(configuration);
    }

    /**
     * Always loads the bundled inter_variable font and applies the request's axis settings to it.
     * A null request returns null, and an empty variation list returns the font unchanged.
     */
    public Typeface createTypeface(FontSpec fontRequest) {
        Typeface result = null;
        if (fontRequest instanceof FontSpec) {
            FontSpec googleFontRequest = fontRequest;
            Context context = this.context;
            Typeface typeface = FontLoader.load(context, R.font.inter_variable);
            typeface.getClass();
            List<FontAxisSetting> variations = googleFontRequest.variations.settings;
            if (typeface != null) {
                if (variations.isEmpty()) {
                    result = typeface;
                } else {
                    // The variation settings are applied through a per-thread Paint to derive the typeface.
                    ThreadLocal paints = PaintCache.threadPaint;
                    Paint paint = (Paint) paints.get();
                    if (paint == null) {
                        paint = new Paint();
                        paints.set(paint);
                    }
                    // The Paint is reused per thread, so its settings are cleared before the
                    // typeface is set to stop an earlier call's axes from carrying over.
                    paint.setFontVariationSettings(null);
                    paint.setTypeface(typeface);
                    ScreenDensity density = Equality.densityOf(context);
                    int weightAdjustment;
                    // Uses the system font weight adjustment on API 31 and later, treating
                    // Integer.MAX_VALUE as undefined, which means no adjustment.
                    if (Build.VERSION.SDK_INT >= 31 && context.getResources().getConfiguration().fontWeightAdjustment != Integer.MAX_VALUE) {
                        weightAdjustment = context.getResources().getConfiguration().fontWeightAdjustment;
                    } else {
                        weightAdjustment = 0;
                    }
                    String settings;
                    if (weightAdjustment == 0) {
                        // With no adjustment, VariationFormatter formats the settings using the
                        // screen density.
                        settings = ListJoiner.joinToString(variations, null, new VariationFormatter(density), 31);
                    } else {
                        int size = variations.size();
                        settings = "";
                        boolean hasWeight = false;
                        for (int index = 0; index < size; index++) {
                            FontAxisSetting setting = variations.get(index);
                            float value;
                            // The wght axis is shifted by the adjustment and clamped to 1..1000;
                            // for example, wght 700 with adjustment 300 gives 1000.0.
                            if (Intrinsics.areEqual(setting.getAxisName(), "wght")) {
                                value = MathUtil.clamp(setting.getValue() + weightAdjustment, 1.0F, 1000.0F);
                                hasWeight = true;
                            } else {
                                value = setting.getValue();
                            }
                            // Builds a comma-separated list such as 'wght' 1000.0,'wdth' 100.0.
                            if (index != 0) {
                                settings = settings + ",";
                            }
                            String axisName = setting.getAxisName();
                            settings = settings + "'" + axisName + "' " + value;
                        }
                        // When no wght axis was given, one is added as 400 plus the adjustment;
                        // for example, an adjustment of 100 appends 'wght' 500.0.
                        if (!hasWeight) {
                            float value = MathUtil.clamp(weightAdjustment + 400.0F, 1.0F, 1000.0F);
                            settings = String.valueOf(!variations.isEmpty() ? settings + "," : settings) + "'wght' " + value;
                        }
                    }
                    paint.setFontVariationSettings(settings);
                    result = paint.getTypeface();
                }
            }
        }
        return result;
    }

    /**
     * Throws any Throwable unchecked through generic erasure. The declared return type lets
     * callers write throw rethrow(th) so the compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }


    /**
     * Non-image or missing MIME types get all-zero flags. The listed image types get 4, AVIF gets
     * 4 only on API 34 and later, and any other image type gets 1.
     */
    public static int getImageFormatSupport(TrackFormat format) {
        String sampleMimeType = format.sampleMimeType;
        if (sampleMimeType == null || !MimeTypeUtil.isImage(sampleMimeType)) {
            return CapabilityFlags.create(0, 0, 0, 0);
        }
        String sampleMimeType2 = format.sampleMimeType;
        String str = MediaUtil.defaultText;
        sampleMimeType2.getClass();
        switch (sampleMimeType2) {
            case "image/avif":
                if (Build.VERSION.SDK_INT >= 34) {
                    return CapabilityFlags.create(4, 0, 0, 0);
                }
                break;
            case "image/heic":
            case "image/heif":
            case "image/jpeg":
            case "image/webp":
            case "image/bmp":
            case "image/png":
                return CapabilityFlags.create(4, 0, 0, 0);
            default:
                break;
        }
        return CapabilityFlags.create(1, 0, 0, 0);
    }
}
