/*
 * Covers the report form on the repair tab (index 1) of MainActivity. The user chooses a parking
 * site and a fault type from two expandable lists, attaches a photo from the gallery or the
 * camera, and submits. repairTab must run first in each test: it signs in, opens the tab and
 * stores the RepairFragment's root view in form, which every helper reads. The first test follows
 * a full report into the server's orders array and then into the records list. The second walks
 * the client checks in their order up to a phone number the server refuses. The third covers a
 * user without a certified site, who is sent to the site screens.
 */
package com.rensaren.businessapp.repair;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rensaren.businessapp.JobSupport;
import com.rensaren.businessapp.R;
import com.rensaren.businessapp.fregment.RepairFragment;
import com.rensaren.businessapp.ui.MainActivity;
import com.rensaren.businessapp.ui.RepairsActivity;
import com.rensaren.businessapp.ui.SiteActivity;
import com.rensaren.businessapp.ui.StartSiteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

import backend.StubServer;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import static com.rensaren.businessapp.JobSupport.signIn;
import static com.rensaren.businessapp.JobSupport.texts;
import static com.rensaren.businessapp.JobSupport.waitFor;
import static com.rensaren.businessapp.JobSupport.waitForToast;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FaultReportTest extends RepairTestBase {

    /**
     * Null until repairTab runs; choose, pickItem and previewed all read it.
     */
    private View form;

    private MainActivity repairTab(String mobile) throws Exception {
        signIn(mobile);
        MainActivity main = open(MainActivity.class, null);
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(1);
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // There is no visibility check here: if several RepairFragments exist, the last one in
            // the list wins.
            if (f instanceof RepairFragment) form = f.getView();
        }
        return main;
    }

    /** Opens the dropdown (its list is fetched again), taps the child and returns the texts the list showed. */
    private List<String> choose(int listId, int child) {
        ExpandableListView list = (ExpandableListView) form.findViewById(listId);
        // Position 0 is the group header, and the child rows follow from position 1. That is why
        // the child tap below uses child + 1 as the position and child as the id.
        list.performItemClick(list.getChildAt(0), 0, 0);
        // The list is fetched again on opening, so expansion must be awaited rather than assumed.
        waitFor(() -> list.isGroupExpanded(0));
        later(100); // a frame: the rows are laid out
        // Captured before the child tap, so the caller gets every option the list offered.
        List<String> shown = texts(list);
        // For example, child 1 taps getChildAt(2) at position 2 with id 1. In
        // reportsAFaultAndListsIt that is the second site, which the server later stores as
        // parkingId 2.
        list.performItemClick(list.getChildAt(child + 1), child + 1, child);
        idle();
        return shown;
    }

    private static File picture(File file) throws Exception {
        // A 1600x1200 image filled with one colour, written as PNG; quality 100 is ignored for the
        // lossless PNG format. The same helper fills both the gallery file and the camera output.
        Bitmap bmp = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private void pickItem(MainActivity main, int item) {
        tap(form, R.id.iv_repair);
        // The photo tap opens a list dialog; in these tests item 0 leads to the camera capture and
        // item 1 to the gallery picker.
        ListView items = circleDialog(main).getListView();
        items.performItemClick(items.getChildAt(item), item, item);
        idle();
    }

    private boolean previewed() {
        // The preview counts as set once the ImageView's drawable no longer comes from
        // R.drawable.img; after a successful upload it must be back on that resource.
        return shadowOf(((ImageView) form.findViewById(R.id.iv_repair)).getDrawable()).getCreatedFromResId() != R.drawable.img;
    }

    @Test
    public void reportsAFaultAndListsIt() throws Exception {
        MainActivity main = repairTab(JobSupport.MOBILE);
        assertTrue(texts(form).contains("故障报修"));
        assertEquals(JobSupport.MOBILE, text(form, R.id.repair_phone));
        assertTrue(choose(R.id.stop_expandableListView, 1).containsAll(asList("阳光花园停车场", "万达广场停车场", "科技园停车场")));
        assertTrue(choose(R.id.type_expandableListView, 2).containsAll(asList("道闸不起杆", "车牌识别错误", "显示屏故障")));
        assertTrue(texts(form).containsAll(asList("万达广场停车场", "显示屏故障")));

        // The gallery, through the picker stand-in, which asks the system for an image; storage is granted when asked.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Storage was denied just before, so choosing the gallery has to go through a permission
        // request first.
        pickItem(main, 1);
        ShadowActivity.PermissionsRequest ask = shadowOf(main).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ask.requestedPermissions);
        // Robolectric only records the request, so the test grants the permission itself and
        // delivers the result to the activity by hand.
        main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        // The picker is opened with the exact intent main started for result, so its result can be
        // routed back to that request.
        Activity picker = open(MultiImageSelectorActivity.class, pick.intent);
        ShadowActivity.IntentForResult get = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, get.intent.getAction());
        File src = picture(new File(RuntimeEnvironment.getApplication().getFilesDir(), "fault.png"));
        // Results are chained by hand in this order: the GET_CONTENT answer (the PNG's file URI)
        // goes to the picker first, and then the picker's own result code and intent go to main.
        shadowOf(picker).receiveResult(get.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(src)));
        shadowOf(main).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertTrue(previewed());

        type(form, R.id.et_desc, "出口道闸显示屏黑屏");
        tap(form, R.id.title_commit);
        waitForToast("上传成功");
        // A successful upload empties the description and resets the preview to the placeholder.
        assertEquals("", text(form, R.id.et_desc));
        assertTrue(!previewed());

        // The new order is the last element of the server's orders array. reporterId 1 is the
        // signed-in user, and parkingId 2 and faultTypeId 3 match child 1 of the sites and child 2
        // of the fault types chosen above.
        JsonArray all = StubServer.data().getAsJsonArray("orders");
        JsonObject o = all.get(all.size() - 1).getAsJsonObject();
        assertEquals(1, o.get("reporterId").getAsInt());
        assertEquals(2, o.get("parkingId").getAsInt());
        assertEquals(3, o.get("faultTypeId").getAsInt());
        assertEquals("出口道闸显示屏黑屏", o.get("faultDesc").getAsString());
        assertEquals(JobSupport.MOBILE, o.get("mobile").getAsString());
        // imgPath is a URL the stub server serves; only its first two bytes are read.
        try (InputStream in = new URL(o.get("imgPath").getAsString()).openStream()) {
            assertEquals(0xFF, in.read()); // the upload is the compressed JPEG copy, not the PNG picked
            assertEquals(0xD8, in.read());
        }

        RepairsActivity records = next(main, RepairsActivity.class);
        RecyclerView list = (RecyclerView) records.findViewById(R.id.repairs_list);
        // The user had 8 rows before this report, so 9 means the new order is listed. Rows run
        // newest first, so it is expected at index 0.
        waitFor(() -> list.getAdapter().getItemCount() == 9);
        assertTrue(texts(row(list, 0)).containsAll(asList(o.get("repairNumber").getAsString(), "万达广场停车场", "出口道闸显示屏黑屏")));
    }

    @Test
    public void checksRunInTheCodesOrderThenTheServerJudges() throws Exception {
        MainActivity main = repairTab(JobSupport.MOBILE);
        tap(form, R.id.title_commit);
        // Each message is read right after a single tap, which fixes the order of the checks:
        // site, fault type, photo, description, phone.
        assertEquals("请选择停车场", ShadowToast.getTextOfLatestToast());
        choose(R.id.stop_expandableListView, 0);
        tap(form, R.id.title_commit);
        assertEquals("请选择故障类型", ShadowToast.getTextOfLatestToast());
        choose(R.id.type_expandableListView, 0);
        tap(form, R.id.title_commit);
        assertEquals("请拍摄故障图片", ShadowToast.getTextOfLatestToast());

        // The camera: the device has a camera app and mounted storage; it writes the photo where asked.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        // The chained assignment gives the package and class name the same value; the ResolveInfo
        // lets an ACTION_IMAGE_CAPTURE query find one activity.
        camera.activityInfo.packageName = camera.activityInfo.name = "camera";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        pickItem(main, 0);
        ShadowActivity.IntentForResult shot = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        assertNotEquals(null, shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // The photo file is written before the result arrives, and the result carries a null
        // intent. The preview therefore cannot come from result data, only from a file the test
        // wrote.
        picture(new File(Environment.getExternalStorageDirectory(), "businessImage.png"));
        shadowOf(main).receiveResult(shot.intent, Activity.RESULT_OK, null);
        assertTrue(previewed());

        // Three spaces must count as empty, and a single space in the phone field is rejected the
        // same way.
        type(form, R.id.et_desc, "   ");
        tap(form, R.id.title_commit);
        assertEquals("请说明故障情况", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_desc, "道闸不起杆");
        type(form, R.id.repair_phone, " ");
        tap(form, R.id.title_commit);
        assertEquals("请输入联系电话", ShadowToast.getTextOfLatestToast());
        // "12" passes the client checks and reaches the server. Its refusal arrives later as a
        // toast, and the unchanged orders count shows nothing was stored.
        int orders = StubServer.data().getAsJsonArray("orders").size();
        type(form, R.id.repair_phone, "12");
        tap(form, R.id.title_commit);
        waitForToast("请输入正确的联系电话");
        assertEquals(orders, StubServer.data().getAsJsonArray("orders").size());
    }

    @Test
    public void aUserWithoutACertifiedSiteIsSentToTheSiteScreens() throws Exception {
        // For this user, opening the tab raises a dialog at once, and its positive button starts
        // SiteActivity.
        MainActivity main = repairTab("13800000002");
        AlertDialog dialog = circleDialog(main);
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("请先认证场地!"));
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        started(main, SiteActivity.class);

        ExpandableListView types = (ExpandableListView) form.findViewById(R.id.type_expandableListView);
        // Tapping the fault type header raises a second dialog leading to StartSiteActivity, and
        // the list must stay collapsed.
        types.performItemClick(types.getChildAt(0), 0, 0);
        tap(circleDialog(main).getButton(DialogInterface.BUTTON_POSITIVE));
        started(main, StartSiteActivity.class);
        assertTrue(!types.isGroupExpanded(0));
    }
}
