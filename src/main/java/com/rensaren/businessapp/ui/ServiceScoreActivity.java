/*
 * Lets the user rate a repair with stars and submit the score. initView shows the commit button
 * and copies each rating into starCount, and initData reads the infoId and status extras and the
 * token and builds the presenter. Tapping title_commit sends those four values. The presenter
 * reports back through the ScoreView callbacks, where success posts an EventBus event and closes
 * the screen.
 */
package com.rensaren.businessapp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensaren.businessapp.R;
import com.rensaren.businessapp.global.AppManager;
import com.rensaren.businessapp.global.BaseApplication;
import com.rensaren.businessapp.iView.ScoreView;
import com.rensaren.businessapp.presenter.ScorePresenterIml;
import com.rensaren.businessapp.utils.AndroidUtil;
import com.rensaren.businessapp.utils.SPUtils;
import com.rensaren.businessapp.utils.ToastUtil;
import com.rensaren.businessapp.widget.RatingBarView;

import de.greenrobot.event.EventBus;

public class ServiceScoreActivity extends BaseActivity implements ScoreView {

    @Bind(R.id.starView)
    RatingBarView starView;
    @Bind(R.id.score)
    LinearLayout score;
    @Bind(R.id.title_commit)
    RelativeLayout title_commit;

    //维修id
    private int infoId;
    /**
     * Zero until the user taps a star, so submitting without rating sends 0.
     */
    private int starCount;
    private ScorePresenterIml presenterIml;
    private String token;
    //报修类型
    private int status;

    /**
     * Uses presenterIml, which initData creates; a tap before initData has run would find it null.
     */
    @OnClick(R.id.title_commit)
    public void setTitle_commit() {
        presenterIml.RequestData(token, infoId, starCount, status);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_service_score);
        ButterKnife.bind(this);
        visibilityBack(true);
        setTitle("服务评分");
    }

    @Override
    protected void initView() {
        title_commit.setVisibility(View.VISIBLE);
        starView.setmClickable(true);
        starView.setOnRatingListener(new RatingBarView.OnRatingListener() {
            @Override
            public void onRating(Object bindObject, int RatingScore) {
                starCount = RatingScore;
            }
        });
        // Touching the score area hides the keyboard, and the return value of hideKeyboard decides
        // whether the touch counts as consumed.
        score.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return AndroidUtil.hideKeyboard(ServiceScoreActivity.this, getCurrentFocus());
            }
        });
    }

    @Override
    protected void initData() {
        // Both infoId and status default to 0 when the intent lacks these extras, and they are
        // sent as they are on commit.
        infoId = getIntent().getIntExtra("infoId", 0);
        status = getIntent().getIntExtra("status", 0);
        token = SPUtils.getString(BaseApplication.getContext(), "token", "");
        presenterIml = new ScorePresenterIml(this);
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

        ToastUtil.showStringToast("评价成功,感谢您的评价");
        // Posts the string scoreSuccess for String subscribers on the default EventBus before this
        // screen closes.
        EventBus.getDefault().post("scoreSuccess");
        AppManager.getAppManager().finishActivity();
    }

    @Override
    public void showFailed(int errCode, String errMsg) {

        // Error code 2 sends the user back to login with every activity closed and the saved token
        // removed; other codes only show the message.
        if (errCode == 2) {
            ToastUtil.showStringToast(errMsg);
            AppManager.getAppManager().finishAllActivity();
            final Intent intent = new Intent(BaseApplication.getContext(), LoginActivity.class);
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

}
