/*
 * Turns a string into Base64 text that only the same key string can turn back, and back again.
 * encrypt draws a fresh random IV on every call, runs AES-GCM under the key that cipher derives,
 * and puts the IV in front of the output. decrypt splits the IV off again, and GCM checks the tag,
 * so a wrong key or altered text throws rather than returning garbage. Both methods are static and
 * share no state.
 */
package ahihi.studiogamevn.Hanller;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the values the game stores itself (the ruby balance) with AES under a key derived from
 * the given string. The text is Base64 of a random IV followed by the AES-GCM output, so it fits in
 * SharedPreferences; text that encrypt did not make fails to decrypt with an exception.
 */
public class MCrypt {
    /**
     * encrypt and decrypt find the IV only by this length, so both must agree on it.
     */
    private static final int IV_LENGTH = 12;

    public static String encrypt(String key, String text) throws Exception {
        byte[] iv = new byte[IV_LENGTH];
        new SecureRandom().nextBytes(iv);
        byte[] encrypted = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(text.getBytes("UTF-8"));
        byte[] out = new byte[IV_LENGTH + encrypted.length];
        System.arraycopy(iv, 0, out, 0, IV_LENGTH);
        System.arraycopy(encrypted, 0, out, IV_LENGTH, encrypted.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public static String decrypt(String key, String text) throws Exception {
        byte[] in = Base64.decode(text, Base64.NO_WRAP);
        // Even an empty plaintext yields 12 IV bytes plus a 16-byte tag, so 12 bytes or fewer
        // cannot be encrypt's output.
        if (in.length <= IV_LENGTH) {
            throw new IllegalArgumentException("not an encrypted text");
        }
        Cipher cipher = cipher(Cipher.DECRYPT_MODE, key, java.util.Arrays.copyOf(in, IV_LENGTH));
        return new String(cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH), "UTF-8");
    }

    private static Cipher cipher(int mode, String key, byte[] iv) throws Exception {
        // The AES key is the first 16 bytes of the SHA-256 digest of the key string, giving
        // AES-128 whatever the string's length; the 128 passed below is the GCM tag size in bits.
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes("UTF-8"));
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, new SecretKeySpec(digest, 0, 16, "AES"), new GCMParameterSpec(128, iv));
        return cipher;
    }
}
