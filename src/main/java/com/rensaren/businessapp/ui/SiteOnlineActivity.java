/*
 * Drives the site certification form, with a presenter doing the network work and this activity
 * reacting to its callbacks. onCreate reads the stored token and creates the presenter, which
 * every click handler needs. The industry row asks the presenter for types, and rsp fills the
 * Passageway picker, whose choice comes back through onAddressChange as a list index. The address
 * row and the two ID-card images first request runtime permissions and then start another screen
 * for a result. onActivityResult stores the chosen location, or compressed photo files kept in
 * mSelectPath. setCommit checks the fields in order and sends everything with req, and showSuccess
 * or showFailed handle the reply.
 */
package com.rensaren.businessapp.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensaren.businessapp.R;
import com.rensaren.businessapp.global.AppManager;
import com.rensaren.businessapp.global.BaseApplication;
import com.rensaren.businessapp.iView.SiteOnlineView;
import com.rensaren.businessapp.model.PoiBean;
import com.rensaren.businessapp.model.SiteOnlinTypeBean;
import com.rensaren.businessapp.presenter.SiteOnlinePresenterIml;
import com.rensaren.businessapp.utils.BitmapUtils;
import com.rensaren.businessapp.utils.SPUtils;
import com.rensaren.businessapp.utils.ToastUtil;
import com.rensaren.businessapp.widget.iosCitysWhell.view.Passageway;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import rx.functions.Action1;

/**
 * Form for site certification. It collects the responsible person, ID number, site name, industry,
 * map address and ID-card photos, and sends them through the presenter only once every check in
 * setCommit passes.
 */
