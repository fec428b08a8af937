/*
 * Checks the fourth bottom tab (index 3) of the main screen. After signing in, it finds the
 * visible MyFragment and asserts the title and the stored phone number it shows. It then taps the
 * menu rows one by one and reads which screen the main activity started. The user row is expected
 * to start nothing, and each of the other six rows is paired by position with the screen it must
 * open.
 */
package com.rensaren.businessapp.my;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.rensaren.businessapp.JobSupport;
import com.rensaren.businessapp.R;
import com.rensaren.businessapp.fregment.MyFragment;
import com.rensaren.businessapp.ui.EarningsActivity;
import com.rensaren.businessapp.ui.MainActivity;
import com.rensaren.businessapp.ui.MaintainActivity;
import com.rensaren.businessapp.ui.RepairsActivity;
import com.rensaren.businessapp.ui.SettingActivity;
import com.rensaren.businessapp.ui.StartPartnerActivity;
import com.rensaren.businessapp.ui.StartSiteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Issue 5, job 6: the My tab. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest extends MyScreens {
    @Test
    public void showsStoredPhoneAndOpensEachRow() throws Exception {
        JobSupport.signIn(JobSupport.MOBILE);
        MainActivity main = open(MainActivity.class);
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(3);
        idle();
        View my = null;
        // Only a MyFragment that is currently visible counts. If none matches, my stays null and
        // the title check below fails with a NullPointerException rather than an assertion
        // message.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment && f.isVisible()) my = f.getView();
        }
        assertEquals("我的", ((TextView) my.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(JobSupport.MOBILE, ((TextView) my.findViewById(R.id.tv_my_phone)).getText().toString());

        my.findViewById(R.id.my_user).performClick();
        idle();
        // peek leaves the started-activity queue untouched, so a start here would still fail the
        // row checks below.
        assertNull(shadowOf(main).peekNextStartedActivity());
        // rows and screens are parallel arrays: rows[i] must open screens[i], so a new row needs
        // its screen at the same index.
        int[] rows = {R.id.my_baoxiu, R.id.my_weixiu, R.id.my_shouyi, R.id.my_jiaru, R.id.my_wuye, R.id.my_setting};
        Class<?>[] screens = {RepairsActivity.class, MaintainActivity.class, EarningsActivity.class,
                StartPartnerActivity.class, StartSiteActivity.class, SettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            my.findViewById(rows[i]).performClick();
            idle();
            // next blocks in waitForStart until main has started something, then compares class
            // names.
            assertScreen(screens[i], next(main));
        }
    }
}
