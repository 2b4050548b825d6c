package unnamed;

import kotlinx.serialization.internal.GeneratedSerializer;

/**
 * The serialization plugin's class descriptor (kotlinx.serialization's PluginGeneratedSerialDescriptor)
 * under the member name this build's serializers call: l adds an element, in either argument order.
 */
public class PluginGeneratedSerialDescriptor extends kotlinx.serialization.internal.PluginGeneratedSerialDescriptor {
    public PluginGeneratedSerialDescriptor(String serialName, GeneratedSerializer<?> generatedSerializer, int elementsCount) {
        super(serialName, generatedSerializer, elementsCount);
    }

    public final void l(boolean optional, String name) {
        addElement(name, optional);
    }

    public final void l(String name, boolean optional) {
        addElement(name, optional);
    }
}
