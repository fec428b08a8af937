/*
 * Hosts the main screen: a four-tab bottom bar above a single FrameLayout that holds each tab's
 * fragment. A fragment is created and added on its tab's first selection. Later selections show it
 * again while the same transaction hides all the others, so fragments keep their state between
 * switches. initView sends the user to LoginActivity when no token is stored. Otherwise it builds
 * the bar, adds the home fragment and, on first run, shows a one-step tap-target hint. onCreate
 * also asks for runtime permissions and may start an update download. A back press exits only if
 * repeated within two seconds.
 */
package com.rensaren.businessapp.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Display;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.rensaren.businessapp.R;
import com.rensaren.businessapp.fregment.HomeFragment;
import com.rensaren.businessapp.fregment.MyFragment;
import com.rensaren.businessapp.fregment.RepairFragment;
import com.rensaren.businessapp.fregment.SchoolFragment;
import com.rensaren.businessapp.global.AppManager;
import com.rensaren.businessapp.global.BaseApplication;
import com.rensaren.businessapp.utils.ConstantsParams;
import com.rensaren.businessapp.utils.SPUtils;
import com.rensaren.businessapp.utils.ToastUtil;
import com.rensaren.businessapp.utils.updateApk.UpdateUtils;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;

import rx.functions.Action1;

public class MainActivity extends BaseActivity implements BottomNavigationBar.OnTabSelectedListener {


    /**
     * Request code that onRequestPermissionsResult matches against.
     */
    private static final int REQUEST_EXTERNAL_STORAGE_PERMISSION = 0;//外部存储权限的返回码
    @Bind(R.id.bottom_navigation_bar)
    BottomNavigationBar bottomNavigationBar;
    @Bind(R.id.lay_frame)
    FrameLayout layFrame;

    private FragmentManager fragmentManager;
    /**
     * Shared by onTabSelected and onClickListener; each call begins a fresh transaction in it.
     */
    private FragmentTransaction fragmentTransaction; // 事务对象


    /**
     * The four fragment fields stay null until their tab is first shown; goneFragment and
     * onTabSelected use null to mean not yet added.
     */
    private HomeFragment homeFragment;
    private MyFragment myFragment;
    private SchoolFragment schoolFragment;
    private RepairFragment repairFragment;
    private String token;


    /**
     * Starts at 0, so the first press is always far outside the two-second window and only shows
     * the toast.
     */
    private long exitTime = 0;

    @Override
    protected void initSlidable() {

    }

