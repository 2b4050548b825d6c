/*
 * Describes a serializable type whose elements are registered one at a time after construction.
 * The constructor sizes the name, annotation and optional-flag arrays to elementsCount, and
 * addElement fills them in index order. The name-to-index map that d() and b() read is built only
 * when the final slot is filled. Child serializers, type parameter descriptors and the hash code
 * are computed lazily through y85 on first use, and equals and hashCode read them.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public class SerialDescriptorImpl implements rf6, y10 {

    public final String serialName;
    public final o42 generatedSerializer;
    public final int elementsCount;
    /**
     * Holds -1 until the first addElement, which increments it before use, so it always names the
     * last filled slot.
     */
    public int lastIndex;
    public final String[] elementNames;
    public final List[] elementAnnotations;
    public final boolean[] optionalElements;
    public Map nameIndices;
    public final z24 childSerializers;
    public final z24 typeParameterDescriptors;
    public final z24 cachedHashCode;

    public SerialDescriptorImpl(String serialName, o42 generatedSerializer, int elementsCount) {
        this.serialName = serialName;
        this.generatedSerializer = generatedSerializer;
        this.elementsCount = elementsCount;
        this.lastIndex = -1;
        String[] names = new String[elementsCount];
        for (int i = 0; i < elementsCount; i++) {
            // Slots not yet filled report this placeholder from g().
            names[i] = "[UNINITIALIZED]";
        }
        this.elementNames = names;
        int count = this.elementsCount;
        this.elementAnnotations = new List[count];
        this.optionalElements = new boolean[count];
        this.nameIndices = sn1.R;
        // Publication mode lets concurrent first reads each run an initializer, but only one
        // result is kept.
        h64 mode = h64.PUBLICATION;
        this.childSerializers = LazyKt.lazy(mode, new y85(this, 0));
        this.typeParameterDescriptors = LazyKt.lazy(mode, new y85(this, 1));
        this.cachedHashCode = LazyKt.lazy(mode, new y85(this, 2));
    }

    @Override
    public final String a() {
        return this.serialName;
    }

    @Override
    public final Set b() {
        return this.nameIndices.keySet();
    }

    @Override
    public final int d(String name) {
        name.getClass();
        Integer num = (Integer) this.nameIndices.get(name);
        if (num != null) {
            return num.intValue();
        }
        // -3 marks a name that is not an element of this descriptor.
        return -3;
    }

    @Override
    public jq2 e() {
        return jr6.b;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SerialDescriptorImpl)) {
            return false;
        }
        rf6 descriptor = (rf6) obj;
        // Only SerialDescriptorImpl instances can match, and the comparison forces the type
        // parameter descriptors on both sides.
        if (!this.serialName.equals(descriptor.a()) || !Arrays.equals((rf6[]) this.typeParameterDescriptors.getValue(), (rf6[]) ((SerialDescriptorImpl) obj).typeParameterDescriptors.getValue()) || this.elementsCount != descriptor.f()) {
            return false;
        }
        for (int i = 0; i < this.elementsCount; i++) {
            // For each element, the child descriptors' serial names and e() values must match;
            // element names and optional flags are not compared.
            if (!Intrinsics.areEqual(j(i).a(), descriptor.j(i).a()) || !Intrinsics.areEqual(j(i).e(), descriptor.j(i).e())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int f() {
        return this.elementsCount;
    }

    @Override
    public final String g(int index) {
        return this.elementNames[index];
    }

    @Override
    public final List getAnnotations() {
        return rn1.R;
    }

    @Override
    public int hashCode() {
        return ((Number) this.cachedHashCode.getValue()).intValue();
    }

    @Override
    public final List i(int index) {
        List list = this.elementAnnotations[index];
        return list == null ? rn1.R : list;
    }

    @Override
    public rf6 j(int index) {
        // The first call forces childSerializers, and an index outside the count throws
        // ArrayIndexOutOfBoundsException.
        return ((rs2[]) this.childSerializers.getValue())[index].e();
    }

    @Override
    public final boolean k(int index) {
        return this.optionalElements[index];
    }

    /**
     * The map only appears after exactly elementsCount calls. With a count of 3, calls one to
     * three fill slots 0, 1 and 2, the third call builds the map, and a fourth call throws
     * ArrayIndexOutOfBoundsException.
     */
    public final void addElement(String name, boolean optional) {
        name.getClass();
        int index = this.lastIndex + 1;
        this.lastIndex = index;
        String[] names = this.elementNames;
        names[index] = name;
        this.optionalElements[index] = optional;
        this.elementAnnotations[index] = null;
        // Once the last element is added, build the name-to-index lookup.
        if (index == this.elementsCount - 1) {
            HashMap hashMap = new HashMap();
            int length = names.length;
            for (int i = 0; i < length; i++) {
                // A duplicated name maps to its last index, because later puts overwrite earlier
                // ones.
                hashMap.put(names[i], Integer.valueOf(i));
            }
            this.nameIndices = hashMap;
        }
    }

    @Override
    public String toString() {
        return fm6.d0(this);
    }
}
