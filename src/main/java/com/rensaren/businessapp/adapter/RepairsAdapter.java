/*
 * Lists repair orders in maintain_item rows and turns each order's status into the state of the
 * row's action button. onBindViewHolder copies eight text fields into the row. Then, for each
 * status from 1 to 7, it sets bt2's label, color, clickability and click action, and it hides bt1
 * for every status. A click either starts ServiceScoreActivity directly or goes to one of two
 * listeners, registered through setOnButtonClickListener and setPaichuOnClickListener. These
 * listeners receive the view and the row position, and a click is skipped while its listener is
 * unset.
 */
package com.rensaren.businessapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.rensaren.businessapp.R;
import com.rensaren.businessapp.model.RepairsBean;
import com.rensaren.businessapp.ui.ServiceScoreActivity;
import com.rensaren.businessapp.ui.YouselfActivity;

import java.util.List;

public class RepairsAdapter extends RecyclerView.Adapter<RepairsAdapter.MyViewholder>{

    /**
     * Receives bt2 clicks for statuses 2 and 4. While it is null, those clicks do nothing.
     */
    private ButtonOnClickListenerInteractor mInteractor;
    private Context mContext;
    private List<RepairsBean.RepairInfoListBean> mList;
    /**
     * Receives bt2 clicks for status 6. While it is null, the click is ignored.
     */
    private PaiChuOnClickListener mPaiChuListener;

    public RepairsAdapter(Context context, List<RepairsBean.RepairInfoListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * Replaces the held list with the given one instead of appending, then rebinds all rows. From
     * then on, the adapter sees any later changes made to the passed list.
     */
    public void addAll(List<RepairsBean.RepairInfoListBean> list){
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public MyViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.maintain_item,parent,false);
        return new MyViewholder(view);
    }

    @Override
    public void onBindViewHolder(MyViewholder holder, final int position) {
        // The size check covers only the empty case. RecyclerView asks for no rows then, because
        // getItemCount returns the same size.
        if (mList.size()>0){
            holder.repair_chechang.setText(mList.get(position).getParkingName());
            holder.time.setText(mList.get(position).getCreatedTime());
            holder.repair_leixing.setText(mList.get(position).getFaultType());
            holder.repair_dianhua.setText(mList.get(position).getMobile());
            holder.repair_danhao.setText(mList.get(position).getRepairNumber());
            holder.repair_status.setText(mList.get(position).getStatusDesc());
            holder.back_time.setText(mList.get(position).getFeedbackTime());
            holder.repairs_desc.setText(mList.get(position).getFaultDesc());
            // Each branch sets bt2's label, background and clickability, because rows are recycled
            // and a holder may still carry another order's button state. For example, status 3
            // shows a gray, non-clickable button, while status 4 shows a button_color button wired
            // to mInteractor.
            int status = mList.get(position).getStatus();
            if (status == 1){
                holder.bt2.setBackgroundResource(R.color.button_gray);
                holder.bt2.setText("待派单");
                holder.bt2.setClickable(false);
                holder.bt1.setVisibility(View.GONE);
                holder.bt1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, YouselfActivity.class);
                        intent.putExtra("infoId",mList.get(position).getRepairInfoId());
                        mContext.startActivity(intent);
                    }
                });
            }else if (status == 2 ){
                holder.bt1.setVisibility(View.GONE);
                holder.bt2.setText("我要催单");
                holder.bt2.setBackgroundResource(R.color.button_color);
                // Clickable is set back to true because an earlier bind of this holder may have
                // turned it off.
                holder.bt2.setClickable(true);
                holder.bt2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mInteractor !=null){
                            mInteractor.onClick(v, position);
                        }
                    }
                });
            }else if (status == 3){
                holder.bt1.setVisibility(View.GONE);
                holder.bt2.setText("待支付");
                holder.bt2.setBackgroundResource(R.color.button_gray);
                holder.bt2.setClickable(false);
            }else if (status == 4){
                holder.bt1.setVisibility(View.GONE);
                holder.bt2.setText("我要催单");
                holder.bt2.setClickable(true);
                holder.bt2.setBackgroundResource(R.color.button_color);
                holder.bt2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mInteractor !=null){
                            mInteractor.onClick(v, position);
                        }
                    }
                });
            } else if (status==5){
                holder.bt1.setVisibility(View.GONE);
                holder.bt2.setText("维修中");
                holder.bt2.setClickable(false);
                holder.bt2.setBackgroundResource(R.color.button_gray);
            }else if (status==6){
                holder.bt1.setVisibility(View.GONE);
                holder.bt2.setText("故障已解决");
                holder.bt2.setBackgroundResource(R.color.button_color);
                holder.bt2.setClickable(true);
                // Status 6 sends the tap to mPaiChuListener instead of mInteractor, with the same
                // view and position arguments.
                holder.bt2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       if (mPaiChuListener!=null){
                           mPaiChuListener.paiChuonClick(v, position);
                       }
                    }
                });
            }else if (status == 7){
                holder.bt1.setVisibility(View.GONE);
                holder.bt2.setText("评分");
                holder.bt2.setBackgroundResource(R.color.button_color);
                holder.bt2.setClickable(true);
                holder.bt2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens ServiceScoreActivity for the order, passing its repair info id as
                        // infoId and its status as status.
                        Intent intent = new Intent(mContext, ServiceScoreActivity.class);
                        intent.putExtra("infoId",mList.get(position).getRepairInfoId());
                        intent.putExtra("status",mList.get(position).getStatus());
                        mContext.startActivity(intent);
                    }
                });
            }else {
                // A status outside 1 to 7 shows the order's getStatusDesc text as a gray,
                // non-clickable label.
                holder.bt1.setVisibility(View.GONE);
                holder.bt2.setText(mList.get(position).getStatusDesc());
                holder.bt2.setClickable(false);
                holder.bt2.setBackgroundResource(R.color.button_gray);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Static, so it holds no reference to the adapter. It finds the eight text views and two
     * buttons once per inflated row.
     */
    public static class MyViewholder extends RecyclerView.ViewHolder{

        private TextView time,repair_chechang,repair_leixing,repair_dianhua,
                repair_danhao,repair_status,back_time,repairs_desc;
        private Button bt1,bt2;

        public MyViewholder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.repair_time);
            repair_danhao = itemView.findViewById(R.id.repair_danhao);
            repair_status = itemView.findViewById(R.id.repair_status);
            repair_chechang = itemView.findViewById(R.id.repair_chechang);
            repair_leixing = itemView.findViewById(R.id.repair_leixing);
            repair_dianhua = itemView.findViewById(R.id.repair_dianhua);
            back_time = itemView.findViewById(R.id.back_time);
            repairs_desc = itemView.findViewById(R.id.repairs_desc);
            bt1 = itemView.findViewById(R.id.bt1);
            bt2= itemView.findViewById(R.id.bt2);
        }
    }

    /**
     * Passing null turns bt2 clicks for statuses 2 and 4 back into no-ops.
     */
    public void setOnButtonClickListener(ButtonOnClickListenerInteractor interactor) {
        mInteractor = interactor;
    }

    public interface ButtonOnClickListenerInteractor {
        void onClick(View view, int position);
    }

    /**
     * Passing null turns status 6 clicks into no-ops.
     */
    public void setPaichuOnClickListener(PaiChuOnClickListener listener) {
        mPaiChuListener = listener;
    }

    /**
     * Callback for the status 6 button. The position indexes the list the adapter held when the
     * row was bound.
     */
    public interface PaiChuOnClickListener{
        void paiChuonClick(View view, int position);
    }

}
