/*
 * The media and font members (emoji-compat loader, media codec adapter choice, variable typeface,
 * image format support) that the decompiler filed under AppUpdateHelper; they belong to the app's
 * minified media and emoji copies, which are not in the build, so this file stays out too.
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

public final class AppUpdateHelperMediaCopy implements CodecAdapterFactory, MetadataLoader {

    public final Context context;

    public AppUpdateHelperMediaCopy(Context context) {
        this.context = context;
    }

    public static volatile SharedState sharedState;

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
