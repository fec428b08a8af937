/*
 * Binds VideoBean.PointPlayInfosBean items from the inherited mDataList into school_item_view
 * rows. Each row gets its title, instructor and creation time as text, and its image is loaded
 * with Glide.
 */
package com.rensaren.businessapp.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rensaren.businessapp.R;
import com.rensaren.businessapp.model.VideoBean;

public class DataAdapter extends ListBaseAdapter<VideoBean.PointPlayInfosBean> {
    public DataAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.school_item_view;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // mDataList and mContext are inherited from ListBaseAdapter, and position indexes straight
        // into that list.
        VideoBean.PointPlayInfosBean pointPlayInfosBean = mDataList.get(position);
        TextView title=holder.getView(R.id.video_item_title);
        TextView name=holder.getView(R.id.video_item_name);
        TextView time=holder.getView(R.id.video_item_time);
        ImageView imageView=holder.getView(R.id.video_item_image);

        title.setText(pointPlayInfosBean.getTitle());
        name.setText(pointPlayInfosBean.getInstructor());
        time.setText(pointPlayInfosBean.getCreateTime());
        // If the URL fails to load, Glide puts the video drawable in the ImageView instead.
        Glide.with(mContext).load(pointPlayInfosBean.getImageUrl()).error(R.drawable.video).into(imageView);
    }

}
