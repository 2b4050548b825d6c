/*
 * Coil's default disk cache, split off ProviderFactory (R8 had merged it there; index kept):
 * 28 sizes coil3_disk_cache at 2% of the volume, between 10 MB and 250 MB.
 */
package unnamed;

import kotlinx.serialization.internal.LongSerializer;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.StringSerializer;
import android.os.StatFs;

import java.io.File;
import java.lang.annotation.Annotation;
import java.time.format.DateTimeFormatterBuilder;
import java.util.Objects;
import kotlin.jvm.functions.Function1;

/**
 * Each index picks one value, built on each call to c(). Shared singletons such as INSTANCE fields
 * are returned as they are, not copied.
 */
public final class CoilDiskCacheFactory implements Function0 {

    public final int index;

    public CoilDiskCacheFactory(int i) {
        index = i;
    }

    @Override
    public final Object invoke() {
        // Any index not listed below, including negatives, falls to default and yields the current
        // wall-clock time in milliseconds.
        switch (index) {
            case 28: {
                fs2 fileSystem = FileSystemHolder.fileSystem;
                CacheDirectory cacheDir = FileSystemHolder.cacheRoot.resolve("coil3_disk_cache");
                // 10 MiB is the fallback when the volume size cannot be read.
                long maxSize = 10485760L;
                try {
                    File file = cacheDir.toFile();
                    // StatFs needs an existing path. The mkdir result is ignored, and any failure
                    // that follows is caught below, which keeps the 10 MiB default.
                    file.mkdir();
                    String absolutePath = file.getAbsolutePath();
                    StatFs stats = new StatFs(absolutePath);
                    // For example, a 64 GiB volume gives about 1.28 GiB, which is clamped to 250
                    // MiB. A 256 MiB volume gives about 5 MiB, which is raised to 10 MiB.
                    long blockCount = stats.getBlockCountLong();
                    // 2% of the volume, kept between 10 MiB and 250 MiB
                    maxSize = RangeUtils.clamp((long) (0.02 * (stats.getBlockSizeLong() * blockCount)), 10485760L, 262144000L);
                } catch (Exception e) {
                    // keep the default size
                }
                return new ry5(maxSize,
                        fileSystem,
                        cacheDir);
            }
            default:
                return System.currentTimeMillis();
        }
    }
}
