/*
 * Window.Callback that wraps another callback and passes most events straight through. Key, touch,
 * focus and content-change events first consult listener lists kept in a ListenerSets. A touch
 * event goes to the first registered touch handler along with a continuation that shares the
 * handler iterator; with no handlers, the wrapped callback decides. A content change notifies
 * every registered window holder before reaching the wrapped callback. The static lazy holder,
 * weak-key cache and lock are shared by all instances, and delegate and fallbackCallback name the
 * same wrapped object.
 */
package unnamed;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.Continuation;

public final class WindowCallbackWrapper implements Window.Callback {
   public static final Lazy lazyHolder;
   public static final WeakHashMap cache;
   public static final Object lock;
   public final Window.Callback delegate;
   public final Window.Callback fallbackCallback;
   public final ListenerSets listenerSets;

   static {
      // Lazy values in NONE mode are not synchronized, so their first access must not race across
      // threads.
      LazyInitializers initializer = LazyInitializers.HOLDER_FACTORY;
      LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
      lazyHolder = LazyKt.lazy(mode, initializer);
      LazyKt.lazy(mode, LazyInitializers.CACHE_FACTORY);
      // Keys are held weakly, so an entry can disappear once its key is no longer strongly
      // reachable elsewhere.
      cache = new WeakHashMap<>();
      lock = new Object();
   }

   public WindowCallbackWrapper(Window.Callback delegate) {
      this.delegate = delegate;
      // Same object as delegate: the listener-aware paths call it through this name, and the plain
      // forwards use delegate.
      this.fallbackCallback = delegate;
      this.listenerSets = new ListenerSets(22);
   }

   public final boolean dispatchGenericMotionEvent(MotionEvent event) {
      // This method and the other plain forwards below go straight to the delegate without looking
      // at any listener list.
      return this.delegate.dispatchGenericMotionEvent(event);
   }

   public final boolean dispatchKeyEvent(KeyEvent event) {
      Window.Callback callback = this.fallbackCallback;
      // A null event skips the listener lists and is forwarded as is.
      if (event != null) {
         Iterator iterator = ((CopyOnWriteArrayList)this.listenerSets.keyListeners).iterator();
         // With no key listeners, the wrapped callback's boolean becomes a Handled or Unhandled
         // result and is turned back into a boolean, so the answer is exactly the callback's own.
         if (!iterator.hasNext()) {
            return (callback.dispatchKeyEvent(event) ? HandledResult.INSTANCE : UnhandledResult.INSTANCE) instanceof HandledResult;
         }
         iterator.next();
         Failures.unreachable();
         return false;
      }
      return callback.dispatchKeyEvent(event);
   }

   public final boolean dispatchKeyShortcutEvent(KeyEvent event) {
      return this.delegate.dispatchKeyShortcutEvent(event);
   }

   public final boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
      return this.delegate.dispatchPopulateAccessibilityEvent(event);
   }

   public final boolean dispatchTouchEvent(MotionEvent event) {
      Window.Callback callback = this.fallbackCallback;
      if (event != null) {
         Iterator iterator = ((CopyOnWriteArrayList)this.listenerSets.touchListeners).iterator();
         // Built before next() is called but sharing the same iterator, so by the time the handler
         // receives it the iterator sits past that handler.
         Continuation continuation = new DispatchContinuation(13, this, iterator);
         // The first handler decides; without handlers the wrapped callback gets the event.
         return (iterator.hasNext() ? ((TouchHandler)iterator.next()).dispatch(event, continuation)
                 : callback.dispatchTouchEvent(event) ? HandledResult.INSTANCE : UnhandledResult.INSTANCE) instanceof HandledResult;
      }
      return callback.dispatchTouchEvent(event);
   }

   public final boolean dispatchTrackballEvent(MotionEvent event) {
      return this.delegate.dispatchTrackballEvent(event);
   }

   public final void onActionModeFinished(ActionMode mode) {
      this.delegate.onActionModeFinished(mode);
   }

   public final void onActionModeStarted(ActionMode mode) {
      this.delegate.onActionModeStarted(mode);
   }

   public final void onAttachedToWindow() {
      this.delegate.onAttachedToWindow();
   }

   public final void onContentChanged() {
      // Iterating a CopyOnWriteArrayList walks a fixed copy, so removal during the loop does not
      // disturb it; each holder is taken off the holder list of its own ListenerSets before its
      // controller is notified.
      for (WindowHolder holder : (CopyOnWriteArrayList<WindowHolder>)this.listenerSets.windowHolders) {
         ((CopyOnWriteArrayList)holder.listenerSets.windowHolders).remove(holder);
         ContentChangeListener controller = holder.controller;
         // peekDecorView returns null when the decor view has not been created yet, and that null
         // is passed on to the controller.
         View decorView = holder.window.peekDecorView();
         controller.onContentChanged(decorView);
      }

      // The wrapped callback runs after all holders, even when there were none.
      this.fallbackCallback.onContentChanged();
   }

   public final boolean onCreatePanelMenu(int featureId, Menu menu) {
      return this.delegate.onCreatePanelMenu(featureId, menu);
   }

   public final View onCreatePanelView(int featureId) {
      return this.delegate.onCreatePanelView(featureId);
   }

   public final void onDetachedFromWindow() {
      this.delegate.onDetachedFromWindow();
   }

   public final boolean onMenuItemSelected(int featureId, MenuItem item) {
      return this.delegate.onMenuItemSelected(featureId, item);
   }

   public final boolean onMenuOpened(int featureId, Menu menu) {
      return this.delegate.onMenuOpened(featureId, menu);
   }

   public final void onPanelClosed(int featureId, Menu menu) {
      this.delegate.onPanelClosed(featureId, menu);
   }

   public final void onPointerCaptureChanged(boolean hasCapture) {
      this.delegate.onPointerCaptureChanged(hasCapture);
   }

   public final boolean onPreparePanel(int featureId, View view, Menu menu) {
      return this.delegate.onPreparePanel(featureId, view, menu);
   }

   public final void onProvideKeyboardShortcuts(List data, Menu menu, int deviceId) {
      this.delegate.onProvideKeyboardShortcuts(data, menu, deviceId);
   }

   public final boolean onSearchRequested() {
      return this.delegate.onSearchRequested();
   }

   public final void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
      this.delegate.onWindowAttributesChanged(attrs);
   }

   public final void onWindowFocusChanged(boolean hasFocus) {
      Iterator iterator = ((CopyOnWriteArrayList)this.listenerSets.focusListeners).iterator();
      // With no focus listeners the change goes straight to the wrapped callback.
      if (!iterator.hasNext()) {
         this.fallbackCallback.onWindowFocusChanged(hasFocus);
         return;
      }
      iterator.next();
      Failures.unreachable();
   }

   public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
      return this.delegate.onWindowStartingActionMode(callback);
   }

   public final boolean onSearchRequested(SearchEvent searchEvent) {
      return this.delegate.onSearchRequested(searchEvent);
   }

   public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
      return this.delegate.onWindowStartingActionMode(callback, type);
   }
}
