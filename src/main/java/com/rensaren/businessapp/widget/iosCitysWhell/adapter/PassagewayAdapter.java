/*
 * Wheel adapter over a plain list of strings, showing each string as its row text. An index
 * outside the list yields null text.
 */
package com.rensaren.businessapp.widget.iosCitysWhell.adapter;

import android.content.Context;

import com.rensaren.businessapp.widget.iosCitysWhell.base.BaseWheelAdapter;

import java.util.List;

public class PassagewayAdapter extends BaseWheelAdapter<String>{
	
	public PassagewayAdapter(Context context, List<String> list) {
		super(context, list);
	}

	@Override
	protected CharSequence getItemText(int index) {
		String passageway = getItemData(index);
		return (passageway != null) ? passageway : null;
	}

}
