/*
 * Backs a list view with CallUpItem entries, showing each entry's real name in the one TextView of
 * an inflated item_dialog_style row.
 */
package com.landatro.doctormrb.view.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.ui.bean.CallUpItem;

import java.util.List;

public class CallUpAdapter extends BaseAdapter {
    private Context context;
    private List<CallUpItem> items;

    public CallUpAdapter(Context context, List<CallUpItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id, so ids are only stable while the list is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        // A null convertView means no row can be reused, so a new row is inflated and its holder
        // stored in the tag; a recycled row gets its holder back from the tag, which skips another
        // findViewById.
        if (convertView == null) {
            view = View.inflate(context, R.layout.item_dialog_style, null);
            holder = new ViewHolder();
            holder.nameText = view.findViewById(R.id.tv_item_dialog_name);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) convertView.getTag();
        }
        final CallUpItem item = items.get(position);
        holder.nameText.setText(item.getRealName());
        return view;
    }

    static class ViewHolder {
        TextView nameText;
    }
}
