/*
 * Lists the sticker packs bundled in the app's assets and lets the user enable each one in an
 * external sticker app. onCreate builds a one-column list whose adapter holds the shared
 * stickerPacks list, then calls loadStickerPacks. That method queries the packs and their enabled
 * state off the main thread and refills the same list on the main thread. Enabling a pack from a
 * row, or returning from the detail screen with success, comes back through onActivityResult.
 * There the request code minus 100 gives the row whose enabled state is queried again and redrawn.
 * The options menu opens the store listing or shares a link to it.
 */
package com.wellelor.valentineday.whatapp.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellelor.valentineday.whatapp.R;
import com.wellelor.valentineday.whatapp.adapter.base.ItemBinder;
import com.wellelor.valentineday.whatapp.adapter.base.ListAdapter;
import com.wellelor.valentineday.whatapp.adapter.base.holder.ViewHolder;
import com.wellelor.valentineday.whatapp.model.Sticker;
import com.wellelor.valentineday.whatapp.model.StickerPack;
import com.wellelor.valentineday.whatapp.util.AppUtils;
import com.wellelor.valentineday.whatapp.util.GlideApp;
import com.wellelor.valentineday.whatapp.util.StickerPackQueries;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class MainActivity extends AppCompatActivity {

    /**
     * Created in onCreate; its items are the stickerPacks instance itself, so changes to that list
     * show up after a refresh call.
     */
    ListAdapter adapter;
    /**
     * Must keep the same instance after onCreate: loadStickerPacks refills it in place instead of
     * replacing it, because the adapter was handed this object.
     */
    List<StickerPack> stickerPacks;

    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.tvNoItems)
    TextView tvNoItems;
    /**
     * Holds the subscription of the latest loadStickerPacks call so onDestroy can pass it to
     * closeQuietly.
     */
    Disposable disposable;


    // the request code carries the adapter position, offset by 100
    private void enableStickerPack(String identifier, String name, int pos) {
        // Asks the external app to enable this pack, naming this app's content provider authority
        // so it can read the pack data.
        Intent intent = new Intent();
        intent.setAction("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
        intent.putExtra("sticker_pack_id", identifier);
        intent.putExtra("sticker_pack_authority", "com.wellelor.valentineday.whatapp.util.stickercontentprovider");
        intent.putExtra("sticker_pack_name", name);
        // Row 3 gives code 103, and onActivityResult subtracts 100 to find row 3 again.
        int requestCode = pos + 100;
        try {
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Could not add this sticker pack. Please install the latest version of WhatsApp before adding sticker pack", Toast.LENGTH_LONG).show();
        }
    }

    // Loading image from assets folder
    synchronized public void loadAssetImage(ImageView imageView, String identifier, String trayImageFile) {
        Uri imageUri = Uri.parse("file:///android_asset/" + identifier + "/" + trayImageFile);
        // The placeholder shows while loading and also replaces an image that fails to load.
        GlideApp.with(this).load(imageUri).placeholder(R.drawable.placeholder).error(R.drawable.placeholder).into(imageView);
    }

    // Cancels the slot's pending load and empties it.
    public void clearAssetImage(ImageView imageView) {
        GlideApp.with(this).clear(imageView);
        imageView.setImageDrawable(null);
    }

    // load sticker packs
    public void loadStickerPacks() {
        // The callable runs on an io thread and the results are delivered on the main thread, so
        // only onSuccess and onError touch views.
        Single.fromCallable(new Callable<List<StickerPack>>() {
            @Override
            public List<StickerPack> call() throws Exception {
                try {
                    final List<StickerPack> stickerPackList = StickerPackQueries.getStickerPacks(getApplicationContext());
                    for (StickerPack stickerPack : stickerPackList) {
                        // Each pack's enabled state is queried here, in the background, so the
                        // list's add or check icons are correct on first bind.
                        stickerPack.isWhitelisted = StickerPackQueries.isWhitelistedForAll(getApplicationContext(), stickerPack.getIdentifier());
                    }
                    return stickerPackList;
                } catch (Exception e) {
                    // Any failure is rethrown so the Single ends in onError, which shows the error
                    // text instead of a list.
                    throw new Exception(e);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<StickerPack>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onError(Throwable e) {
                        tvNoItems.setVisibility(View.VISIBLE);
                        tvNoItems.setText("".concat("Error to get stickers."));
                    }

                    @Override
                    public void onSuccess(List<StickerPack> objects) {
                        // Clear and refill in place, so the adapter's list reference stays valid;
                        // refreshAll then redraws every row.
                        stickerPacks.clear();
                        stickerPacks.addAll(objects);
                        tvNoItems.setVisibility(View.GONE);
                        adapter.refreshAll();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel shows a toast only when the result carries a validation_error extra; a plain
        // cancel is silent.
        if (resultCode == Activity.RESULT_CANCELED) {
            if (data != null) {
                final String validationError = data.getStringExtra("validation_error");
                if (validationError != null) {
                    Toast.makeText(this, "Error : " + validationError, Toast.LENGTH_LONG).show();
                }
            }
        } else if (resultCode == Activity.RESULT_OK) {
            // Undoes the +100 offset used by both enableStickerPack and the row click that opens
            // ViewListActivity.
            int pos = requestCode - 100;
            try {
                // A position outside the adapter or a failed cast lands in the empty catch,
                // leaving the list unchanged.
                StickerPack stickerPack = (StickerPack) adapter.getItemAt(pos);
                // Re-queries the enabled state so the row's icon turns to the check mark after a
                // successful add.
                stickerPack.isWhitelisted = StickerPackQueries.isWhitelistedForAll(this, stickerPack.getIdentifier());
                adapter.refreshItem(pos);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // A span count of 1 makes the grid a single column of pack rows.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        recycleView.setLayoutManager(layoutManager);
        adapter = ListAdapter.create();
        stickerPacks = new ArrayList<>();
        adapter
                .register(R.layout.raw_item_list, new ItemBinder<StickerPack>() {
                    @Override
                    public void bind(final StickerPack stickerPack, final ViewHolder holder) {

                        final ImageView ivSticker1 = (ImageView) holder.getView(R.id.iv1);
                        final ImageView ivSticker2 = (ImageView) holder.getView(R.id.iv2);
                        final ImageView ivSticker3 = (ImageView) holder.getView(R.id.iv3);
                        final ImageView ivSticker4 = (ImageView) holder.getView(R.id.iv4);
                        final ImageView ivSticker5 = (ImageView) holder.getView(R.id.iv5);

                        holder.setText(R.id.tvTitle, AppUtils.capitalize(stickerPack.getName()));
                        holder.setText(R.id.tvSize, "Total " + stickerPack.getStickers().size() + " stickers");
                        // The check icon marks a pack already enabled in the external app;
                        // otherwise the add icon is shown.
                        holder.setImageResource(R.id.ivAdd, stickerPack.isWhitelisted ? R.drawable.ic_check_black : R.drawable.ic_add_white);
                        holder
                                .setOnClickListener(R.id.ivAdd, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The position is read when clicked, not when bound, so it
                                        // matches the row's current place in the adapter.
                                        enableStickerPack(stickerPack.getIdentifier(), stickerPack.getName(), holder.getItemPosition());
                                    }
                                })
                                .setOnClickListener(R.id.layoutParent, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        Intent intent = new Intent(getApplicationContext(), ViewListActivity.class);
                                        intent.putExtra("pack", stickerPack);
                                        intent.putExtra("pack", stickerPack);
                                        int pos = holder.getItemPosition();
                                        // Uses the same pos + 100 code as enableStickerPack, so a
                                        // success reported by the detail screen refreshes this
                                        // row.
                                        startActivityForResult(intent, pos + 100);


                                    }
                                });


                        List<Sticker> stickers = stickerPack.getStickers();
                        String identifier = stickerPack.getIdentifier();
                        // Only the first five stickers are previewed. With fewer stickers, the
                        // remaining slots are not loaded here.
                        // They are cleared, so a recycled row shows nothing of its last pack.
                        if (stickers.size() > 0) {
                            loadAssetImage(ivSticker1, identifier, stickers.get(0).getImageFileName());
                        } else {
                            clearAssetImage(ivSticker1);
                        }
                        if (stickers.size() > 1) {
                            loadAssetImage(ivSticker2, identifier, stickers.get(1).getImageFileName());
                        } else {
                            clearAssetImage(ivSticker2);
                        }
                        if (stickers.size() > 2) {
                            loadAssetImage(ivSticker3, identifier, stickers.get(2).getImageFileName());
                        } else {
                            clearAssetImage(ivSticker3);
                        }
                        if (stickers.size() > 3) {
                            loadAssetImage(ivSticker4, identifier, stickers.get(3).getImageFileName());
                        } else {
                            clearAssetImage(ivSticker4);
                        }
                        if (stickers.size() > 4) {
                            loadAssetImage(ivSticker5, identifier, stickers.get(4).getImageFileName());
                        } else {
                            clearAssetImage(ivSticker5);
                        }

                    }
                })
                .attachTo(recycleView)
                .setItems((List) stickerPacks);

        // Runs after the adapter is attached, because onSuccess calls adapter.refreshAll.
        loadStickerPacks();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        AppUtils.closeQuietly(disposable);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.action_rate: {
                try {
                    // The market scheme opens the store app; when no app handles it, the web
                    // listing is tried, and then a toast.
                    Uri uri = Uri.parse("market://details?id="
                            + getPackageName());
                    Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW,
                            uri);
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    try {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="
                                + getPackageName()));
                        startActivity(browserIntent);
                    } catch (Exception e1) {
                        Toast.makeText(getApplicationContext(), "No Apps found to handle action", Toast.LENGTH_LONG).show();
                    }
                }
            }
            break;

            case R.id.action_share: {
                try {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    // Shares a plain-text message with the store link built from this app's
                    // package name.
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: https://play.google.com/store/apps/details?id="
                            + getPackageName());
                    shareIntent.setType("text/plain");
                    startActivity(shareIntent);
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "No Apps found to handle action", Toast.LENGTH_LONG).show();
                }

            }
            break;

        }


        // The super result is returned even for the two items handled above.
        return super.onOptionsItemSelected(item);
    }

}
