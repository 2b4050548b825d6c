/*
 * A cancellation exception that carries the job it belongs to. It records no stack frames and
 * keeps any cause given. equals, hashCode and toString treat a null job as the IO dispatcher, so
 * all three stay consistent with one another.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;

public final class JobCancellationException extends CancellationException implements ErrorSource {
    /**
     * transient keeps the job out of Java serialization of the exception.
     */
    public final transient CoroutineJob job;

    public JobCancellationException(String str, Throwable th, JobCancellable job) {
        super(str);
        this.job = job;
        // With a null cause, initCause is not called, so the cause stays unset rather than fixed
        // to null.
        if (th != null) {
            initCause(th);
        }
    }

    @Override // unnamed.ErrorSource
    public final Throwable getError() {
        // Always reports no error, whatever cause was passed to the constructor.
        return null;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof JobCancellationException)) {
            return false;
        }
        JobCancellationException jobCancellationException = (JobCancellationException) obj;
        // Both sides swap a null job for Dispatchers.getIO(), so two exceptions with null jobs,
        // equal messages and equal causes compare equal.
        Object coroutineJob = this.job;
        if (coroutineJob == null) {
            coroutineJob = Dispatchers.getIO();
        }
        Object coroutineJob2 = jobCancellationException.job;
        if (coroutineJob2 == null) {
            coroutineJob2 = Dispatchers.getIO();
        }
        return Intrinsics.areEqual(jobCancellationException.getMessage(), getMessage()) && Intrinsics.areEqual(coroutineJob2, coroutineJob) && Intrinsics.areEqual(jobCancellationException.getCause(), getCause());
    }

    @Override // java.lang.Throwable
    public final Throwable fillInStackTrace() {
        // No frames are captured: the trace is set to an empty array and this instance is
        // returned, skipping the stack walk.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        String message = getMessage();
        // getClass throws NullPointerException on a null message, so hashing needs a non-null
        // message even though equals accepts one.
        message.getClass();
        Object coroutineJob = this.job;
        if (coroutineJob == null) {
            coroutineJob = Dispatchers.getIO();
        }
        // Message, job and cause are combined with multiplier 31, the same three values equals
        // compares.
        int iHashCode = ((message.hashCode() * 31) + coroutineJob.hashCode()) * 31;
        Throwable cause = getCause();
        return iHashCode + (cause != null ? cause.hashCode() : 0);
    }

    @Override // java.lang.Throwable, java.lang.Object
    public final String toString() {
        String str = super.toString();
        Object coroutineJob = this.job;
        if (coroutineJob == null) {
            coroutineJob = Dispatchers.getIO();
        }
        // Appends the job, or the IO dispatcher when the job is null, after the standard exception
        // text.
        return str + "; job=" + coroutineJob;
    }
}
