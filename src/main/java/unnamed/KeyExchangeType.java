/*
 * Pairs each key exchange type with the protocol prefix string stored in protocolPrefix.
 */
package unnamed;

public enum KeyExchangeType {
  ECDHE("ECDHE_ECDSA"),
  RSA("RSA");

  public final String protocolPrefix;

  KeyExchangeType(String protocolPrefix) {
    this.protocolPrefix = protocolPrefix;
  }
}
