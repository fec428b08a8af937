/*
 * Exercises the site online certification form from empty to submitted. The submit button is
 * tapped repeatedly so each validation toast appears in a fixed order while fields are filled one
 * by one; then the industry wheel, the map-based address pick and the ID-card photos complete the
 * form. A successful submit finishes the form, opens the application list, and appends an entry to
 * the stub's siteApps array whose fields are checked. Other tests cover a denied location
 * permission, an ID number the submit refuses, and the map launch with request code 100 once the
 * permission is granted. answer, locate and pickAddress simulate the permission dialog, the device
 * location and the map screen.
 */
package com.rensaren.businessapp.cert;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rensaren.businessapp.JobSupport;
import com.rensaren.businessapp.R;
import com.rensaren.businessapp.ui.MapViewActivity;
import com.rensaren.businessapp.ui.SiteMessageListActivity;
import com.rensaren.businessapp.ui.SiteOnlineActivity;
import com.rensaren.businessapp.ui.StartSiteActivity;
import com.rensaren.businessapp.widget.iosCitysWhell.view.wheelview.MyWheelView;
import com.tbruyelle.rxpermissions.AskActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import backend.StubServer;

import static com.rensaren.businessapp.JobSupport.MOBILE;
import static com.rensaren.businessapp.JobSupport.texts;
import static com.rensaren.businessapp.JobSupport.waitForToast;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Job 6: site online certification. */
@RunWith(RobolectricTestRunner.class)
public class SiteOnlineTest extends Cert {
    @Test
    public void checksInOrderThenTheListShowsTheNewApplication() throws Exception {
        Application app = JobSupport.signIn(MOBILE);
        // Granting coarse location and placing the device at 39.98, 116.31 is where the saved
        // latitude and longitude checked below come from.
        locate(app, 39.98, 116.31);
        StartSiteActivity start = hub(R.id.my_wuye, StartSiteActivity.class);
        SiteOnlineActivity form = tap(start, R.id.tv_online_cd, SiteOnlineActivity.class);
        assertEquals("场地在线认证", text(form, R.id.title_text));
        // checks has one entry more than fields: after the three text fields are typed, the fourth
        // tap shows the industry prompt, which only the wheel below can satisfy.
        String[] checks = {"请输入认证人", "请输入身份证号码", "请输入产地名称", "请选择行业"};
        int[] fields = {R.id.site_online_user, R.id.site_online_number, R.id.site_online_name};
        String[] values = {"王小明", "11010119900307451X", "创业园停车场"};
        // Each pass taps submit, expects the prompt for the first input still missing, then fills
        // it; for example, i = 0 expects 请输入认证人 and types the first value into site_online_user.
        for (int i = 0; i < checks.length; i++) {
            tap(form, R.id.title_commit);
            waitForToast(checks[i]);
            if (i < fields.length) type(form, fields[i], values[i]);
        }
        tap(form, R.id.ll_business);
        View wheel = wheel();
        ((MyWheelView) wheel.findViewById(R.id.passageway_wheel)).setCurrentItem(2);
        tap(wheel.findViewById(R.id.confirm_button));
        assertEquals("写字楼", text(form, R.id.site_online_business));
        tap(form, R.id.title_commit);
        waitForToast("请选择详细地址");

        pickAddress(form, "北京市海淀区中关村大街1号");
        assertEquals("北京市海淀区中关村大街1号", text(form, R.id.tv_address_msg));
        // Once an address is picked, iv_site is hidden.
        assertEquals(View.GONE, form.findViewById(R.id.iv_site).getVisibility());
        tap(form, R.id.title_commit);
        waitForToast("请上传身份证照片");
        pickPhoto(form, R.id.site_idCard1);
        pickPhoto(form, R.id.site_idCard2);
        pickPhoto(form, R.id.site_idCard1); // picked anew: replaces the first
        // Three picks over two slots leave photos at 2 on the server, as checked below.
        tap(form, R.id.title_commit);
        // next returns the activity the form started; the form finishing confirms that a
        // successful submit closes it.
        SiteMessageListActivity list = next(form, SiteMessageListActivity.class);
        assertTrue(form.isFinishing());

        JsonArray apps = StubServer.data().getAsJsonArray("siteApps");
        // The new application is appended, so it is the last element of siteApps.
        JsonObject kept = apps.get(apps.size() - 1).getAsJsonObject();
        assertEquals(3, kept.get("industryId").getAsInt());
        assertEquals("11010119900307451X", kept.get("idNumber").getAsString());
        // The coordinates come from locate, not from the typed address; a 1e-9 tolerance compares
        // the doubles.
        assertEquals(39.98, kept.get("latitude").getAsDouble(), 1e-9);
        assertEquals(116.31, kept.get("longitude").getAsDouble(), 1e-9);
        assertEquals("北京市海淀区中关村大街1号", kept.get("address").getAsString());
        assertEquals(2, kept.get("photos").getAsInt());
        // The list now holds the two seeded cards plus the new one at index 2, marked as under
        // review.
        RecyclerView rv = cards(list, 3);
        assertEquals(Arrays.asList("王小明", MOBILE, "创业园停车场"), texts(rv.getChildAt(2)));
        assertTrue(badge(rv.getChildAt(2).findViewById(R.id.item_image), R.drawable.shenhe));
    }

