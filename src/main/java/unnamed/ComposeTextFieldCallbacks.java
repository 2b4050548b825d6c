/*
 * Labels 9 to 12 and the default of the R8-merged ResumableTask, moved here whole (see README
 * "R8-merged bags"), with the key-command handler label 12 runs: Compose's saveable state registry
 * entry, text field selection start, edit-command processing, key commands (cursor moves, edits,
 * undo and redo) and the text context menu.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.SetsKt;

/**
 * Holds up to three captured values; {@link #label} selects which of the bound actions
 * {@link #apply(Object)} runs with them.
 */
public final class ComposeTextFieldCallbacks<P, R> implements Function1<P, R> {
    /**
     * Picks the branch in apply. Values 0 through 12 have their own cases, and every other value
     * falls to the context-menu branch. The receipt constructor always sets 8.
     */
    public final int label;
    /**
     * The meaning of first, second and third depends entirely on label. Each branch casts them to
     * fixed types, so a wrong combination fails with a ClassCastException that apply rethrows as
     * is.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    // Applies one text-editing key command to the selection navigator passed in.
    private final Object handleKeyCommand(Object value) {
        // Used only when label is 12. The captured values are the command, the input handler, and
        // a holder through which the Enter and Tab branches report whether the key was handled.
        KeyCommand command = (KeyCommand) first;
        KeyInputHandler input = (KeyInputHandler) second;
        BooleanHolder consumed = (BooleanHolder) third;
        SelectionNavigator editor = (SelectionNavigator) value;
        // Dispatches on the command's ordinal. Ordinals 12 and 48 do nothing. Any ordinal without
        // a case reaches Failures.unreachable, and the method returns null instead of done.
        int ordinal = command.ordinal();
        // Every handled path returns done, including those that break out of the switch because a
        // move could not be made.
        Unit done = Unit.INSTANCE;
        // Only the undo and redo branches set this. It stays null when their stack has nothing to
        // take.
        TextValue restored = null;
        switch (ordinal) {
            // Moves left. A collapsed cursor steps one position left. A real selection collapses
            // to its visual left edge instead, which is min for left-to-right text and max for
            // right-to-left text. For example, selection 3..7 in left-to-right text ends as a
            // cursor at 3.
            case 0:
                // Clears the remembered horizontal position so the next vertical move works out
                // its column again from the new cursor.
                editor.cursorMemory.cachedX = null;
                // With empty text nothing moves, and the branch breaks and still returns done.
                if (editor.text.value.length() > 0) {
                    if (TextRanges.isCollapsed(editor.selection)) {
                        editor.moveCursorLeft();
                        return done;
                    }
                    boolean ltr = editor.isLtr();
                    long selection = editor.selection;
                    if (ltr) {
                        int min = TextRanges.getMin(selection);
                        editor.setSelection(min, min);
                        return done;
                    }
                    int max = TextRanges.getMax(selection);
                    editor.setSelection(max, max);
                }
                break;
            // Mirror of the left move. A collapsed cursor steps right. A selection collapses to
            // max in left-to-right text and to min in right-to-left text, so 3..7 in right-to-left
            // text becomes a cursor at 3.
            case 1:
                editor.cursorMemory.cachedX = null;
                if (editor.text.value.length() > 0) {
                    if (TextRanges.isCollapsed(editor.selection)) {
                        editor.moveCursorRight();
                        return done;
                    }
                    boolean ltr = editor.isLtr();
                    long selection = editor.selection;
                    if (ltr) {
                        int max = TextRanges.getMax(selection);
                        editor.setSelection(max, max);
                        return done;
                    }
                    int min = TextRanges.getMin(selection);
                    editor.setSelection(min, min);
                    return done;
                }
                break;
            // Moves one word to the visual right. That is the next word offset for left-to-right
            // text and the previous one for right-to-left text. A null offset leaves the selection
            // unchanged.
            case 2:
                {
                    CursorMemory memory = editor.cursorMemory;
                    memory.cachedX = null;
                    String content = editor.text.value;
                    if (content.length() > 0) {
                        if (editor.isLtr()) {
                            memory.cachedX = null;
                            if (content.length() > 0) {
                                Number offset = editor.nextWordOffset();
                                if (offset != null) {
                                    int target = offset.intValue();
                                    editor.setSelection(target, target);
                                    return done;
                                }
                            }
                            break;
                        }
                        memory.cachedX = null;
                        if (content.length() > 0) {
                            Number offset = editor.previousWordOffset();
                            if (offset != null) {
                                int target = offset.intValue();
                                editor.setSelection(target, target);
                                return done;
                            }
                        }
                    }
                    break;
                }
            // Moves one word to the visual left, the reverse of the previous case. Left-to-right
            // text uses the previous word offset, right-to-left text the next.
            case 3:
                {
                    CursorMemory memory = editor.cursorMemory;
                    memory.cachedX = null;
                    String content = editor.text.value;
                    if (content.length() > 0) {
                        if (editor.isLtr()) {
                            memory.cachedX = null;
                            if (content.length() > 0) {
                                Number offset = editor.previousWordOffset();
                                if (offset != null) {
                                    int target = offset.intValue();
                                    editor.setSelection(target, target);
                                    return done;
                                }
                            }
                            break;
                        }
                        memory.cachedX = null;
                        if (content.length() > 0) {
                            Number offset = editor.nextWordOffset();
                            if (offset != null) {
                                int target = offset.intValue();
                                editor.setSelection(target, target);
                                return done;
                            }
                        }
                    }
                    break;
                }
            // Paragraph moves and line start and end are delegated to the navigator without
            // clearing cachedX in this method.
            case 4:
                editor.moveToNextParagraph();
                return done;
            case 5:
                editor.moveToPreviousParagraph();
                return done;
            case 6:
                editor.moveToLineStart();
                return done;
            case 7:
                editor.moveToLineEnd();
                return done;
            // Goes to the visual left end of the line: the line start for left-to-right text, the
            // line end for right-to-left text.
            case 8:
                editor.cursorMemory.cachedX = null;
                if (editor.text.value.length() > 0) {
                    if (editor.isLtr()) {
                        editor.moveToLineStart();
                        return done;
                    }
                    editor.moveToLineEnd();
                    return done;
                }
                break;
            // Goes to the visual right end of the line: the line end for left-to-right text, the
            // line start for right-to-left text.
            case 9:
                editor.cursorMemory.cachedX = null;
                if (editor.text.value.length() > 0) {
                    if (editor.isLtr()) {
                        editor.moveToLineEnd();
                        return done;
                    }
                    editor.moveToLineStart();
                    return done;
                }
                break;
            // Moves one line up through lineOffset with -1. Unlike the horizontal moves, this
            // branch leaves cachedX as it is. Without a line layout the cursor stays put.
            case 10:
                if (editor.text.value.length() > 0) {
                    LineLayout layout = editor.lineLayout;
                    if (layout != null) {
                        int target = editor.lineOffset(layout, -1);
                        editor.setSelection(target, target);
                        return done;
                    }
                }
                break;
            // Moves one line down, the same way as the line-up branch but with +1.
            case 11:
                if (editor.text.value.length() > 0) {
                    LineLayout layout = editor.lineLayout;
                    if (layout != null) {
                        int target = editor.lineOffset(layout, 1);
                        editor.setSelection(target, target);
                        return done;
                    }
                }
                break;
            case 12:
            case 48:
                break;
            // Moves one page up through pageOffset with -1. If there is no page layout yet,
            // nothing happens.
            case 13:
                if (editor.text.value.length() > 0) {
                    PageLayout layout = editor.pageLayout;
                    if (layout != null) {
                        int target = editor.pageOffset(layout, -1);
                        editor.setSelection(target, target);
                        return done;
                    }
                }
                break;
            // Moves one page down through pageOffset with +1. It is skipped when pageLayout is
            // null.
            case 14:
                if (editor.text.value.length() > 0) {
                    PageLayout layout = editor.pageLayout;
                    if (layout != null) {
                        int target = editor.pageOffset(layout, 1);
                        editor.setSelection(target, target);
                        return done;
                    }
                }
                break;
            // Jumps to the start of the document as a collapsed cursor at 0. Empty text skips the
            // move.
            case 15:
                editor.cursorMemory.cachedX = null;
                if (editor.text.value.length() > 0) {
                    editor.setSelection(0, 0);
                    return done;
                }
                break;
            // Jumps to the end of the document. For the text "abc" the cursor becomes 3..3.
            case 16:
                {
                    editor.cursorMemory.cachedX = null;
                    AnnotatedText text = editor.text;
                    if (text.value.length() > 0) {
                        int length = text.value.length();
                        editor.setSelection(length, length);
                        return done;
                    }
                    break;
                }
            // Clipboard commands go straight to the input handler's selection manager, whatever
            // the text or selection holds.
            case 17:
                input.selectionManager.copy(false);
                return done;
            case 18:
                input.selectionManager.paste();
                return done;
            case 19:
                input.selectionManager.cut();
                return done;
            // Cases 20 to 25 each ask the navigator for the edit commands built from builder codes
            // 16 to 21 in order. A null list means nothing is applied.
            case 20:
                {
                    List edits = editor.collectEdits(new EditCommandBuilder(16));
                    if (edits != null) {
                        input.applyCommands(edits);
                        return done;
                    }
                    break;
                }
            case 21:
                {
                    List edits = editor.collectEdits(new EditCommandBuilder(17));
                    if (edits != null) {
                        input.applyCommands(edits);
                        return done;
                    }
                    break;
                }
            case 22:
                {
                    List edits = editor.collectEdits(new EditCommandBuilder(18));
                    if (edits != null) {
                        input.applyCommands(edits);
                        return done;
                    }
                    break;
                }
            case 23:
                {
                    List edits = editor.collectEdits(new EditCommandBuilder(19));
                    if (edits != null) {
                        input.applyCommands(edits);
                        return done;
                    }
                    break;
                }
            case 24:
                {
                    List edits = editor.collectEdits(new EditCommandBuilder(20));
                    if (edits != null) {
                        input.applyCommands(edits);
                        return done;
                    }
                    break;
                }
            case 25:
                {
                    List edits = editor.collectEdits(new EditCommandBuilder(21));
                    if (edits != null) {
                        input.applyCommands(edits);
                        return done;
                    }
                    break;
                }
            // Selects everything, from 0 to the text length. Empty text skips it.
            case 26:
                {
                    editor.cursorMemory.cachedX = null;
                    AnnotatedText text = editor.text;
                    if (text.value.length() > 0) {
                        editor.setSelection(0, text.value.length());
                        return done;
                    }
                    break;
                }
            // Cases 27 to 42 repeat the plain moves but always finish with selectMovement. That
            // call runs even when the move itself was skipped because the text was empty or a
            // layout was missing.
            case 27:
                editor.moveCursorLeft();
                editor.selectMovement();
                return done;
            case 28:
                editor.moveCursorRight();
                editor.selectMovement();
                return done;
            // Extending form of line up. The cursor moves only when there is text and a line
            // layout, and selectMovement runs either way.
            case 29:
                if (editor.text.value.length() > 0) {
                    LineLayout layout = editor.lineLayout;
                    if (layout != null) {
                        int target = editor.lineOffset(layout, -1);
                        editor.setSelection(target, target);
                    }
                }
                editor.selectMovement();
                return done;
            case 30:
                if (editor.text.value.length() > 0) {
                    LineLayout layout = editor.lineLayout;
                    if (layout != null) {
                        int target = editor.lineOffset(layout, 1);
                        editor.setSelection(target, target);
                    }
                }
                editor.selectMovement();
                return done;
            // Extending form of page up. The page offset uses -1 here and +1 in the next case.
            case 31:
                if (editor.text.value.length() > 0) {
                    PageLayout layout = editor.pageLayout;
                    if (layout != null) {
                        int target = editor.pageOffset(layout, -1);
                        editor.setSelection(target, target);
                    }
                }
                editor.selectMovement();
                return done;
            case 32:
                if (editor.text.value.length() > 0) {
                    PageLayout layout = editor.pageLayout;
                    if (layout != null) {
                        int target = editor.pageOffset(layout, 1);
                        editor.setSelection(target, target);
                    }
                }
                editor.selectMovement();
                return done;
            // Extends to the document start. cachedX is cleared first, as in the plain jump.
            case 33:
                editor.cursorMemory.cachedX = null;
                if (editor.text.value.length() > 0) {
                    editor.setSelection(0, 0);
                }
                editor.selectMovement();
                return done;
            case 34:
                {
                    editor.cursorMemory.cachedX = null;
                    AnnotatedText text = editor.text;
                    if (text.value.length() > 0) {
                        int length = text.value.length();
                        editor.setSelection(length, length);
                    }
                    editor.selectMovement();
                    return done;
                }
            // Extends one word to the visual left: the previous word offset in left-to-right text,
            // the next one in right-to-left text.
            case 35:
                {
                    CursorMemory memory = editor.cursorMemory;
                    memory.cachedX = null;
                    String content = editor.text.value;
                    if (content.length() > 0) {
                        if (editor.isLtr()) {
                            memory.cachedX = null;
                            if (content.length() > 0) {
                                Number offset = editor.previousWordOffset();
                                if (offset != null) {
                                    int target = offset.intValue();
                                    editor.setSelection(target, target);
                                }
                            }
                        } else {
                            memory.cachedX = null;
                            if (content.length() > 0) {
                                Number offset = editor.nextWordOffset();
                                if (offset != null) {
                                    int target = offset.intValue();
                                    editor.setSelection(target, target);
                                }
                            }
                        }
                    }
                    editor.selectMovement();
                    return done;
                }
            // Extends one word to the visual right, the reverse of the previous case.
            case 36:
                {
                    CursorMemory memory = editor.cursorMemory;
                    memory.cachedX = null;
                    String content = editor.text.value;
                    if (content.length() > 0) {
                        if (editor.isLtr()) {
                            memory.cachedX = null;
                            if (content.length() > 0) {
                                Number offset = editor.nextWordOffset();
                                if (offset != null) {
                                    int target = offset.intValue();
                                    editor.setSelection(target, target);
                                }
                            }
                        } else {
                            memory.cachedX = null;
                            if (content.length() > 0) {
                                Number offset = editor.previousWordOffset();
                                if (offset != null) {
                                    int target = offset.intValue();
                                    editor.setSelection(target, target);
                                }
                            }
                        }
                    }
                    editor.selectMovement();
                    return done;
                }
            case 37:
                editor.moveToNextParagraph();
                editor.selectMovement();
                return done;
            case 38:
                editor.moveToPreviousParagraph();
                editor.selectMovement();
                return done;
            case 39:
                editor.moveToLineStart();
                editor.selectMovement();
                return done;
            case 40:
                editor.moveToLineEnd();
                editor.selectMovement();
                return done;
            // Extends to the visual left end of the line. The side that counts as the line start
            // flips with text direction.
            case 41:
                editor.cursorMemory.cachedX = null;
                if (editor.text.value.length() > 0) {
                    if (editor.isLtr()) {
                        editor.moveToLineStart();
                    } else {
                        editor.moveToLineEnd();
                    }
                }
                editor.selectMovement();
                return done;
            case 42:
                editor.cursorMemory.cachedX = null;
                if (editor.text.value.length() > 0) {
                    if (editor.isLtr()) {
                        editor.moveToLineEnd();
                    } else {
                        editor.moveToLineStart();
                    }
                }
                editor.selectMovement();
                return done;
            // Collapses the selection onto its end offset, so a packed selection ending at 7
            // becomes the cursor 7..7.
            case 43:
                editor.cursorMemory.cachedX = null;
                if (editor.text.value.length() > 0) {
                    long selection = editor.selection;
                    int rangeDefault = TextRanges.UNSPECIFIED;
                    // The low 32 bits of the packed selection hold its end offset.
                    int end = (int) (selection & 0xffffffffL);
                    editor.setSelection(end, end);
                    return done;
                }
                break;
            // Enter key. Multi-line fields commit a newline. Single-line fields run the configured
            // IME action instead and record its result in the consumed holder.
            case 44:
                {
                    if (!input.singleLine) {
                        input.applyCommands(ListUtils.singletonOf(new CommitText("\n", 1)));
                        return done;
                    }
                    ImeActionHost host = input.state.actionHost;
                    int action = input.imeAction;
                    consumed.value = host.owner.keyboardActions.perform(action);
                    return done;
                }
            // Tab key. Multi-line fields commit a tab character. Single-line fields set consumed
            // to false, marking the key as not handled.
            case 45:
                if (!input.singleLine) {
                    input.applyCommands(ListUtils.singletonOf(new CommitText("\t", 1)));
                    return done;
                }
                consumed.value = false;
                return done;
            // Undo. The current value is recorded first, so what is on screen becomes the top of
            // the undo stack. A value is restored only when at least two nodes exist.
            case 46:
                {
                    UndoHistory history = input.undoHistory;
                    if (history != null) {
                        history.record(TextValue.copy(editor.original, editor.text, editor.selection, 4));
                    }
                    UndoHistory current = input.undoHistory;
                    if (current != null) {
                        // Example with stack C, B, A: C moves onto the redo stack, the size drops
                        // by C's text length, B becomes the restored value, and onValueChange
                        // receives it.
                        StackNode top = current.undoStack;
                        if (top != null) {
                            StackNode previous = (StackNode) top.next;
                            if (previous != null) {
                                current.undoStack = previous;
                                current.size -= ((TextValue) top.value).text.value.length();
                                TextValue undone = (TextValue) top.value;
                                StackNode redo = current.redoStack;
                                current.redoStack = new StackNode(9, redo, undone, false);
                                restored = (TextValue) previous.value;
                            }
                        }
                        if (restored != null) {
                            input.onValueChange.apply(restored);
                            return done;
                        }
                    }
                    break;
                }
            // Redo. The top redo node moves back onto the undo stack, its text length is added to
            // size, and its value is restored and reported. An empty redo stack changes nothing.
            case 47:
                {
                    UndoHistory history = input.undoHistory;
                    if (history != null) {
                        StackNode redo = history.redoStack;
                        if (redo != null) {
                            history.redoStack = (StackNode) redo.next;
                            TextValue redone = (TextValue) redo.value;
                            StackNode undo = history.undoStack;
                            history.undoStack = new StackNode(9, undo, redone, false);
                            int size = history.size;
                            history.size = redone.text.value.length() + size;
                            restored = (TextValue) redo.value;
                        }
                        if (restored != null) {
                            input.onValueChange.apply(restored);
                            return done;
                        }
                    }
                    break;
                }
            // An ordinal with no case is treated as impossible.
            default:
                Failures.unreachable();
                return null;
        }
        return done;
    }

    @Override
    public final Object invoke(Object value) {
        // Wraps every branch so checked exceptions, such as the socket calls in branch 1, can
        // escape through sneakyThrow even though apply declares none.
        try {
            switch (label) {
                // Registers an entry under a key. An unused key is taken out of pending, put into
                // active, and a disposer for it is returned.
                case 9:
                    {
                        Registry registry = (Registry) first;
                        Object key = second;
                        RegistryValue entry = (RegistryValue) third;
                        KeyedStore active = registry.active;
                        Object result = null;
                        if (!active.contains(key)) {
                            registry.pending.remove(key);
                            active.put(key, entry);
                            result = new RegistryDisposer(registry, key, entry, 4);
                        } else {
                            // A key that is already active goes to Guard.raise with a message
                            // naming the key. If raise returns, the result is null.
                            Guard.raise("Key ", key, " was used multiple times ");
                        }
                        return result;
                    }
                // Starts a text selection at the pointer position, but only when the field is
                // focused, its text is not empty, and a layout exists. Only then is the change
                // consumed and the holder set to true.
                case 10:
                    {
                        SelectionController controller = (SelectionController) first;
                        Guard guard = (Guard) second;
                        BooleanHolder consumed = (BooleanHolder) third;
                        PointerChange change = (PointerChange) value;
                        long position = change.position;
                        TextFieldManager manager = (TextFieldManager) controller.textManager;
                        boolean started = false;
                        if (manager.isFocused() && manager.currentValue().text.value.length() != 0) {
                            LayoutState layout = manager.layoutState;
                            if (layout != null && layout.getLayout() != null) {
                                controller.startSelection(manager.currentValue(), position, false, guard);
                                started = true;
                            }
                        }
                        if (started) {
                            change.consume();
                            consumed.value = true;
                        }
                        return Unit.INSTANCE;
                    }
                // Turns a list of edit commands into a new value. The value goes to the input
                // session, if there is one, before onValueChange is told.
                case 11:
                    {
                        CommandProcessor processor = (CommandProcessor) first;
                        Function1 onValueChange = (Function1) second;
                        ObjectHolder sessionRef = (ObjectHolder) third;
                        List commands = (List) value;
                        InputSession session = (InputSession) sessionRef.value;
                        TextValue newValue = processor.process(commands);
                        if (session != null) {
                            session.update(null, newValue);
                        }
                        onValueChange.invoke(newValue);
                        return Unit.INSTANCE;
                    }
                case 12:
                    return handleKeyCommand(value);
                // Builds the text context menu between two separators. Click handlers are created
                // for every item, but an item is added only when its condition holds.
                default:
                    {
                        TextFieldManager manager = (TextFieldManager) first;
                        LaunchScope scope = (LaunchScope) second;
                        Context context = (Context) third;
                        MenuScope menu = (MenuScope) value;
                        MenuItemList items = menu.items;
                        MenuSeparator separator = MenuSeparator.DEFAULT;
                        items.add(separator);

                        // Cut needs a selection that is not collapsed, an editable field, no
                        // masked transformation, and a clipboard.
                        boolean canCut = !TextRanges.isCollapsed(manager.currentValue().selection) && manager.isEditable()
                                && !(manager.transformation instanceof MaskedTransformation) && manager.clipboard != null;
                        ClipboardTask cutTask = new ClipboardTask(manager, null, 1);
                        ScopedAction cutAction = new ScopedAction(5, scope, cutTask);
                        Resources cutResources = context.getResources();
                        MenuClickHandler cutClick = new MenuClickHandler(4, cutAction, null);
                        if (canCut) {
                            Object key = ContextMenuKeys.CUT;
                            String title = cutResources.getString(android.R.string.cut);
                            items.add(new ContextMenuEntry(key, title, android.R.attr.actionModeCutDrawable, cutClick));
                        }

                        // Copy has the same conditions as cut except that the field need not be
                        // editable.
                        boolean canCopy = !TextRanges.isCollapsed(manager.currentValue().selection)
                                && !(manager.transformation instanceof MaskedTransformation) && manager.clipboard != null;
                        ClipboardTask copyTask = new ClipboardTask(manager, null, 2);
                        ScopedAction copyAction = new ScopedAction(5, scope, copyTask);
                        Resources copyResources = context.getResources();
                        MenuClickHandler copyClick = new MenuClickHandler(4, copyAction, null);
                        if (canCopy) {
                            Object key = ContextMenuKeys.COPY;
                            String title = copyResources.getString(android.R.string.copy);
                            items.add(new ContextMenuEntry(key, title, android.R.attr.actionModeCopyDrawable, copyClick));
                        }

                        // Paste needs an editable field, a clipboard, and the clipboard reporting
                        // that it holds text.
                        boolean canPaste = manager.isEditable() && ((Boolean) manager.clipboardHasText.getValue()).booleanValue()
                                && manager.clipboard != null;
                        ClipboardTask pasteTask = new ClipboardTask(manager, null, 3);
                        ScopedAction pasteAction = new ScopedAction(5, scope, pasteTask);
                        Resources pasteResources = context.getResources();
                        MenuClickHandler pasteClick = new MenuClickHandler(4, pasteAction, null);
                        if (canPaste) {
                            Object key = ContextMenuKeys.PASTE;
                            String title = pasteResources.getString(android.R.string.paste);
                            items.add(new ContextMenuEntry(key, title, android.R.attr.actionModePasteDrawable, pasteClick));
                        }

                        // Select all is offered whenever the selection does not already span the
                        // whole text. With 5 characters and selection 0..5 it is hidden, while
                        // 1..3 shows it.
                        boolean canSelectAll = TextRanges.getLength(manager.currentValue().selection)
                                != manager.currentValue().text.value.length();
                        SelectionAction selectAllEnabled = new SelectionAction(manager, 0);
                        SelectionAction selectAllAction = new SelectionAction(manager, 1);
                        Resources selectAllResources = context.getResources();
                        // Select all alone gets a second action in its handler, built from the
                        // same manager with code 0.
                        MenuClickHandler selectAllClick = new MenuClickHandler(4, selectAllAction, selectAllEnabled);
                        if (canSelectAll) {
                            Object key = ContextMenuKeys.SELECT_ALL;
                            String title = selectAllResources.getString(android.R.string.selectAll);
                            items.add(new ContextMenuEntry(key, title, android.R.attr.actionModeSelectAllDrawable, selectAllClick));
                        }

                        // Autofill is offered only for an editable field with a collapsed cursor,
                        // and it has no icon.
                        boolean canAutofill = manager.isEditable() && TextRanges.isCollapsed(manager.currentValue().selection);
                        SelectionAction autofillAction = new SelectionAction(manager, 2);
                        Resources autofillResources = context.getResources();
                        MenuClickHandler autofillClick = new MenuClickHandler(4, autofillAction, null);
                        if (canAutofill) {
                            Object key = ContextMenuKeys.AUTOFILL;
                            String title = autofillResources.getString(android.R.string.autofill);
                            items.add(new ContextMenuEntry(key, title, 0, autofillClick));
                        }
                        items.add(separator);
                        return Unit.INSTANCE;
                    }
            }
        } catch (Throwable thrown) {
            // Every throwable passes through unchanged. The throw keyword only satisfies the
            // compiler, since sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * General constructor, used for every label. Note that label comes last here but first in the
     * field order.
     */
    public ComposeTextFieldCallbacks(Object first, Object second, Object third, int label) {
        this.label = label;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no cast check happens and the original throwable
        // propagates untouched. The RuntimeException return type lets callers write throw in front
        // of the call.
        throw (T) thrown;
    }
}
