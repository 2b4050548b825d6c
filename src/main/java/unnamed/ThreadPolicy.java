/*
 * Two distinct shared instances, told apart only by identity.
 */
package unnamed;

public final class ThreadPolicy extends ResultUtils {
   public static final ThreadPolicy SHARED = new ThreadPolicy();
   public static final ThreadPolicy DEDICATED = new ThreadPolicy();
}
