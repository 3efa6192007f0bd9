/*
 * Computes lowercase hexadecimal MD5 digests of strings, byte arrays and files. The string and
 * byte methods share one static MessageDigest and are synchronized on the class so that calls
 * don't interleave updates. fileMd5 creates its own instance instead.
 */
package com.philips.ui.helper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
    protected static final char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    protected static MessageDigest digest = null;

    static {
        ensureDigest();
    }

    /**
     * Leaves digest null when MD5 is unavailable; md5 would then throw NullPointerException.
     */
    private static void ensureDigest() {
        if (digest == null) {
            try {
                digest = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
            }
        }
    }

    /**
     * Returns "" when MD5 is unavailable; otherwise reads the file in 2048-byte chunks. An
     * IOException from opening or reading propagates, and the stream is closed either way.
     */
    public static String fileMd5(File file) throws IOException {
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        if (digest == null) {
            return "";
        }
        InputStream in = new FileInputStream(file);
        byte[] buffer = new byte[2048];
        try {
            while (true) {
                int len = in.read(buffer);
                if (len <= 0) {
                    break;
                }
                digest.update(buffer, 0, len);
            }
        } finally {
            in.close();
        }
        String str = toHex(digest.digest());
        digest.reset();
        System.gc();
        return str;
    }

    public static synchronized String md5(String in) {
        ensureDigest();
        // getBytes uses the platform default charset, so for non-ASCII text the digest depends on
        // it.
        return md5(in.getBytes());
    }

    public static synchronized String md5(byte[] in) {
        ensureDigest();
        // digest() also resets the shared instance, leaving it ready for the next call.
        digest.update(in);
        return toHex(digest.digest());
    }

    private static String toHex(byte[] bytes) {
        return bytesToHex(bytes, 0, bytes.length);
    }

    private static String bytesToHex(byte[] bytes, int from, int length) {
        StringBuffer buf = new StringBuffer(length * 2);
        int i = from;
        while (i < from + length) {
            appendHex(bytes[i], buf);
            i++;
        }
        return buf.toString();
    }

    private static void appendHex(byte b, StringBuffer buf) {
        // Masking first removes sign extension: byte -1 gives 15 and 15, so "ff", and byte 10
        // gives "0a".
        char c0 = HEX_DIGITS[(b & 240) >> 4];
        char c1 = HEX_DIGITS[b & 15];
        buf.append(c0);
        buf.append(c1);
    }

    /**
     * Uses plain equals, so the expected digest must be in lowercase hex.
     */
    public static synchronized boolean verify(String in, String digest) {
        ensureDigest();
        return md5(in).equals(digest);
    }
}
