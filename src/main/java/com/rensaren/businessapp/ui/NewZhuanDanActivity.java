/*
 * Screen for transferring a repair order to another person. Tapping zhuan_jie asks
 * ProcessPresenterIml for the candidates. showZhuanDanBean loads them into the
 * ChooseAddressWheelZD picker and shows it over textView, and the picker's onAddressChange stores
 * the chosen id in bidId and shows the chosen labels. The commit click posts the token, the
 * repairInfoId from the intent and bidId as JSON. On result 0 it posts an event and closes the
 * screen.
 */
package com.rensaren.businessapp.ui;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensaren.businessapp.R;
import com.rensaren.businessapp.callback.JsonCallback;
import com.rensaren.businessapp.global.AppManager;
import com.rensaren.businessapp.global.BaseApplication;
import com.rensaren.businessapp.iView.ProcessView;
import com.rensaren.businessapp.model.LzyResponse;
import com.rensaren.businessapp.model.ProcessBean;
import com.rensaren.businessapp.model.ZhuanDanBean;
import com.rensaren.businessapp.presenter.ProcessPresenterIml;
import com.rensaren.businessapp.utils.SPUtils;
import com.rensaren.businessapp.utils.ToastUtil;
import com.rensaren.businessapp.widget.iosCitysWhell.view.ChooseAddressWheelZD;
import com.rensaren.businessapp.widget.iosCitysWhell.view.listener.OnAddressChangeListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

//转单
public class NewZhuanDanActivity extends BaseActivity implements ProcessView, OnAddressChangeListener {
    @Bind(R.id.tv_ren)
    TextView textView;
    private ProcessPresenterIml processPresenterIml;
    private ChooseAddressWheelZD chooseAddressWheel;
    private int infoId;
    /**
     * bidId stays 0 until a person is picked, so committing before picking sends afterPersonId 0.
     */
    private int bidId;

    @OnClick(R.id.zhuan_jie)
    public void setZhuanJie() {

        // If no token is stored, an empty string is sent.
        processPresenterIml.getZhuanJieData(SPUtils.getString(BaseApplication.getContext(), "token", ""));
    }

    @OnClick(R.id.title_commit)
    public void setCommit() {
        String token = SPUtils.getString(BaseApplication.getContext(), "token", "");
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("repairInfoId", infoId);
        params.put("afterPersonId", bidId);
        // The map becomes the JSON body, and the two int ids are written as JSON numbers.
        JSONObject jsonObject = new JSONObject(params);

        OkGo.<LzyResponse>post("https://app.example:8893/app/continueOrders")
                .upJson(jsonObject)
                .execute(new JsonCallback<LzyResponse>() {
                    @Override
                    public void onSuccess(Response<LzyResponse> response) {
                        LzyResponse lzyResponse = response.body();
                        // A null body shows no message and leaves the screen open.
                        if(lzyResponse!=null){
                            int result = lzyResponse.getResult();
                            // Result 0 means the transfer succeeded. Any other value shows the
                            // server's strError text.
                            if (result == 0) {
                                ToastUtil.showStringToast("转单成功!");
                                EventBus.getDefault().post("JieDan_success");
                                AppManager.getAppManager().finishActivity();
                            } else {
                                ToastUtil.showStringToast(lzyResponse.strError);
                            }
                        }


                    }

                    @Override
                    public void onError(Response<LzyResponse> response) {
                        // Every request failure shows the same generic network error string.
                        ToastUtil.showToast(R.string.net_error);
                    }
                });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        processPresenterIml = new ProcessPresenterIml(this);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_new_zhuan_dan);
        ButterKnife.bind(this);
        visibilityBack(true);
        visibilityButton(true);
        setTitle("转单");
    }

    @Override
    protected void initView() {
        // If the launching intent has no repairInfoId, infoId is 0 and that value is posted.
        infoId = getIntent().getIntExtra("repairInfoId", 0);
        chooseAddressWheel = new ChooseAddressWheelZD(this);
        chooseAddressWheel.setOnAddressChangeListener(this);
    }

    @Override
    protected void initData() {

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
        ToastUtil.showStringToast(errMsg);
    }

    @Override
    public void showNetWorkConnectError() {
        ToastUtil.showToast(R.string.net_error);
    }

    @Override
    public void showBean(ProcessBean processBean, int index) {

    }

    @Override
    public void showZhuanDanBean(ZhuanDanBean zhuanDanBean) {
        List<ZhuanDanBean.AfterCityPersonBean> list = zhuanDanBean.getAfterCityPerson();
        // A null or empty candidate list shows a toast instead of opening an empty picker.
        if (list != null && list.size() > 0) {
            chooseAddressWheel.setProvince(list);
            chooseAddressWheel.show(textView);
        } else {
            ToastUtil.showStringToast("暂无转接人");
        }

    }

    @Override
    public void onAddressChange(String province, String city, String area, int id) {
        // If either label is null, nothing changes and bidId keeps its earlier value. For example,
        // picking "A" and "B" with id 7 shows "A B" and sets bidId to 7.
        if (province != null && city != null) {
            textView.setText(province + " " + city);
            bidId = id;
        }

    }
}
