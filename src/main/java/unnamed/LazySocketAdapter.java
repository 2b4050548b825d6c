/*
 * Wraps a SocketPlatform so the real SocketAdapter is created only when the factory first accepts
 * a socket. After that, TLS configuration and protocol lookup go to that delegate. Until a
 * delegate exists, configuring does nothing and getSelectedProtocol returns null.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

public final class LazySocketAdapter implements SocketAdapter {
   /**
    * Null until resolveDelegate succeeds. Once set it is reused for every later socket, even one
    * the factory would not match.
    */
   public SocketAdapter delegate;
   public final SocketPlatform factory;

   public LazySocketAdapter(SocketPlatform factory) {
      this.factory = factory;
   }

   // Creates the delegate on first use, once the factory accepts the socket.
   public final synchronized SocketAdapter resolveDelegate(SSLSocket socket) throws NoSuchMethodException {
      // The method is synchronized, so concurrent first calls build at most one delegate.
      if (this.delegate == null && this.factory.matchesSocket(socket)) {
         this.delegate = this.factory.getSocketAdapter(socket);
      }

      return this.delegate;
   }

   @Override
   public final boolean isSupported() {
      // Always reports support, and matchesSocket decides each socket separately.
      return true;
   }

   @Override
   public final boolean matchesSocket(SSLSocket socket) {
      return this.factory.matchesSocket(socket);
   }

   @Override
   public final void configureTlsExtensions(SSLSocket socket, String hostname, List protocols) throws IOException, NoSuchMethodException {
      // A null protocol list fails here, before any delegate is created.
      protocols.getClass();
      SocketAdapter adapter = this.resolveDelegate(socket);
      if (adapter != null) {
         adapter.configureTlsExtensions(socket, hostname, protocols);
      }
   }

   @Override
   public final String getSelectedProtocol(SSLSocket socket) throws NoSuchMethodException {
      SocketAdapter adapter = this.resolveDelegate(socket);
      if (adapter != null) {
         return adapter.getSelectedProtocol(socket);
      }

      return null;
   }
}
