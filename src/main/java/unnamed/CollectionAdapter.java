/*
 * Serializer support for collections: kind 0 works with ArrayList, kind 1 with HashSet and any
 * other kind with LinkedHashSet. The constructor derives one CollectionStore from the element
 * serializer's store, and every kind returns that store as its descriptor. createEmpty, insertAt,
 * sizeOf and asCollection cast to the kind's concrete class. iterator and count go through the
 * Collection interface.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Objects;

public final class CollectionAdapter extends AdapterBase {
    public final int kind;
    public final CollectionStorage storage;

    // maps the adapter kind to the kind of the collection store
    private static int storageKind(int i) {
        // Example: an unknown kind such as 5 falls to default and maps to 1, the same as kind 0.
        switch (i) {
            case 0:
            default:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
        }
    }

    public CollectionAdapter(KSerializer elementSerializer, int i) {
        super(elementSerializer);
        kind = i;
        int descriptorKind = storageKind(i);
        // requireNonNull throws NullPointerException when the element serializer has no store, so
        // the adapter is never built without one.
        storage = new CollectionStore(Objects.requireNonNull(elementSerializer.getStore()), descriptorKind);
    }

    @Override
    public final SerialDescriptor getStore() {
        switch (kind) {
            case 0:
                return (CollectionStore) storage;

            case 1:
                return (CollectionStore) storage;

            default:
                return (CollectionStore) storage;
        }
    }

    @Override
    public final Object createEmpty() {
        switch (kind) {
            case 0:
                return new ArrayList();

            case 1:
                return new HashSet();

            default:
                return new LinkedHashSet();
        }
    }

    @Override
    public final int sizeOf(Object obj) {
        switch (kind) {
            case 0: {
                return ((ArrayList) obj).size();
            }

            case 1: {
                return ((HashSet) obj).size();
            }

            default: {
                return ((LinkedHashSet) obj).size();
            }
        }
    }

    @Override
    public final Iterator iterator(Object obj) {
        return ((Collection) obj).iterator();
    }

    @Override
    public final int count(Object obj) {
        return ((Collection) obj).size();
    }

    @Override
    public final Object unsupported(Object builder) {
        switch (kind) {
            case 0:
                throw null;
            case 1:
                throw null;
            default:
                throw null;
        }
    }

    @Override
    public final Object asCollection(Object obj) {
        switch (kind) {
            case 0:
                return (ArrayList) obj;

            case 1:
                return (HashSet) obj;

            default:
                return (LinkedHashSet) obj;
        }
    }

    @Override
    public final void insertAt(int index, Object obj, Object element) {
        switch (kind) {
            case 0:
                ((ArrayList) obj).add(index, element);
                return;

            case 1:
                ((HashSet) obj).add(element);
                return;

            default:
                ((LinkedHashSet) obj).add(element);
                return;
        }
    }
}
