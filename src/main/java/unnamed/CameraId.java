/*
 * Value type pairing a camera ID string with a config Identifier. Both are required and checked in
 * the constructor, so equals and hashCode can dereference them without null checks.
 */
package unnamed;

public final class CameraId {

   public final String cameraIdString;
   public final Identifier cameraConfigId;

   public CameraId(final String cameraIdString, final Identifier cameraConfigId) {
      if (cameraIdString == null) {
         ResultChecker.fail("Null cameraIdString");
         throw null;
      }
      this.cameraIdString = cameraIdString;
      if (cameraConfigId == null) {
         ResultChecker.fail("Null cameraConfigId");
         throw null;
      }
      this.cameraConfigId = cameraConfigId;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else {
         return other instanceof CameraId && cameraIdString.equals(((CameraId) other).cameraIdString) && cameraConfigId.equals(((CameraId) other).cameraConfigId);
      }
   }

   @Override
   public final int hashCode() {
      // Mixes the two hashes with the constant 1000003. For example, an ID hash of 0 gives 1000003
      // * 1000003, kept to 32 bits, XORed with the config hash.
      int idHash = (cameraIdString.hashCode() ^ 1000003) * 1000003;
      int configHash = cameraConfigId.hashCode();
      return idHash ^ configHash;
   }

   @Override
   public final String toString() {
      return "CameraId{cameraIdString=" + cameraIdString + ", cameraConfigId=" + cameraConfigId + "}";
   }
}
