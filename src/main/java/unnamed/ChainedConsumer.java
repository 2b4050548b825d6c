package unnamed;

/**
 * Runs two sinks, chosen by kind. first always runs before second, and both results are discarded.
 */
public final class ChainedConsumer implements FloatSink {
    public final int kind;
    public final FloatSink first;
    public final FloatSink second;

    public ChainedConsumer(FloatSink first, FloatSink second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object apply(Object input) {
        switch (this.kind) {
            case 0: {
                // Passes the integer to both consumers
                Integer timestamp = (Integer) input;
                // A non-Integer input fails the cast above, and a null one fails on unboxing here.
                // In both cases neither sink runs.
                int value = timestamp.intValue();
                Object unused1 = first.apply(timestamp);
                Object unused2 = second.apply(timestamp);
                return xd7.a;
            }

            case 1: {
                // Passes the input to the first consumer, if any, then to the second
                Object target = input;
                // Only first may be null in this kind. second is always called.
                if (first != null) {
                    Object unused1 = first.apply(target);
                }
                Object unused2 = second.apply(target);
                return xd7.a;
            }

            case 2: {
                // Passes the input to both consumers
                Object unused1 = this.first.apply(input);
                // Both sinks must be non-null in kinds 2 and 3.
                Object unused2 = this.second.apply(input);
                return xd7.a;
            }

            case 3: {
                // Passes the input to both consumers
                Object unused1 = this.first.apply(input);
                Object unused2 = this.second.apply(input);
                return xd7.a;
            }

            default: {
                // Hands the result to the consumer that matches its kind
                ak result = (ak) input;
                // yj and wj are accepted and dropped. zj goes only to first and xj only to second,
                // each skipped when that sink is null.
                if (result instanceof yj) {
                    return xd7.a;
                }
                if (result instanceof zj) {
                    if (first != null) {
                        Object unused1 = first.apply(result);
                    }
                    return xd7.a;
                }
                if (result instanceof xj) {
                    if (second != null) {
                        Object unused1 = second.apply(result);
                    }
                    return xd7.a;
                }
                if (result instanceof wj) {
                    return xd7.a;
                }
                // Any other ak subtype reaches os0.a(), and this returns null instead of xd7.a.
                os0.a();
                return null;
            }
        }
    }
}
