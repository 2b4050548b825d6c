/*
 * Gives composable children saved values per key. Compose wraps content with a SavedValueEntry
 * that is remembered for the key and provided through two composition locals. Each entry is built
 * from the map the registry holds for that key and the KeyChecker. A disposable effect is set up
 * with a RemoveOnDispose built from this holder, the key and the entry. Keys whose type the
 * checker rejects get a warning, and the group closes without composing content. remove drops a
 * key from the registry only when keyTracker has no record of it.
 */
package unnamed;

import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SavedValueHolder implements SaveableHolder {

    public static final MultiRoleHolder SAVER;
    public final KeyChecker keyChecker;
    public final KeyTracker keyTracker;
    public final Map registry;
    public ProviderHolder lastProvider;

    static {
        SavedStateFactory savedStateFactory = new SavedStateFactory(27);
        SaverRestorer restore = new SaverRestorer(5);
        SAVER = new MultiRoleHolder(18, savedStateFactory, restore);
    }

    public SavedValueHolder(Map restoredValues) {
        // The given map object itself is stored, so restored values are read from it and removals
        // change it in place.
        this.registry = restoredValues;
        long[] emptyBits = BitmaskDefaults.EMPTY;
        this.keyTracker = new KeyTracker();
        this.keyChecker = new KeyChecker(26, this);
    }

    @Override
    public final void Compose(Object key, ChildRenderer content, Composer composer, int flags) {
        int dirty;
        composer.startReplaceableGroup(533563200);
        // Each parameter gets a 3-bit slot: key uses 4/2, content 32/16 and this 256/128 for
        // changed/unchanged. Each slot is computed only when the caller left it clear.
        if ((flags & 6) == 0) {
            dirty = (composer.changed(key) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 48) == 0) {
            dirty |= composer.changed(content) ? 32 : 16;
        }
        if ((flags & 384) == 0) {
            dirty |= composer.changed(this) ? 256 : 128;
        }
        // Masking with 147 gives 146 only when all three slots report unchanged and bit 0 is
        // clear. Only then is the group skipped; any change runs the body.
        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            composer.recordKey(key);
            Object nextValue = composer.rememberedValue();
            // The entry is built only when this slot is empty, so later recompositions reuse the
            // same entry.
            if (nextValue == Composer.Companion.getEmpty()) {
                KeyChecker checker = this.keyChecker;
                // For an unsupported key the method returns before an entry is stored. The type
                // check therefore runs again on the next composition, and content is not composed.
                if (!((Boolean) checker.isSupportedType(key)).booleanValue()) {
                    Debugger.warn("Type of the key ", key, " is not supported. On Android you can only use types which can be stored inside the Bundle.");
                    if (composer.reusing && composer.reader.parent == composer.reusingGroup) {
                        composer.reusingGroup = -1;
                        composer.reusing = false;
                    }
                    composer.endGroup(false);
                    ScopeUpdateScope unsupportedScope = composer.endRestartGroup();
                    if (unsupportedScope != null) {
                        unsupportedScope.updateScope(new ComposeRestart(this, key, content, flags, 17));
                    }
                    return;
                }
                // This is null when the registry has no values for the key.
                Map map = (Map) this.registry.get(key);
                NullableStateFactory provider = SavedValueProviders.PROVIDER;
                RestorableValue restorableValue = new RestorableValue(map, checker);
                SavedValueEntry savedValueEntry = new SavedValueEntry(restorableValue);
                composer.updateRememberedValue(savedValueEntry);
                nextValue = savedValueEntry;
            }
            SavedValueEntry savedValueEntry2 = (SavedValueEntry) nextValue;
            NullableStateFactory nullableStateFactory = SavedValueProviders.PROVIDER;
            ProvidedValue provide = nullableStateFactory.provide(savedValueEntry2);
            NullableStateFactory nullableStateFactory2 = SavedStateProvider.PROVIDER;
            // Both locals provide the same entry, and content composes inside them.
            DelayHelper.CompositionLocalProvider(new ProvidedValue[]{provide, nullableStateFactory2.provide(savedValueEntry2)}, content, composer, (dirty & 112) | 8);
            boolean changed = composer.changed(this);
            boolean changed2 = composer.changed(key);
            // The non-short-circuit | makes every changed call run, so each compared value is
            // recorded. A change in any of them rebuilds the effect lambda.
            boolean changed3 = composer.changed(savedValueEntry2) | changed2 | changed;
            Object nextValue2 = composer.rememberedValue();
            if (changed3 || nextValue2 == Composer.Companion.getEmpty()) {
                nextValue2 = new RemoveOnDispose(this, key, savedValueEntry2, 1);
                composer.updateRememberedValue(nextValue2);
            }
            // The effect is keyed on Unit, so it is set up when the group enters the composition
            // and is not restarted by later argument changes.
            EffectsKt.DisposableEffect(Unit.INSTANCE, (Function1) nextValue2, composer, 0);
            // leave reuse mode once the reused group is closed
            if (composer.reusing && composer.reader.parent == composer.reusingGroup) {
                composer.reusingGroup = -1;
                composer.reusing = false;
            }
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        // A restart re-invokes Compose with the same key, content and flags.
        ScopeUpdateScope endRestartGroup2 = composer.endRestartGroup();
        if (endRestartGroup2 != null) {
            endRestartGroup2.updateScope(new ComposeRestart(this, key, content, flags, 17));
        }
    }

    @Override
    public final void remove(Object key) {
        // A key that keyTracker still finds is kept in the registry.
        if (this.keyTracker.lookup(key) == null) {
            this.registry.remove(key);
        }
    }
}
