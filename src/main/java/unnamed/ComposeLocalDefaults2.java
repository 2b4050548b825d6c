/*
 * Compose ui's default values, split off DefaultValueProvider2 (R8 had merged them there; kinds
 * kept): 3-8 flags, caches and stub locals, 9-25 the locals that must be provided
 * (LocalAutofillTree ... LocalWindowInfo).
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;
import java.lang.annotation.Annotation;
import kotlin.Unit;

public final class ComposeLocalDefaults2 implements Function0 {
    public final int kind;

    @Override
    public Object invoke() {
        // kind picks exactly one provider branch. Values outside 0 to 28 use the default branch.
        switch (kind) {
            case 3:
                return new Flag(2);

            case 4: {
                // Reading the static field triggers its class initialization before the method
                // returns.
                Object local = LocalStubsA.local;
                return null;
            }

            case 5: {
                Object local = LocalsStub.local;
                return null;
            }

            case 6:
                return new EmptyCache();

            case 7: {
                Object local = LocalsStub.local;
                return Boolean.FALSE;
            }

            case 8: {
                Object local = LocalsStub.local;
                return Boolean.TRUE;
            }

            case 9:
                // If error() ever returns, throw null raises a NullPointerException. Either way,
                // cases 9 to 25 never return a value.
                LocalsStub.error("LocalAutofillTree");
                throw null;

            case 10:
                LocalsStub.error("LocalAutofillManager");
                throw null;

            case 11:
                LocalsStub.error("LocalClipboardManager");
                throw null;

            case 12:
                LocalsStub.error("LocalClipboard");
                throw null;

            case 13:
                LocalsStub.error("LocalGraphicsContext");
                throw null;

            case 14:
                LocalsStub.error("LocalDensity");
                throw null;

            case 15:
                LocalsStub.error("LocalFocusManager");
                throw null;

            case 16:
                LocalsStub.error("LocalFontFamilyResolver");
                throw null;

            case 17:
                LocalsStub.error("LocalFontLoader");
                throw null;

            case 18:
                LocalsStub.error("LocalHapticFeedback");
                throw null;

            case 19:
                LocalsStub.error("LocalInputManager");
                throw null;

            case 20:
                LocalsStub.error("LocalLayoutDirection");
                throw null;

            case 21:
                LocalsStub.error("LocalProvidableLocaleList");
                throw null;

            case 22:
                LocalsStub.error("LocalTextToolbar");
                throw null;

            case 23:
                LocalsStub.error("LocalUriHandler");
                throw null;

            case 24:
                LocalsStub.error("LocalViewConfiguration");
                throw null;

            case 25:
                LocalsStub.error("LocalWindowInfo");
                throw null;

            default:
                throw new IllegalArgumentException("Unknown kind: " + kind);

        }
    }

    public ComposeLocalDefaults2(int kind) {
        this.kind = kind;
    }
}
