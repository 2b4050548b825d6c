/*
 * Pairs a key with its factory and supplier and owns a RetryClock pool created with 10; closing
 * the resource clears that pool.
 */
package unnamed;

import java.io.Closeable;
import kotlin.jvm.functions.Function1;

public final class KeyedResource implements Closeable {
  public final KeyFactory companion;
  public final Object key;
  /**
   * The field is not final, so close() clears whichever pool is assigned when it runs.
   */
  public Clock3 pool;
  public final Function1 supplier;

  public KeyedResource(KeyFactory companion, Object key, Function1 supplier) {
    this.companion = companion;
    this.key = key;
    this.supplier = supplier;
    this.pool = new RetryClock(10);
  }

  @Override
  public final void close() {
    this.pool.clear();
  }
}
