/*
 * Checks the apprentice detail screen, which fills its two counts and its record list from the
 * server for the logged-in token. An account with apprentices, one without any, an unknown token
 * and a stopped server each leave a different state or toast.
 */
package com.evritro.rlf.qxz;

import static org.junit.Assert.*;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evritro.rlf.AppTestBase;
import com.evritro.rlf.R;
import com.evritro.rlf.qxz.desc.DescInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class DescInfoTest extends AppTestBase {

    @Test
    public void totalsAndRecords() throws Exception {
        loginAs("token_10001");
        DescInfoActivity screen = open(DescInfoActivity.class);
        assertEquals("徒弟详情", text(screen.getWindow().getDecorView(), R.id.tv_activity_title));
        await(() -> text(screen.getWindow().getDecorView(), R.id.tv_total_desc_count).equals("3"));
        assertEquals("2", text(screen.getWindow().getDecorView(), R.id.tv_valid_desc_count));
        RecyclerView list = screen.findViewById(R.id.recy_record);
        assertEquals(3, list.getAdapter().getItemCount());
        // The explicit measure and layout pass gives the list a size, so it creates the row views
        // read below.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("小李", ((TextView) list.getChildAt(0).findViewById(R.id.tv_desc_nick)).getText().toString());
        click(screen, R.id.iv_back);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void noApprenticesAndErrors() throws Exception {
        loginAs("token_10006");
        DescInfoActivity screen = open(DescInfoActivity.class);
        await(() -> text(screen.getWindow().getDecorView(), R.id.tv_total_desc_count).equals("0"));
        assertEquals("0", text(screen.getWindow().getDecorView(), R.id.tv_valid_desc_count));
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.recy_record)).getAdapter().getItemCount());
        loginAs("no_such_token");
        DescInfoActivity refused = open(DescInfoActivity.class);
        await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // A refused request leaves the count text empty rather than showing zero.
        assertEquals("", text(refused.getWindow().getDecorView(), R.id.tv_total_desc_count));
        // Stopping the server turns the next request into a network failure, which has its own
        // toast.
        server.stop();
        open(DescInfoActivity.class);
        await(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
    }
}
