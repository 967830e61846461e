/*
 * Checks what LoginActivity does with the storage permission. When the permission is granted, it
 * creates the app folder and asks for the latest version, offering a download dialog if that
 * version is newer. When the permission is denied, it does neither. The @Before step removes the
 * folder so each test starts without it.
 */
package com.evritro.rlf.login;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.evritro.rlf.AppTestBase;
import com.evritro.rlf.base.Constant;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class StoragePermissionTest extends AppTestBase {

    private final File appDir = new File(Constant.APP_ROOT_DIR);

    @Before
    public void noConfigRequestNorAppFolder() {
        Constant.WEICHAT_APPID = "wx0000000000000000";
        // File.delete removes a directory only when it is empty, so its entries go first.
        // listFiles gives null when the folder is absent, and the loop condition covers that case.
        File[] files = appDir.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            files[i].delete();
        }
        appDir.delete();
    }

    @Test
    public void grantedMakesTheFolderAndOffersANewerVersion() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        open(LoginActivity.class);
        // The folder exists right after open, before any wait, so it is created synchronously on
        // start.
        assertTrue(appDir.isDirectory());
        // ProgressDialog extends AlertDialog, so the loading dialog must be excluded to catch the
        // update dialog.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本 1.1.0", shadowOf(update).getTitle().toString());
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Drains the main looper so any work queued by the click runs before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = nextStarted(null);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://example.com/rlf.apk", download.getDataString());
    }

    @Test
    public void sameVersionShowsNoDialog() throws Exception {
        // With version code 1 the test expects no update offer: only the loading dialog is ever
        // shown.
        server.setVersionCode(1);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        open(LoginActivity.class);
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        await(() -> !loading.isShowing());
        // The latest alert dialog is still the loading one, so no update dialog followed it.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);
    }

    @Test
    public void deniedDoesNeither() {
        // No permission is granted here, so the shadow application reports it as denied.
        open(LoginActivity.class);
        assertFalse(appDir.exists());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
