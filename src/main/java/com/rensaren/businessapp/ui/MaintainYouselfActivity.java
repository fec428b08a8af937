/*
 * Screen where the user types a solution for the item named by infoId and submits it, acting as
 * the view for MaintainYouselfPresenterIml. initData reads the id from the launching intent and
 * the stored token, then builds the presenter that the commit click uses, so a commit relies on
 * initData having run first. The presenter answers through the progress, success and failure
 * callbacks. Success posts an event and closes the screen, while error code 2 sends the user back
 * to login.
 */
package com.rensaren.businessapp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensaren.businessapp.R;
import com.rensaren.businessapp.global.AppManager;
import com.rensaren.businessapp.global.BaseApplication;
import com.rensaren.businessapp.iView.MaintainYouselfSelfView;
import com.rensaren.businessapp.presenter.MaintainYouselfPresenterIml;
import com.rensaren.businessapp.utils.AndroidUtil;
import com.rensaren.businessapp.utils.SPUtils;
import com.rensaren.businessapp.utils.ToastUtil;

import de.greenrobot.event.EventBus;

//去自修
public class MaintainYouselfActivity extends BaseActivity implements MaintainYouselfSelfView {

    @Bind(R.id.title_commit)
    RelativeLayout title_commit;
    @Bind(R.id.jiejue)
    EditText jiejue;
    @Bind(R.id.ll_you)
    LinearLayout linearLayout;
      private MaintainYouselfPresenterIml presenterIml;
    private String token;
    private int infoId;

    @OnClick(R.id.title_commit)
    public void setTitle_commit() {
        // Trimming first means input made only of spaces counts as empty and gets the prompt
        // instead of a request.
        String solution = jiejue.getText().toString().trim();
        if (TextUtils.isEmpty(solution)) {
            ToastUtil.showStringToast("请输入你的解决办法");
        } else {
            presenterIml.RequestData(token,solution,infoId);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_youself);
        ButterKnife.bind(this);
        setTitle("解决办法");
        visibilityBack(true);
        visibilityButton(true);
    }

    @Override
    protected void initView() {
        //点击空白隐藏软键盘
        linearLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The touch counts as consumed or not depending on what hideKeyboard returns.
                return AndroidUtil.hideKeyboard(MaintainYouselfActivity.this, getCurrentFocus());
            }
        });
    }

    @Override
    protected void initData() {
        // If the extra is missing, infoId is 0, and if no token is stored, the token is an empty
        // string.
        infoId = getIntent().getIntExtra("infoId", 0);
        token = SPUtils.getString(BaseApplication.getContext(), "token", "");
        presenterIml=new MaintainYouselfPresenterIml(this);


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
        // A plain String is posted, so only subscribers that listen for String events and match
        // this text will react.
        EventBus.getDefault().post("MaintainYouselfCommitSuccess");
        AppManager.getAppManager().finishActivity();
        ToastUtil.showStringToast("提交成功");

    }

    @Override
    public void showFailed(int errCode, String errMsg) {
        // For code 2, every activity is finished, LoginActivity is opened and the stored token is
        // removed. Any other code only shows the message.
        if(errCode==2){
            ToastUtil.showStringToast(errMsg);
            AppManager.getAppManager().finishAllActivity();
            Intent intent = new Intent(BaseApplication.getContext(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            SPUtils.clearByKey("token", BaseApplication.getContext());
        }else {
            ToastUtil.showStringToast(errMsg);
        }

    }

    @Override
    public void showNetWorkConnectError() {
        ToastUtil.showToast(R.string.net_error);

    }
}
