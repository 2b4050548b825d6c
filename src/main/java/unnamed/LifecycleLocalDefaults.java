/*
 * The lifecycle and saved-state Compose locals' defaults, split off KioskSerializerProvider2 (R8 had
 * merged them there; indexes kept): 19 LocalLifecycleOwner, 22 LocalSavedStateRegistryOwner.
 */
package unnamed;

import kotlinx.serialization.internal.IntSerializer;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import java.lang.annotation.Annotation;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class LifecycleLocalDefaults implements Function0 {
    public final int index;

    public LifecycleLocalDefaults(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        qx7 descriptor = null;
        switch (index) {
            case 19:
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 22:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
        }
        return null;
    }
}
