/*
 * Places four groups of measured items into an h56 scope in one pass. It first finds the largest X
 * among leftItems, the largest X among rightItems and the largest Y among rightItems. From these
 * it derives horizontal offsets that centre both groups within availableWidth, plus a vertical
 * offset that drops rightItems so they end at a height chosen by the alignment. Start and end
 * items are placed with no computed offset.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemLayoutPass implements Function1 {
    public final ArrayList leftItems;
    public final int availableWidth;
    public final ArrayList rightItems;
    public final i08 alignment;
    public final Function0 sizer;
    public final int fallbackSize;
    public final ArrayList startItems;
    public final ArrayList endItems;
    public final int endOffset;

    public ItemLayoutPass(ArrayList leftBlock, int height, ArrayList rightBlock,
                          i08 orientation, Function0 sizeProvider, int startSize,
                          ArrayList topRow, ArrayList bottomRow, int bottomOffset) {
        this.leftItems = leftBlock;
        this.availableWidth = height;
        this.rightItems = rightBlock;
        this.alignment = orientation;
        this.sizer = sizeProvider;
        this.fallbackSize = startSize;
        this.startItems = topRow;
        this.endItems = bottomRow;
        this.endOffset = bottomOffset;
    }

    @Override
    public final Object invoke(Object scope) {
        h56 placementScope = (h56) scope;
        int leftWidth = 0;
        // The first item seeds the maximum and the loop compares the rest against it. An empty
        // list leaves it null, which counts as 0.
        Integer leftLead = this.leftItems.isEmpty() ? null : ((i56) this.leftItems.get(0)).X;
        int leftLast = this.leftItems.size() - 1;
        if (1 <= leftLast) {
            int idx = 1;
            while (true) {
                Integer candidate = ((i56) this.leftItems.get(idx)).X;
                if (((Comparable) candidate).compareTo(leftLead) > 0) leftLead = candidate;
                if (idx == leftLast) break;
                idx++;
            }
        }
        leftWidth = (leftLead != null) ? leftLead.intValue() : 0;
        // Clamped at zero. An availableWidth of 100 with a largest X of 60 gives 20, while a
        // largest X of 120 gives -10, which is clamped to 0.
        int offsetX = Math.max(0, (this.availableWidth - leftWidth) / 2);

        int rightWidth = 0;
        Integer rightLead = this.rightItems.isEmpty() ? null : ((i56) this.rightItems.get(0)).X;
        int rightLast2 = this.rightItems.size() - 1;
        if (1 <= rightLast2) {
            int idx2 = 1;
            while (true) {
                Integer candidate2 = ((i56) this.rightItems.get(idx2)).X;
                if (((Comparable) candidate2).compareTo(rightLead) > 0) rightLead = candidate2;
                if (idx2 == rightLast2) break;
                idx2++;
            }
        }
        rightWidth = (rightLead != null) ? rightLead.intValue() : 0;

        int rightHeight = 0;
        Integer rightHeightLead = this.rightItems.isEmpty() ? null : ((i56) this.rightItems.get(0)).Y;
        int rightLast3 = this.rightItems.size() - 1;
        if (1 <= rightLast3) {
            int idx3 = 1;
            while (true) {
                Integer candidate3 = ((i56) this.rightItems.get(idx3)).Y;
                if (((Comparable) candidate3).compareTo(rightHeightLead) > 0) rightHeightLead = candidate3;
                if (idx3 == rightLast3) break;
                idx3++;
            }
        }
        rightHeight = (rightHeightLead != null) ? rightHeightLead.intValue() : 0;

        // This offset is not clamped, so a right group wider than availableWidth gets a negative
        // offset.
        int rightOffsetX = (this.availableWidth - rightWidth) / 2;
        int alignmentOrdinal = this.alignment.c().ordinal();
        int rotatedHeight;
        // Ordinals 0 and 1 use fallbackSize, and ordinal 2 converts the sizer's float with wa5.F.
        // Any other ordinal calls f61.c and returns null without placing anything.
        if (alignmentOrdinal != 0 && alignmentOrdinal != 1) {
            if (alignmentOrdinal != 2) {
                f61.c();
                return null;
            }
            rotatedHeight = wa5.F(((Number) this.sizer.invoke()).floatValue());
        } else {
            rotatedHeight = this.fallbackSize;
        }
        // For example, a height of 200 and a largest right Y of 50 give 150.
        int rightOffsetY = rotatedHeight - rightHeight;

        Iterator it = this.startItems.iterator();
        while (it.hasNext()) {
            // startItems sit at x 0 and y endOffset, and endItems sit at the origin.
            h56.m(placementScope, (i56) it.next(), 0, this.endOffset);
        }
        it = this.endItems.iterator();
        while (it.hasNext()) {
            h56.m(placementScope, (i56) it.next(), 0, 0);
        }
        it = this.leftItems.iterator();
        while (it.hasNext()) {
            h56.m(placementScope, (i56) it.next(), offsetX, 0);
        }
        it = this.rightItems.iterator();
        while (it.hasNext()) {
            h56.m(placementScope, (i56) it.next(), rightOffsetX, rightOffsetY);
        }
        return Unit.INSTANCE;
    }
}
