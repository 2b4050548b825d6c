/*
 * Draws a row of UpsaleCandidate entries. Each entry gets its title and subtitle from the two
 * selectors and is marked selected when its source key matches selectedId. It is drawn as an
 * UpsaleCandidateRow with a shared width, the five colour settings and its own click and
 * long-press callbacks. The callbacks are stored in the composer and rebuilt only when the handler
 * or the candidate changes, so an unchanged entry keeps the same callback objects.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ItemListComposable implements no2 {
    public final List items;
    public final Function1 titleSelector;
    public final Function1 subtitleSelector;
    public final String selectedId;
    public final long activeColor;
    public final long inactiveColor;
    public final long backgroundColor;
    public final long contentColor;
    public final Function1 onSelect;
    public final Function1 onLongPress;

    public ItemListComposable(List list, Function1 titleSelector, Function1 subtitleSelector, String str, long j, long j2, long j3, long j4, Function1 onSelect, Function1 onLongPress) {
        this.items = list;
        this.titleSelector = titleSelector;
        this.subtitleSelector = subtitleSelector;
        this.selectedId = str;
        this.activeColor = j;
        this.inactiveColor = j2;
        this.backgroundColor = j3;
        this.contentColor = j4;
        this.onSelect = onSelect;
        this.onLongPress = onLongPress;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        z10 scope = (z10) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        // When the bits under mask 6 do not yet describe scope, bit 4 or bit 2 is set, depending
        // on composer.f(scope).
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(scope) ? 4 : 2;
        }
        if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
            // Item width that fits three and a half items across the row.
            float c = (((scope.c() + 32.0f) - 24.0f) / 3.5f);
            oa1 scrollBehavior = new oa1(6);
            og5 modifier = Modifier.Companion;
            Modifier rowModifier = LayoutCalls.padding(wf9.Q(y85.P(wk9.D(modifier, scrollBehavior)), wf9.P(composer), false), 16.0f, 0.0f, 2);
            yh7 shape = xh7.a(new yo(8.0f, true, new AudioEvent(9)), lq7.h0, composer, 6);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            composer.startReusableNode();
            boolean z = composer.getInserting();
            if (z) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, shape);
            NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
            NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, Integer.valueOf(hashCode));
            NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            composer.startReplaceGroup(869448835);
            // items must hold only UpsaleCandidate values, because each element is cast as the
            // loop reads it.
            for (UpsaleCandidate upsaleCandidate : (List<UpsaleCandidate>) this.items) {
                String str = (String) this.titleSelector.invoke(upsaleCandidate);
                String str2 = (String) this.subtitleSelector.invoke(upsaleCandidate);
                boolean selected = Intrinsics.areEqual(this.selectedId, upsaleCandidate.getSourceKey());
                long active = this.activeColor;
                // The active colour fills both of the first two colour slots, so those two always
                // match.
                Color color = new Color(active);
                Color color2 = new Color(active);
                Color color3 = new Color(this.inactiveColor);
                Color color4 = new Color(this.backgroundColor);
                Color color5 = new Color(this.contentColor);
                Modifier itemModifier = j48.c(LayoutCalls.width(modifier, c), 1.0f);
                Function1 onSelect = this.onSelect;
                // The single | runs both composer checks every time, where || would skip the
                // second one.
                boolean selectChanged = composer.changed(onSelect) | composer.changedInstance(upsaleCandidate);
                Object selectCallback = composer.rememberedValue();
                tk empty = Composer.Companion.getEmpty();
                // The cached slot is replaced when the handler or the candidate changed, or when
                // the slot still holds the ob1.a marker because nothing has been stored there yet.
                if (selectChanged || selectCallback == empty) {
                    selectCallback = new Clock3(onSelect, upsaleCandidate, 2);
                    composer.updateRememberedValue(selectCallback);
                }
                Function0 onClick = (Function0) selectCallback;
                Function1 onLongPress = this.onLongPress;
                boolean longPressChanged = composer.changed(onLongPress) | composer.changedInstance(upsaleCandidate);
                Object longPressCallback = composer.rememberedValue();
                if (longPressChanged || longPressCallback == empty) {
                    // Same caching as for the select callback, with 3 in place of 2 so the two
                    // callbacks stay distinct.
                    longPressCallback = new Clock3(onLongPress, upsaleCandidate, 3);
                    composer.updateRememberedValue(longPressCallback);
                }
                UpsaleCandidateRowKt.UpsaleCandidateRow(upsaleCandidate, str, str2, false, selected, 0.0f, 0.0f, color, color2, color3, color4, color5, itemModifier, onClick, (Function0) longPressCallback, composer, 918555648, 390);
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            // When composer.R returns false, nothing is drawn and only composer.U() runs.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
