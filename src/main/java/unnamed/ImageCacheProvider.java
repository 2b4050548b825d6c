/*
 * Returns an object chosen by variant. Variant 0 builds an LruDiskCache from a limit of 268435456
 * (256 × 1024 × 1024), the file system in bv1.R and a directory made by resolving a fixed folder
 * name against the context's cache directory. Any other variant returns
 * CardUtils.createFor(context). The folder name is kept as is when its computed root length is
 * positive; otherwise the cache path is prefixed to it.
 */
package unnamed;

import android.content.Context;

import com.calrorel.kiosk.android.KioskApplication;

import java.io.File;
import kotlin.jvm.functions.Function0;

public final class ImageCacheProvider implements Function0 {
    public final int variant;
    public final Context context;

    public ImageCacheProvider(Context context, int variant) {
        this.variant = variant;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        Context context = this.context;
        switch (variant) {
            case 0: {
                int appState = KioskApplication.initState;
                fs2 fileSystem = bv1.R;
                String separator = t25.S;
                File cacheDir = context.getCacheDir();
                // getClass throws NullPointerException here if getCacheDir returned null, which
                // stops the method before any path work.
                cacheDir.getClass();
                File file = new File("northwind-images");
                String path = file.getPath();
                path.getClass();
                char separatorChar = File.separatorChar;
                // Length of the path's root prefix; 0 means the path is relative to the cache directory.
                int rootLength = 0;
                int first = ar6.n0(path, separatorChar, 0, 4);
                if (first == 0) {
                    if (path.length() > 1 && path.charAt(1) == separatorChar) {
                        int second = ar6.n0(path, separatorChar, 2, 4);
                        if (second >= 0) {
                            int third = ar6.n0(path, separatorChar, second + 1, 4);
                            rootLength = third >= 0 ? third + 1 : path.length();
                        } else {
                            rootLength = 1;
                        }
                    } else {
                        rootLength = 1;
                    }
                } else if (first > 0 && path.charAt(first - 1) == ':') {
                    rootLength = first + 1;
                } else if (first == -1 && ar6.j0(path, ':')) {
                    rootLength = path.length();
                }
                // A positive rootLength means the name already carries its own root, so it is used
                // unchanged instead of being placed under the cache directory.
                if (rootLength <= 0) {
                    String base = cacheDir.toString();
                    base.getClass();
                    // A separator is inserted between base and the name unless base is empty or
                    // the j0 check on base holds.
                    file = base.length() == 0 || ar6.j0(base, separatorChar) ? new File(base + file)
                            : new File(base + separatorChar + file);
                }
                t25 directory = ho3.t(file);
                return new LruDiskCache(268435456L, fileSystem, directory);
            }
            default:
                return CardUtils.createFor(context);
        }
    }
}
