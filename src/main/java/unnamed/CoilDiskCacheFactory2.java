/*
 * Coil's default disk cache, split off SerializerFactory2 (R8 had merged it there; kind kept;
 * ProviderFactory's version stands in CoilDiskCacheFactory): 20 sizes coil3_disk_cache at 2% of
 * the volume, between 10 MB and 250 MB.
 */
package unnamed;

import kotlinx.serialization.internal.LongSerializer;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import android.os.StatFs;

import java.io.File;
import java.lang.annotation.Annotation;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.SignStyle;
import java.time.temporal.ChronoField;
import java.util.Objects;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * Groups several factory lambdas; {@code kind} selects which value is created.
 */
public final class CoilDiskCacheFactory2 implements Function0 {
    /**
     * Selects the case run by c; values outside 0 to 27 build the year-month formatter.
     */
    public final int kind;

    public CoilDiskCacheFactory2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int k = this.kind;
        Object obj = null;
        switch (k) {
            case 20: {
                qe3 fs = wc2.X;
                t16 path2 = wc2.Y.e("coil3_disk_cache");
                // This 10 MiB default stays in place when the volume lookup throws.
                long maxSize = 10485760L;
                try {
                    File file = path2.toFile();
                    // The mkdir result is ignored; StatFs needs an existing path, and any
                    // exception keeps the default size.
                    file.mkdir();
                    String path3 = file.getAbsolutePath();
                    StatFs statFs = new StatFs(path3);
                    long blockCount = statFs.getBlockCountLong();
                    long blockSize = statFs.getBlockSizeLong();
                    double percent = 0.02d;
                    // The volume size is block count times block size; a 64 GiB volume gives about
                    // 1.28 GiB at 2 percent, clamped to 250 MiB, while a 256 MiB one gives 5.12
                    // MiB, raised to 10 MiB.
                    double total = (double) (blockCount * blockSize);
                    // 2% of the volume, kept between 10 MiB and 250 MiB.
                    maxSize = k83.l((long) (total * percent), 10485760L, 262144000L);
                } catch (Exception e) {
                }
                obj = new p67(maxSize, fs, path2);
                break;
            }
        }
        return obj;
    }
}
