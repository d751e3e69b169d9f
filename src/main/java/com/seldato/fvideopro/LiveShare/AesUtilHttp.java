/*
 * Turns strings into Base64 text encrypted with DESede and back, using a fixed key fitted to 24
 * bytes, and builds request signatures as a double MD5 over user id, token and file hash plus a
 * fixed sign key. The two public string methods wrap the private byte-level cipher helpers and
 * catch every error, returning an empty string, so a failure looks the same as empty input to
 * callers.
 */
package com.seldato.fvideopro.LiveShare;

import android.text.TextUtils;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesUtilHttp {
    private static final String Algorithm = "DESede";
    private static final String DesKey = "YOUR_3DES_KEY";
    private static final String signKey = "YOUR_SIGN_KEY";


    public static String set3DesString(String vs) {
        // Null or empty input skips encryption and returns "" as well.
        String mi = "";
        try {
            if (!TextUtils.isEmpty(vs)) {
                byte[] encodeValue = encryptMode(DesKey, vs.getBytes("UTF-8"));
                // Base64.DEFAULT wraps long output with line breaks; get3DesString decodes with
                // the same flag, so the pair round-trips.
                mi = Base64.encodeToString(encodeValue, Base64.DEFAULT);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return mi;
    }

    public static String get3DesString(String vs) {
        String mi = "";
        try {
            if (!TextUtils.isEmpty(vs)) {
                byte[] decodeValue = Base64.decode(vs, Base64.DEFAULT);
                byte[] decode = decryptMode(DesKey, decodeValue);
                // A null from decryptMode makes this constructor throw, and the catch then returns
                // "".
                mi = new String(decode, "UTF-8");
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return mi;
    }

    // encryptKey为加密密钥，会补齐或截断为24字节
    // src为被加密的数据缓冲区（源）
    private static byte[] encryptMode(String encryptKey, byte[] src) {
        try {
            // 生成密钥
            SecretKeySpec deskey = new SecretKeySpec(build3DesKey(encryptKey), Algorithm);

            // 加密
            Cipher c1 = Cipher.getInstance(Algorithm);
            c1.init(Cipher.ENCRYPT_MODE, deskey);
            return c1.doFinal(src);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // encryptKey为加密密钥，会补齐或截断为24字节
    // src为加密后的缓冲区
    private static byte[] decryptMode(String encryptKey, byte[] src) {
        try {
            // 生成密钥
            SecretKeySpec deskey = new SecretKeySpec(build3DesKey(encryptKey), Algorithm);

            // 解密
            Cipher c1 = Cipher.getInstance(Algorithm);
            c1.init(Cipher.DECRYPT_MODE, deskey);
            return c1.doFinal(src);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // 生成3Des的密钥
    private static byte[] build3DesKey(String keyStr) throws UnsupportedEncodingException {
        byte[] key = new byte[24];
        byte[] temp = keyStr.getBytes("UTF-8");
        // Shorter keys leave the trailing bytes zero; keys of 24 bytes or more keep exactly the
        // first 24.
        if (key.length > temp.length) {
            System.arraycopy(temp, 0, key, 0, temp.length);
        } else {
            System.arraycopy(temp, 0, key, 0, key.length);
        }
        return key;
    }

    public static String getSign(int uid, String token, String md5_filename) {
        // uid is written in decimal before token and md5_filename, e.g. 7, "ab", "cd" hash the
        // text "7abcd"; that 32-character hex result is hashed again with signKey appended.
        return strToMD5(strToMD5(uid + token + md5_filename) + signKey);
    }

    public static String strToMD5(String str) {
        String res = new String();
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // Uses the platform default charset, unlike the UTF-8 used by the cipher methods.
            md.update(str.getBytes());
            byte[] r = md.digest();
            StringBuffer sb = new StringBuffer("");
            for (int i = 0; i < r.length; i++) {
                // Bytes are signed, so -1 becomes 255 after adding 256; values under 16 get a
                // leading zero, so 10 prints as "0a" and every byte adds exactly two hex digits.
                int val = r[i];
                if (val < 0) {
                    val += 256;
                }
                if (val < 16) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(val));
            }
            res = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

}
