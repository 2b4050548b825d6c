/*
 * Carries the inputs for a text field's semantics node and keeps that node in step with them. e()
 * builds a node from every field and hooks a SemanticsCallback into the clipboard session's
 * listener. f() overwrites an existing node's fields, calls StringUtil.invalidate when certain
 * inputs differ from the node's previous ones, and rehooks the listener only for a new session
 * instance. equals and hashCode decide when an element counts as changed, with state and manager
 * compared by identity.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CoreTextFieldSemanticsModifier extends ModifierNodeElement {
    public final TransformedText transformedText;
    public final TextFieldValue value;
    public final TextFieldState state;
    public final boolean enabled;
    public final boolean isPassword;
    public final IntTransform offsetMapping;
    public final ClipboardSession manager;
    public final ImeOptions imeOptions;
    public final FocusRequester focusRequester;

    public CoreTextFieldSemanticsModifier(
        final TransformedText transformedText,
        final TextFieldValue textFieldValue,
        final TextFieldState textFieldState,
        final boolean enabled,
        final boolean isPassword,
        final IntTransform offsetMapping,
        final ClipboardSession manager,
        final ImeOptions imeOptions,
        final FocusRequester focusRequester
    ) {
        super();
        this.transformedText = transformedText;
        this.value = textFieldValue;
        this.state = textFieldState;
        this.enabled = enabled;
        this.isPassword = isPassword;
        this.offsetMapping = offsetMapping;
        this.manager = manager;
        this.imeOptions = imeOptions;
        this.focusRequester = focusRequester;
    }

    @Override
    public final ModifierNodeBase e() {
        final CoreTextFieldSemanticsNode coreTextFieldSemanticsNode = new CoreTextFieldSemanticsNode();
        final TransformedText transformedText = this.transformedText;
        coreTextFieldSemanticsNode.transformedText = transformedText;
        final TextFieldValue value = this.value;
        coreTextFieldSemanticsNode.value = value;
        final TextFieldState state = this.state;
        coreTextFieldSemanticsNode.state = state;
        coreTextFieldSemanticsNode.enabled = this.enabled;
        coreTextFieldSemanticsNode.isPassword = this.isPassword;
        coreTextFieldSemanticsNode.offsetMapping = this.offsetMapping;
        final ClipboardSession manager = this.manager;
        coreTextFieldSemanticsNode.manager = manager;
        coreTextFieldSemanticsNode.imeOptions = this.imeOptions;
        coreTextFieldSemanticsNode.focusRequester = this.focusRequester;
        manager.listener = new SemanticsCallback(coreTextFieldSemanticsNode, 4);
        return (ModifierNodeBase)coreTextFieldSemanticsNode;
    }

    /**
     * state and manager must be the same instances. Every other field is compared by value, and
     * Intrinsics.areEqual accepts nulls. As a result, two elements holding equal but distinct
     * state objects count as different.
     */
    public final boolean equals(final Object o) {
        if (this != o) {
            if (!(o instanceof CoreTextFieldSemanticsModifier)) {
                return false;
            }
            final CoreTextFieldSemanticsModifier coreTextFieldSemanticsModifier = (CoreTextFieldSemanticsModifier)o;
            return this.transformedText.equals(coreTextFieldSemanticsModifier.transformedText) && this.value.equals(coreTextFieldSemanticsModifier.value) && this.state == coreTextFieldSemanticsModifier.state && this.enabled == coreTextFieldSemanticsModifier.enabled && this.isPassword == coreTextFieldSemanticsModifier.isPassword && Intrinsics.areEqual(this.offsetMapping, coreTextFieldSemanticsModifier.offsetMapping) && this.manager == coreTextFieldSemanticsModifier.manager && Intrinsics.areEqual(this.imeOptions, coreTextFieldSemanticsModifier.imeOptions) && Intrinsics.areEqual(this.focusRequester, coreTextFieldSemanticsModifier.focusRequester);
        }
        return true;
    }

    @Override
    public final void f(final ModifierNodeBase modifierNodeBase) {
        final CoreTextFieldSemanticsNode coreTextFieldSemanticsNode = (CoreTextFieldSemanticsNode)modifierNodeBase;
        final boolean oldEnabled = coreTextFieldSemanticsNode.enabled;
        final boolean oldIsPassword = coreTextFieldSemanticsNode.isPassword;
        final ImeOptions oldImeOptions = coreTextFieldSemanticsNode.imeOptions;
        final ClipboardSession oldManager = coreTextFieldSemanticsNode.manager;
        final TransformedText transformedText = this.transformedText;
        coreTextFieldSemanticsNode.transformedText = transformedText;
        final TextFieldValue value = this.value;
        coreTextFieldSemanticsNode.value = value;
        coreTextFieldSemanticsNode.state = this.state;
        final boolean enabled = this.enabled;
        coreTextFieldSemanticsNode.enabled = enabled;
        coreTextFieldSemanticsNode.isPassword = this.isPassword;
        coreTextFieldSemanticsNode.offsetMapping = this.offsetMapping;
        final ClipboardSession manager = this.manager;
        coreTextFieldSemanticsNode.manager = manager;
        final ImeOptions imeOptions = this.imeOptions;
        coreTextFieldSemanticsNode.imeOptions = imeOptions;
        coreTextFieldSemanticsNode.focusRequester = this.focusRequester;
        // StringUtil.invalidate runs when enabled, isPassword or imeOptions differ from the
        // captured values, or when TextUtil.isEqual returns false for the new value's b field. A
        // change in transformedText, state, offsetMapping or focusRequester alone does not trigger
        // it.
        if (enabled != oldEnabled || enabled != oldEnabled || !Intrinsics.areEqual(imeOptions, oldImeOptions) || this.isPassword != oldIsPassword || !TextUtil.isEqual(value.b)) {
            StringUtil.invalidate(coreTextFieldSemanticsNode);
        }
        // This is an identity check, so an equal but different session object still gets a fresh
        // listener. Here the callback is built with tag 0, while e() uses tag 4.
        if (manager != oldManager) {
            manager.listener = new SemanticsCallback(coreTextFieldSemanticsNode, 0);
        }
    }

    @Override
    public final int hashCode() {
        return (((DataClassHelpers.mixHash(DataClassHelpers.mixHash(DataClassHelpers.mixHash((this.state.hashCode() + (this.value.hashCode() + this.transformedText.hashCode() * 31) * 31) * 31, 31, false), 31, this.enabled), 31, this.isPassword) + this.offsetMapping.hashCode()) * 31 + this.manager.hashCode()) * 31 + this.imeOptions.hashCode()) * 31 + this.focusRequester.hashCode();
    }

    @Override
    public final String toString() {
        return "CoreTextFieldSemanticsModifier(transformedText=" + this.transformedText + ", value=" + this.value + ", state=" + this.state + ", readOnly=false, enabled=" + this.enabled + ", isPassword=" + this.isPassword + ", offsetMapping=" + this.offsetMapping + ", manager=" + this.manager + ", imeOptions=" + this.imeOptions + ", focusRequester=" + this.focusRequester + ')';
    }
}
