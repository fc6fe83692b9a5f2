package com.landatro.doctormrb.ui.main.news.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.ui.main.news.bean.MessageVo;

import java.util.HashMap;
import java.util.Map;

/**
 * Message list adapter. In select mode, each row shows a checkbox and a row tap toggles it.
 * Otherwise a row tap opens the message.
 */
public class MessageAdapter extends BaseQuickAdapter<MessageVo, BaseViewHolder> {

    private OnItemSelectListener selectListener;
    private OnItemClickListener itemClickListener;
    private boolean selectMode;
    /**
     * Checkbox state is keyed by adapter position, not by message. A position with no entry binds
     * as unchecked.
     */
    private Map<Integer, Boolean> selectStates = new HashMap<>();
    private Drawable arrowDownIcon;
    private Drawable arrowUpIcon;
    private OnItemLongClickListener longClickListener;

    /**
     * Covers only positions that exist now. Rows added later get an entry when first toggled.
     */
    private void clearSelections() {
        for (int i = 0; i < getData().size(); i++) {
            selectStates.put(i, false);
        }
    }

    /**
     * Entering or leaving select mode always clears every checkbox and rebinds all rows.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        clearSelections();
        notifyDataSetChanged();
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.selectListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public MessageAdapter(int layoutResId, Context context) {
        super(layoutResId);
        arrowDownIcon = ContextCompat.getDrawable(context, R.drawable.icon_arrow_down);
        arrowUpIcon = ContextCompat.getDrawable(context, R.drawable.icon_arrow_up);

    }

    /**
     * Rows are recycled, so every visibility, text and listener is set again on each bind.
     */
    @Override
    protected void convert(BaseViewHolder holder, MessageVo messageVo) {
        final int position = holder.getAdapterPosition();

        if (position == 1) {
            holder.getView(R.id.tv_new_tag).setVisibility(View.INVISIBLE);
        } else {
            holder.getView(R.id.tv_new_tag).setVisibility(View.VISIBLE);
        }

        TextView titleView = holder.getView(io.rong.imkit.R.id.tv_title);
        TextView dateView = holder.getView(R.id.tv_date);
        TextView contentView = holder.getView(io.rong.imkit.R.id.tv_content);
        TextView newTagView = holder.getView(R.id.tv_new_tag);
        TextView detailView = holder.getView(R.id.tv_detail);

        titleView.setText(messageVo.getMessageTitle());
        dateView.setText(messageVo.getMessageTime());
        contentView.setText(messageVo.getMessageContent());

        //内容超过两行时显示展开按钮
        contentView.getViewTreeObserver().addOnPreDrawListener(() -> {
            int count = contentView.getLineCount();
            if (count > 2) {
                detailView.setVisibility(View.VISIBLE);
            }
            return true;
        });

        detailView.setOnClickListener(view -> {
            // Expanded state lives on the item and is toggled first, then read back: up arrow with
            // no line limit, or down arrow with two lines.
            messageVo.setShowDetail(!messageVo.isShowDetail());
            if (messageVo.isShowDetail()) {
                detailView.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowUpIcon, null);
                contentView.setMaxLines(Integer.MAX_VALUE);
            } else {
                detailView.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDownIcon, null);
                contentView.setMaxLines(2);
            }
        });

        String isRead = messageVo.getIsRead();
        // Only "0" means unread. Null, empty or any other value hides the tag. This overrides the
        // visibility set at the top of the bind.
        if (!TextUtils.isEmpty(isRead) && "0".equals(isRead)) {
            newTagView.setVisibility(View.VISIBLE);
        } else {
            newTagView.setVisibility(View.GONE);
        }

        CheckBox checkBox = holder.getView(R.id.cb_select);
        if (selectMode) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }

        if (selectMode) {
            // Detached before setChecked, so restoring a recycled row's state does not fire the
            // previous item's listener.
            checkBox.setOnCheckedChangeListener(null);
            if (selectStates != null && selectStates.get(position) != null) {
                checkBox.setChecked(selectStates.get(position));
            } else {
                checkBox.setChecked(false);
            }

            // Position is captured at bind time and stays the key until the row is bound again.
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                selectStates.put(position, isChecked);
                messageVo.setSelectDelete(isChecked);
                selectListener.onItemSelect(messageVo);

            });
        }

        // setChecked here fires the checkbox listener above, which stores the state by position.
        holder.itemView.setOnClickListener(view -> {
            if (selectMode) {
                checkBox.setChecked(!checkBox.isChecked());
                messageVo.setSelectDelete(checkBox.isChecked());
                selectListener.onItemSelect(messageVo);
            } else {
                // Hides the tag on screen only. isRead on the item is not changed here.
                newTagView.setVisibility(View.GONE);
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(messageVo);
                }
            }
        });

        holder.itemView.setOnLongClickListener(view -> {
            if (longClickListener != null) {
                longClickListener.onItemLongClick();
            }
            // Returning true consumes the long press, so no click follows it.
            return true;
        });
    }

    public interface OnItemSelectListener {
        void onItemSelect(MessageVo messageVo);
    }

    public interface OnItemClickListener {
        void onItemClick(MessageVo messageVo);
    }

    /**
     * Sets every current position to the same state and rebinds. MessageVo.selectDelete flags are
     * left as they were.
     */
    public void selectAll(boolean checked) {
        if (checked) {
            for (int i = 0; i < getData().size(); i++) {
                selectStates.put(i, true);
            }
        } else {
            for (int i = 0; i < getData().size(); i++) {
                selectStates.put(i, false);
            }
        }
        notifyDataSetChanged();
    }

    public void setOnItemLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public interface OnItemLongClickListener {
        void onItemLongClick();
    }
}
