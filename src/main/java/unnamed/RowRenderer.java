/*
 * Declares a seven-argument callback that also takes a composer and a changed flag.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public interface RowRenderer extends oo2 {
    Object drawRow(Object first, Boolean flag, Object second, Object third, Object fourth, Composer composer, Integer changed);
}
