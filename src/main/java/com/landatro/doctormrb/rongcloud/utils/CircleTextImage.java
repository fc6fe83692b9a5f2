/*
 * Draws a short piece of text centred on a coloured circle or rounded rectangle, as a text avatar
 * inside an ImageView. The constructors that receive attributes read them before initPaints,
 * because initPaints copies textColor into the paints. onSizeChanged then fixes the radius, the
 * text anchor and the font metrics that drawAvatar reads. setText4CircleImage stores the text and
 * asks for a redraw. onDraw chooses between a one-pixel placeholder circle and the full avatar.
 * The avatar's background is either a fixed colour or one picked from the first pinyin letter by
 * the nested helper.
 */
package com.landatro.doctormrb.rongcloud.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.ImageView;

import com.JXZLDoctor.hessian.R;

import io.rong.imkit.tools.CharacterParser;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("AppCompatCustomView")
public class CircleTextImage extends ImageView {

    /**
     * Text to draw. Null or blank selects the placeholder in onDraw and the sizePx-based branch in
     * onMeasure.
     */
    private String text;
    /**
     * onSizeChanged sets this from the smaller content side, but onDraw resets it to 1 on every
     * pass, so after the first draw it only sizes the placeholder circle.
     */
    private int radius;

    /**
     * 圆形的样式
     */
    private Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 字样式
     */
    private Paint textPaint;
    /**
     * 中心点（View的中心点）
     */
    private int centerX;
    /**
     * Text anchor, computed in onSizeChanged as radius plus top padding (centerX likewise with
     * left padding). On a non-square view this is the centre of the largest square at the top-left
     * of the content area, not the centre of the view.
     */
    private int centerY;

    /**
     * 默认尺寸
     */
    private int sizePx = 50;
    /**
     * 默认字体尺寸
     */
    private int textSizePx = 50;
    /**
     * 默认字体颜色
     */
    private int textColor = Color.WHITE;
    /**
     * 默认背景（圆形）默认颜色
     */
    private int defaultColor = Color.parseColor("#82B2FF");

    private Paint fillPaint;

    /**
     * 是不是随机背景色
     */
    private boolean randomColor = false;
    /**
     * 是圆还是矩形
     */
    private boolean circleShape = false;
    /**
     * 是否自动根据传递过来的文本解码第一个字的拼音
     */
    private boolean decodeText = false;

    /**
     * Filled only by updateTextMetrics, which runs from onSizeChanged. drawAvatar uses top and
     * bottom to centre the text vertically.
     */
    private Paint.FontMetrics fontMetrics;

    public CircleTextImage(Context context) {
        super(context);
        initPaints();
    }

