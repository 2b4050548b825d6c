/*
 * Tracks Entry objects keyed by generated strings. MediaEvents arrive through onRequest and
 * onResponse, and findOrCreateEntry matches each event's window index and ResultPayload to an
 * existing entry or creates one. commitEntry closes the current entry when the timeline turns
 * empty. currentKey names the active entry and lastCommittedId holds the id of the last closed
 * one; together they set the threshold below which events are ignored. reporter must be set before
 * any event arrives, because both event methods dereference it.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.Random;

public final class EntryTracker {
    /**
     * Shared by every tracker; its get() supplies the key for each new entry.
     */
    public static final SequenceKeyGenerator keyGenerator = new SequenceKeyGenerator(0);
    public static final Random random = new Random();
    public String currentKey;
    public final HashMap entries = new HashMap();
    /**
     * -1 means nothing has been committed yet, so the first threshold is 0.
     */
    public long lastCommittedId = -1;
    public TrackingReporter reporter;
    /**
     * Scratch holder reused by every getPeriodByUid call; its contents are read right after the
     * lookup that filled them.
     */
    public final PeriodHolder pendingQueue = new PeriodHolder();
    public Timeline noTarget = Timeline.EMPTY;
    public final MediaTimeline mediaTimeline = new MediaTimeline();

    /**
     * Returns the matching entry with the smallest committed id, or else a new entry registered
     * under a fresh key. An entry with id -1 always displaces an earlier pick and then holds its
     * place against every set id. Example: matches with ids 7 and 3 give 3, while matches with 7
     * and -1 give -1.
     */
    public final Entry findOrCreateEntry(int i, ResultPayload resultPayload) {
        HashMap hashMap = this.entries;
        Entry entry = null;
        long j = Long.MAX_VALUE;
        for (Entry entry2 : (Collection<Entry>) hashMap.values()) {
            long j2 = entry2.committedId;
            ResultPayload resultPayload2 = entry2.payload;
            // Side effect before matching: each entry with the same type and id -1 takes the
            // payload's position as its id if that position reaches its tracker's threshold. This
            // happens even for entries that then fail to match.
            if (j2 == -1 && i == entry2.type && resultPayload != null) {
                long j3 = resultPayload.positionUs;
                EntryTracker entryTracker = entry2.tracker;
                Entry entry3 = (Entry) entryTracker.entries.get(entryTracker.currentKey);
                long j4;
                // The threshold is the current entry's committed id, or lastCommittedId + 1 when
                // there is no current entry or it has no id. With lastCommittedId 4, a position of
                // 5 qualifies and 4 does not.
                if (entry3 == null || (j4 = entry3.committedId) == -1) {
                    j4 = entryTracker.lastCommittedId + 1;
                }
                if (j3 >= j4) {
                    entry2.committedId = j3;
                }
            }
            long j5;
            // With a usable position, an entry without a payload matches only a non-ad payload at
            // its committed id, and an entry with a payload needs the same position, ad group and
            // ad index. Without a payload, or with position -1, matching falls back to equal type.
            if (resultPayload != null && (j5 = resultPayload.positionUs) != -1) {
                if (resultPayload2 == null
                        ? resultPayload.isAd() || j5 != entry2.committedId
                        : j5 != resultPayload2.positionUs || resultPayload.adGroupIndex != resultPayload2.adGroupIndex || resultPayload.adIndex != resultPayload2.adIndex) {
                    continue;
                }
            } else if (i != entry2.type) {
                continue;
            }
            long j6 = entry2.committedId;
            // Ids equal to or above the current best are skipped; -1 never passes this test, so an
            // unset id is always taken.
            if (j6 != -1 && j6 >= j) {
                // On a tie, the later entry in HashMap order wins only if both it and the current
                // pick carry payloads.
                if (j6 == j) {
                    String str = Constants2.NOT_SET;
                    if (entry.payload != null && resultPayload2 != null) {
                        entry = entry2;
                    }
                }
                continue;
            }
            entry = entry2;
            j = j6;
        }
        // The new entry is stored at once, so the next call can find it.
        if (entry == null) {
            String str = (String) keyGenerator.get();
            entry = new Entry(this, str, i, resultPayload);
            hashMap.put(str, entry);
        }
        return entry;
    }

    /**
     * lastCommittedId moves only for an entry that has a committed id and its committed flag set.
     * currentKey is cleared in every case, so the next event starts a new current entry.
     */
    public final void commitEntry(Entry entry) {
        long j = entry.committedId;
        if (j != -1 && entry.committed) {
            this.lastCommittedId = entry.committedId;
        }
        this.currentKey = null;
    }

    /**
     * The period lookup writes into the shared pendingQueue, and synchronized keeps it from
     * interleaving with onResponse on the same tracker.
     */
    public final synchronized String resolveKey(Timeline timeline, ResultPayload resultPayload) {
        return findOrCreateEntry(timeline.getPeriodByUid(resultPayload.periodUid, this.pendingQueue).windowIndex, resultPayload).key;
    }

    public final void onRequest(MediaEvent mediaEvent) {
        Timeline timeline = mediaEvent.timeline;
        int i = mediaEvent.windowIndex;
        ResultPayload resultPayload = mediaEvent.mediaPeriodId;
        boolean isEmpty = timeline.isEmpty();
        HashMap hashMap = this.entries;
        String str = this.currentKey;
        if (!isEmpty) {
            // The previous current entry is read before currentKey moves, so the ad check below
            // can compare against it.
            Entry entry = (Entry) hashMap.get(str);
            this.currentKey = findOrCreateEntry(i, resultPayload).key;
            onResponse(mediaEvent);
            if (resultPayload == null) {
                return;
            }
            long j = resultPayload.positionUs;
            // Non-ad payloads stop here. For an ad, an entry for the same position and period
            // without ad indices is also found or created, unless the previous entry sits at that
            // position with the same ad group and index.
            if (!resultPayload.isAd()) {
                return;
            }
            if (entry != null && entry.committedId == j) {
                ResultPayload resultPayload2 = entry.payload;
                if (resultPayload2 != null && resultPayload2.adGroupIndex == resultPayload.adGroupIndex && resultPayload2.adIndex == resultPayload.adIndex) {
                    return;
                }
            }
            findOrCreateEntry(i, new ResultPayload(j, resultPayload.periodUid));
            this.reporter.getClass();
        } else if (str != null) {
            Entry entry2 = (Entry) hashMap.get(str);
            entry2.getClass();
            commitEntry(entry2);
        }
    }

    public final synchronized void onResponse(MediaEvent mediaEvent) {
        this.reporter.getClass();
        // Events on an empty timeline are dropped after the reporter null check.
        if (mediaEvent.timeline.isEmpty()) {
            return;
        }
        ResultPayload resultPayload = mediaEvent.mediaPeriodId;
        if (resultPayload != null) {
            long j = resultPayload.positionUs;
            if (j != -1) {
                Entry entry = (Entry) this.entries.get(this.currentKey);
                long j2;
                if (entry == null || (j2 = entry.committedId) == -1) {
                    j2 = this.lastCommittedId + 1;
                }
                // Events positioned below the threshold are ignored entirely.
                if (j < j2) {
                    return;
                }
            }
            Entry entry2 = (Entry) this.entries.get(this.currentKey);
            // While the current entry has no committed id, an event for another window index is
            // ignored too.
            if (entry2 != null && entry2.committedId == -1 && entry2.type != mediaEvent.windowIndex) {
                return;
            }
        }
        Entry currentEntry = findOrCreateEntry(mediaEvent.windowIndex, resultPayload);
        // Only the first entry after a clear becomes current; later ones do not replace it.
        if (this.currentKey == null) {
            this.currentKey = currentEntry.key;
        }
        if (mediaEvent.mediaPeriodId != null) {
            ResultPayload resultPayload2 = mediaEvent.mediaPeriodId;
            if (resultPayload2.isAd()) {
                ResultPayload copyWithPeriodUid = new ResultPayload(resultPayload2.periodUid, resultPayload2.positionUs, resultPayload2.adGroupIndex);
                Entry adEntry = findOrCreateEntry(mediaEvent.windowIndex, copyWithPeriodUid);
                // The committed flag makes the ad period lookup run once per ad entry.
                if (!adEntry.committed) {
                    adEntry.committed = true;
                    PeriodHolder periodHolder = this.pendingQueue;
                    mediaEvent.timeline.getPeriodByUid(mediaEvent.mediaPeriodId.periodUid, periodHolder);
                    periodHolder.setAdGroupIndex(mediaEvent.mediaPeriodId.adGroupIndex);
                    Math.max(0L, Constants2.toMillis(0L) + Constants2.toMillis(this.pendingQueue.durationUs));
                    this.reporter.getClass();
                }
            }
        }
        if (!currentEntry.committed) {
            currentEntry.committed = true;
            this.reporter.getClass();
        }
        // Notification happens once, and only for the current entry; ad events mark it notified
        // without starting the reporter.
        if (currentEntry.key.equals(this.currentKey) && !currentEntry.notified) {
            currentEntry.notified = true;
            TrackingReporter trackingReporter = this.reporter;
            String str = currentEntry.key;
            trackingReporter.getClass();
            ResultPayload resultPayload3 = mediaEvent.mediaPeriodId;
            if (resultPayload3 == null || !resultPayload3.isAd()) {
                trackingReporter.begin();
                trackingReporter.sessionKey = str;
                trackingReporter.timestamp = TimeUtils.format(TimeUtils.toDate(TimeSource.nowMillis()));
                trackingReporter.trackPeriod(mediaEvent.timeline, mediaEvent.mediaPeriodId);
            }
        }
    }
}
