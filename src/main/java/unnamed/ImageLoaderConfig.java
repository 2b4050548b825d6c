/*
 * Holds an application context, request defaults, three lazily created values and a component
 * registry. equals compares application and defaults by value but the three LazyValue fields and
 * the registry by reference, so configs built from separate but equivalent lazies are unequal.
 * hashCode and toString also fold in ErrorLog.NONE as the event listener factory, and toString
 * reports a null logger under the label Options.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

public final class ImageLoaderConfig {
   public final Context application;
   public final RequestDefaults defaults;
   public final LazyValue mainCoroutineContextLazy;
   public final LazyValue memoryCacheLazy;
   public final LazyValue diskCacheLazy;
   public final ListStore componentRegistry;

   public ImageLoaderConfig(Context application, RequestDefaults defaults, LazyValue mainCoroutineContextLazy, LazyValue memoryCacheLazy, LazyValue diskCacheLazy, ListStore componentRegistry) {
      this.application = application;
      this.defaults = defaults;
      this.mainCoroutineContextLazy = mainCoroutineContextLazy;
      this.memoryCacheLazy = memoryCacheLazy;
      this.diskCacheLazy = diskCacheLazy;
      this.componentRegistry = componentRegistry;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ImageLoaderConfig)) {
         return false;
      } else {
         ImageLoaderConfig config = (ImageLoaderConfig)other;
         // Intrinsics.areEqual tolerates a null application, but defaults.equals and each hashCode
         // call below need non-null fields.
         if (Intrinsics.areEqual(this.application, config.application) && this.defaults.equals(config.defaults)) {
            if (this.mainCoroutineContextLazy != config.mainCoroutineContextLazy) {
               return false;
            } else if (this.memoryCacheLazy != config.memoryCacheLazy) {
               return false;
            } else if (this.diskCacheLazy != config.diskCacheLazy) {
               return false;
            } else {
               return this.componentRegistry == config.componentRegistry;
            }
         } else {
            return false;
         }
      }
   }

   @Override
   public final int hashCode() {
      int hash = this.application.hashCode() * 31;
      hash = (this.defaults.hashCode() + hash) * 31;
      hash = (this.mainCoroutineContextLazy.hashCode() + hash) * 31;
      hash = (this.memoryCacheLazy.hashCode() + hash) * 31;
      hash = (this.diskCacheLazy.hashCode() + hash) * 31;
      // ErrorLog.NONE is the same object for every instance, so this term shifts all hashes
      // equally and never separates two configs; the result also gets a final multiply by 31 after
      // the registry term.
      hash = (ErrorLog.NONE.hashCode() + hash) * 31;
      return (this.componentRegistry.hashCode() + hash) * 31;
   }

   @Override
   public final String toString() {
      // The listener factory and logger are not stored fields; toString always prints
      // ErrorLog.NONE and null for them.
      ErrorLog listenerFactory = ErrorLog.NONE;
      StringBuilder builder = new StringBuilder("Options(application=");
      builder.append(this.application);
      builder.append(", defaults=");
      builder.append(this.defaults);
      builder.append(", mainCoroutineContextLazy=");
      builder.append(this.mainCoroutineContextLazy);
      builder.append(", memoryCacheLazy=");
      builder.append(this.memoryCacheLazy);
      builder.append(", diskCacheLazy=");
      builder.append(this.diskCacheLazy);
      builder.append(", eventListenerFactory=");
      builder.append(listenerFactory);
      builder.append(", componentRegistry=");
      builder.append(this.componentRegistry);
      builder.append(", logger=");
      builder.append((Object)null);
      builder.append(')');
      return builder.toString();
   }
}
