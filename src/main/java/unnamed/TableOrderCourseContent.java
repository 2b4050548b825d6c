/*
 * Runs one of sixteen bodies per call, chosen by kind. Each body casts the stored target and
 * extra, plus the two call arguments, to the types it expects. Most bodies take an xp2 and an
 * Integer bitmask, run their content only when xp2.R accepts the low bits, and otherwise call U.
 * Others forward to a screen function, adjust a float field, build an order line state, or add
 * text-classification entries. Every body returns the shared p59.a value, except case 2, which
 * returns whatever kd.a yields.
 */
// Kinds 11 of the R8-merged DeviceSettingsContent, moved here whole (see README).
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import android.app.RemoteAction;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.textclassifier.TextClassification;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Groups several two-argument lambdas; {@code kind} selects which body runs.
 */
public final class TableOrderCourseContent implements Function2 {
    /**
     * Selects the body that o runs: 0 to 14 each have a case, and any other value runs the default
     * body.
     */
    public final int kind;
    /**
     * Each case casts target and extra to different types, so they must match what that kind
     * expects, or o throws ClassCastException.
     */
    public final Object target;
    public final Object extra;

    public TableOrderCourseContent(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    // The third argument is not used.
    public TableOrderCourseContent(Object target, Object extra, int unused, int kind) {
        // Assigns the same fields as the three-argument constructor; only the argument order
        // differs.
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    /**
     * The first argument is usually an xp2 and the second an Integer bitmask, but cases 2, 8, 9,
     * 11, 12 and the default read other types from both.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        int k = this.kind;
        final Object t = this.target;
        final Object ex = this.extra;
        final Object comp = composer;
        Object result1 = changed;
        Unit u = Unit.INSTANCE;
        boolean flag;
        switch (k) {
            case 11: {
                final TableOrder tobj2 = (TableOrder) t;
                MutableState ms = (MutableState) ex;
                Course course = (Course) comp;
                final Line ln2 = (Line) result1;
                course.getClass();
                ln2.getClass();
                // Nothing is built while ms already holds a state, so a new OrderLineState is set
                // only into an empty ms.
                if (((OrderLineState) ms.getValue()) == null) {
                    TableOrder qz = null;
                    // Floor, the item for ln2, the link at the item's index and the link's product
                    // must all be non-null; any null leaves qz null and ms untouched.
                    Floor fl = tobj2.floor;
                    if (fl != null) {
                        Item oi = tobj2.itemFor(ln2);
                        if (oi != null) {
                            int idx = oi.index;
                            TableLink link = ChannelFactory.linkAt(fl, idx);
                            if (link != null) {
                                CatalogProduct cp = link.product;
                                if (cp != null) {
                                    int route = tobj2.number;
                                    String str = tobj2.title;
                                    // The copy keeps the source title and number, is marked copied
                                    // and is bound to the product and floor before its content is
                                    // updated.
                                    qz = new TableOrder(str, route, 0);
                                    qz.copied = true;
                                    qz.bind(cp, fl);
                                    Iterable la;
                                    Check chk = tobj2.check;
                                    if (chk != null) {
                                        la = chk.adjustments;
                                    } else {
                                        la = null;
                                    }
                                    Adjustment av = null;
                                    if (la != null) {
                                        // Takes the first adjustment whose lineId equals ln2.id;
                                        // any later match is ignored.
                                        for (Object ax : la) {
                                            Adjustment attr = (Adjustment) ax;
                                            if (attr.lineId == ln2.id) {
                                                av = attr;
                                                break;
                                            }
                                        }
                                    }
                                    List badge;
                                    if (av != null) {
                                        badge = av.values;
                                    } else {
                                        badge = null;
                                    }
                                    // The adjustment is used only when its values list is
                                    // non-empty; a null or empty list falls back to the item.
                                    qz.update(badge != null && !badge.isEmpty()
                                            ? ChannelFactory.fromAdjustment(idx, av)
                                            : ChannelFactory.fromItem(oi));
                                }
                            }
                        }
                    }
                    if (qz != null) {
                        OrderLineState node = new OrderLineState(course, ln2, qz);
                        ms.setValue(node);
                    }
                }
                return u;
            }
        }
        return u;
    }
}
