/*
 * Wheel adapter over ShangQuanBean province entries, showing each entry's name field as its row
 * text. An out-of-range index gives null text, because getItemData returns null then.
 */
package com.rensaren.businessapp.widget.iosCitysWhell.adapter;

import android.content.Context;

import com.rensaren.businessapp.model.ShangQuanBean;
import com.rensaren.businessapp.widget.iosCitysWhell.base.BaseWheelAdapter;

import java.util.List;

public class ProvinceWheelAdapter extends BaseWheelAdapter<ShangQuanBean.ProvincesBean> {

	public ProvinceWheelAdapter(Context context, List<ShangQuanBean.ProvincesBean> list) {
		super(context, list);
	}

	@Override
	protected CharSequence getItemText(int index) {
		ShangQuanBean.ProvincesBean province = getItemData(index);
		return (province != null) ? province.name : null;
	}

}
