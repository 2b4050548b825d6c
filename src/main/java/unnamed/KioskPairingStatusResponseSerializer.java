package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import java.util.LinkedHashMap;
import java.util.Map;

public final class KioskPairingStatusResponseSerializer implements KSerializer {

    public static final KioskPairingStatusResponseSerializer INSTANCE = new KioskPairingStatusResponseSerializer();

    public static final qx7 descriptor;

    @Override
    public final Object deserialize(final Decoder decoder) {
        if (decoder instanceof hc3) {
            final hc3 decoder2 = (hc3) decoder;
            final kd3 asJsonObject = pc3.f(decoder2.l());
            final nc3 jsonElement = (nc3) asJsonObject.get("status");
            if (jsonElement != null) {
                final String content = pc3.g(jsonElement).a();
                if (content != null) {
                    final int hashCode = content.hashCode();
                    if (hashCode != -995680007) {
                        if (hashCode != -682587753) {
                            if (hashCode == 3387192 && content.equals("none")) {
                                final NoneStatusResponse decodeFromJsonElement = (NoneStatusResponse) decoder2.d()
                                    .a((KSerializer) NoneStatusResponse.Companion.serializer(), asJsonObject);
                                return new NoneWrapper(decodeFromJsonElement);
                            }
                        } else if (content.equals("pending")) {
                            final PendingStatusResponse decodeFromJsonElement2 = (PendingStatusResponse) decoder2.d()
                                .a((KSerializer) PendingStatusResponse.Companion.serializer(), asJsonObject);
                            return new PendingWrapper(decodeFromJsonElement2);
                        }
                    } else if (content.equals("paired")) {
                        final PairValue decodeFromJsonElement3 = (PairValue) decoder2.d()
                            .a((KSerializer) PairValue.Companion.serializer(), asJsonObject);
                        return new PairedWrapper(decodeFromJsonElement3);
                    }
                    throw new ux7("Unknown GetKioskPairingStatusResponse status: ".concat(content));
                }
            }
            throw new ux7("Missing status field");
        }
        AudioEvent.require("Failed requirement.");
        return null;
    }

    @Override
    public final void serialize(final Encoder encoder, final Object value) {
        final KioskPairingStatusResponse response = (KioskPairingStatusResponse) value;
        if (encoder instanceof uc3) {
            kd3 json;
            if (response instanceof NoneWrapper) {
                final kd3 element = pc3.f(((uc3) encoder).d().c(
                        (KSerializer) NoneStatusResponse.Companion.serializer(), ((NoneWrapper) response).value));
                final Map map = new LinkedHashMap(element);
                map.put("status", pc3.c("none"));
                json = new kd3(map);
            } else if (response instanceof PairedWrapper) {
                final kd3 element = pc3.f(((uc3) encoder).d().c(
                        (KSerializer) PairValue.Companion.serializer(), ((PairedWrapper) response).value));
                final Map map2 = new LinkedHashMap(element);
                map2.put("status", pc3.c("paired"));
                json = new kd3(map2);
            } else {
                if (!(response instanceof PendingWrapper)) {
                    Exceptions.unreachable();
                    return;
                }
                final kd3 element = pc3.f(((uc3) encoder).d().c(
                        (KSerializer) PendingStatusResponse.Companion.serializer(), ((PendingWrapper) response).value));
                final Map map3 = new LinkedHashMap(element);
                map3.put("status", pc3.c("pending"));
                json = new kd3(map3);
            }
            ((uc3) encoder).D(json);
            return;
        }
        AudioEvent.require("Failed requirement.");
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        descriptor = m93.f("GetKioskPairingStatusResponse", new SerialDescriptor[0]);
    }
}
