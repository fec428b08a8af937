/*
 * Shows a list of MoneyBean.DetailListBean entries in a RecyclerView, with one shoyi_message_item
 * row per entry. The adapter holds the caller's list by reference. addAll appends to that list and
 * redraws every row. onBindViewHolder copies five string fields of an entry into the text views
 * that MoneyViewHolder looks up once for each inflated row.
 */
package com.rensaren.businessapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rensaren.businessapp.R;
import com.rensaren.businessapp.model.MoneyBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class MoneyAdapter extends RecyclerView.Adapter<MoneyAdapter.MoneyViewHolder> {

    private Context mContext;
    /**
     * The list passed to the constructor, stored without a copy, so both addAll and outside
     * changes to it show up in getItemCount.
     */
    private List<MoneyBean.DetailListBean> mList;

    public MoneyAdapter(Context mContext, List<MoneyBean.DetailListBean> listBeen) {
        this.mContext = mContext;
        this.mList = listBeen;
    }

    /**
     * Appends after the existing entries and then calls notifyDataSetChanged, so every row is
     * rebound, not only the new ones.
     */
    public void addAll(List<MoneyBean.DetailListBean> list){
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public MoneyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.shoyi_message_item, parent, false);
        return new MoneyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MoneyViewHolder holder, int position) {
        if (mList.size() == 0){

        }else {
            holder.all_money.setText(mList.get(position).getMoney());
            holder.time.setText(mList.get(position).getTime());
            holder.zhichu.setText(mList.get(position).getStatus());
            holder.yue_money.setText(mList.get(position).getBalance());
            holder.status.setText(mList.get(position).getConfirm());
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class MoneyViewHolder extends RecyclerView.ViewHolder {

        private TextView status,time,yue_money,all_money,zhichu;

        public MoneyViewHolder(View itemView) {
            super(itemView);
            // Scales the inflated row with AutoUtils before its views are looked up.
            AutoUtils.autoSize(itemView);
            status = itemView.findViewById(R.id.money_status);
            time = itemView.findViewById(R.id.money_item_time);
            yue_money = itemView.findViewById(R.id.yue_money);
            all_money = itemView.findViewById(R.id.all_money);
            zhichu = itemView.findViewById(R.id.zhichu);
        }
    }
}
