/*
 * Finds the Window behind a View by reflection. The root view is checked against a lazily resolved
 * decor view class, and its window field is then read through WindowReflection.
 */
package unnamed

import android.view.View
import android.view.Window
import java.lang.reflect.Field

/**
 * Utility class to locate Window object from View
 */
object ViewWindowLocator {

    init {
        Lazies.create(ThreadSafetyMode.NONE, ReflectionInitializers.decorViewClass)
    }

    /**
     * Returns the [Window] object associated with a View. Returns null if the root view is not
     * a decor view or the window field is unavailable.
     */
    @JvmStatic
    @Throws(IllegalAccessException::class)
    fun findWindow(view: View): Window? {
        val rootView = view.rootView
        // Either lazy value may be null, and then no window is returned.
        val decorViewClass = WindowReflection.decorViewClass.getValue() as Class<*>?
        if (decorViewClass != null && decorViewClass.isInstance(rootView)) {
            val windowField = WindowReflection.windowField.getValue() as Field?
            if (windowField != null) {
                return windowField.get(rootView) as Window
            }
        }
        return null
    }
}
