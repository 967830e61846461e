/*
 * Drives the me tab of MainActivity: the account details loaded for a token, every clickable row
 * with the screen or address it opens, and the invite code dialog with each server rule. openMe
 * logs in, opens MainActivity on that tab and waits until the nick and the share banner show.
 * sendCode fills and confirms the code dialog.
 */
package com.evritro.rlf.qxz.me;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.evritro.rlf.AppTestBase;
import com.evritro.rlf.R;
import com.evritro.rlf.main.MainActivity;
import com.evritro.rlf.qxz.desc.DescDetailFragment;
import com.evritro.rlf.qxz.desc.DescInfoActivity;
import com.evritro.rlf.qxz.location.ChoseLocationActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class MeFragmentTest extends AppTestBase {

    /**
     * Kept so the click loop can switch back to the me tab before each row that changes tabs.
     */
    private MainActivity mMain;

    private View openMe(String token) throws Exception {
        loginAs(token);
        mMain = open(MainActivity.class);
        View me = tab(mMain, MeFragment.class);
        // The nick and the banner fill asynchronously, so the wait requires both before any
        // assertion.
        await(() -> !text(me, R.id.tv_nick).isEmpty() && shown(me.findViewById(R.id.view_share_activity)));
        return me;
    }

    @Test
    public void showsTheAccountAndEveryClick() throws Exception {
        View me = openMe("token_10001");
        assertEquals("老王师傅", text(me, R.id.tv_nick));
        assertEquals("13800000001", text(me, R.id.tv_phone));
        assertEquals("2", text(me, R.id.tv_valid_desc_count));
        assertEquals("3", text(me, R.id.tv_total_desc_count));
        assertEquals("1", text(me, R.id.tv_desc_desc_count));
        assertTrue(shown(me.findViewById(R.id.lay_input_code)));
        click(me, R.id.lay_desc_info);
        assertTrue(nextStarted(DescInfoActivity.class) != null);
        click(me, R.id.lay_desc_contri);
        assertTrue(nextStarted(DescInfoActivity.class) != null);
        click(me, R.id.lay_setting);
        assertTrue(nextStarted(ChoseLocationActivity.class) != null);
        // pages and addresses are matched by index; the first two controls both lead to
        // earn/today.
        int[] pages = {R.id.tv_today_earn, R.id.iv_card_more, R.id.tv_withdraw, R.id.lay_teach, R.id.lay_sign_activity, R.id.iv_share_activity};
        String[] addresses = {"earn/today", "earn/today", "withdraw", "teach", "sign", "share/activity"};
        for (int i = 0; i < pages.length; i++) {
            click(me, pages[i]);
            assertEquals("https://example.com/" + addresses[i], nextStarted(null).getDataString());
        }
        click(me, R.id.iv_staff_service);
        // The staff service intent carries a fixed key at the end of its data.
        assertTrue(nextStarted(null).getDataString().endsWith("AbCdEfGhIjKlMnOpQrStUvWxYz012345"));
        click(me, R.id.iv_share_activity_close);
        assertFalse(shown(me.findViewById(R.id.view_share_activity)));
        for (int id : new int[] {R.id.lay_invite_tips, R.id.lay_share_tips, R.id.lay_level, R.id.tv_share_level}) {
            // Each of these rows switches to the invite tab, so the me tab is selected again first
            // and every click starts from the same place.
            mMain.onClick(mMain.findViewById(R.id.tv_tab_me));
            click(me, id);
            assertTrue(shown(tab(mMain, DescDetailFragment.class)));
        }
    }

    private void sendCode(View me, String code) {
        click(me, R.id.lay_input_code);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(code);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the positive button queued before the caller reads toasts or views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void inviteCodeRules() throws Exception {
        View me = openMe("token_10006");
        sendCode(me, "");
        // An empty code is refused at once without a wait, so this check runs before any request.
        assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast());
        sendCode(me, "99999");
        await(() -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast()));
        sendCode(me, "10006");
        // Account token_10006 has invite code 10006, so entering it is refused as the user's own
        // code.
        await(() -> "不能填写自己的邀请码".equals(ShadowToast.getTextOfLatestToast()));
        sendCode(me, "10002");
        // Code 10002 is accepted: the entry row hides and the master ID line shows that code.
        await(() -> !shown(me.findViewById(R.id.lay_input_code)));
        assertEquals("师傅ID：10002", text(me, R.id.tv_shifu_ID));
        sendCode(me, "10003");
        // Once one code has been accepted, a further code is refused.
        await(() -> "已经填写过邀请码".equals(ShadowToast.getTextOfLatestToast()));
    }
}
