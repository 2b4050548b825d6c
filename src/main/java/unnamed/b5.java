/*
 * The app's copy of an activity result: X is the result code, Y the returned intent (may be null).
 */
package unnamed;

import android.content.Intent;

public final class b5 {
    public final int X;
    public final Intent Y;

    public b5(int X, Intent Y) {
        this.X = X;
        this.Y = Y;
    }
}
