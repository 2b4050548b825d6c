/*
 * Extractor that first sniffs the input in c. It then reads chunks in b into one reusable buffer
 * and passes each chunk to the q2 reader. f connects the reader to the output and declares a bv
 * built from a fixed constant. d runs on a seek and clears started, so the next chunk resets
 * reader.o to 0.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;

public final class Ac4Extractor implements oa2 {
    public final q2 reader;
    public final c16 buffer;
    public boolean started;

    public Ac4Extractor() {
        this.reader = new q2(null, 0, 1, "audio/ac4");
        this.buffer = new c16(0x4000);
    }

    @Override
    public final void a() {
    }

    @Override
    public final int b(pa2 input, kf2 position) throws InterruptedIOException, UnsupportedEncodingException, hk1, i16, t90 {
        c16 buffer = this.buffer;
        // Reads at most 0x4000 bytes, the buffer's capacity. A result of -1 signals the end of
        // input, and 0 asks the caller to call again.
        int read = input.read(buffer.a, 0, 0x4000);
        if(read == -1) {
            return -1;
        }
        // Setting position 0 and limit read exposes exactly the bytes just read to the reader.
        buffer.M(0);
        buffer.L(read);
        boolean started = this.started;
        q2 reader = this.reader;
        if(!started) {
            reader.o = 0L;
            this.started = true;
        }
        reader.b(buffer);
        return 0;
    }

    // Skips leading ID3 tags, then requires four consecutive AC-4 sync frames.
    @Override
    public final boolean c(pa2 input) {
        c16 scratch = new c16(10);
        int startPosition = 0;
        while(true) {
            byte[] data = scratch.a;
            mo1 peekInput = (mo1)input;
            // Each pass peeks a 10-byte header at startPosition, which grows past every ID3 tag
            // found.
            peekInput.f(data, 0, 10, false);
            scratch.M(0);
            // 0x494433 is the "ID3" tag marker
            if(scratch.C() != 4801587) {
                peekInput.c0 = 0;
                peekInput.j(startPosition, false);
                int syncCount = 0;
                int position = startPosition;
                while(true) {
                    byte[] header = scratch.a;
                    int headerSize = 7;
                    peekInput.f(header, 0, 7, false);
                    scratch.M(0);
                    int syncWord = scratch.G();
                    // On a miss the scan moves one byte ahead and the sync count starts over. Once
                    // the scan is 8192 bytes past startPosition, c returns false.
                    if(syncWord != 44096 && syncWord != 44097) {
                        peekInput.c0 = 0;
                        position++;
                        if(position - startPosition < 8192) {
                            peekInput.j(position, false);
                            syncCount = 0;
                            continue;
                        }
                    }
                    else {
                        if(++syncCount >= 4) {
                            return true;
                        }
                        byte[] frame = scratch.a;
                        int frameSize;
                        if(frame.length < 7) {
                            frameSize = -1;
                        }
                        else {
                            // The size comes from bytes 2 and 3 with a 4-byte header. If those
                            // bytes hold 65535, the size is instead read from bytes 4 to 6 with a
                            // 7-byte header. Sync word 44097 adds 2 more header bytes.
                            int size = (frame[2] & 0xff) << 8 | frame[3] & 0xff;
                            if(size == 65535) {
                                size = (frame[4] & 0xff) << 16 | (frame[5] & 0xff) << 8 | frame[6] & 0xff;
                            }
                            else {
                                headerSize = 4;
                            }
                            if(syncWord == 44097) {
                                headerSize += 2;
                            }
                            frameSize = size + headerSize;
                        }
                        if(frameSize != -1) {
                            // Example: sync word 44096 with bytes 2 and 3 giving 256 yields a
                            // frame size of 260. Only 253 bytes are skipped because 7 were already
                            // peeked.
                            frameSize -= 7;
                            peekInput.j(frameSize, false);
                            continue;
                        }
                    }
                    return false;
                }
            }
            scratch.N(3);
            // The tag body is skipped after its 10-byte header, so startPosition moves by tagSize
            // + 10.
            int tagSize = scratch.y();
            startPosition += tagSize + 10;
            peekInput.j(tagSize, false);
        }
    }

    @Override
    public final void d(long position, long timeUs) {
        this.started = false;
        this.reader.d();
    }

    @Override
    public final void f(qa2 output) {
        o29 idGenerator = new o29(0, 1);
        this.reader.g(output, idGenerator);
        output.j();
        output.q(new bv(-9223372036854775807L));
    }
}
