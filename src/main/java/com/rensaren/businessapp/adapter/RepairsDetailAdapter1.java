/*
 * Shows the steps of one repair order as a vertical timeline in repairs_detail_item rows. Each row
 * gets the step's status description and time. Steps with status 4 or higher can also get a
 * transfer label from origName to afterName. Every row except the final one shows a connector
 * line. addAll appends to the caller's list and notifies only the changed range.
 */
package com.rensaren.businessapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rensaren.businessapp.R;
import com.rensaren.businessapp.model.RepairsDetailBean1;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class RepairsDetailAdapter1 extends RecyclerView.Adapter<RepairsDetailAdapter1.MyViewholder>{

    private Context mContext;
    private List<RepairsDetailBean1.RepairProcessListBean> mList;

    public RepairsDetailAdapter1(Context context, List<RepairsDetailBean1.RepairProcessListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * Appends the list and notifies the inserted range, starting at the old size, and the former
     * last row. For example, 5 rows plus 1 new one gives (5, 1) and row 4 changed. Nothing is
     * notified when addAll reports no change.
     */
    public void addAll(List<RepairsDetailBean1.RepairProcessListBean> list){
        int lastIndex = this.mList.size();
        if (this.mList.addAll(list)){
            notifyItemRangeInserted(lastIndex,list.size());
            // The former last row is rebound because it now has a successor and must show its
            // connector line again.
            if (lastIndex > 0) notifyItemChanged(lastIndex - 1);
        }
    }

    @Override
    public MyViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.repairs_detail_item,parent,false);
        return new MyViewholder(view);
    }

    @Override
    public void onBindViewHolder(MyViewholder holder, int position) {
        if (mList.size()>0){
            holder.jin_du.setText(mList.get(position).getStatusDesc());
            holder.jindu_time.setText(mList.get(position).getCreatedTime());
            // Cleared first so that a recycled row does not keep a transfer label from another
            // step.
            holder.zhuan.setText("");
            // The arrow text is set only for status 4 and up, and only when both names are
            // non-null. For example, a step from A to B shows A-->B.
            if (mList.get(position).getStatus()>= 4){
                if (mList.get(position).getOrigName()!=null && mList.get(position).getAfterName()!=null ){
                    String afterName = mList.get(position).getAfterName();
                    String origName = mList.get(position).getOrigName();
                    holder.zhuan.setText(origName+"-->"+afterName);
                }
            }
            // Hides the line on the last position and shows it on every other one. Both branches
            // set it because views are reused.
            if (mList.size()-1 == position){
                holder.line.setVisibility(View.GONE);
            } else {
                holder.line.setVisibility(View.VISIBLE);
            }

        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class  MyViewholder extends RecyclerView.ViewHolder{

        private TextView jin_du,jindu_time,zhuan;
        private View line;

        public MyViewholder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            jin_du = itemView.findViewById(R.id.jindu);
            jindu_time = itemView.findViewById(R.id.jindu_time);
            line = itemView.findViewById(R.id.view_detail_line);
            zhuan = itemView.findViewById(R.id.zhuan);
        }
    }
}
