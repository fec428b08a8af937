/*
 * Wheel adapter for the first wheel of ChooseAddressWheelZD, listing AfterCityPersonBean entries
 * by getBname(). An out-of-range index gives null text instead of an exception.
 */
package com.rensaren.businessapp.widget.iosCitysWhell.adapter;

import android.content.Context;

import com.rensaren.businessapp.model.ZhuanDanBean;
import com.rensaren.businessapp.widget.iosCitysWhell.base.BaseWheelAdapter;

import java.util.List;

public class ZhangDanWheelAdapter extends BaseWheelAdapter<ZhuanDanBean.AfterCityPersonBean>{
	
	public ZhangDanWheelAdapter(Context context, List<ZhuanDanBean.AfterCityPersonBean> list) {
		super(context, list);
	}

	@Override
	protected CharSequence getItemText(int index) {
		ZhuanDanBean.AfterCityPersonBean province =getItemData(index);
		return (province != null) ?province.getBname(): null;
	}

}
