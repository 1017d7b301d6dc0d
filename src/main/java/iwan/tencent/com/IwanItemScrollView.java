package iwan.tencent.com;

import android.content.Context;
import android.support.v4.view.GestureDetectorCompat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class IwanItemScrollView extends ScrollView {

    //A GestureDetector that will be used to determine whether the user has made a y scroll
    private GestureDetectorCompat mGestureDetector;

    View.OnTouchListener mGestureListener;

    public IwanItemScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);


        //We create our GestureDetector
        mGestureDetector = new GestureDetectorCompat(context, new YScrollListener());
    }
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return super.onInterceptTouchEvent(ev) && mGestureDetector.onTouchEvent(ev);
	}

    //We'll use this listener to see if an user has scrolled Y or X
    class YScrollListener
            extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            //The scroll will be considered a Y scroll when the user scrolls more vertical than horizontally
            return (Math.abs(distanceY) >= Math.abs(distanceX));

        }
    }
	
	
}
