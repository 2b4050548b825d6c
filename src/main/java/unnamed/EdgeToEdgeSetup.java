/*
 * Lays the window out edge to edge and styles its system bars (androidx activity's EdgeToEdgeImpl).
 */
package unnamed;

import android.view.View;
import android.view.Window;

public interface EdgeToEdgeSetup {
    void setUp(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view,
            boolean statusBarIsDark, boolean navigationBarIsDark);

    void adjustLayout(Window window);
}
