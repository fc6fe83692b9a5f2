/*
 * Binds to one activity's toolbar by view id and installs it as the support action bar. It also
 * wires the back icon, title and right-side views for that activity. The constructor does all the
 * lookups, so the activity's layout must already be set. Any exception is logged with the class
 * name, and the fields not yet assigned stay null.
 */
package app.ui.toolbar;

import android.content.Context;
import android.os.Build;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.ui.R;

import com.dorredor.baseframe.utils.LogUtils;
import com.dorredor.baseframe.utils.ResourceUtils;

/**
 * 工具类, 统一管理标题栏
 * 每个activity创建一个对象
 */
public class ToolbarHelper {
    private Toolbar toolbar;
    private TextView title;
    private ImageView rightIcon;
    private TextView rightText;

    Context context;
    /**
     * BackClickListener reads this on each click, so a listener set after construction still takes
     * effect.
     */
    OnBackListener backListener;

    public ToolbarHelper(Context context) {
        this.context = context;
        try {
            initViews();
        } catch (Exception e) {
            LogUtils.log(ToolbarHelper.class.getSimpleName(), e.getMessage());
        }

    }

    private void initViews() {
        toolbar = ((AppCompatActivity) context).findViewById(R.id.toolbar);
        ((AppCompatActivity) context).setSupportActionBar(toolbar);
        title = toolbar.findViewById(R.id.title);
        rightIcon = toolbar.findViewById(R.id.iv_right);
        rightText = toolbar.findViewById(R.id.tv_right);
        ImageView back = toolbar.findViewById(R.id.iv_back);
        adjustBackPadding(back);
        back.setOnClickListener(new BackClickListener(this));
    }

    public void setBackListener(OnBackListener listener) {
        backListener = listener;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public void setTitle(String s) {
        title.setText(s);
    }

    /**
     * 统一设置5.0以下的padding值
     */
    public static void adjustBackPadding(ImageView back) {
        // Only below Android 5.0 is the back icon padded horizontally with padding_toolbar_item;
        // newer versions keep the layout's padding.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            int padding = ResourceUtils.getDimension2(R.dimen.padding_toolbar_item);
            back.setPadding(padding, 0, padding, 0);
        }
    }

   public interface OnBackListener {
        void onBack();
    }
}
