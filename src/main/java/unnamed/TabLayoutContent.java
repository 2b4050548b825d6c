/*
 * Composable body called with an av layout scope, the Composer and change flags. It sizes an
 * optional side panel from the scope's c() and sets up four remembered effects: one keyed on index
 * and data, one on the selection inputs, one on scrolling and one on controller and scrollRequest.
 * It then emits the content through bm7.f with a remembered da0 lambda that receives nearly every
 * captured field. All fields are fixed at construction, so one instance holds one composition's
 * inputs.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class TabLayoutContent implements s22 {
    public final boolean wide;
    public final boolean sidePanelEnabled;
    public final ph5 data;
    public final int index;
    public final v15 targetState;
    public final a64 controller;
    public final tc0 selectedTab;
    public final int targetIndex;
    public final ae1 density;
    public final bw2 scrollRequest;
    public final i90 listState;
    public final MutableState primaryState;
    public final MutableState secondaryState;
    public final Function1 onSelect;
    public final CoroutineScope coroutineScope;
    public final int count;
    public final MutableState tertiaryState;
    public final float startSpacing;
    public final float endSpacing;
    public final boolean showDivider;
    public final Function2 itemContent;
    public final boolean enabled;
    public final Function1 onItemAction;
    public final Function0 onDismiss;
    public final List entries;
    public final String title;
    public final String subtitle;
    public final Function1 onAction;
    public final Function0 onBack;
    public final boolean showHeader;
    public final ua alignment;
    public final bl2 style;
    public final float minHeight;
    public final float maxHeight;
    public final long color;
    public final float elevation;

    public TabLayoutContent(boolean wide, boolean sidePanelEnabled, ph5 data, int index, v15 targetState,
            a64 controller, tc0 selectedTab, int targetIndex, ae1 density, bw2 scrollRequest, i90 listState,
            MutableState primaryState, MutableState secondaryState, Function1 onSelect, CoroutineScope coroutineScope, int count, MutableState tertiaryState,
            float startSpacing, float endSpacing, boolean showDivider, Function2 itemContent, boolean enabled,
            Function1 onItemAction, Function0 onDismiss, List entries, String title, String subtitle, Function1 onAction,
            Function0 onBack, boolean showHeader, ua alignment, bl2 style, float minHeight, float maxHeight, long color,
            float elevation) {
        this.wide = wide;
        this.sidePanelEnabled = sidePanelEnabled;
        this.data = data;
        this.index = index;
        this.targetState = targetState;
        this.controller = controller;
        this.selectedTab = selectedTab;
        this.targetIndex = targetIndex;
        this.density = density;
        this.scrollRequest = scrollRequest;
        this.listState = listState;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.onSelect = onSelect;
        this.coroutineScope = coroutineScope;
        this.count = count;
        this.tertiaryState = tertiaryState;
        this.startSpacing = startSpacing;
        this.endSpacing = endSpacing;
        this.showDivider = showDivider;
        this.itemContent = itemContent;
        this.enabled = enabled;
        this.onItemAction = onItemAction;
        this.onDismiss = onDismiss;
        this.entries = entries;
        this.title = title;
        this.subtitle = subtitle;
        this.onAction = onAction;
        this.onBack = onBack;
        this.showHeader = showHeader;
        this.alignment = alignment;
        this.style = style;
        this.minHeight = minHeight;
        this.maxHeight = maxHeight;
        this.color = color;
        this.elevation = elevation;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        av layoutScope = (av) obj;
        Composer p = (Composer) obj2;
        int i = (Integer) obj3;
        // Compose change-flag convention: when the caller passed no stability bits for the scope,
        // p.changed decides it, recording 4 for changed or 2 for unchanged.
        if ((i & 6) == 0) {
            i = i | (p.changed(layoutScope) ? 4 : 2);
        }
        // The body runs unless the flags mark the scope unchanged and skipping is allowed;
        // otherwise skipToGroupEnd keeps the previous output.
        if (p.shouldExecute((i & 19) != 18, i & 1)) {
            boolean wide = this.wide;
            boolean sidePanelEnabled = this.sidePanelEnabled;
            // The side panel shows only when both wide and sidePanelEnabled are true. It then sets
            // panelWidth to 216 and iconSize to 18; otherwise they are 0 and 16.
            boolean showSidePanel = wide && sidePanelEnabled;
            float panelWidth;
            if (showSidePanel) {
                float base = f14.a;
                panelWidth = 216.0f;
            } else {
                panelWidth = 0.0f;
            }
            float iconSize = showSidePanel ? 18.0f : 16.0f;
            // The panel width comes out of the scope's c(). For example, 400 - 216 = 184 with the
            // panel shown. eq2.p then combines that with 0, and the R field of its result becomes
            // contentWidth.
            float remainingWidth = layoutScope.c() - panelWidth;
            float contentWidth = ((dh1) eq2.p(new dh1(remainingWidth), new dh1(0.0f))).R;
            ph5 data = this.data;
            Map byKey = data.b;
            List items = data.c;
            List extraItems = data.d;
            Object rememberedState = p.rememberedValue();
            int index = this.index;
            z46 empty = Composer.Companion.getEmpty();
            // On first composition the remembered slot is empty, so ComposeSetKt.h(index, p)
            // creates the v15; later compositions reuse the stored value.
            v15 currentState = (v15) (rememberedState == empty ? ComposeSetKt.h(index, p) : rememberedState);
            Integer indexKey = index;
            v15 targetState = this.targetState;
            a64 controller = this.controller;
            // Non-short-circuit | makes every p.changed call run on each composition. Compose
            // records each checked value, so skipping a call would shift later reads.
            boolean syncChanged = p.changed(index) | p.changed(targetState) | p.changed(data) | p.changed(controller);
            Object syncEffect = p.rememberedValue();
            MutableState primaryState = this.primaryState;
            MutableState secondaryState = this.secondaryState;
            // The effect object is rebuilt only when an input changed or nothing is stored yet;
            // otherwise qn2.k receives the same instance as before.
            if (syncChanged || syncEffect == empty) {
                syncEffect = new ub0(index, data, currentState, targetState, primaryState, secondaryState, controller,
                        null);
                p.updateRememberedValue(syncEffect);
            }
            qn2.k(indexKey, data, (Function2) syncEffect, p);
            Object[] selectionKeys = new Object[6];
            tc0 selectedTab = this.selectedTab;
            String tabKey = selectedTab.a;
            int targetIndex = this.targetIndex;
            selectionKeys[0] = controller;
            selectionKeys[1] = byKey;
            selectionKeys[2] = items;
            selectionKeys[3] = tabKey;
            selectionKeys[4] = index;
            selectionKeys[5] = targetIndex;
            // The change check uses changedInstance for items and extraItems, comparing those
            // lists by instance rather than by equals.
            boolean selectionChanged = p.changed(selectedTab) | p.changedInstance(items) | p.changed(controller) | p.changed(targetIndex)
                    | p.changedInstance(extraItems) | p.changed(targetState);
            Object selectionEffect = p.rememberedValue();
            if (selectionChanged || selectionEffect == empty) {
                selectionEffect = new wb0(selectedTab, items, controller, extraItems, secondaryState, targetIndex,
                        targetState, null);
                p.updateRememberedValue(selectionEffect);
            }
            qn2.m(selectionKeys, (Function2) selectionEffect, p);
            // Wide layouts pass scroll index 0 to the scroll effect instead of targetIndex.
            int scrollIndex = targetIndex;
            if (wide) {
                scrollIndex = 0;
            }
            ae1 density = this.density;
            // density turns 24 into an int through s0 and 5 into a float through e0. Both values
            // feed the scroll effect and its change check.
            int offsetPx = density.s0(24.0f);
            float spacingPx = density.e0(5.0f);
            Object[] scrollKeys = new Object[4];
            bw2 scrollRequest = this.scrollRequest;
            // The key stores the current Boolean held in scrollRequest.a, so a change of that
            // value changes the key set.
            scrollKeys[0] = ((Boolean) scrollRequest.a.getValue()).booleanValue();
            i90 listState = this.listState;
            scrollKeys[1] = listState;
            scrollKeys[2] = controller;
            scrollKeys[3] = scrollIndex;
            boolean scrollChanged = p.changed(scrollRequest) | p.changed(controller) | p.changed(spacingPx) | p.changed(scrollIndex)
                    | p.changed(offsetPx);
            Object scrollEffect = p.rememberedValue();
            if (scrollChanged || scrollEffect == empty) {
                scrollEffect = new xb0(scrollRequest, listState, controller, spacingPx, scrollIndex, offsetPx, null);
                p.updateRememberedValue(scrollEffect);
            }
            qn2.m(scrollKeys, (Function2) scrollEffect, p);
            // The fourth effect rebuilds when controller or scrollRequest changes and is keyed on
            // the same two objects.
            boolean requestChanged = p.changed(controller) | p.changed(scrollRequest);
            Object requestEffect = p.rememberedValue();
            if (requestChanged || requestEffect == empty) {
                requestEffect = new dc0(controller, scrollRequest, null, 0);
                p.updateRememberedValue(requestEffect);
            }
            qn2.k(controller, scrollRequest, (Function2) requestEffect, p);
            // The constant 896924603 keys the remembered composable lambda and must stay fixed so
            // the same lambda is reused across compositions. Several da0 arguments, such as
            // onSelect and coroutineScope, are read straight from fields rather than from locals.
            bm7.f(j90.a.a(listState),
                    ComposableLambdaKt.rememberComposableLambda(896924603, true,
                    new da0(byKey, scrollRequest, onSelect, targetState, coroutineScope, controller, wide, count,
                    tertiaryState, panelWidth, iconSize, selectedTab, sidePanelEnabled, startSpacing, endSpacing,
                    showDivider, data, itemContent, contentWidth, index, enabled, onItemAction, onDismiss,
                    showSidePanel, entries, title, subtitle, onAction, onBack, showHeader, alignment, style,
                    primaryState, secondaryState, minHeight, maxHeight, color, elevation), p, 54), p, 56);
        } else {
            p.skipToGroupEnd();
        }
        // Both the executed path and the skipped path return Unit.
        return Unit.INSTANCE;
    }
}
