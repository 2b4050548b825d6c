/*
 * Byte-level helpers for a framed protocol. A CRC-16 feeds buildFrame, which wraps an escaped body
 * between STX and ETX markers. parseTlvs reads tag-length-value entries after an FF FE prefix and
 * stops quietly on malformed data. buildCommand and buildHeader lay out fixed little-endian
 * records. The class also keeps lists of vendor ID strings and baud rates, plus a timestamp taken
 * when the class loads.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.nio.charset.StandardCharsets;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public abstract class FrameUtils {
   public static final int STX = 2;
   public static final int ETX = 3;
   public static final List VENDOR_IDS = CollectionsKt.listOf(new String[]{"11ca", "193a", "1234", "2fb8", "9908", "0b00", "079b", "0ca6", "05c6", "0e8d"});
   public static final List BAUD_RATES = CollectionsKt.listOf(new Integer[]{115200, 57600, 38400, 19200, 9600, 230400, 460800, 921600});
   public static final long START_TIME_MILLIS = System.currentTimeMillis();

   /**
    * CRC-16 with polynomial 0x1021 and an initial value of 0xFFFF, processed most significant bit
    * first with no final XOR. An empty array returns 0xFFFF.
    */
   public static final int crc16(byte[] data) {
      int crc = 0xFFFF;
      for (byte b : data) {
         for (int i = 0; i < 8; i++) {
            // Compares the next data bit with the CRC's top bit before shifting. When they differ,
            // the shifted value is XORed with the polynomial.
            boolean bit = ((b >> (7 - i)) & 1) == 1;
            boolean c15 = ((crc >> 15) & 1) == 1;
            crc = (crc << 1) & 0xFFFF;
            if (bit != c15) {
               crc ^= 0x1021;
            }
         }
      }

      return crc;
   }

   public static final byte[] buildFrame(int cla, int seq, byte[] payload) {
      // The payload length is written as a single byte, so anything over 255 is rejected.
      if (payload.length > 255) {
         throw new IllegalArgumentException("Failed requirement.");
      }
      // The CRC covers seq, length and payload, and is appended low byte first. For example, a CRC
      // of 0x29B1 adds B1 then 29.
      byte[] bodySq = ArraysKt.plus(new byte[]{(byte) seq, (byte) payload.length}, payload);
      int crc = crc16(bodySq);

      int crcLow = crc & 255;
      int crcHigh = crc >> 8;
      bodySq = ArraysKt.plus(bodySq, new byte[]{(byte) crcLow, (byte) crcHigh});
      // Only the body and CRC are escaped. The STX, cla and ETX bytes stay literal, so a reader
      // can find the frame edges.
      byte[] bodyPrefix = ArraysKt.plus(new byte[]{STX, (byte) cla}, MsbTransport.escape(bodySq.length, bodySq));

      return ArraysKt.plus(bodyPrefix, new byte[]{ETX});
   }

   public static final List parseTlvs(byte[] data) {
      if (data.length < 2) {
         return CollectionsKt.emptyList();
      } else if ((data[0] & 255) == 0xFF && (data[1] & 254) == 0xFE) {
         byte[] body = ArraysKt.copyOfRange(data, 2, data.length);
         List result = new ArrayList();
         int i = 0;

         while (i < body.length) {
            int tag = body[i++] & 255;

            // Multi-byte tag: subsequent bytes follow while their high bit is set
            if ((tag & 31) == 31) {
               while (i < body.length) {
                  int next = body[i++] & 255;
                  tag = tag << 8 | next;
                  if ((next & 128) == 0) {
                     break;
                  }
               }
            }

            // A tag with nothing after it ends parsing, and the entries read so far are kept.
            if (i >= body.length) {
               break;
            }

            int length = body[i++] & 255;

            // Long-form length: the low 7 bits count the length bytes that follow, and only 1 to 3
            // are accepted. For example, 82 01 00 gives 256. A count of 0 or more than 3 ends
            // parsing.
            if ((length & 128) != 0) {
               int lengthBytes = length & 127;

               if (lengthBytes != 0 && lengthBytes <= 3) {
                  if (i + lengthBytes > body.length) {
                     break;
                  } else {
                     length = 0;

                     for (int j = 0; j < lengthBytes; ++j) {
                        length = length << 8 | body[i + j] & 255;
                     }

                     i += lengthBytes;
                  }
               } else {
                  break;
               }
            }

            // A value that runs past the end ends parsing. Earlier entries are returned and the
            // broken tail is dropped.
            if (i + length > body.length) {
               break;
            }

            byte[] value = ArraysKt.copyOfRange(body, i, i + length);

            i += length;
            result.add(new TlvItem(tag, value));
         }

         return result;
      } else {
         return CollectionsKt.emptyList();
      }
   }

   /**
    * Bits 8, 16 and 32 of mask pick defaults: 40 zero bytes for field1, an empty name, and a
    * trailer of 1024 instead of 0. The layout is sessionId, then 0 0 cmd, field1, pr1, a 13-byte
    * name, the trailer, and a final 0. The numeric fields use littleEndianBytes.
    */
   public static byte[] buildCommand(long sessionId, int cmd, long pr1, byte[] field1, String name, int mask) {
      byte[] body;
      long trailer;

      if ((mask & 8) != 0) {
         field1 = new byte[40];
      }

      if ((mask & 16) != 0) {
         name = "";
      }

      if ((mask & 32) != 0) {
         trailer = (long) 1024;
      } else {
         trailer = 0L;
      }

      // Throws NullPointerException when name is null and bit 16 was not set.
      name.getClass();

      byte[] nameBytes = new byte[13];

      byte[] encodedName = name.getBytes(StandardCharsets.US_ASCII);

      // Caps the copy at 12 characters so the 13-byte name field always ends in a zero byte. The
      // cap counts characters, which matches the byte count only for ASCII names.
      System.arraycopy(encodedName, 0, nameBytes, 0, Math.min(12, name.length()));
      body = MsbTransport.littleEndianBytes(sessionId);
      byte[] cmdBytes;
      byte[] fieldBytes;

      cmdBytes = new byte[]{0, 0, (byte) cmd};
      body = ArraysKt.plus(body, cmdBytes);
      byte[] tail1 = body;
      fieldBytes = field1;
      tail1 = ArraysKt.plus(tail1, fieldBytes);
      tail1 = ArraysKt.plus(tail1, MsbTransport.littleEndianBytes(pr1));
      tail1 = ArraysKt.plus(tail1, nameBytes);
      tail1 = ArraysKt.plus(tail1, MsbTransport.littleEndianBytes(trailer));
      return ArraysKt.plus(tail1, new byte[]{0});
   }

   /**
    * Layout is the cmd byte, a 2-byte little-endian data length, the low 4 bytes of sessionId in
    * little-endian order, then data. For example, cmd 5, 300 bytes of data and session 1 give 05
    * 2C 01 01 00 00 00. Lengths above 65535 keep only their low 16 bits.
    */
   public static final byte[] buildHeader(long sessionId, int cmd, byte[] data) {
      data.getClass();

      byte[] bytes0;
      {
         bytes0 = new byte[1];
         bytes0[0] = (byte) cmd;
      }

      byte[] bytes1;
      {
         byte[] bytes = new byte[2];
         long length = data.length;

         for (int index = 0; index < 2; ++index) {
            bytes[index] = (byte) ((length >>> (index * 8)) & 0xFF);
         }

         bytes1 = bytes;
      }
      byte[] header = ArraysKt.plus(bytes0, bytes1);

      byte[] bytes2;
      {
         byte[] bytes = new byte[4];

         for (int index = 0; index < 4; ++index) {
            bytes[index] = (byte) ((sessionId >>> (index * 8)) & 0xFFL);
         }

         bytes2 = bytes;
      }
      header = ArraysKt.plus(header, bytes2);
      header = ArraysKt.plus(header, data);
      return header;
   }
}
