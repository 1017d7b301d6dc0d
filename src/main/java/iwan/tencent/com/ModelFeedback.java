/*
 * Builds a feedback message from the user's text and account string, serializes it and hands the
 * bytes to a DownloadProtocolTask carrying the feedback tag; update then keeps the server's reply
 * in _feedbackResp.
 */
package iwan.tencent.com;

import iwan.tencent.com.protocol.AdsInfo;
import iwan.tencent.com.protocol.FeedBack;

/**
 * 意见反馈
 * */
public class ModelFeedback {

	/** 本类对象 */
	private static ModelFeedback _modelFeedback = null;
	/** 意见反馈回复 */
	public FeedBack.feedBackResp _feedbackResp = null;
	/**
	 * 推荐游戏结构数据
	 */
	public AdsInfo.adInfoArray _modelAdInfoArray;

	private ModelFeedback() {}

	/**
	 * Creates the shared instance on the first call; every later call returns that same object.
	 */
	public static ModelFeedback getInstance() {
		if (_modelFeedback == null) {
			_modelFeedback = new ModelFeedback();
		}
		return _modelFeedback;
	}

	/**
	 * 提交意见反馈
	 * */
	protected void postFeedback(String content, String uin) {	
		FeedBack.feedBack.Builder feedBackBuilder = FeedBack.feedBack.newBuilder();
		feedBackBuilder.setContent(content);
		feedBackBuilder.setUin(uin);
		DownloadProtocolTask task = new DownloadProtocolTask(feedBackBuilder.build().toByteArray() , IwanConst._TAG_DOWNLOAD_TASK_FEEDBACK);
		task.execute("https://api.giftbox.example/feedback");
	}
	
	/**
	 * 意见反馈回复
	 * 
	 * @param m
	 * @return
	 */
	protected ModelFeedback update(FeedBack.feedBackResp m) {
		// Overwrites any earlier reply, and returning this lets the caller read the reply straight
		// off the result.
		this._feedbackResp = m;
		return this;
	}
}
