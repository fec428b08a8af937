/*
 * Walks the online application form. Its checks fire one at a time: name, ID number, city, area,
 * then ID photo. The wheel popup fills the city and area fields, and a confirm dialog comes before
 * the submit. After a successful submit the form closes into the applications list, where the new
 * card shows as pending. The second test covers an empty province list, choosing the area first,
 * photos in other slots, and an ID number the server refuses.
 */
package com.rensaren.businessapp.cert;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rensaren.businessapp.JobSupport;
import com.rensaren.businessapp.R;
import com.rensaren.businessapp.ui.OnlineActivity;
import com.rensaren.businessapp.ui.PartnerMessageListActivity;
import com.rensaren.businessapp.ui.StartPartnerActivity;
import com.rensaren.businessapp.widget.iosCitysWhell.view.wheelview.MyWheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import backend.StubServer;

import static com.rensaren.businessapp.JobSupport.MOBILE;
import static com.rensaren.businessapp.JobSupport.texts;
import static com.rensaren.businessapp.JobSupport.waitForToast;
import static org.junit.Assert.*;

/** Job 3: partner online application. */
@RunWith(RobolectricTestRunner.class)
public class PartnerOnlineTest extends Cert {
    @Test
    public void checksInOrderThenApplicationIsPendingInTheList() throws Exception {
        JobSupport.signIn(MOBILE);
        StartPartnerActivity start = hub(R.id.my_jiaru, StartPartnerActivity.class);
        OnlineActivity form = tap(start, R.id.tv_online, OnlineActivity.class);
        assertEquals("合伙人在线认证", text(form, R.id.title_text));
        tap(form, R.id.title_commit);
        waitForToast("请输入姓名");
        type(form, R.id.online_name, "王小明");
        tap(form, R.id.title_commit);
        waitForToast("请输入身份证号");
        type(form, R.id.online_number, "11010119900307451X");
        tap(form, R.id.title_commit);
        // The city is checked before the area and the photos.
        waitForToast("请选择城市!");

        // Merely showing the wheel writes its first entries into the city field, before any
        // confirm.
        tap(form, R.id.online_city);
        View wheel = wheel();
        assertEquals("北京市 北京市", text(form, R.id.online_city));
        // With a city set but no area yet, the area check comes next.
        tap(form, R.id.title_commit);
        waitForToast("请选择商圈!");
        ((MyWheelView) wheel.findViewById(R.id.province_wheel)).setCurrentItem(1);
        ((MyWheelView) wheel.findViewById(R.id.district_wheel)).setCurrentItem(1);
        // The province and district wheels were moved to index 1 above; confirming writes that
        // province and city and the area the stub lists for them.
        tap(wheel.findViewById(R.id.confirm_button));
        assertEquals("广东省 深圳市", text(form, R.id.online_city));
        assertEquals("福田商圈", text(form, R.id.online_business));
        tap(form, R.id.title_commit);
        waitForToast("请上传身份证照片");

        pickPhoto(form, R.id.idCard1);
        // The second pick into the same slot replaces the first, which is why the stored record
        // below counts one photo.
        pickPhoto(form, R.id.idCard1); // picked anew: replaces the first
        tap(form, R.id.title_commit);
        // With every field set, a submit first shows a confirm dialog listing name and ID number
        // on two lines.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("王小明\n11010119900307451X", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button sends the application; on success the form starts the list and
        // finishes itself.
        PartnerMessageListActivity list = next(form, PartnerMessageListActivity.class);
        assertTrue(form.isFinishing());

        // The new application is appended last in the stub's array.
        JsonArray apps = StubServer.data().getAsJsonArray("partnerApps");
        JsonObject kept = apps.get(apps.size() - 1).getAsJsonObject();
        assertEquals("王小明", kept.get("name").getAsString());
        assertEquals("福田商圈", kept.get("businessName").getAsString());
        assertEquals(1, kept.get("photos").getAsInt());
        // Three cards now: the two seed applications and the new one in third place.
        RecyclerView rv = cards(list, 3);
        assertEquals(Arrays.asList("王小明", MOBILE, "福田商圈"), texts(rv.getChildAt(2)));
        assertTrue(badge(rv.getChildAt(2).findViewById(R.id.item_image), R.drawable.shenhe));
    }

    @Test
    public void noCitiesSkillAndBackCardFirstAndServerRefusal() throws Exception {
        JobSupport.signIn(MOBILE);
        OnlineActivity form = open(OnlineActivity.class, null);
        // The province list is swapped for an empty array and kept so it can be put back.
        JsonArray provinces = StubServer.data().getAsJsonArray("provinces");
        StubServer.data().add("provinces", new JsonArray());
        // Tapping the area field with no provinces gives a toast instead of a wheel.
        tap(form, R.id.online_business);
        waitForToast("暂无城市选择");
        StubServer.data().add("provinces", provinces);
        // With provinces back, confirming the wheel unmoved gives the first area.
        tap(form, R.id.online_business);
        tap(wheel().findViewById(R.id.confirm_button));
        assertEquals("朝阳商圈", text(form, R.id.online_business));
        type(form, R.id.online_name, "王小明");
        // A short ID number gets past the form's own checks and is left to the server.
        type(form, R.id.online_number, "123");
        pickPhoto(form, R.id.jineng);
        // Photos in these two slots do not satisfy the ID photo check; only the idCard1 slot does.
        pickPhoto(form, R.id.idCard2);
        tap(form, R.id.title_commit);
        waitForToast("请上传身份证照片");
        pickPhoto(form, R.id.idCard1);
        tap(form, R.id.title_commit);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The server refuses the ID number after confirmation.
        waitForToast("请输入正确的身份证号");
        // The form stays open and the stub still holds only its two seed applications.
        assertFalse(form.isFinishing());
        assertEquals(2, StubServer.data().getAsJsonArray("partnerApps").size());
    }
}
