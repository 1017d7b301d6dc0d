/*
 * Fragment that shows the game intro text and loads the intro URL in a JavaScript-enabled WebView.
 * Both values come from ActivityDetail's static modelGameGifts, which must be set before this view
 * is created.
 */
package iwan.tencent.com;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

/**
 * 游戏详情: the game's intro text and its intro page.
 */
public class FragmentDetailIntro extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View fragmentView = inflater.inflate(R.layout.fragment_detail_intro, container, false);
		TextView tvIntro = (TextView) fragmentView.findViewById(R.id.intro);
		tvIntro.setText(ActivityDetail.modelGameGifts.game_intro);
		WebView wbIntro = (WebView) fragmentView.findViewById(R.id.wbIntro);
		// JavaScript is enabled before loadUrl, so the page's scripts run from the first load.
		wbIntro.getSettings().setJavaScriptEnabled(true);
		wbIntro.loadUrl(ActivityDetail.modelGameGifts.game_intro_url);
		return fragmentView;
	}
}
