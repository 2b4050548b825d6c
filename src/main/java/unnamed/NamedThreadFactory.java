package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * Every thread gets exactly namePrefix as its name, without a counter.
 */
public final class NamedThreadFactory implements ThreadFactory {
  public final int variant;
  public final String namePrefix;
  public NamedThreadFactory(String namePrefix, int variant) {
    this.variant = variant;
    this.namePrefix = namePrefix;
  }

  @Override
  public final Thread newThread(Runnable r) {
    int variant = this.variant;
    String prefix = this.namePrefix;
    switch (variant) {
      case 0:
        Thread create = new Thread(r, prefix);
        // Variant 0 uses priority 10, Thread.MAX_PRIORITY. Other variants keep the priority
        // inherited from the creating thread.
        create.setPriority(10);
        return create;
      default:
        return new Thread(r, prefix);
    }
  }
}
