package com.landatro.doctormrb.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.landatro.doctormrb.common.CommonUtils;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Subclasses should implement the following methods:
 *
 * <ol>
 *   <li>{@link #getLayoutId()} Return the layout resource of the item.
 *   <li>{@link #createViewHolder(View)} Instantiate a view holder.
 *   <li>{@link #bindItem(RecyclerView.ViewHolder, int)} Bind data to the view holder.
 * </ol>
 *
 * @param <T> The type of the model data object.
 * @param <VH> The type of the view holder.
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {
    public final LayoutInflater inflater;
    public Context context;
    public List<T> items;
    public int selectedPosition;
    public OnItemClickListener<T> itemClickListener;

    /**
     * @param context used to obtain a {@link LayoutInflater} to {@linkplain
     *     #createViewHolder(View) create view holders}
     */
    public BaseRecyclerAdapter(Context context) {
        // Created once here; replaceItems only refills it in place.
        items = new ArrayList<>();
        // -1 means no row is selected yet.
        selectedPosition = -1;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void replaceItems(List<T> newList) {
        // A null list clears the adapter instead of failing.
        if (newList == null) {
            newList = new ArrayList<>();
        }
        items.clear();
        items.addAll(newList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(getLayoutId(), parent, false);
        return createViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final VH rh, final int position) {
        // With no items nothing is bound and no click handler is registered.
        if (CommonUtils.isListEmpty(items)) return;
        // Clicks on the item are throttled to one per 4 seconds
        RxView.clicks(rh.itemView)
                .throttleFirst(4L, TimeUnit.SECONDS)
                .subscribe((Consumer<Object>)
                        o -> {
                            // Uses the position captured at bind time. The selection is stored
                            // before the listener runs, so the listener already sees it.
                            setSelectedPosition(position);
                            // The longClick flag is always false from this path.
                            itemClickListener.onItemClick(position, items.get(position), false);
                        });
        bindItem(rh, position);
    }

    /**
     * @return the layout resource id for the item view. Argument of {@link
     *     LayoutInflater#inflate(int, ViewGroup, boolean)} for {@linkplain
     *     #onCreateViewHolder(ViewGroup, int) creating view holders}
     */
    public abstract int getLayoutId();

    /** Subclasses should override this to return a new view holder. */
    public abstract VH createViewHolder(View rowLayout);

    /**
     * Bind the model data object to the item view.
     *
     * @param position item position, as passed to {@link
     *     RecyclerView.Adapter#onBindViewHolder(RecyclerView.ViewHolder, int)}
     */
    public abstract void bindItem(VH rh, int position);

    public void setItemClickListener(OnItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Rebinds every row so the selection can be redrawn. That rebind also registers each row's
     * click handler again.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T item, boolean longClick);
    }
}
