/*
 * Runs the partner online verification form: name, ID number, a city and business area picked on a
 * wheel, and three photos (two ID-card images and a skill image). Taps on city or business ask
 * OnlinePresenterIml for the area list; showShangQuanBean fills the wheel, and onAddressChange
 * writes the choice back and records bidId. Photo taps first ask for storage and camera
 * permission, then open a single-image picker. onActivityResult compresses each pick and keeps the
 * files in mSelectPath in card1, card2, skill order. setCommit validates the form, confirms it in
 * a dialog and sends token, text, bidId and the files through the presenter, which reports back
 * through the OnlineView callbacks.
 */
package com.rensaren.businessapp.ui;

import android.Manifest;
import android.app.Activity;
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
import com.rensaren.businessapp.iView.OnlineView;
import com.rensaren.businessapp.model.ShangQuanBean;
import com.rensaren.businessapp.presenter.OnlinePresenterIml;
import com.rensaren.businessapp.utils.BitmapUtils;
import com.rensaren.businessapp.utils.SPUtils;
import com.rensaren.businessapp.utils.ToastUtil;
import com.rensaren.businessapp.widget.iosCitysWhell.view.ChooseAddressWheel;
import com.rensaren.businessapp.widget.iosCitysWhell.view.listener.OnAddressChangeListener;
import com.mylhyl.circledialog.CircleDialog;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import rx.functions.Action1;

public class OnlineActivity extends BaseActivity implements OnlineView, OnAddressChangeListener {

    @Bind(R.id.online_name)
    EditText name;
    @Bind(R.id.online_number)
    EditText idCard;
    @Bind(R.id.online_city)
    TextView city;
    @Bind(R.id.online_business)
    TextView business;
    @Bind(R.id.idCard1)
    ImageView card1;
    @Bind(R.id.idCard2)
    ImageView card2;
    @Bind(R.id.jineng)
    ImageView jinenng;
    /**
     * Request codes passed through requestPermissions and pickImage and matched in
     * onActivityResult, so each result lands on the right photo slot.
     */
    private static final int REQUEST_CARDIMAGE1 = 161;
    private static final int REQUEST_CARDIMAGE2 = 162;
    private static final int REQUEST_JINENG = 163;
    private OnlinePresenterIml presenter;
    /**
     * Last picker results for the two ID cards. setCommit treats null as "never picked", so they
     * stay null until a pick returns RESULT_OK.
     */
    private List<String> list1;
    private List<String> list2;
    private String token;
    /**
     * Compressed files sent with the commit, kept in the order first card, second card, skill
     * image, whichever of them have been picked.
     */
    private List<File> mSelectPath = new ArrayList<File>();
    // The file each photo's last pick put in mSelectPath, taken out again when that photo is
    // picked anew.
    private File card1File, card2File, jinengFile;
    /**
     * Business-area id from the last wheel choice; sent by setCommit and stays 0 until
     * onAddressChange runs.
     */
    private int bidId;
    private ChooseAddressWheel chooseAddressWheel;

