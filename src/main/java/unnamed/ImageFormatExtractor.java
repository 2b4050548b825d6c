/*
 * Wraps a dj6 for one image type, chosen by the constructor argument, and adds a header check in
 * c. The constructor picks image/webp for 1 and image/avif for any other value, while the methods
 * branch on 0 versus any other value. b, d and f pass straight through to the wrapped extractor in
 * both branches, and a does nothing. c reads 4 bytes at a time into a reused scratch buffer and
 * compares 32-bit words with fixed constants.
 */
package unnamed;

public final class ImageFormatExtractor implements ws1 {
    public final int format;
    public final c25 scratch;
    public final dj6 extractor;

    public ImageFormatExtractor(int i) {
        this.format = i;
        switch (i) {
            case 1:
                // Both branches build a 4-byte scratch buffer and a dj6 with -1 for its two
                // numeric arguments. Only the MIME type differs.
                this.scratch = new c25(4);
                this.extractor = new dj6("image/webp", -1, -1);
                return;
            default:
                this.scratch = new c25(4);
                this.extractor = new dj6("image/avif", -1, -1);
                return;
        }
    }

    private final void reset() {
    }

    private final void close() {
    }

    @Override
    public final void a() {
        switch (this.format) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final int b(xs1 extractorInput, ew1 randomSource2) {
        switch (this.format) {
            case 0:
                return this.extractor.b(extractorInput, randomSource2);
            default:
                return this.extractor.b(extractorInput, randomSource2);
        }
    }

    @Override
    public final boolean c(xs1 extractorInput) {
        switch (this.format) {
            case 0:
                n91 inputReader = (n91) extractorInput;
                // For format 0, 4 bytes are skipped before the first word is read. The second word
                // is read and compared only if the first one matches.
                inputReader.k(4, false);
                c25 scratchBuffer = this.scratch;
                // J(4) comes before each 4-byte read into the buffer's array a.
                scratchBuffer.J(4);
                inputReader.d(scratchBuffer.a, 0, 4, false);
                if (scratchBuffer.B() == 1718909296) {
                    scratchBuffer.J(4);
                    inputReader.d(scratchBuffer.a, 0, 4, false);
                    if (scratchBuffer.B() == 1635150182) {
                        return true;
                    }
                }
                return false;
            default:
                c25 scratchBuffer2 = this.scratch;
                scratchBuffer2.J(4);
                n91 inputReader2 = (n91) extractorInput;
                // Other formats compare the first word read, then skip 4 bytes and compare the
                // next word. Any mismatch returns false without further reads.
                inputReader2.d(scratchBuffer2.a, 0, 4, false);
                if (scratchBuffer2.B() == 1380533830) {
                    inputReader2.k(4, false);
                    scratchBuffer2.J(4);
                    inputReader2.d(scratchBuffer2.a, 0, 4, false);
                    if (scratchBuffer2.B() == 1464156752) {
                        return true;
                    }
                }
                return false;
        }
    }

    @Override
    public final void d(long j, long j2) {
        switch (this.format) {
            case 0:
                this.extractor.d(j, j2);
                return;
            default:
                this.extractor.d(j, j2);
                return;
        }
    }

    @Override
    public final void f(ys1 extractorOutput) {
        switch (this.format) {
            case 0:
                this.extractor.f(extractorOutput);
                return;
            default:
                this.extractor.f(extractorOutput);
                return;
        }
    }
}
