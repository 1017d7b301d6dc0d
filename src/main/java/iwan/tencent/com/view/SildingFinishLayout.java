package iwan.tencent.com.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A screen's root that follows a swipe to the right that starts on its touch view: let go past
 * half its width, it slides out and tells its listener; otherwise it slides back.
 */
public class SildingFinishLayout extends FrameLayout {
    private final int touchSlop;
    private View touchView;
    private OnSildingFinishListener onSildingFinishListener;
    private float downX;
    private float downY;

    public interface OnSildingFinishListener {
        void onSildingFinish();
    }

    public SildingFinishLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSildingFinishListener(OnSildingFinishListener listener) {
        onSildingFinishListener = listener;
    }

    /** The view on which a swipe starts the slide. */
    public void setTouchView(View view) {
        touchView = view;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getRawX();
            downY = ev.getRawY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && inTouchView(downX, downY)) {
            // a swipe to the right that is more across than down takes the touch from the children
            float dx = ev.getRawX() - downX;
            return dx > touchSlop && Math.abs(ev.getRawY() - downY) < dx;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                return inTouchView(downX, downY);
            case MotionEvent.ACTION_MOVE:
                setTranslationX(Math.max(0, ev.getRawX() - downX));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (getTranslationX() > getWidth() / 2) {
                    animate().translationX(getWidth()).withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            if (onSildingFinishListener != null) {
                                onSildingFinishListener.onSildingFinish();
                            }
                        }
                    });
                } else {
                    animate().translationX(0);
                }
                return true;
        }
        return false;
    }

    private boolean inTouchView(float rawX, float rawY) {
        if (touchView == null) {
            return false;
        }
        int[] at = new int[2];
        touchView.getLocationOnScreen(at);
        return rawX >= at[0] && rawX < at[0] + touchView.getWidth()
                && rawY >= at[1] && rawY < at[1] + touchView.getHeight();
    }
}
