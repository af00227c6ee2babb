// Stand-in for the messaging app (com.whatsapp), not the real app: see the class comment and README.
package com.whatsapp;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the messaging app's screen that takes a sticker pack
 * (com.whatsapp.intent.action.ENABLE_STICKER_PACK), not the real app: it reads the pack through the
 * sending app's provider and opens its tray and sticker files. A pack that reads whole is recorded
 * as added and the result is RESULT_OK; otherwise RESULT_CANCELED with "validation_error".
 */
public class EnableStickerPackActivity extends Activity {
    public static final String ACTION = "com.whatsapp.intent.action.ENABLE_STICKER_PACK";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String identifier = getIntent().getStringExtra("sticker_pack_id");
        String authority = getIntent().getStringExtra("sticker_pack_authority");
        String error;
        try {
            error = validate(identifier, authority, getIntent().getStringExtra("sticker_pack_name"));
        } catch (Exception e) {
            error = "cannot read pack " + identifier + ": " + e;
        }
        if (error == null) {
            StickerWhitelistProvider.addedPacks.add(authority + "/" + identifier);
            setResult(RESULT_OK);
        } else {
            setResult(RESULT_CANCELED, new Intent().putExtra("validation_error", error));
        }
        finish();
    }

    private String validate(String identifier, String authority, String name) throws Exception {
        if (identifier == null || authority == null || name == null) {
            return "sticker_pack_id, sticker_pack_authority and sticker_pack_name are required";
        }
        ContentResolver resolver = getContentResolver();
        Uri base = new Uri.Builder().scheme("content").authority(authority).build();
        List<String> files = new ArrayList<>();
        try (Cursor pack = resolver.query(base.buildUpon().appendPath("metadata").appendPath(identifier).build(), null, null, null, null)) {
            if (pack == null || !pack.moveToFirst()) {
                return "sticker pack " + identifier + " not found";
            }
            files.add(pack.getString(pack.getColumnIndexOrThrow("sticker_pack_icon")));
        }
        try (Cursor stickers = resolver.query(base.buildUpon().appendPath("stickers").appendPath(identifier).build(), null, null, null, null)) {
            while (stickers != null && stickers.moveToNext()) {
                files.add(stickers.getString(stickers.getColumnIndexOrThrow("sticker_file_name")));
            }
        }
        if (files.size() < 2) {
            return "sticker pack " + identifier + " has no stickers";
        }
        for (String file : files) {
            Uri uri = base.buildUpon().appendPath("stickers_asset").appendPath(identifier).appendPath(file).build();
            try (AssetFileDescriptor fd = resolver.openAssetFileDescriptor(uri, "r")) {
                if (fd == null) {
                    return "cannot open " + file;
                }
            }
        }
        return null;
    }
}
