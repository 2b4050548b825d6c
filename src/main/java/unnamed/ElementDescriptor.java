package unnamed;

import kotlin.collections.CollectionsKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import java.util.List;

/**
 * Elements are addressed by index, from 0 to getElementsCount() minus 1.
 */
public interface SerialDescriptor {
    SerialDescriptor getElementDescriptor(int i);

    int getElementIndex(String str);

    String getElementName(int i);

    int getElementsCount();

    String getSerialName();

    /**
     * Not nullable unless an implementation overrides this.
     */
    default boolean isNullable() {
        return false;
    }

    boolean isElementOptional(int i);

    default List getAnnotations() {
        return CollectionsKt.emptyList();
    }

    List getElementAnnotations(int i);

    AppUtils getKind();

    default boolean isInline() {
        return false;
    }
}
