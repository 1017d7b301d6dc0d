/*
 * Shows a game's profile page in a JavaScript-enabled WebView, first loading the URL from
 * ActivityDetail's current model when the view is created. The static handler loads a new model's
 * profile URL into that same WebView when message 100003 arrives, so onCreateView must have run
 * before such a message is sent.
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

public class FragmentDetailComment extends Fragment {
	protected static Context _context;
    private static WebView _wbComment;
    
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}	

    @Override    
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {  
        View fragmentView = inflater.inflate(R.layout.fragment_detail_comment, container, false);
    	_context = getActivity();	
    	_wbComment = (WebView) fragmentView.findViewById(R.id.wbComment);
    	_wbComment.getSettings().setJavaScriptEnabled(true);
    	_wbComment.loadUrl(ActivityDetail.modelGameGifts.game_profile_url);
        return fragmentView;
    }
    
    public static Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {	
	    	// The cast runs before the switch, so every message sent here must carry a
	    	// ModelGameGifts or it throws.
	    	ModelGameGifts obj = (ModelGameGifts) msg.obj;
	    	
			switch (msg.what) {
			case 100003:	
				_wbComment.loadUrl(obj.game_profile_url);
				break;
			}
		}	
	};	    
}
