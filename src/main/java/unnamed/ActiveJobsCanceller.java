/*
 * Cancels every pending job held in a table of lists keyed by int. Each PendingJob has its job
 * cancelled and cleared, and its owner's state is marked cancelled and not running, then
 * published.
 */
package unnamed;

public final class ActiveJobsCanceller extends Component {
    public final MutableIntObjectTable jobs;

    public ActiveJobsCanceller() {
        MutableIntObjectTable empty = IntObjectTables.EMPTY;
        this.jobs = new MutableIntObjectTable();
    }

    @Override
    public final void cancelAllJobs() {
        IntObjectTable table = this.jobs;
        int[] keys = table.keys;
        Object[] values = table.values;
        long[] metadata = table.metadata;
        // With fewer than two metadata words there is no group to scan, so nothing is cancelled.
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            // Scans the metadata eight slots at a time and visits every occupied slot.
            while (true) {
                long slots = metadata[group];
                // A group whose masked metadata equals the constant is skipped without visiting
                // its slots.
                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                    // Gives 8 slots for every group but the last, which gets 7: when group is
                    // below lastGroup the shifted bit is 0, and when it equals lastGroup the bit
                    // is 1.
                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        // A slot is occupied when its low metadata byte is below 128, and the
                        // shift after the check moves to the next slot's byte. Its index is group
                        // times eight plus slot, so group 2, slot 3 gives 19.
                        if ((0xffL & slots) < 128L) {
                            int index = (group << 3) + slot;
                            int key = keys[index];
                            ItemList list = (ItemList) values[index];
                            Object[] content = list.content;
                            int size = list.size;
                            for (int k = 0; k < size; k++) {
                                PendingJob pending = (PendingJob) content[k];
                                Cancellable job = pending.job;
                                if (job != null) {
                                    job.cancel();
                                }
                                pending.job = null;
                                JobState state = (JobState) pending.owner.state;
                                state.cancelled = true;
                                state.running = false;
                                state.publish();
                            }
                        }
                        slots >>= 8;
                    }
                    if (slotCount != 8) {
                        return;
                    }
                }
                if (group == lastGroup) {
                    return;
                }
                group++;
            }
        }
    }
}
