/*
 * Edit command that inserts text into an editing buffer and then places a collapsed cursor
 * relative to that text.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CommitTextCommand implements EditCommand {
    public final TextValue text;
    public final int newCursorPosition;

    public CommitTextCommand(String text, int newCursorPosition) {
        this(new TextValue(text), newCursorPosition);
    }

    public CommitTextCommand(TextValue text, int newCursorPosition) {
        this.text = text;
        this.newCursorPosition = newCursorPosition;
    }

    @Override
    public final void applyTo(EditingBuffer buffer) {
        int cursor = -1;
        // An active composition is replaced in preference to the selection.
        if(buffer.compositionStart != -1) {
            buffer.replace(this.text.value, buffer.compositionStart, buffer.compositionEnd);
        }
        else {
            buffer.replace(this.text.value, buffer.selectionStart, buffer.selectionEnd);
        }
        // If the selection is not collapsed after the replace, cursor stays -1 and the target is
        // computed from -1 before clamping.
        if(buffer.selectionStart == buffer.selectionEnd) {
            cursor = buffer.selectionEnd;
        }
        int position = this.newCursorPosition;
        // Positive positions count from the end of the inserted text and the others from its
        // start: with "abc" ending at 8, position 1 gives 8, 2 gives 9, 0 gives 5 and -1 gives 4.
        int target = position <= 0 ? cursor + position - this.text.value.length() : cursor + position - 1;
        // Clamping keeps the cursor between 0 and the buffer's text length, so positions far out
        // of range land at either end.
        int clamped = Geometry.clamp(target, 0, ((TextSource)buffer.source).length());
        buffer.setSelection(clamped, clamped);
    }

    @Override
    public final boolean equals(Object other) {
        if(this != other) {
            return other instanceof CommitTextCommand && Intrinsics.areEqual(this.text.value, ((CommitTextCommand)other).text.value) ? this.newCursorPosition == ((CommitTextCommand)other).newCursorPosition : false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.text.value.hashCode() * 31 + this.newCursorPosition;
    }

    @Override
    public final String toString() {
        return "CommitTextCommand(text='" + this.text.value + "', newCursorPosition=" + this.newCursorPosition + ")";
    }
}
