/*
 * A single static AtomicReference that starts as null and is shared across the process.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class SharedRequestHolder {
   public static final AtomicReference current = new AtomicReference<>(null);
}
