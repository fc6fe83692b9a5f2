/*
 * Feeds banner images into a RecyclerView and makes the list look endless: with two or more items
 * the adapter reports Integer.MAX_VALUE positions and maps each one back into the list by modulo.
 * Each bound view loads its picture with Glide, center-cropped with rounded corners, and stores
 * its adapter position as the view id. The adapter is also the click listener of every item view
 * and forwards that id to the registered OnItemClickListener.
 */
package com.landatro.doctormrb.ui.main.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.ui.main.home.bean.AppAdDto;
import com.landatro.doctormrb.ui.main.utils.a.RoundedCornersTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.ImageViewHolder> implements
        View.OnClickListener {

    private List<AppAdDto> items;
    private OnItemClickListener listener;
    private Context context;

    public BannerAdapter(Context context, List<AppAdDto> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        // Wraps the unbounded position into the list: with 3 items, position 7 gives 7 % 3 = 1. An
        // empty list reports 0 items, so RecyclerView does not bind and this modulo is not
        // reached.
        int temp = position % items.size();
        AppAdDto appDto = items.get(temp);
        Glide.with(context).load(appDto.getPicUrl()).centerCrop()
                .transform(new RoundedCornersTransformation(10))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(holder.imageView);
        // The raw position, not the wrapped index, becomes the id, so the listener receives values
        // such as 7 and must apply the modulo itself to find the item.
        holder.itemView.setId(position);
    }

    @Override
    public int getItemCount() {
        // 多于一张时无限循环
        return items.size() > 1 ? Integer.MAX_VALUE : items.size();
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onItemClick(v, v.getId());
        }
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false);
        ImageViewHolder holder = new ImageViewHolder(rootView);
        // One listener serves every item view, and the position is read back from the view id set
        // during binding.
        rootView.setOnClickListener(this);
        return holder;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.item_image);
        }
    }

}
