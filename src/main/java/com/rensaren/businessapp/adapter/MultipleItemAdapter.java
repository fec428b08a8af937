/*
 * Shows home feed messages in two row styles, chosen per item by getItemType. The constructor
 * registers list_item_text for TEXT and list_item_pic for IMG with addItemType. onBindItemHolder
 * sends each row to bindTextItem or bindPicItem, which fill the row and attach a click handler to
 * its delete area. Text rows report deletes to the DeleteOnclickListener and image rows to the
 * PicDeleteListener. Each listener must be set through its setter before a delete area is tapped,
 * because the handlers call it without a null check.
 */
package com.rensaren.businessapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rensaren.businessapp.R;
import com.rensaren.businessapp.model.HomeListBean;

public class MultipleItemAdapter extends BaseMultiAdapter<HomeListBean.DynamicMessageInfoListListBean> {

    private DeleteOnclickListener listener;//删除监听
    private PicDeleteListener picListener;//删除监听
    private Context context;
    public MultipleItemAdapter(Context context) {
        super(context);
        this.context = context;
        addItemType(HomeListBean.DynamicMessageInfoListListBean.TEXT, R.layout.list_item_text);//文字样式
        addItemType(HomeListBean.DynamicMessageInfoListListBean.IMG, R.layout.list_item_pic);//text和图片的样式
    }
    @Override
    public void onBindItemHolder(final SuperViewHolder holder, int position) {

        final HomeListBean.DynamicMessageInfoListListBean item = getDataList().get(position);
        // An item type other than TEXT or IMG leaves the row as inflated, with nothing bound.
        switch (item.getItemType()){
            case HomeListBean.DynamicMessageInfoListListBean.TEXT:
                bindTextItem(holder,item,position);//加载数据
                break;
            case HomeListBean.DynamicMessageInfoListListBean.IMG:
                bindPicItem(holder,item,position);//加载数据
                break;
            default:
                break;
        }
    }

    private void bindTextItem(final SuperViewHolder holder,final HomeListBean.DynamicMessageInfoListListBean item, final int position){

        TextView info_text = holder.getView(R.id.info_text);//标题
        TextView info_text1 = holder.getView(R.id.info_text1);//文字1
        TextView info_text2 = holder.getView(R.id.info_text2);//文字2
        info_text.setText(item.getMessageName());
        info_text1.setText(item.getMessageContent());
        info_text2.setText(item.getMessageDetail());
        // Picks the color of the detail text from getFontColorType: 1 gives button_color, 2 gives
        // money_color and any other value gives text_color. Every branch sets a color, so a reused
        // row never keeps the previous item's color.
        if (item.getFontColorType()==1){
            info_text2.setTextColor(mContext.getResources().getColor(R.color.button_color));
        }else if (item.getFontColorType()==2){
            info_text2.setTextColor(mContext.getResources().getColor(R.color.money_color));
        }else{
            info_text2.setTextColor(mContext.getResources().getColor(R.color.text_color));
        }
        RelativeLayout home_delete_text = holder.getView(R.id.home_delete_text);
        home_delete_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the view with id bb from this row, the bound item and the position the
                // row was bound at.
                listener.onClickListener(holder.getView(R.id.bb),item, position);
            }
        });

    }
    private void bindPicItem(final SuperViewHolder holder,final HomeListBean.DynamicMessageInfoListListBean item, final int position){

        TextView info_text = holder.getView(R.id.info_text);
        ImageView avatar_image = holder.getView(R.id.avatar_image);
        info_text.setText(item.getMessageName());
        // Loads the image at getImgUrl into avatar_image with Glide and shows the launcher icon if
        // loading fails.
        Glide.with(mContext).load(item.getImgUrl()).error(R.mipmap.ic_launcher).into(avatar_image);
        RelativeLayout home_delete_pic = holder.getView(R.id.home_delete_pic);
        home_delete_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works like the text row, but hands the view with id aa to the PicDeleteListener.
                picListener.onClickListener(holder.getView(R.id.aa),item, position);
            }
        });

    }

    /**
     * 点击事件
     * @param listener
     */
    public  void setDeleteOnclickListener(DeleteOnclickListener listener) {
        this.listener = listener;
    }

    public interface DeleteOnclickListener {
        void onClickListener(View v,HomeListBean.DynamicMessageInfoListListBean dynamicMessageInfo,int position);
    }

    /**
     * 图片的点击事件
     * @param picListener
     */
    public  void setPicDeleteListener(PicDeleteListener picListener) {
        this.picListener = picListener;
    }

    public interface PicDeleteListener {
        void onClickListener(View v,HomeListBean.DynamicMessageInfoListListBean dynamicMessageInfo,int position);
    }
}
