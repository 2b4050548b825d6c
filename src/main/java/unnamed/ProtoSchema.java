/*
 * Schema operations over untyped protobuf messages: encoding to a writer, parsing with a registry,
 * merging, freezing, comparing, hashing and sizing.
 */
package unnamed;

import java.io.IOException;

public interface ProtoSchema {
   void writeTo(Object message, jf0 writer) throws IOException;

   void mergeFrom(Object message, Object other);

   void makeImmutable(Object message);

   boolean isInitialized(Object message);

   iq2 newInstance();

   boolean equals(iq2 first, iq2 second);

   int hashCode(iq2 message);

   void parseFrom(Object message, d51 reader, ka2 registry) throws IOException;

   int getSerializedSize(iq2 message);
}
