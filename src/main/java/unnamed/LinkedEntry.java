/*
 * Map entry node linked into a circular doubly linked list through prev and next. It also carries
 * left, right, parent and height fields, which no method here reads. equals and hashCode follow
 * the Map.Entry contract, so an entry equals any Map.Entry with an equal key and value. setValue
 * enforces whether null values are allowed.
 */
package unnamed;

import java.util.Map;

public final class LinkedEntry implements Map.Entry {
    public LinkedEntry left;
    public LinkedEntry right;
    public Object value;
    public final Object key;
    /**
     * Decides whether setValue accepts null.
     */
    public final boolean allowNullValue;
    public LinkedEntry prev;
    public LinkedEntry next;
    public LinkedEntry parent;
    public int height;

    public LinkedEntry(boolean allowNullValue, LinkedEntry parent, Object key, LinkedEntry next, LinkedEntry prev) {
        this.parent = parent;
        this.key = key;
        this.allowNullValue = allowNullValue;
        // A new node starts at height 1.
        this.height = 1;
        this.next = next;
        this.prev = prev;
        // Splices this node between prev and next; both neighbours must be non-null.
        prev.next = this;
        next.prev = this;
    }

    public LinkedEntry(boolean allowNullValue) {
        this.key = null;
        this.allowNullValue = allowNullValue;
        // The header node links to itself, giving an empty circular list with a null key.
        this.prev = this;
        this.next = this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Object obj2 = this.key;
        if (obj2 == null) {
            if (entry.getKey() != null) {
                return false;
            }
        } else if (!obj2.equals(entry.getKey())) {
            return false;
        }
        Object obj3 = this.value;
        return obj3 == null ? entry.getValue() == null : obj3.equals(entry.getValue());
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        Object obj = this.key;
        int keyHash = obj == null ? 0 : obj.hashCode();
        Object obj2 = this.value;
        // Example: a key hash of 97 and a null value give 97 ^ 0 = 97, matching the Map.Entry
        // formula.
        return keyHash ^ (obj2 != null ? obj2.hashCode() : 0);
    }

    @Override
    public final Object setValue(Object obj) {
        // Returns the previous value; null is accepted only when allowNullValue is true.
        if (obj != null || this.allowNullValue) {
            Object obj2 = this.value;
            this.value = obj;
            return obj2;
        }
        // A rejected null leaves the stored value unchanged.
        Exceptions.reject("value == null");
        return null;
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }
}
