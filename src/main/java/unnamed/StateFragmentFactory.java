/*
 * Node factory for dialog fragments tied to one FragmentState. createFragment builds a
 * DialogFragmentBase holding the state, with a DialogStateListener attached through a
 * StateBinding. bindFragment points an existing fragment at this factory's state.
 */
package unnamed;

final class StateFragmentFactory extends NodeFactory {
    public final FragmentState state;

    public StateFragmentFactory(FragmentState state) {
        this.state = state;
    }

    @Override
    public final ModifierNodeBase createFragment() {
        DialogFragmentBase dialogFragmentBase = new DialogFragmentBase();
        dialogFragmentBase.dialogState = this.state;
        StateBinding stateBinding = new StateBinding(3, dialogFragmentBase);
        DialogStateListener dialogStateListener = new DialogStateListener();
        dialogStateListener.binder = stateBinding;
        dialogFragmentBase.attachDelegate(dialogStateListener);
        return dialogFragmentBase;
    }

    public final boolean equals(Object obj) {
        // States are compared by reference, and factories sharing one state object always share a
        // hashCode.
        return this == obj || ((obj instanceof StateFragmentFactory) && this.state == ((StateFragmentFactory) obj).state);
    }

    @Override
    public final void bindFragment(ModifierNodeBase modifierNodeBase) {
        ((DialogFragmentBase) modifierNodeBase).dialogState = this.state;
    }

    public final int hashCode() {
        return this.state.hashCode();
    }
}
