// Stand-in for Alibaba Cloud TigerTally (TigerTallyAPI): only the members this app calls. A plain
// stand-in: no device data is collected, and vmpSign is a SHA-256 digest of the bytes.
package com.aliyun.TigerTally;

import android.content.Context;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class TigerTallyAPI {

    public enum CollectType {
        DEFAULT
    }

    private static String account;
    private static String appKey;

    private TigerTallyAPI() {
    }

    public static void setAccount(String account) {
        TigerTallyAPI.account = account;
    }

    /**
     * Records the key; returns 0 (success).
     */
    public static int init(Context context, String appKey, CollectType type) {
        TigerTallyAPI.appKey = appKey;
        return 0;
    }

    /**
     * The lowercase hex SHA-256 of the bytes; type is not used.
     */
    public static String vmpSign(int type, byte[] input) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(input)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
