/*
 * Tests the home tab of the main screen against the stub server: a banner row at adapter position
 * 0 followed by ten messages, and a second page of two after scrolling. It also covers taps that
 * start a screen chosen by message type, and deletes through a confirm popup. The helpers map
 * message index i to list row i+1, take each started intent off the activity's shadow, and read
 * message ids straight from the stub's data, so list state and server state can be compared.
 * failedDeleteAndLostNetwork stops the server and restarts it in finally, so later tests still
 * have one.
 */
package com.rensaren.businessapp.start;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.PopupWindow;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.why168.LoopViewPagerLayout;
import com.google.gson.JsonElement;
import com.rensaren.businessapp.R;
import com.rensaren.businessapp.fregment.SchoolFragment;
import com.rensaren.businessapp.ui.EarningsActivity;
import com.rensaren.businessapp.ui.HTMLActivity;
import com.rensaren.businessapp.ui.MainActivity;
import com.rensaren.businessapp.ui.MaintainMessageActivity;
import com.rensaren.businessapp.ui.RepairsMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.StubServer;

import static com.rensaren.businessapp.JobSupport.texts;
import static com.rensaren.businessapp.JobSupport.waitFor;
import static com.rensaren.businessapp.JobSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest extends StartSupport {
    private MainActivity main;
    private LRecyclerView list;

    /** Job 4: the banners, then the messages newest first; scrolling to the end adds the next page below. */
    @Test
    public void showsBannersAndPagedMessages() throws Exception {
        open();
        LoopViewPagerLayout banner = (LoopViewPagerLayout) row(list, 0);
        waitFor(() -> ((ViewPager) banner.getChildAt(0)).getAdapter().getCount() == 3);
        assertEquals(Arrays.asList("夏季活动", "删除"), texts(message(0)));
        assertEquals(Arrays.asList("收益到账", "删除", "维修收入 120.00 元已到账", "点击查看我的收益"), texts(message(1)));
        // Scrolling far past the end loads the next page, so 10 rows become 12. The first message
        // stays first, which shows the page is appended below.
        list.scrollBy(0, 100000);
        waitFor(() -> rows() == 12);
        assertEquals("夏季活动", texts(message(0)).get(0));
        assertEquals(Arrays.asList("新的维修工单", "删除", "阳光花园停车场:地库道闸不起杆", "请尽快接单处理"), texts(message(11)));
    }

    /** A tap opens the screen for the message's type, with the order id or the page address. */
    @Test
    public void tapOpensTheScreenForTheType() throws Exception {
        open();
        assertEquals("http://www.vendor.example/h5/activity.html", opened(0, HTMLActivity.class).getStringExtra("html"));
        opened(1, EarningsActivity.class);
        tap(message(2));
        // The third message's type opens no screen, so nothing was started.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(103, opened(4, RepairsMessageActivity.class).getIntExtra("repairinfoId", 0));
        assertEquals(201, opened(5, MaintainMessageActivity.class).getIntExtra("repairinfoId", 0));
        tap(message(3));
        assertTrue(MainScreenTest.shown(main) instanceof SchoolFragment);
        assertEquals(2, ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).getCurrentSelectedPosition());
    }

    /** Delete → confirm removes the row and the server's message; the rows below still open their own message. */
    @Test
    public void deleteRemovesTheMessage() throws Exception {
        open();
        delete(1);
        waitFor(() -> rows() == 9);
        assertFalse(ids().contains(11));
        // Before the delete, the order-103 message sat at index 4. Removing index 1 moves it to 3,
        // so the row's tap still follows its own data, not its old position.
        assertEquals(103, opened(3, RepairsMessageActivity.class).getIntExtra("repairinfoId", 0));
        delete(0);
        waitFor(() -> rows() == 8);
        assertFalse(ids().contains(12));
        assertEquals("系统公告", texts(message(0)).get(0));
        list.refresh();
        // A fresh load fills ten rows again from the remaining messages, and the same one comes
        // first.
        waitFor(() -> rows() == 10);
        assertEquals("系统公告", texts(message(0)).get(0));
    }

    /** A message gone from the server stays with its message shown; a lost network shows its error. */
    @Test
    public void failedDeleteAndLostNetwork() throws Exception {
        open();
        // Locks on the StubServer class while editing the stub's message array, so the removal
        // cannot interleave with other code holding that lock.
        synchronized (StubServer.class) {
            StubServer.data().getAsJsonArray("messages").remove(ids().indexOf(11));
        }
        delete(1);
        waitForToast("消息不存在");
        // A refused delete leaves all ten rows in place.
        assertEquals(10, rows());
        StubServer.stop();
        try {
            list.refresh();
            waitForToast(main.getString(R.string.net_error));
            // A failed refresh empties the list rather than keeping the old rows.
            assertEquals(0, rows());
        } finally {
            StubServer.start();
        }
    }

    private void open() throws Exception {
        main = open(false);
        list = (LRecyclerView) main.findViewById(R.id.list);
        waitFor(() -> rows() == 10);
    }

    /**
     * Excludes position 0, the banner row, from the adapter's count.
     */
    private int rows() {
        return list.getAdapter().getItemCount() - 1;
    }

    private android.view.View message(int i) {
        return row(list, i + 1);
    }

    /**
     * Each call consumes the next started intent, so a tap that starts nothing fails here on the
     * null intent.
     */
    private Intent opened(int i, Class<?> screen) {
        tap(message(i));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Taps the row's delete label and expects a popup holding only the confirm text. It then
     * clicks that content to confirm and expects the popup to close.
     */
    private void delete(int i) {
        tap(message(i), "删除");
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals(Arrays.asList("删除此消息"), texts(popup.getContentView()));
        popup.getContentView().performClick();
        assertFalse(popup.isShowing());
    }

    /**
     * Ids come out in the stub's array order, so indexOf gives the array position used for
     * removal.
     */
    private static List<Integer> ids() {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement m : StubServer.data().getAsJsonArray("messages")) {
            ids.add(m.getAsJsonObject().get("dynamicMessageid").getAsInt());
        }
        return ids;
    }
}
