/*
 * Wheel adapter over ShangQuanBean CitysBean entries, showing each entry's name field as its row
 * text. For an index outside the list, getItemData returns null, so the text is null.
 */
package com.rensaren.businessapp.widget.iosCitysWhell.adapter;

import android.content.Context;

import com.rensaren.businessapp.model.ShangQuanBean;
import com.rensaren.businessapp.widget.iosCitysWhell.base.BaseWheelAdapter;

import java.util.List;

public class CityWheelAdapter extends BaseWheelAdapter<ShangQuanBean.ProvincesBean.CitysBean> {

	public CityWheelAdapter(Context context, List<ShangQuanBean.ProvincesBean.CitysBean> list) {
		super(context, list);
	}

	@Override
	protected CharSequence getItemText(int index) {
		ShangQuanBean.ProvincesBean.CitysBean city = getItemData(index);
		return (city != null) ? city.name : null;
	}

}
