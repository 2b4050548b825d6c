/*
 * Collects MatchItems and matches another list against them by trying every ordering. match
 * enumerates all index permutations with permute. It returns the first one where each own item
 * faces an other item with the same tag whose range end is no later than the own item's. The
 * result holds, at each position of the other list, the own item assigned to it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PermutationMatcher {
    public final ArrayList items = new ArrayList();

    public static void permute(
        ArrayList results,
        int size,
        int[] current,
        int index
    ) {
        // Each finished arrangement is cloned because one current array is reused across the whole
        // recursion. Example: size 3 yields 3! = 6 arrays, starting [0,1,2] and then [0,2,1].
        if (index >= current.length) {
            int[] copy = (int[]) current.clone();
            results.add(copy);
            return;
        }

        for (int i = 0; i < size; i++) {
            boolean used = false;
            // Skips any value already placed in current[0..index), so each index appears once per
            // permutation.
            for (int j = 0; j < index; j++) {
                if (i == current[j]) {
                    used = true;
                    break;
                }
            }
            if (used) continue;

            current[index] = i;
            permute(results, size, current, index + 1);
        }
    }

    public final void addItem(MatchItem item) {
        this.items.add(item);
    }

    public final List match(List other) {
        // An empty other list matches trivially and gives an empty list, even when items exist.
        if (other.isEmpty()) {
            return new ArrayList();
        }

        // Lists of different lengths can never match, so the result is null.
        if (other.size() != this.items.size()) {
            return null;
        }

        int size = this.items.size();
        ArrayList perms = new ArrayList();
        int[] buffer = new int[size];
        // The number of permutations grows as the factorial of the size. Example: 8 items give
        // 40320 arrays, all built before any is tested.
        permute(perms, size, buffer, 0);

        MatchItem[] result = new MatchItem[other.size()];

        for (int[] perm : (Iterable<int[]>) perms) {
            boolean ok = true;

            for (int i = 0; i < this.items.size(); i++) {
                if (perm[i] < other.size()) {
                    MatchItem a = (MatchItem) this.items.get(i);
                    MatchItem b = (MatchItem) other.get(perm[i]);

                    // A pairing fails unless both tags are equal and the other item's range end is
                    // not past the own item's.
                    if (b.tag != a.tag || b.range.end > a.range.end) {
                        ok = false;
                        break;
                    }

                    // The result array is shared across attempts. A successful permutation writes
                    // every position, so leftovers from failed attempts never reach the returned
                    // list.
                    result[perm[i]] = (MatchItem) this.items.get(i);
                }
            }

            if (ok) {
                return Arrays.asList(result);
            }
        }

        return null;
    }
}
