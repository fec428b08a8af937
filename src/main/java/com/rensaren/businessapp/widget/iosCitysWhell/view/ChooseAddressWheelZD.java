/*
 * Bottom popup with two linked wheels: the first picks a ZhuanDanBean entry and the second picks
 * one of that entry's persons. The picked names and the person's user id go to a listener. The
 * constructor inflates the layout, binds the wheels and builds the PopupWindow. setProvince must
 * be called before show, defaultValue or any wheel change, because those paths read the province
 * list. Moving the first wheel refills the second from the selected entry and resets it to row 0;
 * the third wheel is kept invisible.
 */
package com.rensaren.businessapp.widget.iosCitysWhell.view;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensaren.businessapp.R;
import com.rensaren.businessapp.model.ZhuanDanBean;
import com.rensaren.businessapp.widget.iosCitysWhell.adapter.CityWheelAdapterZD;
import com.rensaren.businessapp.widget.iosCitysWhell.adapter.ZhangDanWheelAdapter;
import com.rensaren.businessapp.widget.iosCitysWhell.utils.Utils;
import com.rensaren.businessapp.widget.iosCitysWhell.view.listener.OnAddressChangeListener;
import com.rensaren.businessapp.widget.iosCitysWhell.view.wheelview.MyOnWheelChangedListener;
import com.rensaren.businessapp.widget.iosCitysWhell.view.wheelview.MyWheelView;

import java.util.ArrayList;
import java.util.List;

public class ChooseAddressWheelZD implements MyOnWheelChangedListener {

    /**
     * The host Activity; its window attributes are rewritten both when the popup is shown and when
     * it is dismissed.
     */
    private Activity context = null;
    private PopupWindow popupWindow = null;
    /**
     * Attribute object of the Activity's window, edited in place and written back to set the
     * window alpha.
     */
    private WindowManager.LayoutParams layoutParams = null;
    private View parentView = null;
    private LayoutInflater layoutInflater = null;
    @Bind(R.id.province_wheel)
    MyWheelView provinceWheel;
    @Bind(R.id.city_wheel)
    MyWheelView cityWheel;
    @Bind(R.id.district_wheel)
    MyWheelView districtWheel;
    /**
     * Top-level entries, each holding the person list shown in the second wheel; null until
     * setProvince is called.
     */
    private List<ZhuanDanBean.AfterCityPersonBean> province = null;
    private OnAddressChangeListener onAddressChangeListener = null;

    public ChooseAddressWheelZD(Activity context) {
        this.context = context;

        init();
    }

    /**
     * The inflater must be read before initView, and initView must run before initPopupWindow,
     * because the popup wraps the view that initView inflates.
     */
    private void init() {
        layoutParams = context.getWindow().getAttributes();
        layoutInflater = context.getLayoutInflater();

        initView();

        initPopupWindow();
    }

    private void initView() {
        parentView = layoutInflater.inflate(R.layout.choose_city_layout, null);
        // Binding assigns the three wheel fields, so it has to run before the wheel setup below.
        ButterKnife.bind(this, parentView);
        provinceWheel.setVisibleItems(7);
        cityWheel.setVisibleItems(7);
        districtWheel.setVisibleItems(7);
        // All three wheels report to the same onChanged, which tells them apart by reference.
        provinceWheel.addChangingListener(this);
        cityWheel.addChangingListener(this);
        districtWheel.addChangingListener(this);
    }

