package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;
import java.lang.annotation.Annotation;
import kotlin.Unit;

public final class DefaultValueProvider2 implements Function0 {
    public final int kind;

    /**
     * This constructor always selects kind 27.
     */
    public DefaultValueProvider2(PoolProviderKey key) {
        this.kind = 27;
    }

    @Override
    public Object invoke() {
        // kind picks exactly one provider branch. Values outside 0 to 28 use the default branch.
        switch (kind) {
            case 0: {
                KClass kClass = Reflection.getOrCreateKotlinClass(CompanyTagId.class);
                KSerializer[] empty = new KSerializer[0];
                return new u21(kClass, CompanyTagId.Companion.serializer(), empty);
            }

            case 1: {
                String name = "com.calrorel.client.api.models.CompanyTagId";
                Enum[] constants = CompanyTagId.values();
                // The names must stay in the same order as CompanyTagId.values(). The annotations
                // array has one null entry per name; there are 34 names.
                String[] names = {
                    "coffee_shop",
                    "breakfast",
                    "specialty",
                    "restobar",
                    "restaurant",
                    "bar",
                    "bakery",
                    "pastry_shop",
                    "brunch",
                    "lunch",
                    "dinner",
                    "wine",
                    "cocktails",
                    "terrace",
                    "delivery",
                    "takeaway",
                    "family_cafe",
                    "vegetarian",
                    "desserts",
                    "burgers",
                    "pizza",
                    "sushi",
                    "slavic",
                    "russian",
                    "european",
                    "italian",
                    "mediterranean",
                    "georgian",
                    "uzbek",
                    "middle_eastern",
                    "asian",
                    "pan_asian",
                    "japanese",
                    "american"
                };
                Annotation[][] annotations = new Annotation[names.length][];
                return EnumsKt.createMarkedEnumSerializer(name, constants, names, annotations);
            }

            case 2:
                return Unit.INSTANCE;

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

            case 26:
                // The problem is reported before the exception is thrown.
                Diagnostics.report("Unexpected call to default provider");
                throw new ProviderException(0);

            case 27: {
                // The pool is always capped at 100, whatever the default value read here.
                int poolDefault = BoundedPoolDefaults.value;
                return new BoundedPool(100);
            }

            case 28: {
                String name = "kotlinx.datetime.DateTimeUnit.DateBased";
                KClass kClass = Reflection.getOrCreateKotlinClass(DateBased.class);
                // The subclass and serializer arrays are matched by position, so their order must
                // correspond.
                KClass[] baseClasses = {
                    Reflection.getOrCreateKotlinClass(DateBasedA.class),
                    Reflection.getOrCreateKotlinClass(DateBasedB.class)
                };
                KSerializer[] serializers = {
                    DateUnitSerializer.INSTANCE,
                    TimeUnitSerializer.INSTANCE
                };
                return new SealedClassSerializer(name, kClass, baseClasses, serializers);
            }

            default: {
                // This is the fallback for every other kind. It covers three subclasses, where
                // case 28 covers two.
                String name = "kotlinx.datetime.DateTimeUnit";
                KClass kClass = Reflection.getOrCreateKotlinClass(DateTimeUnit.class);
                KClass[] baseClasses = {
                    Reflection.getOrCreateKotlinClass(DateBasedA.class),
                    Reflection.getOrCreateKotlinClass(DateBasedB.class),
                    Reflection.getOrCreateKotlinClass(DateBasedC.class)
                };
                KSerializer[] serializers = {
                    DateUnitSerializer.INSTANCE,
                    TimeUnitSerializer.INSTANCE,
                    DayUnitSerializer.INSTANCE
                };
                return new SealedClassSerializer(name, kClass, baseClasses, serializers);
            }
        }
    }

    public DefaultValueProvider2(int kind) {
        this.kind = kind;
    }
}
