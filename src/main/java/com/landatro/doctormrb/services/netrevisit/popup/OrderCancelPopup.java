/*
 * Shows a MATCH_PARENT-sized drop-down list of cancellation reasons and reports the tapped row's
 * position to a registered listener. getInstance keeps one instance per context, building a new
 * one, with its layout and list view, whenever the stored context differs from the one passed.
 * show wraps that content view in a PopupWindow if none is open, installs a ReasonAdapter for the
 * given strings and flag plus a ReasonItemClickListener, and anchors the window below a view. A
 * tap dismisses the window, which drops it so the next show creates another, and then notifies the
 * listener.
 */
package com.landatro.doctormrb.services.netrevisit.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.JXZLDoctor.hessian.R;
import com.dorredor.baseframe.utils.StringUtils;

import java.util.List;

/**
 * 订单取消弹窗类
 * 用于显示订单取消原因选择列表
 */
public class OrderCancelPopup {
    /**
     * Set when the instance is built; a getInstance call with a different context builds a new instance.
     */
    private Context context;
    private PopupWindow popupWindow = null;
    private View contentView;
    private ListView listView;
    private static volatile OrderCancelPopup instance = null;

    /**
     * 私有构造函数，实现单例模式
     */
    private OrderCancelPopup() {
    }

    /**
     * 取消原因选择监听器接口
     * 用于回调取消原因选择结果
     */
    public interface OnReasonSelectedListener {
        /**
         * 取消原因选择回调
         * @param index 所选原因的索引
         */
        void onReasonSelected(Object index);
    }

    /**
     * 监听器实例
     */
    private OnReasonSelectedListener listener;

    /**
     * 设置监听器
     * @param listener 取消原因选择监听器
     */
    public void setListener(OnReasonSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * 获取监听器
     * @return 监听器实例
     */
    public OnReasonSelectedListener getListener() {
        return this.listener;
    }

    /**
     * 获取弹窗实例
     * 使用双重检查锁定实现线程安全的单例模式
     * 
     * @param context 上下文环境
     * @return 弹窗实例
     */
    public static OrderCancelPopup getInstance(Context context) {
        // The identity comparison means switching between two contexts rebuilds the instance each
        // time, and the replaced instance's listener is not carried over, so callers set the
        // listener after getInstance.
        if (instance == null || instance.context != context) {
            synchronized (OrderCancelPopup.class) {
                // Rechecked inside the lock so two threads that both saw a mismatch build only one
                // instance for the same context.
                if (instance == null || instance.context != context) {
                    instance = new OrderCancelPopup();
                    instance.context = context;
                    // 加载布局
                    LayoutInflater inflater = LayoutInflater.from(context);
                    instance.contentView = inflater.inflate(R.layout.order_cancle_popupwindow_layout, null);
                    instance.listView = (ListView) instance.contentView.findViewById(R.id.lv_order_cancle);
                }
            }
        }
        return instance;
    }

    /**
     * 显示弹窗
     * 显示订单取消原因选择列表
     * 
     * @param view 参考视图
     * @param reasons 取消原因列表
     * @param flag 附加标志（用于特殊处理）
     */
    public void show(View view, List<String> reasons, String flag) {
        // The window is kept while open; dismiss sets it to null, so each show after a dismiss
        // creates a new PopupWindow around the same contentView.
        if (popupWindow == null)
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        
        // 设置适配器
        ReasonAdapter adapter = new ReasonAdapter(context, reasons, flag);
        // The adapter receives the flag along with the reasons, so the highlight rule in getView
        // is fixed for this show.
        listView.setAdapter(adapter);
        
        // 设置弹窗属性
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        
        // 设置内容视图触摸监听
        popupWindow.getContentView().setOnTouchListener(new OrderCancelTouchListener(this));
        
        // 设置列表项点击事件
        listView.setOnItemClickListener(new ReasonItemClickListener(this));
        
        // 显示弹窗
        popupWindow.showAsDropDown(view, 0, 0);
    }

    /**
     * 关闭弹窗
     * 释放弹窗资源
     */
    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * 取消原因列表适配器
     * 用于展示可选择的取消原因列表
     */
    class ReasonAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private Context context;
        private List<String> reasons;
        private String flag;

        /**
         * 构造函数
         * @param context 上下文环境
         * @param list 取消原因列表
         * @param flag 附加标志（用于特殊处理）
         */
        public ReasonAdapter(Context context, List<String> list, String flag) {
            this.context = context;
            this.reasons = list;
            this.flag = flag;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // An empty reason list shows no rows; the list must not be null since size is called
            // on it.
            return reasons.size();
        }

        @Override
        public String getItem(int position) {
            return reasons.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row is inflated only when no recycled row is offered.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.netrevisit_popupwindow_item_layout, null);
            }
            
            TextView tx = (TextView) convertView.findViewById(R.id.order_operate_name);
            tx.setText(getItem(position));
            
            // 特殊处理"高度观察"选项
            // 当满足条件时，高亮显示该选项
            if (this.getItem(position).equals("高度观察") && !StringUtils.isEmpty(this.flag)
                    && this.flag.equals("2")) {
                // Example: the reason "高度观察" with flag "2" gets obserion_tx_color; the same reason
                // with flag "1", or any other reason, takes the default color below.
                tx.setTextColor(context.getResources().getColor(R.color.obserion_tx_color));
            } else {
                // Setting the color in both branches matters because rows are recycled: without
                // it, a reused row that once showed the highlighted reason would keep that color.
                tx.setTextColor(context.getResources().getColor(io.rong.callkit.R.color.txt_home_dark));
            }
            
            return convertView;
        }
    }

}
