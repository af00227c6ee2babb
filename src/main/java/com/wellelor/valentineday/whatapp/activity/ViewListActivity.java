/*
 * Shows one sticker pack, received as a parcelable in the "pack" intent extra. The screen holds
 * its tray icon, identifier, sticker count, a five-column grid of its stickers and an add button.
 * onCreate reads the pack first, and the grid binder and the button click both use that field
 * afterwards. The button sends the enable intent to the external sticker app. A successful result
 * disables the button and sets RESULT_OK, which tells the launching list screen to refresh that
 * pack's row.
 */
package com.wellelor.valentineday.whatapp.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wellelor.valentineday.whatapp.R;
import com.wellelor.valentineday.whatapp.adapter.base.ItemBinder;
import com.wellelor.valentineday.whatapp.adapter.base.ListAdapter;
import com.wellelor.valentineday.whatapp.adapter.base.holder.ViewHolder;
import com.wellelor.valentineday.whatapp.model.Sticker;
import com.wellelor.valentineday.whatapp.model.StickerPack;
import com.wellelor.valentineday.whatapp.util.GlideApp;

import java.util.List;

public class ViewListActivity extends AppCompatActivity {


    /**
     * Set in onCreate from the "pack" extra; the binder and onViewClicked read it later, so it
     * must be set before either runs.
     */
    StickerPack stickerPack;
    List<Sticker> stickers;
    ActionBar actionBar;
    ListAdapter adapter;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.ivTrayIcon)
    ImageView ivTrayIcon;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @BindView(R.id.btAdd)
    TextView btAdd;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any cancelled result is handled here. With no data,
        // "Sticker pack not added" is shown. With data but no validation_error, the method returns
        // with no message. With a validation error, its text is shown.
        if (resultCode == Activity.RESULT_CANCELED) {
            String extra = "Sticker pack not added";
            if (data != null) {
                final String validationError = data.getStringExtra("validation_error");
                if (validationError != null) {
                    extra = "Error : " + validationError;
                } else return;
            }
            Toast.makeText(this, extra, Toast.LENGTH_LONG).show();
        } else if (resultCode == Activity.RESULT_OK) {
            // Button text and the disabled state match what onCreate shows for a pack already
            // enabled.
            btAdd.setText("".concat("Added To Whatsapp"));
            btAdd.setEnabled(false);
            // The caller started this screen with code row + 100, and RESULT_OK makes it query the
            // pack's state again and redraw that row.
            setResult(Activity.RESULT_OK);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_list);
        ButterKnife.bind(this);

        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Span count 5 lays the stickers out five per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
        recycleView.setLayoutManager(layoutManager);
        // Precondition: the launching intent carries the pack under "pack", as the list screen's
        // row click does; the next line reads from it.
        stickerPack = getIntent().getParcelableExtra("pack");
        stickers = stickerPack.getStickers();

        Uri imageUri = Uri.parse("file:///android_asset/" + stickerPack.getIdentifier() + "/" + stickerPack.getTrayImageFile());
        GlideApp.with(this).load(imageUri).placeholder(R.drawable.placeholder).error(R.drawable.placeholder).into(ivTrayIcon);

        // The title shows the pack identifier, not its name.
        tvTitle.setText(stickerPack.getIdentifier());
        tvInfo.setText("".concat("Total " + stickerPack.getStickers().size() + " Stickers"));

        adapter = ListAdapter.create();
        adapter
                .register(R.layout.raw_item_grid, new ItemBinder<Sticker>() {
                    @Override
                    public void bind(Sticker sticker, ViewHolder holder) {
                        final ImageView imageView = (ImageView) holder.getView(R.id.ivSticker);
                        Uri imageUri = Uri.parse("file:///android_asset/" + stickerPack.getIdentifier() + "/" + sticker.getImageFileName());
                        // Glide requests here use the application context, so they follow the
                        // application's lifecycle rather than this activity's.
                        GlideApp.with(getApplicationContext()).load(imageUri).placeholder(R.drawable.placeholder).error(R.drawable.placeholder).into(imageView);


                    }
                })
                .attachTo(recycleView)
                .setItems((List) stickers);

        // isWhitelisted comes from the list screen's query, so an already enabled pack opens with
        // the button disabled.
        btAdd.setText(stickerPack.isWhitelisted ? "".concat("Added To Whatsapp") : "Add To Whatsapp");
        btAdd.setEnabled(!stickerPack.isWhitelisted);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow enabled in onCreate closes this screen without changing the result.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    @OnClick(R.id.btAdd)
    public void onViewClicked() {

        Intent intent = new Intent();
        intent.setAction("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
        intent.putExtra("sticker_pack_id", stickerPack.getIdentifier());
        intent.putExtra("sticker_pack_authority", "com.wellelor.valentineday.whatapp.util.stickercontentprovider");
        intent.putExtra("sticker_pack_name", stickerPack.getName());

        try {
            // The fixed code 512 is never compared in onActivityResult; only the result code
            // matters.
            startActivityForResult(intent, 512);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Could not add this sticker pack. Please install the latest version of WhatsApp before adding sticker pack", Toast.LENGTH_LONG).show();
        }


    }
}
