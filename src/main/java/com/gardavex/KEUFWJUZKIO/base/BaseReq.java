/*
 * Request parameters with signing. Values go into map via setKey, and getSign or getSignUtf8 join
 * the pairs in sorted key order, add keyStr and hash the result with MD5. The joined text stays in
 * sb, which getEncoderStr URL-encodes and getSecret RSA-encrypts, so a sign method must run first
 * or those two read an empty or stale string. Static helpers give lowercase hex MD5 digests in
 * several ways.
 */
package com.gardavex.KEUFWJUZKIO.base;

import android.text.TextUtils;

import app.util.LogUtils;
import app.net.RsaEncryptor;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class BaseReq {
    public StringBuilder sb = new StringBuilder();
    public String encoderStr;
    public String secret;
    public Map<String, String> map;

    public BaseReq() {
        map = new HashMap<>();
    }

    public void setKey(String key, String value) {
        map.put(key, value);
    }

    public Map<String, String> getMap() {
        return map;
    }

    public String keyStr = "YOUR_SIGN_KEY";

    // 加密
    public static String getMD5(String val) {
        // Hashes the default-charset bytes of val and pads each byte to two hex digits, so byte
        // 0x0a becomes "0a" and the result has 32 characters.
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(val.getBytes());
            byte[] m = md5.digest();//加密
            String result = "";
            for (int i = 0; i < m.length; i++) {
                int v = m[i] & 0xFF;
                if (v < 16) {
                    result = result + "0";
                }
                result = result + Integer.toHexString(v);
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getMD5String(String md5String) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(md5String.getBytes());
            BigInteger pass = new BigInteger(1, md5.digest());
            // %032x restores leading zeros that BigInteger drops, so a digest starting with byte
            // 0x00 still yields 32 digits.
            return String.format("%032x", pass);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    public String getSign() {
        Object[] objects = map.keySet().toArray();
        // Keys are sorted so the signature does not depend on HashMap order. Example: entries b=2
        // and a=1 give "a1b2" followed by keyStr. A null value is appended as the text null.
        Arrays.sort(objects);
        sb.setLength(0);
        for (Object key : objects) {
            sb.append(key + map.get(key));
        }
        String signSource = sb.toString() + keyStr;
        LogUtils.logS("字符串拼接==" + sb.toString());


        // GBK bytes are hashed here, while getSignUtf8 hashes default-charset bytes (UTF-8 on
        // Android) via md5, so the two agree only when the text encodes the same way, such as
        // plain ASCII.
        return md5Gbk(signSource);
    }

    public String getString() {
        return map.toString();
    }

    public String getEncoderStr() {
        try {
            encoderStr = URLEncoder.encode(sb.toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encoderStr;
    }


    //RSA加密
    public String getSecret() {
        // Stores the encrypted text in secret, which getSecrets returns later without encrypting
        // again.
        return secret = RsaEncryptor.encrypt(sb.toString());
    }

    public String getSecrets() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public static String md5(String string) {
        // Null or empty input gets no digest; it returns an empty string, as does a missing MD5
        // provider.
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            byte[] bytes = md5.digest(string.getBytes());
            StringBuilder result = new StringBuilder();
            for (byte b : bytes) {
                //16进制的数
                String temp = Integer.toHexString(b & 0xff);
                if (temp.length() == 1) {
                    //不足两位时在前面补0
                    temp = "0" + temp;
                }
                result.append(temp);
            }
            return result.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    public String getSignUtf8() {
        Object[] objects = map.keySet().toArray();
        Arrays.sort(objects);
        sb.setLength(0);
        for (Object key : objects) {
            sb.append(key + map.get(key));
        }
        String signSource = sb.toString() + keyStr;
        LogUtils.logS("字符串拼接==" + sb.toString());


        return md5(signSource);
    }

    /**
     * md5数据加密
     *
     * @param toEncode 加密原文
     * @return 字符串加密结果
     */
    public String md5Gbk(String toEncode) {

        try {

            MessageDigest digest = MessageDigest.getInstance("MD5");

            digest.update(toEncode.getBytes("GBK"));

            StringBuffer sb = new StringBuffer();

        /* 获得摘要的字节数组，并遍历 */

            byte[] bytes = digest.digest();

            for (byte aByte : bytes) {

            /* 进行字节的AND运算，保留低8位 */

                sb.append(String.format("%02x", 0xFF & aByte));

            }

            return sb.toString();

        } catch (Exception e) {

            e.printStackTrace();

        }

        // Any failure, such as GBK being unavailable, returns null rather than a digest.
        return null;

    }
}
