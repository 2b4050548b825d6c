/*
 * Reads and writes a KioskCartHandoffSnapshot as fourteen indexed fields, in the order declared in
 * the static descriptor, from status at 0 to revision at 13. Decoding asks the composite decoder
 * for the next index until it returns -1, stores each value in a local and sets the matching mask
 * bit. It then hands the mask and all values to the snapshot constructor. Encoding compares each
 * field with its default and writes it only when it differs or when f returns true.
 */
package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class KioskCartHandoffSnapshotSerializer implements GeneratedSerializer {
    public static final KioskCartHandoffSnapshotSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        KioskCartHandoffSnapshotSerializer serializer = new KioskCartHandoffSnapshotSerializer();
        INSTANCE = serializer;
        // The count 14 must equal the number of l calls. Every field is registered with true,
        // matching the encoder, which can leave out any field that holds its default.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.calrorel.client.kiosk.KioskCartHandoffSnapshot", serializer, 14);
        generatedDescriptor.addElement("status", true);
        generatedDescriptor.addElement("cartHandoffId", true);
        generatedDescriptor.addElement("sourceCartSessionId", true);
        generatedDescriptor.addElement("sourceCartVersion", true);
        generatedDescriptor.addElement("transferredCartSessionId", true);
        generatedDescriptor.addElement("startIdempotencyKey", true);
        generatedDescriptor.addElement("continueUrl", true);
        generatedDescriptor.addElement("expiresAtIso", true);
        generatedDescriptor.addElement("createdAtIso", true);
        generatedDescriptor.addElement("claimedAtIso", true);
        generatedDescriptor.addElement("transferredAtIso", true);
        generatedDescriptor.addElement("canceledAtIso", true);
        generatedDescriptor.addElement("expiredAtIso", true);
        generatedDescriptor.addElement("revision", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        // Only index 0 takes its serializer from childSerializers, read lazily through getValue.
        // The other fields use the shared int, string and long serializers directly.
        Lazy[] serializers = KioskCartHandoffSnapshot.SERIALIZERS;
        String sourceCartSessionId = null;
        // Bit n records that index n was read. For example, reading only status and revision gives
        // 1 | 8192 = 8193, and reading all fourteen gives 16383.
        int mask = 0;
        String transferredCartSessionId = null;
        String startIdempotencyKey = null;
        String continueUrl = null;
        String expiresAtIso = null;
        String createdAtIso = null;
        String claimedAtIso = null;
        String transferredAtIso = null;
        String canceledAtIso = null;
        String expiredAtIso = null;
        Long revision = null;
        Integer cartHandoffId = null;
        Integer sourceCartVersion = null;
        boolean reading = true;
        KioskCartHandoffStatus status = null;
        while (reading) {
            int index = composite.decodeElementIndex(serialDescriptor);
            switch (index) {
                // -1 means no more fields. This and an unknown index are the only ways out of the
                // loop.
                case -1:
                    reading = false;
                    break;
                case 0:
                    // status is the only field read with r; every other field uses x. Each read
                    // passes in the local's current value as its last argument.
                    status = composite.decodeSerializableElement(serialDescriptor, 0, (KSerializer) serializers[0].getValue(), status);
                    mask |= 1;
                    break;
                case 1:
                    // Indices 1 and 3 use IntSerializer, indices 2 and 4 through 12 use
                    // StringSerializer, and index 13 uses LongSerializer. serialize and
                    // childSerializers use the same pairing.
                    cartHandoffId = composite.decodeNullableSerializableElement(serialDescriptor, 1, IntSerializer.INSTANCE, cartHandoffId);
                    mask |= 2;
                    break;
                case 2:
                    sourceCartSessionId = composite.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, sourceCartSessionId);
                    mask |= 4;
                    break;
                case 3:
                    sourceCartVersion = composite.decodeNullableSerializableElement(serialDescriptor, 3, IntSerializer.INSTANCE, sourceCartVersion);
                    mask |= 8;
                    break;
                case 4:
                    transferredCartSessionId = composite.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, transferredCartSessionId);
                    mask |= 16;
                    break;
                case 5:
                    startIdempotencyKey = composite.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, startIdempotencyKey);
                    mask |= 32;
                    break;
                case 6:
                    continueUrl = composite.decodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, continueUrl);
                    mask |= 64;
                    break;
                case 7:
                    expiresAtIso = composite.decodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, expiresAtIso);
                    mask |= 128;
                    break;
                case 8:
                    createdAtIso = composite.decodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, createdAtIso);
                    mask |= 256;
                    break;
                case 9:
                    claimedAtIso = composite.decodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, claimedAtIso);
                    mask |= 512;
                    break;
                case 10:
                    transferredAtIso = composite.decodeNullableSerializableElement(serialDescriptor, 10, StringSerializer.INSTANCE, transferredAtIso);
                    mask |= 1024;
                    break;
                case 11:
                    canceledAtIso = composite.decodeNullableSerializableElement(serialDescriptor, 11, StringSerializer.INSTANCE, canceledAtIso);
                    mask |= 2048;
                    break;
                case 12:
                    expiredAtIso = composite.decodeNullableSerializableElement(serialDescriptor, 12, StringSerializer.INSTANCE, expiredAtIso);
                    mask |= 4096;
                    break;
                case 13:
                    revision = composite.decodeNullableSerializableElement(serialDescriptor, 13, LongSerializer.INSTANCE, revision);
                    mask |= 8192;
                    break;
                // An index above 13 goes to unknownField, and the method returns null, skipping both b
                // and the constructor.
                default:
                    SerializationErrors.unknownField(index);
                    return null;
            }
        }
        composite.endStructure(serialDescriptor);
        // After the mask, the arguments follow index order, which is not the order the locals were
        // declared in. A field that was never read stays null and its mask bit stays clear.
        return new KioskCartHandoffSnapshot(mask, status, cartHandoffId, sourceCartSessionId, sourceCartVersion, transferredCartSessionId, startIdempotencyKey, continueUrl, expiresAtIso, createdAtIso, claimedAtIso, transferredAtIso, canceledAtIso, expiredAtIso, revision);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        KioskCartHandoffSnapshot snapshot = (KioskCartHandoffSnapshot) value;
        snapshot.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        Lazy[] serializers = KioskCartHandoffSnapshot.SERIALIZERS;
        // Most fields are copied to locals up front; status, cartHandoffId and revision are read
        // next to their own checks.
        String expiredAtIso = snapshot.expiredAtIso;
        String canceledAtIso = snapshot.canceledAtIso;
        String transferredAtIso = snapshot.transferredAtIso;
        String claimedAtIso = snapshot.claimedAtIso;
        String createdAtIso = snapshot.createdAtIso;
        String expiresAtIso = snapshot.expiresAtIso;
        String continueUrl = snapshot.continueUrl;
        String startIdempotencyKey = snapshot.startIdempotencyKey;
        String transferredCartSessionId = snapshot.transferredCartSessionId;
        Integer sourceCartVersion = snapshot.sourceCartVersion;
        String sourceCartSessionId = snapshot.sourceCartSessionId;
        // status is compared with NONE, not null, so NONE counts as its default and is skipped
        // unless f returns true. A snapshot with status NONE and every other field null writes
        // nothing between c and b when f is false.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 0) || snapshot.status != KioskCartHandoffStatus.NONE) {
            composite.encodeSerializableElement(serialDescriptor, 0, (KSerializer) serializers[0].getValue(), snapshot.status);
        }
        Integer cartHandoffId = snapshot.cartHandoffId;
        // Each remaining field is written only when it is non-null or when f returns true. f is
        // queried again before every field rather than once.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 1) || cartHandoffId != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 1, IntSerializer.INSTANCE, cartHandoffId);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 2) || sourceCartSessionId != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, sourceCartSessionId);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 3) || sourceCartVersion != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 3, IntSerializer.INSTANCE, sourceCartVersion);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 4) || transferredCartSessionId != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, transferredCartSessionId);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 5) || startIdempotencyKey != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, startIdempotencyKey);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 6) || continueUrl != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, continueUrl);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 7) || expiresAtIso != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, expiresAtIso);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 8) || createdAtIso != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, createdAtIso);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 9) || claimedAtIso != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, claimedAtIso);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 10) || transferredAtIso != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 10, StringSerializer.INSTANCE, transferredAtIso);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 11) || canceledAtIso != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 11, StringSerializer.INSTANCE, canceledAtIso);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 12) || expiredAtIso != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 12, StringSerializer.INSTANCE, expiredAtIso);
        }
        Long revision = snapshot.revision;
        if (composite.shouldEncodeElementDefault(serialDescriptor, 13) || revision != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 13, LongSerializer.INSTANCE, revision);
        }
        // Closes the composite opened by encoder.c. It must run after the last field write.
        composite.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] serializers = KioskCartHandoffSnapshot.SERIALIZERS;
        // Slot i holds the serializer for field i. Status at 0 is the only entry not wrapped by
        // getNullable, and the plain int and string serializers are reused across several slots.
        KSerializer[] result = new KSerializer[14];
        result[0] = (KSerializer) serializers[0].getValue();
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        result[1] = BuiltinSerializersKt.getNullable(intSerializer);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        result[2] = BuiltinSerializersKt.getNullable(stringSerializer);
        result[3] = BuiltinSerializersKt.getNullable(intSerializer);
        result[4] = BuiltinSerializersKt.getNullable(stringSerializer);
        result[5] = BuiltinSerializersKt.getNullable(stringSerializer);
        result[6] = BuiltinSerializersKt.getNullable(stringSerializer);
        result[7] = BuiltinSerializersKt.getNullable(stringSerializer);
        result[8] = BuiltinSerializersKt.getNullable(stringSerializer);
        result[9] = BuiltinSerializersKt.getNullable(stringSerializer);
        result[10] = BuiltinSerializersKt.getNullable(stringSerializer);
        result[11] = BuiltinSerializersKt.getNullable(stringSerializer);
        result[12] = BuiltinSerializersKt.getNullable(stringSerializer);
        // Uses the same LongSerializer that the decoder uses at index 13.
        result[13] = BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE);
        return result;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
