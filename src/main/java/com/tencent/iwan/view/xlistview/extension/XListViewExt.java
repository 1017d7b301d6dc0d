package com.tencent.iwan.view.xlistview.extension;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.iwan.view.xlistview.XListView;

/**
 * The XListView of the gift list tab, with its own listener type.
 */
public class XListViewExt extends XListView {

	public interface ExtIXListViewListener extends XListView.IXListViewListener {
	}

	public XListViewExt(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
