/*
 * Builds an ImageDecoder-based decoder for a fetched image, but only when the requested bitmap
 * config is ARGB_8888 or HARDWARE. It picks an ImageDecoder.Source from the fetch result: a file
 * on the system file system first, otherwise the kind of metadata the source carries. It returns
 * null when the config or the source kind is not handled.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

public final class BitmapDecoder implements DecoderFactory {
    /**
     * Handed unchanged to every PlatformImageDecoder this factory creates.
     */
    public final DecodeLimiter imageCache;

    public BitmapDecoder(DecodeLimiter imageCache) {
        this.imageCache = imageCache;
    }

    @Override
    public final PlatformImageDecoder decode(SourceFetchResult source, DecodeOptions options) {
        Bitmap.Config config = ImageOptions.bitmapConfigOf(options);
        Context context = options.context;
        // Any other config falls straight through to the null return.
        if (config == Bitmap.Config.ARGB_8888 || config == Bitmap.Config.HARDWARE) {
            ImageDataSource imageSource = source.source;
            FilePath path;
            ImageDecoder.Source decoderSource;
            // A file path is used only for sources on the system file system; if fileOrNull gives
            // null, the metadata decides instead.
            if (imageSource.getFileSystem() == FileSystemHolder.SYSTEM && (path = imageSource.fileOrNull()) != null) {
                decoderSource = ImageDecoder.createSource(path.toFile());
            } else {
                ComposeUtils metadata = imageSource.metadata();
                if (metadata instanceof AssetMetadata) {
                    // Asset names are resolved through the context's AssetManager.
                    decoderSource = ImageDecoder.createSource(context.getAssets(), ((AssetMetadata) metadata).fileName);
                } else if (metadata instanceof AssetDescriptorMetadata && Build.VERSION.SDK_INT >= 29) {
                    // Descriptor sources need API 29, which is where ImageDecoder.createSource
                    // taking a Callable was added.
                    try {
                        AssetFileDescriptor descriptor = ((AssetDescriptorMetadata) metadata).descriptor;
                        // Rewind to the asset's start offset before handing the descriptor to the decoder
                        Os.lseek(descriptor.getFileDescriptor(), descriptor.getStartOffset(), OsConstants.SEEK_SET);
                        decoderSource = ImageDecoder.createSource(new DescriptorCallable(descriptor));
                    } catch (ErrnoException e) {
                        // A failed seek leaves no source, so decode returns null.
                        decoderSource = null;
                    }
                } else {
                    ResourceMetadata resource;
                    // Resource IDs are only decoded for this app's own package, because
                    // context.getResources() resolves only this package's IDs.
                    if (metadata instanceof ResourceMetadata
                            && (resource = (ResourceMetadata) metadata).packageName.equals(context.getPackageName())) {
                        decoderSource = ImageDecoder.createSource(context.getResources(), resource.resourceId);
                    } else if (metadata instanceof BufferMetadata) {
                        decoderSource = ImageDecoder.createSource(((BufferMetadata) metadata).buffer);
                    } else {
                        decoderSource = null;
                    }
                }
            }
            if (decoderSource != null) {
                return new PlatformImageDecoder(decoderSource, source.source, options, this.imageCache);
            }
        }
        return null;
    }
}
