package unnamed;

@wf6
public final class Envelope<T> {
    public static final z85 descriptor;
    public static final EnvelopeCompanion Companion = new EnvelopeCompanion();
    public final boolean ok;
    public final Object data;

    public Envelope(Object data, boolean ok, int seen) {
        // Both fields are required
        if (3 != (seen & 3)) {
            yl4.Q(seen, 3, descriptor);
            throw null;
        }
        this.ok = ok;
        this.data = data;
    }

    static {
        z85 serialDescriptor = new z85("com.calrorel.client.api.Envelope", null, 2);
        serialDescriptor.l("", false);
        serialDescriptor.l("data", false);
        descriptor = serialDescriptor;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Envelope)) {
            return false;
        }

        Envelope envelope = (Envelope) other;
        if (ok != envelope.ok) {
            return false;
        } else return qn2.t(data, envelope.data);
    }

    @Override
    public int hashCode() {
        int hash = Boolean.hashCode(ok) * 31;
        Object data = this.data;
        return hash + (data == null ? 0 : data.hashCode());
    }

    @Override
    public String toString() {
        return "Envelope(ok=" + ok + ", data=" + data + ")";
    }
}
