/*
 * Shows one repair's details and lets the user either confirm a paid repair with an invoice choice
 * or choose to handle it themselves. initLayout binds the views and reads the repairinfoId extra
 * and the token, initView sets up the process list and image zoom, and initData builds the
 * presenter and requests the details. The presenter answers through the RepairsMessageView1
 * callbacks: showBean fills the screen and stores the three prices, and showquerenBean,
 * showSuccess and showFailed carry request outcomes. The isJudge and isSelect toggles decide which
 * price and invoice code sureButton sends.
 */
package com.rensaren.businessapp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bm.library.Info;
import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.rensaren.businessapp.R;
import com.rensaren.businessapp.adapter.RepairsDetailAdapter1;
import com.rensaren.businessapp.global.AppManager;
import com.rensaren.businessapp.global.BaseApplication;
import com.rensaren.businessapp.iView.RepairsMessageView1;
import com.rensaren.businessapp.model.QueRenBean;
import com.rensaren.businessapp.model.RepairsDetailBean1;
import com.rensaren.businessapp.presenter.RepairsMessagePresenterIml1;
import com.rensaren.businessapp.utils.DensityUtils;
import com.rensaren.businessapp.utils.SPUtils;
import com.rensaren.businessapp.utils.ToastUtil;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter reaches this screen only through RepairsMessageView1, so every result it reports
 * lands in one of the overridden callbacks below.
 */
public class RepairsMessageActivity1 extends BaseActivity implements RepairsMessageView1 {

    @Bind(R.id.repair_message_status)
    TextView repair_message_status;
    @Bind(R.id.repair_danhao)
    TextView repair_danhao;
    @Bind(R.id.repair_image)
    PhotoView mImg1;
    @Bind(R.id.detail_price)
    TextView detail_price;
    @Bind(R.id.detail_parking_name)
    TextView parking_name;
    @Bind(R.id.detail_type)
    TextView detail_type;
    @Bind(R.id.gz_desc)
    TextView gz_desc;
    @Bind(R.id.jiejue_desc)
    TextView jiejue_desc;
    @Bind(R.id.message_recycler)
    LRecyclerView mRecyclerView;
    @Bind(R.id.ll_price)
    LinearLayout ll_price;
    @Bind(R.id.tv_normal_piao)
    TextView tv_normal_piao;
    @Bind(R.id.tv_zengzhi_piao)
    TextView tv_zengzhi_piao;
    @Bind(R.id.ll_piaoju)
    LinearLayout ll_piaoju;
    @Bind(R.id.iv_judge)
    ImageView iv_judge;
    //是否需要票据
    private boolean isJudge = true;
    //普票还是增值税票
    private boolean isSelect = true;
    @Bind(R.id.sui_hao)
    EditText suihao;
    @Bind(R.id.tai_tou)
    EditText tai_tou;
    @Bind(R.id.repair_img2)
    PhotoView mImg2;
    @Bind(R.id.iv_normal)
    ImageView iv_normal;
    @Bind(R.id.iv_zengzhi)
    ImageView iv_zengzhi;
    @Bind(R.id.chulifangshi)
    TextView chulifangshi;
    /**
     * Position of mImg1, taken when the thumbnail is tapped; mImg2 animates back to it when
     * closed, and it stays null until the first thumbnail tap.
     */
    private Info mRectF;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Null until initData runs, so any click handler that uses it depends on initData having run
     * first.
     */
    private RepairsMessagePresenterIml1 presenterIml;
    //普通发票价格
    private int svr_ordInvoicePice;
    //增值税发票价格
    private int svr_appreInvoicePice;
    //不需要发票的价格
    private int svr_noInvoicePice;

    private RepairsDetailAdapter1 repairsDetailAdapter;
    //传进来的Id
    private int repairinfoId;
    //	不开发票为0   ordInvoice为1    appreInvoice为2
    private int isorpiao=0;

    /**
     * Read in initLayout and sent by sureButton and mySelfe; an empty string when no token is
     * saved.
     */
    private String token;
    /**
     * Starts empty for the adapter; showBean later swaps in the process list from the reply.
     */
    private List<RepairsDetailBean1.RepairProcessListBean> mList = new ArrayList<>();//报修过程

