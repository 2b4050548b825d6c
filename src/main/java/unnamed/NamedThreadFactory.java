package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * Every thread gets exactly threadName as its name, without a counter.
 */
public final class NamedThreadFactory implements ThreadFactory {
  public final int variant;
  public final String threadName;
  public NamedThreadFactory(String threadName, int variant) {
    this.variant = variant;
    this.threadName = threadName;
  }

  @Override
  public final Thread newThread(Runnable r) {
    int variant = this.variant;
    String name = this.threadName;
    switch (variant) {
      case 0:
        Thread thread = new Thread(r, name);
        // Other variants keep the priority inherited from the creating thread.
        thread.setPriority(Thread.MAX_PRIORITY);
        return thread;
      default:
        return new Thread(r, name);
    }
  }
}
