/*
 * Shows a MATCH_PARENT-sized drop-down list of departments and reports the tapped one to a
 * registered listener. getInstance builds one instance lazily, inflating the layout and finding
 * the list view once. show wraps that content view in a PopupWindow when none is open, installs a
 * fresh DeptAdapter and DeptItemClickListener for the given list, and anchors the window below a
 * view. A row tap calls dismiss and then the listener, and dismiss drops the window so the next
 * show builds a new one.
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
import com.landatro.doctormrb.chat.bean.InitialDoctorDeptInfo;

import java.util.List;

/**
 * 医生申请科室弹窗类
 * 用于显示医生可申请的科室列表供选择
 */
public class InitialConsultPopup {
    /**
     * The application context of the first getInstance call; the context passed on later calls is ignored.
     */
    private Context context;
    private PopupWindow popupWindow = null;
    private View contentView;
    private ListView listView;
    /**
     * Shared by every caller, so its listener, content view and window are shared too; the last
     * listener set is the one notified.
     */
    private static volatile InitialConsultPopup instance = null;

    /**
     * 私有构造函数，实现单例模式
     */
    private InitialConsultPopup() {
    }

    /**
     * 科室选择监听器接口
     * 用于回调科室选择结果
     */
    public interface OnDeptSelectedListener {
        /**
         * 科室选择回调
         * @param index 所选项的索引
         * @param deptInfo 所选科室信息
         */
        void onDeptSelected(Object index, InitialDoctorDeptInfo deptInfo);
    }

    /**
     * 监听器实例
     */
    private OnDeptSelectedListener listener;

    /**
     * 设置监听器
     * @param listener 科室选择监听器
     */
    public void setListener(OnDeptSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * 获取监听器
     * @return 监听器实例
     */
    public OnDeptSelectedListener getListener() {
        return this.listener;
    }

    /**
     * 获取弹窗实例
     * 使用双重检查锁定实现线程安全的单例模式
     * 
     * @param context 上下文环境
     * @return 弹窗实例
     */
    public static InitialConsultPopup getInstance(Context context) {
        if (instance == null) {
            synchronized (InitialConsultPopup.class) {
                if (instance == null) {
                    instance = new InitialConsultPopup();
                    // Only the application context is kept, so the instance holds no reference to
                    // the caller's context; the inflater and each adapter use it.
                    instance.context = context.getApplicationContext();
                    // 加载布局
                    LayoutInflater inflater = LayoutInflater.from(instance.context);
                    instance.contentView = inflater.inflate(R.layout.inital_consult_popupwindow_layout, null);
                    instance.listView = (ListView) instance.contentView.findViewById(R.id.lv_order_cancle);
                }
            }
        }
        return instance;
    }

    /**
     * 显示弹窗
     * 显示医生可选择的申请科室列表
     * 
     * @param view 参考视图
     * @param depts 科室列表
     */
    public void show(View view, List<InitialDoctorDeptInfo> depts) {
        // The window is reused between shows only while it is open; after dismiss sets it to null,
        // a new PopupWindow wraps the same contentView.
        if (popupWindow == null)
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        
        // 设置适配器
        DeptAdapter adapter = new DeptAdapter(context, depts);
        // A new adapter is set on each show, so the rows always reflect the list passed to this
        // call.
        listView.setAdapter(adapter);
        
        // 设置弹窗属性
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        
        // 设置内容视图触摸监听
        popupWindow.getContentView().setOnTouchListener(new InitialConsultTouchListener(this));
        
        // 设置列表项点击事件
        listView.setOnItemClickListener(new DeptItemClickListener(this, depts));
        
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
     * 科室列表适配器
     * 用于展示可申请的科室列表
     */
    class DeptAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private Context context;
        private List<InitialDoctorDeptInfo> depts;

        /**
         * 构造函数
         * @param context 上下文环境
         * @param list 科室列表
         */
        public DeptAdapter(Context context, List<InitialDoctorDeptInfo> list) {
            this.context = context;
            this.depts = list;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // Calls size on the list given to show, so show needs a non-null list; an empty list
            // shows no rows.
            return this.depts.size();
        }

        @Override
        public InitialDoctorDeptInfo getItem(int position) {
            return this.depts.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row is inflated only when the ListView offers none to recycle; a recycled row
            // keeps its view and only gets new text.
            if (convertView == null) {
                convertView = this.inflater.inflate(R.layout.netrevisit_popupwindow_item_layout, null);
            }
            TextView tx = (TextView) convertView.findViewById(R.id.order_operate_name);
            tx.setText(getItem(position).getDeptName());
            return convertView;
        }
    }

}
