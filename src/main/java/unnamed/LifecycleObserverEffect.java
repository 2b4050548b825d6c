/*
 * AppRoot's disposable effect: while the root is composed,
 * the kiosk's lifecycle handler observes the lifecycle owner; leaving the composition removes it.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.functions.Function1;

public final class LifecycleObserverEffect implements Function1<DisposableEffectScope, DisposableEffectResult> {
    public final Object first;
    public final Object second;

    public LifecycleObserverEffect(LifecycleOwner first, KioskViewModel second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public DisposableEffectResult invoke(DisposableEffectScope input) {
        LifecycleOwner owner = (LifecycleOwner) this.first;
        KioskViewModel viewModel = (KioskViewModel) this.second;
        // A new handler wrapping the view model is added to the owner's lifecycle. The
        // returned result holds both the owner and the handler, and removes the handler.
        LifecycleEventHandler handler = new LifecycleEventHandler(4, viewModel);
        owner.getLifecycle().addObserver(handler);
        return () -> owner.getLifecycle().removeObserver(handler);
    }
}
