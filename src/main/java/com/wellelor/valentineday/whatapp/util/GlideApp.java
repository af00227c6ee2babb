/*
 * Static entry points that call Glide.with for a Context or a Fragment and cast the result to
 * GlideRequestManager.
 */
package com.wellelor.valentineday.whatapp.util;

import android.content.Context;

import com.bumptech.glide.Glide;

public final class GlideApp {
    public static GlideRequestManager with(Context context) {
        return (GlideRequestManager) Glide.with(context);
    }

    public static GlideRequestManager with(androidx.fragment.app.Fragment fragment) {
        return (GlideRequestManager) Glide.with(fragment);
    }

}
