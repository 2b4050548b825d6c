/*
 * Reads and writes a KioskCartHandoffSnapshot as fourteen indexed fields, in the order declared in
 * the static descriptor, from status at 0 to revision at 13. Decoding asks the composite decoder
 * for the next index until it returns -1, stores each value in a local and sets the matching mask
 * bit. It then hands the mask and all values to the snapshot constructor. Encoding compares each
 * field with its default and writes it only when it differs or when f returns true.
 */
package unnamed;

public final class KioskCartHandoffSnapshotSerializer implements jq2 {
    public static final KioskCartHandoffSnapshotSerializer INSTANCE;
    private static final ox7 descriptor;

    static {
        KioskCartHandoffSnapshotSerializer serializer = new KioskCartHandoffSnapshotSerializer();
        INSTANCE = serializer;
        // The count 14 must equal the number of l calls. Every field is registered with true,
        // matching the encoder, which can leave out any field that holds its default.
        f86 generatedDescriptor = new f86("com.calrorel.client.kiosk.KioskCartHandoffSnapshot", serializer, 14);
        generatedDescriptor.l(true, "status");
        generatedDescriptor.l(true, "cartHandoffId");
        generatedDescriptor.l(true, "sourceCartSessionId");
        generatedDescriptor.l(true, "sourceCartVersion");
        generatedDescriptor.l(true, "transferredCartSessionId");
        generatedDescriptor.l(true, "startIdempotencyKey");
        generatedDescriptor.l(true, "continueUrl");
        generatedDescriptor.l(true, "expiresAtIso");
        generatedDescriptor.l(true, "createdAtIso");
        generatedDescriptor.l(true, "claimedAtIso");
        generatedDescriptor.l(true, "transferredAtIso");
        generatedDescriptor.l(true, "canceledAtIso");
        generatedDescriptor.l(true, "expiredAtIso");
        generatedDescriptor.l(true, "revision");
        descriptor = generatedDescriptor;
    }

