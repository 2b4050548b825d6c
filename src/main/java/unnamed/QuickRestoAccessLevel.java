/*
 * Holds a serializable access-level record with four fields, each of which may be absent: a level
 * string, an authenticated user id, a sale place id and a current version. The serializer builds
 * it through the bitmask constructor, and isAuthenticated reads only the level field.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class QuickRestoAccessLevel {

    public static KSerializer serializer() {
        return QuickRestoAccessLevelSerializer.INSTANCE;
    }
    public final String level;
    public final Integer authenticatedUser;
    public final Integer salePlaceId;
    public final String currentVersion;

    /**
     * Bit 1 maps to level, 2 to authenticatedUser, 4 to salePlaceId and 8 to currentVersion. For
     * example, seenFields 5 keeps level and salePlaceId and nulls the other two, whatever values
     * were passed in.
     */
    public QuickRestoAccessLevel(int seenFields, String level, Integer authenticatedUser, Integer salePlaceId, String currentVersion) {
        // fields absent from the serialized form stay null
        if ((seenFields & 1) == 0) {
            this.level = null;
        } else {
            this.level = level;
        }
        if ((seenFields & 2) == 0) {
            this.authenticatedUser = null;
        } else {
            this.authenticatedUser = authenticatedUser;
        }
        if ((seenFields & 4) == 0) {
            this.salePlaceId = null;
        } else {
            this.salePlaceId = salePlaceId;
        }
        if ((seenFields & 8) == 0) {
            this.currentVersion = null;
            // The early return means currentVersion is assigned exactly once on each path, as a
            // final field requires.
            return;
        }
        this.currentVersion = currentVersion;
    }

    public final boolean isAuthenticated() {
        // True only when level equals that exact string; a null level gives false.
        return Intrinsics.areEqual(level, "USER_AUTHENTICATED");
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof QuickRestoAccessLevel)) return false;

        QuickRestoAccessLevel that = (QuickRestoAccessLevel) o;

        if (!Intrinsics.areEqual(level, that.level)) return false;
        if (!Intrinsics.areEqual(authenticatedUser, that.authenticatedUser)) return false;
        if (!Intrinsics.areEqual(salePlaceId, that.salePlaceId)) return false;
        if (!Intrinsics.areEqual(currentVersion, that.currentVersion)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Each null field contributes 0, so a record with all four fields absent hashes to 0.
        int result = level == null ? 0 : level.hashCode();
        result = 31 * result + (authenticatedUser == null ? 0 : authenticatedUser.hashCode());
        result = 31 * result + (salePlaceId == null ? 0 : salePlaceId.hashCode());
        result = 31 * result + (currentVersion == null ? 0 : currentVersion.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "QuickRestoAccessLevel(level=" + level + ", authenticatedUser=" + authenticatedUser + ", salePlaceId=" + salePlaceId + ", currentVersion=" + currentVersion + ")";
    }
}
