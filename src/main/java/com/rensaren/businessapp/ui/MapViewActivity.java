/*
 * Lets the user type an address and returns it as a PoiBean under the "address" result extra,
 * together with the device's last known network-provider latitude and longitude. initLayout builds
 * an EditText and a confirm button, and initView connects the button to search. search checks the
 * input, reads the location, and finishes with RESULT_OK. If the address is empty or no location
 * is known, it only shows a toast and the screen stays open.
 */
package com.rensaren.businessapp.ui;

import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.rensaren.businessapp.model.PoiBean;
import com.rensaren.businessapp.utils.ToastUtil;

/**
 * 选择地址（地图的替身）：输入所在场地的地址，取本机当前（网络定位）的经纬度，以 PoiBean 放在 "address" 里返回。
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
                // Trimming first means an address made only of spaces counts as empty in search.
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
        // getLastKnownLocation does not ask for a fresh fix; it returns what the network provider
        // last cached, which can be null.
        Location here = ((LocationManager) getSystemService(LOCATION_SERVICE)).getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (here == null) {
            ToastUtil.showStringToast("未能获取当前位置,请稍后重试");
            return;
        }
        Intent data = new Intent();
        // The typed address and the coordinates are returned together, and the caller reads both
        // back from the "address" extra.
        data.putExtra("address", new PoiBean(address, here.getLatitude(), here.getLongitude()));
        setResult(RESULT_OK, data);
        finish();
    }
}
