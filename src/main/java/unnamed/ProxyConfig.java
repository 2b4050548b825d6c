/*
 * A connection endpoint that does not change after construction: host, port, credentials, a secure
 * flag and a protocol, all identified by key. The constructor checks the port range and replaces a
 * missing protocol with Protocol.DEFAULT. effectivePort then falls back to that protocol's default
 * port when port is 0. Five derived values are wrapped in LazyValue delegates whose factories
 * capture this instance. equals, hashCode and toString use key alone.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

@SerializableModel(with = ProxyConfigSerializer.class)
public final class ProxyConfig implements Serializable {
   public static final ProfileCompanion Companion = new ProfileCompanion();
   public final String host;
   public final int port;
   public final String username;
   public final String password;
   public final boolean secure;
   public final String key;
   public final ArrayList entries;
   public final Protocol parent;
   public final Protocol resolved;
   public final LazyValue entriesLazy$delegate;
   public final LazyValue lazyFirst$delegate;
   public final LazyValue lazySecond$delegate;
   public final LazyValue lazyThird$delegate;
   public final LazyValue lazyFourth$delegate;

   public ProxyConfig(Protocol protocol, String host, int port, ArrayList entries, ConnectionParameters parameters, String extra, String username, String password, boolean secure, String key) {
      // host, parameters and extra must be non-null. parameters and extra are only checked here
      // and are not stored.
      host.getClass();
      parameters.getClass();
      extra.getClass();
      this.host = host;
      this.port = port;
      this.username = username;
      this.password = password;
      this.secure = secure;
      this.key = key;
      // Accepts 0 to 65535, with 0 meaning unset; for example, -1 or 65536 fails here before any
      // further field is set.
      if (port < 0 || port >= 65536) {
         ErrorLog.illegalArgument(DataClassHelpers.format("Port must be between 0 and 65535, or 0 if not set. Provided: ", port));
         throw null;
      }
      this.entries = entries;
      this.parent = protocol;
      // without an explicit protocol the default one is used
      this.resolved = protocol == null ? Protocol.DEFAULT : protocol;
      // The entries list and this go to one factory. The other four delegates share
      // LazyFieldFactory, with indices 0 to 3.
      this.entriesLazy$delegate = new LazyValue(new EntriesLazyFactory(4, entries, this));
      this.lazyFirst$delegate = new LazyValue(new LazyFieldFactory(this, 0));
      this.lazySecond$delegate = new LazyValue(new LazyFieldFactory(this, 1));
      this.lazyThird$delegate = new LazyValue(new LazyFieldFactory(this, 2));
      this.lazyFourth$delegate = new LazyValue(new LazyFieldFactory(this, 3));
   }

   public final int effectivePort() {
      // Example: port 0 with a resolved protocol whose defaultPort is 443 gives 443, while port
      // 8080 gives 8080 whatever the protocol.
      return this.port == 0 ? this.resolved.defaultPort : this.port;
   }

   @Override
   public final boolean equals(Object object) {
      if (this == object) {
         return true;
      }
      if (object != null && ProxyConfig.class == object.getClass()) {
         // Only key is compared, so two configs that differ in host, port or credentials but share
         // a key are equal.
         return this.key.equals(((ProxyConfig) object).key);
      }
      return false;
   }

   @Override
   public final int hashCode() {
      return this.key.hashCode();
   }

   @Override
   public final String toString() {
      // Returns the key alone, so username and password never appear in it.
      return this.key;
   }
}
