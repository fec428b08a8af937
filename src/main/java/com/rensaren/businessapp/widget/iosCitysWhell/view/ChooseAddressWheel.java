/*
 * Lets the user pick a province, city and business area from ShangQuanBean data using three linked
 * wheels in a bottom popup, and reports the choice to an OnAddressChangeListener. A change of the
 * province wheel reloads the city wheel, and a change of the city wheel reloads the area wheel;
 * each reloaded wheel is reset to its first item. This class listens to its own wheels, so its own
 * setCurrentItem calls also set off that chain. setProvince must be called before the wheels have
 * anything to show; while the list is empty, confirm reports nothing.
 */
package com.rensaren.businessapp.widget.iosCitysWhell.view;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.rensaren.businessapp.R;
import com.rensaren.businessapp.model.ShangQuanBean;
import com.rensaren.businessapp.widget.iosCitysWhell.adapter.AreaWheelAdapter;
import com.rensaren.businessapp.widget.iosCitysWhell.adapter.CityWheelAdapter;
import com.rensaren.businessapp.widget.iosCitysWhell.adapter.ProvinceWheelAdapter;
import com.rensaren.businessapp.widget.iosCitysWhell.utils.Utils;
import com.rensaren.businessapp.widget.iosCitysWhell.view.listener.OnAddressChangeListener;
import com.rensaren.businessapp.widget.iosCitysWhell.view.wheelview.MyOnWheelChangedListener;
import com.rensaren.businessapp.widget.iosCitysWhell.view.wheelview.MyWheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom popup with three wheels: province, city and business area. Confirm reports the names and
 * the business area's id.
 */
public class ChooseAddressWheel implements MyOnWheelChangedListener {

    /**
     * Kept as an Activity because the popup layout is inflated with its LayoutInflater and the
     * wheel adapters are built with it.
     */
    private Activity context;
    private PopupWindow popupWindow;
    private MyWheelView provinceWheel;
    private MyWheelView cityWheel;
    private MyWheelView districtWheel;
    /**
     * Starts empty so that cities, areas and confirm see an empty list, not null, before
     * setProvince is called.
     */
    private List<ShangQuanBean.ProvincesBean> province = new ArrayList<ShangQuanBean.ProvincesBean>();
    private OnAddressChangeListener onAddressChangeListener;

