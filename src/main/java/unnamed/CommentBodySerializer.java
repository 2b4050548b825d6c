package unnamed;

public final class CommentBodySerializer implements o42 {
    public static final CommentBodySerializer INSTANCE = new CommentBodySerializer();
    private static final rf6 descriptor;

    @Override
    public final void c(zn1 encoder, Object value) {
        CommentBody commentBody = (CommentBody) value;
        rf6 descriptor = CommentBodySerializer.descriptor;
        ay0 composite = encoder.c(descriptor);
        // Indices 0 and 1 must match the order the descriptor declares below.
        composite.x(descriptor, 0, commentBody.guestGuid);
        composite.x(descriptor, 1, commentBody.comment);
        composite.b(descriptor);
    }

    @Override
    public final Object a(y71 decoder) {
        rf6 descriptor = CommentBodySerializer.descriptor;
        zx0 decoderComposite = decoder.c(descriptor);
        // Bit 0 marks guestGuid and bit 1 marks comment. This is passed on as-is, so 3 means both
        // were read and 1 means only guestGuid.
        int bitmap = 0;
        String guestGuid = null;
        String comment = null;
        boolean reading = true;
        while (reading) {
            int index = decoderComposite.i(descriptor);
            // -1 ends the object. A field that never arrives stays null and its bit stays clear.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                guestGuid = decoderComposite.n(descriptor, 0);
                bitmap |= 1;
            } else if (index == 1) {
                comment = decoderComposite.n(descriptor, 1);
                bitmap |= 2;
            } else {
                // Any index other than 0 or 1 is rejected, and null is returned only if that call
                // returns.
                SwitchAdapter.throwUnknownField(index);
                return null;
            }
        }
        decoderComposite.b(descriptor);
        return new CommentBody(guestGuid, bitmap, comment);
    }

    @Override
    public final rf6 e() {
        return descriptor;
    }

    static {
        z85 serialDesc = new z85("com.calrorel.kiosk.quickresto.QuickRestoClient.CommentBody", INSTANCE, 2);
        // Both fields are declared non-optional (false).
        serialDesc.l("guestGuid", false);
        serialDesc.l("comment", false);
        descriptor = serialDesc;
    }

    @Override
    public final rs2[] d() {
        rs2[] serializers = new rs2[2];
        // Both slots share one serializer because both fields are strings.
        serializers[1] = serializers[0] = tq6.a;
        return serializers;
    }
}
