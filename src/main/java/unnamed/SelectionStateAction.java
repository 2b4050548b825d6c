/*
 * Implements six one-argument UI actions in one class, chosen by kind, each writing the shared
 * MutableState and forwarding a value to callback. Kinds 0 and 1 call the callback before storing
 * a SelectionState. Kinds 2 to 5 update the state before calling the callback. The getClass calls
 * throw on a null argument before anything runs.
 */
package unnamed;

import kotlin.Unit;

public final class SelectionStateAction implements ContentLambda {
    public final ContentLambda callback;
    public final MutableState state;
    public final int kind;

    public SelectionStateAction(final ContentLambda callback, final MutableState state, final int kind) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.kind) {
            // Kind 0 selects by the wrapped item's index and keeps the wrapper in the new
            // SelectionState, with no cart item.
            case 0: {
                final ItemWrapper itemWrapper = (ItemWrapper)o;
                itemWrapper.getClass();
                final int index = itemWrapper.item.index;
                this.callback.invoke(index);
                this.state.setValue(new SelectionState(index, null, itemWrapper, 2));
                return Unit.INSTANCE;
            }
            // Kind 1 selects by product id and keeps the cart item, with no wrapper, so the two
            // paths fill opposite slots of SelectionState.
            case 1: {
                final CartItem cartItem = (CartItem)o;
                cartItem.getClass();
                final int productId = cartItem.productId;
                this.callback.invoke(productId);
                this.state.setValue(new SelectionState(productId, cartItem, null, 4));
                return Unit.INSTANCE;
            }
            // Kinds 2 and 3 behave the same: the state, used here as a boolean, is set to false
            // first and then the string is forwarded.
            case 2: {
                final String s = (String)o;
                s.getClass();
                this.state.setValue(false);
                this.callback.invoke(s);
                return Unit.INSTANCE;
            }
            case 3: {
                final String s2 = (String)o;
                s2.getClass();
                this.state.setValue(false);
                this.callback.invoke(s2);
                return Unit.INSTANCE;
            }
            // Kind 4 records a form factor only once, while the state is still null, and never
            // records PHONE. Later calls do nothing and do not call back.
            case 4: {
                final FormFactor formFactor = (FormFactor)o;
                formFactor.getClass();
                if ((FormFactor)this.state.getValue() == null && formFactor != FormFactor.PHONE) {
                    this.state.setValue(formFactor);
                    this.callback.invoke(formFactor);
                }
                return Unit.INSTANCE;
            }
            // Like kind 4, but PHONE is also accepted, so the first value of any kind wins.
            default: {
                final FormFactor formFactor2 = (FormFactor)o;
                formFactor2.getClass();
                if ((FormFactor)this.state.getValue() == null) {
                    this.state.setValue(formFactor2);
                    this.callback.invoke(formFactor2);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
