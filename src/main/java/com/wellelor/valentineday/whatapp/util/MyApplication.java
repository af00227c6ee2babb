/*
 * An Application subclass whose onCreate only runs the base onCreate.
 */
package com.wellelor.valentineday.whatapp.util;

import android.app.Application;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
