/*
 * Computes one of two scroll-derived values for a PrefetchScheduler, chosen by mode. Mode 0
 * returns a Pair holding the id of the section that has reached the top and the pixel span of the
 * last section. Any other mode returns whether the item at targetIndex still lies before
 * maxOffset. Both read the list's current layout and look items up in visibleItems by index, so
 * the results reflect only what is laid out when invoke runs.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class CandidateResolver implements Function0 {
    public final int mode;
    public final PrefetchScheduler state;

    public CandidateResolver(PrefetchScheduler scheduler, int i) {
        this.mode = i;
        this.state = scheduler;
    }

    @Override
    public final Object invoke() {
        VisibleItem item;
        VisibleItem endItem;
        int i = this.mode;
        PrefetchScheduler scheduler = this.state;
        switch (i) {
            case 0:
                // Finds the current section and the span of the last section.
                ScrollableListState listState = scheduler.listState;
                ListLayout layout = listState.currentLayout();
                int firstVisible = listState.firstVisibleIndex();
                // A section counts as reached once its start item sits at or above this line; for
                // example, headerHeight 56 plus topPadding 8 gives 64.
                int threshold = scheduler.headerHeight.intValue() + scheduler.topPadding.intValue();
                Integer span = null;
                MutableState2 sections = scheduler.sections;
                SectionAnchor first = (SectionAnchor) j51.C0((List) sections.getValue());
                // If j51.C0 gives null, the id starts as null.
                Integer valueOf = first != null ? Integer.valueOf(first.id) : null;
                // Sections are scanned in list order and each match overwrites the id, so the last
                // qualifying section wins.
                for (SectionAnchor section : (List<SectionAnchor>) sections.getValue()) {
                    Iterator it = layout.visibleItems.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            item = null;
                            break;
                        }
                        Object next = it.next();
                        if (((VisibleItem) next).index == section.startIndex) {
                            item = (VisibleItem) next;
                            break;
                        }
                    }
                    if (item != null) {
                        // Example: item offset 100, viewportStartOffset 0 and topOffset -40 give
                        // 60, which is within 64, so this section is chosen.
                        if ((item.offset - layout.viewportStartOffset) + section.topOffset <= threshold) {
                            valueOf = Integer.valueOf(section.id);
                        }
                    } else if (section.startIndex < firstVisible) {
                        // A start item that is not laid out but whose index is before the first
                        // visible item lies above the viewport, so it also counts as reached; one
                        // after it does not.
                        valueOf = Integer.valueOf(section.id);
                    }
                }
                SectionAnchor last = (SectionAnchor) j51.K0((List) sections.getValue());
                if (last != null) {
                    Iterable visibleItems = scheduler.listState.currentLayout().visibleItems;
                    Iterator startIterator = visibleItems.iterator();
                    while (true) {
                        if (!startIterator.hasNext()) {
                            item = null;
                            break;
                        }
                        Object next = startIterator.next();
                        if (((VisibleItem) next).index == last.startIndex) {
                            item = (VisibleItem) next;
                            break;
                        }
                    }
                    // The span needs both the start item and the end item of the last section to
                    // be visible; otherwise it stays null.
                    if (item != null) {
                        Iterator endIterator = visibleItems.iterator();
                        while (true) {
                            if (!endIterator.hasNext()) {
                                endItem = null;
                                break;
                            }
                            Object next = endIterator.next();
                            if (((VisibleItem) next).index == last.endIndex) {
                                endItem = (VisibleItem) next;
                                break;
                            }
                        }
                        if (endItem != null) {
                            // Example: end item offset 500 and size 80, start offset 200 and
                            // topOffset 20 give 580 - 200 - 20 = 360.
                            span = (endItem.offset + endItem.size) - item.offset - last.topOffset;
                        }
                    }
                }
                return new Pair(valueOf, span);
            default:
                // Whether the target item still lies before the offset limit.
                MutableState2 targetState = scheduler.targetIndex;
                ScrollableListState currentState = scheduler.listState;
                VisibleItem found = null;
                Integer num = (Integer) targetState.getValue();
                boolean z = false;
                // Without a target index the result is false.
                if (num != null) {
                    int intValue = num.intValue();
                    ListLayout currentLayout = currentState.currentLayout();
                    Iterator it2 = currentLayout.visibleItems.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            break;
                        }
                        Object next2 = it2.next();
                        if (((VisibleItem) next2).index == intValue) {
                            found = (VisibleItem) next2;
                            break;
                        }
                    }
                    VisibleItem match = found;
                    if (match != null) {
                        // Example: scrollOffset 10, item offset 150, viewportStartOffset 0 and
                        // maxOffset 200 give 160 < 200, so the result is true.
                        z = (scheduler.scrollOffset.intValue() + (match.offset - currentLayout.viewportStartOffset)) < scheduler.maxOffset.intValue();
                    } else if (currentState.firstVisibleIndex() > intValue) {
                        // A target that is not laid out counts only when it has scrolled off
                        // above, that is when the first visible index is greater than the target.
                        z = true;
                    }
                }
                return Boolean.valueOf(z);
        }
    }
}
