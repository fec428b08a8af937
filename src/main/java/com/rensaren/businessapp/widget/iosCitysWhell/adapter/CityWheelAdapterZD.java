/*
 * Wheel adapter for the second wheel of ChooseAddressWheelZD, listing CityPersonInfoBean entries
 * by getUserName(). Positions outside the list give null text, because getItemData returns null
 * for them instead of throwing.
 */
package com.rensaren.businessapp.widget.iosCitysWhell.adapter;

import android.content.Context;

import com.rensaren.businessapp.model.ZhuanDanBean;
import com.rensaren.businessapp.widget.iosCitysWhell.base.BaseWheelAdapter;

import java.util.List;

public class CityWheelAdapterZD extends BaseWheelAdapter<ZhuanDanBean.AfterCityPersonBean.CityPersonInfoBean> {

	public CityWheelAdapterZD(Context context, List<ZhuanDanBean.AfterCityPersonBean.CityPersonInfoBean> list) {
		super(context, list);
	}

	@Override
	protected CharSequence getItemText(int index) {
		ZhuanDanBean.AfterCityPersonBean.CityPersonInfoBean city = getItemData(index);
		return (city != null) ? city.getUserName() : null;
	}

}
