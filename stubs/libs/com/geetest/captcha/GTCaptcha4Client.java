// Stands in for the GeeTest v4 captcha SDK (not served by any registry). It shows no challenge: a
// verification passes at once and answers with locally generated fields in the SDK's result shape
// (captcha_id, lot_number, pass_token, gen_time, captcha_output). Only the members the app calls.
package com.geetest.captcha;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.UUID;

public class GTCaptcha4Client {

    public interface OnSuccessListener {
        void onSuccess(boolean status, String response);
    }

    public interface OnFailureListener {
        void onFailure(String error);
    }

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String captchaId = "";
    private OnSuccessListener successListener;
    private OnFailureListener failureListener;
    private boolean destroyed;

    private GTCaptcha4Client(Context context) {
        this.context = context;
    }

    public static GTCaptcha4Client getClient(Context context) {
        return new GTCaptcha4Client(context);
    }

    public GTCaptcha4Client init(String captchaId) {
        this.captchaId = captchaId;
        return this;
    }

    public GTCaptcha4Client addOnSuccessListener(OnSuccessListener listener) {
        successListener = listener;
        return this;
    }

    public GTCaptcha4Client addOnFailureListener(OnFailureListener listener) {
        failureListener = listener;
        return this;
    }

    /** Answers on the main thread, as the SDK does after its dialog closes. */
    public void verifyWithCaptcha() {
        handler.post(() -> {
            if (destroyed) {
                return;
            }
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                if (failureListener != null) {
                    failureListener.onFailure("{\"code\":\"-1\",\"msg\":\"captcha closed\"}");
                }
                return;
            }
            if (successListener != null) {
                successListener.onSuccess(true, result());
            }
        });
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }

    /** pass_token is the SHA-256 of the other fields, so a verifier can recompute it. */
    private String result() {
        byte[] output = new byte[48];
        new SecureRandom().nextBytes(output);
        String lotNumber = UUID.randomUUID().toString().replace("-", "");
        String genTime = String.valueOf(System.currentTimeMillis() / 1000);
        String captchaOutput = Base64.encodeToString(output, Base64.NO_WRAP | Base64.URL_SAFE);
        try {
            JSONObject json = new JSONObject();
            json.put("captcha_id", captchaId);
            json.put("lot_number", lotNumber);
            json.put("pass_token", sha256(captchaId + lotNumber + genTime + captchaOutput));
            json.put("gen_time", genTime);
            json.put("captcha_output", captchaOutput);
            return json.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String sha256(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
