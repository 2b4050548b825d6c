/*
 * Walks one directory without recursion. Each call to next returns one child of the root, the root
 * itself comes after all children, and null follows once both are done. The listing is read lazily
 * on the first call.
 */
package unnamed;

import java.io.File;

public final class DirectoryWalker extends WalkFrame {
   public File[] children;
   public int index;
   public boolean listingFailed;
   public boolean rootReturned;

   public DirectoryWalker(File root) {
      super(root);
   }

   @Override
   public final File next() {
      boolean failed = this.listingFailed;
      File root = this.root;
      // listFiles runs at most once. If it returns null, listingFailed stops further attempts and
      // the walker goes straight to returning the root.
      if(!failed && this.children == null && (this.children = root.listFiles()) == null) {
         this.listingFailed = true;
      }

      File[] entries = this.children;
      if(entries != null && this.index < entries.length) {
         return entries[this.index++];
      }

      if(!this.rootReturned) {
         this.rootReturned = true;
         return root;
      }

      return null;
   }
}
