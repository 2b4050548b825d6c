/*
 * Kinds 2-28 and the default of the R8-merged SwitchCallable, moved here whole (see README "R8-merged
 * bags"): library actions on obfuscated types only (scroll and fling coordination, input connection
 * edits, request states, byte processing, cache configuration); no app vocabulary.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.BaseInputConnection;

import java.io.File;
import java.util.HashSet;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LibrarySwitchCallable implements Function0 {
    /**
     * Chooses the branch in c(); it is final, so every call on one instance runs the same branch.
     */
    public final int kind;
    /**
     * Argument for the chosen branch, cast inside c() to that branch's type; it is not
     * null-checked here.
     */
    public final Object payload;

    public LibrarySwitchCallable(int n, Object object) {
        this.kind = n;
        this.payload = object;
    }

    @Override
    public final Object invoke() {
        // Result for kind 12 only; it starts true and is cleared when g is off or at most one
        // entry qualifies.
        boolean bl = true;
        // Shared value returned by every branch that is run only for its side effects.
        Unit object2 = Unit.INSTANCE;
        Object object3 = this.payload;
        int n = this.kind;
        switch (n) {
            // Any kind not listed, including negative values and values above 28, treats the
            // payload as f77.
            default: {
                ((f77) object3).a();
                return object2;
            }
            case 28: {
                ByteConstants.process((vf9) object3);
                return object2;
            }
            case 27: {
                ((y11) object3).run();
                return object2;
            }
            // Only the getClass() call on the X.q chain runs, which throws NullPointerException if
            // X or q is null; otherwise the branch always returns false.
            case 26: {
                ((ta6) object3).X.q.getClass();
                return false;
            }
            case 25: {
                return new ad6((oa6) object3);
            }
            case 24: {
                ht5 builder = ((ja6) object3).c.a();
                // Clears f on the builder from c.a() before wrapping it, so the it5 is built with
                // that flag off.
                builder.f = false;
                return new it5(builder);
            }
            case 23: {
                return e96.l((e96) object3);
            }
            case 22: {
                a96 serializer = (a96) object3;
                // The descriptor has no element descriptors and an em4 callback of kind 24 that
                // holds the serializer; getClass() on a throws if it is null before it is paired
                // with the descriptor.
                qx7 descriptor = m93.g("kotlinx.serialization.Polymorphic", z86.c, new ox7[0], new em4(24, serializer));
                k11 target = serializer.a;
                target.getClass();
                return new hg1(descriptor, target);
            }
            case 21: {
                p56 reader = (p56) object3;
                return xg3.p(new StringBuilder("Unexpected end of input: yet to parse '"), reader.a, '\'');
            }
            case 20: {
                FloatStateHolder holder = (FloatStateHolder) object3;
                float f = 24.0f;
                float f2 = 16.0f;
                float f3 = holder.floatValue2();
                return new xw1(AppUtils2.lerp(f, f2, f3));
            }
            case 19: {
                return new xt5((zt5) object3);
            }
            case 18: {
                it5 settings = (it5) ((e8) object3).c();
                return new va0(settings);
            }
            case 17: {
                return ((zr1) (ex5) object3).d();
            }
            case 16: {
                // For example, if b() returns "items", the result is "Unexpected end of input: yet
                // to parse items".
                return "Unexpected end of input: yet to parse ".concat(((rr5) object3).b());
            }
            case 15: {
                return (p67) ((CacheConfig) object3).source.e.getValue();
            }
            case 14: {
                return ((ko5) object3).V0();
            }
            case 13: {
                return ((NestedFlingCoordinator) object3).scope;
            }
            case 12: {
                bn5 source = (bn5) object3;
                qv target = source.f;
                // target.h gets true only when g is set and more than one entry of b.f has a Y
                // that is not xm5. Three entries with one xm5 give n = 2, so true; an empty list
                // gives n = 0, so false; when g is off the list is never read.
                if (source.g) {
                    ep entries = source.b.f;
                    if (entries != null && entries.isEmpty()) {
                        n = 0;
                    } else {
                        Iterator iterator = entries.iterator();
                        n = 0;
                        while (iterator.hasNext()) {
                            // The ++n < 0 check throws once the count wraps past
                            // Integer.MAX_VALUE, so an overflowed count never reaches the
                            // comparison below.
                            if (!(((im5) iterator.next()).Y instanceof xm5) && ++n < 0) {
                                throw new ArithmeticException("Count overflow has happened.");
                            }
                        }
                    }
                    if (n <= 1) {
                        bl = false;
                    }
                } else {
                    bl = false;
                }
                target.h(bl);
                return object2;
            }
            case 11: {
                sg5 manager = (sg5) object3;
                // f is cleared first, then the pending removed list d and the pending inserted
                // list b are flushed in that order.
                manager.f = false;
                HashSet set = new HashSet();
                qk5 removed = manager.d;
                if (removed != null) {
                    Object[] items = removed.a;
                    int count = removed.b;
                    // For each removed node at index k, keys.f(k) gives its key, and the key list
                    // is created lazily on first use. sg5.b runs only when the node's head has k0
                    // set.
                    for (int k = 0; k < count; ++k) {
                        ku4 node = (ku4) items[k];
                        qk5 keys = manager.e;
                        if (keys == null) {
                            keys = new qk5();
                            manager.e = keys;
                        }
                        fs6 key = (fs6) keys.f(k);
                        qg5 head = (qg5) node.C0.g;
                        if (head.k0) {
                            sg5.b(head, key, set);
                        }
                    }
                    // Both the node list and its key list are cleared after the pass, so each
                    // pending entry is handled once.
                    removed.d();
                    qk5 keys = manager.e;
                    if (keys != null) {
                        keys.d();
                    }
                }
                qk5 inserted = manager.b;
                if (inserted != null) {
                    Object[] items = inserted.a;
                    int count = inserted.b;
                    // Same pass for inserted nodes, using the key list in c; nodes without k0 are
                    // skipped but are still cleared below.
                    for (int k = 0; k < count; ++k) {
                        qg5 modifierNode = (hw) items[k];
                        qk5 keys = manager.c;
                        if (keys == null) {
                            keys = new qk5();
                            manager.c = keys;
                        }
                        fs6 key = (fs6) keys.f(k);
                        if (modifierNode.k0) {
                            sg5.b(modifierNode, key, set);
                        }
                    }
                    inserted.d();
                    qk5 keys = manager.c;
                    if (keys != null) {
                        keys.d();
                    }
                }
                for (hw node : (HashSet<hw>) set) {
                    node.X0();
                }
                return object2;
            }
            case 10: {
                d95 store = (d95) ((zz4) object3).a.Y;
                // Y blocks entry entirely. Z marks that the store has already entered, so a second
                // entry sends the message to jg6.a, and if that call returns, a() runs again.
                if (!store.Y) {
                    if (store.Z) {
                        jg6.a("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                    }
                    store.a();
                    store.Z = true;
                }
                return object2;
            }
            case 9: {
                yy4 view = (yy4) object3;
                // Passing false for fullEditor gives the platform's minimal input connection over
                // view.a.
                return new BaseInputConnection(view.a, false);
            }
            case 8: {
                return new fy4((kw4) object3, 0, 0);
            }
            case 7: {
                return ((tv4) ((aw4) object3).e.getValue()).m;
            }
            case 6: {
                RequestState requestState = (RequestState) object3;
                // XOR with true negates the flag, so holder.l() runs only when owner holds false
                // and holder is non-null.
                if (((Boolean) requestState.owner.getValue()).booleanValue() ^ true) {
                    hc1 holder = requestState.holder;
                    if (holder != null) {
                        holder.l();
                    }
                }
                return object2;
            }
            case 5: {
                ou4 delegate = ((ku4) object3).D0;
                // Sets v0 on the delegate's p and, only when a lookahead q exists, sets p0 on it
                // as well.
                delegate.p.v0 = true;
                j85 lookahead = delegate.q;
                if (lookahead != null) {
                    lookahead.p0 = true;
                }
                return object2;
            }
            case 4: {
                v06 counter = (v06) object3;
                // Reads then writes back one more; at Integer.MAX_VALUE the int addition wraps to
                // Integer.MIN_VALUE.
                n = counter.h();
                counter.i(n + 1);
                return object2;
            }
            case 3: {
                ((xe4) object3).b();
                return object2;
            }
            case 2: {
                return ((u06) object3).h();
            }
        }
    }
}
