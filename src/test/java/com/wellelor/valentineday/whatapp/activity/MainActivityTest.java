/*
 * Drives MainActivity through Host's helpers and checks what the screen shows. It covers the pack
 * list, adding a pack through EnableStickerPackActivity, the rate and share menu intents and their
 * fallbacks, and the toasts and error text for failures. Only the tests that call
 * MessagingAppStandIn.install have the other app present.
 */
package com.wellelor.valentineday.whatapp.activity;

import static com.wellelor.valentineday.whatapp.activity.Host.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.whatsapp.MessagingAppStandIn;
import com.wellelor.valentineday.whatapp.R;
import com.wellelor.valentineday.whatapp.util.StickerContentProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A 1200dp-tall screen lays out more rows at once, and Host.row needs a bound holder for every row
 * it reads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class MainActivityTest {
    private static final String STORE_LINK = "play.google.com/store/apps/details?id=com.wellelor.valentineday.whatapp";

    @Test
    public void listsOneRowPerPackWithItsPreviews() throws Exception {
        MessagingAppStandIn.install();
        MainActivity activity = launchMain();
        // The nine packs and the first row's title and count come from the data
        // StickerContentProvider serves, so these numbers change when that data changes.
        assertEquals(9, activity.adapter.getItemCount());
        View first = row(activity, 0);
        assertEquals("Valentines", ((TextView) first.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Total 6 stickers", ((TextView) first.findViewById(R.id.tvSize)).getText().toString());
        assertEquals(R.drawable.ic_add_white, shownResource(first.findViewById(R.id.ivAdd)));
        loadImage(first.findViewById(R.id.iv5));
        // Row 1 is the kiss pack, which has three stickers, so its fourth preview slot stays
        // empty.
        assertNull(((ImageView) row(activity, 1).findViewById(R.id.iv4)).getDrawable());
    }

    @Test
    public void addsAPackFromItsRow() throws Exception {
        MessagingAppStandIn.install();
        MainActivity activity = launchMain();
        // Only row 2 is clicked, and checking row 1 afterwards shows that the added state is kept
        // per pack.
        row(activity, 2).findViewById(R.id.ivAdd).performClick();
        answerWithStandIn(activity);
        assertEquals(R.drawable.ic_check_black, shownResource(row(activity, 2).findViewById(R.id.ivAdd)));
        assertEquals(R.drawable.ic_add_white, shownResource(row(activity, 1).findViewById(R.id.ivAdd)));
    }

    @Test
    public void rateOpensTheStorePage() throws Exception {
        MainActivity activity = launchMain();
        shadowOf(activity).clickMenuItem(R.id.action_rate);
        // checkActivities is off by default, so Robolectric records this start without resolving
        // it, and the market intent counts as started.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("market://details?id=com.wellelor.valentineday.whatapp", started.getDataString());
    }

    @Test
    public void shareSendsTheStoreLink() throws Exception {
        MainActivity activity = launchMain();
        shadowOf(activity).clickMenuItem(R.id.action_share);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, started.getAction());
        assertEquals("text/plain", started.getType());
        assertTrue(started.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://" + STORE_LINK));
    }

    @Test
    public void onlyAValidationErrorOfACancelIsShown() throws Exception {
        MainActivity activity = launchMain();
        // A cancel with null data and a cancel whose data has no validation_error must both stay
        // silent; only the third cancel, which carries the error text, shows a toast.
        activity.onActivityResult(100, Activity.RESULT_CANCELED, null);
        activity.onActivityResult(100, Activity.RESULT_CANCELED, new Intent());
        assertEquals(0, ShadowToast.shownToastCount());
        activity.onActivityResult(100, Activity.RESULT_CANCELED, new Intent().putExtra("validation_error", "no tray"));
        assertEquals("Error : no tray", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutTheMessagingAppAddingShowsAToast() throws Exception {
        // With checkActivities on, starting an intent that nothing resolves throws
        // ActivityNotFoundException, and no other app is installed here, so the click must end in
        // the failure toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        MainActivity activity = launchMain();
        row(activity, 0).findViewById(R.id.ivAdd).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Could not add this sticker pack."));
    }

    @Test
    public void rateFallsBackToTheWebLinkThenToAToast() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        MainActivity activity = launchMain();
        // On the first press neither the market link nor the web link resolves, so both attempts
        // fail and the toast shows.
        shadowOf(activity).clickMenuItem(R.id.action_rate);
        assertEquals("No Apps found to handle action", ShadowToast.getTextOfLatestToast());

        // Registering an activity that takes http VIEW intents makes the web fallback resolvable,
        // so the second press starts it instead of showing a toast.
        ComponentName browser = new ComponentName("browser", "browser.Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, web);
        shadowOf(activity).clickMenuItem(R.id.action_rate);
        assertEquals("http://" + STORE_LINK, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void shareWithNothingToTakeItShowsAToast() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        MainActivity activity = launchMain();
        shadowOf(activity).clickMenuItem(R.id.action_share);
        assertEquals("No Apps found to handle action", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedLoadShowsTheError() throws Exception {
        // A list holding one null pack makes the load fail; the finally block resets the static
        // field so that later tests in the same process load the normal data again.
        StickerContentProvider.stickerPacks = new ArrayList<>(Collections.singletonList(null));
        try {
            MainActivity activity = launchMain();
            assertEquals(View.VISIBLE, activity.tvNoItems.getVisibility());
            assertEquals("Error to get stickers.", activity.tvNoItems.getText().toString());
        } finally {
            StickerContentProvider.stickerPacks = null;
        }
    }
}
