package unnamed;

import java.util.List;

/**
 * Encodes ReceiptItemsDto as two elements: lines at index 0 and total_minor at index 1.
 */
public final class TerminalReceiptSerializer implements o42 {
    public static final TerminalReceiptSerializer INSTANCE = new TerminalReceiptSerializer();
    private static final rf6 descriptor;

    static {
        z85 serialDescriptorImpl = new z85("com.calrorel.client.api.models.TerminalReceipt", INSTANCE, 2);
        serialDescriptorImpl.l("lines", false);
        serialDescriptorImpl.l("total_minor", false);
        descriptor = serialDescriptorImpl;
    }

    @Override
    public rs2[] d() {
        // This array must follow the descriptor's element indices: lines first, then total_minor.
        return new rs2[]{(rs2) ReceiptItemsDto.childSerializers[0].getValue(), km2.a};
    }

    @Override
    public rf6 e() {
        return descriptor;
    }

    @Override
    public Object a(y71 decoder) {
        rf6 elementDescriptor = descriptor;
        zx0 composite = decoder.c(elementDescriptor);
        z24[] serializers = ReceiptItemsDto.childSerializers;
        List lines = null;
        boolean reading = true;
        int totalMinor = 0;
        int seenMask = 0;
        while (reading) {
            // Reads elements in any order until index -1. Bit 1 of seenMask marks lines and bit 2
            // marks total_minor. Example: reading only total_minor leaves the mask at 2.
            int index = composite.i(elementDescriptor);
            if (index != -1) {
                if (index == 0) {
                    lines = (List) composite.r(elementDescriptor, 0, (rs2) serializers[0].getValue(), lines);
                    seenMask |= 1;
                } else {
                    // Any other index goes to o91.j, and decoding returns null.
                    if (index != 1) {
                        o91.j(index);
                        return null;
                    }
                    totalMinor = composite.s(elementDescriptor, 1);
                    seenMask |= 2;
                }
            } else {
                reading = false;
            }
        }
        composite.b(elementDescriptor);
        // The mask tells the constructor which fields were read. Unread ones stay null or 0.
        return new ReceiptItemsDto(seenMask, totalMinor, lines);
    }

    @Override
    public void c(zn1 encoder, Object obj) {
        ReceiptItemsDto receipt = (ReceiptItemsDto) obj;
        receipt.getClass();
        rf6 elementDescriptor = descriptor;
        ay0 composite = encoder.c(elementDescriptor);
        composite.o(elementDescriptor, 0, (rs2) ReceiptItemsDto.childSerializers[0].getValue(), receipt.lines);
        composite.w(1, receipt.totalMinor, elementDescriptor);
        composite.b(elementDescriptor);
    }
}
