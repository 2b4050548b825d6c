/*
 * Describes a serializable structure's elements by index and name. Implementers supply names,
 * counts, kind and per-element annotations, while nullability, inline status and class-level
 * annotations default to false, false and an empty list.
 */
package unnamed;

import java.util.List;
import kotlin.collections.EmptyList;
import kotlinx.serialization.descriptors.SerialKind;

public interface ElementDescriptor {
    ElementDescriptor getElementDescriptor(int i);

    int getElementIndex(String str);

    String getElementName(int i);

    int getElementsCount();

    String getSerialName();

    default boolean isNullable() {
        return false;
    }

    boolean isElementOptional(int i);

    default List getAnnotations() {
        return EmptyList.INSTANCE;
    }

    List getElementAnnotations(int i);

    SerialKind getKind();

    default boolean isInline() {
        return false;
    }
}
