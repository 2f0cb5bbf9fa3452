package com.brileto.allingdu_teacher.utils;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class SecurityUtil {

    /**
     * Encrypts text for the server: RSA/ECB/NoPadding over the UTF-8 bytes of text, with the
     * X.509 public key given as Base64; the result is Base64 without line breaks (NO_WRAP).
     * Without padding the same text always gives the same cipher text under one key.
     */
    public static String encrypt(String text, String base64PublicKey) throws Exception {
        PublicKey key = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return Base64.encodeToString(cipher.doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
    }
}
