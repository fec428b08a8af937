/*
 * Lists city partner records from PartnerMessageRsp in partner_item rows, using the data list and
 * view lookup from ListBaseAdapter. Each row shows the name, mobile and business name, plus a
 * status badge set as the background of item_image.
 */
package com.rensaren.businessapp.adapter;

import android.content.Context;
import android.widget.TextView;

import com.rensaren.businessapp.R;
import com.rensaren.businessapp.model.PartnerMessageRsp;

public class PartnerAdapter extends ListBaseAdapter<PartnerMessageRsp.CityPartnerInfo> {
    public PartnerAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.partner_item;
    }


    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        PartnerMessageRsp.CityPartnerInfo cityPartnerInfo = mDataList.get(position);
        TextView name = holder.getView(R.id.item_name);
        TextView mobile = holder.getView(R.id.mobile);
        TextView address = holder.getView(R.id.address);
        TextView image = holder.getView(R.id.item_image);
        name.setText(cityPartnerInfo.getName());
        mobile.setText(cityPartnerInfo.getMobile());
        address.setText(cityPartnerInfo.getBusinessName());
        // Statuses 0, 1 and 2 each pick a badge drawable. Any other value sets none, so the view
        // keeps whatever background it already had.
        int status = cityPartnerInfo.getStatus();
        if (status == 0) {
            image.setBackgroundResource(R.drawable.shenheshibai);
        }else if (status == 1) {
            image.setBackgroundResource(R.drawable.shenhe);
        } else if (status == 2) {
            image.setBackgroundResource(R.drawable.shenhetongguo);
        }

    }
}
