/*
 * Lists site certification records from SiteMessageRsp, using the same partner_item layout as the
 * partner rows. It relies on ListBaseAdapter for the data list and view lookup. Each row shows the
 * name, mobile and parking name, plus a badge for the verify status.
 */
package com.rensaren.businessapp.adapter;

import android.content.Context;
import android.widget.TextView;

import com.rensaren.businessapp.R;
import com.rensaren.businessapp.model.SiteMessageRsp;

public class SiteAdapter extends ListBaseAdapter<SiteMessageRsp.SiteCertificationInformationListBean> {
    public SiteAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.partner_item;
    }


    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        SiteMessageRsp.SiteCertificationInformationListBean siteInfo = mDataList.get(position);
        TextView name = holder.getView(R.id.item_name);
        TextView mobile = holder.getView(R.id.mobile);
        TextView address = holder.getView(R.id.address);
        TextView image = holder.getView(R.id.item_image);
        name.setText(siteInfo.getName());
        mobile.setText(siteInfo.getMobile());
        address.setText(siteInfo.getParkingName());
        // A getVerifyStatus of 0, 1 or 2 selects a badge drawable. Any other value leaves the
        // existing background on the reused view.
        int status = siteInfo.getVerifyStatus();
        if (status == 0) {
            image.setBackgroundResource(R.drawable.shenheshibai);
        }else if (status == 1) {
            image.setBackgroundResource(R.drawable.shenhe);
        } else if (status == 2) {
            image.setBackgroundResource(R.drawable.shenhetongguo);
        }

    }
}
