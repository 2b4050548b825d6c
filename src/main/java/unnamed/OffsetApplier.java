/*
 * Combines several roles behind one delegate field whose type depends on the constructor: an na0
 * wrapping dg2 for i and v, a ws5 for j and s, a 256-slot OffsetApplier array, or a qo for the
 * tree calls. Each method casts the delegate, so it works only with the constructor that stored a
 * matching type. As a qo it forwards every call, adding offset to indices only while nodeDepth is
 * 0, that is before any unmatched d(). It also holds two fixed byte tables and writes a page
 * header into a ByteBuffer.
 */
package unnamed;

import java.nio.ByteBuffer;
import kotlin.jvm.functions.Function2;

public final class OffsetApplier implements w10, qo, ws5, na9
{
    public static final byte[] headerPageBytes = { 79, 103, 103, 83, 0, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 28, -43, -59, -9, 1, 19, 79, 112, 117, 115, 72, 101, 97, 100, 1, 2, 56, 1, -128, -69, 0, 0, 0, 0, 0 };
    public static final byte[] tagsPageBytes = { 79, 103, 103, 83, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 11, -103, 87, 83, 1, 16, 79, 112, 117, 115, 84, 97, 103, 115, 0, 0, 0, 0, 0, 0, 0, 0 };
    public Object delegate;
    /**
     * Index shift for depth-0 calls; the other constructors store their own ints in offset and
     * nodeDepth.
     */
    public int offset;
    public int nodeDepth;
    
    /**
     * Animation form: offset and nodeDepth hold the same two ints passed to dg2 together with the
     * easing.
     */
    public OffsetApplier(final int n, final int n2, final r12 easing) {
        this.offset = n;
        this.nodeDepth = n2;
        this.delegate = new na0(new dg2(n, n2, easing));
    }
    
    /**
     * Writes 26 bytes: the four fixed leading bytes, a zero, a flag byte (2 when b is set, else
     * 0), the 8-byte n, a zero int, n2 and another zero int, all in the buffer's current byte
     * order; the bytes from ha3.f(n3) follow.
     */
    public static void writePageHeader(final ByteBuffer byteBuffer, final long n, final int n2, final int n3, final boolean b) {
        byteBuffer.put((byte)79);
        byteBuffer.put((byte)103);
        byteBuffer.put((byte)103);
        byteBuffer.put((byte)83);
        byteBuffer.put((byte)0);
        byteBuffer.put((byte)(b ? 2 : 0));
        byteBuffer.putLong(n);
        byteBuffer.putInt(0);
        byteBuffer.putInt(n2);
        byteBuffer.putInt(0);
        byteBuffer.put(ha3.f(n3));
    }
    
    /**
     * With offset 3 at depth 0, c(2, x) is forwarded as c(5, x); after one d() the same call goes
     * through as c(2, x).
     */
    @Override
    public void c(final int n, final Object o) {
        ((qo)this.delegate).c(n + ((this.nodeDepth == 0) ? this.offset : 0), o);
    }
    
    @Override
    public void d(final Object o) {
        // Depth rises before forwarding, so calls made while descended are no longer shifted.
        ++this.nodeDepth;
        ((qo)this.delegate).d(o);
    }
    
    @Override
    public void e() {
        ((qo)this.delegate).e();
    }
    
    @Override
    public void f(final int n, final int n2, final int n3) {
        // Both index arguments get the same shift and the third is passed unchanged: offset 3 at
        // depth 0 turns f(1, 4, 2) into f(4, 7, 2).
        final int nodeDepth = this.nodeDepth;
        int offset = 0;
        if (nodeDepth == 0) {
            offset = this.offset;
        }
        ((qo)this.delegate).f(n + offset, n2 + offset, n3);
    }
    
    @Override
    public void g(final int n, final int n2) {
        ((qo)this.delegate).g(n + ((this.nodeDepth == 0) ? this.offset : 0), n2);
    }
    
    @Override
    public int h() {
        return this.offset;
    }
    
    @Override
    public rj i(final long n, final rj value, final rj target, final rj velocity) {
        return ((na0)this.delegate).i(n, value, target, velocity);
    }
    
    @Override
    public int j(final int n) {
        // The delegate's mapping is returned unchanged; for n from 0 to nodeDepth it is also
        // passed with offset and n to g99.c.
        final int mapped = ((ws5)this.delegate).j(n);
        if (n >= 0 && n <= this.nodeDepth) {
            g99.c(mapped, this.offset, n);
        }
        return mapped;
    }
    
    @Override
    public void k() {
        // Every k must follow a matching d; calling it at depth 0 goes to sb1.a.
        if (this.nodeDepth <= 0) {
            sb1.a("OffsetApplier up called with no corresponding down");
        }
        --this.nodeDepth;
        ((qo)this.delegate).k();
    }
    
    @Override
    public void l(final int n, final Object o) {
        ((qo)this.delegate).l(n + ((this.nodeDepth == 0) ? this.offset : 0), o);
    }
    
    @Override
    public Object n() {
        return ((qo)this.delegate).n();
    }
    
    @Override
    public void o(final Function2 block, final Object o) {
        ((qo)this.delegate).o(block, o);
    }
    
    @Override
    public int p() {
        return this.nodeDepth;
    }
    
    @Override
    public int q() {
        return this.nodeDepth;
    }
    
    @Override
    public int r() {
        // An offset of -1 means the value comes from the c16 delegate's D(); any other offset is
        // returned as is.
        return (this.offset == -1) ? ((c16)this.delegate).D() : this.offset;
    }
    
    @Override
    public int s(final int n) {
        final int mapped = ((ws5)this.delegate).s(n);
        if (n >= 0 && n <= this.offset) {
            g99.b(mapped, this.nodeDepth, n);
        }
        return mapped;
    }
    
    @Override
    public int t() {
        return this.offset;
    }
    
    @Override
    public rj v(final long n, final rj value, final rj target, final rj velocity) {
        return ((na0)this.delegate).v(n, value, target, velocity);
    }
    
    /**
     * Array form: delegate is a 256-slot OffsetApplier array, with offset and depth starting at 0.
     */
    public OffsetApplier() {
        this.delegate = new OffsetApplier[256];
        this.offset = 0;
        this.nodeDepth = 0;
    }
    
    /**
     * Mapping form, whose ws5 delegate serves j and s.
     */
    public OffsetApplier(final ws5 delegate, int n, final int nodeDepth) {
        this.delegate = delegate;
        this.offset = n;
        this.nodeDepth = nodeDepth;
    }
    
    /**
     * Leaves delegate null and both ints 0; the argument is not stored.
     */
    public OffsetApplier(final int n) {
    }
}
