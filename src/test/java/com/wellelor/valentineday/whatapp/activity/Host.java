/*
 * Every helper drives the same main looper, and the app's callbacks and result deliveries run only
 * when idle() is called. So each wait or hand-off idles around what it does, and the tests read
 * views only after these helpers return.
 */
package com.wellelor.valentineday.whatapp.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.ImageView;

import com.whatsapp.EnableStickerPackActivity;
import com.wellelor.valentineday.whatapp.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.function.BooleanSupplier;

/**
 * The host's part for the tests and the start: launches the app as its manifest says, runs the
 * main looper while the app's background work and Glide finish, and hands an intent the app
 * started for a result to the messaging-app stand-in, and the stand-in's result back.
 */
final class Host {

    static MainActivity launchMain() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start and resume and makes the window visible; the cast throws
        // ClassCastException if the manifest's launcher activity is not MainActivity.
        MainActivity activity = (MainActivity) Robolectric.buildActivity(launcher, launch).setup().get();
        // Either a filled list or a visible tvNoItems ends the wait, so the same launch also
        // serves the load-failure test.
        idleUntil(() -> activity.adapter.getItemCount() > 0 || activity.tvNoItems.getVisibility() == View.VISIBLE);
        return activity;
    }

    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Tries at most 500 rounds of idling plus a 10 ms sleep, about five seconds, and then
        // fails the assertion; the sleep gives other threads, such as Glide's, time to post their
        // work back.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    static View row(MainActivity activity, int position) {
        return activity.recycleView.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The drawable resource an ImageView shows, or 0 for none or an image Glide loaded. */
    static int shownResource(ImageView view) {
        Drawable drawable = view.getDrawable();
        // getCreatedFromResId is negative for a drawable not made from a resource, such as a
        // bitmap Glide loaded, and Math.max turns that into 0.
        return drawable == null ? 0 : Math.max(shadowOf(drawable).getCreatedFromResId(), 0);
    }

    static void loadImage(ImageView view) throws InterruptedException {
        idleUntil(() -> view.getDrawable() != null && shownResource(view) != R.drawable.placeholder);
    }

    /** The intent as Android hands it to the started activity: written to a Parcel and read back. */
    static Intent delivered(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // The parcel must be rewound before reading, or createFromParcel would start at the end of
        // the data; the copy is rebuilt from bytes, so the started activity never holds the test's
        // own objects.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    static void answerWithStandIn(Activity app) {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(app).getNextStartedActivityForResult();
        // EnableStickerPackActivity does all its work in onCreate, so create() alone is enough to
        // produce its result; wrapping the intent in new Intent gives that activity its own copy.
        Activity standIn = Robolectric.buildActivity(EnableStickerPackActivity.class, new Intent(started.intent)).create().get();
        // receiveResult finds the request code by matching the started intent and then calls the
        // app's onActivityResult with it.
        shadowOf(app).receiveResult(started.intent, shadowOf(standIn).getResultCode(), shadowOf(standIn).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
