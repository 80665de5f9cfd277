// Stand-in for BouncyCastle's derivation-parameters marker interface (HKDF inputs implement it).
package org.bouncycastle.crypto;

public interface JSONException {
}
