/*
 * Keeps a header row whose height follows the finger and a footer row with a tap target. A move at
 * the top grows the header to half the drag distance; on release a header at least 60 dp tall
 * starts a refresh, otherwise it collapses. Footer taps and scrolling to rest at the last row both
 * go through startLoadMore. mRefreshing and mLoading block repeat requests until the owner calls
 * stopRefresh or stopLoadMore after its listener callback finishes.
 */
package com.tencent.iwan.view.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import iwan.tencent.com.R;

/**
 * A list with pull to refresh (its header, pulled down from the top) and load more (its footer,
 * tapped, or the end of the list reached by scrolling). The header is the list's first row, so
 * the adapter's rows start at position 1.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	/**
	 * While null, neither refresh nor load more ever starts, though the header still follows the
	 * finger.
	 */
	private IXListViewListener mListener;
	private final View mHeaderContent;
	private final TextView mHeaderText;
	private final TextView mHeaderTime;
	private final TextView mFooterText;
	/**
	 * 60 dp in pixels: at density 2 this is 120 px.
	 */
	private final int mRefreshHeight;
	private boolean mPullRefreshEnable = true;
	private boolean mPullLoadEnable = true;
	private boolean mRefreshing = false;
	private boolean mLoading = false;
	/**
	 * -1 means no ACTION_DOWN has been seen since the last release, so moves are ignored.
	 */
	private float mLastY = -1;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = LayoutInflater.from(context);
		LinearLayout header = (LinearLayout) inflater.inflate(R.layout.xlistview_header, null);
		mHeaderContent = header.findViewById(R.id.xlistview_header_content);
		mHeaderText = (TextView) header.findViewById(R.id.xlistview_header_hint);
		mHeaderTime = (TextView) header.findViewById(R.id.xlistview_header_time);
		mRefreshHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
		// The header starts collapsed so it takes no space until pulled.
		setHeaderHeight(0);
		addHeaderView(header);

		View footer = inflater.inflate(R.layout.xlistview_footer, null);
		mFooterText = (TextView) footer.findViewById(R.id.xlistview_footer_hint);
		mFooterText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		addFooterView(footer);
		// The list listens to its own scroll state to detect reaching the end.
		setOnScrollListener(this);
	}

	public void setXListViewListener(IXListViewListener listener) {
		mListener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		mPullRefreshEnable = enable;
	}

	public void setPullLoadEnable(boolean enable) {
		mPullLoadEnable = enable;
		// Hiding the footer text also removes the tap target, and startLoadMore checks the flag
		// for the scroll case.
		mFooterText.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	public void stopRefresh() {
		mRefreshing = false;
		mHeaderText.setText(R.string.xlistview_header_hint_normal);
		// Collapses the header that was held at mRefreshHeight while refreshing.
		setHeaderHeight(0);
	}

	public void stopLoadMore() {
		mLoading = false;
		mFooterText.setText(R.string.xlistview_footer_hint_normal);
	}

	public void setRefreshTime(String time) {
		mHeaderTime.setText(time);
	}

	private void setHeaderHeight(int height) {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mHeaderContent.getLayoutParams();
		// Clamped so a negative height never reaches the layout params.
		params.height = Math.max(height, 0);
		mHeaderContent.setLayoutParams(params);
	}

	private void startLoadMore() {
		// Only one load at a time, never during a refresh, and only with a listener.
		if (mPullLoadEnable && !mLoading && !mRefreshing && mListener != null) {
			mLoading = true;
			mFooterText.setText(R.string.xlistview_footer_hint_loading);
			mListener.onLoadMore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			// Pulling only applies when the header row is the first visible one and a DOWN was
			// recorded.
			if (mLastY >= 0 && mPullRefreshEnable && !mRefreshing && getFirstVisiblePosition() == 0) {
				// Halving damps the pull: a 300 px drag gives a 150 px header, which at density 2
				// passes the 120 px threshold and shows the ready hint.
				int pulled = (int) ((ev.getRawY() - mLastY) / 2);
				if (pulled > 0) {
					setHeaderHeight(pulled);
					mHeaderText.setText(pulled >= mRefreshHeight ? R.string.xlistview_header_hint_ready
							: R.string.xlistview_header_hint_normal);
				}
			}
			break;
		// Covers UP, CANCEL and any other action: a header at the threshold or taller starts a
		// refresh and stays at exactly mRefreshHeight; a shorter one collapses.
		default:
			if (!mRefreshing && mHeaderContent.getLayoutParams().height >= mRefreshHeight && mListener != null) {
				mRefreshing = true;
				mHeaderText.setText(R.string.xlistview_header_hint_loading);
				setHeaderHeight(mRefreshHeight);
				mListener.onRefresh();
			} else if (!mRefreshing) {
				setHeaderHeight(0);
			}
			mLastY = -1;
			break;
		}
		// The event always reaches ListView too, so normal scrolling and clicks keep working.
		return super.onTouchEvent(ev);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// getCount includes the header and footer rows, so the last visible position reaching
		// getCount()-1 means the footer is on screen.
		if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() >= getCount() - 1) {
			startLoadMore();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
