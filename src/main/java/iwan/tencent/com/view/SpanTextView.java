/*
 * Shows text in which substrings named by an adapter are colored and made clickable, reporting the
 * tapped key and its value back to the adapter. setAdapter sets the plain text and marks the view
 * stale. The next onDraw rebuilds a SpannableString from the recorded full text, giving each key's
 * first occurrence foreground, background and click spans. It also installs a shared movement
 * method that turns taps into span clicks. The programmaticChange flag stops that internal setText
 * from overwriting the recorded text.
 */
package iwan.tencent.com.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import iwan.tencent.com.R;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class SpanTextView extends TextView {

    private Context context;
    private SpanTextAdapter mAdapter;
    private String fullText;
    /**
     * Set by setAdapter and cleared by onDraw once the spans have been rebuilt; spans are only
     * rebuilt while it is true.
     */
    private boolean isStale = false;
    private int foregroundColor = 0xFF0000FF;
    private int backgroundColor;
    private boolean underlineEnable = false;
    private int linkColor = Color.parseColor("#FF4A22");

    /**
     * True from the moment setSpanText starts until onDraw finishes. During that time setAdapter
     * returns at once and onTextChanged leaves fullText alone.
     */
    private boolean programmaticChange;

    public SpanTextView(Context context) {
        super(context);
        init(context, null);
    }

    public SpanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public abstract static class SpanTextAdapter {
        public abstract String getText();

        public abstract int getCount();

        public abstract void OnSpanClick(String key, Object value);
    }

    /**
     * 简单使用演示
     * <pre>
     * mTextView.setAdapter(new SpanTextMapAdapter() {
     *  @Override
     *     public String getText() {
     *         return "我请求：预约试听P过了; 通过; 审核插入有风险; 有风险";
     *     }
     *
     *     @Override
     *     public int getCount() {
     *         return 3;
     *     }
     *
     *     public Map<String, String> getMap() {
     *         Map map = new HashMap();
     *         map.put("通过", "1");
     *         return map;
     *     }
     *
     *     @Override
     *     public void OnSpanClick(String key, Object value) {
     *     }
     *  });
     * </pre>
     */
    public abstract static class SpanTextMapAdapter extends SpanTextAdapter {
        /**
         * Holds the key most recently passed to getValue, which is what getKey returns. During a
         * rebuild it ends on the last map key iterated.
         */
        private String key;

        public abstract Map<String, String> getMap();

        public String getKey() {
            return key;
        }

        public String getValue(String key) {
            this.key = key;
            return getMap().get(key);
        }
    }


    /**
     * 简单使用演示
     * <pre>
     * mTextView.setAdapter(new SpanTextListAdapter() {
     *  @Override
     *     public String getText() {
     *         return "我请求：预约试听P过了; 通过; 审核插入有风险; 有风险";
     *     }
     *
     *     @Override
     *     public int getCount() {
     *         return 4;
     *     }
     *
     *    @Override
     *     public String getKey(int i) {
     *         return null;
     *     }
     *
     *     @Override
     *     public Object getValue(int i) {
     *         return null;
     *     }
     *
     *     @Override
     *     public void OnSpanClick(String key, Object value) {
     *         Toast.makeText(MainActivity.this, key + "|" + value, Toast.LENGTH_SHORT).show();
     *     }
     * });
     * </pre>
     */
    public abstract static class SpanTextListAdapter extends SpanTextAdapter {
        public abstract String getKey(int i);

        public abstract Object getValue(int i);
    }


    /**
     * The color is fixed into each ForegroundColorSpan when spans are built, so a change shows
     * only after the next setAdapter triggers a rebuild.
     */
    public void setSpanForegroundColor(int color) {
        this.foregroundColor = color;
    }

    /**
     * 给文本加上下划线
     *
     * @param enable true：加下划线；false：不加下划线
     */
    public void setUnderlineEnable(boolean enable) {
        // updateDrawState reads this field each time a span is drawn, so a change can show on the
        // next redraw without rebuilding the spans.
        this.underlineEnable = enable;
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SpanTextView);
        if (typedArray.hasValue(R.styleable.SpanTextView_spanForegroundColor)) {
            this.foregroundColor = typedArray.getColor(R.styleable.SpanTextView_spanForegroundColor, 0xff0000ff);
        }
        if (typedArray.hasValue(R.styleable.SpanTextView_spanBackgroundColor)) {
            this.backgroundColor = typedArray.getColor(R.styleable.SpanTextView_spanBackgroundColor, 0x00000000);
        }
        if (typedArray.hasValue(R.styleable.SpanTextView_spanUnderline)) {
            this.underlineEnable = typedArray.getBoolean(R.styleable.SpanTextView_spanUnderline, false);
        }
        typedArray.recycle();
        TextPaint paint = this.getPaint();
        if (paint != null) {
            // The fixed linkColor is applied to the view's paint here and again by each
            // StringClickSpan.
            paint.linkColor = linkColor;
        }
    }

    public void setAdapter(SpanTextAdapter adapter) {
        // A null adapter is ignored and the previous one is kept.
        if (this.programmaticChange == true) return;
        if (adapter != null) {
            this.mAdapter = adapter;
            // setText runs onTextChanged with programmaticChange false, so fullText becomes the
            // adapter's text before isStale is set.
            this.setText(mAdapter.getText());
            this.isStale = true;
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (!programmaticChange) {
            fullText = text.toString();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isStale) {
            super.setEllipsize(null);
            // setSpanText returns false for empty text, no adapter or a zero count. In that case
            // the plain fullText is set back, removing spans left from an earlier rebuild.
            if (!setSpanText()) {
                setText(fullText);//最底层机制
            }
            programmaticChange = false;
            isStale = false;
        }
        super.onDraw(canvas);
    }

    private boolean setSpanText() {
        if (TextUtils.isEmpty(fullText)) return false;
        if (mAdapter == null || mAdapter.getCount() == 0) return false;
        programmaticChange = true;
        SpannableString spannableString = new SpannableString(fullText);
        if (mAdapter instanceof SpanTextListAdapter) {
            final SpanTextListAdapter listAdapter = (SpanTextListAdapter) mAdapter;
            // For a list adapter, getKey and getValue are called for each index from 0 to
            // getCount()-1. For the map adapter below, the map's keys drive the loop and getCount
            // is not consulted again.
            for (int i = 0; i < listAdapter.getCount(); i++) {
                String key = listAdapter.getKey(i);
                // Clicks report the adapter's value for the key, getValue(i).
                setSpan(spannableString, key, new StringClickSpan(key, listAdapter.getValue(i)));
            }
        } else if (mAdapter instanceof SpanTextMapAdapter) {
            SpanTextMapAdapter mapAdapter = (SpanTextMapAdapter) mAdapter;
            Set<String> sets = mapAdapter.getMap().keySet();
            Iterator<String> iterator = sets.iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                setSpan(spannableString, key, new StringClickSpan(key, mapAdapter.getValue(key)));
            }
        }
        setMovementMethod(SpanLinkMovementMethod.getInstance());
        this.setText(spannableString);
        return true;
    }

    private void setSpan(SpannableString spannableString, String key, StringClickSpan clickSpan) {
        // Only the first occurrence is marked. With fullText "a; bb; bb" and key "bb", start is 3
        // and end is 5, and the "bb" at 7 stays plain. A missing key gives a start of -1 and an
        // empty key an end of -1, so the check below skips both.
        int startIndex = getStartIndex(fullText, key);
        int endIndex = getEndIndex(startIndex, key);
        if (startIndex < 0 || endIndex <= startIndex || endIndex > fullText.length()) return;
        // Three spans share the same range. Keys that overlap each get their own set, and the
        // touch handler fires the first click span it finds at the tapped offset.
        spannableString.setSpan(new ForegroundColorSpan(foregroundColor), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new BackgroundColorSpan(backgroundColor), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }


    /**
     * Returns the index of the first match, or -1 when spanText does not occur.
     */
    public static int getStartIndex(String fullText, String spanText) {
        int startIndex = -1;
        if (fullText.contains(spanText)) {
            startIndex = fullText.indexOf(spanText);
        }
        return startIndex;
    }

    public static int getEndIndex(int startIndex, String spanText) {
        if (startIndex >= 0 && !TextUtils.isEmpty(spanText)) {
            return startIndex + spanText.length();
        }
        return -1;
    }


    private static class SpanLinkMovementMethod extends LinkMovementMethod {

        private static SpanLinkMovementMethod mLinkMovementMethod;

        public static SpanLinkMovementMethod getInstance() {
            if (mLinkMovementMethod == null) {
                mLinkMovementMethod = new SpanLinkMovementMethod();
            }
            return mLinkMovementMethod;
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    // The touch point is moved into layout coordinates by removing the total
                    // padding and adding the scroll offset. It is then mapped to a line and a
                    // character offset.
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    x -= widget.getTotalPaddingLeft();
                    y -= widget.getTotalPaddingTop();
                    x += widget.getScrollX();
                    y += widget.getScrollY();
                    Layout layout = widget.getLayout();
                    int line = layout.getLineForVertical(y);
                    int offset = layout.getOffsetForHorizontal(line, x);
                    StringClickSpan[] links = buffer.getSpans(offset, offset, StringClickSpan.class);
                    if (links == null || links.length == 0) {
                        Selection.removeSelection(buffer);
                    } else {
                        StringClickSpan link = links[0];
                        link.onClick(widget);
                        widget.setBackgroundColor(Color.TRANSPARENT);
                    }
                    break;
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    return true;
            }
            // Every action, handled or not, returns true, so the view consumes all touch events
            // while this method is installed.
            return true;
        }

    }

    public class StringClickSpan extends ClickableSpan {
        private String clickKey;
        private Object clickValue;

        /**
         * Fills key and value from the list adapter at index i; with any other adapter both stay
         * null.
         */
        public StringClickSpan(int i) {
            if (mAdapter instanceof SpanTextListAdapter) {
                clickKey = ((SpanTextListAdapter) mAdapter).getKey(i);
                clickValue = ((SpanTextListAdapter) mAdapter).getValue(i);
            }
        }

        public StringClickSpan(String key, Object value) {
            this.clickKey = key;
            this.clickValue = value;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Only link color and underline are set here; the glyph color comes from the
            // ForegroundColorSpan over the same range.
            ds.linkColor = linkColor;
            ds.setUnderlineText(underlineEnable);
        }

        @Override
        public void onClick(View widget) {
            // Reports to the view's current adapter; with no adapter the click is ignored.
            if (mAdapter != null) {
                mAdapter.OnSpanClick(clickKey, clickValue);
            }
        }
    }

}
