/*
 * Static helpers read facts about the installed app (version code, channel, Android ID) and launch
 * QQ or the browser. Each one catches its failure and returns a fallback or shows a toast instead
 * of throwing to the caller.
 */
package com.evritro.rlf.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class AppUtils {

    private static final String CHANNEL_PREFIX = "META-INF/channel_";

    public static int getVersionCode(Context context) {
        try {
            // The lookup is for the app's own package, so the catch is reached only in unusual
            // cases; callers then receive 0.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * The channel of the installed package: the name of its META-INF/channel_xxx entry, or null.
     */
    public static String readChannelFromApkMetaInfo(Context context) {
        // try-with-resources closes the zip on every path. Entries are scanned in archive order
        // and the first match wins; for example, "META-INF/channel_abc" gives "abc".
        try (ZipFile zipFile = new ZipFile(context.getApplicationInfo().sourceDir)) {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                if (name.startsWith(CHANNEL_PREFIX)) {
                    return name.substring(CHANNEL_PREFIX.length());
                }
            }
        } catch (Exception e) {
            // no readable package: no channel
        }
        return null;
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Opens QQ's join-group page for the group key.
     */
    public static boolean joinQQGroup(Context context, String key) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url="
                + "http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        // NEW_TASK lets this start from a context that is not an activity, such as the
        // application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // When no installed app handles the scheme, startActivity throws; the catch turns that
            // into a toast and a false result.
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            Toast.makeText(context, "未安装手机QQ或版本不支持", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * Opens a page of the server's config in the browser; nothing when there is no address.
     */
    public static void openUrl(Context context, String url) {
        // Unlike joinQQGroup, no NEW_TASK flag is added, so callers pass an activity context such
        // as the fragment's.
        if (url == null || url.isEmpty()) {
            return;
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            Toast.makeText(context, "无法打开页面", Toast.LENGTH_SHORT).show();
        }
    }
}
