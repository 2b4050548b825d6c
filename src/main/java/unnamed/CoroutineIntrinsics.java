/*
 * The Result check that compiled suspend code calls (kotlin stdlib's throwOnFailure, which is
 * @PublishedApi internal, so the Kotlin files cannot call it themselves).
 */
package unnamed;

import kotlin.ResultKt;

public final class CoroutineIntrinsics {

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
