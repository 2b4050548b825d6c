/*
 * Connects text editing state to the Android input method for one View. Start, stop, show and hide
 * requests are not sent straight away: enqueueEvent adds them to eventQueue and schedules an n02
 * task on parentScope, and a non-null pendingRestart stops further tasks being scheduled. f()
 * keeps the input method in step with edits by pushing the new value to every live connection in
 * requests, then either restarting input or updating the selection and extracted text. c() and f()
 * both change bridge fields under the bridge.c lock.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.InputMethodManager;

import androidx.compose.ui.platform.AndroidComposeView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TextInputSession implements i66 {
   public final View view;
   public final q31 viewBridge;
   public final aa parentScope;
   /**
    * These it4 defaults are restored by e() whenever input stops.
    */
   public Function1 inputTransform = new it4(6);
   public Function1 outputTransform = new it4(7);
   public en8 textFieldValue = new en8(ao8.b, 4, "");
   public g43 imeOptions;
   /**
    * Holds WeakReference entries, so f() skips connections that have already been collected.
    */
   public final ArrayList requests;
   public final fv4 lazyImm;
   public final rj1 bridge;
   public final il5 eventQueue;
   public boolean isActive;
   public n02 pendingRestart;
   public Rect cachedRect;

   public TextInputSession(View view, AndroidComposeView composeView, aa parentScope) {
      super();
      this.view = view;
      this.parentScope = parentScope;
      this.imeOptions = g43.g;
      this.requests = new ArrayList<>();
      this.lazyImm = cd3.w(LazyThreadSafetyMode.NONE, new na7(18, this));
      this.viewBridge = new q31(this.view);
      this.bridge = new rj1(composeView, this.viewBridge);
      // The event queue starts with room for 16 events.
      this.eventQueue = new il5(new ln8[16]);
   }

   @Override
   public final void a() {
      this.enqueueEvent(ln8.StartInput);
   }

   @Override
   public final void b() {
      this.enqueueEvent(ln8.ShowKeyboard);
   }

   @Override
   public final void c(en8 textFieldValue, ws5 textLayoutResultProvider, sn8 offsetMapping, jf localeListProvider, la7 rectProvider, la7 visibleBoundsProvider) {
      rj1 bridge = this.bridge;
      synchronized (bridge.c) {
         bridge.j = textFieldValue;
         bridge.l = textLayoutResultProvider;
         bridge.k = offsetMapping;
         bridge.m = localeListProvider;
         bridge.n = rectProvider;
         bridge.o = visibleBoundsProvider;
         // An update is pushed through bridge.a() right away only when e or d is set; otherwise
         // the new providers are only stored.
         if (bridge.e || bridge.d) {
            bridge.a();
         }
      }
   }

   @Override
   public final void d(en8 value, g43 imeOptions, nb6 inputTransform, nh1 outputTransform) {
      this.isActive = true;
      this.textFieldValue = value;
      this.imeOptions = imeOptions;
      this.inputTransform = inputTransform;
      this.outputTransform = outputTransform;
      // The value, options and transforms are recorded before StartInput is queued, so they are
      // already in place when the queued event is handled.
      this.enqueueEvent(ln8.StartInput);
   }

   @Override
   public final void e() {
      this.isActive = false;
      this.inputTransform = new it4(6);
      this.outputTransform = new it4(7);
      this.cachedRect = null;
      this.enqueueEvent(ln8.StopInput);
   }

   @Override
   public final void f(en8 oldValue, en8 newValue) {
      // Computed before textFieldValue is replaced: it compares the held selection (b) and
      // composition (c) with the new ones.
      boolean selectionChanged = !ao8.b(this.textFieldValue.b, newValue.b) || !Intrinsics.areEqual(this.textFieldValue.c, newValue.c);
      this.textFieldValue = newValue;
      int index = 0;

      for(int size = this.requests.size(); index < size; ++index) {
         ia7 connection = (ia7)((WeakReference)this.requests.get(index)).get();
         if (connection != null) {
            // Every live connection receives the new value, even when nothing else is sent to the
            // input method.
            connection.d = newValue;
         }
      }

      rj1 bridge = this.bridge;
      // Clears the providers that c() stored, resetting m to hf.a0 rather than null.
      synchronized (bridge.c) {
         bridge.j = null;
         bridge.l = null;
         bridge.k = null;
         bridge.m = hf.a0;
         bridge.n = null;
         bridge.o = null;
      }
      // When the old and new values are equal, only a selection or composition change against the
      // previously held value is reported; otherwise nothing is sent.
      if (Intrinsics.areEqual(oldValue, newValue)) {
         if (!selectionChanged) {
            return;
         }

         int selectionStart = ao8.f(newValue.b);
         int selectionEnd = ao8.e(newValue.b);
         ao8 composition = this.textFieldValue.c;
         // A missing composition is sent as -1 for both the start and the end.
         int composeStart = composition != null ? ao8.f(composition.a) : -1;
         composition = this.textFieldValue.c;
         int composeEnd = composition != null ? ao8.e(composition.a) : -1;
         ((InputMethodManager)((fv4)this.viewBridge.Z).getValue())
            .updateSelection((View)this.viewBridge.Y, selectionStart, selectionEnd, composeStart, composeEnd);
      } else {
         // Input is restarted when a.Y differs, or when the selection is unchanged but the
         // composition changed. A null oldValue skips this check and goes to the per-connection
         // updates.
         if (oldValue != null
            && (
               !Intrinsics.areEqual(oldValue.a.Y, newValue.a.Y)
                  || ao8.b(oldValue.b, newValue.b) && !Intrinsics.areEqual(oldValue.c, newValue.c)
            )) {
            ((InputMethodManager)((fv4)this.viewBridge.Z).getValue()).restartInput((View)this.viewBridge.Y);
            return;
         }

         index = 0;

         for(int size = this.requests.size(); index < size; ++index) {
            ia7 connection = (ia7)((WeakReference)this.requests.get(index)).get();
            if (connection != null) {
               en8 value = this.textFieldValue;
               q31 manager = this.viewBridge;
               // Only connections with h set are updated, and extracted text is sent, under token
               // e, only when f is also set.
               if (connection.h) {
                  connection.d = value;
                  if (connection.f) {
                     int token = connection.e;
                     ExtractedText extractedText = wk9.P(value);
                     ((InputMethodManager)((fv4)manager.Z).getValue()).updateExtractedText((View)manager.Y, token, extractedText);
                  }

                  ao8 composition = value.c;
                  long selection = value.b;
                  int composeStart = composition != null ? ao8.f(composition.a) : -1;
                  composition = value.c;
                  int composeEnd = composition != null ? ao8.e(composition.a) : -1;
                  int start = ao8.f(selection);
                  int end = ao8.e(selection);
                  ((InputMethodManager)((fv4)manager.Z).getValue()).updateSelection((View)manager.Y, start, end, composeStart, composeEnd);
               }
            }
         }
      }

   }

   @Override
   public final void g() {
      this.enqueueEvent(ln8.HideKeyboard);
   }

   @Override
   public final void h(la7 rect) {
      // Converts the four coordinates with wa5.F into an Android Rect and caches it; e() clears
      // the cache.
      this.cachedRect = new Rect(wa5.F(rect.a), wa5.F(rect.b), wa5.F(rect.c), wa5.F(rect.d));
      // With no open connections the view itself is asked to show the rect. A copy is passed, so
      // the cached rect stays as stored whatever the call does to its argument.
      if (this.requests.isEmpty()) {
         Rect cachedRectCopy = this.cachedRect;
         if (cachedRectCopy != null) {
            cachedRectCopy = new Rect(cachedRectCopy);
            this.view.requestRectangleOnScreen(cachedRectCopy);
         }
      }

   }

   public final void enqueueEvent(ln8 event) {
      this.eventQueue.b(event);
      // Only an event that arrives while pendingRestart is null schedules a task; later events
      // join the queue for that task.
      if (this.pendingRestart == null) {
         n02 restart = new n02(28, this);
         this.parentScope.execute(restart);
         this.pendingRestart = restart;
      }

   }
}
