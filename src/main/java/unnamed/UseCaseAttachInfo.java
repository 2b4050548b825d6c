/*
 * Bundles the session config, use-case config, stream spec and capture types a use case was
 * attached with, plus two mutable flags. The four inputs are fixed at construction; only the
 * attached and active flags change afterwards. toString reports every field, using m-prefixed
 * labels.
 */
package unnamed;

import java.util.List;

public final class UseCaseAttachInfo {
   public final SessionConfig sessionConfig;
   public final UseCaseConfig useCaseConfig;
   public final StreamSpec streamSpec;
   public final List captureTypes;
   /**
    * Both flags start false; the constructor never sets them, so callers must update them.
    */
   public boolean attached = false;
   public boolean active = false;

   public UseCaseAttachInfo(SessionConfig sessionConfig, UseCaseConfig useCaseConfig, StreamSpec streamSpec, List captureTypes) {
      this.sessionConfig = sessionConfig;
      this.useCaseConfig = useCaseConfig;
      this.streamSpec = streamSpec;
      this.captureTypes = captureTypes;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("UseCaseAttachInfo{mSessionConfig=");
      builder.append(this.sessionConfig);
      builder.append(", mUseCaseConfig=");
      builder.append(this.useCaseConfig);
      builder.append(", mStreamSpec=");
      builder.append(this.streamSpec);
      builder.append(", mCaptureTypes=");
      builder.append(this.captureTypes);
      builder.append(", mAttached=");
      builder.append(this.attached);
      builder.append(", mActive=");
      builder.append(this.active);
      builder.append('}');
      return builder.toString();
   }
}
