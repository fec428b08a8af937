/*
 * Shows repair orders from a list of MaintainBean.GetRepairInfoListBean as maintain_item2 rows and
 * wires up each row's three buttons. onBindViewHolder fills the text fields, then sets bt1 and
 * bt2's visibility, text, color and action from the item's handleTypeId and status. bt3 always
 * opens MaintainMessageActivity. Accept taps (status 2) and status-4 taps are passed out through
 * the JieDanOnClicklistener and DiDaOnClickListener that the caller sets. Reassigning and fault
 * handling start NewZhuanDanActivity and MaintainYouselfActivity directly. addAll swaps in a new
 * list and redraws every row.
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
import com.rensaren.businessapp.model.MaintainBean;
import com.rensaren.businessapp.ui.MaintainMessageActivity;
import com.rensaren.businessapp.ui.MaintainYouselfActivity;
import com.rensaren.businessapp.ui.NewZhuanDanActivity;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * Each binding and each tap reads the list by index, so the list must be non-null and must match
 * what RecyclerView was last told about.
 */
public class MaintainAdapter extends RecyclerView.Adapter<MaintainAdapter.MyViewholder>{
    /**
     * The adapter holds the caller's list object itself, so changes the caller makes to that
     * object show up after the next notify call.
     */
    private List<MaintainBean.GetRepairInfoListBean> mList;
    private Context mContext;
    /**
     * Called when an accept-state bt2 is tapped; while it is null, that tap does nothing.
     */
    private JieDanOnClicklistener jieDanOnClicklistener;
    /**
     * Called when a status-4 bt2 is tapped for handle types 1 to 3; while it is null, the tap is
     * ignored.
     */
    private DiDaOnClickListener diDaOnClickListener;

    /**
     * The list must not be null, because getItemCount calls size on it; the two callbacks are set
     * separately through their setters.
     */
    public MaintainAdapter(Context context, List<MaintainBean.GetRepairInfoListBean> mList) {
        this.mContext = context;
        this.mList = mList;
    }

    /**
     * Despite the name, this replaces the list instead of appending to it, then redraws all rows;
     * the argument must not be null for the same reason as in the constructor.
     */
    public void addAll(List<MaintainBean.GetRepairInfoListBean> getRepairInfoList) {
        this.mList=getRepairInfoList;
        notifyDataSetChanged();

    }

