/*
 * Downloads an update file over HTTP with size limits, progress reports, a SHA-256
 * check and a final verification (UpdateApi.download runs it). It finishes in a single invokeSuspend
 * pass and never branches on a resume label.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlinx.coroutines.JobKt;

public final class UpdateDownloadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The coroutine scope, which create stores here.
     */
    public Object scope;
    public final Object $helper;
    public final Object $build;
    public final Object $onProgress;


    /**
     * Captures three values; the scope is set later by create.
     */
    public UpdateDownloadTask(Object helper, Object build, Object onProgress, Continuation continuation) {
        super(2, continuation);
        this.$helper = helper;
        this.$build = build;
        this.$onProgress = onProgress;
    }

    /**
     * Copies through create with the scope, runs the copy with Unit and returns Unit.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        ((UpdateDownloadTask) create(coroutineScope, continuation)).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
                // The scope argument is kept, so the download loop can read its context
                // before every chunk.
                UpdateDownloadTask task = new UpdateDownloadTask((AppUpdateHelper) this.$helper, (UpdateBuild) this.$build, (Function1) this.$onProgress, continuation);
                task.scope = scope;
                return task;
    }


    @Override
    public final Object invokeSuspend(Object result) {
        // The catch at the bottom rethrows checked exceptions, such as I/O failures, unchanged
        // through rethrowUnchecked, even though invokeSuspend declares none.
        try {
            Unit unit = Unit.INSTANCE;
            Object capturedProgress = this.$onProgress;
            Object capturedHelper = this.$helper;
            Object capturedBuild = this.$build;
                    Function1 onProgress = (Function1) capturedProgress;
                    CoroutineScope scope = (CoroutineScope) this.scope;
                    ResultKt.throwOnFailure(result);
                    AppUpdateHelper appUpdateHelper = (AppUpdateHelper) capturedHelper;
                    UpdateBuild updateInfo = (UpdateBuild) capturedBuild;
                    File file = AppUpdateHelper.getUpdateFile(appUpdateHelper, updateInfo);
                    // The declared size from the update info. A value of 0 or less counts as
                    // unknown and is replaced below by the server's content length.
                    final long declaredSize = updateInfo.size;
                    // Remove every other file next to the target file
                    File parentFile = file.getParentFile();
                    if (parentFile != null) {
                        File[] siblings = parentFile.listFiles();
                        if (siblings != null) {
                            ArrayList others = new ArrayList();
                            for (File sibling : siblings) {
                                // Every entry other than the target is removed, including a .part
                                // file left by an earlier attempt. The results of delete are
                                // ignored.
                                if (!Intrinsics.areEqual(sibling, file)) {
                                    others.add(sibling);
                                }
                            }
                            Iterator it = others.iterator();
                            while (it.hasNext()) {
                                ((File) it.next()).delete();
                            }
                        }
                    }
                    // An already present file that passes verification is reused
                    if (file.exists()) {
                        Object verifyResult;
                        // verifyApkFile reports a bad file by throwing. Catching that here lets a
                        // cached file that fails verification fall through to a fresh download
                        // instead of failing the whole call.
                        try {
                            AppUpdateHelper.verifyApkFile(appUpdateHelper, file, updateInfo);
                            verifyResult = unit;
                        } catch (Throwable th) {
                            verifyResult = new FailureResult(th);
                        }
                        if (!(verifyResult instanceof FailureResult)) {
                            // A reused file reports 100 at once, so listeners still see
                            // completion.
                            onProgress.invoke(new Integer(100));
                            return unit;
                        }
                    }
                    // Bytes go to a sibling .part file. The target only ever receives a complete,
                    // hash-checked download, by rename.
                    final File partFile = new File(DataClassHelpers.format(file.getPath(), ".part"));
                    URLConnection connection = new URL(updateInfo.url).openConnection();
                    connection.getClass();
                    // The cast requires an HTTP or HTTPS URL. Any other scheme fails here, before
                    // the try that disconnects.
                    HttpURLConnection httpURLConnection = (HttpURLConnection) connection;
                    try {
                        // Allows 30 s to connect and 60 s of silence per read. A timeout throws
                        // into the outer catch, which deletes the part file.
                        httpURLConnection.setConnectTimeout(30000);
                        httpURLConnection.setReadTimeout(60000);
                        // Any status other than 200 aborts the download, including 206 partial
                        // content.
                        if (httpURLConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                            throw new IllegalStateException(("HTTP " + httpURLConnection.getResponseCode()).toString());
                        }
                        // A positive declared size wins. Otherwise the Content-Length is used,
                        // which is -1 when the server sends none. Example: a size of 0 with a
                        // header of 5242880 gives 5242880.
                        Long declared = new Long(declaredSize);
                        if (declared.longValue() <= 0) {
                            declared = null;
                        }
                        final long expectedSize = declared != null ? declared.longValue() : httpURLConnection.getContentLengthLong();
                        // Accepts 1 to 209715200 bytes. An unknown length of -1, a zero, or a
                        // larger size fails before any byte is read. This check also keeps the
                        // divisor of the progress math at 1 or more.
                        if (1 > expectedSize || expectedSize >= 209715201) {
                            throw new IllegalStateException(("размер сборки " + expectedSize + " байт").toString());
                        }
                        final MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                        InputStream inputStream = httpURLConnection.getInputStream();
                        long received;
                        try {
                            final FileOutputStream fileOutputStream = new FileOutputStream(partFile);
                            try {
                                // 64 KiB read buffer. lastPercent holds the last reported percentage
                                // and starts at -1, so the first chunk always reports.
                                final byte[] buffer = new byte[65536];
                                int lastPercent = -1;
                                received = 0;
                                while (true) {
                                    // Runs against the scope's context once per chunk, before each
                                    // read. Anything it throws leaves the loop through the
                                    // close-and-rethrow paths below.
                                    JobKt.ensureActive(scope.getCoroutineContext());
                                    int count = inputStream.read(buffer);
                                    if (count < 0) {
                                        break;
                                    }
                                    received += (long) count;
                                    // A running cap on bytes actually received. It catches a
                                    // stream longer than its announced length, which the earlier
                                    // size check could not see.
                                    if (received > 209715200) {
                                        throw new IllegalStateException("сборка больше 209715200 байт");
                                    }
                                    fileOutputStream.write(buffer, 0, count);
                                    messageDigest.update(buffer, 0, count);
                                    // Percentage of bytes so far over the expected total. For
                                    // example, 3145728 of 6291456 gives 50. It is reported only
                                    // when it changes, not once per chunk.
                                    int percent = (int) ((received * 100) / expectedSize);
                                    if (percent != lastPercent) {
                                        onProgress.invoke(new Integer(percent));
                                        lastPercent = percent;
                                    }
                                }
                            } catch (Throwable th) {
                                // Closes the output stream with the failure passed along to
                                // closeWithSuppressed, then rethrows the original failure, much
                                // like try-with-resources.
                                try {
                                    throw th;
                                } catch (Throwable th2) {
                                    CloseableKt.closeFinally(fileOutputStream, th);
                                    throw th2;
                                }
                            }
                            // On the normal path the output is closed before the size and hash
                            // checks, so the part file is complete on disk by then.
                            fileOutputStream.close();
                        } catch (Throwable th3) {
                            try {
                                throw th3;
                            } catch (Throwable th4) {
                                // Same pattern for the input stream. Any failure in the copy also
                                // closes the input before propagating.
                                CloseableKt.closeFinally(inputStream, th3);
                                throw th4;
                            }
                        }
                        inputStream.close();
                        // The count must match exactly only when a size was declared. With an
                        // unknown size (declaredSize of 0 or less), the Content-Length only bounded
                        // the progress math.
                        if (declaredSize > 0 && received != declaredSize) {
                            throw new IllegalStateException(("скачано " + received + " байт из " + declaredSize).toString());
                        }
                        byte[] digest = messageDigest.digest();
                        digest.getClass();
                        String actualHex = ArraysKt.joinToString(digest, "", "", "", -1, "...", (Function1<Byte, CharSequence>) b -> String.format("%02x", b));
                        String expectedSha256 = updateInfo.sha256;
                        Locale locale = Locale.ROOT;
                        // The expected hash is lowercased with Locale.ROOT, so its case in the
                        // update info does not matter. It is then compared as text with the hex
                        // form of the digest.
                        String expectedHex = expectedSha256.toLowerCase(locale);
                        expectedHex.getClass();
                        if (!actualHex.equals(expectedHex)) {
                            throw new IllegalStateException("sha256 сборки не сходится");
                        }
                    } catch (Throwable th5) {
                        // Any failure from the status check through the hash check deletes the
                        // part file. The finally then disconnects before the failure propagates.
                        try {
                            partFile.delete();
                            throw th5;
                        } finally {
                            httpURLConnection.disconnect();
                        }
                    }
                    // The success path disconnects here, because the finally above runs only when
                    // something was thrown.
                    httpURLConnection.disconnect();
                    // renameTo returns false instead of throwing when the move fails. That case
                    // goes to DataClassHelpers.fail with a message.
                    if (partFile.renameTo(file)) {
                        try {
                            // The renamed file is verified again. On failure it is deleted, so the
                            // next run downloads afresh instead of reusing it.
                            AppUpdateHelper.verifyApkFile(appUpdateHelper, file, updateInfo);
                            return unit;
                        } catch (Throwable th6) {
                            file.delete();
                            throw th6;
                        }
                    }
                    DataClassHelpers.fail("сборку не сохранить");
                    return null;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
