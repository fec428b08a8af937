/*
 * Fragment screen for submitting a fault report. The user picks a parking lot and a fault type
 * from two expandable lists, each with a single group, attaches one photo from the camera or the
 * gallery, enters a description and a phone number, and then commits. Expanding a group asks the
 * presenter for that group's children. RspStop and RspType store the returned list at the group's
 * index and then expand the group. Tapping a child records its name and id, which setTitleCommit
 * checks before passing them, with the compressed image path, to the presenter. A status of 0 on
 * any data response shows a blocking dialog that sends the user to site authentication.
 */
package com.rensaren.businessapp.fregment;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rensaren.businessapp.R;
import com.rensaren.businessapp.adapter.RepairExpandableAdapter;
import com.rensaren.businessapp.adapter.RepairExpandableAdapterType;
import com.rensaren.businessapp.global.AppManager;
import com.rensaren.businessapp.global.BaseApplication;
import com.rensaren.businessapp.iView.RepairFrgView;
import com.rensaren.businessapp.model.GroupModel;
import com.rensaren.businessapp.model.RepairFrgBean;
import com.rensaren.businessapp.presenter.RepairFrgPresenterIml;
import com.rensaren.businessapp.ui.LoginActivity;
import com.rensaren.businessapp.ui.RepairsActivity;
import com.rensaren.businessapp.ui.SiteActivity;
import com.rensaren.businessapp.ui.StartSiteActivity;
import com.rensaren.businessapp.utils.AndroidUtil;
import com.rensaren.businessapp.utils.BitmapUtils;
import com.rensaren.businessapp.utils.SPUtils;
import com.rensaren.businessapp.utils.ToastUtil;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.params.DialogParams;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

/**
 * 向服务器提交故障
 */
public class RepairFragment extends BaseFragment implements RepairFrgView {
    @Bind(R.id.stop_expandableListView)
    ExpandableListView stop_list;
    /**
     * Kept index-aligned with childArray: the child-click handler reads both lists at the same
     * groupPosition.
     */
    private List<GroupModel> groupArray;
    private List<List<RepairFrgBean.ParkingListBean>> childArray;
    private RepairExpandableAdapter expandableAdapter;
    @Bind(R.id.type_expandableListView)
    ExpandableListView type_list;
    private List<GroupModel> type_groupArray;
    private List<List<RepairFrgBean.FaultTypeListBean>> type_childArray;
    private RepairExpandableAdapterType type_expandableAdapter;
    private String token;
    private RepairFrgPresenterIml presenterIml;
    private DialogFragment dialogFragment;//提示对话框

    private List<RepairFrgBean.ParkingListBean> parkingList = new ArrayList<>();
    private List<RepairFrgBean.FaultTypeListBean> faultTypeList = new ArrayList<>();
    /**
     * Static, so the value set by newInstance is shared by every instance and is read later in
     * initView.
     */
    private static String title;//标题内容

    @Bind(R.id.tv_title)
    TextView tv_title;//标题
    @Bind(R.id.repair_phone)
    EditText phone;//电话输入
    @Bind(R.id.title_commit)
    RelativeLayout titleCommit;//标题提交
    @Bind(R.id.iv_repair)
    ImageView imageView;//图片
    @Bind(R.id.et_desc)
    EditText et_desc;//故障说明

    /**
     * Stays 0 until a child is tapped. setTitleCommit checks stop_name rather than this id to
     * decide whether a choice was made.
     */
    private int stop_seclect;//停车场ID
    private String stop_name;
    private String type_name;
    private int type_seclect;//故障类型
    /**
     * Path of the compressed image to upload. Null means no photo yet, which setTitleCommit
     * rejects, and showSuccess resets it to null.
     */
    private String imagePath;//图片路径

    /**
     * Photo-source dialog from setImageView, held so onPause and onDestroy can dismiss it.
     */
    private DialogFragment xiangji;
    /**
     * These request codes let onActivityResult tell a camera result from a gallery result.
     */
    private static final int CODE_CAMERA_REQUEST = 0xa1;//拍照
    private static final int CODE_NATIVE_REQUEST = 0xa3;//相册
    // 权限请求码
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    /**
     * Used for the WRITE_EXTERNAL_STORAGE request made before taking a photo.
     */
    protected static final int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 102;

