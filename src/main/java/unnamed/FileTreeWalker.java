/*
 * Provides a lazy iterator in two modes chosen by the constructor. Mode 0 takes an existing
 * iterator and yields each element only the first time it appears, using a HashSet of elements
 * already seen. Mode 1 walks a file tree from a starting file, keeping a stack of per-directory
 * states; each call to computeNext steps the top state, pops finished states and pushes new states
 * for subdirectories. Both modes report results through the inherited nextValue and state fields,
 * where 1 means a value is ready and 2 means the sequence is over.
 */
package unnamed;

import java.io.File;
import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Iterator;

public final class FileTreeWalker extends ComputingIterator {
    /**
     * 0 selects de-duplication and 1 selects the file walk; the constructor sets it, and it
     * decides how cursor and context are cast.
     */
    public final int kind;
    /**
     * Either the source iterator in mode 0 or the ArrayDeque of walk states in mode 1.
     */
    public final Object cursor;
    /**
     * Either the HashSet of elements already yielded in mode 0 or the FileWalk giving the start
     * file and direction in mode 1.
     */
    public final Object context;

    public FileTreeWalker(FileWalk walk) {
        this.kind = 1;
        this.context = walk;
        this.cursor = new ArrayDeque();
        // A directory starts with a directory state, a plain file with a single-file state, and
        // anything else, such as a missing path, yields nothing.
        File file = (File) walk.start;
        if (file.isDirectory()) {
            ((ArrayDeque) this.cursor).push(directoryState(file));
        } else if (file.isFile()) {
            ((ArrayDeque) this.cursor).push(new SingleFileState(file));
        } else {
            // Marks the iterator finished at once, because there is nothing to visit.
            this.state = 2;
        }
    }

    @Override
    public final void computeNext() {
        // Mode 0 de-duplicates the wrapped iterator; any other value runs the file walk.
        int i = this.kind;
        Object obj = this.cursor;
        switch (i) {
            case 0:
                // For input a, b, a, c this yields a, b, c, since HashSet.add returns false for
                // the repeated a.
                Iterator it = (Iterator) obj;
                while (it.hasNext()) {
                    Object next = it.next();
                    // only yield elements not seen before
                    if (((HashSet) this.context).add(next)) {
                        this.nextValue = next;
                        this.state = 1;
                        return;
                    }
                }
                // The source is exhausted, so the sequence ends.
                this.state = 2;
                return;
            default:
                ArrayDeque deque = (ArrayDeque) obj;
                File file;
                while (true) {
                    // An empty stack means every directory has been fully visited.
                    WalkState walkState = (WalkState) deque.peek();
                    if (walkState == null) {
                        file = null;
                        break;
                    }
                    // Asks the top state for its next file; null means that state is done.
                    file = walkState.step();
                    // A finished state is popped, and the walk continues with the directory that
                    // contains it.
                    if (file == null) {
                        deque.pop();
                        continue;
                    }
                    // descend into subdirectories other than the current root
                    if (file.equals(walkState.root) || !file.isDirectory() || deque.size() >= Integer.MAX_VALUE) {
                        break;
                    }
                    // A subdirectory gets its own state on top of the stack, so its contents are
                    // visited before the rest of the current directory.
                    deque.push(directoryState(file));
                }
                // A found file becomes the next value; otherwise the walk is over.
                if (file != null) {
                    this.nextValue = file;
                    this.state = 1;
                } else {
                    this.state = 2;
                }
                return;
        }
    }

    public DirectoryState directoryState(File rootDir) {
        // The walk direction's ordinal picks the state type: 0 gives TopDownDirectoryState, 1
        // gives DirectoryWalker, and any other value goes to WhenBranches.noMatch.
        int ordinal = ((WalkDirection) ((FileWalk) this.context).direction).ordinal();
        if (ordinal == 0) {
            return new TopDownDirectoryState(rootDir);
        }
        if (ordinal != 1) {
            WhenBranches.noMatch();
            return null;
        }
        return new DirectoryWalker(rootDir);
    }

    /**
     * De-duplication mode starts with an empty seen set, so the first appearance of each element
     * is always yielded.
     */
    public FileTreeWalker(Iterator iterator, SelectorFunction selector) {
        this.kind = 0;
        this.cursor = iterator;
        this.context = new HashSet();
    }
}
