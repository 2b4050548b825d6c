/*
 * Streams one app asset addressed by a URI. open maps the URI path to an asset name, moves to the
 * requested start and sets a byte budget; read hands out bytes while counting that budget down;
 * close drops the stream. The transferStarted, bytesTransferred and transferEnded calls report
 * each stage to the base class, and opened makes sure the end is reported at most once per
 * successful open.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class AssetDataSource extends BaseDataSource {
    public final AssetManager assets;
    public InputStream inputStream;
    public boolean opened;
    /**
     * Bytes still allowed to be read; -1 means the length is unknown, and reads then run until the
     * stream itself ends.
     */
    public long bytesRemaining;
    public Uri uri;

    public AssetDataSource(Context context) {
        super(false);
        this.assets = context.getAssets();
    }

    @Override
    public final long open(DataSpec dataSpec) throws AssetDataSourceException {
        Uri uri = dataSpec.uri;
        String path = uri.getPath();
        this.uri = uri;
        // The prefix is 15 characters long, so "/android_asset/img/a.png" becomes "img/a.png"; any
        // other absolute path only loses its leading slash.
        if (path.startsWith("/android_asset/")) {
            path = path.substring(15);
        } else if (path.startsWith("/")) {
            path = path.substring(1);
        }
        q();
        long skipped = dataSpec.position;
        try {
            // Mode 1 is AssetManager.ACCESS_RANDOM.
            InputStream open = this.assets.open(path, 1);
            this.inputStream = open;
            // A short skip means the requested start lies past the end of the asset, and this is
            // reported with code 2008.
            if (open.skip(skipped) >= skipped) {
                long length = dataSpec.length;
                if (length != -1) {
                    this.bytesRemaining = length;
                } else {
                    long available = open.available();
                    this.bytesRemaining = available;
                    // available() returns an int, and Integer.MAX_VALUE is taken as an unknown
                    // size rather than as a real length.
                    if (available == 2147483647L) {
                        this.bytesRemaining = -1L;
                    }
                }
                this.opened = true;
                transferStarted(dataSpec);
                return this.bytesRemaining;
            }
            throw new AssetDataSourceException(null, 2008);
        } catch (AssetDataSourceException e) {
            throw e;
        } catch (IOException e2) {
            // A missing asset gets code 2005; any other I/O failure gets 2000.
            throw new AssetDataSourceException(e2, e2 instanceof FileNotFoundException ? 2005 : 2000);
        }
    }

    @Override
    public final void close() throws AssetDataSourceException {
        this.uri = null;
        try {
            InputStream inputStream = this.inputStream;
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (IOException e) {
            throw new AssetDataSourceException(e, 2000);
        } finally {
            // Runs even when close throws, so the stream is always dropped and the end is reported
            // only if open had succeeded.
            this.inputStream = null;
            if (this.opened) {
                this.opened = false;
                transferEnded();
            }
        }
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public final int read(byte[] bytes, int offset, int length) throws AssetDataSourceException {
        // A zero-length request returns 0 before any end-of-data check.
        if (length == 0) {
            return 0;
        }
        long bytesRemaining = this.bytesRemaining;
        if (bytesRemaining == 0) {
            return -1;
        }
        try {
            if (bytesRemaining != -1) {
                // With 100 bytes left and a 4096-byte request, at most 100 bytes are read.
                length = (int) Math.min(bytesRemaining, length);
            }
            InputStream stream = this.inputStream;
            String unusedValue = u89.a;
            int bytesRead = stream.read(bytes, offset, length);
            if (bytesRead == -1) {
                return -1;
            }
            if (this.bytesRemaining != -1) {
                this.bytesRemaining -= (long) bytesRead;
            }
            bytesTransferred(bytesRead);
            return bytesRead;
        } catch (IOException e) {
            throw new AssetDataSourceException(e, 2000);
        }
    }
}
