/*
 * Batches edits before writing them as operations into the target Applier's OpBuffer. Removals at
 * one index merge into a pending run, and pops cancel buffered items where they can. Each write of
 * a run first flushes the buffered pop count and items, so operations stay in call order. seekTo
 * writes forward position moves based on the composer's bounds.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.ArrayList;

public final class PendingWriteBuffer {
    public final Composer composer;
    public Applier target;
    public final Stack stack = new Stack(2, (byte) 0);
    public boolean isFirst = true;
    public int seekPosition;
    /**
     * Items waiting to be written together as one ObjectArrayOp; popLast removes the newest one
     * instead of writing anything.
     */
    public final ArrayList pendingItems;
    /**
     * Pops requested while no items were buffered, later written as one RepeatOp carrying this
     * count.
     */
    public int pendingCount;
    public int pendingRemoveIndex;
    public int pendingRunLength;
    public int pendingMoveDst;
    public int pendingMoveSrc;
    public boolean isWriting;

    public PendingWriteBuffer(Composer composer, Applier applier) {
        this.composer = composer;
        this.target = applier;
        ArrayList arrayList = new ArrayList();
        this.pendingItems = arrayList;
        // -1 means no removal run is pending, which makes flushPendingRun write a move instead.
        this.pendingRemoveIndex = -1;
        this.pendingMoveDst = -1;
        this.pendingMoveSrc = -1;
    }

    /**
     * Flushes any pending run, then cancels the newest buffered item or, with none left, counts a
     * pop; e.g. two items then three pops leave no items and a count of 1.
     */
    public final void popLast() {
        flushPendingRun();
        ArrayList arrayList = this.pendingItems;
        if (arrayList.isEmpty()) {
            this.pendingCount++;
        } else {
            arrayList.remove(arrayList.size() - 1);
        }
    }

    public final void flushBuffered() {
        // Writes the pop count before the items and clears both, so a flush emits at most one
        // RepeatOp followed by at most one ObjectArrayOp.
        int i = this.pendingCount;
        if (i > 0) {
            Applier applier = this.target;
            OpBuffer opBuffer = applier.ops;
            opBuffer.push(RepeatOp.DEFAULT);
            int offset = opBuffer.size - opBuffer.frames[opBuffer.depth - 1].base;
            opBuffer.ints[offset] = i;
            this.pendingCount = 0;
        }
        ArrayList arrayList = this.pendingItems;
        if (!arrayList.isEmpty()) {
            Applier applier2 = this.target;
            int size = arrayList.size();
            Object[] objArr = new Object[size];
            for (int i2 = 0; i2 < size; i2++) {
                objArr[i2] = arrayList.get(i2);
            }
            applier2.getClass();
            if (size != 0) {
                OpBuffer opBuffer2 = applier2.ops;
                opBuffer2.push(ObjectArrayOp.DEFAULT);
                ObjectArgs.writeAll(opBuffer2, 0, objArr);
            }
            arrayList.clear();
        }
    }

    public final void flushPendingRun() {
        // A removal run becomes PairOp(index, count); otherwise a move becomes ThreeArgOperation
        // with destination, source and count in int slots 0, 1 and 2. Buffered pops and items are
        // written first.
        int count = this.pendingRunLength;
        if (count > 0) {
            int i = this.pendingRemoveIndex;
            if (i >= 0) {
                flushBuffered();
                OpBuffer opBuffer = this.target.ops;
                opBuffer.push(PairOp.DEFAULT);
                int offset = opBuffer.size - opBuffer.frames[opBuffer.depth - 1].base;
                opBuffer.ints[offset] = i;
                opBuffer.ints[offset + 1] = count;
                this.pendingRemoveIndex = -1;
            } else {
                int moveSrc = this.pendingMoveSrc;
                int moveDst = this.pendingMoveDst;
                flushBuffered();
                OpBuffer opBuffer2 = this.target.ops;
                opBuffer2.push(ThreeArgOperation.DEFAULT);
                int offset2 = opBuffer2.size - opBuffer2.frames[opBuffer2.depth - 1].base;
                opBuffer2.ints[offset2 + 1] = moveSrc;
                opBuffer2.ints[offset2] = moveDst;
                opBuffer2.ints[offset2 + 2] = count;
                this.pendingMoveDst = -1;
                this.pendingMoveSrc = -1;
            }
            this.pendingRunLength = 0;
        }
    }

    /**
     * isStart true targets the bounds' end index, and false its start index. The distance is
     * written as a SeekOp, e.g. from 4 to 10 writes 6, and a zero gap writes nothing.
     */
    public final void seekTo(boolean isStart) {
        int targetPosition;
        SeekBounds bounds = this.composer.bounds;
        if (isStart) {
            targetPosition = bounds.endIndex;
        } else {
            targetPosition = bounds.startIndex;
        }
        int gap = targetPosition - this.seekPosition;
        if (gap < 0) {
            Preconditions.fail("Tried to seek backward");
        }
        if (gap > 0) {
            Applier applier = this.target;
            OpBuffer opBuffer = applier.ops;
            opBuffer.push(SeekOp.DEFAULT);
            int offset = opBuffer.size - opBuffer.frames[opBuffer.depth - 1].base;
            opBuffer.ints[offset] = gap;
            this.seekPosition = targetPosition;
        }
    }

    public final void removeRange(int index, int count) {
        // Zero or negative counts do nothing. A removal at the pending index extends the run,
        // since both remove from the same position: removeRange(5, 2) then (5, 3) write one
        // PairOp(5, 5). Any other index writes the old run first.
        if (count > 0) {
            if (index < 0) {
                Preconditions.fail("Invalid remove index " + index);
            }
            if (this.pendingRemoveIndex == index) {
                this.pendingRunLength += count;
                return;
            }
            flushPendingRun();
            this.pendingRemoveIndex = index;
            this.pendingRunLength = count;
        }
    }
}
