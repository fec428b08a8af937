/*
 * Shows the details of one repair order and offers the next action for its status. initLayout
 * binds the views and reads the order id from the intent. initView sets up a list of process steps
 * that cannot scroll and a pair of photos that enlarge on tap. initData reads the saved token,
 * builds the presenter with this activity as its view, and requests the details. showBean fills
 * the text fields, loads the image into both photo views and sets up bt2 for the status. The
 * reminder and confirm buttons post the token and id to the server and, on a zero result, call
 * requestData again so the screen redraws with the new status.
 */
package com.rensaren.businessapp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.library.Info;
import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.rensaren.businessapp.R;
import com.rensaren.businessapp.adapter.RepairsDetailAdapter;
import com.rensaren.businessapp.callback.JsonCallback;
import com.rensaren.businessapp.global.AppManager;
import com.rensaren.businessapp.global.BaseApplication;
import com.rensaren.businessapp.iView.RepairsMessageView;
import com.rensaren.businessapp.model.LzyResponse;
import com.rensaren.businessapp.model.RepairsDeatailBean;
import com.rensaren.businessapp.presenter.RepairsMessagePresenterIml;
import com.rensaren.businessapp.utils.SPUtils;
import com.rensaren.businessapp.utils.ToastUtil;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class RepairsMessageActivity extends BaseActivity implements RepairsMessageView {

    // 数据
    private List<RepairsDeatailBean.RepairProcessListBean> mList = new ArrayList();
    /**
     * Wraps repairsDetailAdapter so that LRecyclerView can display it.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private RepairsDetailAdapter repairsDetailAdapter;
    private RepairsMessagePresenterIml presenterIml;
    @Bind(R.id.bt1)
    Button bt1;
    @Bind(R.id.bt2)
    Button bt2;
    @Bind(R.id.jiejue_desc)
    TextView jiejue_desc;
    @Bind(R.id.chulifangshi)
    TextView chulifangshi;
    @Bind(R.id.repair_message_status)
    TextView repair_message_status;
    @Bind(R.id.repair_danhao)
    TextView repair_danhao;
    @Bind(R.id.detail_pingfen)
    TextView detail_pingfen;
    @Bind(R.id.detail_parking_name)
    TextView parking_name;
    @Bind(R.id.detail_type)
    TextView detail_type;
    @Bind(R.id.gz_desc)
    TextView gz_desc;
    @Bind(R.id.message_recycler)
    LRecyclerView mRecyclerView;
    //点击弹出大图
    @Bind(R.id.repair_image)
    PhotoView mImg1;
    @Bind(R.id.repairs_img2)
    PhotoView mImg2;
    @Bind(R.id.final_desc)
    TextView final_desc;
    /**
     * Login token read in initData from SPUtils under the key "token", with an empty string as the
     * default. It is sent with each request.
     */
    private String token;
    /**
     * Id of the repair order, taken from the "repairinfoId" intent extra, or -1 when the intent
     * has no such extra. It goes into every request and is passed on to the screens this one
     * opens.
     */
    private int repairinfoId;

    /**
     * Position and size of mImg1, captured each time mImg1 is tapped. mImg2 grows out of these
     * bounds and shrinks back into them.
     */
    private Info mRectF;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initLayout() {
        // ButterKnife.bind has to come after setContentView, because it looks up the views in the
        // layout that was just set.
        setContentView(R.layout.activity_repairs_message);
        ButterKnife.bind(this);
        setTitle("报修详情");
        visibilityBack(true);
        repairinfoId = getIntent().getIntExtra("repairinfoId", -1);
    }

    @Override
    protected void initView() {
        repairsDetailAdapter = new RepairsDetailAdapter(this, mList);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(repairsDetailAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        // The whole process list is shown in one pass, so pull-to-refresh and load-more are both
        // turned off.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadMoreEnabled(false);
        // This layout manager refuses vertical scrolling, so the list never scrolls by itself.
        LinearLayoutManager l = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                // 直接禁止垂直滚动
                return false;
            }
        };
        mRecyclerView.setLayoutManager(l);

        // Tapping the small photo shows mImg2 and animates it from mImg1's current bounds. The
        // enlarged image therefore appears to grow out of the thumbnail.
        mImg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mImg2.setVisibility(View.VISIBLE);
                //获取图片当前的信息（大小和坐标等，通过Info这个类）
                mRectF = mImg1.getInfo();
                //从mRectF这个位置放大
                mImg2.animaFrom(mRectF);
            }
        });
        // Turns on PhotoView's gesture handling for mImg2 only; mImg1 is left without it.
        mImg2.enable();
        mImg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the large photo animates it back to the bounds stored in mRectF. It is
                // hidden only once that animation ends, so the shrink stays visible to the user.
                mImg2.animaTo(mRectF, new Runnable() {
                    @Override
                    public void run() {
                        //在动画结束的时，将mImg2隐藏，
                        mImg2.setVisibility(View.GONE);
                    }
                });
            }
        });

    }

    @Override
    protected void initData() {
        // The token is read before the presenter is created and the first request made, because
        // requestData sends it.
        token = SPUtils.getString(BaseApplication.getContext(), "token", "");
        presenterIml = new RepairsMessagePresenterIml(this);
        requestData();
    }

    /**
     * showProgress and hideProgress map the presenter's loading state onto BaseActivity's loading
     * indicator.
     */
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

    /**
     * errCode 2 sends the user back to login. Every activity is finished, LoginActivity opens in a
     * new task, and the stored token is removed. Any other code only shows the message.
     */
    @Override
    public void showFailed(int errCode, String errMsg) {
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
    public void showBean(RepairsDeatailBean bean) {
        //跳转
        if (bean.getStatus() == 3) {
            AppManager.getAppManager().finishActivity();
            Intent intent = new Intent(this, RepairsMessageActivity1.class);
            intent.putExtra("repairinfoId", repairinfoId);
            startActivity(intent);
        }


        //无论怎么样都执行
        String finallyProDesc = bean.getFinallyProDesc();
        final_desc.setText(finallyProDesc);


        String proType = bean.getProType();
        String faultDesc = bean.getFaultDesc();
        String solveDesc = bean.getProDesc();
        String desc = bean.getStatusDesc();
        String faultType = bean.getFaultType();
        String parkingName = bean.getParkingName();
        String repairNumber = bean.getRepairNumber();
        String score = bean.getScore();

        // Both photo views load the same image path with memory and disk caching turned off, so
        // the image is fetched again on every refresh. R.drawable.img is shown if loading fails.
        Glide.with(mImg1.getContext())
                .load(bean.getImgPath())
                .centerCrop()
                .error(R.drawable.img)
                .crossFade()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(mImg1);

        Glide.with(mImg2.getContext())
                .load(bean.getImgPath())
                .centerCrop()
                .error(R.drawable.img)
                .crossFade()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(mImg2);

        repair_message_status.setText(desc);
        repair_danhao.setText(repairNumber);
        detail_pingfen.setText(score);
        detail_type.setText(faultType);
        parking_name.setText(parkingName);
        gz_desc.setText(faultDesc);
        jiejue_desc.setText(solveDesc);
        chulifangshi.setText(proType);
        // The process steps from the bean replace mList and are handed to the adapter, which is
        // how the list shows the order's history.
        mList = bean.getRepairProcessList();
        repairsDetailAdapter.setmList(mList);
        // Each status sets bt2's text, background and clickability, and every branch hides bt1.
        // Statuses 2 and 4 send a reminder, 6 confirms the fault is solved, and 7 opens scoring.
        // Statuses 1, 3, 5 and any unlisted code get a gray button that cannot be clicked; an
        // unlisted code shows the server's statusDesc on it. For example, status 4 gives the text
        // "我要催单" on button_color, and a tap calls requestCuiDan(token, repairinfoId).
        int status = bean.getStatus();
        if (status == 1) {//待派单
            bt2.setBackgroundResource(R.color.button_gray);
            bt2.setText("待派单");
            bt2.setClickable(false);
            bt1.setVisibility(View.GONE);
            bt1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(RepairsMessageActivity.this, YouselfActivity.class);
                    intent.putExtra("infoId", repairinfoId);
                    startActivity(intent);
                }
            });
        } else if (status == 2) {
            bt1.setVisibility(View.GONE);
            bt2.setText("我要催单");
            bt2.setBackgroundResource(R.color.button_color);
            bt2.setClickable(true);
            bt2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestCuiDan(token, repairinfoId);
                }
            });
        } else if (status == 3) {//支付
            bt1.setVisibility(View.GONE);
            bt2.setText("待支付");
            bt2.setBackgroundResource(R.color.button_gray);
            bt2.setClickable(false);
        } else if (status == 4) {//催单
            bt1.setVisibility(View.GONE);
            bt2.setText("我要催单");
            bt2.setClickable(true);
            bt2.setBackgroundResource(R.color.button_color);
            bt2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestCuiDan(token, repairinfoId);
                }
            });
        } else if (status == 5) {
            bt1.setVisibility(View.GONE);
            bt2.setText("维修中");
            bt2.setClickable(false);
            bt2.setBackgroundResource(R.color.button_gray);
        } else if (status == 6) {
            bt1.setVisibility(View.GONE);
            bt2.setText("故障已解决");
            bt2.setBackgroundResource(R.color.button_color);
            bt2.setClickable(true);
            bt2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Paichu(token, repairinfoId);
                }
            });
        } else if (status == 7) {
            bt1.setVisibility(View.GONE);
            bt2.setText("评分");
            bt2.setBackgroundResource(R.color.button_color);
            bt2.setClickable(true);
            bt2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In this branch the status passed to ServiceScoreActivity is always 7,
                    // together with the order id under "infoId".
                    Intent intent = new Intent(RepairsMessageActivity.this, ServiceScoreActivity.class);
                    intent.putExtra("infoId", repairinfoId);
                    intent.putExtra("status", status);
                    startActivity(intent);
                }
            });
        } else {
            bt1.setVisibility(View.GONE);
            bt2.setText(bean.getStatusDesc());
            bt2.setClickable(false);
            bt2.setBackgroundResource(R.color.button_gray);
        }


    }

    @Override
    public void DiDaSuccess() {

    }

    /**
     * Posts repairinfoId and token as a JSON body to the reminder endpoint. A result of 0 shows a
     * success toast and reloads the details through requestData, so bt2 reflects the new status.
     * Any other result shows the server's error text, and a null body does nothing. On a network
     * error the callback's default handling runs first, then net_error is shown.
     */
    public void requestCuiDan(String token, int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("repairinfoId", id);
        params.put("token", token);
        JSONObject jsonObject = new JSONObject(params);
        OkGo.<LzyResponse>post("https://www.service-host.example:8893/app/reminder").upJson(jsonObject).execute(new JsonCallback<LzyResponse>() {
            @Override
            public void onSuccess(Response<LzyResponse> response) {
                LzyResponse body = response.body();
                if (body != null) {
                    if (body.result == 0) {
                        ToastUtil.showStringToast("提交成功");
                        requestData();
                    } else {
                        ToastUtil.showStringToast(body.getStrError());
                    }
                }

            }

            @Override
            public void onError(Response<LzyResponse> response) {
                super.onError(response);
                ToastUtil.showToast(R.string.net_error);
            }
        });

    }

    /**
     * Handles the request and the response the same way as requestCuiDan, but against the confirm
     * endpoint. Status 6 uses it when the user marks the fault as solved.
     */
    public void Paichu(String token, int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("repairinfoId", id);
        params.put("token", token);
        JSONObject jsonObject = new JSONObject(params);
        OkGo.<LzyResponse>post("https://www.service-host.example:8893/app/confirm").upJson(jsonObject).execute(new JsonCallback<LzyResponse>() {
            @Override
            public void onSuccess(Response<LzyResponse> response) {
                LzyResponse body = response.body();
                if (body != null) {
                    if (body.result == 0) {
                        ToastUtil.showStringToast("提交成功");
                        requestData();
                    } else {
                        ToastUtil.showStringToast(body.getStrError());
                    }
                }

            }

            @Override
            public void onError(Response<LzyResponse> response) {
                super.onError(response);
                ToastUtil.showToast(R.string.net_error);
            }
        });

    }

    /**
     * Every load and refresh goes through the presenter with the current token and order id. The
     * presenter was built with this activity as its view.
     */
    public void requestData() {
        presenterIml.RequestData(token, repairinfoId);
    }
}
