package com.rensaren.businessapp.cert;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.rensaren.businessapp.JobScreens;
import com.rensaren.businessapp.JobSupport;
import com.rensaren.businessapp.R;
import com.rensaren.businessapp.ui.MainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import static org.robolectric.Shadows.shadowOf;

/** Steps the certification tests share: opening screens as the app does (closed after each test), picking a photo. */
abstract class Cert extends JobScreens {

    /** Waits for the activity to start a screen of the class (passing the picker's starts), and opens it. */
    @Override
    public <T extends Activity> T next(Activity from, Class<T> cls) {
        final Intent[] intent = new Intent[1];
        JobSupport.waitFor(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null
                && intent[0].getComponent() != null && cls.getName().equals(intent[0].getComponent().getClassName()));
        return open(cls, intent[0]);
    }

    /** 我的 tab of the main screen, then the row with the id; returns the hub it opens. */
    <T extends Activity> T hub(int row, Class<T> cls) {
        MainActivity main = open(MainActivity.class, null);
        tab(main, 3);
        return tap(main, row, cls);
    }

    static void tab(MainActivity main, int position) {
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(position);
        idle();
    }

    <T extends Activity> T tap(Activity a, int id, Class<T> cls) {
        tap(a, id);
        return next(a, cls);
    }

    /** Waits until the loading dialog shown for the last request is gone, i.e. the reply was handled. */
    static void settle() {
        JobSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The list's cards once it shows n of them. */
    static RecyclerView cards(Activity list, int n) {
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.partnerlist);
        JobSupport.waitFor(() -> rv.getVisibility() == View.VISIBLE && rv.getChildCount() == n);
        return rv;
    }

    /** The content of the wheel popup once it shows. */
    static View wheel() {
        JobSupport.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Whether the view's background is the drawable resource. */
    static boolean badge(View v, int drawable) {
        return v.getBackground() != null && v.getBackground().getConstantState()
                == ContextCompat.getDrawable(v.getContext(), drawable).getConstantState();
    }

    /** Taps the photo slot, lets the picker stand-in take a JPEG from the system, and hands its result back. */
    void pickPhoto(Activity form, int slot) throws Exception {
        tap(form, slot);
        ShadowActivity.IntentForResult toPicker = shadowOf(form).getNextStartedActivityForResult();
        MultiImageSelectorActivity picker = open(MultiImageSelectorActivity.class, toPicker.intent);
        File jpg = new File(form.getCacheDir(), "idcard" + slot + ".jpg");
        try (FileOutputStream out = new FileOutputStream(jpg)) {
            Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpg)));
        shadowOf(form).receiveResult(toPicker.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }
}
