/*
 * Collects a feedback message and sends it, with the saved token, through FeedBackPresenterIml
 * when the title bar button is clicked. The presenter answers through the FeedBackView callbacks.
 * On success a confirmation dialog appears whose button closes the screen. Error code 2 logs the
 * user out, and other failures only show a toast. Touching the form background hides the keyboard.
 */
package com.rensaren.businessapp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensaren.businessapp.R;
import com.rensaren.businessapp.global.AppManager;
import com.rensaren.businessapp.global.BaseApplication;
import com.rensaren.businessapp.iView.FeedBackView;
import com.rensaren.businessapp.presenter.FeedBackPresenterIml;
import com.rensaren.businessapp.utils.AndroidUtil;
import com.rensaren.businessapp.utils.SPUtils;
import com.rensaren.businessapp.utils.ToastUtil;
import com.mylhyl.circledialog.CircleDialog;

public class FeedBackActivity extends BaseActivity implements FeedBackView{

    @Bind(R.id.feedback)
    EditText editText;

    @Bind(R.id.ll_feedback)
    LinearLayout linearLayout;

    private FeedBackPresenterIml feedBackPresenterIml;

    /**
     * Kept so the confirmation dialog can be dismissed from its button handler and again in
     * onPause.
     */
    private DialogFragment dialogFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, before any click can reach setTitlecommit.
        feedBackPresenterIml=new FeedBackPresenterIml(this);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_feed_back);
        setTitle("意见反馈");
        ButterKnife.bind(this);
        visibilityBack(true);
        visibilityButton(true);
    }

    @Override
    protected void initView() {
        linearLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returns the result of hideKeyboard, so that result decides whether the touch
                // counts as consumed.
                return AndroidUtil.hideKeyboard(FeedBackActivity.this,view);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.title_commit)
    public void setTitlecommit() {

        // The text is trimmed but not checked here. An empty message, or the empty default token
        // when none is saved, goes to the presenter as is.
        String feedback=editText.getText().toString().trim();
        String token= SPUtils.getString(BaseApplication.getContext(), "token", "");
        feedBackPresenterIml.req(token,feedback);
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
        dialogFragment = new CircleDialog.Builder(this)
                .setTitle("温馨提示")
                .setText("已收到您宝贵的建议,我们马上为您优化,感谢您的宝贵意见!")
                .setPositive("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed before AppManager.finishActivity is called.
                        dialogFragment.dismiss();
                        AppManager.getAppManager().finishActivity();
                    }
                })
                .setCanceledOnTouchOutside(true)
                .setCancelable(true)
                .setWidth(0.7f)
                .show();
    }

    @Override
    public void showFailed(int errCode,String errMsg) {
        // Code 2 ends the session: all activities tracked by AppManager are finished,
        // LoginActivity starts in a new task, and the saved token is cleared. Any other code just
        // shows the message.
        if(errCode==2){
            ToastUtil.showStringToast(errMsg);
            AppManager.getAppManager().finishAllActivity();
            Intent intent=new Intent(BaseApplication.getContext(),LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            SPUtils.clearByKey("token",BaseApplication.getContext());
        } else {
            ToastUtil.showStringToast(errMsg);
        }
    }

    @Override
    public void showNetWorkConnectError() {
        ToastUtil.showToast(R.string.net_error);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The dialog exists only after a successful submit, so the field is null-checked before
        // dismissing.
        if(dialogFragment!=null){
            dialogFragment.dismiss();
        }
    }
}
