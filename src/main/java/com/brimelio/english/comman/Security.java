/*
 * verifyPurchase rejects empty input, decodes the Base64 key into an X.509 RSA public key and
 * checks the Base64 signature over the signed data's bytes. A key that cannot be decoded raises
 * IOException; every other failure returns false.
 */
package com.brimelio.english.comman;

import android.text.TextUtils;
import android.util.Base64;

import java.io.IOException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks that a purchase's data was signed by the app's Play licence key (RSA, SHA1withRSA).
 * Anything missing or not matching fails the check.
 */
public class Security {
    private static final String KEY_FACTORY_ALGORITHM = "RSA";
    private static final String SIGNATURE_ALGORITHM = "SHA1withRSA";

    /**
     * @throws IOException when base64PublicKey is not a valid encoded RSA key
     */
    public static boolean verifyPurchase(String base64PublicKey, String signedData, String signature) throws IOException {
        // Empty or null arguments return false before any key parsing, so an empty key never
        // reaches the IOException path.
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signature)) {
            return false;
        }
        return verify(generatePublicKey(base64PublicKey), signedData, signature);
    }

    private static PublicKey generatePublicKey(String encodedPublicKey) throws IOException {
        try {
            byte[] decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT);
            return KeyFactory.getInstance(KEY_FACTORY_ALGORITHM).generatePublic(new X509EncodedKeySpec(decodedKey));
        } catch (Exception e) {
            // Wraps any decoding or key-spec error so that callers handle one checked type.
            throw new IOException("Invalid key specification: " + e);
        }
    }

    private static boolean verify(PublicKey publicKey, String signedData, String signature) {
        try {
            byte[] signatureBytes = Base64.decode(signature, Base64.DEFAULT);
            Signature check = Signature.getInstance(SIGNATURE_ALGORITHM);
            check.initVerify(publicKey);
            // getBytes uses the platform default charset, which is UTF-8 on Android.
            check.update(signedData.getBytes());
            return check.verify(signatureBytes);
        } catch (Exception e) {
            // A malformed Base64 signature or any crypto error counts as a mismatch instead of
            // being thrown.
            return false;
        }
    }
}