    @Test
    public void locationDeniedBackCardOnlyAndServerRefusal() throws Exception {
        Application app = JobSupport.signIn(MOBILE);
        SiteOnlineActivity form = open(SiteOnlineActivity.class, null);
        tap(form, R.id.address_onclick);
        answer(form, false);
        waitForToast(form.getString(R.string.request_permission));
        // After the denial, the form's next started-for-result activity is not the map's request
        // code 100.
        assertNotEquals(100, shadowOf(form).getNextStartedActivityForResult().requestCode);

        locate(app, 22.54, 113.95);
        type(form, R.id.site_online_user, "王小明");
        // A three-digit ID number is non-empty, so the earlier checks pass, yet the submit ends in
        // the 请输入正确的身份证号 toast.
        type(form, R.id.site_online_number, "123");
        type(form, R.id.site_online_name, "创业园停车场");
        tap(form, R.id.ll_business);
        // Confirming the wheel without turning it keeps its default industry.
        tap(wheel().findViewById(R.id.confirm_button));
        pickAddress(form, "北京市海淀区中关村大街1号");
        pickPhoto(form, R.id.site_idCard2);
        tap(form, R.id.title_commit);
        waitForToast("请输入正确的身份证号");
        assertFalse(form.isFinishing());
        // siteApps still holds only the two seeded entries, so nothing was stored.
        assertEquals(2, StubServer.data().getAsJsonArray("siteApps").size());
    }

    @Test
    public void addressAsksForLocationAndOpensTheMapOnceGranted() throws Exception {
        JobSupport.signIn(MOBILE);
        SiteOnlineActivity form = open(SiteOnlineActivity.class, null);
        tap(form, R.id.address_onclick);
        answer(form, true);
        // Once permission is granted the form starts MapViewActivity for result with request code
        // 100, the code pickAddress relies on to feed the result back.
        ShadowActivity.IntentForResult toMap = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(MapViewActivity.class.getName(), toMap.intent.getComponent().getClassName());
        assertEquals(100, toMap.requestCode);
    }

    /** The user answers the system's dialog for the permissions the form's request asks for. */
    void answer(Activity form, boolean grant) {
        // The form's permission request shows up as an AskActivity started from the form; its
        // shadow records which permissions were requested and under which request code.
        AskActivity ask = next(form, AskActivity.class);
        ShadowActivity.PermissionsRequest asked = shadowOf(ask).getLastRequestedPermission();
        // The grant is applied to the application's shadow before the callback, so permission
        // checks made in response already see it.
        if (grant) shadowOf(form.getApplication()).grantPermissions(asked.requestedPermissions);
        // There is one result per requested permission, all granted or all denied, in the same
        // order as requestedPermissions.
        int[] results = new int[asked.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // Calling onRequestPermissionsResult directly plays the answer back into the asking
        // activity as the system would.
        ask.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
    }

    /** The device allows coarse location and is at the place. */
    static void locate(Application app, double lat, double lng) {
        // The grant goes on the application's shadow, so it holds for every activity of the app.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lng);
        // simulateLocation makes the LocationManager shadow report this network-provider fix as
        // the device location.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
    }

    /** Taps the address row, types the address on the map screen, confirms and hands its result back. */
    void pickAddress(Activity form, String address) {
        tap(form, R.id.address_onclick);
        // The address tap has started the map for result; its intent is reused both to open the
        // map and to route the result back.
        ShadowActivity.IntentForResult toMap = shadowOf(form).getNextStartedActivityForResult();
        MapViewActivity map = open(MapViewActivity.class, toMap.intent);
        // The address box is reached by position in the map's view tree: the content view's first
        // child, that page's second child, then the EditText at index 0 and the confirm control at
        // index 1; a layout change there breaks this.
        ViewGroup page = (ViewGroup) ((ViewGroup) map.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup box = (ViewGroup) page.getChildAt(1);
        ((EditText) box.getChildAt(0)).setText(address);
        tap(box.getChildAt(1));
        // The confirm tap must finish the map screen with its result already set.
        assertTrue(map.isFinishing());
        // receiveResult hands the map's result code and intent to the form's onActivityResult, as
        // happens when the map returns.
        shadowOf(form).receiveResult(toMap.intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
    }
}
