/*
 * Decrypts one Base64 text in a single call and keeps no state. decrypt decodes the text, derives
 * a 256-bit AES key from the three inputs, takes the IV from the front of the bytes and decrypts
 * the rest as UTF-8 text.
 */
package crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Opens the "data" field of the admin server's envelope: Base64 of a 16-byte IV followed by
 * AES/CBC/PKCS5Padding ciphertext, keyed with SHA-256 of version + build + token.
 */
public class CryptoUtil {

    public static String decrypt(String data, String version, String build, long token) throws GeneralSecurityException {
        byte[] raw = Base64.decode(data, Base64.DEFAULT);
        // Example: version "1.0", build "7" and token 42 hash the text "1.0742"; the 32-byte
        // digest makes this AES-256.
        byte[] key = MessageDigest.getInstance("SHA-256").digest((version + build + token).getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // Input shorter than 16 bytes makes IvParameterSpec throw IllegalArgumentException; a
        // wrong key or damaged data fails in doFinal with a GeneralSecurityException.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(raw, 0, 16));
        return new String(cipher.doFinal(Arrays.copyOfRange(raw, 16, raw.length)), StandardCharsets.UTF_8);
    }
}
