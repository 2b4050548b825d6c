/*
 * Composable body that emits one layout node holding the supplied content, with a composed
 * modifier built from two remembered objects. One is a ScopedState callback tied to the state and
 * coroutine scope; the other is a TopBarRenderer tied to those plus the enabled flag, title,
 * subtitle and tag. Each remembered object is rebuilt only when one of its inputs changed or its
 * slot is still empty. When the changed mask says nothing needs recomposing, the whole body is
 * skipped.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class TopBarContent implements Function2 {
    public final TopBarState state;
    public final CoroutineScope config;
    public final boolean enabled;
    public final String title;
    public final String subtitle;
    public final String tag;
    public final Function2 content;

    public TopBarContent(TopBarState topBarState, CoroutineScope coroutineScopeProvider, boolean enabled, String title, String subtitle, String tag, Function2 content) {
        this.state = topBarState;
        this.config = coroutineScopeProvider;
        this.enabled = enabled;
        this.title = title;
        this.subtitle = subtitle;
        this.tag = tag;
        this.content = content;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Low two bits of the changed mask equal to 2 mean no argument changed; shouldExecute may
        // then return false, which sends control to skipToGroupEnd.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            TopBarState topBarState = this.state;
            boolean changed = composer.changed(topBarState);
            CoroutineScope scopeProvider = this.config;
            // The non-short-circuit | makes every changed call run, since each one records its
            // value in the composition and skipping any would throw later comparisons out of step.
            boolean stateChanged = changed | composer.changedInstance(scopeProvider);
            Object rememberedState = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (stateChanged || rememberedState == empty) {
                rememberedState = new ScopedState(topBarState, scopeProvider);
                composer.updateRememberedValue(rememberedState);
            }
            // The remembered ScopedState is used as a no-argument function, and this cast relies
            // on that object implementing Function0.
            Function0 callback = (Function0) rememberedState;
            FunctionWrapper functionWrapper = new FunctionWrapper(1, callback);
            ActionAdapter actionAdapter = new ActionAdapter(functionWrapper);
            boolean rendererChanged = composer.changed(topBarState) | composer.changed(this.enabled) | composer.changed(this.title) | composer.changedInstance(scopeProvider) | composer.changed(this.subtitle) | composer.changed(this.tag);
            Object rememberedRenderer = composer.rememberedValue();
            if (rendererChanged || rememberedRenderer == empty) {
                TopBarRenderer renderer = new TopBarRenderer(0, this.state, this.title, this.subtitle, this.tag, this.config, this.enabled);
                composer.updateRememberedValue(renderer);
                rememberedRenderer = renderer;
            }
            Modifier composedModifier = ComposedFactory.composed(actionAdapter, true, (Function1) rememberedRenderer);
            MeasurePolicy measurePolicy = ScopeFactory.createBoxPolicy(ColorHelper.TOP_LEFT, false);
            int compositeKeyHash = HashUtil.currentCompositeKeyHash(composer);
            CompositionLocalMap scope = composer.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier(composer, composedModifier);
            ComposeUiNode.Companion.getClass();
            // startNode must be matched by the endNode below; while inserting, a new node is
            // created, otherwise the existing one is reused.
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            RegexMatching.bind(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
            RegexMatching.bind(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, scope);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only when the node is new or the stored value differs, which
            // avoids a redundant update on recomposition.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                MessageFormats.reconcile(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            RegexMatching.bind(ComposeUiNode.Companion.getSetModifier(), composer, modifier);
            // Content runs between startNode and endNode, so whatever it emits becomes a child of
            // this node.
            this.content.invoke(composer, 0);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
