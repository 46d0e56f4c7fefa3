/*
 * Produces lowercase hex MD5 digests and HMAC-MD5 signatures; saltedHmacMd5 chains the two.
 * Failures are logged through Timber instead of thrown.
 */
package app.util;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import timber.log.Timber;

/**
 * Helper methods for hashing strings.
 */
public class HashUtils {
    public static final String md5Hex(String string) {
        String result;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(string.getBytes("UTF-8"));
            byte[] messageDigest = md.digest();
            StringBuilder hexString = new StringBuilder();
            int length = messageDigest.length;

            for(int i = 0; i < length; ++i) {
                byte b = messageDigest[i];

                // left-pad each byte to two hex digits
                String hex;
                // Masking with 255 turns the signed byte into 0 to 255. For example, byte -1
                // becomes "ff", and 10 becomes "a", padded to "0a", so a 16-byte digest gives 32
                // characters.
                for(hex = Integer.toHexString((b) & 255); hex.length() < 2; hex = "0" + hex) {
                    ;
                }

                hexString.append(hex);
            }

            result = hexString.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            Timber.e(e);
            // On failure this returns an empty string, whereas hmacMd5 returns null.
            result = "";
        }

        return result;
    }

    public static String hmacMd5(String str, String secretKey) {
        try {
            SecretKeySpec key = new SecretKeySpec(secretKey.getBytes("UTF-8"), "HmacMD5");
            Mac mac = Mac.getInstance("HmacMD5");
            mac.init(key);
            // The key is encoded as UTF-8 but the message as ASCII, so non-ASCII characters in str
            // are replaced before signing.
            byte[] bytes = mac.doFinal(str.getBytes("ASCII"));
            StringBuffer hash = new StringBuffer();
            int length = bytes.length;

            for(int i = 0; i < length; ++i) {
                byte aByte = bytes[i];
                String hex = Integer.toHexString(255 & aByte);
                if (hex.length() == 1) {
                    hash.append('0');
                }

                hash.append(hex);
            }

            String result = hash.toString();
            return result;
        } catch (UnsupportedEncodingException | InvalidKeyException | NoSuchAlgorithmException e) {
            Timber.e(e);
            return null;
        }
    }

    public static String saltedHmacMd5(String str, String salt, String secretKey) {
        // The salt is prepended before hashing. Because MD5 hex is pure ASCII, hmacMd5's ASCII
        // encoding keeps it intact.
        return hmacMd5(md5Hex(salt + str), secretKey);
    }
}
