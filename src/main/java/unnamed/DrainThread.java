/*
 * Worker thread that repeatedly takes the next entry from i46.q() while holding the shared hk.j
 * lock. It then runs each non-null entry with the lock released. It exits only when the entry
 * returned is the current hk.i, clearing that field before returning.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class DrainThread
    extends Thread
{
    public DrainThread(String name)
    {
        super(name);
    }

    @Override
    public void run()
    {
        // After an InterruptedException the outer loop restarts the inner one, so interruption
        // alone never ends the thread.
        for (;;)
        {
            try
            {
                for (;;)
                {
                    sv0 companion = hk.h;
                    ReentrantLock lock = hk.j;
                    lock.lock();
                    hk node;
                    try
                    {
                        node = i46.q();
                        // Stop once the head entry itself is returned.
                        if (node == hk.i)
                        {
                            // hk.i is cleared while the lock is still held, so other lock holders
                            // see it reset before the thread exits.
                            hk.i = null;
                            return;
                        }
                    }
                    finally
                    {
                        // Unlocking in finally releases the lock even when i46.q() throws.
                        lock.unlock();
                    }
                    if (node != null)
                    {
                        // The entry runs outside the lock, so other threads can take the lock
                        // while it executes.
                        node.l();
                    }
                }
            }
            catch (InterruptedException ignored) {}
        }
    }
}
