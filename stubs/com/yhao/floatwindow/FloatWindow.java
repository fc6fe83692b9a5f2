// Stand-in for the rest of the yhao FloatWindow library (com.yhao.floatwindow; two of its files are in the repo).
// One floating view added to the window manager as an overlay; no drag or slide animation.
package com.yhao.floatwindow;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

public class FloatWindow {
    private static B current;

    public static B with(Context context) {
        return new B(context);
    }

    /** Removes the floating view shown by the last build(). */
    public static void destroy() {
        B b = current;
        current = null;
        if (b != null && b.shown) {
            try {
                b.windowManager().removeView(b.view);
            } catch (Exception e) {
                UpdateConsumer.version("destroy: " + e);
            }
            b.shown = false;
            if (b.listener != null) {
                b.listener.onDismiss();
            }
        }
    }

    public static final class B {
        private final Context context;
        View view;
        private int width = WindowManager.LayoutParams.WRAP_CONTENT;
        private int height = WindowManager.LayoutParams.WRAP_CONTENT;
        private int x;
        private int y;
        ViewStateListener listener;
        boolean shown;

        B(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        WindowManager windowManager() {
            return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }

        public B setView(View view) {
            this.view = view;
            return this;
        }

        public B setWidth(int width) {
            this.width = width;
            return this;
        }

        public B setHeight(int height) {
            this.height = height;
            return this;
        }

        public B setX(int x) {
            this.x = x;
            return this;
        }

        /** screenType 0 = a fraction of the screen width, 1 = of the screen height. */
        public B setY(int screenType, float ratio) {
            this.y = (int) ((screenType == 0 ? DisplayUtils.getScreenWidth(context)
                    : DisplayUtils.getScreenHeight(context)) * ratio);
            return this;
        }

        public B setMoveType(int moveType, int slideLeftMargin, int slideRightMargin) {
            // Ignored here: the view stays where build puts it. The library lets the user drag it
            // and slides it to an edge according to moveType.
            return this;
        }

        public B setDesktopShow(boolean show) {
            // Ignored here: the overlay stays up over every screen. The library hides it outside
            // the app unless desktop show is set.
            return this;
        }

        public B setViewStateListener(ViewStateListener listener) {
            this.listener = listener;
            return this;
        }

        /** Shows the view as an overlay window (needs the overlay permission). */
        public void build() {
            destroy();
            current = this;
            // Without the permission this only logs and leaves nothing shown, where the library
            // asks the user for the permission.
            if (!PermissionUtils.hasOverlayPermission(context)) {
                UpdateConsumer.version("no overlay permission");
                return;
            }
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams(width, height,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.RGBA_8888);
            lp.gravity = Gravity.START | Gravity.TOP;
            lp.x = x;
            lp.y = y;
            try {
                windowManager().addView(view, lp);
                shown = true;
            } catch (Exception e) {
                UpdateConsumer.version("build: " + e);
                return;
            }
            if (listener != null) {
                listener.onShow();
                listener.onPositionUpdate(x, y);
            }
        }
    }
}