    /**
     * 读取属性
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        // The one-argument constructor never calls this method, and a null set returns here.
        // Either way the field initialisers stay in force: 50 px size and text size, white text
        // and the default background.
        if (attrs == null) {
            return;
        }

        // The indices 0 to 6 are positions in R.styleable.circletextview: size, background, text
        // colour, text size, shape, random colour and decode. Reordering that array changes what
        // each read means.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.circletextview);

        defaultColor = ta.getColor(1, Color.parseColor("#82B2FF"));//背景色
        textColor = ta.getColor(2, Color.WHITE);//字体颜色
        randomColor = ta.getBoolean(5, false);//是不是随机背景色

        decodeText = ta.getBoolean(6, false);//自动拼音
        // Size and text size are stored as plain integers in dp and converted here. When the
        // attribute is absent, text size falls back to 10 dp, not to the 50 px field default.
        sizePx = CircleTextImageHelper.dpToPx(context, ta.getInt(0, 50));//图片大小
        textSizePx = CircleTextImageHelper.dpToPx(context, ta.getInt(3, 10));//字体大小
        circleShape = ta.getBoolean(4, false);//图形

        ta.recycle();
    }

    /**
     * 更新文本相关信息
     */
    private void updateTextMetrics() {
        // The size must be applied before getFontMetrics is called, because the metrics depend on
        // it.
        textPaint.setTextSize(textSizePx);
        fontMetrics = textPaint.getFontMetrics();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        int contentWidth = getWidth() - paddingLeft - paddingRight;
        int contentHeight = getHeight() - paddingTop - paddingBottom;

        //设置最小半径为1
        radius = 1;

        // Blank text draws a one-pixel circle at the content centre, without adding padding to the
        // coordinates. Anything else goes to drawAvatar.
        if (text == null || text.trim().equals("")) {
            // 画布的x,y轴位置，然后假如需要的半径，画笔
            canvas.drawCircle(contentWidth / 2, contentHeight / 2, radius, circlePaint);
        } else {
            drawAvatar(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        //父View给的建议大小
        int width = sizePx;
        int height = sizePx;

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // With text, the side is the measured text width plus 60 px, and widths below sizePx
        // become twice sizePx. measureText uses whatever size textPaint holds, and only
        // onSizeChanged sets it, so the first pass uses the paint's initial size. Example: sizePx
        // 100 and text 30 px wide give 90, below 100, so the side becomes 200; text 150 px wide
        // gives 210.
        if (text != null && !text.trim().equals("")) {
            int padding = 60;
            width = (int) textPaint.measureText(text) + padding;
            width = (width < sizePx) ? sizePx * 2 : width;
            if (widthMode != MeasureSpec.EXACTLY) {
                widthSize = width;
            }
            // Height copies the computed width, so the view stays square unless the parent fixes a
            // side exactly. AT_MOST limits are not applied in this branch.
            if (heightMode != MeasureSpec.EXACTLY) {
                heightSize = width;
            }
            setMeasuredDimension(widthSize, heightSize);
        } else {
            // Without text, each side is sizePx: clipped to the parent's limit under AT_MOST,
            // taken as is under UNSPECIFIED, and replaced by the parent's size under EXACTLY.
            if (widthMode != MeasureSpec.EXACTLY) {
                if (widthMode == MeasureSpec.AT_MOST) {
                    width = Math.min(width, widthSize);
                }
                widthSize = width;
            }

            if (heightMode != MeasureSpec.EXACTLY) {
                if (heightMode == MeasureSpec.AT_MOST) {
                    height = Math.min(height, heightSize);
                }
                heightSize = height;
            }

            setMeasuredDimension(widthSize, heightSize);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();

        int contentWidth = w - paddingLeft - paddingRight;
        int contentHeight = h - paddingTop - paddingBottom;

        //这边取一个最小值，可以保证宽高不一致的时候也能够展示一个圆形的图片
        radius = contentWidth < contentHeight ? contentWidth / 2 : contentHeight / 2;

        // Example: 120 x 80 with no padding gives radius 40 and anchor (40, 40), so on a wide view
        // the text sits left of the middle.
        centerX = radius + paddingLeft;
        centerY = radius + paddingTop;

        // This is the only place where textPaint receives textSizePx and fontMetrics is filled.
        updateTextMetrics();
    }

    public void setText4CircleImage(String textOwn) {
        // With decodeText set, only the first character is kept, upper-cased if it is a letter
        // ("doc" becomes "D"). An empty string makes firstLetter throw at charAt(0). Without
        // decodeText, the text is stored unchanged.
        if (decodeText) {
            this.text = CircleTextImageHelper.firstLetter(textOwn);
        } else {
            this.text = textOwn;
        }

        //绘制
        invalidate();
    }

    /**
     * Both paints take textColor, so readAttributes must run first. CENTER alignment makes the x
     * passed to drawText the horizontal middle of the text.
     */
    private void initPaints() {
        textPaint = new Paint();
        textPaint.setColor(textColor);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);

        //填充背景色
        fillPaint = new Paint();
        fillPaint.setColor(textColor);
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    public CircleTextImage(Context context, AttributeSet attrs) {
        super(context, attrs);

        readAttributes(context, attrs);
        initPaints();
    }

    /**
     * 绘制图片方法
     */
    private void drawAvatar(Canvas canvas) {

        StringBuilder pinyin = new StringBuilder();
        // 将汉字转成拼音
        for (int i = 0; i < text.length(); i++) {
            // Each character goes through CharacterParser's pinyin lookup and is upper-cased. Only
            // the first character of the joined result is used below.
            pinyin.append(CharacterParser.getInstance().getSelling(String.valueOf(text.charAt(i))).toUpperCase());
        }
        String first;
        // An empty result, or a first character outside A to Z, falls back to "#". As a result,
        // ascii is always between 65 and 90, or 35.
        if (!TextUtils.isEmpty(pinyin.toString())) {
            first = pinyin.substring(0, 1).toUpperCase();
        } else {
            first = "#";
        }

        // 获取第一个字符的首字母
        if (!first.matches("[A-Z]")) {
            first = "#";
        }
        int ascii = (int) first.charAt(0);

        Log.e("A-----Z>>>", "65-->A::::Z-->90::::::#-->35");

        //如果随机颜色就去新做颜色，否则使用单一颜色
        if (randomColor) {
            // The random option is deterministic: the same first letter always gets the same
            // colour from colorForChar.
            circlePaint.setColor(Color.parseColor(CircleTextImageHelper.colorForChar(ascii)));
        } else {
            circlePaint.setColor(defaultColor);
        }
        fillPaint.setColor(textColor);

        // 计算宽高
        int w = getWidth();
        int h = getHeight();

        // The rounded rectangle covers the whole view, including padding, with 10 px corner radii.
        RectF targetRect = new RectF(0, 0, w, h);

        // 背景色
        if (circleShape) {
            // The circle's radius comes from sizePx, not from the measured size. A view measured
            // wider in the text branch therefore shows a circle smaller than its bounds.
            canvas.drawCircle(w / 2, h / 2, sizePx / 2, circlePaint);
        } else {
            canvas.drawRoundRect(targetRect, 10, 10, circlePaint);
        }
        // The baseline is centerY plus half of |top + bottom|. With top -30 and bottom 8 that is
        // 11 px below the anchor, which puts the middle of the glyphs on centerY.
        canvas.drawText(text, 0, text.length(), centerX,
                centerY + Math.abs(fontMetrics.top + fontMetrics.bottom) / 2, textPaint);
    }

    // add style
    public CircleTextImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        readAttributes(context, attrs);
        initPaints();
    }

    /**
     * Static helpers for the view: colour lookup by character code, dp-to-pixel conversion and
     * first-character extraction.
     */
    public static class CircleTextImageHelper {

        /*
         * 获取背景色的方法
         */
        private static String colorForChar(int c) {
            // The list is rebuilt on every call. The branches below index it by position, so
            // inserting or removing an entry shifts the colour of every later index.
            List<String> colors = new ArrayList<String>();
            colors.add("#e97ffb");
            colors.add("#00b8d4");
            colors.add("#82b2ff");
            colors.add("#f3db73");
            colors.add("#f0857c");
            colors.add("#f0857c");
            colors.add("#f3db73");
            colors.add("#82b2ff");
            colors.add("#00b8d4");
            colors.add("#e97ffb");

            colors.add("#00b8d4");
            colors.add("#82b2ff");
            colors.add("#f3db73");
            colors.add("#f0857c");
            colors.add("#82b2ff");
            colors.add("#f3db73");
            colors.add("#f0857c");
            colors.add("#82b2ff");
            colors.add("#00b8d4");
            colors.add("#e97ffb");

            // Codes 65 to 90 are the letters A to Z, and 35 is '#'. For example, 'W' (87) picks
            // index 13. Several letters share an index, and any other code uses index 8.
            if (c == 65) {
                return colors.get(0);
            } else if (c == 66) {
                return colors.get(2);
            } else if (c == 67) {
                return colors.get(3);
            } else if (c == 68) {
                return colors.get(4);
            } else if (c == 69) {
                return colors.get(5);
            } else if (c == 70) {
                return colors.get(6);
            } else if (c == 71) {
                return colors.get(7);
            } else if (c == 72) {
                return colors.get(8);
            } else if (c == 73) {
                return colors.get(9);
            } else if (c == 74) {
                return colors.get(10);
            } else if (c == 75) {
                return colors.get(11);
            } else if (c == 76) {
                return colors.get(12);
            } else if (c == 77) {
                return colors.get(14);
            } else if (c == 78) {
                return colors.get(15);
            } else if (c == 79) {
                return colors.get(17);
            } else if (c == 80) {
                return colors.get(18);
            } else if (c == 81) {
                return colors.get(19);
            } else if (c == 82) {
                return colors.get(18);
            } else if (c == 83) {
                return colors.get(17);
            } else if (c == 84) {
                return colors.get(16);
            } else if (c == 85) {
                return colors.get(15);
            } else if (c == 86) {
                return colors.get(14);
            } else if (c == 87) {
                return colors.get(13);
            } else if (c == 88) {
                return colors.get(12);
            } else if (c == 89) {
                return colors.get(11);
            } else if (c == 90) {
                return colors.get(10);
            } else if (c == 35) {
                return colors.get(9);
            } else {
                return colors.get(8);
            }

        }

        /**
         * dp 2 px
         */
        public static int dpToPx(Context context, int dp) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // Adding 0.5 before truncation rounds to the nearest pixel: 50 dp at density 2.75
            // gives 137.5 + 0.5, truncated to 138.
            int px = (int) (dp * displayMetrics.density + 0.5f);
            return px;
        }

        private static String firstLetter(String chars) {
            // Only the first character is examined. Non-letters such as digits come back
            // unchanged, so "3a" gives "3".
            if (Character.isLetter(chars.charAt(0))) {
                return "" + Character.toUpperCase(chars.charAt(0));
            } else {
                return "" + chars.charAt(0);
            }
        }

    }
}