    public ChooseAddressWheel(Activity context) {
        this.context = context;
        View parentView = context.getLayoutInflater().inflate(R.layout.choose_city_layout, null);
        provinceWheel = parentView.findViewById(R.id.province_wheel);
        cityWheel = parentView.findViewById(R.id.city_wheel);
        districtWheel = parentView.findViewById(R.id.district_wheel);
        for (MyWheelView wheel : new MyWheelView[]{provinceWheel, cityWheel, districtWheel}) {
            // Seven visible rows put three rows above and three below the current item.
            wheel.setVisibleItems(7);
            wheel.addChangingListener(this);
        }
        parentView.findViewById(R.id.confirm_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        parentView.findViewById(R.id.cancel_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // The popup fills the width and takes 40% of the screen height; on a screen 2000 pixels
        // high that is 800 pixels.
        popupWindow = new PopupWindow(parentView, ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (Utils.getScreenHeight(context) * 0.4));
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        // With a background drawable set and focus enabled, the popup receives key events, so the
        // back key closes it.
        popupWindow.setFocusable(true);
    }

    /**
     * Only province and city changes set off the chain; an area change needs nothing further,
     * because confirm reads the area wheel's position directly.
     */
    @Override
    public void onChanged(MyWheelView wheel, int oldValue, int newValue) {
        if (wheel == provinceWheel) {
            updateCities();
        } else if (wheel == cityWheel) {
            updateAreas();
        }
    }

    /**
     * Returns the cities of the selected province. It returns an empty list when there are no
     * provinces or the province's city list is null, so callers check isEmpty instead of null.
     */
    private List<ShangQuanBean.ProvincesBean.CitysBean> cities() {
        List<ShangQuanBean.ProvincesBean.CitysBean> citys = province.isEmpty() ? null
                : province.get(provinceWheel.getCurrentItem()).getCitys();
        return citys == null ? new ArrayList<ShangQuanBean.ProvincesBean.CitysBean>() : citys;
    }

    /**
     * Same fallback one level down: returns the areas of the selected city, or an empty list when
     * either level is missing.
     */
    private List<ShangQuanBean.ProvincesBean.CitysBean.AftrtBusinessInfo> areas() {
        List<ShangQuanBean.ProvincesBean.CitysBean> citys = cities();
        List<ShangQuanBean.ProvincesBean.CitysBean.AftrtBusinessInfo> areas = citys.isEmpty() ? null
                : citys.get(cityWheel.getCurrentItem()).getAftrtBusinessInfo();
        return areas == null ? new ArrayList<ShangQuanBean.ProvincesBean.CitysBean.AftrtBusinessInfo>() : areas;
    }

    /**
     * setViewAdapter clamps the old city index to the new list, and setCurrentItem(0) then moves
     * to the first city. updateAreas is called directly because setCurrentItem notifies no
     * listener when the index is already 0. If the index was not 0, updateAreas runs twice.
     */
    private void updateCities() {
        cityWheel.setViewAdapter(new CityWheelAdapter(context, cities()));
        cityWheel.setCurrentItem(0);
        updateAreas();
    }

    /**
     * Resetting to the first area starts no chain, because onChanged ignores the area wheel.
     */
    private void updateAreas() {
        districtWheel.setViewAdapter(new AreaWheelAdapter(context, areas()));
        districtWheel.setCurrentItem(0);
    }

    public void setProvince(List<ShangQuanBean.ProvincesBean> province) {
        this.province = province;
        // setViewAdapter keeps the province wheel's old position, clamped to the new list's size,
        // and notifies no listener. updateCities is therefore called explicitly to rebuild the
        // lower wheels for that province.
        provinceWheel.setViewAdapter(new ProvinceWheelAdapter(context, province));
        updateCities();
    }

    /**
     * Moves each wheel to the entry whose name equals the given string. A null, empty or unmatched
     * name stops at that level and leaves the lower wheels as the chain set them. For example, a
     * provinceStr matching index 2 calls setCurrentItem(2), which reloads the cities with the
     * first one selected; the city loop then searches that fresh list.
     */
    public void defaultValue(String provinceStr, String city, String area) {
        for (int i = 0; i < province.size() && !TextUtils.isEmpty(provinceStr); i++) {
            if (!provinceStr.equals(province.get(i).name)) continue;
            provinceWheel.setCurrentItem(i);
            // Read after setCurrentItem, so the list belongs to the province just selected.
            List<ShangQuanBean.ProvincesBean.CitysBean> citys = cities();
            for (int j = 0; j < citys.size() && !TextUtils.isEmpty(city); j++) {
                if (!city.equals(citys.get(j).name)) continue;
                cityWheel.setCurrentItem(j);
                List<ShangQuanBean.ProvincesBean.CitysBean.AftrtBusinessInfo> areas = areas();
                for (int k = 0; k < areas.size() && !TextUtils.isEmpty(area); k++) {
                    // There is no break, so when two areas share a name the last match is
                    // selected.
                    if (area.equals(areas.get(k).name)) districtWheel.setCurrentItem(k);
                }
            }
        }
    }

    private void confirm() {
        // Nothing is reported when there is no listener or no province data, but the popup still
        // closes.
        if (onAddressChangeListener != null && !province.isEmpty()) {
            List<ShangQuanBean.ProvincesBean.CitysBean> citys = cities();
            List<ShangQuanBean.ProvincesBean.CitysBean.AftrtBusinessInfo> areas = areas();
            ShangQuanBean.ProvincesBean.CitysBean.AftrtBusinessInfo area = areas.isEmpty() ? null
                    : areas.get(districtWheel.getCurrentItem());
            // The province name is always present here; the city and area names are null, and the
            // id is -1, when those lists are empty.
            onAddressChangeListener.onAddressChange(province.get(provinceWheel.getCurrentItem()).name,
                    citys.isEmpty() ? null : citys.get(cityWheel.getCurrentItem()).name,
                    area == null ? null : area.name, area == null ? -1 : area.id);
        }
        popupWindow.dismiss();
    }

    public void show(View v) {
        // Shown at the bottom of the window that holds v; v only identifies that window.
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    public void setOnAddressChangeListener(OnAddressChangeListener onAddressChangeListener) {
        this.onAddressChangeListener = onAddressChangeListener;
    }
}
