/*
 * Bottom popup with one wheel for picking a string from a list, reporting the picked index and
 * text to an OnAddressPassChangeListener. The constructor inflates the layout, binds the wheel and
 * builds a PopupWindow 40% of the screen high. setPassageway supplies the list and the adapter,
 * and must come before defaultValue or confirm. Confirm reports only when the wheel's index falls
 * inside the list, and it closes the popup either way.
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
import com.rensaren.businessapp.widget.iosCitysWhell.adapter.PassagewayAdapter;
import com.rensaren.businessapp.widget.iosCitysWhell.utils.Utils;
import com.rensaren.businessapp.widget.iosCitysWhell.view.wheelview.MyOnWheelChangedListener;
import com.rensaren.businessapp.widget.iosCitysWhell.view.wheelview.MyWheelView;

import java.util.List;

public class Passageway implements MyOnWheelChangedListener{
	private Activity context=null;
	private PopupWindow popupWindow;
	private	android.view.WindowManager.LayoutParams layoutParams = null;
	private View parentView;
	private LayoutInflater layoutInflater = null;
	private OnAddressPassChangeListener onAddressChangeListener = null;
	/**
	 * The same list the adapter shows, kept so that confirm and defaultValue can map an index to
	 * its text; null until setPassageway.
	 */
	private List<String> passagewayt=null;
	@Bind(R.id.passageway_wheel)
	MyWheelView passageway_wheel;



	public Passageway(Activity context){
		this.context=context;
		init();
	}


	private void init() {
		// Window attributes are captured once here and reused by show and by the dismiss listener.
		layoutParams = context.getWindow().getAttributes();
		layoutInflater =context.getLayoutInflater();
		initView();
		initPopupWindow();
	}


	private void initView() {
		parentView = layoutInflater.inflate(R.layout.sitetype, null);
		ButterKnife.bind(this, parentView);
		passageway_wheel.setVisibleItems(7);
		passageway_wheel.addChangingListener(this);
	}


	private void initPopupWindow() {
		// Height is 40% of the screen height truncated to int, e.g. 1920 px gives 768 px.
		popupWindow = new PopupWindow(parentView, ViewGroup.LayoutParams.MATCH_PARENT,
				(int) (Utils.getScreenHeight(context) * 0.4));

		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(false);
		popupWindow.setFocusable(true);
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				// Closing by any route restores full window opacity.
				layoutParams.alpha = 1.0f;
				context.getWindow().setAttributes(layoutParams);
				popupWindow.dismiss();
			}
		});
	}


	/**
	 * Wheel movement has no effect here; the selection is read only on confirm.
	 */
	@Override
	public void onChanged(MyWheelView wheel, int oldValue, int newValue) {

	}
	public void show(View v) {
		layoutParams.alpha = 1f;
		context.getWindow().setAttributes(layoutParams);
		popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
	}
	@OnClick(R.id.cancel_button)
	public void cancel() {
		popupWindow.dismiss();
	}
	@OnClick(R.id.confirm_button)
	public void confirm() {
		if (onAddressChangeListener != null) {
			int position= passageway_wheel.getCurrentItem();
			String name = null;
			// With no list, or an index at or past the list size (e.g. index 2 on a two-item
			// list), nothing is reported.
			if (passagewayt != null && passagewayt.size()>position){
				name =passagewayt.get(position);
				onAddressChangeListener.onAddressChange(position,name );
			}
		}
		// Runs whether or not a listener was notified.
		cancel();
	}
	public void setPassageway(List<String> p){
		this.passagewayt = p;
		// The adapter gets the same list reference stored above, so the wheel rows and confirm's
		// lookups stay aligned.
		passageway_wheel.setViewAdapter(new PassagewayAdapter(context,p));
	}

	/**
	 * Selects the row whose text matches provinceStr ignoring case. With several matches the last
	 * one wins, since the loop keeps going. setPassageway must have been called first.
	 */
	public void defaultValue(String provinceStr) {
		if (TextUtils.isEmpty(provinceStr)) return;

		for (int i = 0; i < passagewayt.size(); i++) {
			String pagewayts = passagewayt.get(i);
			if (pagewayts == null || !pagewayts.equalsIgnoreCase(provinceStr)) {
				continue;
			}
			passageway_wheel.setCurrentItem(i);
		}
	}
	/**
	 * Receives the wheel index and its text from confirm.
	 */
	public interface OnAddressPassChangeListener{
		void onAddressChange(int  position, String  name);
	}
	public void setOnAddressPassagewayChangeListener(OnAddressPassChangeListener onAddressPassagewayChangeListener) {
		this.onAddressChangeListener = onAddressPassagewayChangeListener;
	}
}
