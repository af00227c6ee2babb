// Stand-in for the messaging app (com.whatsapp), not the real app: see the class comment and README.
package com.whatsapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * Installs the stand-in of the messaging app (package com.whatsapp) into Robolectric's package
 * manager: the package enabled, its whitelist-check provider registered and its activity resolving
 * ENABLE_STICKER_PACK. No pack is added yet.
 */
public final class MessagingAppStandIn {
    public static final String PACKAGE = "com.whatsapp";

    public static void install() {
        StickerWhitelistProvider.addedPacks.clear();
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = PACKAGE;
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = PACKAGE;
        packageInfo.applicationInfo.enabled = true;
        ProviderInfo provider = new ProviderInfo();
        provider.authority = PACKAGE + ".provider.sticker_whitelist_check";
        provider.packageName = PACKAGE;
        provider.name = StickerWhitelistProvider.class.getName();
        provider.applicationInfo = packageInfo.applicationInfo;
        packageInfo.providers = new ProviderInfo[]{provider};

        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packageManager.installPackage(packageInfo);
        Robolectric.buildContentProvider(StickerWhitelistProvider.class).create(provider);
        ComponentName activity = new ComponentName(PACKAGE, EnableStickerPackActivity.class.getName());
        packageManager.addActivityIfNotPresent(activity);
        packageManager.addIntentFilterForActivity(activity, new IntentFilter(EnableStickerPackActivity.ACTION));
    }
}
