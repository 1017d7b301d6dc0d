/*
 * Shows a game's video page in a JavaScript-enabled WebView, loading the URL from ActivityDetail's
 * current model when the view is created, and makes ActivityDetail's game_io_visibility view
 * visible in onCreate. The static handler loads a new model's video URL when message 100002
 * arrives, and needs the WebView from onCreateView to exist by then.
 */
package iwan.tencent.com;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

public class FragmentDetailVideo extends Fragment {
	protected static Context _context;
	private static WebView _wbVideo;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This runs in onCreate, before the view exists, so the activity's view becomes visible as
		// soon as this fragment is created.
		ActivityDetail.game_io_visibility.setVisibility(View.VISIBLE);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View fragmentView = inflater.inflate(R.layout.fragment_detail_video,
				container, false);
		_context = getActivity();
		_wbVideo = (WebView) fragmentView.findViewById(R.id.wbVideo);
		_wbVideo.getSettings().setJavaScriptEnabled(true);
		_wbVideo.loadUrl(ActivityDetail.modelGameGifts.game_video_url);
		return fragmentView;
	}

	public static Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The cast runs before the switch, so every message sent here must carry a
			// ModelGameGifts or it throws.
			ModelGameGifts obj = (ModelGameGifts) msg.obj;
			switch (msg.what) {
			case 100002:
				_wbVideo.loadUrl(obj.game_video_url);
				break;
			}
		}
	};
}
