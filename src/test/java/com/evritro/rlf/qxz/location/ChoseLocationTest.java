/*
 * Checks the region picker. Rows start as provinces, and tapping a province inserts its cities
 * below it. Tapping a city sends the choice to the server, which answers with a toast, one
 * ChangeLocalEvent and the screen closing. The test class registers itself on EventBus to count
 * those events, and tap reads the activity's list names after each click.
 */
package com.evritro.rlf.qxz.location;

import static org.junit.Assert.*;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evritro.rlf.AppTestBase;
import com.evritro.rlf.R;
import com.evritro.rlf.entity.event.ChangeLocalEvent;
import com.evritro.rlf.entity.been.LocalItem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ChoseLocationTest extends AppTestBase {

    /**
     * Filled by onChangeLocal only while this instance is registered on the default EventBus.
     */
    private final List<ChangeLocalEvent> events = new ArrayList<>();

    @Subscribe
    public void onChangeLocal(ChangeLocalEvent event) {
        events.add(event);
    }

    private ChoseLocationActivity openScreen(String current) throws Exception {
        ChoseLocationActivity screen = open(ChoseLocationActivity.class);
        TextView city = screen.findViewById(R.id.tv_current_city);
        // The current region label loads asynchronously, so the screen counts as ready once the
        // label names the expected place.
        await(() -> city.getText().toString().equals("当前定位地区 " + current));
        return screen;
    }

    /** Taps the row at position and returns the names the list then holds. */
    private List<String> tap(ChoseLocationActivity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.rcy_content);
        // findViewHolderForAdapterPosition finds no holder without a layout pass; 5000 pixels of
        // height leaves room to lay out every row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        List<String> names = new ArrayList<>();
        for (LocalItem item : screen.mLocalList) {
            names.add(item.getName());
        }
        return names;
    }

    @Test
    public void pickACityOfAProvince() throws Exception {
        loginAs("token_10001");
        EventBus.getDefault().register(this);
        ChoseLocationActivity screen = openScreen("广州市");
        assertEquals("切换地区", ((TextView) screen.findViewById(R.id.tv_activity_title)).getText().toString());
        // Tapping row 1 opens that province, so its first city sits at row 2.
        List<String> rows = tap(screen, 1);
        assertEquals("杭州市", rows.get(2));
        tap(screen, 2);
        await(screen::isFinishing);
        // Unregistering here keeps this instance from collecting events after the choice has been
        // made.
        EventBus.getDefault().unregister(this);
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, events.size());
        // Reopening shows the new region as current, so the choice was stored and read back.
        openScreen("杭州市");
    }

    @Test
    public void aProvinceOpensAndClosesAndAnUnknownRegionIsRefused() throws Exception {
        loginAs("token_10001");
        ChoseLocationActivity screen = openScreen("广州市");
        // There are three province rows; opening row 0 inserts three cities, giving 6, and tapping
        // it again removes them, giving 3.
        assertEquals(6, tap(screen, 0).size());
        assertEquals(3, tap(screen, 0).size());
        LocalItem unknown = new LocalItem();
        unknown.setUri("999");
        screen.mLocalList.add(unknown);
        // Appending an item with an unknown uri and calling onItemClick directly sends a region
        // the server rejects, and the screen must stay open.
        screen.onItemClick(3);
        await(() -> "地区不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
    }
}