    @Override
    public MyViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params are resolved.
        View view = LayoutInflater.from(mContext).inflate(R.layout.maintain_item2, parent,false);
        return new MyViewholder(view);
    }

    @Override
    public void onBindViewHolder(final MaintainAdapter.MyViewholder holder, final int position) {

       // On an empty list nothing is bound, so the holder keeps whatever it showed before.
       if (mList.size()>0){
        holder.repair_chechang.setText(mList.get(position).getParkingName());
        holder.time.setText(mList.get(position).getCreatedTime());
        holder.repair_leixing.setText(mList.get(position).getFaultType());
        holder.repair_dianhua.setText(mList.get(position).getMobile());
        holder.repair_danhao.setText(mList.get(position).getRepairNumber());
        // The server's status text is shown here and is repeated on bt2 for the gray, display-only
        // states.
        holder.repair_status.setText(mList.get(position).getStatusDesc());
        // A null description clears maintain_desc, so its hint shows.
        holder.maintain_desc.setText(mList.get(position).getFaultDesc());


           // bt3 gets the same handler for every status. It reads mList at tap time, using the
           // position captured at bind time, and sends the id under the extra key repairinfoId
           // (lower-case i), which differs from the repairInfoId key used for NewZhuanDanActivity.
           holder.bt3.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   Intent intent = new Intent(mContext, MaintainMessageActivity.class);
                   intent.putExtra("repairinfoId", mList.get(position).getRepairInfoId());
                   mContext.startActivity(intent);    }
           });
        // Handle types 1 and 3 produce identical buttons, and type 2 differs only in its status-4
        // and status-5 texts; any other type only offers accepting.
        int handleTypeId = mList.get(position).getHandleTypeId();

                // Button texts and actions depend on the handle type and the order status
                if (handleTypeId == 1) {
                    // Every branch below sets bt2's text, clickability and background and, except
                    // for status 4, bt1's visibility before bt1 is made visible. This matters
                    // because a recycled holder still carries the state of the row it showed
                    // before.
                    int status = mList.get(position).getStatus();
                    // Example: handleTypeId 1 with status 2 hides bt1 and turns bt2 into a
                    // button_color 接单 button; tapping it calls
                    // jieDanOnClicklistener.onClickLister(v, position) for this row.
                    if (status == 2) {
                            holder.bt1.setVisibility(View.GONE);
                            holder.bt2.setText("接单");
                            // setClickable(true) undoes the false left behind when this holder
                            // last showed a gray, display-only row.
                            holder.bt2.setClickable(true);
                            holder.bt2.setBackgroundResource(R.color.button_color);
                            holder.bt2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    if (jieDanOnClicklistener != null) {
                                        jieDanOnClicklistener.onClickLister(v, position);
                                    }
                                }
                            });

                    } else if (status == 3) {

                        // Status 3 is display-only: bt2 shows getStatusDesc in gray and is marked
                        // not clickable, and no new listener is set.
                        holder.bt1.setVisibility(View.GONE);
                        holder.bt2.setText(mList.get(position).getStatusDesc());
                        holder.bt2.setClickable(false);
                        holder.bt2.setBackgroundResource(R.color.button_gray);
                    } else if (status == 4) {
                        // For type 1, status 4 labels bt2 已联系 and hands its tap to
                        // diDaOnClickListener; bt1 is also made visible for reassigning.
                        holder.bt2.setText("已联系");
                        holder.bt2.setClickable(true);
                        holder.bt2.setBackgroundResource(R.color.button_color);
                        holder.bt2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (diDaOnClickListener != null) {
                                    diDaOnClickListener.onClickListener(v, position);
                                }
                            }
                        });
                        // 转单
                        holder.bt1.setVisibility(View.VISIBLE);
                        // bt1 is shown only in the status-4 branches; its tap starts
                        // NewZhuanDanActivity with the repair id under repairInfoId.
                        holder.bt1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent=new Intent(mContext,NewZhuanDanActivity.class);
                                intent.putExtra("repairInfoId",mList.get(position).getRepairInfoId());
                                mContext.startActivity(intent);
                            }
                        });
                    } else if (status == 5) {
                        // Status 5 opens MaintainYouselfActivity directly, with the id under the
                        // key infoId, instead of going through a callback.
                        holder.bt1.setVisibility(View.GONE);
                        holder.bt2.setText("故障排除");
                        holder.bt2.setClickable(true);
                        holder.bt2.setBackgroundResource(R.color.button_color);
                        holder.bt2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent=new Intent(mContext,MaintainYouselfActivity.class);
                                intent.putExtra("infoId",mList.get(position).getRepairInfoId());
                                mContext.startActivity(intent);
                            }
                        });
                    } else if (status == 6) {
                        // Status 6 and any status not listed here render the same way as status 3.
                        holder.bt1.setVisibility(View.GONE);
                        holder.bt2.setText(mList.get(position).getStatusDesc());
                        holder.bt2.setClickable(false);
                        holder.bt2.setBackgroundResource(R.color.button_gray);
                    } else {
                        holder.bt1.setVisibility(View.GONE);
                        holder.bt2.setText(mList.get(position).getStatusDesc());
                        holder.bt2.setClickable(false);
                        holder.bt2.setBackgroundResource(R.color.button_gray);
                    }

                } else if (handleTypeId == 2) {
                    // Type 2 repeats type 1's logic, except that status 4 reads 抵达现场 and status 5
                    // reads 故障解决.
                    int status = mList.get(position).getStatus();
                    if (status == 2) {

                            holder.bt1.setVisibility(View.GONE);
                            holder.bt2.setText("接单");
                            holder.bt2.setClickable(true);
                            holder.bt2.setBackgroundResource(R.color.button_color);
                            holder.bt2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (jieDanOnClicklistener != null) {
                                        jieDanOnClicklistener.onClickLister(v, position);
                                    }
                                }
                            });

                    } else if (status == 3) {
                        holder.bt1.setVisibility(View.GONE);
                        holder.bt2.setText(mList.get(position).getStatusDesc());
                        holder.bt2.setClickable(false);
                        holder.bt2.setBackgroundResource(R.color.button_gray);
                    } else if (status == 4) {
                        // Example: handleTypeId 2 with status 4 gives a button_color 抵达现场 bt2
                        // whose tap calls diDaOnClickListener.onClickListener(v, position), plus a
                        // visible bt1 that opens NewZhuanDanActivity.
                        holder.bt2.setText("抵达现场");
                        holder.bt2.setClickable(true);
                        holder.bt2.setBackgroundResource(R.color.button_color);
                        holder.bt2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (diDaOnClickListener != null) {
                                    diDaOnClickListener.onClickListener(v, position);
                                }
                            }
                        });
                        // 转单
                        holder.bt1.setVisibility(View.VISIBLE);
                        holder.bt1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent=new Intent(mContext,NewZhuanDanActivity.class);
                                intent.putExtra("repairInfoId",mList.get(position).getRepairInfoId());
                                mContext.startActivity(intent);
                            }
                        });

                    } else if (status == 5) {
                        holder.bt1.setVisibility(View.GONE);
                        // Only the label differs from type 1's status 5; the tap still opens
                        // MaintainYouselfActivity with infoId.
                        holder.bt2.setText("故障解决");
                        holder.bt2.setClickable(true);
                        holder.bt2.setBackgroundResource(R.color.button_color);
                        holder.bt2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent=new Intent(mContext,MaintainYouselfActivity.class);
                                intent.putExtra("infoId",mList.get(position).getRepairInfoId());
                                mContext.startActivity(intent);
                            }
                        });

                    } else if (status == 6) {
                        holder.bt1.setVisibility(View.GONE);
                        holder.bt2.setText(mList.get(position).getStatusDesc());
                        holder.bt2.setClickable(false);
                        holder.bt2.setBackgroundResource(R.color.button_gray);
                    } else {
                        holder.bt1.setVisibility(View.GONE);
                        holder.bt2.setText(mList.get(position).getStatusDesc());
                        holder.bt2.setClickable(false);
                        holder.bt2.setBackgroundResource(R.color.button_gray);
                    }
                }  else if (handleTypeId == 3) {
                        // Type 3 repeats type 1's labels, colors and actions exactly.
                        int status = mList.get(position).getStatus();
                        if (status == 2) {

                                holder.bt1.setVisibility(View.GONE);
                                holder.bt2.setText("接单");
                                holder.bt2.setClickable(true);
                                holder.bt2.setBackgroundResource(R.color.button_color);
                                holder.bt2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (jieDanOnClicklistener != null) {
                                            jieDanOnClicklistener.onClickLister(v, position);
                                        }
                                    }
                                });

                        } else if (status == 3) {
                            holder.bt1.setVisibility(View.GONE);
                            holder.bt2.setText(mList.get(position).getStatusDesc());
                            holder.bt2.setClickable(false);
                            holder.bt2.setBackgroundResource(R.color.button_gray);
                        } else if (status == 4) {
                            // Same 已联系 label and diDaOnClickListener hand-off as type 1.
                            holder.bt2.setText("已联系");
                            holder.bt2.setClickable(true);
                            holder.bt2.setBackgroundResource(R.color.button_color);
                            holder.bt2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (diDaOnClickListener != null) {
                                        diDaOnClickListener.onClickListener(v, position);
                                    }
                                }
                            });
                            // 转单
                            holder.bt1.setVisibility(View.VISIBLE);
                            holder.bt1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent=new Intent(mContext,NewZhuanDanActivity.class);
                                    intent.putExtra("repairInfoId",mList.get(position).getRepairInfoId());
                                    mContext.startActivity(intent);
                                }
                            });

                        } else if (status == 5) {
                            holder.bt1.setVisibility(View.GONE);
                            holder.bt2.setText("故障排除");
                            holder.bt2.setClickable(true);
                            holder.bt2.setBackgroundResource(R.color.button_color);
                            holder.bt2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent=new Intent(mContext,MaintainYouselfActivity.class);
                                    intent.putExtra("infoId",mList.get(position).getRepairInfoId());
                                    mContext.startActivity(intent);
                                }
                            });

                        } else if (status == 6) {
                            holder.bt1.setVisibility(View.GONE);
                            holder.bt2.setText(mList.get(position).getStatusDesc());
                            holder.bt2.setClickable(false);
                            holder.bt2.setBackgroundResource(R.color.button_gray);
                        } else {
                            holder.bt1.setVisibility(View.GONE);
                            holder.bt2.setText(mList.get(position).getStatusDesc());
                            holder.bt2.setClickable(false);
                            holder.bt2.setBackgroundResource(R.color.button_gray);
                        }
                } else {
                    // For handle types other than 1–3, status 2 can be accepted; any other status
                    // shows its description on a gray, non-clickable bt2.
                    if (mList.get(position).getStatus() == 2) {

                            holder.bt1.setVisibility(View.GONE);
                            holder.bt2.setText("接单");
                            holder.bt2.setClickable(true);
                            holder.bt2.setBackgroundResource(R.color.button_color);
                            holder.bt2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // The callback receives only the view and the position, not
                                    // the item.
                                    if (jieDanOnClicklistener != null) {
                                        jieDanOnClicklistener.onClickLister(v, position);
                                    }
                                }
                            });

                    } else {
                        // Under these handle types, statuses 4 and 5 also land here, so no
                        // reassign or fault button appears for them.
                        holder.bt1.setVisibility(View.GONE);
                        holder.bt2.setText(mList.get(position).getStatusDesc());
                        holder.bt2.setClickable(false);
                        holder.bt2.setBackgroundResource(R.color.button_gray);
                    }

                }


    }
    }

    @Override
    public int getItemCount() {
        // The list size bounds the positions RecyclerView passes to onBindViewHolder.
        return mList.size();
    }

    /**
     * Looks up the row's child views once per inflated view, so binding reuses them instead of
     * searching the view tree again.
     */
    public static class MyViewholder extends RecyclerView.ViewHolder {
        private TextView time;
        private TextView repair_danhao;
        private TextView repair_status;
        private TextView repair_chechang;
        private TextView repair_leixing;
        private TextView repair_dianhua;
        private TextView maintain_desc;
        private Button bt2;
        private Button bt1;
        private Button bt3;

    public MyViewholder(View itemView) {
        super(itemView);
        // autoSize is applied to the whole item view once, when the holder is created, before its
        // children are looked up; rebinding a recycled row does not run it again.
        AutoUtils.autoSize(itemView);

        // Field names mostly follow the view ids; the exception is time, which holds repair_time.
        time= itemView.findViewById(R.id.repair_time);
        repair_danhao= itemView.findViewById(R.id.repair_danhao);
        repair_status= itemView.findViewById(R.id.repair_status);
        repair_chechang= itemView.findViewById(R.id.repair_chechang);
        repair_leixing= itemView.findViewById(R.id.repair_leixing);
        repair_dianhua= itemView.findViewById(R.id.repair_dianhua);
        maintain_desc= itemView.findViewById(R.id.maintain_desc);

        bt2= itemView.findViewById(R.id.bt2);
        bt1= itemView.findViewById(R.id.bt1);
        bt3= itemView.findViewById(R.id.bt3);

    }
}

    /**
     * Fired from bt2 when an item's status is 2, for any handle type.
     */
    public interface JieDanOnClicklistener{
        public void onClickLister(View view, int postion);
    }

    /**
     * This may be set before or after rows are bound, because the bt2 handlers read the field only
     * when tapped.
     */
    public void setOnJieDanOnClicklistener(JieDanOnClicklistener onClicklistener) {
        this.jieDanOnClicklistener = onClicklistener;
    }

    /**
     * Fired from bt2 for status 4, and only under handle types 1, 2 and 3.
     */
    public interface DiDaOnClickListener{
        public void onClickListener(View view, int position);
    }

    /**
     * Passing null turns the status-4 taps into no-ops.
     */
    public void setDiDaOnClickListener(DiDaOnClickListener onClickDiDaListener) {
        this.diDaOnClickListener = onClickDiDaListener;
    }
}
