package com.landatro.doctormrb.services.consult.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.rongcloud.utils.CircleTextImage;
import com.landatro.doctormrb.services.consult.bean.OrderViewVo;
import com.landatro.doctormrb.untils.DateFormatUtils;
import com.landatro.doctormrb.untils.ToastUtils;
import com.landatro.doctormrb.view.b.EmptyContract;
import com.dorredor.baseframe.utils.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Lists consultation orders. The constructor's list is kept and mutated in place by replaceOrders
 * and appendOrders.
 */
public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderViewHolder> {

    public List<OrderViewVo> orders = null;

    private Context context;

    public OrderAdapter(List<OrderViewVo> orders, Context context) {
        this.orders = orders;
        this.context = context;
    }

    /**
     * Passing the adapter's own list empties it, since clearing happens before the copy.
     */
    public void replaceOrders(List<OrderViewVo> orders_newdata) {
        this.orders.clear();
        this.orders.addAll(orders_newdata);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return orders.size();
    }


    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    OrderItemListener listener;

    public void setItemListener(OrderItemListener listener) {
        this.listener = listener;
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_schedule_details, parent, false);
        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        // The view id mirrors the position of the latest bind.
        holder.itemView.setId(position);
        OrderViewVo order = orders.get(position);
        // Only "1" selects the male label; any other value, including null, shows the female
        // label.
        String sex = order.getSex() != null && order.getSex().equals("1") ? "男" : "女";
        holder.baseInfo.setText(order.getPatientName() + "   " + sex + "   " + order.getAge());

        if (!ToastUtils.isBlankString(order.getIllnessDesc())) {
            holder.content.setText(order.getIllnessDesc());
        } else {
            holder.content.setText("");
        }
        if (!ToastUtils.isBlankString(order.getPatientName())) {
            String name = order.getPatientName();
            holder.avatar.setText4CircleImage(name.substring(0, 1));
        }
        if (!ToastUtils.isBlankString(order.getOrderStatus())) {
            holder.status.setText(order.getOrderStatus());
            // When the order status text is present, getStatus() must be non-null. The cancel
            // check below runs after this one, so a patient- or doctor-cancelled order shows the
            // generic cancelled label even with status "-520".
            if(order.getStatus().equals("-520")){
                holder.status.setText("系统取消");
            }

            if (order.getOrderStatus().equals("患者取消") || order.getOrderStatus().equals("医生取消")) {
                holder.status.setText("已取消");
            }
        } else {
            holder.status.setText("状态未知");
        }
        String orderTime = "";
        if(order.getOverTime()!=null && !TextUtils.isEmpty(order.getOverTime())) {

            try {
                if(!StringUtils.isEmpty(order.getOverTime())){
                    // Drops the seconds, e.g. "yyyy-MM-dd 14:05:30" becomes "yyyy-MM-dd 14:05". A
                    // parse failure leaves the time empty.
                    orderTime = DateFormatUtils.convertDateFormat(order.getOverTime(),new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"),new SimpleDateFormat("yyyy-MM-dd HH:mm"));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        holder.time.setText(orderTime);

        // The unread badge is only handled for pending or ongoing orders
        boolean display = false;
        if (order.getOrderStatus() != null && order.getOrderStatus().equals("待回复")) {
            display = true;
        } else if ("进行中".equals(order.getOrderStatus())) {
            display = true;
        }

        // For these statuses a non-empty unread value must be a decimal integer, or parseInt
        // throws. When unread is empty or the order has another status, the badge visibility is
        // left as it was.
        if (!StringUtils.isEmpty(order.getUnread()) && display) {
            if (Integer.parseInt(order.getUnread()) > 0 && display) {
                holder.unreadBadge.setVisibility(View.VISIBLE);
            } else {
                holder.unreadBadge.setVisibility(View.GONE);
            }
        }


        OrderClickListener clickListener = new OrderClickListener(this, order);
        holder.itemView.setOnClickListener(clickListener);
    }


    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    /**
     * Adds to the end and rebinds all rows.
     */
    public void appendOrders(List<OrderViewVo> moreOrders) {
        this.orders.addAll(moreOrders);
        notifyDataSetChanged();
    }


    public class OrderViewHolder extends RecyclerView.ViewHolder implements EmptyContract {

        public View itemView;

        public CircleTextImage avatar;
        public TextView unreadBadge;
        public TextView baseInfo;
        public TextView content;
        public TextView time;
        public TextView status;

        public OrderViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            unreadBadge = (TextView) itemView.findViewById(R.id.unread_meg_count);
            baseInfo = (TextView) itemView.findViewById(R.id.tv_base_info);
            time = (TextView) itemView.findViewById(R.id.tv_msg_time);
            content = (TextView) itemView.findViewById(R.id.tv_msg_content);
            status = (TextView) itemView.findViewById(R.id.tv_progress_statue);
            avatar = (CircleTextImage) itemView.findViewById(R.id.ongoing_order_ico);
        }
    }

    public interface OrderItemListener {

        void onOrderClick(OrderViewVo order);
    }
}
