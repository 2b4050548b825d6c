/*
 * Reacts to the first resume of the given lifecycle: it posts a ResumeRunnable to the main looper
 * with a 500 ms delay, then removes itself, so later resumes do nothing.
 */
package unnamed;

import android.os.Looper;

import androidx.emoji2.text.EmojiCompatInitializer;

public final class EmojiResumeObserver implements DefaultLifecycleObserver {
  public final Lifecycle lifecycle;

  public EmojiResumeObserver(EmojiCompatInitializer emojiCompatInitializer, Lifecycle lifecycle) {
    this.lifecycle = lifecycle;
  }

  @Override
  public final void onResume(LifecycleOwner lifecycleOwner) {
    HandlerFactory.create(Looper.getMainLooper()).postDelayed(new ResumeRunnable(),
        500L);
    this.lifecycle.removeObserver(this);
  }
}