    /**
     * 返回键处理事件
     */
    @Override
    public void onBackPressed() {
        // 两次返回键退出应用程序
        long currentTime = System.currentTimeMillis();
        // Presses at t and t+1,500 ms exit. A second press at t+2,500 ms instead shows the toast
        // again and restarts the window from that press.
        if (currentTime - exitTime < 2000) {
            super.onBackPressed();
        } else {
            ToastUtil.showToast(R.string.double_click_exit);
            exitTime = currentTime;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fragments kept from before a recreation (a rotation, say) are not restored: the fields
        // would not reference them, and initView adds the home fragment afresh.
        super.onCreate(null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA)
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean aBoolean) {
                            if (!aBoolean) {
                                ToastUtil.showToast(R.string.request_permission);

                            }
                        }
                    });

        }

        // The update download runs on every creation while ConstantsParams.UPDATE is true.
        if (ConstantsParams.UPDATE) {
            UpdateUtils.download();
        }
    }


    private void requestExternalStoragePermission () {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    REQUEST_EXTERNAL_STORAGE_PERMISSION);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the answers to the fragments' own requests on, e.g. RepairFragment's.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_EXTERNAL_STORAGE_PERMISSION:
                // An empty result, as when the request is interrupted, counts as denied and also
                // shows the toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    ToastUtil.showStringToast("请在设置中开启存储访问权限");
                }

                break;
        }
    }


    @Override
    protected void initLayout() {


        setContentView(R.layout.activity_main);
        // Must come after setContentView, because the bound views live in the layout it inflates.
        ButterKnife.bind(this);
        setVisibilityBaseTitleBar(false);
    }

    @Override
    protected void initView() {
        token = SPUtils.getString(BaseApplication.getContext(), "token", "");


        // Without a token nothing below runs, so fragmentManager and the tab listener are never
        // set up.
        if (TextUtils.isEmpty(token)) {
            Intent intent = new Intent(MainActivity.this, LoginActivity.class);
            startActivity(intent);
            AppManager.getAppManager().finishActivity();
        } else {
            fragmentManager = getSupportFragmentManager();

            bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);
            bottomNavigationBar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);
            bottomNavigationBar.setBarBackgroundColor(R.color.title_color);
            bottomNavigationBar.setActiveColor(R.color.button_color);
            // Item order fixes the tab positions that onTabSelected switches on: 0 home, 1 repair,
            // 2 school, 3 my. initialise must come after the items and
            // setFirstSelectedPosition(0).
            bottomNavigationBar.addItem(new BottomNavigationItem(R.drawable.a1, "首页").setInactiveIconResource(R.drawable.a))
                    .addItem(new BottomNavigationItem(R.drawable.b1, "故障报修").setInactiveIconResource(R.drawable.b))
                    .addItem(new BottomNavigationItem(R.drawable.c1, "学院").setInactiveIconResource(R.drawable.c))
                    .addItem(new BottomNavigationItem(R.drawable.d1, "我的").setInactiveIconResource(R.drawable.d)).setFirstSelectedPosition(0).initialise();
            // The home fragment is added directly, because the listener is attached only
            // afterwards, so initialise's first selection never reaches onTabSelected.
            setDefaultFragment();

            bottomNavigationBar.setTabSelectedListener(this);
            // Defaults to true, so the hint appears until the sequence is either finished or
            // cancelled.
            if (SPUtils.getBoolean(BaseApplication.getContext(), "first_time", true)) {

                showTapTarget();

            }

        }


    }


    private void showTapTarget() {
        Display display = getWindowManager().getDefaultDisplay();

        // A zero-size rect on the bottom-left corner, moved right by an eighth of the width and up
        // 56 pixels. With a 1080×1920 display that gives the point (135, 1864), the centre of the
        // first tab when four tabs share the width equally.
        Rect target = new Rect(0, display.getHeight(), 0, display.getHeight());

        target.offset(display.getWidth() / 8, -56);

        TapTargetSequence sequence = new TapTargetSequence(this)
                .targets(TapTarget.forBounds(target,"点击这里切换").dimColor(android.R.color.black)
                        .outerCircleColor(R.color.button_color).targetRadius(60)
                        .transparentTarget(true).drawShadow(true).id(1)
                )
                .listener(new TapTargetSequence.Listener() {
                    @Override
                    public void onSequenceFinish() {
                        // Finishing and cancelling both clear the flag, so the hint shows at most
                        // once per stored preference.
                        SPUtils.putBoolean(BaseApplication.getContext(), "first_time", false);

                    }

                    @Override
                    public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {

                    }

                    @Override
                    public void onSequenceCanceled(TapTarget lastTarget) {

                        SPUtils.putBoolean(BaseApplication.getContext(), "first_time", false);
                    }
                });
        sequence.start();

    }


    /**
     * Commits the home fragment into lay_frame. Home's school callback then repeats the
     * hide-all-and-show pattern for the school fragment and calls selectTab(2) so the bar
     * highlights the school tab.
     */
    private void setDefaultFragment() {

        homeFragment = HomeFragment.newInstance("首页");
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        transaction.add(R.id.lay_frame, homeFragment);
        transaction.commit();


        homeFragment.setSchoolOnClickListener(new HomeFragment.SchoolOnClickListener() {
            @Override
            public void onClickListener() {
                FragmentTransaction schoolfragmentTransaction = fragmentManager.beginTransaction();
                // Hides every fragment added so far, so only the school fragment is visible once
                // this transaction commits.
                goneFragment(schoolfragmentTransaction);//隐藏全部fragment


                if (schoolFragment == null) {
                    schoolFragment = SchoolFragment.newInstance("学院");
                    schoolfragmentTransaction.add(R.id.lay_frame, schoolFragment);
                } else {
                    schoolfragmentTransaction.show(schoolFragment);
                }
                schoolfragmentTransaction.commit();
                bottomNavigationBar.selectTab(2);


            }
        });
    }


    private ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(HomeFragment.newInstance("首页"));
        fragments.add(RepairFragment.newInstance("故障报修"));
        fragments.add(SchoolFragment.newInstance("学院"));
        fragments.add(MyFragment.newInstance("我的"));
        return fragments;
    }


    @Override
    protected void initData() {


    }


    /**
     * Hides every added fragment, then adds the chosen one on first use or shows it otherwise.
     * With home always added in setDefaultFragment, position 0 normally just shows it again.
     */
    @Override
    public void onTabSelected(int position) {
        fragmentTransaction = fragmentManager.beginTransaction();
        goneFragment(fragmentTransaction);

        switch (position) {
            case 0:
                if (homeFragment == null) {
                    homeFragment = HomeFragment.newInstance("");
                    fragmentTransaction.add(R.id.lay_frame, homeFragment);
                } else {
                    fragmentTransaction.show(homeFragment);
                }
                break;
            case 1:
                if (repairFragment == null) {
                    repairFragment = RepairFragment.newInstance("故障报修");
                    fragmentTransaction.add(R.id.lay_frame, repairFragment);
                } else {
                    fragmentTransaction.show(repairFragment);

                }
                break;
            case 2:
                if (schoolFragment == null) {
                    schoolFragment = SchoolFragment.newInstance("学院");
                    fragmentTransaction.add(R.id.lay_frame, schoolFragment);
                } else {
                    fragmentTransaction.show(schoolFragment);
                }
                break;
            case 3:
                if (myFragment == null) {
                    myFragment = MyFragment.newInstance("我的");
                    fragmentTransaction.add(R.id.lay_frame, myFragment);
                } else {
                    fragmentTransaction.show(myFragment);
                }

                break;
        }
        // A single commit applies the hides and the show together, so two fragments never appear
        // at once.
        fragmentTransaction.commit(); // 提交

    }


    /**
     * Deselection needs no work, because onTabSelected already hides every fragment.
     */
    @Override
    public void onTabUnselected(int position) {

    }

    /**
     * Tapping the current tab again changes nothing.
     */
    @Override
    public void onTabReselected(int position) {

    }


    /**
     * Only records hide operations on the given transaction; the caller must commit it, and
     * fragments still null are skipped.
     */
    private void goneFragment(FragmentTransaction beginTransaction) {

        if (homeFragment != null) {
            beginTransaction.hide(homeFragment);
        }
        if (repairFragment != null) {
            beginTransaction.hide(repairFragment);
        }
        if (schoolFragment != null) {
            beginTransaction.hide(schoolFragment);
        }

        if (myFragment != null) {
            beginTransaction.hide(myFragment);
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }




    public void onClickListener() {
        fragmentTransaction = fragmentManager.beginTransaction();
        goneFragment(fragmentTransaction);//隐藏全部fragment


        if (schoolFragment == null) {
            schoolFragment = SchoolFragment.newInstance("学院");
            fragmentTransaction.add(R.id.lay_frame, schoolFragment);
        } else {
            fragmentTransaction.show(schoolFragment);
        }

    }



}