    /**
     * A fixed name, so every capture writes to the same file in the external storage root and
     * replaces the previous photo.
     */
    private static final String IMAGE_FILE_NAME = "businessImage.png";//用户照片名称
    private File photoPath;//路径
    private Uri photoURI;
    private Bitmap bmp;

    @Override
    protected void initData() {
        // Falls back to an empty string when no token is stored, and that value is still sent with
        // every presenter request.
        token = SPUtils.getString(BaseApplication.getContext(), "token", "");
        //联网请求，获取停车列表
        presenterIml = new RepairFrgPresenterIml(this);
        // Its answer arrives in ResponseBean, which acts only when the status is 0.
        presenterIml.RequestData(token);

        // Pre-fills the contact field with the stored number, or leaves it empty if none is
        // stored.
        String number = SPUtils.getString(BaseApplication.getContext(), "phoneNumber", "");
        phone.setText(number);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_repair;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        tv_title.setText(title);
        titleCommit.setVisibility(View.VISIBLE);

        // Each group list gets one placeholder group below, and each child list starts empty.
        // RspStop and RspType fill a child list per group on demand.
        groupArray = new ArrayList<>();
        childArray = new ArrayList<>();
        type_groupArray = new ArrayList<>();
        type_childArray = new ArrayList<>();

        stop_list.setGroupIndicator(null);
        type_list.setGroupIndicator(null);//不显示右方的收缩图标

        expandableAdapter = new RepairExpandableAdapter(getActivity(), groupArray, R.layout.repair_stop_list, childArray, R.layout.repair_stop_list_item);
        stop_list.setAdapter(expandableAdapter);
        type_expandableAdapter = new RepairExpandableAdapterType(getActivity(), type_groupArray, R.layout.repair_stop_list_type, type_childArray, R.layout.repair_stop_list_item);
        type_list.setAdapter(type_expandableAdapter);

        //填充第一项的数据
        groupArray.add(new GroupModel("", 0));
        // As with groupArray, one group with an empty title. Its title is replaced by the chosen
        // fault description when a child is tapped.
        type_groupArray.add(new GroupModel("", 0));


        expandableAdapter.notifyDataSetChanged();
        type_expandableAdapter.notifyDataSetChanged();


        //点击组请求停车场列表或收起
        stop_list.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // onGroupClick returns true, which consumes the click, so the list never expands
                // by itself. Expansion happens only after RspStop delivers data, so every opening
                // fetches the parking list again.
                if (stop_list.isGroupExpanded(groupPosition)) {
                    stop_list.collapseGroup(groupPosition);
                } else {
                    presenterIml.RequestDataStop(token, groupPosition);
                }
                return true;
            }
        });
        //点击子项目
        stop_list.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Folding the group on selection makes the list behave like a drop-down: pick one
                // entry and it closes.
                if (stop_list.isGroupExpanded(groupPosition)) {
                    stop_list.collapseGroup(groupPosition);
                }
                GroupModel groupModel = groupArray.get(groupPosition);
                List<RepairFrgBean.ParkingListBean> childModels = childArray.get(groupPosition);
                // Guards against a null list stored from a response that carried no parking list.
                if (childModels != null) {
                    RepairFrgBean.ParkingListBean childModel = childModels.get(childPosition);
                    if (childModel != null) {
                        stop_name = childModel.getParkingName();
                        // Name and id are set together. stop_name is the value setTitleCommit
                        // checks, and the id is what gets uploaded.
                        groupModel.setTitle(stop_name);
                        stop_seclect = childModel.getId();

                    }
                }
                // Returning false leaves the child click unconsumed, so default handling still
                // runs.
                return false;
            }
        });

        type_list.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                //点击组获得选中项故障类型
                if (type_list.isGroupExpanded(groupPosition)) {
                    type_list.collapseGroup(groupPosition);
                } else {
                    // Same fetch-then-expand flow as the parking list. RspType stores the children
                    // and opens the group.
                    presenterIml.RequestDataType(token, groupPosition);
                }
                return true;
            }
        });

        type_list.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                if (type_list.isGroupExpanded(groupPosition)) {
                    type_list.collapseGroup(groupPosition);
                }
                // Mirrors the parking handler: the group title shows the chosen fault, and
                // type_seclect keeps its id for the upload.
                GroupModel groupModel = type_groupArray.get(groupPosition);
                List<RepairFrgBean.FaultTypeListBean> childModels = type_childArray.get(groupPosition);
                if (childModels != null) {
                    RepairFrgBean.FaultTypeListBean childModel = childModels.get(childPosition);//子项目
                    if (childModel != null) {
                        type_name = childModel.getFaultDesc();
                        groupModel.setTitle(type_name);
                        type_seclect = childModel.getId();

                    }
                }
                return false;
            }
        });

    }

    /**
     * Shows a two-item dialog. Position 0 starts the camera path and position 1 the gallery path,
     * and each path checks its storage permission before going on.
     */
    @OnClick(R.id.iv_repair)//选择图片
    public void setImageView() {
        //图库选择
        String[] items = {"拍照", "从相册选择"};
        xiangji = new CircleDialog.Builder(getActivity()).configDialog(new ConfigDialog() {
            @Override
            public void onConfig(DialogParams params) {
                params.animStyle = R.style.dialogWindowAnim;
                params.width = 0.7f;
            }
        }).setItems(items, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    choseHeadImageFromCameraCapture();

                } else if (position == 1) {
                    pickImage();
                }
            }
        }).setNegative("取消", null).show();
    }

    @OnClick(R.id.title_commit)//提交故障
    public void setTitleCommit() {
        // Checks run in a fixed order and stop at the first failure, so only one toast appears:
        // parking lot, fault type, photo, description, phone. For example, an empty description
        // together with a blank phone shows only the description message.
        if (TextUtils.isEmpty(stop_name)) {
            ToastUtil.showStringToast("请选择停车场");
            return;
        }
        if (TextUtils.isEmpty(type_name)) {
            ToastUtil.showStringToast("请选择故障类型");
            return;
        }
        if (imagePath == null) {
            ToastUtil.showStringToast("请拍摄故障图片");
            return;
        }
        // Trimmed, so text made only of spaces counts as empty.
        String faultDesc = et_desc.getText().toString().trim();
        if (TextUtils.isEmpty(faultDesc)) {
            ToastUtil.showStringToast("请说明故障情况");
            return;
        }
        String mobile = phone.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showStringToast("请输入联系电话");
            return;
        }


        // Sends the ids recorded by the child-click handlers. The outcome arrives through
        // showSuccess or showFailed.
        presenterIml.requestUpImage(token, stop_seclect, type_seclect, faultDesc, mobile, imagePath);

    }

    /**
     * Stores the title in the static field before constructing, because initView reads it from
     * there rather than from fragment arguments.
     */
    public static RepairFragment newInstance(String fragmentTitle) {
        title = fragmentTitle;
        return new RepairFragment();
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
        //提交成功
        ToastUtil.showStringToast("上传成功");
        // Clears the description and the photo so the next report starts fresh, but keeps the
        // parking lot, fault type and phone.
        et_desc.setText("");
        imagePath = null;
        imageView.setImageResource(R.drawable.img);
        Intent intent = new Intent(mActivity, RepairsActivity.class);
        startActivity(intent);
    }

    @Override
    public void showFailed(int errCode, String errMsg) {
        // Code 2 leads to re-login: all activities are finished, LoginActivity is started in a new
        // task and the stored token is removed. Any other code only shows its message.
        if (errCode == 2) {
            //重新登录
            ToastUtil.showStringToast(errMsg);
            AppManager.getAppManager().finishAllActivity();
            Intent intent = new Intent(getActivity(), LoginActivity.class);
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
    public void ResponseBean(RepairFrgBean bean) {
        // Only status 0 is acted on. Any other status from this initial request is ignored.
        if (bean.getStatus() == 0) {
            // The dialog cannot be cancelled by touching outside or pressing back, so its only
            // exit is the confirm button, which opens SiteActivity.
            dialogFragment = new CircleDialog.Builder(getActivity())
                    .setTitle("温馨提示")
                    .setText("请先认证场地!")
                    .setPositive("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mActivity, SiteActivity.class);
                            mActivity.startActivity(intent);
                        }
                    }).setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .setWidth(0.7f)
                    .show();
        }
    }

    @Override
    public void RspStop(RepairFrgBean bean, int groupPosition) {
        if (bean.getStatus() == 0) {
            dialogFragment = new CircleDialog.Builder(getActivity())
                    .setTitle("温馨提示")
                    .setText("请先认证场地!")
                    .setPositive("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mActivity, SiteActivity.class);
                            mActivity.startActivity(intent);
                        }
                    }).setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .setWidth(0.7f)
                    .show();

        } else {
            // This local variable shadows the parkingList field, which this method leaves
            // unchanged.
            List<RepairFrgBean.ParkingListBean> parkingList = bean.getParkingList();
            // Replaces the group's list; the adapter matches child lists to groups by index.
            if (childArray.size() > groupPosition) childArray.remove(groupPosition);
            // Trace for group 0: on the first response the size is 0, so nothing is removed and
            // the list is added at 0. On later responses the size is 1, so the old list is removed
            // and the new one is inserted at 0.
            childArray.add(groupPosition, parkingList);
            expandableAdapter.notifyDataSetChanged();
            // The group is expanded here, after its data is in place, because onGroupClick
            // consumes the click.
            stop_list.expandGroup(groupPosition, true);
        }


    }

    @Override
    public void RspType(RepairFrgBean bean, int groupPosition) {
        if (bean.getStatus() == 0) {
            dialogFragment = new CircleDialog.Builder(getActivity())
                    .setTitle("温馨提示")
                    .setText("请先认证场地!")
                    .setPositive("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Unlike RspStop, this dialog opens StartSiteActivity.
                            Intent intent = new Intent(mActivity, StartSiteActivity.class);
                            mActivity.startActivity(intent);
                        }
                    }).setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .setWidth(0.7f)
                    .show();

        } else {
            List<RepairFrgBean.FaultTypeListBean> listBeen = bean.getFaultTypeList();
            // Same replace-at-index step as RspStop, keeping type_childArray aligned with
            // type_groupArray.
            if (type_childArray.size() > groupPosition) type_childArray.remove(groupPosition);
            type_childArray.add(groupPosition, listBeen);
            type_expandableAdapter.notifyDataSetChanged();
            type_list.expandGroup(groupPosition, true);
        }
    }

    @Override
    public void onResume() {


        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismisses any open dialog on pause so none stays on screen after the fragment leaves it.
        if (xiangji != null) {
            if (xiangji.getShowsDialog()) {
                xiangji.dismiss();
            }
        }

        if (dialogFragment != null) {
            if (dialogFragment.getShowsDialog()) {
                dialogFragment.dismiss();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses again on destroy without the getShowsDialog check used in onPause.
        if (xiangji != null) {
            xiangji.dismiss();
        }


        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
        if (bmp != null) {
            bmp.recycle();
        }
    }

    /**
     * 拾取图片
     */
    private void pickImage() {
        // Checked only on JELLY_BEAN and later, where READ_EXTERNAL_STORAGE is defined. When it is
        // missing the method returns, and onRequestPermissionsResult calls pickImage again once
        // the permission is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE,
                        getString(R.string.mis_permission_rationale),
                        REQUEST_STORAGE_READ_ACCESS_PERMISSION);
                return;
            }
        }

        // 启动多图选择器
        final MultiImageSelector selector = MultiImageSelector.create(BaseApplication.getContext());
        // Single selection with no camera tile. The result comes back under CODE_NATIVE_REQUEST as
        // a list in the select_result extra.
        selector.showCamera(false);
        selector.single();

        selector.start(this, CODE_NATIVE_REQUEST);
    }

    /**
     * 请求权限
     */
    private void requestPermission(final String permission, String rationale, final int requestCode) {
        // 检查用户是否在permission的请求下拒绝了对应的请求，我们需要给用户解释权限请求

        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission)) {
            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.mis_permission_dialog_title)
                    .setMessage(rationale)
                    .setPositiveButton(R.string.mis_permission_dialog_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The fragment's own requestPermissions sends the answer to this
                            // fragment's onRequestPermissionsResult.
                            requestPermissions(new String[]{permission}, requestCode);
                        }
                    })
                    .setNegativeButton(R.string.mis_permission_dialog_cancel, null)
                    .create().show();
        } else {
            requestPermissions(new String[]{permission}, requestCode);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Each code retries the action that asked for it. A denial or an empty result array does
        // nothing.
        if (requestCode == REQUEST_STORAGE_READ_ACCESS_PERMISSION) {
            //相册的权限。我们找不到相册的权限函数，因此我们使用读权限
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pickImage();
            }
        } else if (requestCode == REQUEST_STORAGE_WRITE_ACCESS_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                choseHeadImageFromCameraCapture();
            }
        } else {
            // Other codes are passed on to super.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    /**
     * 调用拍照功能
     */
    private void choseHeadImageFromCameraCapture() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        getString(R.string.mis_permission_rationale_write_storage),
                        REQUEST_STORAGE_WRITE_ACCESS_PERMISSION);
                return;
            }
        }
        //用于拍照
        Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity returns null when no app can handle image capture, and then nothing
        // happens.
        if (intentFromCapture.resolveActivity(getActivity().getPackageManager()) != null) {
            photoPath = new File(Environment.getExternalStorageDirectory(), IMAGE_FILE_NAME);//拍照图片地址
            if (photoPath != null) {
                // From Android N onward, file URIs passed to other apps are rejected, so a
                // FileProvider content URI is used with read and write grant flags. The authority
                // string must match the provider declared in the manifest.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    photoURI = FileProvider.getUriForFile(getActivity(),
                            "com.rensaren.businessapp.FileProvider", photoPath);//与清单文件对应
                    // setFlags replaces any existing flags and addFlags then adds the write grant,
                    // so both grants are set.
                    intentFromCapture.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intentFromCapture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);


                } else {
                    photoURI = Uri.fromFile(photoPath);
                }

                // EXTRA_OUTPUT makes the camera write the full image to photoPath, so
                // onActivityResult reads that file instead of image data from the result intent.
                intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(intentFromCapture, CODE_CAMERA_REQUEST);
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Returning here avoids reading data, which may be null after a
        // cancel.
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        switch (requestCode) {
            case RepairFragment.CODE_NATIVE_REQUEST:
                // Gallery result: the first path from select_result is compressed, and the preview
                // is decoded from the compressed file.
                ArrayList<String> select = data.getStringArrayListExtra("select_result");
                String selectedPath = select.get(0).toString();//图片路径

                imagePath = BitmapUtils.bitmapCompressPath(selectedPath);

                BitmapFactory.Options options = new BitmapFactory.Options();
                // inSampleSize 2 decodes at half the width and half the height, a quarter of the
                // pixels. For example, a 4000x3000 image gives a 2000x1500 preview.
                options.inSampleSize = 2;
                Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
                imageView.setImageBitmap(bitmap);

                break;

            case RepairFragment.CODE_CAMERA_REQUEST:
                // Camera result: reads the file the camera wrote. The preview is decoded from the
                // original file, while the upload path points to the compressed copy.
                if (AndroidUtil.hasSdcard()) {//具备SD卡
                    if (photoPath != null) {
                        BitmapFactory.Options tempOptions = new BitmapFactory.Options();
                        tempOptions.inSampleSize = 2;
                        /**
                         * 图片的路径
                         */
                        String tempImagePath = photoPath.getAbsolutePath();
                        Bitmap tempBitmap = BitmapFactory.decodeFile(tempImagePath, tempOptions);
                        imageView.setImageBitmap(tempBitmap);
                        imagePath = BitmapUtils.bitmapCompressPath(tempImagePath);
                    }
                } else {
                    ToastUtil.showStringToast("没有SD卡");
                }
                break;

        }


        // Runs after this fragment's own handling for every result that is not cancelled.
        super.onActivityResult(requestCode, resultCode, data);

    }
}
