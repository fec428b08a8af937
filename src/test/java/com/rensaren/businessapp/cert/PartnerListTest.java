/*
 * Checks the grid of partner applications. For the seed user it expects two cards with their
 * review badges, then a refresh that shows a status changed in the stub. For a user with no
 * applications it expects the empty view, a reload when that view is tapped, and a logout once the
 * restarted stub refuses the token.
 */
package com.rensaren.businessapp.cert;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.JsonObject;
import com.rensaren.businessapp.JobSupport;
import com.rensaren.businessapp.R;
import com.rensaren.businessapp.ui.LoginActivity;
import com.rensaren.businessapp.ui.PartnerMessageListActivity;
import com.rensaren.businessapp.ui.StartPartnerActivity;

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
import static org.robolectric.Shadows.shadowOf;

/** Job 2: the partner applications grid. */
@RunWith(RobolectricTestRunner.class)
public class PartnerListTest extends Cert {
    @Test
    public void cardsShowTheirReviewBadgeAndRefreshShowsTheNewState() throws Exception {
        JobSupport.signIn(MOBILE);
        StartPartnerActivity start = hub(R.id.my_jiaru, StartPartnerActivity.class);
        // The hub's title action carries this label and opens the list.
        assertEquals("认证信息", text(start, R.id.tv_title_commit));
        PartnerMessageListActivity list = tap(start, R.id.title_commit, PartnerMessageListActivity.class);
        assertEquals("合伙人认证信息", text(list, R.id.title_text));
        // cards waits until the list is visible with exactly two children.
        RecyclerView rv = cards(list, 2);
        // texts lists a card's visible, non-empty texts in tree order: name, phone, then area.
        assertEquals(Arrays.asList("张三", MOBILE, "海淀商圈"), texts(rv.getChildAt(0)));
        // badge compares constant states, so it matches the drawable resource rather than one
        // drawable instance.
        assertTrue(badge(rv.getChildAt(0).findViewById(R.id.item_image), R.drawable.shenhe));
        assertEquals("天河商圈", texts(rv.getChildAt(1)).get(2));
        assertTrue(badge(rv.getChildAt(1).findViewById(R.id.item_image), R.drawable.shenheshibai));

        // The stub's data is edited in place; the refresh fetches it again, and the new badge is
        // waited for because the reply comes from another thread.
        StubServer.data().getAsJsonArray("partnerApps").get(0).getAsJsonObject().addProperty("status", 2);
        ((LRecyclerView) rv).refresh();
        waitFor(() -> badge(rv.getChildAt(0).findViewById(R.id.item_image), R.drawable.shenhetongguo));
    }

    @Test
    public void emptyViewRetriesAndExpiryLogsOut() throws Exception {
        JobSupport.signIn("13800000002");
        PartnerMessageListActivity list = open(PartnerMessageListActivity.class, null);
        // The first load shows a loading dialog; settle waits until it is gone.
        settle();
        View empty = list.findViewById(R.id.il_empty);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.partnerlist).getVisibility());

        // A copy of the first seed application, given userId 2 so that it belongs to the user
        // signed in here.
        JsonObject app = StubServer.data().getAsJsonArray("partnerApps").get(0).getAsJsonObject().deepCopy();
        app.addProperty("userId", 2);
        StubServer.data().getAsJsonArray("partnerApps").add(app);
        // Tapping the empty view loads the list again; the new card must replace the empty view.
        empty.performClick();
        cards(list, 1);
        assertEquals(View.GONE, empty.getVisibility());

        // Restarting the stub from its seed; the refresh is then expected to end in the expiry
        // toast, the list closing, and the login screen.
        StubServer.start();
        ((LRecyclerView) list.findViewById(R.id.partnerlist)).refresh();
        waitForToast("登录已过期,请重新登录");
        assertTrue(list.isFinishing());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }
}
