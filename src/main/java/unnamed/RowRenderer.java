/*
 * Declares a seven-argument callback that also takes a composer and a changed flag.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function7;

public interface RowRenderer extends Function7 {
    Object drawRow(Object first, Boolean flag, Object second, Object third, Object fourth, Composer composer, Integer changed);
}
