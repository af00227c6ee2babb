/*
 * Queries StickerContentProvider through the app's ContentResolver the way
 * EnableStickerPackActivity reads a pack. metadata lists all packs or one pack by identifier,
 * stickers lists a pack's files with their emoji, getType names each URI's kind, and
 * stickers_asset serves the files. Unknown packs give empty cursors, while an unknown path or file
 * throws or yields null.
 */
package com.wellelor.valentineday.whatapp.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StickerContentProviderTest {
    /**
     * This must match the provider's declared authority, or the resolver finds no provider and
     * every query returns null.
     */
    private static final String AUTHORITY = "com.wellelor.valentineday.whatapp.util.stickercontentprovider";
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    private static Uri uri(String path) {
        return Uri.parse("content://" + AUTHORITY + "/" + path);
    }

    @Test
    public void answersPacksAndStickersForTheMessagingApp() {
        try (Cursor packs = resolver.query(uri("metadata"), null, null, null, null)) {
            assertEquals(9, packs.getCount());
        }
        try (Cursor pack = resolver.query(uri("metadata/kiss"), null, null, null, null)) {
            assertTrue(pack.moveToFirst());
            assertEquals(1, pack.getCount());
            // For this pack the name equals the identifier; the icon is a file name inside the
            // pack, which is opened later through stickers_asset.
            assertEquals("kiss", pack.getString(pack.getColumnIndexOrThrow("sticker_pack_name")));
            assertEquals("tray.png", pack.getString(pack.getColumnIndexOrThrow("sticker_pack_icon")));
        }
        try (Cursor stickers = resolver.query(uri("stickers/kiss"), null, null, null, null)) {
            assertEquals(3, stickers.getCount());
            assertTrue(stickers.moveToFirst());
            assertEquals("01.webp", stickers.getString(stickers.getColumnIndexOrThrow("sticker_file_name")));
            assertEquals("\ud83d\ude04,\ud83d\ude00", stickers.getString(stickers.getColumnIndexOrThrow("sticker_emoji")));
        }
        // The dir prefix marks URIs that return many rows and the item prefix marks single-row
        // ones, following the standard ContentResolver MIME prefixes.
        assertTrue(resolver.getType(uri("metadata")).startsWith("vnd.android.cursor.dir/"));
        assertTrue(resolver.getType(uri("metadata/kiss")).startsWith("vnd.android.cursor.item/"));
        assertTrue(resolver.getType(uri("stickers/kiss")).endsWith(".stickers"));
        assertEquals("image/webp", resolver.getType(uri("stickers_asset/kiss/01.webp")));
        assertEquals("image/png", resolver.getType(uri("stickers_asset/kiss/tray.png")));
    }

    @Test
    public void servesTheStickerFiles() throws Exception {
        for (String file : new String[]{"tray.png", "03.webp"}) {
            try (AssetFileDescriptor fd = resolver.openAssetFileDescriptor(uri("stickers_asset/kiss/" + file), "r")) {
                // A non-zero length shows that the asset exists and opened, not merely that the
                // URI matched.
                assertTrue(fd.getLength() > 0);
            }
        }
    }

    @Test
    public void anUnknownPackGivesEmptyCursors() {
        try (Cursor pack = resolver.query(uri("metadata/nope"), null, null, null, null)) {
            // An unknown pack is not an error: both queries return an empty cursor rather than
            // null.
            assertEquals(0, pack.getCount());
        }
        try (Cursor stickers = resolver.query(uri("stickers/nope"), null, null, null, null)) {
            assertEquals(0, stickers.getCount());
        }
    }

    @Test
    public void anUnknownUriThrowsOrGivesNoFile() throws Exception {
        // Calls the provider object directly, so the test sees its own throw or null return rather
        // than what ContentResolver makes of them.
        ContentProvider provider = resolver.acquireContentProviderClient(AUTHORITY).getLocalContentProvider();
        assertThrows(IllegalArgumentException.class, () -> provider.query(uri("unknown"), null, null, null, null));
        // kiss has three stickers and no 04.webp, so getType throws for that file while
        // openAssetFile returns null; a path that is not an asset also gives no file.
        assertThrows(IllegalArgumentException.class, () -> provider.getType(uri("stickers_asset/kiss/04.webp")));
        assertNull(provider.openAssetFile(uri("stickers_asset/kiss/04.webp"), "r"));
        assertNull(provider.openAssetFile(uri("metadata/kiss"), "r"));
    }
}
