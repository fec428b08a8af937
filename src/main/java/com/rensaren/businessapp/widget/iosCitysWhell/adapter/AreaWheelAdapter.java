/*
 * Wheel adapter over AftrtBusinessInfo items from ShangQuanBean, showing each item's name field as
 * its row text. List storage, bounds checks and the item count come from BaseWheelAdapter, and an
 * out-of-range index gives null text.
 */
package com.rensaren.businessapp.widget.iosCitysWhell.adapter;

import android.content.Context;

import com.rensaren.businessapp.model.ShangQuanBean;
import com.rensaren.businessapp.widget.iosCitysWhell.base.BaseWheelAdapter;

import java.util.List;

public class AreaWheelAdapter extends BaseWheelAdapter<ShangQuanBean.ProvincesBean.CitysBean.AftrtBusinessInfo>{

	public AreaWheelAdapter(Context context, List<ShangQuanBean.ProvincesBean.CitysBean.AftrtBusinessInfo> list) {
		super(context, list);
	}

	@Override
	protected CharSequence getItemText(int index) {
		ShangQuanBean.ProvincesBean.CitysBean.AftrtBusinessInfo area = getItemData(index);
		return (area != null) ? area.name : null;
	}
	
}
