/*
 * Exercises the earnings screen, its withdrawal-method list and the three-tab details screen
 * against the stub backend. The tests seed that backend through record(), either before a screen
 * opens or while it is open. Figures appear only once the network reply arrives, so each test
 * waits before asserting. The details tests cover paging ten rows at a time, filtering by tab,
 * pull-to-refresh, retrying an empty page, and asking again for a page that failed. The last test
 * covers an expired token and a stopped server.
 */
package com.rensaren.businessapp.money;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.rensaren.businessapp.JobSupport;
import com.rensaren.businessapp.R;
import com.rensaren.businessapp.ui.BankTiXianActivity;
import com.rensaren.businessapp.ui.EarningsActivity;
import com.rensaren.businessapp.ui.EarningsMessageActivity;
import com.rensaren.businessapp.ui.LoginActivity;
import com.rensaren.businessapp.ui.MainActivity;
import com.rensaren.businessapp.ui.ZhiFuBaoActivity;
import com.rensaren.businessapp.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import backend.StubServer;
import de.greenrobot.event.EventBus;

import static com.rensaren.businessapp.JobSupport.texts;
import static com.rensaren.businessapp.JobSupport.waitFor;
import static com.rensaren.businessapp.JobSupport.waitForStart;
import static com.rensaren.businessapp.JobSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Issue 8, jobs 1-3: my earnings, choosing a withdrawal method, and the details pages. */
@RunWith(RobolectricTestRunner.class)
public class EarningsJobTest extends MoneyScreens {
    @Test
    public void myEarningsShowTheTotalsAndReloadAfterAWithdrawal() throws Exception {
        JobSupport.signIn(JobSupport.MOBILE);
        MainActivity main = open(MainActivity.class, null);
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(3);
        idle();
        tap(main, R.id.my_shouyi);
        EarningsActivity a = next(main, EarningsActivity.class);
        // all_sy stays empty until getMyIncome answers, so the "¥" prefix marks the reply as
        // shown.
        waitFor(() -> text(a, R.id.all_sy).startsWith("¥"));
        assertEquals(Arrays.asList("〈 返回", "我的收益", "明细", "¥ 670.0", "¥ 370.0", "¥ 300.0", "¥ 370.0", "提现方式"),
                texts(a.getWindow().getDecorView()));

        // A pending payout of 70 moves 70 out of the withdrawable amount and the balance (370 →
        // 300) into withdrawn (300 → 370). The total stays at 670.
        record(1, 2, 70, "2024-06-20 10:00:00", "处理中");
        // The screen refetches its figures on this event string; without the post the old figures
        // would stay on show.
        EventBus.getDefault().post("TiXianSuccess");
        waitFor(() -> text(a, R.id.earning_ytx).equals("¥ 370.0"));
        assertEquals("¥ 300.0", text(a, R.id.earning_tx));
        assertEquals("¥ 300.0", text(a, R.id.earning_ye));
        assertEquals("¥ 670.0", text(a, R.id.all_sy));
    }

    @Test
    public void theWithdrawalMethodOpensTheScreenForItsBindStatus() throws Exception {
        JobSupport.signIn(JobSupport.MOBILE);
        EarningsActivity a = earnings();
        choose(a, 0);
        layout(a);
        assertTrue(texts(a.findViewById(R.id.expandableListView)).containsAll(Arrays.asList("提现方式", "银行卡", "支付宝")));
        // User MOBILE already has a card bound, so 银行卡 goes straight to the withdrawal screen
        // rather than to binding.
        next(a, BankTiXianActivity.class);
        choose(a, 1);
        next(a, ZhiFuBaoActivity.class);

        ExpandableListView list = (ExpandableListView) a.findViewById(R.id.expandableListView);
        // Tapping the group header while it is expanded collapses it, so choose() must expand it
        // again before it can tap a child.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertFalse(list.isGroupExpanded(0));
        choose(a, 0);
        assertEquals(2, list.getExpandableListAdapter().getChildrenCount(0));
        next(a, BankTiXianActivity.class);
    }

