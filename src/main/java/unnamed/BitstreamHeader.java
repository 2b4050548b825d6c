/*
 * Reads a version-1 packet's payload bit by bit and keeps a small set of header flags, the
 * profile, a channel count and a three-byte codec version, while skipping every other field by its
 * width. The constructor is the whole parser. Every read moves one shared BitReader forward, so
 * the order of reads and skips below fixes the layout, and adding, removing or reordering one step
 * shifts every later field. Later branches depend on values decoded earlier, such as the profile,
 * the lossless flag and the CRC and header flags.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class BitstreamHeader {
    /**
     * Three-bit value read first, so it ranges from 0 to 7; later branches treat 0, 1 and 2
     * specially.
     */
    public final int profile;
    public final boolean isLossless;
    public final boolean hasCrc;
    public final boolean hasHeaderFlag;
    public final boolean isPredicted;
    public final boolean hasPrimaryBlock;
    public final boolean hasSecondaryBlock;
    /**
     * 0 when lossless or when the gating bit is clear; otherwise 1 to 8.
     */
    public final int channelCount;
    public final boolean isShortWindow;
    public final boolean isDependent;
    public final byte codecMajor;
    public final byte codecMinor;
    public final byte codecPatch;
    public final boolean usesLongTerm;
    public final boolean usesTemporal;

    public BitstreamHeader(BitstreamPacket packet) {
        int i2;
        int i3 = packet.version;
        ByteBuffer byteBuffer = packet.payload;
        ExceptionHelper.require(i3 == 1);
        // Copies the remaining payload through a read-only view, which has its own position, so
        // the packet's buffer is not advanced.
        byte[] bArrArray = new byte[byteBuffer.remaining()];
        byteBuffer.asReadOnlyBuffer().get(bArrArray);
        BitReader bitReader = new BitReader(bArrArray.length, bArrArray);
        this.profile = bitReader.readBits(3);
        bitReader.byteAlign();
        boolean bit = bitReader.readBit();
        this.isLossless = bit;
        // When this flag is set, a 5-bit field is read and dropped, the CRC and header flags are
        // both false, and the whole entry loop is skipped.
        if (bit) {
            bitReader.readBits(5);
            this.hasCrc = false;
            this.hasHeaderFlag = false;
        } else {
            boolean bit2 = bitReader.readBit();
            if (bit2) {
                // Skips a fixed 64-bit field, then an optional unary count: zeros are counted up
                // to the first 1, and that many bits are skipped only when the count is below 32.
                // For example, the bits 0001 give a count of 3, so 3 bits are skipped.
                bitReader.skipBits(64);
                if (bitReader.readBit()) {
                    int i4 = 0;
                    while (!bitReader.readBit()) {
                        i4++;
                    }
                    if (i4 < 32) {
                        bitReader.skipBits(i4);
                    }
                }
                boolean bit3 = bitReader.readBit();
                this.hasCrc = bit3;
                // With the CRC flag set, a further 47 bits are skipped.
                if (bit3) {
                    bitReader.skipBits(47);
                }
            } else {
                this.hasCrc = false;
            }
            this.hasHeaderFlag = bitReader.readBit();
            // This is the entry count minus one, so a value of 0 to 31 gives 1 to 32 loop passes.
            int bits = bitReader.readBits(5);
            for (int i5 = 0; i5 <= bits; i5++) {
                bitReader.skipBits(12);
                if (i5 == 0) {
                    // A 5-bit value above 7 costs one extra bit in the first entry but a byte
                    // alignment in later entries.
                    if (bitReader.readBits(5) > 7) {
                        bitReader.readBit();
                    }
                } else if (bitReader.readBits(5) > 7) {
                    bitReader.byteAlign();
                }
                // CRC mode aligns to a byte boundary after every entry.
                if (this.hasCrc) {
                    bitReader.byteAlign();
                }
                // The optional 4-bit field is read in the first entry and skipped in the others;
                // both consume 4 bits.
                if (this.hasHeaderFlag && bitReader.readBit()) {
                    if (i5 == 0) {
                        bitReader.readBits(4);
                    } else {
                        bitReader.skipBits(4);
                    }
                }
            }
        }
        int bits2 = bitReader.readBits(4);
        int bits3 = bitReader.readBits(4);
        // Two 4-bit widths give the sizes of the next two skipped fields, each being its width
        // plus one. A width of 10 skips 11 bits.
        bitReader.skipBits(bits2 + 1);
        bitReader.skipBits(bits3 + 1);
        if (this.isLossless) {
            this.isPredicted = false;
        } else {
            this.isPredicted = bitReader.readBit();
        }
        // Predicted headers carry 4 + 3 extra bits.
        if (this.isPredicted) {
            bitReader.skipBits(4);
            bitReader.skipBits(3);
        }
        bitReader.skipBits(3);
        // Lossless forces both block flags on and a channel count of 0.
        if (this.isLossless) {
            this.hasPrimaryBlock = true;
            this.hasSecondaryBlock = true;
            i2 = 0;
        } else {
            bitReader.skipBits(4);
            // This bit gates both the 2-bit skip here and the channel count further down.
            boolean bit4 = bitReader.readBit();
            if (bit4) {
                bitReader.skipBits(2);
            }
            // Secondary is on if either of up to two bits is set; the second bit is read only when
            // the first is 0.
            if (bitReader.readBit()) {
                this.hasSecondaryBlock = true;
            } else {
                this.hasSecondaryBlock = bitReader.readBit();
            }
            // Primary follows the same rule when secondary is on; with no secondary, primary is
            // forced on.
            if (this.hasSecondaryBlock) {
                if (bitReader.readBit()) {
                    this.hasPrimaryBlock = true;
                } else {
                    this.hasPrimaryBlock = bitReader.readBit();
                }
            } else {
                this.hasPrimaryBlock = true;
            }
            if (bit4) {
                // Three bits plus one, so 1 to 8.
                i2 = bitReader.readBits(3) + 1;
            } else {
                i2 = 0;
            }
        }
        this.channelCount = i2;
        bitReader.skipBits(3);
        boolean bit6 = bitReader.readBit();
        // Read only for profile 2 when the preceding bit is set.
        if (this.profile == 2 && bit6) {
            this.isShortWindow = bitReader.readBit();
        } else {
            this.isShortWindow = false;
        }
        // Every profile except 1 carries this bit.
        if (this.profile != 1) {
            this.isDependent = bitReader.readBit();
        } else {
            this.isDependent = false;
        }
        boolean bit7 = bitReader.readBit();
        // Three version bytes follow when this flag is set; otherwise all three are zero.
        if (bit7) {
            this.codecMajor = (byte) bitReader.readBits(8);
            this.codecMinor = (byte) bitReader.readBits(8);
            this.codecPatch = (byte) bitReader.readBits(8);
        } else {
            this.codecMajor = (byte) 0;
            this.codecMinor = (byte) 0;
            this.codecPatch = (byte) 0;
        }
        // Dependent headers align to a byte and turn both later flags off.
        if (this.isDependent) {
            bitReader.byteAlign();
            this.usesLongTerm = false;
            this.usesTemporal = false;
        } else if (this.codecMajor == 1 && this.codecMinor == 13 && this.codecPatch == 0) {
            this.usesLongTerm = false;
            this.usesTemporal = false;
        } else {
            bitReader.byteAlign();
            int profile = this.profile;
            if (profile == 0) {
                this.usesLongTerm = true;
                this.usesTemporal = true;
            } else if (profile == 1) {
                this.usesLongTerm = false;
                this.usesTemporal = false;
            } else if (this.isShortWindow) {
                boolean bit8 = bitReader.readBit();
                this.usesLongTerm = bit8;
                if (bit8) {
                    this.usesTemporal = bitReader.readBit();
                } else {
                    this.usesTemporal = false;
                }
            } else {
                this.usesLongTerm = true;
                this.usesTemporal = false;
            }
            // When both flags are on, 2 more bits are consumed.
            if (this.usesLongTerm && this.usesTemporal) {
                bitReader.readBits(2);
            }
        }
        // Leaves the reader on a byte boundary.
        bitReader.byteAlign();
    }
}
