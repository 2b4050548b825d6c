/*
 * Lets one Function2 class serve as many separate callbacks, picking a branch by the id fixed at
 * construction. Ids 0 to 20 take a Composer and an int of change flags: each either emits its
 * content through the composer or, when the composer allows, skips its group. Ids 21 to 24 apply a
 * modifier, composition locals, a measure policy or nothing to a LayoutNode. Ids 25 and 26 take a
 * value and an index, and the rest combine coroutine context elements. Most branches return Unit;
 * 25 to 28 and the default return their computed value.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.platform.AndroidComposeView;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class ComposableFunction2 implements Function2 {
    /**
     * Never changes after construction, so an instance always runs the same branch; any id outside
     * 0 to 28, negatives included, reaches the default branch.
     */
    public final int id;

    public ComposableFunction2(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int id = this.id;
        // Modifier.Companion is the empty Compose modifier; cases 5, 7, 8, 16 and 17 build their
        // modifiers from it.
        jj4 modifier = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        switch (id) {
            case 0: {
                Composer c = (Composer) p1;
                int changed = (Integer) p2;
                // The low two bits of the flags equal 2 when the caller reports no change. For
                // example, changed = 2 gives (2 & 3) = 2, so false is passed and the composer may
                // skip, while changed = 1 or 3 passes true and the content runs.
                if (c.shouldExecute((changed & 3) != 2 ? true : false, changed & 1)) {
                    // The string is fetched on every execution and handed with the composer to
                    // TextKt.b; every other argument is null, zero or false, plus fixed flag
                    // integers.
                    String t = StringResources.INSTANCE.getString0();
                    TextKt.b(t, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 262142);
                } else {
                    // Keeps the group's earlier output without running the content; cases 0 to 20
                    // all take this path when shouldExecute returns false.
                    c.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer c = (Composer) p1;
                int changed = (Integer) p2;
                if (c.shouldExecute((changed & 3) != 2 ? true : false, changed & 1)) {
                    String t = StringResources.INSTANCE.getString1();
                    TextKt.b(t, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 262142);
                } else {
                    c.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                Composer c = (Composer) p1;
                int changed = (Integer) p2;
                // Cases 2, 3 and 4 have no content: they call skipToGroupEnd when skipping is
                // allowed and otherwise just return Unit.
                if (!c.shouldExecute((changed & 3) != 2, changed & 1)) {
                    c.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                Composer c = (Composer) p1;
                int changed = (Integer) p2;
                if (!c.shouldExecute((changed & 3) != 2, changed & 1)) {
                    c.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                Composer c = (Composer) p1;
                int changed = (Integer) p2;
                if (!c.shouldExecute((changed & 3) != 2, changed & 1)) {
                    c.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                Composer c = (Composer) p1;
                int changed = (Integer) p2;
                if (c.shouldExecute((changed & 3) != 2 ? true : false, changed & 1)) {
                    // Passes the value from lq3.x(), the getIcon1 string and a modifier built by
                    // LayoutCalls.size from the empty modifier and Dimens.iconSize.
                    IconKt.a(lq3.x(), StringResources.INSTANCE.getIcon1(), LayoutCalls.size(modifier, Dimens.iconSize), 0L, c, 384, 8);
                } else {
                    c.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                Composer c = (Composer) p1;
                int changed = (Integer) p2;
                if (c.shouldExecute((changed & 3) != 2 ? true : false, changed & 1)) {
                    IconKt.a(lq3.w(), StringResources.INSTANCE.getIcon2(), null, 0L, c, 0, 12);
                } else {
                    c.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                Composer c = (Composer) p1;
                int changed = (Integer) p2;
                if (c.shouldExecute((changed & 3) != 2 ? true : false, changed & 1)) {
                    String t = StringResources.INSTANCE.getString2();
                    // A full-width modifier (fraction 1.0) and TextAlign(3) are the only arguments
                    // set besides the string and composer; case 17 repeats this with getString11.
                    TextKt.b(t, SizeKt.fillMaxWidth(modifier, 1.0f), 0L, null, 0L, null, null, null, 0L, null, new TextAlign(3), 0L, 0, false, 0, 0, null, null, c, 48, 0, 261116);
                } else {
                    c.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                Composer c = (Composer) p1;
                int changed = (Integer) p2;
                if (c.shouldExecute((changed & 3) != 2 ? true : false, changed & 1)) {
                    // Passes a modifier sized 22.0 and a value of 2.0, with no string.
                    ProgressIndicatorKt.a(LayoutCalls.size(modifier, 22.0f), 0L, 2.0f, 0L, 0, 0.0f, c, 390, 58);
                } else {
                    c.skipToGroupEnd();
                }
                return unit;
            }
            // Cases 9 to 15 repeat case 0, each with its own getter, getString3 through
            // getString9.
            case 9: {
                Composer c = (Composer) p1;
                int changed = (Integer) p2;
                if (c.shouldExecute((changed & 3) != 2 ? true : false, changed & 1)) {
                    String t = StringResources.INSTANCE.getString3();
                    TextKt.b(t, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 262142);
                } else {
                    c.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                Composer c = (Composer) p1;
                int changed = (Integer) p2;
                if (c.shouldExecute((changed & 3) != 2 ? true : false, changed & 1)) {
                    String t = StringResources.INSTANCE.getString4();
                    TextKt.b(t, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 262142);
                } else {
                    c.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                Composer c = (Composer) p1;
                int changed = (Integer) p2;
                if (c.shouldExecute((changed & 3) != 2 ? true : false, changed & 1)) {
                    String t = StringResources.INSTANCE.getString5();
                    TextKt.b(t, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 262142);
                } else {
                    c.skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                Composer c = (Composer) p1;
                int changed = (Integer) p2;
                if (c.shouldExecute((changed & 3) != 2 ? true : false, changed & 1)) {
                    String t = StringResources.INSTANCE.getString6();
                    TextKt.b(t, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 262142);
                } else {
                    c.skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                Composer c = (Composer) p1;
                int changed = (Integer) p2;
                if (c.shouldExecute((changed & 3) != 2 ? true : false, changed & 1)) {
                    String t = StringResources.INSTANCE.getString7();
                    TextKt.b(t, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 262142);
                } else {
                    c.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                Composer c = (Composer) p1;
                int changed = (Integer) p2;
                if (c.shouldExecute((changed & 3) != 2 ? true : false, changed & 1)) {
                    String t = StringResources.INSTANCE.getString8();
                    TextKt.b(t, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 262142);
                } else {
                    c.skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                Composer c = (Composer) p1;
                int changed = (Integer) p2;
                if (c.shouldExecute((changed & 3) != 2 ? true : false, changed & 1)) {
                    String t = StringResources.INSTANCE.getString9();
                    TextKt.b(t, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 262142);
                } else {
                    c.skipToGroupEnd();
                }
                return unit;
            }
            case 16: {
                Composer c = (Composer) p1;
                int changed = (Integer) p2;
                if (c.shouldExecute((changed & 3) != 2 ? true : false, changed & 1)) {
                    String t = StringResources.INSTANCE.getString10();
                    // Also sets a modifier from af4.R over the empty modifier, af4.M(c) and true,
                    // plus TextUnit values of 17 and 24 sp.
                    TextKt.b(t, af4.R(modifier, af4.M(c), true), 0L, null, TextUnitKt.getSp(17), null, null, null, 0L, null, null, TextUnitKt.getSp(24), 0, false, 0, 0, null, null, c, 24576, 48, 260076);
                } else {
                    c.skipToGroupEnd();
                }
                return unit;
            }
            case 17: {
                Composer c = (Composer) p1;
                int changed = (Integer) p2;
                if (c.shouldExecute((changed & 3) != 2 ? true : false, changed & 1)) {
                    String t = StringResources.INSTANCE.getString11();
                    TextKt.b(t, SizeKt.fillMaxWidth(modifier, 1.0f), 0L, null, 0L, null, null, null, 0L, null, new TextAlign(3), 0L, 0, false, 0, 0, null, null, c, 48, 0, 261116);
                } else {
                    c.skipToGroupEnd();
                }
                return unit;
            }
            case 18: {
                Composer c = (Composer) p1;
                int changed = (Integer) p2;
                if (c.shouldExecute((changed & 3) != 2 ? true : false, changed & 1)) {
                    // A missing owner comes back as null, which the cast lets through to the check
                    // below.
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) c.consume(LocalViewModelStoreOwner.a);
                    if (owner == null) {
                        // Without an owner the message goes to j10.o and this branch returns null
                        // instead of Unit, skipping the rest of the content.
                        j10.o("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                        return null;
                    }
                    // The result of jq2.D(owner) goes to eq2.R with the Notifier class, the owner
                    // and the composer; the cast throws ClassCastException for any other type.
                    q41 q = jq2.D(owner);
                    Object created = eq2.R(Reflection.getOrCreateKotlinClass(Notifier.class), owner, null, q, c);
                    Notifier notifier = (Notifier) created;
                    // Remember pattern: the slot reads as empty only until a value is stored, so
                    // ActionLambdas(2) is built once and reused on recomposition.
                    Object action = c.rememberedValue();
                    if (action == Composer.Companion.getEmpty()) {
                        action = new ActionLambdas(2);
                        c.updateRememberedValue(action);
                    }
                    ml.d(true, (Function0) action, c, 54);
                    NotifierScreenKt.NotifierScreen(notifier, c, 8);
                } else {
                    c.skipToGroupEnd();
                }
                return unit;
            }
            case 19: {
                Composer c = (Composer) p1;
                int changed = (Integer) p2;
                if (!c.shouldExecute((changed & 3) != 2, changed & 1)) {
                    c.skipToGroupEnd();
                }
                return unit;
            }
            case 20: {
                Composer c = (Composer) p1;
                int changed = (Integer) p2;
                if (!c.shouldExecute((changed & 3) != 2, changed & 1)) {
                    c.skipToGroupEnd();
                }
                return unit;
            }
            case 21: {
                // The cast throws ClassCastException for any ComposeUiNode that is not a
                // LayoutNode; the new modifier then goes to e0.
                ComposeUiNode uiNode = (ComposeUiNode) p1;
                Modifier newModifier = (Modifier) p2;
                ((LayoutNode) uiNode).e0(newModifier);
                return unit;
            }
            case 22: {
                // Applies the resolved composition locals and notifies the consuming nodes.
                ComposeUiNode uiNode = (ComposeUiNode) p1;
                CompositionLocalMap locals = (CompositionLocalMap) p2;
                LayoutNode node = (LayoutNode) uiNode;
                // The whole map is stored on the node before any single local is read from it.
                node.s0 = locals;
                NodeChain chain = node.w0;
                ep6 densityKey = CompositionLocalsKt.h;
                p45 densityMap = (p45) locals;
                // getClass only throws NullPointerException on a null map; the Density found under
                // CompositionLocalsKt.h goes to a0 every time.
                densityMap.getClass();
                node.a0((Density) ar7.P(densityMap, densityKey));
                ep6 directionKey = CompositionLocalsKt.n;
                p45 localMap = (p45) locals;
                LayoutDirection direction = (LayoutDirection) ar7.P(localMap, directionKey);
                // Reference comparison: everything below runs only when the LayoutDirection
                // differs from the one held in q0.
                if (node.q0 != direction) {
                    node.q0 = direction;
                    node.F();
                    // A node with a parent calls D on it; a root node invalidates its owner, which
                    // must be an AndroidComposeView, and does nothing when it has no owner.
                    LayoutNode parent = node.v();
                    if (parent != null) {
                        parent.D();
                    } else {
                        Owner owner = node.e0;
                        if (owner != null) {
                            AndroidComposeView view = (AndroidComposeView) owner;
                            view.invalidate();
                        }
                    }
                    // After E, R is called on every node of the chain from chain.g along the W
                    // links, in order.
                    node.E();
                    for (lj4 n = (lj4) chain.g; n != null; n = n.W) {
                        n.R();
                    }
                }
                node.f0((ViewConfiguration) ar7.P(localMap, CompositionLocalsKt.t));
                lj4 head = (lj4) chain.g;
                // Bit 32768 of a node's U mask gates the walk: a head without it visits nothing.
                if ((head.U & 32768) != 0) {
                    while (head != null) {
                        // Only nodes whose own T mask has bit 32768 are searched, starting with
                        // the node itself and no stack.
                        if ((head.T & 32768) != 0) {
                            lj4 current = head;
                            MutableVector stack = null;
                            while (current != null) {
                                // An oy0 node acts through its R node: if that node's e0 is set it
                                // goes to cs4.c, otherwise its a0 becomes true.
                                if (current instanceof oy0) {
                                    oy0 consumer = (oy0) current;
                                    lj4 consumerNode = (lj4) consumer;
                                    lj4 target = consumerNode.R;
                                    if (target.e0) {
                                        cs4.c(target);
                                    } else {
                                        target.a0 = true;
                                    }
                                } else if ((current.T & 32768) != 0 && (current instanceof DelegatingNode)) {
                                    // Scans the delegate list from g0 along W, counting children
                                    // with bit 32768. For children A (set), B (clear) and C (set):
                                    // A becomes current at count 1; at count 2 a 16-slot stack is
                                    // made, A is pushed, current is cleared and C is pushed.
                                    lj4 child = ((DelegatingNode) current).g0;
                                    int count = 0;
                                    while (child != null) {
                                        if ((child.T & 32768) != 0) {
                                            ++count;
                                            if (count == 1) {
                                                current = child;
                                            } else {
                                                if (stack == null) {
                                                    stack = new MutableVector(new lj4[16]);
                                                }
                                                if (current != null) {
                                                    stack.b(current);
                                                    current = null;
                                                }
                                                stack.b(child);
                                            }
                                        }
                                        child = child.W;
                                    }
                                    // With exactly one matching child the loop goes on with it
                                    // directly and never touches the stack.
                                    if (count == 1) {
                                        continue;
                                    }
                                }
                                // Also reached after an oy0 or non-delegating node; if no stack
                                // was ever made, ar7.l receives null.
                                current = ar7.l(stack);
                            }
                        }
                        // Checked after each visited node, so the walk returns at the first node
                        // whose U lacks bit 32768, or when W runs out.
                        if ((head.U & 32768) == 0) {
                            return unit;
                        }
                        head = head.W;
                    }
                }
                return unit;
            }
            case 23: {
                // Casts to LayoutNode and gives the measure policy to d0.
                ComposeUiNode uiNode = (ComposeUiNode) p1;
                MeasurePolicy policy = (MeasurePolicy) p2;
                ((LayoutNode) uiNode).d0(policy);
                return unit;
            }
            case 24: {
                // Only null checks on both arguments; non-null arguments leave everything
                // unchanged.
                ComposeUiNode uiNode = (ComposeUiNode) p1;
                ((Integer) p2).getClass();
                ((LayoutNode) uiNode).getClass();
                return unit;
            }
            case 25: {
                // Returns the character at index as a boxed Character. An index below 0 or at or
                // past the length throws StringIndexOutOfBoundsException.
                KeyRequest request = (KeyRequest) p1;
                int index = (Integer) p2;
                request.getClass();
                char ch = ((String) request.value).charAt(index);
                return ch;
            }
            case 26: {
                ((Character) p1).getClass();
                ((Integer) p2).getClass();
                // Returns false for every non-null character and index.
                Boolean result = Boolean.FALSE;
                return result;
            }
            case 27: {
                // Adds an element to a context, keeping the continuation interceptor last.
                CoroutineContext context = (CoroutineContext) p1;
                t31 element = (t31) p2;
                CoroutineContext result = element;
                context.getClass();
                result.getClass();
                // F is applied with the element's own key; if that gives EmptyCoroutineContext,
                // the element alone is returned.
                CoroutineContext removed = context.F(element.getKey());
                EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
                if (removed != empty) {
                    // Otherwise the result is searched for a ContinuationInterceptor under yd2.n0;
                    // with none found, the element is combined with it.
                    yd2 interceptorKey = yd2.n0;
                    ContinuationInterceptor interceptor = (ContinuationInterceptor) removed.Q(interceptorKey);
                    if (interceptor == null) {
                        result = new CombinedContext(element, removed);
                    } else {
                        // With an interceptor, F is applied again with its key. An empty result
                        // pairs only the interceptor and element; otherwise the element joins that
                        // result first, and the interceptor wraps both on the outside.
                        CoroutineContext left = removed.F(interceptorKey);
                        if (left == empty) {
                            result = new CombinedContext(interceptor, result);
                        } else {
                            result = new CombinedContext(interceptor, new CombinedContext(element, left));
                        }
                    }
                }
                return result;
            }
            case 28: {
                Boolean flag = (Boolean) p1;
                flag.booleanValue();
                t31 element = (t31) p2;
                // Returns the incoming Boolean unchanged; the element is only cast.
                return flag;
            }
            default: {
                CoroutineContext context = (CoroutineContext) p1;
                t31 element = (t31) p2;
                // Unmatched ids call the context's O with the element.
                return context.O(element);
            }
        }
    }
}