    @Override
    public final Object a(um1 decoder) {
        ox7 serialDescriptor = descriptor;
        tb1 composite = decoder.c(serialDescriptor);
        // Only index 0 takes its serializer from childSerializers, read lazily through getValue.
        // The other fields use the shared int, string and long serializers directly.
        fv4[] serializers = KioskCartHandoffSnapshot.childSerializers;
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
            int index = composite.i(serialDescriptor);
            switch (index) {
                // -1 means no more fields. This and an unknown index are the only ways out of the
                // loop.
                case -1:
                    reading = false;
                    break;
                case 0:
                    // status is the only field read with r; every other field uses x. Each read
                    // passes in the local's current value as its last argument.
                    status = (KioskCartHandoffStatus) composite.r(serialDescriptor, 0, (df3) serializers[0].getValue(), status);
                    mask |= 1;
                    break;
                case 1:
                    // Indices 1 and 3 use r83.a, indices 2 and 4 through 12 use wb8.a, and index
                    // 13 uses w75.a. c and d use the same pairing.
                    cartHandoffId = (Integer) composite.x(serialDescriptor, 1, r83.a, cartHandoffId);
                    mask |= 2;
                    break;
                case 2:
                    sourceCartSessionId = (String) composite.x(serialDescriptor, 2, wb8.a, sourceCartSessionId);
                    mask |= 4;
                    break;
                case 3:
                    sourceCartVersion = (Integer) composite.x(serialDescriptor, 3, r83.a, sourceCartVersion);
                    mask |= 8;
                    break;
                case 4:
                    transferredCartSessionId = (String) composite.x(serialDescriptor, 4, wb8.a, transferredCartSessionId);
                    mask |= 16;
                    break;
                case 5:
                    startIdempotencyKey = (String) composite.x(serialDescriptor, 5, wb8.a, startIdempotencyKey);
                    mask |= 32;
                    break;
                case 6:
                    continueUrl = (String) composite.x(serialDescriptor, 6, wb8.a, continueUrl);
                    mask |= 64;
                    break;
                case 7:
                    expiresAtIso = (String) composite.x(serialDescriptor, 7, wb8.a, expiresAtIso);
                    mask |= 128;
                    break;
                case 8:
                    createdAtIso = (String) composite.x(serialDescriptor, 8, wb8.a, createdAtIso);
                    mask |= 256;
                    break;
                case 9:
                    claimedAtIso = (String) composite.x(serialDescriptor, 9, wb8.a, claimedAtIso);
                    mask |= 512;
                    break;
                case 10:
                    transferredAtIso = (String) composite.x(serialDescriptor, 10, wb8.a, transferredAtIso);
                    mask |= 1024;
                    break;
                case 11:
                    canceledAtIso = (String) composite.x(serialDescriptor, 11, wb8.a, canceledAtIso);
                    mask |= 2048;
                    break;
                case 12:
                    expiredAtIso = (String) composite.x(serialDescriptor, 12, wb8.a, expiredAtIso);
                    mask |= 4096;
                    break;
                case 13:
                    revision = (Long) composite.x(serialDescriptor, 13, w75.a, revision);
                    mask |= 8192;
                    break;
                // An index above 13 goes to kn1.h, and the method returns null, skipping both b
                // and the constructor.
                default:
                    kn1.h(index);
                    return null;
            }
        }
        composite.b(serialDescriptor);
        // After the mask, the arguments follow index order, which is not the order the locals were
        // declared in. A field that was never read stays null and its mask bit stays clear.
        return new KioskCartHandoffSnapshot(mask, status, cartHandoffId, sourceCartSessionId, sourceCartVersion, transferredCartSessionId, startIdempotencyKey, continueUrl, expiresAtIso, createdAtIso, claimedAtIso, transferredAtIso, canceledAtIso, expiredAtIso, revision);
    }

    @Override
    public final void c(a52 encoder, Object value) {
        KioskCartHandoffSnapshot snapshot = (KioskCartHandoffSnapshot) value;
        snapshot.getClass();
        ox7 serialDescriptor = descriptor;
        ub1 composite = encoder.c(serialDescriptor);
        fv4[] serializers = KioskCartHandoffSnapshot.childSerializers;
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
        if (composite.f(serialDescriptor) || snapshot.status != KioskCartHandoffStatus.NONE) {
            composite.o(serialDescriptor, 0, (df3) serializers[0].getValue(), snapshot.status);
        }
        Integer cartHandoffId = snapshot.cartHandoffId;
        // Each remaining field is written only when it is non-null or when f returns true. f is
        // queried again before every field rather than once.
        if (composite.f(serialDescriptor) || cartHandoffId != null) {
            composite.A(serialDescriptor, 1, r83.a, cartHandoffId);
        }
        if (composite.f(serialDescriptor) || sourceCartSessionId != null) {
            composite.A(serialDescriptor, 2, wb8.a, sourceCartSessionId);
        }
        if (composite.f(serialDescriptor) || sourceCartVersion != null) {
            composite.A(serialDescriptor, 3, r83.a, sourceCartVersion);
        }
        if (composite.f(serialDescriptor) || transferredCartSessionId != null) {
            composite.A(serialDescriptor, 4, wb8.a, transferredCartSessionId);
        }
        if (composite.f(serialDescriptor) || startIdempotencyKey != null) {
            composite.A(serialDescriptor, 5, wb8.a, startIdempotencyKey);
        }
        if (composite.f(serialDescriptor) || continueUrl != null) {
            composite.A(serialDescriptor, 6, wb8.a, continueUrl);
        }
        if (composite.f(serialDescriptor) || expiresAtIso != null) {
            composite.A(serialDescriptor, 7, wb8.a, expiresAtIso);
        }
        if (composite.f(serialDescriptor) || createdAtIso != null) {
            composite.A(serialDescriptor, 8, wb8.a, createdAtIso);
        }
        if (composite.f(serialDescriptor) || claimedAtIso != null) {
            composite.A(serialDescriptor, 9, wb8.a, claimedAtIso);
        }
        if (composite.f(serialDescriptor) || transferredAtIso != null) {
            composite.A(serialDescriptor, 10, wb8.a, transferredAtIso);
        }
        if (composite.f(serialDescriptor) || canceledAtIso != null) {
            composite.A(serialDescriptor, 11, wb8.a, canceledAtIso);
        }
        if (composite.f(serialDescriptor) || expiredAtIso != null) {
            composite.A(serialDescriptor, 12, wb8.a, expiredAtIso);
        }
        Long revision = snapshot.revision;
        if (composite.f(serialDescriptor) || revision != null) {
            composite.A(serialDescriptor, 13, w75.a, revision);
        }
        // Closes the composite opened by encoder.c. It must run after the last field write.
        composite.b(serialDescriptor);
    }

    @Override
    public final df3[] d() {
        fv4[] serializers = KioskCartHandoffSnapshot.childSerializers;
        // Slot i holds the serializer for field i. Status at 0 is the only entry not wrapped by
        // iu1.y0, and the plain int and string serializers are reused across several slots.
        df3[] result = new df3[14];
        result[0] = (df3) serializers[0].getValue();
        r83 intSerializer = r83.a;
        result[1] = iu1.y0(intSerializer);
        wb8 stringSerializer = wb8.a;
        result[2] = iu1.y0(stringSerializer);
        result[3] = iu1.y0(intSerializer);
        result[4] = iu1.y0(stringSerializer);
        result[5] = iu1.y0(stringSerializer);
        result[6] = iu1.y0(stringSerializer);
        result[7] = iu1.y0(stringSerializer);
        result[8] = iu1.y0(stringSerializer);
        result[9] = iu1.y0(stringSerializer);
        result[10] = iu1.y0(stringSerializer);
        result[11] = iu1.y0(stringSerializer);
        result[12] = iu1.y0(stringSerializer);
        // Uses the same w75.a that the decoder uses at index 13.
        result[13] = iu1.y0(w75.a);
        return result;
    }

    @Override
    public final ox7 e() {
        return descriptor;
    }
}
