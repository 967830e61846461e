/*
 * Drives the invite tab of MainActivity for token_10001. It covers the stats, the invite code and
 * QR image, the rule panel toggles, the links to DescInfoActivity and outside pages, the share
 * choices, the code copy and the image saves. openTab logs in, switches to the tab and waits for
 * both the code and Constant.CONFIG before any check.
 */
package com.evritro.rlf.qxz.desc;

import static org.junit.Assert.*;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.evritro.rlf.AppTestBase;
import com.evritro.rlf.R;
import com.evritro.rlf.base.Constant;
import com.evritro.rlf.main.MainActivity;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class DescDetailFragmentTest extends AppTestBase {

    private View openTab() throws Exception {
        loginAs("token_10001");
        MainActivity main = open(MainActivity.class);
        click(main, R.id.tv_tab_desc);
        View page = tab(main, DescDetailFragment.class);
        // the me tab, shown first, has loaded the config by then
        await(() -> text(page, R.id.tv_code).equals("10001") && Constant.CONFIG != null);
        return page;
    }

    @Test
    public void showsTheStatsCodeQrAndClicks() throws Exception {
        View page = openTab();
        assertEquals("2", text(page, R.id.tv_valid_desc_count));
        assertEquals("3", text(page, R.id.tv_total_desc_count));
        assertEquals("1", text(page, R.id.tv_desc_desc_count));
        assertEquals("10001", text(page, R.id.tv_share_type_4_code));
        Bitmap qr = ((BitmapDrawable) ((ImageView) page.findViewById(R.id.iv_code)).getDrawable()).getBitmap();
        // The QR bitmap is drawn 300 pixels wide.
        assertEquals(300, qr.getWidth());
        View rule = page.findViewById(R.id.tv_rule_detail);
        CheckBox checkBox = page.findViewById(R.id.cb_show_rule);
        for (int id : new int[] {R.id.tv_level, R.id.tv_award_per_valid_tip, R.id.iv_look_rule_detail, R.id.tv_look_rule_detail}) {
            // The state is read before each click, so each of the four controls must flip the rule
            // text and the check box from whatever state the previous one left.
            boolean wasShown = shown(rule);
            click(page, id);
            assertEquals(!wasShown, shown(rule));
            assertEquals(!wasShown, checkBox.isChecked());
        }
        for (int id : new int[] {R.id.lay_valid_desc_count, R.id.lay_total_desc_count, R.id.tv_desc_desc_income_tip_more, R.id.iv_desc_desc_income_tip_more}) {
            click(page, id);
            assertNotNull(nextStarted(DescInfoActivity.class));
        }
        // Choosing share type 3 selects its button, deselects type 1 and shows the share body.
        click(page, R.id.btn_share_3);
        assertTrue(page.findViewById(R.id.btn_share_3).isSelected());
        assertFalse(page.findViewById(R.id.btn_share_1).isSelected());
        assertTrue(shown(page.findViewById(R.id.lay_share_body)));
        click(page, R.id.lay_share_ad);
        assertEquals("https://example.com/share/ad", nextStarted(null).getDataString());
        // These two taps carry no assertion; they pass as long as the click handlers complete
        // without throwing.
        click(page, R.id.lay_share_weichat);
        click(page, R.id.lay_go_share_income);
    }

    @Test
    public void saveAndCopy() throws Exception {
        View page = openTab();
        click(page, R.id.lay_copy_code);
        assertEquals("邀请码已复制", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("10001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        for (int id : new int[] {R.id.lay_share_qr_one, R.id.lay_share_qr_two, R.id.tv_save_share_type_2}) {
            click(page, id);
            String toast = ShadowToast.getTextOfLatestToast();
            assertTrue(toast.startsWith("已保存到 "));
            // The toast ends with the saved path, so stripping its prefix yields the file.
            File png = new File(toast.substring("已保存到 ".length()));
            // The parent path plus a slash equals APP_ROOT_DIR, so each image lands directly in
            // the app folder, and the constant ends with a slash.
            assertEquals(png.getParent() + "/", Constant.APP_ROOT_DIR);
            // A decoded width above zero shows that a readable image was written, not just a file.
            assertTrue(BitmapFactory.decodeFile(png.getPath()).getWidth() > 0);
        }
    }
}
