/*
 * Covers site certification by parking service code for a seed user without a site. The first test
 * certifies through the hub, checks the result screen and the stub's user record, then expects the
 * repair tab to open without a prompt and to list the new site. The second opens that tab while
 * uncertified, follows its prompt to the form, and sends an unknown code.
 */
package com.rensaren.businessapp.cert;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.rensaren.businessapp.JobSupport;
import com.rensaren.businessapp.R;
import com.rensaren.businessapp.ui.AppleActivity;
import com.rensaren.businessapp.ui.MainActivity;
import com.rensaren.businessapp.ui.SiteActivity;
import com.rensaren.businessapp.ui.StartSiteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import backend.StubServer;

import static com.rensaren.businessapp.JobSupport.texts;
import static com.rensaren.businessapp.JobSupport.waitFor;
import static com.rensaren.businessapp.JobSupport.waitForToast;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Job 4: site certification by parking service code, and the fault report tab afterwards. */
@RunWith(RobolectricTestRunner.class)
public class SiteCodeTest extends Cert {
    /**
     * This user is users[1] in the stub's seed, and starts with an empty sites array, as the
     * second test asserts.
     */
    static final String NO_SITE = "13800000002";

    @Test
    public void codeCertifiesAndTheRepairTabNoLongerAsks() throws Exception {
        JobSupport.signIn(NO_SITE);
        MainActivity main = open(MainActivity.class, null);
        tab(main, 3);
        StartSiteActivity start = tap(main, R.id.my_wuye, StartSiteActivity.class);
        SiteActivity form = tap(start, R.id.tv_cd, SiteActivity.class);
        // The phone field is filled from the signed-in account.
        assertEquals(NO_SITE, text(form, R.id.tv_wuye_number));
        // The name is checked before the service code.
        tap(form, R.id.apple);
        waitForToast("请输入姓名");
        type(form, R.id.wuye_name, "李四");
        tap(form, R.id.apple);
        waitForToast("请输入车场服务码");
        type(form, R.id.wuye_fuwu_number, "P1001");
        tap(form, R.id.apple);
        AppleActivity done = next(form, AppleActivity.class);
        // The site name comes from the stub's record for the code; phone and name come from the
        // account and the form.
        assertEquals(Arrays.asList("阳光花园停车场", NO_SITE, "李四"), Arrays.asList(text(done, R.id.apple_renzheng),
                text(done, R.id.apple_phone), text(done, R.id.apple_name)));
        // The code's site id is added to this user's sites in the stub.
        JsonObject user = StubServer.data().getAsJsonArray("users").get(1).getAsJsonObject();
        assertTrue(user.getAsJsonArray("sites").contains(new JsonPrimitive(1)));
        // Finishing closes the result screen and the form; the hub stays open.
        tap(done, R.id.apple_finish);
        assertTrue(done.isFinishing() && form.isFinishing());
        assertFalse(start.isFinishing());

        // The main screen is still open; tab 1 loads its data under a loading dialog, which settle
        // waits out.
        tab(main, 1);
        settle();
        // No AlertDialog means the certify prompt the second test expects did not appear.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ExpandableListView parks = (ExpandableListView) main.findViewById(R.id.stop_expandableListView);
        // Clicking group 0 expands it; the expansion is waited for, then populateItems lays out
        // its rows so texts can read them.
        parks.performItemClick(parks.getChildAt(0), 0, 0);
        waitFor(() -> parks.isGroupExpanded(0));
        shadowOf(parks).populateItems();
        assertTrue(texts(parks).contains("阳光花园停车场"));
    }

    @Test
    public void uncertifiedRepairTabLeadsToTheFormAndUnknownCodeIsRefused() throws Exception {
        JobSupport.signIn(NO_SITE);
        MainActivity main = open(MainActivity.class, null);
        tab(main, 1);
        // While uncertified, tab 1 shows a prompt dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("请先认证场地!", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ((AlertDialog) ask).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SiteActivity form = next(main, SiteActivity.class);
        type(form, R.id.wuye_name, "李四");
        type(form, R.id.wuye_fuwu_number, "P9999");
        tap(form, R.id.apple);
        // An unknown code only toasts.
        waitForToast("车场服务码不存在");
        // No screen starts, and the user's sites stay empty.
        assertNull(shadowOf(form).getNextStartedActivity());
        JsonArray sites = StubServer.data().getAsJsonArray("users").get(1).getAsJsonObject().getAsJsonArray("sites");
        assertEquals(0, sites.size());
    }
}
