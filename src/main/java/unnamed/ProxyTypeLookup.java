package unnamed;

import java.net.Proxy;

public abstract class ProxyTypeLookup {
    public static final int[] $SwitchMap$java$net$Proxy$Type;

    // Maps Proxy.Type ordinals to the case labels used in switches over proxy types.
    static {
        int[] ordinals = new int[Proxy.Type.values().length];
        try {
            ordinals[Proxy.Type.SOCKS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Proxy.Type.HTTP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$java$net$Proxy$Type = ordinals;
    }
}
