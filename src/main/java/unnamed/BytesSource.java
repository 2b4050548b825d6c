package unnamed;

/** What one read from a socket gives (ResumableTask case 1): the bytes read (ByteArrayHolder), end of stream or a timeout. */
public interface BytesSource {
}