    /**
     * Checks run in order and only the first failure shows a toast. When all pass, a dialog echoes
     * the trimmed name and ID before anything is sent.
     */
    @OnClick(R.id.title_commit)
    public void setCommit(){
        if (TextUtils.isEmpty(name.getText().toString().trim())){
            ToastUtil.showToast(R.string.name_);
        }else if (TextUtils.isEmpty(idCard.getText().toString().trim())){
            ToastUtil.showToast(R.string.shenfen);
        }else if (TextUtils.isEmpty(city.getText().toString().trim())){
            ToastUtil.showStringToast("请选择城市!");
        }else if (TextUtils.isEmpty(business.getText().toString().trim())){
            ToastUtil.showStringToast("请选择商圈!");
        }else if (list1 == null || (list2 == null && mSelectPath.size() < 1)){
            ToastUtil.showToast(R.string.update_idcard);
        }else {
            new CircleDialog.Builder( OnlineActivity.this)
                    .setTitle("请确认信息")
                    .setText(name.getText().toString().trim()+"\n"+idCard.getText().toString().trim())
                    .setPositive("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The request uses the field text as typed, without trim,
                                    // while the dialog showed the trimmed text.
                                    presenter.commitMsg(token,name.getText().toString(),idCard.getText().toString(),bidId,mSelectPath);
                                }
                            }
                    )
                    .setNegative("取消", null)
                    .setCanceledOnTouchOutside(true)
                    .setCancelable(true)
                    .setWidth(0.7f)
                    .show();
        }
    }

    /**
     * Both city and business taps make the same request. The wheel shown from showShangQuanBean
     * then sets both labels at once in onAddressChange.
     */
    @OnClick(R.id.online_city)
    public void setCity(){
        presenter.req(token);
    }

    @OnClick(R.id.online_business)
    public void setBusiness(){
        presenter.req(token);
    }

    @OnClick(R.id.idCard1)
    public void setCard1(){
        requestPermissions(REQUEST_CARDIMAGE1);
    }

    @OnClick(R.id.idCard2)
    public void setCard2(){
        requestPermissions(REQUEST_CARDIMAGE2);
    }

    @OnClick(R.id.jineng)
    public void setJinenng(){
        requestPermissions(REQUEST_JINENG);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_online);
        ButterKnife.bind(this);
        visibilityBack(true);
        visibilityButton(true);
        setTitle("合伙人在线认证");

    }

    @Override
    protected void initView() {
        chooseAddressWheel = new ChooseAddressWheel(this);
        chooseAddressWheel.setOnAddressChangeListener(this);

    }

    @Override
    protected void initData() {
        // The saved login token, or empty when none is stored. The presenter is created here, and
        // every click handler uses both, so they rely on this having run.
        token = SPUtils.getString(BaseApplication.getContext(),"token","");
        presenter = new OnlinePresenterIml(this);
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
     * On a successful submit, opens the partner message list and closes a screen through
     * AppManager.
     */
    @Override
    public void showSuccess() {
        Intent intent = new Intent(this,PartnerMessageListActivity.class);
        startActivity(intent);
        AppManager.getAppManager().finishActivity();
    }

    @Override
    public void showFailed(int errCode, String errMsg) {
        // Error code 2 is treated as an ended session: after the toast, every activity is closed,
        // login opens in a new task, and the saved token is removed so it is not reused.
        if (errCode == 2){
            ToastUtil.showStringToast(errMsg);
            AppManager.getAppManager().finishAllActivity();
            Intent intent = new Intent(BaseApplication.getContext(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            SPUtils.clearByKey("token",BaseApplication.getContext());
        }else {
            ToastUtil.showStringToast(errMsg);
        }

    }

    @Override
    public void showNetWorkConnectError() {
    }

    /**
     * Ignored unless both province and city are given. A null county clears the business label.
     * For example, ("A", "B", null, 7) shows "A B", empties business and sets bidId to 7.
     */
    @Override
    public void onAddressChange(String province, String city1, String county, int bid) {
        if (province != null && city1 != null){
            city.setText(province+" "+city1);
            if (county == null){
                business.setText("");
            }else {
                business.setText(county);
            }
            bidId = bid;
        }

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * An empty or missing province list shows a toast instead of the wheel. Otherwise the city
     * label is prefilled with the first province and its first city, the wheel starts on those
     * with an empty county, and it is shown against the city view.
     */
    @Override
    public void showShangQuanBean(ShangQuanBean bean) {
        List<ShangQuanBean.ProvincesBean> list = bean.getProvinces();
        if (list!=null && list.size()>0) {
            chooseAddressWheel.setProvince(list);
            if (list != null && list.get(0).getCitys() != null){
                city.setText(list.get(0).name+" "+list.get(0).getCitys().get(0).name);
                chooseAddressWheel.defaultValue(list.get(0).name,list.get(0).getCitys().get(0).name,"");
            }
            chooseAddressWheel.show(city);
        }else {
            ToastUtil.showStringToast("暂无城市选择");
        }

    }


    /**
     * Opens the picker for one image with the camera option. The chosen path comes back to
     * onActivityResult under req in the "select_result" list.
     */
    private void pickImage(int req){
        MultiImageSelector.create()
                .showCamera(true)
                .single()
                .start(this, req);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick changes nothing.
        if (resultCode != Activity.RESULT_CANCELED) {
            switch (requestCode) {
                case REQUEST_CARDIMAGE1:
                    if (resultCode == Activity.RESULT_OK) {
                        list1 = data.getStringArrayListExtra("select_result");
                        // An empty result list leaves the slot as it was, but list1 still becomes
                        // non-null.
                        if (list1.size() > 0) {
                            String ImagePath = list1.get(0).toString();
                            // The compressed copy is what gets uploaded, while the preview below
                            // is decoded from the original path.
                            String CardImagePath1 = BitmapUtils.bitmapCompressPath(ImagePath);
                            // Removing the previous file first keeps one entry per slot when a
                            // card is picked again. On the first pick card1File is null, and
                            // ArrayList.remove(null) removes nothing here.
                            mSelectPath.remove(card1File);
                            card1File = new File(CardImagePath1);
                            mSelectPath.add(0,card1File);
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // inSampleSize 2 decodes at half width and height, so a quarter of the
                            // pixels, which keeps the preview's memory use down.
                            options.inSampleSize = 2;
                            Bitmap bitmap1 = BitmapFactory.decodeFile(ImagePath, options);
                            card1.setImageBitmap(bitmap1);
                        }
                    }
                    break;
                case REQUEST_CARDIMAGE2:
                    if (resultCode == Activity.RESULT_OK) {
                        list2 = data.getStringArrayListExtra("select_result");
                        if (list2.size() > 0) {
                            String ImagePath = list2.get(0).toString();
                            String CardImagePath2 = BitmapUtils.bitmapCompressPath(ImagePath);
                            mSelectPath.remove(card2File);
                            card2File = new File(CardImagePath2);
                            // After the first card when it is there, so before a skill image
                            // picked earlier.
                            mSelectPath.add(card1File == null ? 0 : 1,card2File);
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inSampleSize = 2;
                            Bitmap bitmap2 = BitmapFactory.decodeFile(ImagePath, options);
                            card2.setImageBitmap(bitmap2);
                        }
                    }
                    break;
                case REQUEST_JINENG:
                    if (resultCode == Activity.RESULT_OK) {
                        List<String> list = data.getStringArrayListExtra("select_result");
                        if (list.size() > 0) {
                            String ImagePath = list.get(0).toString();
                            String JiNengImagePath = BitmapUtils.bitmapCompressPath(ImagePath);
                            mSelectPath.remove(jinengFile);
                            jinengFile = new File(JiNengImagePath);
                            // Puts the skill image after whatever cards exist. With both cards
                            // picked, size is 2 and it goes last. With only card 1, size is 1 and
                            // it goes at index 1. With none, it goes at index 0.
                            mSelectPath.add(Math.min(2, mSelectPath.size()),jinengFile);
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inSampleSize = 2;
                            Bitmap bitmap = BitmapFactory.decodeFile(ImagePath, options);
                            jinenng.setImageBitmap(bitmap);
                        }
                    }
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Asks for read storage, write storage and camera together. RxPermissions emits true only when
     * all are granted, and only then is the picker opened with the same request code.
     */
    private void requestPermissions(final int req){
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean){
                            pickImage(req);
                        }else {
                            ToastUtil.showToast(R.string.request_permission);
                        }
                    }
                });
    }


}
