/*
 * Readable source contract: open takes a DataSpec, returns a long and may throw I/O, network, HTTP
 * status or malformed-data exceptions. Reading comes from DataReader. Headers default to empty.
 */
package unnamed;

import android.net.Uri;

import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

public interface DataSource extends DataReader {
    void addTransferListener(TransferListener transferListener);

    void close();

    long open(DataSpec dataSpec) throws InterruptedIOException, UnsupportedEncodingException, NetworkException, HttpStatusException, MalformedDataException;

    Uri getUri();

    /**
     * Implementations without headers inherit the shared immutable empty map.
     */
    default Map getResponseHeaders() {
        return Collections.EMPTY_MAP;
    }
}
