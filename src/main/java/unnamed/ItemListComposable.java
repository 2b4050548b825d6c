/*
 * Draws a row of UpsaleCandidate entries. Each entry gets its title and subtitle from the two
 * selectors and is marked selected when its source key matches selectedId. It is drawn as an
 * UpsaleCandidateRow with a shared width, the five colour settings and its own click and
 * long-press callbacks. The callbacks are stored in the composer and rebuilt only when the handler
 * or the candidate changes, so an unchanged entry keeps the same callback objects.
 */
package unnamed;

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
        xp2 composer = (xp2) obj2;
        int intValue = (Integer) obj3;
        // When the bits under mask 6 do not yet describe scope, bit 4 or bit 2 is set, depending
        // on composer.f(scope).
        if ((intValue & 6) == 0) {
            intValue |= composer.f(scope) ? 4 : 2;
        }
        if (composer.R(intValue & 1, (intValue & 19) != 18)) {
            // Item width that fits three and a half items across the row.
            float c = (((scope.c() + 32.0f) - 24.0f) / 3.5f);
            oa1 scrollBehavior = new oa1(6);
            og5 modifier = og5.X;
            rg5 rowModifier = iu1.I0(wf9.Q(y85.P(wk9.D(modifier, scrollBehavior)), wf9.P(composer), false), 16.0f, 0.0f, 2);
            yh7 shape = xh7.a(new yo(8.0f, true, new AudioEvent(9)), lq7.h0, composer, 6);
            int hashCode = Long.hashCode(composer.T);
            u36 localMap = composer.l();
            rg5 materialized = i39.T(composer, rowModifier);
            composer.d0();
            boolean z = composer.S;
            if (z) {
                composer.k(ku4.P0);
            } else {
                composer.m0();
            }
            va3.L(g22.g0, composer, shape);
            va3.L(g22.f0, composer, localMap);
            va3.L(g22.h0, composer, Integer.valueOf(hashCode));
            va3.I(composer);
            va3.L(g22.e0, composer, materialized);
            composer.a0(869448835);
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
                rg5 itemModifier = j48.c(j48.q(modifier, c), 1.0f);
                Function1 onSelect = this.onSelect;
                // The single | runs both composer checks every time, where || would skip the
                // second one.
                boolean selectChanged = composer.f(onSelect) | composer.h(upsaleCandidate);
                Object selectCallback = composer.O();
                tk empty = ob1.a;
                // The cached slot is replaced when the handler or the candidate changed, or when
                // the slot still holds the ob1.a marker because nothing has been stored there yet.
                if (selectChanged || selectCallback == empty) {
                    selectCallback = new Clock3(onSelect, upsaleCandidate, 2);
                    composer.j0(selectCallback);
                }
                Function0 onClick = (Function0) selectCallback;
                Function1 onLongPress = this.onLongPress;
                boolean longPressChanged = composer.f(onLongPress) | composer.h(upsaleCandidate);
                Object longPressCallback = composer.O();
                if (longPressChanged || longPressCallback == empty) {
                    // Same caching as for the select callback, with 3 in place of 2 so the two
                    // callbacks stay distinct.
                    longPressCallback = new Clock3(onLongPress, upsaleCandidate, 3);
                    composer.j0(longPressCallback);
                }
                UpsaleCandidateRowKt.UpsaleCandidateRow(upsaleCandidate, str, str2, false, selected, 0.0f, 0.0f, color, color2, color3, color4, color5, itemModifier, onClick, (Function0) longPressCallback, composer, 918555648, 390);
            }
            composer.p(false);
            composer.p(true);
        } else {
            // When composer.R returns false, nothing is drawn and only composer.U() runs.
            composer.U();
        }
        return Unit.INSTANCE;
    }
}
