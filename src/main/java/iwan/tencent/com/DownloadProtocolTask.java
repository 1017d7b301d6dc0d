/*
 * Runs one protobuf request as an HTTP POST off the UI thread and routes the reply to the screen
 * waiting for it. The caller builds the task with the encoded request bytes and a tag from
 * IwanConst, then executes it with the URL as the first argument. doInBackground posts the bytes
 * and returns the raw body, or null on any failure. onPostExecute, back on the UI thread, picks
 * the protobuf type and singleton model by tag, passes the parsed message to the model's update,
 * and sends the returned model in a Message to a screen's static handler, except two tags that use
 * the handler captured from _replyHandler at construction.
 */
package iwan.tencent.com;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import iwan.tencent.com.protocol.AdsInfo;
import iwan.tencent.com.protocol.AndroidGameGifts;
import iwan.tencent.com.protocol.FeedBack;
import iwan.tencent.com.protocol.GamesInfo;
import iwan.tencent.com.protocol.PackGifts;
import iwan.tencent.com.protocol.UserInfo;
import iwan.tencent.com.protocol.Version;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadProtocolTask extends AsyncTask<String, Void, byte[]> {

    /**
     * Request body sent by doInBackground; the constructor replaces this initial array with the
     * caller's, and a null value means no body is written.
     */
    private byte[] _protoBufBytes = new byte[1024 * 10];
    /**
     * Chooses the branch in onPostExecute, and through it the protobuf type, the model and the
     * receiving handler; it is fixed once the task is built.
     */
    private int _TAG_DOWNLOAD_TASK;
    /**
     * Text of the toast shown by every branch whose parse, update or send throws.
     */
    private final String _HINT_NETWORK = "网络不给力,请稍后再试!";
    /**
     * The screen that asks for game info (5) or a draw (17) sets its handler here just before the
     * request; the next task takes it for its reply, ActivityDetail's when none is set.
     */
    static Handler _replyHandler = null;
    /**
     * Captured once in the constructor; only the _TAG_DOWNLOAD_TASK_GAME and
     * _TAG_DOWNLOAD_TASK_GIFTPACKAGE_GET2 branches send to it.
     */
    private final Handler _handler;

    public DownloadProtocolTask(byte[] protoBufBytes, int TAG_DOWNLOAD_TASK) {
        super();
        _protoBufBytes = protoBufBytes;
        _TAG_DOWNLOAD_TASK = TAG_DOWNLOAD_TASK;
        // Takes the pending reply handler if a screen set one, otherwise falls back to
        // ActivityDetail.handler.
        _handler = _replyHandler != null ? _replyHandler : ActivityDetail.handler;
        // Clearing the static slot makes it one-shot: if another task is built between a screen
        // setting _replyHandler and building its own task, that other task takes the handler and
        // this screen's reply goes to ActivityDetail instead.
        _replyHandler = null;
    }

    /**
     * Runs on the worker thread; paramss[0] must be the full URL and any further arguments are
     * ignored. Returns the whole body for status 200 and null for any other status or any
     * exception, such as a malformed URL, a timeout, or no argument at all (the index is out of
     * range and the catch returns null).
     */
    @Override
    protected byte[] doInBackground(String... paramss) {
        try {
            // sends a POST request to the given address
            URL url = new URL(paramss[0]);

            HttpURLConnection conn;
            conn = (HttpURLConnection) url.openConnection();
            // With both limits at 10000 ms, a server that never answers yields null after about 10
            // s to connect, or 10 s without data during a read.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setDoInput(true);
            // getOutputStream throws unless doOutput is true, so it is set before any body is
            // written; it is set even when there is no body.
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

            // writes the request body, then gets the response
            if (_protoBufBytes != null) {
                OutputStream outputStream = conn.getOutputStream();
                outputStream.write(_protoBufBytes);
            }
            // getResponseCode sends the request, including any body already written, and blocks
            // until the status line arrives or a timeout throws.
            int state = conn.getResponseCode();
            // Only exactly 200 is accepted; any other status, including other 2xx codes such as
            // 204, skips the read and ends in the null return below.
            if (state == 200) {
                // get the InputStream of the returned content
                InputStream inputStream = conn.getInputStream();
                // read the data from the InputStream into the byte array
                byte[] buffer = new byte[1024 * 1024];
                int len = -1;
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // read the data from the InputStream and
                // write data into the ByteArrayOutputStream
                while ((len = inputStream.read(buffer)) != -1) {
                    bos.write(buffer, 0, len);
                }
                // The result's length equals the total number of bytes read, not the buffer size.
                byte[] bs = bos.toByteArray();
                inputStream.close();
                conn.disconnect();
                return bs;
            }
        } catch (Exception e) {
            // Only the message is logged; onPostExecute then receives null.
            Log.i("iWan", ">>>>>>>>>Download Data Exception: " + e.getMessage());
            return null;
        }
        // Reached when the status is not 200.
        return null;
    }

    /**
     * Runs on the UI thread with doInBackground's result. Each branch wraps parse, update and send
     * in one try, so a null body (parseFrom throws on it) or malformed bytes end in the network
     * toast and no message is sent. An unknown tag reaches default and the result is dropped.
     */
    @Override
    protected void onPostExecute(byte[] data) {
        Message msg;
        switch (_TAG_DOWNLOAD_TASK) {
            case IwanConst._TAG_DOWNLOAD_TASK_ADS: // ads
                try {
                    LruCacheLoader _lruCacheLoader = LruCacheLoader.getInstance();
                    // The raw ads bytes are cached under the key "Ads" before parsing, so they are
                    // stored even when the parse that follows fails.
                    _lruCacheLoader.addBytesToMemoryCache("Ads", data);

                    AdsInfo.adInfoArray data_pb = AdsInfo.adInfoArray.parseFrom(data);
                    ModelAds _modelAds = ModelAds.getInstance();
                    // update returns the model object, and that returned object is what the
                    // receiving handler gets as msg.obj.
                    ModelAds obj = _modelAds.update(data_pb);

                    msg = new Message();
                    msg.what = IwanConst._TAG_DOWNLOAD_TASK_ADS;
                    msg.obj = obj;
                    // Ads and user info replies both go to the splash screen's handler and are
                    // told apart there by msg.what.
                    ActivitySplash.handler.sendMessage(msg);
                } catch (Exception e) {
                    // The toast uses whichever static context the branch names,
                    // ActivitySplash._context here and ActivityHome._context in most other
                    // branches.
                    Toast.makeText(ActivitySplash._context, _HINT_NETWORK, Toast.LENGTH_SHORT).show();
                }
                break;
            case IwanConst._TAG_DOWNLOAD_TASK_GIFTPACKAGES: // gift packages
                try {
                    PackGifts.packGiftsArray data_pb = PackGifts.packGiftsArray.parseFrom(data);
                    ModelPackGifts _modelPackGifts = ModelPackGifts.getInstance();
                    ModelPackGifts obj = _modelPackGifts.update(data_pb);

                    msg = new Message();
                    msg.what = IwanConst._TAG_DOWNLOAD_TASK_GIFTPACKAGES;
                    msg.obj = obj;
                    // FragmentHome.handler receives several reply kinds from this switch, gift
                    // packages, single gift info and exchange results, distinguished only by
                    // msg.what.
                    FragmentHome.handler.sendMessage(msg);
                } catch (Exception e) {
                    Toast.makeText(ActivitySplash._context, _HINT_NETWORK, Toast.LENGTH_SHORT).show();
                }
                break;
            case IwanConst._TAG_DOWNLOAD_TASK_GAMES: // games
                try {
                    GamesInfo.gameListResp data_pb = GamesInfo.gameListResp.parseFrom(data);
                    ModelGames modelGames = ModelGames.getInstance();
                    ModelGames obj = modelGames.update(data_pb);

                    msg = new Message();
                    msg.what = IwanConst._TAG_DOWNLOAD_TASK_GAMES;
                    msg.obj = obj;
                    // Game list replies go to the game fragment's handler.
                    FragmentGame.handler.sendMessage(msg);
                } catch (Exception e) {
                    Toast.makeText(ActivityHome._context, _HINT_NETWORK, Toast.LENGTH_SHORT).show();
                }
                break;
            case IwanConst._TAG_DOWNLOAD_TASK_GIFTPACKAGE: // gift package info for the home page
                try {
                    PackGifts.packGiftInfo data_pb = PackGifts.packGiftInfo.parseFrom(data);
                    ModelPackGiftInfo modelPackGiftInfo = ModelPackGiftInfo.getInstance();
                    ModelPackGiftInfo obj = modelPackGiftInfo.update(data_pb);

                    msg = new Message();
                    msg.what = IwanConst._TAG_DOWNLOAD_TASK_GIFTPACKAGE;
                    msg.obj = obj;
                    FragmentHome.handler.sendMessage(msg);
                } catch (Exception e) {
                    Toast.makeText(ActivityHome._context, _HINT_NETWORK, Toast.LENGTH_SHORT).show();
                }
                break;
            case IwanConst._TAG_DOWNLOAD_TASK_GIFTPACKAGE2: // gift package info for the package page
                try {
                    PackGifts.packGiftInfo data_pb = PackGifts.packGiftInfo.parseFrom(data);
                    ModelPackGiftInfo2 modelPackGiftInfo2 = ModelPackGiftInfo2.getInstance();
                    ModelPackGiftInfo2 obj = modelPackGiftInfo2.update(data_pb);

                    msg = new Message();
                    msg.what = IwanConst._TAG_DOWNLOAD_TASK_GIFTPACKAGE2;
                    msg.obj = obj;
                    // ActivityPackage.handler also receives _TAG_DOWNLOAD_TASK_GIFTPACKAGE_WHOLE
                    // replies.
                    ActivityPackage.handler.sendMessage(msg);
                } catch (Exception e) {
                    Toast.makeText(ActivityHome._context, _HINT_NETWORK, Toast.LENGTH_SHORT).show();
                }
                break;
            case IwanConst._TAG_DOWNLOAD_TASK_GAME: // game gifts
                try {
                    AndroidGameGifts.androidGameGiftsInfoReqResp data_pb = AndroidGameGifts.androidGameGiftsInfoReqResp.parseFrom(data);
                    ModelGameGifts modelGameGifts = ModelGameGifts.getInstance();
                    ModelGameGifts obj = modelGameGifts.update(data_pb);

                    msg = new Message();
                    msg.what = IwanConst._TAG_DOWNLOAD_TASK_GAME;
                    msg.obj = obj;
                    // Goes to the handler the requesting screen set in _replyHandler before
                    // building this task, or ActivityDetail's when none was set.
                    _handler.sendMessage(msg);
                } catch (Exception e) {
                    Toast.makeText(ActivitySplash._context, _HINT_NETWORK, Toast.LENGTH_SHORT).show();
                }
                break;
            case IwanConst._TAG_DOWNLOAD_TASK_LOGIN: // login reward
                try {
                    UserInfo.loginUserReward data_pb = UserInfo.loginUserReward.parseFrom(data);
                    ModelLogin modelLogin = ModelLogin.getInstance();
                    ModelLogin obj = modelLogin.update(data_pb);

                    msg = new Message();
                    msg.what = IwanConst._TAG_DOWNLOAD_TASK_LOGIN;
                    msg.obj = obj;
                    // Login reward replies go to the home activity's handler.
                    ActivityHome.handler.sendMessage(msg);
                } catch (Exception e) {
                    Toast.makeText(ActivityHome._context, _HINT_NETWORK, Toast.LENGTH_SHORT).show();
                }
                break;
            case IwanConst._TAG_DOWNLOAD_TASK_USERINFO: // user account
                try {
                    UserInfo.userInfo data_pb = UserInfo.userInfo.parseFrom(data);
                    ModelAccount modelAccount = ModelAccount.getInstance();
                    ModelAccount obj = modelAccount.update(data_pb);

                    msg = new Message();
                    msg.what = IwanConst._TAG_DOWNLOAD_TASK_USERINFO;
                    msg.obj = obj;
                    ActivitySplash.handler.sendMessage(msg);
                } catch (Exception e) {
                    Toast.makeText(ActivityHome._context, _HINT_NETWORK, Toast.LENGTH_SHORT).show();
                }
                break;
            case IwanConst._TAG_DOWNLOAD_TASK_BOX: // gift box
                try {
                    UserInfo.drawGiftRecordArray data_pb = UserInfo.drawGiftRecordArray.parseFrom(data);
                    ModelBox modelBox = ModelBox.getInstance();
                    ModelBox obj = modelBox.update(data_pb);

                    msg = new Message();
                    msg.what = IwanConst._TAG_DOWNLOAD_TASK_BOX;
                    msg.obj = obj;
                    // Gift box and coin records share FragmentBox.handler and are told apart by
                    // msg.what.
                    FragmentBox.handler.sendMessage(msg);
                } catch (Exception e) {
                    Toast.makeText(ActivityHome._context, _HINT_NETWORK, Toast.LENGTH_SHORT).show();
                }
                break;
            case IwanConst._TAG_DOWNLOAD_TASK_COIN: // coin records
                try {
                    UserInfo.userCostRecordArray data_pb = UserInfo.userCostRecordArray.parseFrom(data);
                    ModelCoin modelCoin = ModelCoin.getInstance();
                    ModelCoin obj = modelCoin.update(data_pb);

                    msg = new Message();
                    msg.what = IwanConst._TAG_DOWNLOAD_TASK_COIN;
                    msg.obj = obj;
                    FragmentBox.handler.sendMessage(msg);
                } catch (Exception e) {
                    Toast.makeText(ActivityHome._context, _HINT_NETWORK, Toast.LENGTH_SHORT).show();
                }
                break;
            case IwanConst._TAG_DOWNLOAD_TASK_GIFTPACKAGE_GET: // gift exchange from the home page
                try {
                    PackGifts.drawGiftInfo data_pb = PackGifts.drawGiftInfo.parseFrom(data);
                    ModelPackGiftExchange modelPackGiftExchange = ModelPackGiftExchange.getInstance();
                    ModelPackGiftExchange obj = modelPackGiftExchange.update(data_pb);

                    msg = new Message();
                    msg.what = IwanConst._TAG_DOWNLOAD_TASK_GIFTPACKAGE_GET;
                    msg.obj = obj;
                    // The exchange result reuses ModelPackGiftExchange, the same singleton the
                    // _TAG_DOWNLOAD_TASK_GIFTPACKAGE3 and _TAG_DOWNLOAD_TASK_GIFTPACKAGE_CHECK_GET
                    // branches update.
                    FragmentHome.handler.sendMessage(msg);
                } catch (Exception e) {
                    Toast.makeText(ActivityHome._context, _HINT_NETWORK, Toast.LENGTH_SHORT).show();
                }
                break;
            case IwanConst._TAG_DOWNLOAD_TASK_GIFTPACKAGE_WHOLE: // gift recommendation
                try {
                    PackGifts.packGiftWholeInfo data_pb = PackGifts.packGiftWholeInfo.parseFrom(data);
                    ModelPackGiftWholeInfo modelPackGiftWholeInfo = ModelPackGiftWholeInfo.getInstance();
                    ModelPackGiftWholeInfo obj = modelPackGiftWholeInfo.update(data_pb);

                    msg = new Message();
                    msg.what = IwanConst._TAG_DOWNLOAD_TASK_GIFTPACKAGE_WHOLE;
                    msg.obj = obj;
                    ActivityPackage.handler.sendMessage(msg);
                } catch (Exception e) {
                    Toast.makeText(ActivityHome._context, _HINT_NETWORK, Toast.LENGTH_SHORT).show();
                }
                break;
            case IwanConst._TAG_DOWNLOAD_TASK_GIFTPACKAGE_GET2: // gift exchange from the detail page
                try {
                    PackGifts.drawGiftInfo data_pb = PackGifts.drawGiftInfo.parseFrom(data);
                    ModelPackGiftExchange2 modelPackGiftExchange2 = ModelPackGiftExchange2.getInstance();
                    ModelPackGiftExchange2 obj = modelPackGiftExchange2.update(data_pb);

                    msg = new Message();
                    msg.what = IwanConst._TAG_DOWNLOAD_TASK_GIFTPACKAGE_GET2;
                    msg.obj = obj;
                    // Like the game branch, this reply follows the per-task handler rather than a
                    // fixed screen.
                    _handler.sendMessage(msg);
                } catch (Exception e) {
                    Toast.makeText(ActivityHome._context, _HINT_NETWORK, Toast.LENGTH_SHORT).show();
                }
                break;
            // Parses and updates the same way as the _TAG_DOWNLOAD_TASK_GIFTPACKAGE_GET2 branch,
            // but always replies to ActivityDetail.handler.
            case IwanConst._TAG_DOWNLOAD_TASK_GIFTPACKAGE_CHECK_GET3:
                try {
                    PackGifts.drawGiftInfo data_pb = PackGifts.drawGiftInfo.parseFrom(data);
                    ModelPackGiftExchange2 modelPackGiftExchange2 = ModelPackGiftExchange2.getInstance();
                    ModelPackGiftExchange2 obj = modelPackGiftExchange2.update(data_pb);

                    msg = new Message();
                    // The message carries the _TAG_DOWNLOAD_TASK_GIFTPACKAGE_GET2 code, not this
                    // branch's tag, so the receiver handles it as a normal detail-page exchange
                    // reply.
                    msg.what = IwanConst._TAG_DOWNLOAD_TASK_GIFTPACKAGE_GET2;
                    msg.obj = obj;
                    ActivityDetail.handler.sendMessage(msg);
                } catch (Exception e) {
                    Toast.makeText(ActivityHome._context, _HINT_NETWORK, Toast.LENGTH_SHORT).show();
                }
                break;
            // Same parse, model and handler as the branch above, also reported as
            // _TAG_DOWNLOAD_TASK_GIFTPACKAGE_GET2.
            case IwanConst._TAG_DOWNLOAD_TASK_GIFTPACKAGE_VIEW_DETAIL:
                try {
                    PackGifts.drawGiftInfo data_pb = PackGifts.drawGiftInfo.parseFrom(data);
                    ModelPackGiftExchange2 modelPackGiftExchange2 = ModelPackGiftExchange2.getInstance();
                    ModelPackGiftExchange2 obj = modelPackGiftExchange2.update(data_pb);

                    msg = new Message();
                    msg.what = IwanConst._TAG_DOWNLOAD_TASK_GIFTPACKAGE_GET2;
                    msg.obj = obj;
                    ActivityDetail.handler.sendMessage(msg);
                } catch (Exception e) {
                    Toast.makeText(ActivityHome._context, _HINT_NETWORK, Toast.LENGTH_SHORT).show();
                }
                break;
            case IwanConst._TAG_DOWNLOAD_TASK_GIFTPACKAGE_CHECK_GET2: // gift exchange from the detail pager
                try {
                    PackGifts.drawGiftInfo data_pb = PackGifts.drawGiftInfo.parseFrom(data);
                    ModelPackGiftExchange2 modelPackGiftExchange2 = ModelPackGiftExchange2.getInstance();
                    ModelPackGiftExchange2 obj = modelPackGiftExchange2.update(data_pb);

                    msg = new Message();
                    msg.what = IwanConst._TAG_DOWNLOAD_TASK_GIFTPACKAGE_GET2;
                    msg.obj = obj;
                    // Same model and reported code as the detail-page branches, delivered to the
                    // detail pager fragment instead.
                    FragmentDetailPacks.handler.sendMessage(msg);
                } catch (Exception e) {
                    Toast.makeText(ActivityHome._context, _HINT_NETWORK, Toast.LENGTH_SHORT).show();
                }
                break;
            // Handled exactly like _TAG_DOWNLOAD_TASK_GIFTPACKAGE_GET: same model, same reported
            // code and same FragmentHome handler.
            case IwanConst._TAG_DOWNLOAD_TASK_GIFTPACKAGE3:
                try {
                    PackGifts.drawGiftInfo data_pb = PackGifts.drawGiftInfo.parseFrom(data);
                    ModelPackGiftExchange modelPackGiftExchange = ModelPackGiftExchange.getInstance();
                    ModelPackGiftExchange obj = modelPackGiftExchange.update(data_pb);

                    msg = new Message();
                    msg.what = IwanConst._TAG_DOWNLOAD_TASK_GIFTPACKAGE_GET;
                    msg.obj = obj;
                    FragmentHome.handler.sendMessage(msg);
                } catch (Exception e) {
                    Toast.makeText(ActivityHome._context, _HINT_NETWORK, Toast.LENGTH_SHORT).show();
                }
                break;
            case IwanConst._TAG_DOWNLOAD_TASK_GIFTPACKAGE_CHECK_GET: // gift exchange from the package list adapter
                try {
                    PackGifts.drawGiftInfo data_pb = PackGifts.drawGiftInfo.parseFrom(data);
                    ModelPackGiftExchange modelPackGiftExchange = ModelPackGiftExchange.getInstance();
                    ModelPackGiftExchange obj = modelPackGiftExchange.update(data_pb);

                    msg = new Message();
                    msg.what = IwanConst._TAG_DOWNLOAD_TASK_GIFTPACKAGE_GET;
                    msg.obj = obj;
                    // Reported as _TAG_DOWNLOAD_TASK_GIFTPACKAGE_GET but delivered to the package
                    // list adapter's handler instead of FragmentHome's.
                    AdapterGiftPackages.handler.sendMessage(msg);
                } catch (Exception e) {
                    Toast.makeText(ActivityHome._context, _HINT_NETWORK, Toast.LENGTH_SHORT).show();
                }
                break;
            case IwanConst._TAG_DOWNLOAD_TASK_FEEDBACK: // feedback
                try {
                    FeedBack.feedBackResp data_pb = FeedBack.feedBackResp.parseFrom(data);
                    ModelFeedback modelFeedBack = ModelFeedback.getInstance();
                    ModelFeedback obj = modelFeedBack.update(data_pb);

                    msg = new Message();
                    msg.what = IwanConst._TAG_DOWNLOAD_TASK_FEEDBACK;
                    msg.obj = obj;
                    // Feedback replies go to the feedback screen's handler.
                    ActivityFeedback.handler.sendMessage(msg);
                } catch (Exception e) {
                    Toast.makeText(ActivitySplash._context, _HINT_NETWORK, Toast.LENGTH_SHORT).show();
                }
                break;
            case IwanConst._TAG_DOWNLOAD_TASK_SEARCH: // search
                try {
                    PackGifts.simplyGiftsArray data_pb = PackGifts.simplyGiftsArray.parseFrom(data);
                    ModelSearch modelSearch = ModelSearch.getInstance();
                    ModelSearch obj = modelSearch.update(data_pb);

                    msg = new Message();
                    msg.what = IwanConst._TAG_DOWNLOAD_TASK_SEARCH;
                    msg.obj = obj;
                    // Search results go to the searchable activity's handler.
                    ActivitySearchable.handler.sendMessage(msg);
                } catch (Exception e) {
                    Toast.makeText(ActivityHome._context, _HINT_NETWORK, Toast.LENGTH_SHORT).show();
                }
                break;
            case IwanConst._TAG_DOWNLOAD_TASK_VERSION: // version check
                try {
                    Version.startVersion data_pb = Version.startVersion.parseFrom(data);
                    ModelStartVersion modelVersion = ModelStartVersion.getInstance();
                    ModelStartVersion obj = modelVersion.update(data_pb);

                    msg = new Message();
                    msg.what = IwanConst._TAG_DOWNLOAD_TASK_VERSION;
                    msg.obj = obj;

                    // UpdateManager.isToast picks the context: true builds the manager on the
                    // settings screen's context, false on the home screen's. Each version reply
                    // builds a new UpdateManager and sends the message to its mHandler.
                    if (UpdateManager.isToast) {
                        UpdateManager mUpdate = new UpdateManager(ActivitySettings._context);
                        mUpdate.mHandler.sendMessage(msg);
                    } else {
                        UpdateManager mUpdate = new UpdateManager(ActivityHome._context);
                        mUpdate.mHandler.sendMessage(msg);
                    }

                } catch (Exception e) {
                    Toast.makeText(ActivityHome._context, _HINT_NETWORK, Toast.LENGTH_SHORT).show();
                }
                break;
            // Tags without a branch ignore the downloaded bytes and show no toast.
            default:
                break;
        }
    }
}
