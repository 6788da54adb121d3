/*
 * Encrypts a string with RSA under a public key written into the code. The Base64 key is decoded
 * into an X.509 key spec, and the text's UTF-8 bytes are encrypted with PKCS#1 v1.5 padding. The
 * ciphertext is returned Base64-encoded.
 */
package app.net;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaEncryptor {
    private static final String KEY_ALGORITHM = "RSA";
    private static final String KEY_ALGORITHM_NAME = "RSA/ECB/PKCS1Padding";

    /**
     * Any failure returns the literal string error instead of throwing. That includes a key that
     * cannot be parsed, or input longer than one RSA block allows (key size minus 11 bytes).
     */
    public static String encrypt(String data) {// data原始数据
        try {
            PublicKey publicKey = generatePublicKey(
                    KEY_ALGORITHM,
                    "" +
                            "" +
                            "" +
                            "" +
                            "" +
                            "" +
                            "" +
                            "" +
                            "" +
                            "" +
                            "" +
                            ""
            );
            Cipher cipher = Cipher.getInstance(KEY_ALGORITHM_NAME);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            byte[] byte_result = cipher.doFinal(data.getBytes("UTF-8"));
            // Base64.DEFAULT inserts a line break every 76 characters and ends the output with a
            // newline.
            return new String(Base64.encode(byte_result, Base64.DEFAULT), "UTF-8");
        } catch (Exception e) {
            return "error";
        }
    }

    public static PublicKey generatePublicKey(String alg, String key)
            throws NoSuchFieldError, Exception {

        byte[] publicKeyBytes = Base64.decode(key, Base64.DEFAULT);

        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicKeyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance(alg);
        return keyFactory.generatePublic(keySpec);
    }
}