public class SiteOnlineActivity extends BaseActivity implements SiteOnlineView,
        Passageway.OnAddressPassChangeListener{
    /**
     * Read in onCreate from stored preferences under "token", with "" when absent; it is sent with
     * both the industry request and the submit request.
     */
    private  String token;
    @Bind(R.id.iv_site)
    ImageView iv_site;//占位
    //选择身份证照片的请求码
    private static final int REQUEST_CARDIMAGE1 = 0xA1;
    private static final int REQUEST_CARDIMAGE2 = 0xA2;
    @Bind(R.id.site_idCard1)//正面身份证标记
    ImageView site_idCard1;
    @Bind(R.id.site_idCard2)//反面身份证标记
    ImageView site_idCard2;
    @Bind(R.id.site_online_name)//网点名称
    EditText site_online_name;
    @Bind(R.id.site_online_user)
    //认证人
    EditText site_online_user;
    @Bind(R.id.site_online_number)//身份证号码
    EditText site_online_number;
    @Bind(R.id.tv_address_msg)//详细地址
    TextView tv_address_msg;
    @Bind(R.id.site_online_business)//行业
    TextView business;
    //上传网络图片
    private List<File> mSelectPath = new ArrayList<>();
    // The file each card's last pick put in mSelectPath, taken out again when that card is
    // picked anew.
    private File idCard1File, idCard2File;
    private double longitude;// 经度
    private double latitude;// 纬度
    /**
     * Filled by rsp; the picker shows descriptions in this list's order, so an index from
     * onAddressChange selects the matching entry here.
     */
    private List<SiteOnlinTypeBean.IndustryTypeListBean> industryTypeList;
    /**
     * Stays -1 until onAddressChange reports a choice from the industry picker.
     */
    private int passagewayint=-1;//所选行业在列表中的下标
    private SiteOnlinePresenterIml siteOnlinePresenterIml;
    /**
     * Checks run in a fixed order, and only the first failing one shows its toast; nothing is sent
     * until all pass. The photo check needs at least one file in mSelectPath, front or back.
     */
    @OnClick(R.id.title_commit)
    public void setCommit(){
        String siteName=site_online_name.getText().toString().trim();//网点名称
        String siteUser=site_online_user.getText().toString().trim();//负责人名称
        String siteNumber=site_online_number.getText().toString().trim();//负责人身份证号码
        String address=tv_address_msg.getText().toString().trim();//地址详细地址
        if (TextUtils.isEmpty(siteUser)){
            ToastUtil.showStringToast("请输入认证人");
        }else if (TextUtils.isEmpty(siteNumber)){
            ToastUtil.showStringToast("请输入身份证号码");
        }else if (TextUtils.isEmpty(siteName)){
            ToastUtil.showStringToast("请输入产地名称");
        }else if(passagewayint==-1&&TextUtils.isEmpty(business.getText().toString().trim())){
            ToastUtil.showStringToast("请选择行业");
        }else if (TextUtils.isEmpty(address)){
            ToastUtil.showStringToast("请选择详细地址");
        }else {
            if (mSelectPath.size()<1){
                ToastUtil.showStringToast("请上传身份证照片");
            }else {
                // The industry id comes from the picker index; for example, choosing the third
                // description sets passagewayint to 2 and sends the id of industryTypeList entry
                // 2.
                int typeId=industryTypeList.get(passagewayint).getId();
                siteOnlinePresenterIml.req(token,siteUser,siteNumber,siteName,typeId,longitude,latitude,address,mSelectPath);
            }

        }

    }

    /**
     * 详细地址跳转
     */
    @OnClick(R.id.address_onclick)
    public void setTv_address_msg(){
        //判断是否有定位权限
        requestPermissionMap();
    }

    /**
     * 选择行业选择框
     */
    @OnClick(R.id.ll_business)
    public void setll_Business(){
     //请求行业
      siteOnlinePresenterIml.reqType(token);
    }

    /**
     * The presenter is created here so that it exists before any click handler or result callback
     * calls it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        token=SPUtils.getString(BaseApplication.getContext(),"token","");
        siteOnlinePresenterIml=new SiteOnlinePresenterIml(this);
    }

    /**
     * Coarse location must be granted before the map screen opens; its result comes back under
     * request code 100. A denial only shows a toast.
     */
    private void requestPermissionMap(){
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            Intent intent = new Intent(SiteOnlineActivity.this,
                                    MapViewActivity.class);
                            startActivityForResult(intent, 100);
                        } else {
                            ToastUtil.showToast(R.string.request_permission);
                        }
                    }
                });
    }

    /**
     * ButterKnife.bind must follow setContentView, because the views it looks up exist only once
     * the layout is inflated.
     */
    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_site_online);
        ButterKnife.bind(this);
        visibilityBack(true);
        setTitle(R.string.site_online);
        visibilityButton(true);
    }

    @Override
    protected void initView() {

    }

    /**
     * Registering this activity as the picker's listener is what routes an industry choice into
     * onAddressChange.
     */
    @Override
    protected void initData() {
        passageway = new Passageway(SiteOnlineActivity.this);
        passageway.setOnAddressPassagewayChangeListener(this);
    }



    /**
     * Each request code fills one part of the form; a result for any other code does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled map or picker leaves the form unchanged.
        if (resultCode!=RESULT_CANCELED){
            switch (requestCode){
                // The map screen returns a serializable PoiBean under "address". Its coordinates
                // are kept for submission, and the placeholder image is hidden once an address is
                // shown.
                case 100:
                    //接收地址
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        if (bundle != null) {
                            PoiBean poi = (PoiBean) bundle.getSerializable("address");
                            String address=poi.getAddress();
                            latitude=poi.getLatitude();
                            longitude=poi.getLongitude();
                            tv_address_msg.setText(address);
                            iv_site.setVisibility(View.GONE);
                        }
                    }
                    break;
                // Only the first selected path is used. A compressed copy is what gets uploaded,
                // while the preview is decoded from the original file.
                case REQUEST_CARDIMAGE1:
                    if (resultCode == RESULT_OK) {
                        List<String> pathList = data.getStringArrayListExtra("select_result");
                        if (pathList.size()>0){
                            String ImagePath=pathList.get(0).toString();
                            //压缩图片
                            String cardImagePath1= BitmapUtils.bitmapCompressPath(ImagePath);
                            // Removing this card's earlier file makes a new pick replace it
                            // instead of adding a second copy; on the first pick idCard1File is
                            // null and nothing is removed.
                            mSelectPath.remove(idCard1File);
                            idCard1File = new File(cardImagePath1);
                            // The front card always goes to index 0, ahead of any back card
                            // already in the list.
                            mSelectPath.add(0,idCard1File);
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // inSampleSize 2 decodes at half width and half height, for example a
                            // 4000x3000 photo becomes 2000x1500, which keeps preview memory down.
                            options.inSampleSize = 2;
                            Bitmap bitmap=BitmapFactory.decodeFile(ImagePath, options);
                            site_idCard1.setImageBitmap(bitmap);
                        }
                    }
                    break;
                case REQUEST_CARDIMAGE2:
                    if (resultCode == RESULT_OK) {
                        List<String> pathList = data.getStringArrayListExtra("select_result");
                        if (pathList.size()>0){
                            String ImagePath=pathList.get(0).toString();
                            //压缩图片
                            String cardImagePath2=   BitmapUtils.bitmapCompressPath(ImagePath);
                            mSelectPath.remove(idCard2File);
                            idCard2File = new File(cardImagePath2);
                            // The back card goes to index 1 when the list already holds the front,
                            // or index 0 when it is empty. For example, a back-only list [back]
                            // later becomes [front, back] after the front is picked.
                            mSelectPath.add(Math.min(1, mSelectPath.size()),idCard2File);
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inSampleSize = 2;
                            Bitmap bitmap=BitmapFactory.decodeFile(ImagePath, options);
                            site_idCard2.setImageBitmap(bitmap);
                        }
                    }
                    break;
            }
        }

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
     * After a successful submit, the message list screen is opened and AppManager.finishActivity()
     * is called.
     */
    @Override
    public void showSuccess() {
        Intent intent=new Intent(this,SiteMessageListActivity.class);
        startActivity(intent);
        AppManager.getAppManager().finishActivity();
    }

    /**
     * Error code 2 forces a logout. All activities are finished, the login screen is started, and
     * the stored token is removed so the next launch has none. Any other code only shows the
     * server message.
     */
    @Override
    public void showFailed(int errCode, String errMsg) {
        if (errCode==2){//token 失效
            ToastUtil.showStringToast(errMsg);
            AppManager.getAppManager().finishAllActivity();
            Intent intent = new Intent(BaseApplication.getContext(), LoginActivity.class);
            // Login is started as a new task because the intent is built from the application
            // context after all activities were finished.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            SPUtils.clearByKey("token",BaseApplication.getContext());
        }else {
            ToastUtil.showStringToast(errMsg);
        }
    }

    @Override
    public void showNetWorkConnectError() {
        ToastUtil.showToast(R.string.net_error);
    }

    private Passageway passageway;

    /**
     * Descriptions are collected in the same order as industryTypeList, so picker positions match
     * list indexes. A null or empty list shows no picker and leaves the earlier selection as it
     * was.
     */
    @Override
    public void rsp(SiteOnlinTypeBean bean) {
        industryTypeList = bean.getIndustryTypeList();
        List<String> descList=new ArrayList();
        if (industryTypeList!=null){
            for (int i=0;i<industryTypeList.size();i++){
                String desc=industryTypeList.get(i).getIndustryDesc();
                descList.add(desc);
            }
        }

        if (descList.size()>0){
            passageway.setPassageway(descList);
            passageway.show(business);
        }
    }

    /**
     * Both the shown text and the index are updated, so setCommit reads the latest choice.
     */
    @Override
    public void onAddressChange(int passage, String name) {
        business.setText(name);
        passagewayint=passage;
    }

    /**
     * RxPermissions emits true only when storage and camera access are all granted; only then does
     * the picker open with the given request code.
     */
    private void requestPermissions(final int req){
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            pickImage(req);
                        } else {
                            ToastUtil.showToast(R.string.request_permission);
                        }
                    }
                });
    }
    /**
     * Single-selection mode with a camera option; the chosen path comes back in onActivityResult
     * under "select_result" with the same request code.
     */
    private void pickImage(int req) {
        MultiImageSelector.create()
                .showCamera(true)
                .single()
                .start(this,req);
    }
    /**
     * 请求身份证照片 正面
     */
    @OnClick(R.id.site_idCard1)
    public void setRequestCardimage1(){
        // Front side of the ID card; the result is handled under REQUEST_CARDIMAGE1.
        requestPermissions(REQUEST_CARDIMAGE1);

    }
    /**
     * 请求身份证照片反面
     */
    @OnClick(R.id.site_idCard2)
    public void setRequestCardimage2(){
        // Back side of the ID card; the result is handled under REQUEST_CARDIMAGE2.
        requestPermissions(REQUEST_CARDIMAGE2);
    }

}
