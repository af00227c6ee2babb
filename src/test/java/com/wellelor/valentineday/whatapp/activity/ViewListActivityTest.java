/*
 * Checks ViewListActivity opened the way MainActivity opens it. A test clicks a row, takes the
 * intent MainActivity started for a result and passes it through Host.delivered, so the pack
 * arrives parcelled. Adding goes through EnableStickerPackActivity, and the screen's result is
 * handed back to MainActivity to check that its row refreshes.
 */
package com.wellelor.valentineday.whatapp.activity;

import static com.wellelor.valentineday.whatapp.activity.Host.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;

import com.whatsapp.MessagingAppStandIn;
import com.wellelor.valentineday.whatapp.R;
import com.wellelor.valentineday.whatapp.util.StickerPackQueries;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class ViewListActivityTest {

    @Test
    public void tappingARowOpensItsPack() throws Exception {
        MessagingAppStandIn.install();
        MainActivity main = launchMain();
        // The pack is added first, so the screen must open already showing it as added.
        row(main, 1).findViewById(R.id.ivAdd).performClick();
        answerWithStandIn(main);
        row(main, 1).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(101, started.requestCode);
        ViewListActivity activity = openPack(started.intent);

        assertEquals("kiss", activity.tvTitle.getText().toString());
        assertEquals("Total 3 Stickers", activity.tvInfo.getText().toString());
        assertEquals(3, activity.adapter.getItemCount());
        loadImage(activity.ivTrayIcon);
        // Index 2 is the last of this pack's three sticker cells.
        loadImage((ImageView) activity.recycleView.getChildAt(2).findViewById(R.id.ivSticker));
        assertEquals("Added To Whatsapp", activity.btAdd.getText().toString());
        assertFalse(activity.btAdd.isEnabled());

        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void addsThePackFromItsScreenAndRefreshesItsRow() throws Exception {
        MessagingAppStandIn.install();
        MainActivity main = launchMain();
        row(main, 0).performClick();
        Intent opened = shadowOf(main).getNextStartedActivityForResult().intent;
        ViewListActivity activity = openPack(opened);
        assertEquals("Add To Whatsapp", activity.btAdd.getText().toString());

        activity.btAdd.performClick();
        // peek leaves the intent in the queue, so answerWithStandIn can still take it with
        // getNextStartedActivityForResult.
        assertEquals(512, shadowOf(activity).peekNextStartedActivityForResult().requestCode);
        answerWithStandIn(activity);
        assertEquals("Added To Whatsapp", activity.btAdd.getText().toString());
        assertFalse(activity.btAdd.isEnabled());

        // Hands the pack screen's result code back under the intent that opened it, so the request
        // code matches; the row's icon changes only once the looper runs, which is why idleUntil
        // follows.
        shadowOf(main).receiveResult(opened, shadowOf(activity).getResultCode(), null);
        idleUntil(() -> shownResource(row(main, 0).findViewById(R.id.ivAdd)) == R.drawable.ic_check_black);
    }

    @Test
    public void aCancelShowsWhyUnlessItCarriesNoError() {
        ViewListActivity activity = openPack(packIntent());
        // An empty Intent gives no toast, while a null Intent gives "Sticker pack not added";
        // MainActivity, by contrast, stays silent for null data as well.
        activity.onActivityResult(512, Activity.RESULT_CANCELED, new Intent());
        assertEquals(0, ShadowToast.shownToastCount());
        activity.onActivityResult(512, Activity.RESULT_CANCELED, null);
        assertEquals("Sticker pack not added", ShadowToast.getTextOfLatestToast());
        activity.onActivityResult(512, Activity.RESULT_CANCELED, new Intent().putExtra("validation_error", "no tray"));
        assertEquals("Error : no tray", ShadowToast.getTextOfLatestToast());
        assertEquals("Add To Whatsapp", activity.btAdd.getText().toString());
    }

    @Test
    public void withoutTheMessagingAppAddingShowsAToast() {
        // With checkActivities on and no other app installed, starting the add fails and the
        // failure toast shows.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ViewListActivity activity = openPack(packIntent());
        activity.btAdd.performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Could not add this sticker pack."));
    }

    /**
     * The "pack" extra carries the first pack StickerPackQueries returns, so these tests never
     * launch MainActivity.
     */
    private static Intent packIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), ViewListActivity.class)
                .putExtra("pack", StickerPackQueries.getStickerPacks(RuntimeEnvironment.getApplication()).get(0));
    }

    private static ViewListActivity openPack(Intent intent) {
        // delivered parcels the intent and reads it back, so the activity gets a StickerPack
        // rebuilt through CREATOR; setup() then runs the activity up to resumed.
        return Robolectric.buildActivity(ViewListActivity.class, delivered(intent)).setup().get();
    }
}
