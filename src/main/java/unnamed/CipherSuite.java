/*
 * Holds an immutable description of a cipher suite: its numeric code, names, key exchange, JDK
 * cipher transformation, key, IV, tag and MAC sizes, hash, signature and cipher kind. The long
 * constructor stores every value and derives byte lengths from the bit strengths. The short
 * constructor fills in AES-GCM defaults. equals and hashCode cover the fourteen constructor
 * fields, and toString prints them.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CipherSuite {
    public final short code;
    public final String name;
    public final String openSslName;
    public final ExchangeKind exchangeType;
    public final String jdkCipherName;
    /**
     * Key strength in bits; keyLengthBytes is derived from it.
     */
    public final int keyStrength;
    /**
     * The GCM defaults set this to 4 and ivLength to 12.
     */
    public final int fixedIvLength;
    public final int ivLength;
    /**
     * Set to 16 by the GCM defaults.
     */
    public final int cipherTagSizeInBytes;
    /**
     * The GCM defaults use "AEAD" with a macStrength of 0, so macLengthBytes is 0.
     */
    public final String macName;
    public final int macStrength;
    public final HashKind hash;
    public final SignatureKind signatureAlgorithm;
    public final CipherKind cipherType;
    /**
     * Integer division truncates: a key strength of 128 gives 16 and 256 gives 32, but 130 also
     * gives 16.
     */
    public final int keyLengthBytes;
    public final int macLengthBytes;
    public CipherSuite(short code, String name, String openSslName, ExchangeKind exchangeType, String jdkCipherName, int keyStrength, int fixedIvLength, int ivLength, int cipherTagSizeInBytes, String macName, int macStrength, HashKind hash, SignatureKind signatureAlgorithm, CipherKind cipherType) {
        this.code = code;
        this.name = name;
        this.openSslName = openSslName;
        this.exchangeType = exchangeType;
        this.jdkCipherName = jdkCipherName;
        this.keyStrength = keyStrength;
        this.fixedIvLength = fixedIvLength;
        this.ivLength = ivLength;
        this.cipherTagSizeInBytes = cipherTagSizeInBytes;
        this.macName = macName;
        this.macStrength = macStrength;
        this.hash = hash;
        this.signatureAlgorithm = signatureAlgorithm;
        this.cipherType = cipherType;
        this.keyLengthBytes = keyStrength / 8;
        this.macLengthBytes = macStrength / 8;
    }
    /**
     * The defaults are "AES/GCM/NoPadding", a fixed IV length of 4, an IV length of 12, a 16-byte
     * tag, macName "AEAD", macStrength 0 and CipherKind.GCM. Only the code, names, exchange, key
     * strength, hash and signature vary.
     */
    public CipherSuite(short code, String name, String openSslName, ExchangeKind exchangeType, int keyStrength, HashKind hash, SignatureKind signatureAlgorithm) {
        this(code, name, openSslName, exchangeType, "AES/GCM/NoPadding", keyStrength, 4, 12, 16, "AEAD", 0, hash, signatureAlgorithm, CipherKind.GCM);
    }
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CipherSuite) {
                CipherSuite cipherSuite = (CipherSuite) obj;
                // keyLengthBytes and macLengthBytes are left out because they follow from
                // keyStrength and macStrength. Strings are compared with null-tolerant areEqual,
                // and the four kind fields by reference.
                if (this.code == cipherSuite.code && Intrinsics.areEqual(this.name, cipherSuite.name) && Intrinsics.areEqual(this.openSslName, cipherSuite.openSslName) && this.exchangeType == cipherSuite.exchangeType && Intrinsics.areEqual(this.jdkCipherName, cipherSuite.jdkCipherName) && this.keyStrength == cipherSuite.keyStrength && this.fixedIvLength == cipherSuite.fixedIvLength && this.ivLength == cipherSuite.ivLength && this.cipherTagSizeInBytes == cipherSuite.cipherTagSizeInBytes && Intrinsics.areEqual(this.macName, cipherSuite.macName) && this.macStrength == cipherSuite.macStrength && this.hash == cipherSuite.hash && this.signatureAlgorithm == cipherSuite.signatureAlgorithm && this.cipherType == cipherSuite.cipherType) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    @Override
    public final int hashCode() {
        // Folds the same fourteen fields in constructor order, multiplying the running hash by 31
        // before adding each field, so it agrees with equals. exchangeType, hash,
        // signatureAlgorithm and cipherType are dereferenced directly, so none of them may be null
        // here.
        return this.cipherType.hashCode() + ((this.signatureAlgorithm.hashCode() + ((this.hash.hashCode() + DataClassHelpers.hashInt(this.macStrength, DataClassHelpers.hashString(this.macName, DataClassHelpers.hashInt(this.cipherTagSizeInBytes, DataClassHelpers.hashInt(this.ivLength, DataClassHelpers.hashInt(this.fixedIvLength, DataClassHelpers.hashInt(this.keyStrength, DataClassHelpers.hashString(this.jdkCipherName, (this.exchangeType.hashCode() + DataClassHelpers.hashString(this.openSslName, DataClassHelpers.hashString(this.name, Short.hashCode(this.code) * 31, 31), 31)) * 31, 31), 31), 31), 31), 31), 31), 31)) * 31)) * 31);
    }
    @Override
    public final String toString() {
        short code = this.code;
        String name = this.name;
        String openSslName = this.openSslName;
        ExchangeKind exchangeType = this.exchangeType;
        String jdkCipherName = this.jdkCipherName;
        int keyStrength = this.keyStrength;
        int fixedIvLength = this.fixedIvLength;
        int ivLength = this.ivLength;
        int cipherTagSizeInBytes = this.cipherTagSizeInBytes;
        String macName = this.macName;
        int macStrength = this.macStrength;
        HashKind hash = this.hash;
        SignatureKind signatureAlgorithm = this.signatureAlgorithm;
        CipherKind cipherType = this.cipherType;
        // code is widened to int, so a short with its high bit set prints negative; for example,
        // (short) 0xC02F prints -16337. The openSslName field is labelled "openSSLName" in the
        // output.
        StringBuilder sb = new StringBuilder("CipherSuite(code=");
        sb.append((int) code);
        sb.append(", name=");
        sb.append(name);
        sb.append(", openSSLName=");
        sb.append(openSslName);
        sb.append(", exchangeType=");
        sb.append(exchangeType);
        sb.append(", jdkCipherName=");
        sb.append(jdkCipherName);
        sb.append(", keyStrength=");
        sb.append(keyStrength);
        sb.append(", fixedIvLength=");
        sb.append(fixedIvLength);
        sb.append(", ivLength=");
        sb.append(ivLength);
        sb.append(", cipherTagSizeInBytes=");
        sb.append(cipherTagSizeInBytes);
        sb.append(", macName=");
        sb.append(macName);
        sb.append(", macStrength=");
        sb.append(macStrength);
        sb.append(", hash=");
        sb.append(hash);
        sb.append(", signatureAlgorithm=");
        sb.append(signatureAlgorithm);
        sb.append(", cipherType=");
        sb.append(cipherType);
        sb.append(")");
        return sb.toString();
    }
}
