/*
 * The coroutine intrinsics that compiled suspend code calls (kotlin stdlib's Result check and
 * continuation interception), under the name the Kotlin files use.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class CoroutineIntrinsics {

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Continuation intercepted(Continuation continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }
}
