/*
 * Drives the settings screen: it shows the installed version name, opens the about and feedback
 * screens, asks the presenter for a version check, and confirms logout through a dialog. The
 * presenter is created in initData and reports back through the SettingView callbacks. Those
 * callbacks toast errors, start a download when an update exists, or send the user back to login
 * on error code 2. The logout dialog is kept in a field so onPause and onDestroy can dismiss it.
 */
package com.rensaren.businessapp.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensaren.businessapp.R;
import com.rensaren.businessapp.global.AppManager;
import com.rensaren.businessapp.global.BaseApplication;
import com.rensaren.businessapp.iView.SettingView;
import com.rensaren.businessapp.presenter.SettingPresenterImpl;
import com.rensaren.businessapp.utils.AndroidUtil;
import com.rensaren.businessapp.utils.SPUtils;
import com.rensaren.businessapp.utils.ToastUtil;
import com.rensaren.businessapp.utils.updateApk.UpdateManager;
import com.rensaren.businessapp.utils.updateApk.UpdateUtils;
import com.mylhyl.circledialog.CircleDialog;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

public class SettingActivity extends BaseActivity implements SettingView {
    @Bind(R.id.setting_exit)
    Button exit;
    @Bind(R.id.tv_version)
    TextView tv_version;
    private SettingPresenterImpl settingPresenter;
    private DialogFragment dialogFragment;
    /**
     * Set in initView from the installed package and reused by setVersion, so the label and the
     * version check use the same string.
     */
    private String verName;

    @OnClick(R.id.setting_about)
    public void setAbout() {
        Intent intent = new Intent(this, AboutActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.setting_version)
    public void setVersion() {
        // verName is null until initView has run, so the version check relies on initView having
        // been called before any click.
        settingPresenter.updateVersion(verName,4);
    }

    @OnClick(R.id.setting_help)
    public void setHelp() {
        Intent intent = new Intent(this, FeedBackActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.setting_exit)
    public void setExit() {
        // The built dialog is kept in a field so the lifecycle callbacks can reach it; a second
        // tap replaces the reference with the new dialog.
        dialogFragment = new CircleDialog.Builder(this)
                .setTitle("温馨提示")
                .setText("确定退出")
                .setPositive("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Finishing every tracked activity before starting login leaves login as
                        // the only screen. The preferences are wiped afterwards, removing the
                        // stored token along with every other saved value.
                        AppManager.getAppManager().finishAllActivity();
                        Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                        startActivity(intent);
                        SPUtils.clearAll(BaseApplication.getContext());
                    }
                })
                .setNegative("取消", null)
                .setCanceledOnTouchOutside(true)
                .setCancelable(true)
                //设置弹窗的宽
                .setWidth(0.7f)
                .show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The null check covers the case where exit was never tapped. getShowsDialog reports that
        // the fragment runs in dialog mode, and in that case it is dismissed when the screen
        // pauses.
        if (dialogFragment != null) {
            boolean showsDialog = dialogFragment.getShowsDialog();
            if (showsDialog) {
                dialogFragment.dismiss();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Same dismissal as in onPause, repeated for a dialog still attached when the activity is
        // destroyed.
        if (dialogFragment != null) {
            boolean showsDialog = dialogFragment.getShowsDialog();
            if (showsDialog) {
                dialogFragment.dismiss();
            }
        }
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_setting);
        // Binding must follow setContentView, because the generated binder looks the views up in
        // the inflated layout and throws for any missing id.
        ButterKnife.bind(this);
        setTitle("设置");
        visibilityBack(true);
    }

    @Override
    protected void initView() {
        verName = AndroidUtil.getVerName(BaseApplication.getContext());
        // The fixed prefix is joined directly to the name, so a version name of 1.2.0 is shown as
        // the prefix followed by 1.2.0 with no space.
        tv_version.setText("版本" + verName);
    }

    @Override
    protected void initData() {
        settingPresenter = new SettingPresenterImpl(this);

    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        dismissLoading();
    }

    @Override
    public void showSuccess() {

    }

    @Override
    public void showFailed(int errCode, String errMsg) {
        // Code 2 ends the session: after the toast, all activities close, login starts, and only
        // the token key is removed, unlike the logout dialog, which clears all preferences.
        if (errCode == 2) {
            ToastUtil.showStringToast(errMsg);
            AppManager.getAppManager().finishAllActivity();
            Intent intent = new Intent(BaseApplication.getContext(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            SPUtils.clearByKey("token", BaseApplication.getContext());
        } else {
            ToastUtil.showStringToast(errMsg);
        }
    }

    @Override
    public void showNetWorkConnectError() {
        ToastUtil.showToast(R.string.net_error);
    }

    @Override
    public void onUpdateSuccess() {
        // A successful update check goes straight to the download, with no confirmation on this
        // screen.
        UpdateUtils.download();
    }

    private void requestPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Action1<Boolean>() {
                    @Override public void call(Boolean aBoolean) {
                        if(aBoolean){
                            UpdateManager updateManager = new UpdateManager(SettingActivity.this);
                            String URL = "https://updates.example:8890/app/downloadApk?appId=4";
                            updateManager.checkUpdateInfo(URL,"为了您更好的体验！请您及时更新...");
                        }else {
                            ToastUtil.showToast(R.string.request_permission);
                        }
                    }
                });
    }

    @Override
    public void noUpData() {
        ToastUtil.showStringToast("已是最新版本,无须更新!");
    }
}
