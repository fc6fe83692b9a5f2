/*
 * Renders the home page's service grid from AppPubDto items, with every cell forced to the width
 * given to the constructor. bindItem shows the service name and icon and sets a red-dot badge per
 * service code. The badge shows when the latest message history id differs from one saved in
 * SpUtils. For codes 10012 and 10049 it stores the latest id after comparing, so the dot shows
 * only on the first bind after a new message. For 10011 and 10113 it only reads the saved id. A
 * null item hides the cell.
 */
package com.landatro.doctormrb.ui.main.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.base.BaseRecyclerAdapter;
import com.landatro.doctormrb.common.CommonUtils;
import com.landatro.doctormrb.ui.main.home.bean.AppPubDto;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dorredor.baseframe.utils.SpUtils;

public class HomeBusinessAdapter extends BaseRecyclerAdapter<AppPubDto, HomeBusinessAdapter.BusinessViewHolder>{

    /**
     * Width applied to every cell's layout params in BusinessViewHolder.
     */
    private int itemWidth;

    public HomeBusinessAdapter(Context context, int itemWidth) {
        super(context);
        this.itemWidth = itemWidth;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_business;
    }

    @Override
    public BusinessViewHolder createViewHolder(View itemView) {
        return new BusinessViewHolder(itemView);
    }

    @Override
    public void bindItem(BusinessViewHolder holder, int position) {
        AppPubDto comItem = items.get(position);
        if (comItem != null) {
            holder.itemView.setVisibility(View.VISIBLE);
            holder.businessName.setText(comItem.getServiceName());
            // The red dot and icon are updated only when CommonUtils.isActivityAlive(context)
            // returns true; otherwise the holder keeps what it showed before.
            if (CommonUtils.isActivityAlive(context)) {
                try {
                    // 已保存的消息ID与最新消息ID不同时显示红点
                    switch (comItem.getServiceCode()) {
                        // Example: the saved id is "" and the latest is "m7", so they differ, the
                        // dot shows and "m7" is stored. The next bind with "m7" finds them equal
                        // and hides the dot.
                        case "10012":

                            String id_discuss = SpUtils.getDefault().getString("messagehistoryiddiscuss", "");
                            holder.redPointView.setVisibility(!id_discuss.equals(comItem.getExtra().getMessages().getMessageHistoryId()) ? View.VISIBLE : View.GONE);
                            SpUtils.getDefault().putString2("messagehistoryiddiscuss", comItem.getExtra().getMessages().getMessageHistoryId());
                            break;
                        case "10011":
                            // Read only: the saved value is not updated here, so the dot shows on
                            // every bind until the saved id matches the latest one.
                            String id_consult = SpUtils.getDefault().getString("messagehistoryidconsult", "");
                            holder.redPointView.setVisibility(!id_consult.equals(comItem.getExtra().getMessages().getMessageHistoryId()) ? View.VISIBLE : View.GONE);
                            break;

                        case "10113":
                            String id_pharmacy = SpUtils.getDefault().getString("messagehistoryidpharconsult", "");
                            holder.redPointView.setVisibility(!id_pharmacy.equals(comItem.getExtra().getMessages().getMessageHistoryId()) ? View.VISIBLE : View.GONE);
                            break;


                        case "10049":
                            String id = SpUtils.getDefault().getString("messagehistoryidnerrevisit", "");
                            holder.redPointView.setVisibility(!id.equals(comItem.getExtra().getMessages().getMessageHistoryId()) ? View.VISIBLE : View.GONE);
                            SpUtils.getDefault().putString2("messagehistoryidnerrevisit", comItem.getExtra().getMessages().getMessageHistoryId());
                            break;

                        default:
                            holder.redPointView.setVisibility(View.GONE);
                            break;
                    }
                } catch (Exception e) {
                    // A null service code, extra or messages object throws here. The exception is
                    // printed, the dot keeps its previous visibility and the icon still loads.
                    e.printStackTrace();
                }
                Glide.with(context).load(comItem.getBannedIcon()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(holder.icon);
            }
        } else {
            holder.itemView.setVisibility(View.GONE);
        }
    }
    class BusinessViewHolder extends RecyclerView.ViewHolder{
        TextView redPointView;
        ImageView icon;
        TextView businessName;

        public BusinessViewHolder(View itemView) {
            super(itemView);
            // Requires the inflated item to already have layout params, and gives every cell the
            // same width from the adapter.
            itemView.getLayoutParams().width = itemWidth;
            redPointView = itemView.findViewById(R.id.red_point);
            icon = itemView.findViewById(R.id.iv_icon);
            businessName = itemView.findViewById(R.id.tv_business_name);
        }
    }
}
