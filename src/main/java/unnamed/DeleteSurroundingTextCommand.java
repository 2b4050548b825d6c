/*
 * Edit command that removes a given number of characters before and after the selection in a text
 * buffer. The constructor rejects negative lengths, and applying the command handles the range
 * after the selection first, then the range before it, clamping each to the text.
 */
package unnamed;

public final class DeleteSurroundingTextCommand implements h22
{
    public final int lengthBeforeCursor;
    public final int lengthAfterCursor;
    
    /**
     * A negative length sends both values to r63.a; zero is allowed and leaves that side
     * unchanged.
     */
    public DeleteSurroundingTextCommand(final int lengthBeforeCursor, final int lengthAfterCursor) {
        this.lengthBeforeCursor = lengthBeforeCursor;
        this.lengthAfterCursor = lengthAfterCursor;
        final boolean b = lengthBeforeCursor >= 0 && lengthAfterCursor >= 0;
        if (!b) {
            r63.a("Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were " + lengthBeforeCursor + " and " + lengthAfterCursor + ' ' + "respectively.");
        }
    }
    
    /**
     * The after range Z..Z+after is handled first, so Y is still the selection start when the
     * before range is computed. Example with text length 8, Y=5, Z=7, lengths 2 and 3: the end is
     * min(10, 8) = 8, giving 7..8, then the before range is 3..5. With before = 9 the start is
     * max(0, -4) = 0, giving 0..5.
     */
    @Override
    public final void a(final x10 buffer) {
        final int selectionEnd = buffer.Z;
        final ym text = (ym)buffer.c0;
        final int n = selectionEnd + this.lengthAfterCursor;
        boolean b = true;
        // A negative value means the addition overflowed; the end is then clamped to the text length
        final int n3 = (n ^ selectionEnd) & (n ^ this.lengthAfterCursor);
        final int f = text.f();
        final int min = Math.min((n3 < 0) ? f : n, f);
        buffer.a(buffer.Z, min);
        final int n4 = buffer.Y - this.lengthBeforeCursor;
        // Same overflow check for the subtraction; the start is then clamped to zero
        if (((this.lengthBeforeCursor ^ buffer.Y) & (buffer.Y ^ n4)) < 0) {
            b = false;
        }
        buffer.a(Math.max(0, b ? n4 : 0), buffer.Y);
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeleteSurroundingTextCommand)) {
            return false;
        }
        final DeleteSurroundingTextCommand deleteSurroundingTextCommand = (DeleteSurroundingTextCommand)o;
        return this.lengthBeforeCursor == deleteSurroundingTextCommand.lengthBeforeCursor && this.lengthAfterCursor == deleteSurroundingTextCommand.lengthAfterCursor;
    }
    
    @Override
    public final int hashCode() {
        return this.lengthBeforeCursor * 31 + this.lengthAfterCursor;
    }
    
    @Override
    public final String toString() {
        return DataClassHelpers.format(this.lengthBeforeCursor, this.lengthAfterCursor, "DeleteSurroundingTextCommand(lengthBeforeCursor=", ", lengthAfterCursor=", ")");
    }
}
