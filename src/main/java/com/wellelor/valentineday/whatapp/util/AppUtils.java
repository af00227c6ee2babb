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
     * Calls dispose() only when disposable is non-null and isDisposed() returns false. Any exception is
     * swallowed.
     */
    public static void closeQuietly(io.reactivex.disposables.Disposable disposable) {
        try {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        } catch (Exception ignored) {}
    }

}
