/*
 * Stores one JSON text per order ID in a directory, in files named "<id>.json", and reads raw
 * bytes of other names in it. Order IDs are checked by jsonFileFor before any file access. Writes
 * go to a temporary file, are synced, then renamed into place. Reads return null when the file is
 * absent. Checked I/O exceptions escape undeclared through sneakyThrow.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class JsonLogStore {
   public final File directory;

   public JsonLogStore(File directory) {
	  this.directory = directory;
	  // Both constructors create the directory, so a write can open its temporary file in it.
	  directory.mkdirs();
   }

   public JsonLogStore(String path) {
	  this.directory = new File(path);
	  this.directory.mkdirs();
   }

    public void writeJson(String orderId, String json) {
	  try {
		 orderId.getClass();
		 // Validating first means an invalid ID is rejected before any temporary file is created.
		 File target = this.jsonFileFor(orderId);
		 File temp = new File(this.directory, orderId + ".json.tmp");
		 FileOutputStream stream = new FileOutputStream(temp);

		 try {
			 stream.write(StringsKt.encodeToByteArray(json));
			 stream.flush();
			 FileDescriptor fdObj = stream.getFD();
			 // Syncing before the rename means the name only ever points at data already pushed to
			 // the storage device.
			 fdObj.sync();
		 } catch (Throwable e) {
			 CloseableKt.closeFinally(stream, e);
			 throw e;
		 }

		 stream.close();
		 // the data is written to a temporary file first and then moved into place
		 if (!temp.renameTo(target)) {
			 // If the rename fails, the temporary file is removed and an IOException is raised
			 // naming the order.
			 temp.delete();
			 throw new IOException("журнал: " + orderId + " не записан");
		 }
	  } catch (Throwable undeclared) {
		 // Rethrows checked exceptions unchanged even though the method declares none.
		 throw sneakyThrow(undeclared);
	  }

	  }

	public File resolveFile(String name) {
		// Rejects any name containing '/' or "..". For example, "a/b.log" and "x..json" both fail.
		if (!StringsKt.contains((CharSequence) name, '/', false) && !StringsKt.contains(name, "..", false)) {
			return new File(this.directory, name);
		} else {
			throw new IllegalArgumentException("bad log file name");
		}
	}

   public File jsonFileFor(String orderId) {
      // Accepts only non-empty IDs made of letters, digits, '-' and '_'. "A-12_b" passes; "12.3"
      // stops at '.'. An empty ID goes straight to rejection. Character.isLetterOrDigit also
      // accepts non-ASCII letters.
      if (orderId.length() > 0) {
         int index = 0;

          int valid;
          while (true) {
              if (index >= orderId.length()) {
                  valid = 1;
                  break;
              }
		 char ch = orderId.charAt(index);
         if (!Character.isLetterOrDigit(ch) && ch != '-' && ch != '_') {
            valid = 0;
            break;
         }

         ++index;
      }

         if (valid != 0) {
            return new File(this.directory, orderId + ".json");
         }
      }

      throw new IllegalArgumentException("bad order id " + orderId);
   }

	public List<String> listOrderIds() {
	   // File.listFiles returns null when the directory cannot be listed, so that case becomes an
	   // empty list.
	   File[] found = this.directory.listFiles(f -> f.isFile() && f.getName().endsWith(".json"));
	   File[] files = found;
	   if (found == null) {
		  files = new File[0];
	   }

	   ArrayList ids = new ArrayList(files.length);
	   int count = files.length;

	   for(int i = 0; i < count; ++i) {
		  File file = files[i];
		  String name = file.getName();
		  name.getClass();

		   // The ID is the file name without its suffix, so "A1.json" yields "A1".
		   ids.add(StringsKt.removeSuffix(name, (CharSequence) ".json"));
	   }

	  return CollectionsKt.toList((List)ids);
   }

   public String readJson(String orderId) {
	  try {
		 orderId.getClass();
		 File file = this.jsonFileFor(orderId);
		 Object existing;
		 // A missing path or a directory gives null instead of an exception.
		 if (file.isFile()) {
			existing = file;
		 } else {
			existing = null;
		 }

		 if (existing != null) {
			Charset charset = Charsets.UTF_8;
			charset.getClass();
			InputStreamReader reader = new InputStreamReader(new FileInputStream(file), charset);
			String text;

			try {
				StringWriter writer = new StringWriter();
				char[] buffer = new char[8192];
				// Reads in chunks of up to 8192 chars until read returns -1.
				int read = reader.read(buffer);

				while (read >= 0) {
					writer.write(buffer, 0, read);
					read = reader.read(buffer);
				}

				text = writer.toString();
				text.getClass();
			} catch (Throwable e) {
				CloseableKt.closeFinally(reader, e);
				throw e;
			}

			reader.close();
			existing = text;
		 } else {
			existing = null;
		 }

		 return (String)existing;
	  } catch (Throwable undeclared) {
		 throw sneakyThrow(undeclared);
	  }
   }

   public byte[] readBytes(String name) throws IOException {
	  name.getClass();
	  // The name is checked by resolveFile, not by the order-ID rules.
	  File file = this.resolveFile(name);
	  Object existing;
	  if (file.isFile()) {
		 existing = file;
	  } else {
		 existing = null;
	  }

	  if (existing != null) {
		 FileInputStream stream = new FileInputStream(file);
		 byte[] bytes;
		 try {
			long length = file.length();
			// A Java array cannot hold more than Integer.MAX_VALUE bytes.
			if (length > 2147483647L) {
			   throw new OutOfMemoryError("File " + file + " is too big (" + length + " bytes) to fit in memory.");
			}

			int size = (int) length;
			bytes = new byte[size];
			int remaining = size;
			int offset = 0;
			while (remaining > 0) {
			   int read = stream.read(bytes, offset, remaining);
			   if (read < 0) {
				  break;
			   }
			   remaining -= read;
			   offset += read;
			}

			// The file shrank: the array is trimmed to what was read. A length of 100 with end of
			// file after 60 bytes gives 60 bytes.
			if (remaining > 0) {
			   bytes = Arrays.copyOf(bytes, offset);
			} else {
			   // the file grew while reading: collect the rest and append it
			   int next = stream.read();
			   if (next != -1) {
				  ByteArrayOutputStream extra = new ByteArrayOutputStream(8193);
				  extra.write(next);
				  ByteStreamsKt.copyTo(stream, extra, 8192);
				  // A negative total means int overflow.
				  int total = extra.size() + size;
				  if (total < 0) {
					 throw new OutOfMemoryError("File " + file + " is too big to fit in memory.");
				  }

				  byte[] extraBytes = extra.toByteArray();
				  bytes = Arrays.copyOf(bytes, total);
				  System.arraycopy(extraBytes, 0, bytes, size, extra.size());
			   }
			}
		 } catch (Throwable e) {
			CloseableKt.closeFinally(stream, e);
			throw e;
		 }

		 stream.close();
		 return bytes;
	  }

	  return null;
   }

   // rethrows checked exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
	  throw (T) thrown;
   }

}
