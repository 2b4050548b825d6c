/*
 * Compose ui's default values, split off DefaultValueProvider (R8 had merged them there; kinds kept):
 * 2 the default composable, 3-7 the Android locals that must be provided (CompositionLocals
 * builds them), 9-10 test-tag defaults, 12 the main-thread UI dispatcher with its frame clock,
 * 13-15 layer, colour and state defaults.
 */
package unnamed;

import kotlinx.serialization.internal.EnumsKt;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.lang.annotation.Annotation;
import java.util.UUID;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Returns a default value chosen by kind. Kinds 3 to 7 have no default and report the missing
 * local instead of returning.
 */
public final class ComposeLocalDefaults implements Function0 {
    public final int kind;

    public ComposeLocalDefaults(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 2: {
                CompositionLocalKey localKey = AndroidLocals.localKey;
                return ComposableLambdas.lambda1;
            }
            case 3:
                LocalErrors.missingLocal("LocalConfiguration");
                // throw null ends the branch for the compiler. If missingLocal returned normally,
                // this would raise NullPointerException.
                throw null;
            case 4:
                LocalErrors.missingLocal("LocalContext");
                throw null;
            case 5:
                LocalErrors.missingLocal("LocalImageVectorCache");
                throw null;
            case 6:
                LocalErrors.missingLocal("LocalResourceIdCache");
                throw null;
            case 7:
                LocalErrors.missingLocal("LocalView");
                throw null;
            case 9: {
                TestTagConfig config = TestTags.config;
                return "DEFAULT_TEST_TAG";
            }
            case 10: {
                TestTagConfig config = TestTags.config;
                return Boolean.FALSE;
            }
            case 12: {
                Object mainDispatcher = UiDispatcher.Main;
                Choreographer choreographer;
                // On the main thread the Choreographer is read directly. Any other thread blocks
                // until it is obtained.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    choreographer = Choreographer.getInstance();
                } else {
                    // the Choreographer is fetched on the main thread
                    DispatcherBase dispatcher = DispatcherRegistry.dispatcher;
                    choreographer = (Choreographer) ComposeUtils.blockOn(MainDispatcherHolder.dispatcher, new CoroutineTask(2, null, 0));
                }
                // An async Handler posts messages that are not held back by synchronization
                // barriers.
                Handler handler = Handler.createAsync(Looper.getMainLooper());
                UiDispatcher uiDispatcher = new UiDispatcher(choreographer, handler);
                return KeyBuilder.build(uiDispatcher, uiDispatcher.frameClock);
            }
            case 13:
                LayerState layerState = LayerDefaults.state;
                return Unit.INSTANCE;
            case 14:
                long nextSeed = AnimationUtil.nextSeed(1308617531);
                return new SolidColorBrush(nextSeed);
            case 15:
                StateFactory factory = StateDefaults.factory;
                return null;
        }
        throw new IllegalStateException("Unknown kind " + this.kind);
    }
}
