/*
 * Builds and reads the packets exchanged with the update server. pack wraps a caller payload in a
 * JSON object whose "head" is a freshly generated protocol header string and whose "body" is the
 * payload; encrypt then turns that text into DES-encrypted bytes through DESUtils. The reverse
 * path decrypts bytes with dencrypt and pulls the body string back out with unpack. All members
 * are static and stateless, and the overloads without a key argument use SECRET_KEY, so both ends
 * must share that key.
 */
package com.tallalix.updateself.download;

import com.tallalix.updateself.helper.predefined.DESUtils;
import com.tallalix.updateself.helper.predefined.Header;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Map;
import java.util.UUID;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

public final class PacketPolicies {
    public static final int MSG_CODE_QUERY = 103001;

    public static final String SECRET_KEY = "<SECRET>";

    private PacketPolicies() {
    }

    public static byte[] dencrypt(byte[] src, String key) throws InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        // The key string becomes raw key bytes through String.getBytes with the platform default
        // charset, while encrypt below encodes the text itself as UTF-8.
        return DESUtils.decrypt(src, key.getBytes());
    }

    public static byte[] encrypt(String text, String key)
            throws UnsupportedEncodingException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        return DESUtils.encrypt(text.getBytes("utf-8"), key.getBytes());
    }

    public static String getProtocolHeader(int messageCode) {
        // A new random UUID per call gives each packet its own transaction id, split into the high
        // 64 bits (first transaction) and low 64 bits (second transaction).
        UUID uuid = UUID.randomUUID();
        Header header = new Header();
        header.setBasicVer((byte) 1);
        header.setLength(84);
        header.setType((byte) 1);
        header.setReserved((short) 0);
        header.setFirstTransaction(uuid.getMostSignificantBits());
        header.setSecondTransaction(uuid.getLeastSignificantBits());
        header.setMessageCode(messageCode);
        // The header is carried as the string Header.toString returns, not as a nested JSON
        // object.
        return header.toString();
    }

    public static String pack(int messageCode, String body) {
        String header = getProtocolHeader(messageCode);
        try {
            JSONObject payload = new JSONObject();
            payload.put("head", header);
            payload.put("body", body);
            return payload.toString();
        } catch (JSONException e) {
            // JSON failures become an unchecked exception, so callers need no checked handling.
            throw new IllegalArgumentException(e);
        }
    }

    public static String pack(int messageCode, Map<String, String> params) {
        // The map is serialized first and then stored as a string, so {product=x} ends up as
        // "body":"{\"product\":\"x\"}" inside the outer object.
        return pack(messageCode, new JSONObject(params).toString());
    }

    /**
     * messageCode and the head are not consulted; input that is not a JSON object or has no "body"
     * field throws IllegalArgumentException.
     */
    public static String unpack(int messageCode, String packet) {
        try {
            final JSONObject payload = new JSONObject(packet);
            return payload.getString("body");
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static byte[] dencrypt(byte[] src) throws InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        return dencrypt(src, SECRET_KEY);
    }

    public static byte[] encrypt(String text)
            throws UnsupportedEncodingException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        return encrypt(text, SECRET_KEY);
    }
}
