/*
 * Builds a non-cancelable dialog that lists SpecialSlowVo items, lets the user mark one, and
 * reports it when confirm is tapped. Builder setters only store values; build() switches to the
 * two-button layout, wires confirm to EnsureClickListener and cancel to the negative listener,
 * sets button labels, then bindContent fills the title and the list or a custom view. Selection
 * state is shared through the Builder's package-private fields: SpecialSlowItemClickListener flags
 * the tapped item and writes selectedIndex, SpecialSlowAdapter redraws rows from those flags, and
 * EnsureClickListener reads the index.
 */
package com.landatro.doctormrb.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.services.netrevisit.bean.SpecialSlowVo;
import com.dorredor.baseframe.utils.StringUtils;

import java.util.List;

public class SpecialSlowDialog extends Dialog {

    /**
     * Holds the context this dialog was constructed with. bindContent builds the adapter from
     * this dialog's field.
     */
    private Context context;

    /**
     * Keeps the context so the Builder can create the row adapter from it.
     */
    public SpecialSlowDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    /**
     * Receives the item at the builder's selectedIndex when confirm is tapped.
     */
    public interface OnSpecialSlowSelectedListener {
        void onSelected(SpecialSlowVo item);
    }

    /**
     * Values set here reach the views only when build() runs, since build reads the fields at that
     * moment.
     */
    public static class Builder {
        private View contentView;
        private View rootView;
        private String title;
        /**
         * Package-private so SpecialSlowItemClickListener and EnsureClickListener can read and
         * change the list directly.
         */
        List<SpecialSlowVo> items;
        private SpecialSlowDialog dialog;
        OnSpecialSlowSelectedListener listener;
        private String negativeText;
        private String positiveText;
        private View.OnClickListener negativeListener;
        /**
         * Written by SpecialSlowItemClickListener on each row tap; it stays 0 until a row is
         * tapped.
         */
        int selectedIndex;

        /**
         * Creates the dialog right away and attaches the inflated layout at full width and
         * wrap-content height, so every later lookup searches rootView.
         */
        public Builder(Context context) {
            dialog = new SpecialSlowDialog(context, io.rong.callkit.R.style.Dialog);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rootView = inflater.inflate(R.layout.dialog_special_slow_layout, null);
            dialog.addContentView(rootView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        /**
         * Hides the title view when the title is empty. A non-empty item list goes into the list
         * view with selection handling; otherwise any contentView replaces the children of the
         * content area.
         */
        private void bindContent() {
            if (!StringUtils.isEmpty(title)) {
                TextView textView = rootView.findViewById(butterknife.R.id.title);
                textView.setText(title);
            } else {
                TextView textView = rootView.findViewById(butterknife.R.id.title);
                textView.setVisibility(View.GONE);

            }
            if (items != null && items.size() > 0) {
                ListView listView = rootView.findViewById(io.rong.callkit.R.id.message);
                // Uses the context handed to this Builder, stored on the dialog.
                SpecialSlowAdapter adapter = new SpecialSlowAdapter(dialog.context);
                adapter.setItems(items);
                listView.setAdapter(adapter);
                // The listener gets this builder and the adapter so a tap can update selection
                // flags and redraw the rows.
                listView.setOnItemClickListener(new SpecialSlowItemClickListener(this, adapter));

            } else {
                if (contentView != null) {
                    ((LinearLayout) rootView.findViewById(io.rong.callkit.R.id.content)).removeAllViews();
                    ((LinearLayout) rootView.findViewById(io.rong.callkit.R.id.content)).addView(contentView,
                            new ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.FILL_PARENT,
                                    ViewGroup.LayoutParams.FILL_PARENT));
                }
            }
            dialog.setContentView(rootView);
            // Neither back press nor an outside tap dismisses the dialog; it stays until code
            // dismisses it.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }

        private void showTwoButtons() {
            rootView.findViewById(io.rong.callkit.R.id.singleButtonLayout).setVisibility(View.GONE);
            rootView.findViewById(io.rong.callkit.R.id.twoButtonLayout).setVisibility(View.VISIBLE);
        }

        public Builder setItems(List<SpecialSlowVo> items) {
            this.items = items;
            return this;
        }




        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * The listener is not attached to the view here; EnsureClickListener reads it from this
         * builder on each tap.
         */
        public Builder setPositiveButton(String text, OnSpecialSlowSelectedListener listener) {
            positiveText = text;
            this.listener = listener;
            return this;
        }

        /**
         * This listener becomes the cancel view's click listener as given, so a null leaves that
         * button without a handler.
         */
        public Builder setNegativeButton(String text, View.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        /**
         * Returns the dialog without showing it; the caller calls show().
         */
        public SpecialSlowDialog build() {

            showTwoButtons();
            rootView.findViewById(io.rong.callkit.R.id.ensure).setOnClickListener(new EnsureClickListener(this));
            rootView.findViewById(io.rong.callkit.R.id.cancle).setOnClickListener(negativeListener);
            // Without given text, each button falls back to a fixed default label.
            if (positiveText != null) {
                ((TextView) rootView.findViewById(io.rong.callkit.R.id.ensure)).setText(positiveText);
            } else {
                ((TextView) rootView.findViewById(io.rong.callkit.R.id.ensure)).setText("是");
            }
            if (negativeText != null) {
                ((TextView) rootView.findViewById(io.rong.callkit.R.id.cancle)).setText(negativeText);
            } else {
                ((TextView) rootView.findViewById(io.rong.callkit.R.id.cancle)).setText("否");
            }
            bindContent();
            return dialog;
        }
    }


    /**
     * setItems must run before the adapter is attached, since getCount reads the list directly.
     */
    public static class SpecialSlowAdapter extends BaseAdapter {
        private Context context;
        private List<SpecialSlowVo> items;

        public SpecialSlowAdapter(Context context) {
            this.context = context;
        }

        public void setItems(List<SpecialSlowVo> items) {
            this.items = items;
            // Triggers a redraw, which the item click listener relies on after changing selection
            // flags.
            notifyDataSetChanged();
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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View view;
            if (convertView == null) {
                view = View.inflate(context, com.JXZLDoctor.hessian.R.layout.item_dialog_style, null);
                holder = new ViewHolder();
                holder.nameText = view.findViewById(com.JXZLDoctor.hessian.R.id.tv_item_dialog_name);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) convertView.getTag();
            }
            final SpecialSlowVo item = items.get(position);
            holder.nameText.setText(item.getName());
            // Both branches set text colour and background, because a recycled row would otherwise
            // keep the style of the row it last showed.
            if(item.isSelected()){
                holder.nameText.setTextColor(Color.WHITE);
                holder.nameText.setBackgroundResource(R.drawable.bg_special_slow_blue);
            }else {
                holder.nameText.setTextColor(Color.parseColor("#333333"));
                holder.nameText.setBackgroundResource(R.drawable.bg_special_slow_white);
            }
            return view;
        }

        class ViewHolder {
            TextView nameText;
        }
    }


}
