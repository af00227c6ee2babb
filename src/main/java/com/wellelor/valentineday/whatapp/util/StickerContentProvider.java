/*
 * A ContentProvider that serves sticker pack metadata as cursors and sticker image files from the
 * app's assets. onCreate registers three fixed metadata paths, then one asset path for each tray
 * image and each sticker found by StickerPackQueries.getStickerPacks. query hands codes 1 to 3 to
 * StickerPackQueries, and openAssetFile opens codes 4 and 5 as asset file descriptors. The static
 * stickerPacks field caches the packs and is shared with StickerPackQueries. insert, delete and
 * update throw UnsupportedOperationException.
 */
package com.wellelor.valentineday.whatapp.util;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.wellelor.valentineday.whatapp.model.Sticker;
import com.wellelor.valentineday.whatapp.model.StickerPack;

import java.util.List;

public class StickerContentProvider extends ContentProvider {
  /**
   * Static and shared by all instances. Paths are added in onCreate, so until then match returns
   * -1, the no-match code.
   */
  private static final UriMatcher uriMatcher = new UriMatcher(-1);
  /**
   * A null value means the packs are not loaded yet. StickerPackQueries.getStickerPacks fills this
   * list once and reuses it afterwards.
   */
  public static List<StickerPack> stickerPacks;

  private AssetFileDescriptor openFileFromUri(Uri uri) {
    List<String> segments = uri.getPathSegments();
    // Asset URIs take the form stickers_asset/identifier/file, which is three segments. For
    // example, stickers_asset/kiss/tray.png gives the file tray.png in the folder kiss.
    if (segments.size() != 3) {
       throw new IllegalArgumentException("path segments should be 3, uri is: " + uri);
    }
    String fileName = segments.get(segments.size() - 1);
    // The second-last segment is the pack identifier, which is also the asset folder fetchAssetFd
    // opens the file from.
    return fetchAssetFd(uri, fileName, segments.get(segments.size() - 2));
  }

  /**
   * @see ContentProvider#openAssetFile(Uri, String)
   *
   * Returns null instead of throwing on any error.
   * Serves the webp sticker files and the png tray images.
   */
  @Override
  public AssetFileDescriptor openAssetFile(Uri uri, String mode) {
    try {
      int matchCode = uriMatcher.match(uri);
      switch (matchCode) {
        case 4:
        case 5:
          return openFileFromUri(uri);
        default:
          return null;
      }
    }
    catch (Exception e) {
    }
    return null;
  }

  public boolean onCreate() {
    Context context = StickerContentProvider.this.getContext();
    String authority = "com.wellelor.valentineday.whatapp.util.stickercontentprovider";
    uriMatcher.addURI(authority, "metadata", 1);
    uriMatcher.addURI(authority, "metadata/*", 2);
    uriMatcher.addURI(authority, "stickers/*", 3);

    // This loop fills the shared cache, so the registered paths match the asset files present when
    // the provider is created. Packs whose folder fails to load are already dropped by
    // getStickerPacks.
    for (StickerPack stickerPack : StickerPackQueries.getStickerPacks(context)) {

        // Add URIs for sticker pack tray images
        uriMatcher.addURI(
            authority,
            "stickers_asset" + "/" + stickerPack.getIdentifier() + "/" + stickerPack.getTrayImageFile(),
            5);

        // Add URIs for sticker pack stickers
        for (Sticker sticker : stickerPack.getStickers()) {
            uriMatcher.addURI(
                authority,
                "stickers_asset" + "/" + stickerPack.getIdentifier() + "/" + sticker.getImageFileName(),
                4);
        }
    }

    return false;
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    // Codes 4 and 5 are not handled here, so an asset URI passed to query throws like any unknown
    // URI.
    int matchCode = uriMatcher.match(uri);
    Context context = this.getContext();
    switch (matchCode) {
      case 1: {
        return StickerPackQueries.queryAllPacks(context, uri);
      }
      case 2: {
        return StickerPackQueries.queryPackById(context, uri);
      }
      case 3: {
        return StickerPackQueries.queryStickers(context, uri);
      }
      default: {
        throw new IllegalArgumentException("Unknown URI: " + uri);
      }
    }
  }

  @Override
  public String getType(Uri uri) {
    // Codes 1 to 3 return cursor dir or item types. Codes 4 and 5 return the MIME type of sticker
    // files (webp) and tray files (png).
    int matchCode = uriMatcher.match(uri);
    switch (matchCode) {
      case 1: {
        return "vnd.android.cursor.dir/vnd.com.stickerpack.valentineday.whatapp.util.stickercontentprovider.metadata";
      }
      case 2: {
        return "vnd.android.cursor.item/vnd.com.stickerpack.valentineday.whatapp.util.stickercontentprovider.metadata";
      }
      case 3: {
        return "vnd.android.cursor.dir/vnd.com.stickerpack.valentineday.whatapp.util.stickercontentprovider.stickers";
      }
      case 4: {
        return "image/webp";
      }
      case 5: {
        return "image/png";
      }
      default: {
        throw new IllegalArgumentException("Unknown URI: " + uri);
      }
    }
  }

  private AssetFileDescriptor fetchAssetFd(Uri uri, String fileName, String identifier) {
    AssetFileDescriptor assetFileDescriptor = null;
    try {
      System.out.println(identifier + "===fetchFile===" + fileName);
      Context context = getContext();
      // getContext is null until the provider is attached. Returning null here matches the
      // null-on-failure result of openAssetFile.
      if(context == null) {
        return null;
      }
      // openFd needs the asset to be stored uncompressed. Any failure, including a missing file,
      // is logged and leaves the result null.
      assetFileDescriptor = context.getAssets().openFd(identifier + "/" + fileName);
    } catch (Exception ex) {
      Log.e("StickerContentProvider", "Cannot open " + identifier + "/" + fileName, ex);
    }
    return assetFileDescriptor;
  }

  public Uri insert(Uri uri, ContentValues values) {
    throw new UnsupportedOperationException("Not supported");
  }

  public int delete(Uri uri, String selection, String[] selectionArgs) {
    throw new UnsupportedOperationException("Not supported");
  }

  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    throw new UnsupportedOperationException("Not supported");
  }
}
