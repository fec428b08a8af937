package com.rensaren.businessapp.ui;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.rensaren.businessapp.model.PoiBean;
import com.rensaren.businessapp.utils.ToastUtil;

import java.io.IOException;
import java.util.List;

/**
 * 选择地址：输入地址后用系统 Geocoder 查出经纬度，以 PoiBean 放在 "address" 里返回。
 */
public class MapViewActivity extends BaseActivity {
    private EditText addressEdit;
    private Button confirm;

    @Override
    protected void initLayout() {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        addressEdit = new EditText(this);
        addressEdit.setHint("请输入详细地址");
        confirm = new Button(this);
        confirm.setText("确定");
        layout.addView(addressEdit);
        layout.addView(confirm);
        setContentView(layout);
        setTitle("选择地址");
        visibilityBack(true);
        visibilityButton(false);
    }

    @Override
    protected void initView() {
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(addressEdit.getText().toString().trim());
            }
        });
    }

    @Override
    protected void initData() {
    }

    private void search(String address) {
        if (TextUtils.isEmpty(address)) {
            ToastUtil.showStringToast("请输入详细地址");
            return;
        }
        List<Address> list;
        try {
            list = new Geocoder(this).getFromLocationName(address, 1);
        } catch (IOException e) {
            list = null;
        }
        if (list == null || list.isEmpty()) {
            ToastUtil.showStringToast("未找到该地址,请重新输入");
            return;
        }
        Intent data = new Intent();
        data.putExtra("address", new PoiBean(address, list.get(0).getLatitude(), list.get(0).getLongitude()));
        setResult(RESULT_OK, data);
        finish();
    }
}