    private void initPopupWindow() {
        // Full width and 40% of the screen height truncated to int, e.g. a 2000 px screen gives an
        // 800 px popup.
        popupWindow = new PopupWindow(parentView, ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (Utils.getScreenHeight(context) * 0.4));

        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Touches outside the popup do not dismiss it; being focusable, it still takes key input
        // such as Back.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full window opacity whenever the popup closes, whether through confirm,
                // cancel or Back.
                layoutParams.alpha = 1.0f;
                context.getWindow().setAttributes(layoutParams);
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Requires a non-empty province list, since updateCitiy reads the entry at the first wheel's
     * current index.
     */
    private void bindData() {
        provinceWheel.setViewAdapter(new ZhangDanWheelAdapter(context, province));
        updateCitiy();
        updateDistrict();
    }

    @Override
    public void onChanged(MyWheelView wheel, int oldValue, int newValue) {
        // Only changes on the first wheel rebuild the second wheel; changes on the second wheel
        // only re-run the district step.
        if (wheel == provinceWheel) {
            updateCitiy();
        } else if (wheel == cityWheel) {
            updateDistrict();
        } else if (wheel == districtWheel) {

        }
    }

    private void updateCitiy() {
        int pCurrent = provinceWheel.getCurrentItem();
        // The index must be inside the province list; the first wheel's range comes from the
        // adapter set in bindData.
        List<ZhuanDanBean.AfterCityPersonBean.CityPersonInfoBean> citys = province.get(pCurrent).getCityPersonInfo();
        // A null or empty person list installs an empty adapter, so the second wheel shows nothing
        // instead of the previous entry's persons.
        if (citys != null && citys.size() > 0) {
            cityWheel.setViewAdapter(new CityWheelAdapterZD(context, citys));
            // Resets to row 0 so the index is valid for the new list, e.g. leaving row 5 of 8 for
            // a two-item list.
            cityWheel.setCurrentItem(0);
            updateDistrict();
        } else {
            cityWheel.setViewAdapter(new CityWheelAdapterZD(context, new ArrayList<ZhuanDanBean.AfterCityPersonBean.CityPersonInfoBean>()));
        }
    }

    /**
     * Runs after every refill of the second wheel and on each second-wheel change, so the third
     * wheel is hidden from the first bind onward.
     */
    private void updateDistrict() {
        int pCurrent = provinceWheel.getCurrentItem();
        province.get(pCurrent).getCityPersonInfo();
        cityWheel.getCurrentItem();
        // there is no third level, so the district wheel stays hidden
        districtWheel.setVisibility(View.INVISIBLE);
    }

    /**
     * Sets the window fully opaque, then anchors the popup to the bottom of the window that holds
     * v.
     */
    public void show(View v) {
        layoutParams.alpha = 1f;
        context.getWindow().setAttributes(layoutParams);
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Stores the list and immediately rebuilds both wheels, so the list must be non-empty.
     */
    public void setProvince(List<ZhuanDanBean.AfterCityPersonBean> province) {
        this.province = province;
        bindData();
    }

    /**
     * Preselects rows by case-insensitive name match: first the entry whose getBname equals
     * provinceStr, then, within it, the person whose getUserName equals city. An empty provinceStr
     * changes nothing, and an empty city stops after the first wheel.
     */
    public void defaultValue(String provinceStr, String city, String arae) {
        if (TextUtils.isEmpty(provinceStr)) return;

        // 默认选中省
        for (int i = 0; i < province.size(); i++) {
            ZhuanDanBean.AfterCityPersonBean provinces = province.get(i);
            // Null entries are skipped, and the match ignores case, so "abc" matches "ABC".
            if (provinces == null || !provinces.getBname().equalsIgnoreCase(provinceStr)) {
                continue;
            }

            provinceWheel.setCurrentItem(i);

            if (TextUtils.isEmpty(city)) return;

            // 默认选中市
            List<ZhuanDanBean.AfterCityPersonBean.CityPersonInfoBean> citys = provinces.getCityPersonInfo();
            for (int j = 0; citys != null && j < citys.size(); j++) {
                ZhuanDanBean.AfterCityPersonBean.CityPersonInfoBean cityEntity = citys.get(j);
                if (cityEntity == null || !cityEntity.getUserName().equalsIgnoreCase(city)) continue;

                // A fresh adapter built from this entry's person list is installed before
                // selecting row j, so j points into the list that matched.
                cityWheel.setViewAdapter(new CityWheelAdapterZD(context, citys));
                cityWheel.setCurrentItem(j);

                if (TextUtils.isEmpty(arae)) return;
            }
        }
    }

    @OnClick(R.id.confirm_button)
    public void confirm() {
        // Without a listener nothing is reported, but the popup still closes through cancel below.
        if (onAddressChangeListener != null) {
            int pCurrent = provinceWheel.getCurrentItem();
            int cCurrent = cityWheel.getCurrentItem();
            // These defaults are what gets reported when an index falls outside its list: -1 for
            // the id and null for the names. The area is always passed as null.
            int bidId=-1;
            String province = null;
            String city = null;
            String area = null;
            List<ZhuanDanBean.AfterCityPersonBean.CityPersonInfoBean> citys = null;

            // Guards against an index past the end of the list; e.g. pCurrent 3 with only three
            // entries leaves province null and citys null.
            if (this.province != null && this.province.size() > pCurrent) {
                ZhuanDanBean.AfterCityPersonBean provinceEntity = this.province.get(pCurrent);
                citys = provinceEntity.getCityPersonInfo();
                province = provinceEntity.getBname();
            }

            // citys comes from the selected entry, so a missing entry or a too-short person list
            // leaves city null and bidId at -1.
            if (citys != null && citys.size() > cCurrent) {
                ZhuanDanBean.AfterCityPersonBean.CityPersonInfoBean cityEntity = citys.get(cCurrent);
                city = cityEntity.getUserName();
                bidId=cityEntity.getUsersId();
            }

            onAddressChangeListener.onAddressChange(province, city, area,bidId);
        }

        // Dismissal fires the OnDismissListener, which restores the window alpha.
        cancel();
    }

    @OnClick(R.id.cancel_button)
    public void cancel() {
        popupWindow.dismiss();
    }

    /**
     * The listener receives the selection on confirm; null turns reporting off.
     */
    public void setOnAddressChangeListener(OnAddressChangeListener onAddressChangeListener) {
        this.onAddressChangeListener = onAddressChangeListener;
    }

}
