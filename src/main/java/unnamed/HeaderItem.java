/*
 * Grid entry that is always of type Header and is identified by key, with an optional title and
 * description. Equality and hashing cover all three fields. key is dereferenced directly, so a
 * null key makes equals and hashCode throw, while a null title or description is allowed.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderItem implements GridItem {

   public final String key;
   public final String title;
   public final String description;
   public final ComponentType type;

   public HeaderItem(final String key, final String title, final String description) {
      this.key = key;
      this.title = title;
      this.description = description;
      this.type = ComponentType.Header;
   }

   @Override
   public final ComponentType getType() {
      return type;
   }

   @Override
   public final boolean equals(Object other) {
      return this == other || other instanceof HeaderItem && key.equals(((HeaderItem) other).key) && Intrinsics.areEqual(title, ((HeaderItem) other).title) && Intrinsics.areEqual(description, ((HeaderItem) other).description);
   }

   @Override
   public final String getKey() {
      return key;
   }

   @Override
   public final int hashCode() {
      // Combines the three hashes with a multiplier of 31, and a null title or description
      // contributes 0. This keeps equal items, as judged by equals, at equal hashes.
      int result = 31 * (31 * key.hashCode() + (title == null ? 0 : title.hashCode())) + (description == null ? 0 : description.hashCode());
      return result;
   }

   @Override
   public final String toString() {
      return DataClassHelpers.finish(DataClassHelpers.startBuilder("Header(key=", key, ", title=", title, ", description="), description, ")");
   }
}
