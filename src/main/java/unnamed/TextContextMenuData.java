/*
 * Immutable holder for a list of text context menu components, with a shared EMPTY instance backed
 * by the empty list.
 */
package unnamed;

import java.util.List;
import kotlin.collections.EmptyList;

public final class TextContextMenuData {
   public final List components;
   public static final TextContextMenuData EMPTY;

   public TextContextMenuData(List components) {
      this.components = components;
   }

   @Override
   public final String toString() {
      return TextUtil.concat("TextContextMenuData(components=", ListFormatter.join(this.components, "\n\t", null, 56), ")");
   }

   static {
      EmptyList empty = EmptyList.INSTANCE;
      EMPTY = new TextContextMenuData(empty);
   }
}