    @Test
    public void detailsTabsListTheRecordsOfTheirKind() throws Exception {
        JobSupport.signIn(JobSupport.MOBILE);
        EarningsActivity a = earnings();
        tap(a, R.id.title_commit);
        EarningsMessageActivity m = next(a, EarningsMessageActivity.class);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) m.findViewById(R.id.tabs_money)).getChildAt(0);
        // subList(1, 5) skips the back button's text and keeps the title and the three tab labels.
        assertEquals(Arrays.asList("明细", "全部", "收入", "支出"), texts(m.getWindow().getDecorView()).subList(1, 5));
        List<List<String>> all = rows(m, 0, 4);
        // Each row reads type, signed amount, time, balance after, and status, with the newest
        // record first.
        assertEquals(Arrays.asList("收入", "+120.00", "2024-06-14 16:00:00", "370.00", "已结算"), all.get(0));
        assertEquals(Arrays.asList("支出", "-300.00", "2024-05-25 15:00:00", "250.00", "已到账"), all.get(1));

        tabs.getChildAt(1).performClick();
        idle();
        assertEquals(1, ((android.support.v4.view.ViewPager) m.findViewById(R.id.pager)).getCurrentItem());
        List<List<String>> income = rows(m, 1, 3);
        assertEquals(Arrays.asList("收入", "+350.00", "2024-05-20 12:00:00", "550.00", "已结算"), income.get(1));

        tabs.getChildAt(2).performClick();
        idle();
        // The 支出 tab holds the single payout, the same record the 全部 tab showed second.
        assertEquals(Arrays.asList(Arrays.asList("支出", "-300.00", "2024-05-25 15:00:00", "250.00", "已到账")), rows(m, 2, 1));
    }

    @Test
    public void detailsLoadMoreUntilTheTotalAndStartOverOnTheNextVisit() throws Exception {
        JobSupport.signIn(JobSupport.MOBILE);
        for (int d = 1; d <= 21; d++) {
            // These 21 July incomes of 1 to 21 yuan are newer than the seeded records, so +21.00
            // heads the list.
            record(1, 1, d, String.format("2024-07-%02d 09:00:00", d), "");
        }
        EarningsMessageActivity m = open(EarningsMessageActivity.class);
        assertEquals("+21.00", rows(m, 0, 10).get(0).get(1));
        // Each scroll to the bottom asks for the next ten rows: 20, then 25, since 21 new records
        // plus 4 seeded ones make 25. The third scroll must leave the count at 25 once the total
        // is reached.
        for (int count : new int[]{20, 25, 25}) {
            list(m, 0).scrollBy(0, 100000);
            rows(m, 0, count);
        }
        // The bottom row is the last of the whole list once every page is in.
        assertEquals("+200.00", texts(list(m, 0).getChildAt(list(m, 0).getChildCount() - 1)).get(1));

        // A fresh visit starts again at the first page of ten instead of keeping the earlier
        // count.
        EarningsMessageActivity again = open(EarningsMessageActivity.class);
        assertEquals("+21.00", rows(again, 0, 10).get(0).get(1));
        list(again, 0).scrollBy(0, 100000);
        rows(again, 0, 20);
    }

    @Test
    public void detailsAskAPageOnceWhileItLoadsAndAgainAfterItFailed() throws Exception {
        JobSupport.signIn(JobSupport.MOBILE);
        for (int d = 1; d <= 21; d++) {
            record(1, 1, d, String.format("2024-07-%02d 09:00:00", d), "");
            record(1, 2, d, String.format("2024-07-%02d 10:00:00", d), "");
        }
        EarningsMessageActivity m = open(EarningsMessageActivity.class);
        // 全部 holds 46 records (its 30th is the income of 7 July), 收入 24, 支出 22
        for (int page = 0; page < 3; page++) {
            ((ViewPager) m.findViewById(R.id.pager)).setCurrentItem(page);
            // Each tab opens with its first page of ten rows.
            rows(m, page, 10);
            RecyclerView list = list(m, page);
            list.scrollBy(0, 100000);
            list.scrollBy(0, -100); // back and down again while the page loads
            list.scrollBy(0, 100000);
            JobSupport.waitForReplies();
            rows(m, page, 20);
            failThenLoadMore(list, "records");
            // 全部 stops at its third page of 30, while 收入 and 支出 hold fewer records than that and
            // show all of them.
            rows(m, page, new int[]{30, 24, 22}[page]);
            if (page == 0) {
                list.scrollBy(0, 100000);
                assertEquals("+7.00", texts(list.getChildAt(list.getChildCount() - 1)).get(1));
            }
        }
    }

    @Test
    public void pullToRefreshShowsNewRecordsOnceAndAnEmptyPageRetries() throws Exception {
        JobSupport.signIn(JobSupport.MOBILE);
        EarningsMessageActivity m = open(EarningsMessageActivity.class);
        rows(m, 0, 4);
        // A payout of 100 leaves a balance of 370 − 100 = 270, the figure the row must show.
        record(1, 2, 100, "2024-06-20 10:00:00", "处理中");
        ((LRecyclerView) list(m, 0)).refresh();
        assertEquals(Arrays.asList("支出", "-100.00", "2024-06-20 10:00:00", "270.00", "处理中"), rows(m, 0, 5).get(0));

        // This user has no records, so the 全部 page comes back empty and shows its retry view.
        JobSupport.signIn("13800000002");
        EarningsMessageActivity empty = open(EarningsMessageActivity.class);
        // FragmentPagerAdapter tags each page fragment "android:switcher:<pager id>:<index>",
        // which is how page 0 is found.
        View retry = empty.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":0").getView().findViewById(R.id.empty);
        answered();
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals(Arrays.asList("暂无数据,点击重试"), texts(retry));
        record(2, 1, 30, "2024-06-20 10:00:00", "");
        // Retrying refetches the page, which now holds the one income just added, and hides the
        // empty view.
        retry.performClick();
        assertEquals("+30.00", rows(empty, 0, 1).get(0).get(1));
        assertEquals(View.GONE, retry.getVisibility());
    }

    @Test
    public void anExpiredSessionSendsToLoginAndANetworkFailureIsToasted() throws Exception {
        Application app = JobSupport.signIn(JobSupport.MOBILE);
        // The stub rejects this token, which must end in a toast, a new-task start of
        // LoginActivity, this screen finishing and the token being cleared.
        SPUtils.putString(app, "token", "expired");
        EarningsActivity a = open(EarningsActivity.class);
        waitForToast("登录已过期,请重新登录");
        Intent login = waitForStart(a);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(a.isFinishing());
        assertEquals("", SPUtils.getString(app, "token", ""));

        SPUtils.putString(app, "token", "expired");
        EarningsMessageActivity m = open(EarningsMessageActivity.class);
        waitFor(() -> m.isFinishing());
        assertEquals(LoginActivity.class.getName(), waitForStart(m).getComponent().getClassName());

        JobSupport.signIn(JobSupport.MOBILE);
        StubServer.stop();
        // Clearing earlier toasts makes sure the net_error toast awaited next comes from this
        // screen.
        ShadowToast.reset();
        EarningsActivity offline = open(EarningsActivity.class);
        waitForToast(app.getString(R.string.net_error));
        // Without a reply the total field stays empty rather than showing a figure.
        assertEquals("", text(offline, R.id.all_sy));
    }
}