    /**
     * isJudge true means no invoice. A tap from that state shows the invoice block ll_piaoju,
     * hides the plain price row and sets isJudge to false; the next tap reverses all three.
     */
    @OnClick(R.id.ll_judge)
    public void setisJudege() {
        if (isJudge) {
            iv_judge.setBackgroundResource(R.drawable.ico_choose01);
            isJudge = false;
            ll_piaoju.setVisibility(View.VISIBLE);
            ll_price.setVisibility(View.GONE);
        } else {
            iv_judge.setBackgroundResource(R.drawable.ico_choose02);
            isJudge = true;
            ll_piaoju.setVisibility(View.GONE);
            ll_price.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Selects the ordinary invoice by swapping the two tick icons and setting isSelect true;
     * isorpiao is left for sureButton to work out.
     */
    @OnClick(R.id.normal_piao)
    public void setNormal() {
        iv_normal.setBackgroundResource(R.drawable.ico_gouxuan02);
        iv_zengzhi.setBackgroundResource(R.drawable.ico_gouxuan01);
        isSelect=true;
    }

    /**
     * The isorpiao value set here is overwritten by sureButton before it is sent, so isSelect
     * alone decides the invoice kind.
     */
    @OnClick(R.id.ll_zengzhi)
    public void setzengzhi() {
        iv_normal.setBackgroundResource(R.drawable.ico_gouxuan01);
        iv_zengzhi.setBackgroundResource(R.drawable.ico_gouxuan02);
        isSelect=false;
        isorpiao = 1;
    }

    /**
     * Works out the price and invoice code from the two toggles. For example, isJudge false and
     * isSelect false give price = svr_appreInvoicePice and isorpiao = 2, while isJudge true gives
     * svr_noInvoicePice and 0. The trimmed title and tax-number text are sent even when no invoice
     * is wanted.
     */
    @OnClick(R.id.bt_sure)
    public void sureButton() {
        //不需要发票
        int price = svr_noInvoicePice;
        if (isJudge) {//是否需要发票
            price = svr_noInvoicePice;
            isorpiao=0;
        } else {//发票的种类
            isorpiao=1;
            if(isSelect){
                price = svr_ordInvoicePice;
                isorpiao=1;
            }else{
                price = svr_appreInvoicePice;
                isorpiao=2;
            }
        }
        String taitou = tai_tou.getText().toString().trim();
        String sh = suihao.getText().toString().trim();
        presenterIml.sureDingDan(token, 1, taitou, sh, repairinfoId, price, isorpiao);
    }

    /**
     * Sends only the token and repairinfoId; no price or invoice data goes with this request.
     */
    @OnClick(R.id.bt_selfe)
    public void mySelfe() {
        presenterIml.bySelf(token, 2, repairinfoId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * ButterKnife.bind must follow setContentView so the ids can be found. repairinfoId is -1 when
     * the intent has no such extra, and that value is passed on to the presenter as it is.
     */
    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_repairs_message1);
        ButterKnife.bind(this);
        setTitle("报修详情");
        visibilityBack(true);
        repairinfoId = getIntent().getIntExtra("repairinfoId", -1);
        token = SPUtils.getString(BaseApplication.getContext(), "token", "");
    }

    /**
     * Pull-to-refresh and load-more are off, so the list holds only the items showBean adds.
     */
    @Override
    protected void initView() {

        repairsDetailAdapter = new RepairsDetailAdapter1(this, mList);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(repairsDetailAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A thumbnail tap reveals mImg2 and animates it out from mImg1's current position, which
        // is saved in mRectF for the way back.
        mImg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mImg2.setVisibility(View.VISIBLE);
                //显示旧的
                mRectF = mImg1.getInfo();
                mImg2.animaFrom(mRectF);

            }
        });
        mImg2.enable();
        //大图显示
        mImg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mImg2.animaTo(mRectF, new Runnable() {
                    @Override
                    public void run() {
                        mImg2.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    @Override
    protected void initData() {
        // Reads the token again into a local, which hides the field of the same name; the field
        // set in initLayout is not changed.
        String token = SPUtils.getString(BaseApplication.getContext(), "token", "");
        presenterIml = new RepairsMessagePresenterIml1(this);
        presenterIml.RequestData(token, repairinfoId);
    }


    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        dismissLoading();
    }

    /**
     * Posts the string YouselfCommitSuccess on the default EventBus, so String subscribers
     * elsewhere can react, then closes the current activity through AppManager.
     */
    @Override
    public void showSuccess() {
        EventBus.getDefault().post("YouselfCommitSuccess");
        AppManager.getAppManager().finishActivity();

    }

    /**
     * Error code 2 shows the message, closes every activity, opens LoginActivity in a new task and
     * removes the saved token. Any other code only shows the message.
     */
    @Override
    public void showFailed(int errCode, String errMsg) {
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

    @Override
    public void showBean(RepairsDetailBean1 bean) {

        String desc = bean.getStatusDesc();
        String faultDesc = bean.getFaultDesc();
        String solveDesc = bean.getSvr_prodesc();
        String faultType = bean.getFaultTypeDesc();
        String parkingName = bean.getParkingName();
        String repairNumber = bean.getRepairNumber();


        // Both images load the same path. Memory and disk caches are skipped, so each load fetches
        // the image again, and R.drawable.img is shown if loading fails.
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
        detail_type.setText(faultType);
        parking_name.setText(parkingName);
        gz_desc.setText(faultDesc);
        jiejue_desc.setText(solveDesc);
        chulifangshi.setText(bean.getSvr_handleTypeDesc());


        // These two fields are what sureButton sends when an invoice is chosen, so they must be
        // set before the user confirms.
        svr_ordInvoicePice = bean.getSvr_ordInvoicePice();
        svr_appreInvoicePice = bean.getSvr_appreInvoicePice();
        // 1500 hundredths becomes "15.00元". The stored ints stay unscaled, because they are what
        // sureButton sends.
        tv_normal_piao.setText(DensityUtils.price(svr_ordInvoicePice) + "元");
        tv_zengzhi_piao.setText(DensityUtils.price(svr_appreInvoicePice) + "元");

        // 价格不需要发票
        svr_noInvoicePice = bean.getSvr_noInvoicePice();
        // The no-invoice price is shown without the 元 suffix that the two invoice prices get.
        String price = DensityUtils.price(svr_noInvoicePice);
        detail_price.setText(price);

        // The field now refers to the reply's list, while addAll puts those items into the
        // adapter, which was built with the earlier empty list.
        mList = bean.getRepairProcessList();
        repairsDetailAdapter.addAll(mList);


    }

    /**
     * Passes the confirm result and repairinfoId on to SureRepairsActivity and closes this screen.
     * putExtra needs QueRenBean to be Serializable or Parcelable.
     */
    @Override
    public void showquerenBean(QueRenBean bean) {
        //确认订单数据回来
        Intent intent = new Intent(this, SureRepairsActivity.class);
        intent.putExtra("queRenBean", bean);
        intent.putExtra("repairinfoId", repairinfoId);
        startActivity(intent);
        AppManager.getAppManager().finishActivity();
    }
}
