package unnamed;

public final class Converter implements mr7 {
    public final lo2 reader;
    public final xn2 writer;

    public Converter(lo2 reader, xn2 writer) {
        this.reader = reader;
        this.writer = writer;
    }

    @Override
    public final Object j(Object value) {
        return this.writer.b(value);
    }

    @Override
    public final Object q(mq7 scope, Object value) {
        return this.reader.o(scope, value);
    }
}
