package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * Stand-in for the app's backend: reads the keys the app builds for accounts and passwords.
 * A key is Base64 (NO_WRAP) of parts joined by "_", each part Base64 (URL_SAFE) of a value;
 * Android's URL_SAFE ends each part with a newline, and "_" is itself a URL_SAFE letter, so the
 * parts are found by trying each "_" until every part decodes.
 */
public class Keys {

    /** The values of a key of n parts, or null when it does not read as such. */
    public static List<String> split(String key, int n) {
        String inner = outer(key);
        if (inner == null) {
            return null;
        }
        List<String> parts = splitParts(inner, n, true);
        return parts != null ? parts : splitParts(inner, n, false);
    }

    /** The outer Base64 (NO_WRAP) of a key, as text. */
    public static String outer(String key) {
        if (key == null) {
            return null;
        }
        try {
            return new String(Base64.getMimeDecoder().decode(key.trim().replace(' ', '+')), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** Splits on the "_" that leave whole parts; padded parts only when strict. */
    private static List<String> splitParts(String inner, int n, boolean strict) {
        if (n == 1) {
            String v = part(inner, strict);
            if (v == null) {
                return null;
            }
            List<String> out = new ArrayList<>();
            out.add(v);
            return out;
        }
        for (int i = inner.indexOf('_'); i >= 0; i = inner.indexOf('_', i + 1)) {
            String v = part(inner.substring(0, i), strict);
            if (v == null) {
                continue;
            }
            List<String> rest = splitParts(inner.substring(i + 1), n - 1, strict);
            if (rest != null) {
                rest.add(0, v);
                return rest;
            }
        }
        return null;
    }

    /** One URL_SAFE Base64 part, or null when it is not one. */
    private static String part(String s, boolean strict) {
        s = s.trim();
        if (s.isEmpty() || s.length() % 4 == 1 || strict && s.length() % 4 != 0) {
            return null;
        }
        try {
            return new String(Base64.getUrlDecoder().decode(s), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
