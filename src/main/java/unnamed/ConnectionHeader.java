/*
 * Represents a Connection header as three flags (close, keep-alive, upgrade) plus extra tokens,
 * with equals and hashCode over all four fields. The static block makes one shared instance per
 * flag and registers them in HEADERS_BY_NAME under their lowercase names. toHeaderValue lists the
 * set flags in a fixed order, then the tokens. toString returns literal strings for three common
 * token-free combinations and falls back to toHeaderValue for everything else.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectionHeader {
   public static final ConnectionHeader KEEP_ALIVE;
   public static final LookupTable HEADERS_BY_NAME;
   public final boolean close;
   public final boolean keepAlive;
   public final boolean upgrade;
   public final List tokens;

   static {
      // Under the mask rule, 14 (binary 1110) leaves only close set, 13 (1101) only keepAlive, and
      // 11 (1011) only upgrade; all three carry an empty token list.
      KeyRequest[] entries = new KeyRequest[3];
      ConnectionHeader closeHeader = new ConnectionHeader(14);
      KEEP_ALIVE = new ConnectionHeader(13);
      ConnectionHeader upgradeHeader = new ConnectionHeader(11);
      entries[0] = new KeyRequest("close", closeHeader);
      entries[1] = new KeyRequest("keep-alive", KEEP_ALIVE);
      entries[2] = new KeyRequest("upgrade", upgradeHeader);
      HEADERS_BY_NAME = TableBuilder.build(CollectionOps.toMap(entries), new MapperFunction(27), new ComposableFunction2(25));
   }

   // Each set bit of the mask turns the matching flag off.
   public ConnectionHeader(int mask) {
      this((mask & 1) == 0, (mask & 2) == 0, (mask & 4) == 0, EmptyItems.INSTANCE);
   }

   public final String toHeaderValue() {
      StringBuilder builder = new StringBuilder();
      List tokens = this.tokens;
      // Sized for the three flag names plus every token, so adding them never resizes. Flags come
      // first in the order close, keep-alive, Upgrade, then tokens in list order; the output
      // spells Upgrade with a capital U, while the lookup key is lowercase.
      ArrayList values = new ArrayList<>(tokens.size() + 3);
      if (this.close) {
         values.add("close");
      }

      if (this.keepAlive) {
         values.add("keep-alive");
      }

      if (this.upgrade) {
         values.add("Upgrade");
      }

      if (!tokens.isEmpty()) {
         values.addAll(tokens);
      }

      CollectionHelpers.joinTo(values, builder, null, null, 126);
      return builder.toString();
   }

   @Override
   public final boolean equals(Object other) {
      // The runtime class must be exactly ConnectionHeader; the token lists are compared last, and
      // only when all three flags match.
      if (this == other) {
         return true;
      } else if (other != null && ConnectionHeader.class == other.getClass()) {
         ConnectionHeader header = (ConnectionHeader)other;
         if (this.close != header.close) {
            return false;
         } else if (this.keepAlive != header.keepAlive) {
            return false;
         } else if (this.upgrade != header.upgrade) {
            return false;
         } else {
            return Intrinsics.areEqual(this.tokens, header.tokens);
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      int hash = Boolean.hashCode(this.close) * 31;
      hash = DataClassHelpers.mixBoolean(hash, 31, this.keepAlive);
      return DataClassHelpers.mixBoolean(hash, 31, this.upgrade) + this.tokens.hashCode();
   }

   @Override
   public final String toString() {
      // Close, keep-alive, and keep-alive plus upgrade return constant strings without building a
      // list; any other combination, or any tokens, goes through toHeaderValue.
      if (this.tokens.isEmpty()) {
         boolean upgrade = this.upgrade;
         boolean keepAlive = this.keepAlive;
         boolean close = this.close;
         if (close && !keepAlive && !upgrade) {
            return "close";
         }

         if (!close && keepAlive && !upgrade) {
            return "keep-alive";
         }

         if (!close && keepAlive && upgrade) {
            return "keep-alive, Upgrade";
         }
      }

      return this.toHeaderValue();
   }

   /**
    * Stores the given token list itself, so later changes to that list show up in toHeaderValue,
    * equals and hashCode.
    */
   public ConnectionHeader(boolean close, boolean keepAlive, boolean upgrade, List tokens) {
      this.close = close;
      this.keepAlive = keepAlive;
      this.upgrade = upgrade;
      this.tokens = tokens;
   }
}
