/*
 * Builds sticker pack data from asset folders and turns it into cursors for
 * StickerContentProvider. It also checks whether two other apps report a pack as whitelisted.
 * getStickerPacks loads each folder named in packIdentifiers once and caches the result in
 * StickerContentProvider.stickerPacks. The query methods read that cache into MatrixCursors with
 * fixed column names. isWhitelistedForAll asks each app's check provider through a content URI and
 * combines the two answers.
 */
package com.wellelor.valentineday.whatapp.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

import com.wellelor.valentineday.whatapp.model.Sticker;
import com.wellelor.valentineday.whatapp.model.StickerPack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class StickerPackQueries {
  /**
   * Each entry is both an asset folder name and the pack's identifier. This order is the row order
   * of the all-packs cursor.
   */
  private static final String[] packIdentifiers = { "valentines", "kiss", "love", "birthday", "pubg", "south", "bollywood", "quote", "funny" };

  static Cursor queryAllPacks(Context context, Uri uri) {
      return buildPackCursor(context, uri, getStickerPacks(context));
  }

  static Cursor queryPackById(Context context, Uri uri) {
      // For metadata/id, the last segment is the pack identifier. An unknown id leaves
      // filteredPacks empty, which gives a cursor with all columns and no rows.
      String stickerPackId = uri.getLastPathSegment();
      List<StickerPack> stickerPacks = StickerPackQueries.getStickerPacks(context);
      List<StickerPack> filteredPacks = new ArrayList();
      Iterator packIterator = stickerPacks.iterator();

      while(packIterator.hasNext()) {
          StickerPack stickerPack = (StickerPack)packIterator.next();
          if (stickerPack.getIdentifier().equals(stickerPackId)) {
              filteredPacks = Collections.singletonList(stickerPack);
              break;
          }
      }

      return StickerPackQueries.buildPackCursor(context, uri, filteredPacks);
    }

  static Cursor queryStickers(Context context, Uri uri) {
      // For stickers/id, each sticker in the matching pack becomes one row: its file name, plus
      // its emojis joined with commas. Two emojis therefore give one string with a single comma
      // between them.
      String stickerPackId = uri.getLastPathSegment();
      MatrixCursor cursor = new MatrixCursor(new String[]{"sticker_file_name", "sticker_emoji"});
      List<StickerPack> stickerPacks = StickerPackQueries.getStickerPacks(context);
      Iterator packIterator = stickerPacks.iterator();

      while(packIterator.hasNext()) {
          StickerPack stickerPack = (StickerPack)packIterator.next();
          if (stickerPack.getIdentifier().equals(stickerPackId)) {
              Iterator stickerIterator = stickerPack.getStickers().iterator();

              while(stickerIterator.hasNext()) {
                  Sticker sticker = (Sticker)stickerIterator.next();
                  cursor.addRow(new Object[]{sticker.getImageFileName(), TextUtils.join(",", sticker.getEmojis())});
              }
          }
      }

      // When the context is null, the cursor is returned without a notification URI.
      if (context == null) {
          return cursor;
      } else {
          cursor.setNotificationUri(context.getContentResolver(), uri);
          return cursor;
      }
  }

  private static Cursor buildPackCursor(Context context, Uri uri, List<StickerPack> stickerPacks) {
      // There are ten columns. RowBuilder.add fills them left to right, so the adds below must
      // keep exactly this order.
      MatrixCursor cursor = new MatrixCursor(new String[]{"sticker_pack_identifier", "sticker_pack_name", "sticker_pack_publisher", "sticker_pack_icon", "android_play_store_link", "ios_app_download_link", "sticker_pack_publisher_email", "sticker_pack_publisher_website", "sticker_pack_privacy_policy_website", "sticker_pack_license_agreement_website"});
      Iterator packIterator = stickerPacks.iterator();

      while(packIterator.hasNext()) {
          StickerPack stickerPack = (StickerPack)packIterator.next();
          MatrixCursor.RowBuilder builder = cursor.newRow();
          builder.add(stickerPack.getIdentifier());
          builder.add(stickerPack.getName());
          builder.add(stickerPack.getPublisher());
          builder.add(stickerPack.getTrayImageFile());
          // Both store-link columns are always empty strings, returned by the helpers below.
          builder.add(getAndroidPlayStoreLink());
          builder.add(getIosAppDownloadLink());
          builder.add(stickerPack.getPublisherEmail());
          builder.add(stickerPack.getPublisherWebsite());
          builder.add(stickerPack.getPrivacyPolicyWebsite());
          builder.add(stickerPack.getLicenseAgreementWebsite());
      }

      // Registers the request URI so its observers can be notified. context must be non-null at
      // this point.
      cursor.setNotificationUri(context.getContentResolver(), uri);
      return cursor;
  }

  private static String getAndroidPlayStoreLink() {
      return "";
  }

  private static String getIosAppDownloadLink() {
      return "";
  }

  public static List<StickerPack> getStickerPacks(Context context) {
      // The first call loads every listed folder. Later calls return the same list without
      // reloading, so asset changes made afterwards are not seen.
      if (StickerContentProvider.stickerPacks == null) {
          StickerContentProvider.stickerPacks = new ArrayList();
          String[] identifiers = packIdentifiers;
          int count = identifiers.length;

          for(int index = 0; index < count; ++index) {
              String identifier = identifiers[index];
              StickerPack stickerPack = loadStickerPack(context, identifier);
              // Folders that fail to load are left out, so the cached list can be shorter than
              // packIdentifiers.
              if (stickerPack != null) {
                  StickerContentProvider.stickerPacks.add(stickerPack);
              }
          }
      }

      return StickerContentProvider.stickerPacks;
  }

  private static StickerPack loadStickerPack(Context context, String identifier) {
      try {
          String[] list = context.getAssets().list(identifier);
          if (list == null) {
              return null;

          } else {
              // Identifier, name and publisher all take the folder name, and the tray file is
              // fixed as tray.png. The contact and website fields are empty strings.
              StickerPack stickerPack = new StickerPack();
              stickerPack.setIdentifier(identifier);
              stickerPack.setName(identifier);
              stickerPack.setPublisher(identifier);
              stickerPack.setTrayImageFile("tray.png");
              stickerPack.setPublisherEmail("");
              stickerPack.setPublisherWebsite("");
              stickerPack.setPrivacyPolicyWebsite("");
              stickerPack.setLicenseAgreementWebsite("");
              List<Sticker> stickers = new ArrayList();
              String[] fileNames = list;
              int count = list.length;

              for(int index = 0; index < count; ++index) {
                  String fileName = fileNames[index];
                  // Every file in the folder except tray.png becomes a sticker. A folder holding
                  // tray.png and three images yields three stickers.
                  if (!"tray.png".equals(fileName)) {
                      // Each sticker uses its file name as listed and gets the same two fixed
                      // emoji strings.
                      stickers.add(new Sticker(fileName, Arrays.asList("\ud83d\ude04", "\ud83d\ude00")));
                  }
              }

              stickerPack.setStickers(stickers);
              return stickerPack;
          }
      } catch (Exception e) {
          // Any failure, such as a null context or an unreadable folder, drops only this pack
          // instead of failing the whole load.
          return null;
      }
  }

  public static boolean isWhitelistedForAll(Context context, String identifier) {
      boolean isWhitelisted = false;

      try {
          boolean isWhitelistedWhatsApp = isWhitelistedBy(context, identifier, "com.whatsapp");
          boolean isWhitelistedBusiness = isWhitelistedBy(context, identifier, "com.whatsapp.w4b");
          // The pack counts as whitelisted only when both packages agree. Any exception leaves the
          // result false.
          isWhitelisted = isWhitelistedWhatsApp && isWhitelistedBusiness;
      } catch (Exception ex) {
      }

      return isWhitelisted;
  }

  private static boolean isWhitelistedBy(Context context, String identifier, String whatsApp) {
      PackageManager pm = context.getPackageManager();
      boolean isWhatsAppEnabled = isPackageEnabled(whatsApp, pm);
      // A package that is not installed or is disabled cannot be asked, so it counts as
      // whitelisting the pack.
      if (!isWhatsAppEnabled) {
          return true;
      } else {
          String providerName = whatsApp + ".provider.sticker_whitelist_check";
          // The check provider's authority is the package name plus
          // .provider.sticker_whitelist_check. If that provider cannot be resolved, the answer is
          // false.
          ProviderInfo provider = pm.resolveContentProvider(providerName, PackageManager.GET_META_DATA);
          if (provider == null) {
              return false;
          } else {
              // The query sends this app's provider authority and the pack identifier as query
              // parameters, for example identifier=kiss for the kiss pack.
              Uri uri = (new Uri.Builder()).scheme("content").authority(providerName).appendPath("is_whitelisted").appendQueryParameter("authority", "com.wellelor.valentineday.whatapp.util.stickercontentprovider").appendQueryParameter("identifier", identifier).build();

              try {

                Cursor c = context.getContentResolver().query(uri, null, null, null, null);
                if (c != null && c.moveToFirst()) {
                    // Only the result column of the first row is read. A value of 1 means
                    // whitelisted; any other value means not.
                    int whitelisted = c.getInt(c.getColumnIndexOrThrow("result"));
                    c.close();
                    return whitelisted == 1;
                } else {
                    if (c != null) {
                        c.close();
                    }
                }

              } catch (Exception e) {

              }

              // Reached when the cursor is null or empty, or when the query throws.
              return false;
          }
      }
  }

  private static boolean isPackageEnabled(String packageName, PackageManager packageManager) {
      try {
          ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
          // A missing package shows up as NameNotFoundException, which the catch below treats as
          // not enabled.
          if (applicationInfo == null) {
              return false;
            } else {
                return applicationInfo.enabled;
            }
        } catch (PackageManager.NameNotFoundException e) {
          return false;
        }
    }

}
