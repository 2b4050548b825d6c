/*
 * Value holder for a fetched source, its optional MIME type and the data source it came from, with
 * equality and hashing over all three.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SourceFetchResult implements FetchResult {
   public final SourceRef source;
   public final String mimeType;
   public final DataSource dataSource;

   public SourceFetchResult(SourceRef source, String mimeType, DataSource dataSource) {
      this.source = source;
      this.mimeType = mimeType;
      this.dataSource = dataSource;
   }

   public final String toString() {
      return "SourceFetchResult(source=" + this.source + ", mimeType=" + this.mimeType + ", dataSource=" + this.dataSource + ")";
   }

   public final int hashCode() {
      int sourceHash = this.source.hashCode();
      // A null MIME type hashes as 0, so with source hash 1 and data source hash 2 the result is
      // (1*31 + 0)*31 + 2 = 963.
      int mimeTypeHash = this.mimeType == null ? 0 : this.mimeType.hashCode();
      return (sourceHash * 31 + mimeTypeHash) * 31 + this.dataSource.hashCode();
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SourceFetchResult)) {
         return false;
      } else {
         SourceFetchResult result = (SourceFetchResult)other;
         if (!Intrinsics.areEqual(this.source, result.source)) {
            return false;
         } else if (!Intrinsics.areEqual(this.mimeType, result.mimeType)) {
            return false;
         } else {
            // The data source is matched by identity, while the source and MIME type use null-safe
            // equals.
            return this.dataSource == result.dataSource;
         }
      }
   }
}
