package com.rensaren.businessapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rensaren.businessapp.R;
import com.rensaren.businessapp.model.RepairsDeatailBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * Timeline of repair process steps. Each row shows the step's status text, its time and, when
 * present, a transfer between two names.
 */
public class RepairsDetailAdapter extends RecyclerView.Adapter<RepairsDetailAdapter.MyViewholder>{

    private Context mContext;
    private List<RepairsDeatailBean.RepairProcessListBean> mList;

    public RepairsDetailAdapter(Context context, List<RepairsDeatailBean.RepairProcessListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * Appends the list and reports the new range and the former last row. For example, 3 existing
     * rows plus 2 new ones gives notifyItemRangeInserted(3, 2) and notifyItemChanged(2). An empty
     * list makes addAll return false, so nothing is notified.
     */
    public void addAll(List<RepairsDeatailBean.RepairProcessListBean> list){
        int lastIndex = this.mList.size();
        if (this.mList.addAll(list)){
            notifyItemRangeInserted(lastIndex,list.size());
            if (lastIndex > 0) notifyItemChanged(lastIndex - 1);
        }
    }

    /**
     * Clears and refills the same list object, so the list given to the constructor is emptied and
     * refilled as well.
     */
    public void setmList(List<RepairsDeatailBean.RepairProcessListBean> list){
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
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
            // From status 4 on, a step can record a move from origName to afterName. The arrow
            // text is set only when both names are non-null; otherwise the row shows none.
            holder.zhuan.setText("");
            if (mList.get(position).getStatus()>= 4){
                if (mList.get(position).getOrigName()!=null && mList.get(position).getAfterName()!=null ){
                    String afterName = mList.get(position).getAfterName();
                    String origName = mList.get(position).getOrigName();
                    holder.zhuan.setText(origName+"-->"+afterName);
                }
            }
            // The last row hides its connector line so the timeline stops at the final step.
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
