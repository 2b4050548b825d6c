/*
 * Checks whether a TLS socket is handled and supplies an adapter for it.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

public interface SocketPlatform {
   boolean isSupported(SSLSocket socket);

   v68 getSocketAdapter(SSLSocket socket) throws NoSuchMethodException;
}
