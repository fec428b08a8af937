/*
 * Confirms a repair order: shows its details, counts down the time left to pay, and starts payment
 * through the Alipay or WeChat SDK. A payment click asks the presenter for a pay order. showBean
 * turns that order into either an Alipay payV2 call on a worker thread, whose result reaches
 * mHandler, or a WeChat PayReq. An Alipay status of 9000 and a local MESSAGE_RECEIVED_ACTION
 * broadcast both lead to reqDataCheck, which reports the repair id to the server and closes the
 * screen when it answers with result 0. bean is read in initLayout before initView uses it, and
 * clicks need the presenter made in initData.
 */
package com.rensaren.businessapp.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.rensaren.businessapp.R;
import com.rensaren.businessapp.callback.JsonCallback;
import com.rensaren.businessapp.global.AppManager;
import com.rensaren.businessapp.global.BaseApplication;
import com.rensaren.businessapp.iView.SureRepairsView;
import com.rensaren.businessapp.model.LzyResponse;
import com.rensaren.businessapp.model.PayResult;
import com.rensaren.businessapp.model.QueRenBean;
import com.rensaren.businessapp.model.ReqOrderIdBean;
import com.rensaren.businessapp.presenter.SureRepairsPresenterIml;
import com.rensaren.businessapp.utils.DensityUtils;
import com.rensaren.businessapp.utils.SPUtils;
import com.rensaren.businessapp.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 *
 * 确认订单
 *
 */
public class SureRepairsActivity extends BaseActivity implements SureRepairsView {
    /**
     * The WeChat row is both a bound field and the click target for setWeixin.
     */
    @Bind(R.id.wchart)
    LinearLayout weixin;

    /**
     * The Alipay row is both a bound field and the click target for setalLi.
     */
    @Bind(R.id.ali)
    LinearLayout zhifubao;

    @Bind(R.id.all_sy)
    TextView all_sy;//总费用
    @Bind(R.id.tv_danhao)
    TextView tv_danhao;//订单编号
    @Bind(R.id.chechang)
    TextView chechang;//车场
    @Bind(R.id.shijian)
    TextView shijian;//时间

    @Bind(R.id.pay_data_ss)
    TextView pay_data_ss;//秒

    @Bind(R.id.pay_data_mm)
    TextView pay_data_mm;//分

    //微信
    private IWXAPI iwxapi; //这个是微信应用的实例

    /**
     * Tags Alipay results posted to mHandler; handleMessage ignores any other what value.
     */
    private static final int SDK_PAY_FLAG = 1;//支付宝
    private SureRepairsPresenterIml sureRepairsPresenterIml;
    private QueRenBean bean;//维修单
    private CountDownTimer mTimer; //倒计时

    /**
     * Stays -1 when the intent has no repairinfoId extra, and then reqDataCheck does nothing.
     */
    private int repairinfoId;

