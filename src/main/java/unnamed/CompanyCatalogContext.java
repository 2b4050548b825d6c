/*
 * An immutable, serializable record of a company's catalog profile: ids, names, address parts,
 * location, contact details, opening hours, legal info, status flags and three revision counters.
 * The deserializing constructor takes a bit mask of the elements it saw and throws fj4, naming
 * every missing element, unless all 32 bits are set. equals, hashCode and toString each cover all
 * 32 stored fields in constructor order. LAZY_SERIALIZERS holds serializers for the
 * collection-valued elements, which are built on first use.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

@wf6
public final class CompanyCatalogContext {
    public static final CompanyCatalogContextCompanion Companion;
    /**
     * Indexed by element position and holding 32 slots, one per constructor field after seen; only
     * slots 6, 8 and 27 hold a Lazy and the rest are null.
     */
    public static final Lazy[] LAZY_SERIALIZERS;
    public final String addressAdditional;
    public final String addressCityName;
    public final String addressCountryCode;
    public final String addressCountryName;
    public final String addressFormatted;
    public final String addressHouseNumber;
    public final String addressPostal;
    public final String addressState;
    public final String addressStreetName;
    public final CompanyActionButton actionButton;
    public final int availabilityRevision;
    public final int cartUpsaleDisplayLimit;
    public final int catalogId;
    public final int catalogOverridesRevision;
    /**
     * Element 8, the slot whose serializer sits at LAZY_SERIALIZERS index 8.
     */
    public final List cover;
    public final String currencyCode;
    public final String description;
    /**
     * Compared first in equals and folded first in hashCode, together with organizationId and
     * catalogId.
     */
    public final int id;
    public final boolean isTemporarilyClosed;
    public final CompanyLocation location;
    public final CatalogImage logo;
    public final String name;
    public final String link;
    public final CompanyLegalInfo legalInfo;
    /**
     * Element 27, served by the Lazy at LAZY_SERIALIZERS index 27.
     */
    public final Map openHours;
    public final boolean orderingPaused;
    public final int organizationId;
    public final String phoneNumber;
    public final int profileRevision;
    public final String shortname;
    /**
     * Element 6, served by the Lazy at LAZY_SERIALIZERS index 6.
     */
    public final List tags;
    public final String timezone;

    static {
        // Assigned before the array so the companion exists before any serializer is requested.
        Companion = new CompanyCatalogContextCompanion();
        SerializerInitializer tagsInitializer = new SerializerInitializer(27);
        // Under PUBLICATION mode, concurrent first reads may each run an initializer, but every
        // reader then sees the one value published first.
        LazyThreadSafetyMode publication = LazyThreadSafetyMode.PUBLICATION;
        // Lazily created serializers for the tags, cover and openHours fields.
        LAZY_SERIALIZERS = new Lazy[]{
            null, null, null, null, null, null,
            LazyKt.lazy(publication, tagsInitializer),
            null,
            LazyKt.lazy(publication, new SerializerInitializer(28)),
            null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null,
            LazyKt.lazy(publication, new SerializerInitializer(29)),
            null, null, null, null
        };
    }

    /**
     * Entry point for deserialization: seen marks decoded elements with bit i for parameter i
     * after seen, and only the exact value -1, with all 32 bits set, lets construction proceed.
     */
    public CompanyCatalogContext(int seen, int id, int organizationId, int catalogId, String shortname, String name, String description, List tags, String currencyCode, List cover, CatalogImage logo, String addressFormatted, String addressCountryCode, String addressCountryName, String addressState, String addressCityName, String addressPostal, String addressStreetName, String addressHouseNumber, String addressAdditional, CompanyLocation location, String phoneNumber, String link, CompanyActionButton actionButton, String timezone, boolean isTemporarilyClosed, boolean orderingPaused, int cartUpsaleDisplayLimit, Map openHours, CompanyLegalInfo legalInfo, int profileRevision, int catalogOverridesRevision, int availabilityRevision) {
        if (-1 != seen) {
            // Collects the name of every required field that is missing from the seen mask.
            int[] seenMask = {seen, 0};
            // All 32 bits of word 0 are required and none of word 1, so only word 0 can ever yield
            // names.
            int[] requiredMask = {-1, 0};
            // The serializer's descriptor supplies element names by index, so the mask bits and
            // those names must keep the same order.
            rf6 descriptor = CompanyCatalogContextSerializer.INSTANCE.e();
            ArrayList missingList = new ArrayList<>();
            for (int word = 0; word < 2; ++word) {
                // diff keeps the bits that are required but not seen: seen = 0xFFFFFFFA clears
                // bits 0 and 2, so diff is 5 and the descriptor names at indices 0 and 2 are
                // added.
                int diff = requiredMask[word] & (~seenMask[word]);
                if (diff != 0) {
                    for (int bit = 0; bit < 32; ++bit) {
                        if ((diff & 1) != 0) {
                            // word * 32 + bit turns the bit position into the element index that
                            // descriptor.g resolves.
                            missingList.add(descriptor.g(word * 32 + bit));
                        }
                        // The unsigned shift brings the next mask bit to position 0 for the test
                        // above.
                        diff >>>= 1;
                    }
                }
            }
            // Always reached on this path: seen is not -1, so at least one bit of diff is set and
            // the list is never empty.
            throw new fj4(descriptor.a(), missingList);
        }
        // Reached only with every element seen, and nullable references such as logo or location
        // are stored as given.
        this.id = id;
        this.organizationId = organizationId;
        this.catalogId = catalogId;
        this.shortname = shortname;
        this.name = name;
        this.description = description;
        this.tags = tags;
        this.currencyCode = currencyCode;
        this.cover = cover;
        this.logo = logo;
        this.addressFormatted = addressFormatted;
        this.addressCountryCode = addressCountryCode;
        this.addressCountryName = addressCountryName;
        this.addressState = addressState;
        this.addressCityName = addressCityName;
        this.addressPostal = addressPostal;
        this.addressStreetName = addressStreetName;
        this.addressHouseNumber = addressHouseNumber;
        this.addressAdditional = addressAdditional;
        this.location = location;
        this.phoneNumber = phoneNumber;
        this.link = link;
        this.actionButton = actionButton;
        this.timezone = timezone;
        this.isTemporarilyClosed = isTemporarilyClosed;
        this.orderingPaused = orderingPaused;
        this.cartUpsaleDisplayLimit = cartUpsaleDisplayLimit;
        this.openHours = openHours;
        this.legalInfo = legalInfo;
        this.profileRevision = profileRevision;
        this.catalogOverridesRevision = catalogOverridesRevision;
        this.availabilityRevision = availabilityRevision;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CompanyCatalogContext)) {
            return false;
        }
        // Fields are compared in constructor order, ints and booleans with != and references with
        // Intrinsics.areEqual, which counts two nulls as equal; the first mismatch returns false.
        CompanyCatalogContext that = (CompanyCatalogContext) other;
        if (this.id != that.id) {
            return false;
        }
        if (this.organizationId != that.organizationId) {
            return false;
        }
        if (this.catalogId != that.catalogId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shortname, that.shortname)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, that.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tags, that.tags)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currencyCode, that.currencyCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cover, that.cover)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.logo, that.logo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.addressFormatted, that.addressFormatted)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.addressCountryCode, that.addressCountryCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.addressCountryName, that.addressCountryName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.addressState, that.addressState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.addressCityName, that.addressCityName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.addressPostal, that.addressPostal)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.addressStreetName, that.addressStreetName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.addressHouseNumber, that.addressHouseNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.addressAdditional, that.addressAdditional)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.location, that.location)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phoneNumber, that.phoneNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.link, that.link)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.actionButton, that.actionButton)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timezone, that.timezone)) {
            return false;
        }
        // The two flags are compared independently, so a closed-but-not-paused profile never
        // equals a paused-but-open one.
        if (this.isTemporarilyClosed != that.isTemporarilyClosed) {
            return false;
        }
        if (this.orderingPaused != that.orderingPaused) {
            return false;
        }
        if (this.cartUpsaleDisplayLimit != that.cartUpsaleDisplayLimit) {
            return false;
        }
        if (!Intrinsics.areEqual(this.openHours, that.openHours)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.legalInfo, that.legalInfo)) {
            return false;
        }
        if (this.profileRevision != that.profileRevision) {
            return false;
        }
        if (this.catalogOverridesRevision != that.catalogOverridesRevision) {
            return false;
        }
        // The last field decides the result once all 31 earlier fields matched.
        return this.availabilityRevision == that.availabilityRevision;
    }

    @Override
    public int hashCode() {
        // Each field is folded as result * 31 + fieldHash in the same order equals uses, so equal
        // objects hash equally, and int overflow simply wraps; for example, id 1 and
        // organizationId 2 give 1 * 31 + 2 = 33 before catalogId is folded in.
        int result = Integer.hashCode(this.id);
        result = (result * 31) + Integer.hashCode(this.organizationId);
        result = (result * 31) + Integer.hashCode(this.catalogId);
        // shortname, name, description, tags, currencyCode, cover, timezone and openHours are
        // hashed without a null check, so hashCode needs them non-null even though equals accepts
        // nulls.
        result = (result * 31) + this.shortname.hashCode();
        result = (result * 31) + this.name.hashCode();
        result = (result * 31) + this.description.hashCode();
        result = (result * 31) + this.tags.hashCode();
        result = (result * 31) + this.currencyCode.hashCode();
        result = (result * 31) + this.cover.hashCode();
        CatalogImage logo = this.logo;
        // Nullable references add 0 when null, which keeps every later field at the same fold
        // position.
        result = (result * 31) + (logo == null ? 0 : logo.hashCode());
        String addressFormatted = this.addressFormatted;
        result = (result * 31) + (addressFormatted == null ? 0 : addressFormatted.hashCode());
        String addressCountryCode = this.addressCountryCode;
        result = (result * 31) + (addressCountryCode == null ? 0 : addressCountryCode.hashCode());
        String addressCountryName = this.addressCountryName;
        result = (result * 31) + (addressCountryName == null ? 0 : addressCountryName.hashCode());
        String addressState = this.addressState;
        result = (result * 31) + (addressState == null ? 0 : addressState.hashCode());
        String addressCityName = this.addressCityName;
        result = (result * 31) + (addressCityName == null ? 0 : addressCityName.hashCode());
        String addressPostal = this.addressPostal;
        result = (result * 31) + (addressPostal == null ? 0 : addressPostal.hashCode());
        String addressStreetName = this.addressStreetName;
        result = (result * 31) + (addressStreetName == null ? 0 : addressStreetName.hashCode());
        String addressHouseNumber = this.addressHouseNumber;
        result = (result * 31) + (addressHouseNumber == null ? 0 : addressHouseNumber.hashCode());
        String addressAdditional = this.addressAdditional;
        result = (result * 31) + (addressAdditional == null ? 0 : addressAdditional.hashCode());
        CompanyLocation location = this.location;
        result = (result * 31) + (location == null ? 0 : location.hashCode());
        String phoneNumber = this.phoneNumber;
        result = (result * 31) + (phoneNumber == null ? 0 : phoneNumber.hashCode());
        String link = this.link;
        result = (result * 31) + (link == null ? 0 : link.hashCode());
        CompanyActionButton actionButton = this.actionButton;
        result = (result * 31) + (actionButton == null ? 0 : actionButton.hashCode());
        result = (result * 31) + this.timezone.hashCode();
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        result = (result * 31) + Boolean.hashCode(this.isTemporarilyClosed);
        result = (result * 31) + Boolean.hashCode(this.orderingPaused);
        result = (result * 31) + Integer.hashCode(this.cartUpsaleDisplayLimit);
        result = (result * 31) + this.openHours.hashCode();
        CompanyLegalInfo legalInfo = this.legalInfo;
        result = (result * 31) + (legalInfo == null ? 0 : legalInfo.hashCode());
        result = (result * 31) + Integer.hashCode(this.profileRevision);
        result = (result * 31) + Integer.hashCode(this.catalogOverridesRevision);
        // The three revision counters go in last, so a change in any of them alone changes the
        // result.
        result = (result * 31) + Integer.hashCode(this.availabilityRevision);
        return result;
    }

    @Override
    public String toString() {
        // Produces data-class style text of name=value pairs in constructor order, and null
        // references print as null.
        StringBuilder sb = new StringBuilder("CompanyCatalogContext(id=");
        sb.append(this.id);
        sb.append(", organizationId=");
        sb.append(this.organizationId);
        sb.append(", catalogId=");
        sb.append(this.catalogId);
        sb.append(", shortname=");
        sb.append(this.shortname);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", tags=");
        sb.append(this.tags);
        sb.append(", currencyCode=");
        sb.append(this.currencyCode);
        sb.append(", cover=");
        sb.append(this.cover);
        sb.append(", logo=");
        sb.append(this.logo);
        sb.append(", addressFormatted=");
        sb.append(this.addressFormatted);
        sb.append(", addressCountryCode=");
        sb.append(this.addressCountryCode);
        sb.append(", addressCountryName=");
        sb.append(this.addressCountryName);
        sb.append(", addressState=");
        sb.append(this.addressState);
        sb.append(", addressCityName=");
        sb.append(this.addressCityName);
        sb.append(", addressPostal=");
        sb.append(this.addressPostal);
        sb.append(", addressStreetName=");
        sb.append(this.addressStreetName);
        sb.append(", addressHouseNumber=");
        sb.append(this.addressHouseNumber);
        sb.append(", addressAdditional=");
        sb.append(this.addressAdditional);
        sb.append(", location=");
        sb.append(this.location);
        sb.append(", phoneNumber=");
        sb.append(this.phoneNumber);
        sb.append(", link=");
        sb.append(this.link);
        sb.append(", actionButton=");
        sb.append(this.actionButton);
        sb.append(", timezone=");
        sb.append(this.timezone);
        sb.append(", isTemporarilyClosed=");
        sb.append(this.isTemporarilyClosed);
        sb.append(", orderingPaused=");
        sb.append(this.orderingPaused);
        sb.append(", cartUpsaleDisplayLimit=");
        sb.append(this.cartUpsaleDisplayLimit);
        sb.append(", openHours=");
        sb.append(this.openHours);
        sb.append(", legalInfo=");
        sb.append(this.legalInfo);
        sb.append(", profileRevision=");
        sb.append(this.profileRevision);
        sb.append(", catalogOverridesRevision=");
        sb.append(this.catalogOverridesRevision);
        sb.append(", availabilityRevision=");
        sb.append(this.availabilityRevision);
        sb.append(")");
        return sb.toString();
    }
}
