/*
 * Forms an immutable chain of coroutine context elements: each node holds one element plus the
 * left context it was added to, and the innermost left is a single element. Lookup and key removal
 * walk this chain from the outer node inward, folding visits it from the innermost element
 * outward, and plus merges another context by folding it into this one. Equality treats two chains
 * as equal when they have the same number of elements and every element of one is found under its
 * key in the other, regardless of nesting order.
 */
package unnamed;

import java.io.Serializable;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CombinedContext implements CoroutineContext, Serializable {
    /**
     * The rest of the chain: either another CombinedContext or, at the end, a lone element.
     */
    public final CoroutineContext left;
    public final ContextElement element;

    public CombinedContext(ContextElement element, CoroutineContext coroutineContext) {
        coroutineContext.getClass();
        element.getClass();
        this.left = coroutineContext;
        this.element = element;
    }

    @Override // unnamed.CoroutineContext
    public final Object fold(Function2 function2, Object obj) {
        // Folds left first, so the operation sees elements from innermost to outermost; for a
        // chain built as A then B, the result is op(op(initial, A), B).
        return function2.invoke(this.left.fold(function2, obj), this.element);
    }

    @Override // unnamed.CoroutineContext
    public final CoroutineContext minusKey(PipelineStage pipelineStage) {
        pipelineStage.getClass();
        ContextElement contextElement = this.element;
        ContextElement removedElement = contextElement.get(pipelineStage);
        CoroutineContext coroutineContext = this.left;
        // This node's element has the key, so the node is dropped and left is returned as it is.
        if (removedElement != null) {
            return coroutineContext;
        }
        CoroutineContext minusKey = coroutineContext.minusKey(pipelineStage);
        // Nothing was removed further in, so the existing node is reused instead of copied.
        if (minusKey == coroutineContext) {
            return this;
        }
        // If removal left nothing behind, the element stands alone rather than being wrapped
        // around an empty context; removing A's key from the chain (A, B) yields just B.
        if (minusKey == EmptyCoroutineContext.INSTANCE) {
            return contextElement;
        }
        return new CombinedContext(contextElement, minusKey);
    }

    @Override // unnamed.CoroutineContext
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        coroutineContext.getClass();
        // Adding the empty context changes nothing, so this is returned without folding.
        if (coroutineContext == EmptyCoroutineContext.INSTANCE) {
            return this;
        }
        return (CoroutineContext) coroutineContext.fold(new ComposableFunction2(27), this);
    }

    @Override // unnamed.CoroutineContext
    public final ContextElement get(PipelineStage pipelineStage) {
        CombinedContext combinedContext = this;
        pipelineStage.getClass();
        while (true) {
            // Returns the first match walking inward, so the outer node's element is checked
            // before anything in left.
            ContextElement contextElement = combinedContext.element.get(pipelineStage);
            if (contextElement != null) {
                return contextElement;
            }
            CoroutineContext coroutineContext = combinedContext.left;
            if (!(coroutineContext instanceof CombinedContext)) {
                return coroutineContext.get(pipelineStage);
            }
            combinedContext = (CombinedContext) coroutineContext;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        CombinedContext current = this;
        if (this != obj) {
            if (obj instanceof CombinedContext) {
                CombinedContext other = (CombinedContext) obj;
                CombinedContext otherCursor = other;
                // Counting starts at 2 because a node holds its own element plus at least one in
                // left, and each further CombinedContext in left adds one, so a chain of A, B and
                // C counts 3.
                int otherSize = 2;
                while (true) {
                    CoroutineContext coroutineContext = otherCursor.left;
                    if (coroutineContext instanceof CombinedContext) {
                        otherCursor = (CombinedContext) coroutineContext;
                    } else {
                        otherCursor = null;
                    }
                    if (otherCursor == null) {
                        break;
                    }
                    otherSize++;
                }
                CombinedContext thisCursor = this;
                int thisSize = 2;
                while (true) {
                    CoroutineContext coroutineContext2 = thisCursor.left;
                    if (coroutineContext2 instanceof CombinedContext) {
                        thisCursor = (CombinedContext) coroutineContext2;
                    } else {
                        thisCursor = null;
                    }
                    if (thisCursor == null) {
                        break;
                    }
                    thisSize++;
                }
                if (thisSize == otherSize) {
                    // Same size: equal when every element of this context is found in the other one
                    boolean containsAll;
                    while (true) {
                        ContextElement contextElement = current.element;
                        if (!Intrinsics.areEqual(other.get(contextElement.getKey()), contextElement)) {
                            containsAll = false;
                            break;
                        }
                        CoroutineContext coroutineContext3 = current.left;
                        if (!(coroutineContext3 instanceof CombinedContext)) {
                            coroutineContext3.getClass();
                            // The chain's end is cast to an element, relying on the innermost left
                            // being a single element, as minusKey keeps it.
                            ContextElement lastElement = (ContextElement) coroutineContext3;
                            containsAll = Intrinsics.areEqual(other.get(lastElement.getKey()), lastElement);
                            break;
                        }
                        current = (CombinedContext) coroutineContext3;
                    }
                    if (containsAll) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Sums the element's hash with the rest's hash; addition ignores order, in line with
        // equals ignoring nesting order.
        return this.element.hashCode() + this.left.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilderHelper.appendAndClose(new StringBuilder("["), (String) fold(new FunctionDispatcher(11, (byte) 0), ""), ']');
    }
}
