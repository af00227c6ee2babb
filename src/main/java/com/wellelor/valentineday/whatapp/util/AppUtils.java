package com.wellelor.valentineday.whatapp.util;

public class AppUtils {

    /**
     * Upper-cases the first character and turns underscores into spaces, e.g. "funny_love" becomes
     * "Funny love". Null or empty input is returned unchanged through the catch.
     */
    public static String capitalize(String s) {
        try {
            String capital = s.substring(0, 1).toUpperCase() + s.substring(1);
            return capital.replace("_", " ");
        } catch (Exception e) {
            return s;
        }
    }

    /**
     * Calls a() only when disposable is non-null and b() returns false. Any exception is
     * swallowed.
     */
    public static void closeQuietly(a.a.b.b disposable) {
        try {
            if (disposable != null && !disposable.b()) {
                disposable.a();
            }
        } catch (Exception ignored) {}
    }

}
