package com.wellelor.valentineday.whatapp.util;

import android.content.Context;

import com.a.a.e_2;

/**
 * Each method casts the returned object to GlideRequestManager. Any other runtime type throws
 * ClassCastException.
 */
public final class GlideApp {
    public static GlideRequestManager with(Context context) {
        return (GlideRequestManager) e_2.b(context);
    }

    public static GlideRequestManager with(androidx.f.a.d fragment) {
        return (GlideRequestManager) e_2.a(fragment);
    }

}
