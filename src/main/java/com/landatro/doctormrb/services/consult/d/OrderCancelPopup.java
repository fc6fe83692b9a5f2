/*
 * A full-screen dropdown popup that lists order operations with an icon for each. getInstance
 * keeps one instance per Context, holding the inflated view and its ListView. show creates the
 * PopupWindow if needed and sets a fresh adapter and item click handler each time. A tap on an
 * item dismisses the popup and reports the item's position to the listener. dismiss drops the
 * window, so the next show builds a new one around the same popupView.
 */
package com.landatro.doctormrb.services.consult.d;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.JXZLDoctor.hessian.R;
import com.dorredor.baseframe.utils.StringUtils;

import java.util.List;

/**
 * Shared instance. The view and list are inflated with the caller's Context; a getInstance call with
 * a different Context builds a new instance.
 */
public class OrderCancelPopup {

  /**
   * Null until the first show, and reset to null by dismiss.
   */
  private PopupWindow popupWindow = null;
  /**
   * Set on the current instance only. A getInstance call with another Context creates a new
   * instance without it.
   */
  private OnOperateSelectedListener listener;
  private View popupView;
  private ListView listView;
  private Context context;

  public void setListener(OnOperateSelectedListener listener) {
    this.listener = listener;
  }

  public OnOperateSelectedListener getListener() {
    return listener;
  }

  private OrderCancelPopup() {
    //empty
  }

  private static volatile OrderCancelPopup instance;

  public static OrderCancelPopup getInstance(Context context) {
    // Double-checked locking on the volatile field. Contexts are compared by reference, so any
    // different Context object replaces the instance.
    if (instance == null || instance.context != context) {
      synchronized (OrderCancelPopup.class) {
        if (instance == null || instance.context != context) {
          instance = new OrderCancelPopup();
          instance.context = context;
          LayoutInflater inflater = LayoutInflater.from(context);
          // Inflated with a null parent, so the popup's size comes from the PopupWindow, not from
          // the layout root's params.
          instance.popupView = inflater
              .inflate(R.layout.order_cancle_popupwindow_layout, null);
          instance.listView = (ListView) instance.popupView.findViewById(R.id.lv_order_cancle);
        }
      }
    }
    return instance;
  }

  /**
   * isObseration reaches the adapter as type. When it is "2", the "高度观察" item is drawn in the
   * highlight colour.
   */
  public void show(View anchorView, List<String> optItems, String isObseration) {
    if (popupWindow == null) {
      int popupWidth = ViewGroup.LayoutParams.MATCH_PARENT;
      int popupHeight = ViewGroup.LayoutParams.MATCH_PARENT;
      popupWindow = new PopupWindow(popupView, popupWidth, popupHeight);
    }

    // The adapter is rebuilt on every show, so the list reflects the optItems of this call.
    OperateAdapter adapter = new OperateAdapter(context, optItems, isObseration);
    listView.setAdapter(adapter);
    popupWindow.setOutsideTouchable(true);
    popupWindow.setFocusable(true);
    // A press that reaches the root content view, one the list does not take, dismisses the popup.
    // Returning false leaves the event unconsumed.
    popupWindow.getContentView().setOnTouchListener((v, keyEvent) -> {
      if (keyEvent.getAction() == MotionEvent.ACTION_DOWN) {
        dismiss();
      }
      return false;
    });

    // The handler holds this popup, so it dismisses the popup and reads its current listener at
    // click time.
    listView.setOnItemClickListener(new PopupItemClickListener(this));

    popupWindow.showAsDropDown(anchorView, 0, 0);
  }

  /**
   * Can be called repeatedly. After the first call, popupWindow is null and nothing more happens.
   */
  public void dismiss() {
    if (null != popupWindow) {
      popupWindow.dismiss();
      popupWindow = null;
    }
  }

  /**
   * Shows each label with a text colour chosen from the type and an icon chosen by exact label
   * text.
   */
  class OperateAdapter extends BaseAdapter {

    private List<String> items;
    private LayoutInflater inflater;
    private Context context;
    private String type;

    public OperateAdapter(Context context, List<String> items, String type) {
      this.context = context;
      this.items = items;
      this.type = type;
      inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
      return items.size();
    }

    @Override
    public String getItem(int i) {
      return items.get(i);
    }

    @Override
    public long getItemId(int i) {
      return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      // A recycled row is reused as is; only a missing row is inflated.
      if (null == convertView) {
        convertView = inflater.inflate(R.layout.order_cancle_popupwindow_item_layout, null);
      }

      TextView textView = (TextView) convertView.findViewById(R.id.order_operate_name);
      ImageView iv_check = (ImageView) convertView.findViewById(R.id.iv_check);
      View viewLlne = convertView.findViewById(R.id.div_line);
      textView.setText(getItem(position));
      if (!StringUtils.isEmpty(type) && type.equals("2") && getItem(position).equals("高度观察")){
        textView.setTextColor(context.getResources().getColor(R.color.obserion_tx_color));
      }else {
        textView.setTextColor(context.getResources().getColor(R.color.gry_color));
      }
      //不是列表的最后一项才显示分割线
      viewLlne.setVisibility(position != getCount() - 1 ? View.VISIBLE : View.GONE);

      // The icon is picked by exact label: end, cancel, observation and post-op info each have
      // their own drawable.
      if (getItem(position).equals("结束订单")) {
        iv_check.setBackground(context.getResources().getDrawable(R.drawable.end_order));
      } else if(getItem(position).equals("取消订单")){
        iv_check.setBackground(context.getResources().getDrawable(R.drawable.cancle_order));
      }else if (getItem(position).equals("高度观察")){
        iv_check.setBackground(context.getResources().getDrawable(R.mipmap.obser_img));
      }else if (getItem(position).equals("术后信息")){
        iv_check.setBackground(context.getResources().getDrawable(R.drawable.operurl_img));
      }
      return convertView;
    }
  }


  public interface OnOperateSelectedListener {

    /**
     * The popup passes the clicked row position, boxed as an Integer.
     */
    void onSelected(Object values); //选中状态
  }
}
