/*
 * Offers many unrelated orderings behind one Comparator and picks the rule from the integer given
 * at construction. Callers must pass elements of the type that the chosen branch casts to, or a
 * ClassCastException follows. Some branches build new instances of this class to reuse other
 * branches: branch 6 uses 9 and 10 to pick each list's best element. Branches 6 and 10 compose j81
 * chains of field comparisons and end them with e() to get the int.
 */
package unnamed;

import android.util.Size;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import kotlin.comparisons.ComparisonsKt;

/**
 * Comparator whose ordering is selected by caseIndex.
 */
public final class SortComparator implements Comparator {
    /**
     * Chooses the ordering; values above 25 and negative values use the default branch over dg9.b.
     */
    public final int caseIndex;

    public SortComparator(int i) {
        this.caseIndex = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int i = this.caseIndex;
        // Loop counter shared by the byte-array branches 11 and 19.
        int index = 0;
        switch (i) {
            case 0:
                // The arguments are passed in reverse order, which reverses whatever order x93.B
                // gives on field a.
                return ComparisonsKt.compareValues(((ti6) obj2).a, ((ti6) obj).a);
            case 1: {
                Integer left = (Integer) obj;
                Integer right = (Integer) obj2;
                // Descending by number of set bits: 7 has three and 8 has one, so 1 - 3 = -2 and 7
                // sorts before 8; equal bit counts compare as equal whatever the values.
                return Integer.bitCount(right.intValue()) - Integer.bitCount(left.intValue());
            }
            case 2:
                return ((pk2) obj2).j - ((pk2) obj).j;
            case 3: {
                ix0 left = (ix0) obj;
                ix0 right = (ix0) obj2;
                return Integer.compare(right.b, left.b);
            }
            case 4: {
                Integer left = (Integer) obj;
                Integer right = (Integer) obj2;
                // -1 sorts before every other value and other values sort ascending by
                // subtraction, so [3, -1, 1] becomes [-1, 1, 3].
                if (left.intValue() != -1) {
                    if (right.intValue() != -1) {
                        return left.intValue() - right.intValue();
                    }
                    return 1;
                } else if (right.intValue() != -1) {
                    return -1;
                } else {
                    return 0;
                }
            }
            case 5: {
                List left = (List) obj;
                List right = (List) obj2;
                // Only each list's first element is compared, so both lists must be non-empty or
                // get(0) throws.
                pr1 leftFirst = (pr1) left.get(0);
                pr1 rightFirst = (pr1) right.get(0);
                return Integer.compare(leftFirst.c0, rightFirst.c0);
            }
            case 6: {
                List left = (List) obj;
                List right = (List) obj2;
                // Lists rank first by their maxima under branch 9, then by size, then by their
                // maxima under branch 10 compared with branch 10; Collections.max throws
                // NoSuchElementException on an empty list.
                j81 chain = h81.f(wr1.c((wr1) Collections.max(left, new SortComparator(9)), (wr1) Collections.max(right, new SortComparator(9))));
                int leftSize = left.size();
                int rightSize = right.size();
                j81 sizeChain = chain.a(leftSize, rightSize);
                wr1 leftBest = (wr1) Collections.max(left, new SortComparator(10));
                wr1 rightBest = (wr1) Collections.max(right, new SortComparator(10));
                return sizeChain.b(leftBest, rightBest, new SortComparator(10)).e();
            }
            case 7:
                // Compares each list's natural maximum, so elements must be mutually comparable
                // and lists non-empty.
                return ((or1) Collections.max((List) obj)).c((or1) Collections.max((List) obj2));
            case 8: {
                List left = (List) obj;
                List right = (List) obj2;
                return ((tr1) left.get(0)).c((tr1) right.get(0));
            }
            case 9:
                return wr1.c((wr1) obj, (wr1) obj2);
            case 10: {
                wr1 left = (wr1) obj;
                wr1 right = (wr1) obj2;
                boolean leftFlag = left.b0;
                int leftValue = left.g0;
                xw5 ordering = xr1.k;
                // Which ordering is used depends only on the left element: unless both b0 and e0
                // are true, ordering.a() replaces xr1.k.
                if (!leftFlag || !left.e0) {
                    ordering = ordering.a();
                }
                j81 chain = j81.a.c(left.v0, right.v0).b(left.h0, right.h0, ordering);
                // u0 is compared only when the left element has both r0 and t0 set; the right
                // element's flags are never checked.
                if (left.r0 && left.t0) {
                    chain = chain.a(left.u0, right.u0);
                }
                return chain.c(left.s0, right.s0).b(leftValue, right.g0, ordering).e();
            }
            case 11: {
                byte[] left = (byte[]) obj;
                byte[] right = (byte[]) obj2;
                // Arrays of different length order by length alone, shorter first; equal-length
                // arrays compare signed bytes in turn, so {1,2} against {1,5} gives 2 - 5 = -3.
                if (left.length == right.length) {
                    for (; index < left.length; index++) {
                        int diff = left[index] - right[index];
                        if (diff != 0) {
                            return diff;
                        }
                    }
                    return 0;
                }
                return left.length - right.length;
            }
            case 12:
                return ComparisonsKt.compareValues(((la3) obj).b, ((la3) obj2).b);
            case 13: {
                n83 left = (n83) obj;
                n83 right = (n83) obj2;
                // Ascending by span Y minus X: a span of 2 sorts before a span of 5.
                return (left.Y - left.X) - (right.Y - right.X);
            }
            case 14: {
                ku4 left = (ku4) obj;
                ku4 right = (ku4) obj2;
                float leftValue = left.D0.p.A0;
                float rightValue = right.D0.p.A0;
                // Equal floats fall back to x93.B on w(); since NaN == NaN is false, NaN pairs go
                // to Float.compare.
                if (leftValue == rightValue) {
                    return ComparisonsKt.compareValues(left.w(), right.w());
                }
                return Float.compare(leftValue, rightValue);
            }
            case 15:
                return ComparisonsKt.compareValues(((uw4) obj).getIndex(), ((uw4) obj2).getIndex());
            case 16: {
                o38 left = (o38) obj;
                o38 right = (o38) obj2;
                // The sign comes from comparing c0 directly, not from difference, so the result is
                // always -1 or 1 whatever the distance; equal c0 defers to o38.a.
                long difference = left.c0 - right.c0;
                if (difference == 0) {
                    return left.a(right);
                }
                if (left.c0 < right.c0) {
                    return -1;
                }
                return 1;
            }
            case 17: {
                Size left = (Size) obj;
                Size right = (Size) obj2;
                // Areas are computed in long so width times height cannot overflow int, and
                // Long.signum maps the result to -1, 0 or 1; 640x480 against 1280x720 gives -1.
                return Long.signum(((long) left.getWidth() * left.getHeight()) - ((long) right.getWidth() * right.getHeight()));
            }
            case 18: {
                vt left = (vt) obj;
                vt right = (vt) obj2;
                return left.a.compareTo(right.a);
            }
            case 19: {
                String left = (String) obj;
                String right = (String) obj2;
                // getClass() throws NullPointerException on a null string before kc8.o0 runs.
                left.getClass();
                byte[] leftBytes = kc8.o0(left);
                right.getClass();
                byte[] rightBytes = kc8.o0(right);
                int min = Math.min(leftBytes.length, rightBytes.length);
                // Unsigned byte-wise comparison, then by length.
                while (index < min) {
                    // Masking with 255 makes bytes 0x80 and above rank after 0x00 to 0x7F, unlike
                    // branch 11, which compares signed bytes.
                    int diff = (leftBytes[index] & 255) - (rightBytes[index] & 255);
                    if (diff != 0) {
                        return diff;
                    }
                    index++;
                }
                return leftBytes.length - rightBytes.length;
            }
            case 20:
                // Delegates to ww7.b.o and narrows its Number result to int.
                return ((Number) ww7.b.o(obj, obj2)).intValue();
            case 21:
                return ((p48) obj).a - ((p48) obj2).a;
            case 22: {
                p48 left = (p48) obj;
                p48 right = (p48) obj2;
                return Float.compare(left.c, right.c);
            }
            case 23: {
                y78 left = (y78) obj;
                y78 right = (y78) obj2;
                // Descending by b, then ascending by c, then ascending by d.
                int byB = Integer.compare(right.b, left.b);
                if (byB != 0) {
                    return byB;
                }
                int byC = left.c.compareTo(right.c);
                return byC == 0 ? left.d.compareTo(right.d) : byC;
            }
            case 24: {
                y78 left = (y78) obj;
                y78 right = (y78) obj2;
                // Fully descending, because right is compared with left on a, then c, then d.
                int byA = Integer.compare(right.a, left.a);
                if (byA != 0) {
                    return byA;
                }
                int byC = right.c.compareTo(left.c);
                return byC == 0 ? right.d.compareTo(left.d) : byC;
            }
            case 25: {
                eg9 left = (eg9) obj;
                eg9 right = (eg9) obj2;
                // Ascending by the b field of each element's a.
                return Integer.compare(left.a.b, right.a.b);
            }
            default:
                // Ascending by dg9.b; Long.compare avoids the overflow a subtraction cast to int
                // could cause.
                return Long.compare(((dg9) obj).b, ((dg9) obj2).b);
        }
    }
}
