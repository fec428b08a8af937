/*
 * Drives the transfer screen from the maintenance list through Robolectric against the stub
 * backend. A row's bt1 button opens NewZhuanDanActivity, zhuan_jie opens a wheel popup of areas
 * and people, and title_commit sends the choice. Each test then checks the toast, that the screen
 * finishes, and the order as the stub server now holds it, including the step appended to its
 * history. The second test edits the stub data before opening anything, so its setup must run
 * first.
 */
package com.rensaren.businessapp.maintain;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rensaren.businessapp.R;
import com.rensaren.businessapp.ui.MaintainActivity;
import com.rensaren.businessapp.ui.NewZhuanDanActivity;
import com.rensaren.businessapp.widget.iosCitysWhell.view.wheelview.MyWheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import backend.StubServer;

import static com.rensaren.businessapp.JobSupport.texts;
import static com.rensaren.businessapp.JobSupport.waitFor;
import static com.rensaren.businessapp.JobSupport.waitForToast;
import static com.rensaren.businessapp.maintain.SolutionPlanTest.popup;
import static org.junit.Assert.*;

/** Job 4: 转单 (NewZhuanDanActivity, extra "repairInfoId"): pick a person on the wheel and hand the order over. */
@RunWith(RobolectricTestRunner.class)
public class TransferTest extends MaintScreens {

    @Test
    public void theOrderGoesToThePersonPickedAndLeavesTheList() {
        MaintainActivity list = records(6);
        // The asserts below read order 203 back, so this row's order is the one handed over.
        tap(row(list, 3).findViewById(R.id.bt1));
        NewZhuanDanActivity t = next(list, NewZhuanDanActivity.class);
        assertEquals("转单", text(t, R.id.title_text));
        tap(t, R.id.zhuan_jie);
        View wheel = popup().getContentView();
        ((MyWheelView) wheel.findViewById(R.id.province_wheel)).setCurrentItem(1);
        assertEquals(Arrays.asList("李四"), texts(wheel.findViewById(R.id.city_wheel)));
        tap(wheel.findViewById(R.id.confirm_button));
        // The picked choice is shown as area and person joined by one space.
        assertEquals("海淀商圈 李四", text(t, R.id.tv_ren));
        tap(t, R.id.title_commit);
        waitForToast("转单成功!");
        assertTrue(t.isFinishing());
        JsonObject o = order(203);
        assertEquals(2, o.get("handlerId").getAsInt());
        JsonArray steps = o.getAsJsonArray("steps");
        // The history is appended to, so the last element is the step this transfer added.
        JsonObject step = steps.get(steps.size() - 1).getAsJsonObject();
        assertEquals(Arrays.asList("转单", "张三", "李四"), Arrays.asList(step.get("statusDesc").getAsString(),
                step.get("origName").getAsString(), step.get("afterName").getAsString()));
        // The list reloads with one row fewer, and another order's number moves up into index 3.
        rows(list, 5);
        assertEquals("BX202406100202", text(row(list, 3), R.id.repair_danhao));
    }

    @Test
    public void aPersonMustBeChosenAndTheLastOrderLeavingEmptiesTheList() {
        // Giving every other order to handler 3 leaves order 203 as the only row, which is what
        // records(1) waits for.
        for (int id : new int[]{201, 202, 204, 205, 206}) {
            order(id).addProperty("handlerId", 3);
        }
        MaintainActivity list = records(1);
        tap(row(list, 0).findViewById(R.id.bt1));
        NewZhuanDanActivity t = next(list, NewZhuanDanActivity.class);
        tap(t, R.id.title_commit);
        waitForToast("请选择转接人");
        tap(t, R.id.zhuan_jie);
        PopupWindow wheel = popup();
        tap(wheel.getContentView().findViewById(R.id.confirm_button));
        assertFalse(wheel.isShowing());
        tap(t, R.id.title_commit);
        waitForToast("转单成功!");
        assertEquals(3, order(203).get("handlerId").getAsInt());
        waitFor(() -> list.findViewById(R.id.il_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.findViewById(R.id.repairs_list).getVisibility());

        // With an empty cityPersons array there is nobody to pick, so tapping zhuan_jie toasts
        // instead of offering the wheel.
        StubServer.data().add("cityPersons", new JsonArray());
        NewZhuanDanActivity alone = open(NewZhuanDanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewZhuanDanActivity.class).putExtra("repairInfoId", 204));
        tap(alone, R.id.zhuan_jie);
        waitForToast("暂无转接人");
    }
}
