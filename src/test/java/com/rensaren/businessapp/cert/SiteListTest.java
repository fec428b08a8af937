/*
 * Drives the site-application list under Robolectric against the stub backend. The first test
 * signs in, goes from the start-site hub to the list, and checks each card's texts and verify
 * badge drawable. It then edits the stub's seeded siteApps data in place and pulls to refresh, so
 * the badge must follow the new verifyStatus. The second test signs in as a user with no
 * applications, expects the empty view, then stops the server so that tapping that view gives the
 * network-error toast. hub, tap, cards, badge, open and settle are inherited through Cert.
 */
package com.rensaren.businessapp.cert;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.rensaren.businessapp.JobSupport;
import com.rensaren.businessapp.R;
import com.rensaren.businessapp.ui.SiteMessageListActivity;
import com.rensaren.businessapp.ui.StartSiteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import backend.StubServer;

import static com.rensaren.businessapp.JobSupport.MOBILE;
import static com.rensaren.businessapp.JobSupport.texts;
import static com.rensaren.businessapp.JobSupport.waitFor;
import static com.rensaren.businessapp.JobSupport.waitForToast;
import static org.junit.Assert.*;

/** Job 5: the site applications grid. */
@RunWith(RobolectricTestRunner.class)
public class SiteListTest extends Cert {
    @Test
    public void cardsShowTheirVerifyBadge() throws Exception {
        JobSupport.signIn(MOBILE);
        StartSiteActivity start = hub(R.id.my_wuye, StartSiteActivity.class);
        // The hub's title commit button reads 认证信息 and is the way into the list.
        assertEquals("认证信息", text(start, R.id.tv_title_commit));
        SiteMessageListActivity list = tap(start, R.id.title_commit, SiteMessageListActivity.class);
        assertEquals("场地认证信息", text(list, R.id.title_text));
        // cards(list, 2) is expected to return the RecyclerView holding the two seeded
        // applications: row 0 approved, row 1 under review.
        RecyclerView rv = cards(list, 2);
        assertEquals(Arrays.asList("张三", MOBILE, "阳光花园停车场"), texts(rv.getChildAt(0)));
        assertTrue(badge(rv.getChildAt(0).findViewById(R.id.item_image), R.drawable.shenhetongguo));
        assertEquals("城北停车场", texts(rv.getChildAt(1)).get(2));
        assertTrue(badge(rv.getChildAt(1).findViewById(R.id.item_image), R.drawable.shenhe));

        // Editing the stub's JSON in place changes what the next fetch returns, so setting the
        // second application's verifyStatus to 0 should switch its badge to the failed drawable
        // after the refresh.
        StubServer.data().getAsJsonArray("siteApps").get(1).getAsJsonObject().addProperty("verifyStatus", 0);
        ((LRecyclerView) rv).refresh();
        // waitFor polls because the refreshed reply arrives later; reading the child at once would
        // still show the old badge.
        waitFor(() -> badge(rv.getChildAt(1).findViewById(R.id.item_image), R.drawable.shenheshibai));
    }

    @Test
    public void noApplicationsShowsTheEmptyViewAndANetworkFailureSaysSo() throws Exception {
        // This number has no seeded applications, so the list settles on the empty view.
        JobSupport.signIn("13800000002");
        SiteMessageListActivity list = open(SiteMessageListActivity.class, null);
        settle();
        assertEquals(View.VISIBLE, list.findViewById(R.id.il_empty).getVisibility());
        // Stopping the server makes the reload from the empty view fail; the finally block starts
        // it again so later tests still reach a live stub.
        StubServer.stop();
        try {
            tap(list, R.id.il_empty);
            waitForToast(list.getString(R.string.net_error));
            // A network failure leaves the list screen open.
            assertFalse(list.isFinishing());
        } finally {
            StubServer.start();
        }
    }
}