    /**
     * Only MessageReceiver listens for this action, and only broadcasts sent through
     * LocalBroadcastManager reach it.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.rensaren.businessapp.MESSAGE_RECEIVED_ACTION";
    /**
     * Static, so every instance shares it; it is set true on resume and false only in onDestroy.
     */
    public static boolean isForeground = false;
    private MessageReceiver mMessageReceiver;   //接收支付成功

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
    }

    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        // Registered with LocalBroadcastManager, so only broadcasts sent within this app's process
        // arrive; onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }

    /**
     * 判断支付成功
     */
    private void reqDataCheck() {
        // -1 is the default read in initLayout when no id was passed; in that case no request is
        // sent and no message is shown.
        if (repairinfoId != -1) {
            String token = SPUtils.getString(BaseApplication.getContext(), "token", "");
            HashMap<String, Object> map = new HashMap<>();
            map.put("token", token);
            map.put("repairinfoId", repairinfoId);
            // The token and id go out as one JSON body, for example
            // {"token":"…","repairinfoId":42}.
            JSONObject jsonObject = new JSONObject(map);
            OkGo.<LzyResponse>post("https://www.app-host.example:8893/app/continueProcess")
                    .upJson(jsonObject)
                    .execute(new JsonCallback<LzyResponse>() {
                        @Override
                        public void onSuccess(Response<LzyResponse> response) {
                            LzyResponse body = response.body();
                            // Only result 0 counts as paid: EventBus subscribers receive the plain
                            // string "scoreSuccess", the screen closes, and a toast is shown. A
                            // null body does nothing at all.
                            if (body != null && body.result == 0) {
                                EventBus.getDefault().post("scoreSuccess");
                                AppManager.getAppManager().finishActivity();
                                Toast.makeText(SureRepairsActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                            } else if (body != null) {
                                // A refusal (a session that ended, an order that moved on) is shown, not a success.
                                showFailed(body.result, body.strError);
                            }
                        }

                        @Override
                        public void onError(Response<LzyResponse> response) {
                            super.onError(response);
                            // A transport or parse failure shows the same generic failure toast
                            // whatever the cause.
                            Toast.makeText(SureRepairsActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    @OnClick(R.id.ali)
    public void setalLi() {
        // bean comes from the queRenBean extra read in initLayout; a zero amount ends here with a
        // toast and no request.
        if (bean.getPayMoney() == 0) {
            ToastUtil.showStringToast("费用为零无须支付");
        } else {
            // Passes 1 as patype for the Alipay row; setWeixin passes 2, and both pass 2 as type.
            reqPirceData(bean.getOrderNumber(), 1, 2);
        }
    }


    /**
     * 请求支付订单
     */
    private void reqPirceData(String svrPayorderId, int patype, int type) {
        // The presenter is made in initData with this activity as its view, so it must exist
        // before any payment click.
        sureRepairsPresenterIml.reqData(svrPayorderId, patype, type);
    }

    @OnClick(R.id.wchart)
    public void setWeixin() {
        reqPirceData(bean.getOrderNumber(), 2, 2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //微信支付
        iwxapi = WXAPIFactory.createWXAPI(BaseApplication.getContext(), null);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the activity.
        registerMessageReceiver();  //支付成功
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_sure_repairs);
        ButterKnife.bind(this);
        visibilityBack(true);
        setTitle("确认订单");
        repairinfoId = getIntent().getIntExtra("repairinfoId", -1);
        // bean may be null when the extra is missing; initView then leaves every text blank and
        // starts no timer.
        bean = (QueRenBean) getIntent().getSerializableExtra("queRenBean");

    }

    @Override
    protected void initView() {
        if (bean != null) {
            all_sy.setText("¥ " + DensityUtils.price(bean.getPayMoney()));
            tv_danhao.setText(bean.getRepairNumber());
            chechang.setText(bean.getParkingName());
            shijian.setText(bean.getRepairTime());
            // 支付剩余时间
            long data = bean.getEndTime() - bean.getStartTime();
            // The difference is treated as seconds and made positive, so start and end in either
            // order give the same value; for example, 125 shows as "2" minutes and "5" seconds,
            // with no zero padding.
            long dataTime = Math.abs(data);
            String mm = String.valueOf(dataTime / 60);
            String ss = String.valueOf(dataTime % 60);
            pay_data_mm.setText(mm);
            pay_data_ss.setText(ss);
            // A zero difference leaves "0" and "0" on screen and starts no timer, so the screen
            // never closes on its own.
            if (dataTime > 0) {
                downTimer(dataTime);
            }
        }
    }

    @Override
    protected void initData() {
        sureRepairsPresenterIml = new SureRepairsPresenterIml(this);
    }


    /**
     * 定义倒计时 继续支付
     *
     * @param time
     */
    public void downTimer(long time) {
        // Total length is the seconds times 1000 ms, ticking once a second.
        mTimer = new CountDownTimer(time * 1000,
                1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                // Each tick recomputes the display from the remaining milliseconds; 125000 ms
                // gives "2" and "5".
                String mm = String.valueOf(millisUntilFinished / 1000 / 60);
                String ss = String.valueOf((millisUntilFinished / 1000) % 60);

                pay_data_mm.setText(mm);
                pay_data_ss.setText(ss);
            }

            @Override
            public void onFinish() {
                // When time runs out, the screen closes through AppManager without checking
                // payment.
                stopTimer();
                AppManager.getAppManager().finishActivity();
            }
        };
        mTimer.start();
    }

    public void stopTimer() {
        // The null check lets stopTimer run twice, from onFinish and again from onDestroy, without
        // error.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }


    @Override
    protected void onDestroy() {
        // Unregistering first stops broadcasts from reaching reqDataCheck during teardown;
        // stopping the timer keeps onFinish from firing after destruction.
        LocalBroadcastManager.getInstance(SureRepairsActivity.this).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
        stopTimer();
        isForeground = false;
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

        // Code 2 ends the session: every activity is finished, the login screen starts in a new
        // task, and the stored token is removed. Other codes only show the message.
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
    public void showBean(ReqOrderIdBean orderBean, int type) {
        // Type 1 carries an Alipay order string and type 2 the WeChat pay fields; any other type
        // is ignored.
        if (type == 1) {
            // A null orderInfo skips payment with no message.
            if (orderBean.getOrderInfo() != null) {
                final String orderInfo = orderBean.getOrderInfo();   // 订单信息
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // new创建支付宝的对象
                        PayTask alipay = new PayTask(SureRepairsActivity.this);
                        // 调用支付宝对应的方法得到返回结果
                        Map<String, String> result = alipay.payV2(orderInfo, true);
                        //打印结果
                        Log.i("支付宝msp==", result.toString());
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        // payV2 waits for the payment to finish, so it runs off the main thread,
                        // and its result map is handed back through mHandler.
                        mHandler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();// 开启线程
            }
        } else if (type == 2) {
            String appid = orderBean.getAppid();
            String partnerid = orderBean.getPartnerid();
            String prepayid = orderBean.getPrepayid();
            String noncestr = orderBean.getNoncestr();
            String timestamp = orderBean.getTimestamp();
            String sign = orderBean.getSign();
            PayReq request = new PayReq();
            request.appId = appid;
            request.partnerId = partnerid;
            request.prepayId = prepayid;
            // packageValue is a fixed string; the other six fields are copied unchanged from the
            // server's order.
            request.packageValue = "Sign=WXPay";
            request.nonceStr = noncestr;
            request.timeStamp = timestamp;
            request.sign = sign;
            // sendReq only hands the request over; within this class, the WeChat outcome is
            // handled only when a MESSAGE_RECEIVED_ACTION broadcast triggers reqDataCheck.
            iwxapi.sendReq(request);
        }
    }

    /**
     * Created with the activity on the main thread, so handleMessage runs there and can show
     * toasts and start reqDataCheck.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 9000 starts the server check instead of closing at once; the screen
                        // closes only when that request returns result 0.
                        reqDataCheck();
                    } else if (resultStatus.equals("4000")) {
                        // For 4000, the SDK's memo text is shown instead of the generic failure
                        // toast.
                        ToastUtil.showStringToast(payResult.getMemo());
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        Toast.makeText(SureRepairsActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };


    /**
     * 订阅支付成功通知
     */
    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Only this action starts the server check; other intents are ignored.
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    reqDataCheck();
                }
            } catch (Exception e) {
            }
        }
    }

}
