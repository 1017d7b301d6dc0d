/*
 * Obtains an OMGID and a business ID from a server in two HTTP steps. A GET returns a random
 * value, and a POST sends device data and local check results signed with that value, then the
 * returned IDs are parsed. run() drives up to three rounds of talkWithServer, which picks a step
 * from mState; a successful GET leads straight into the POST in the same round. Errors go through
 * onError, which notifies the SDK and records the code, message and step in mGetOmgidDetailInfo.
 * That detail is queued for reporting before the callback gets the final success flag.
 */
package com.tencent.omgid.business;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.tencent.omgid.OMGIDConfig;
import com.tencent.omgid.OMGIDSdk;
import com.tencent.omgid.bean.OmgIdEntity;
import com.tencent.omgid.bean.OmgidHolder;
import com.tencent.omgid.dencrypt.HRC4;
import com.tencent.omgid.exception.ExceptionErrorCode;
import com.tencent.omgid.exception.IllegalParamException;
import com.tencent.omgid.http.RequestPacket;
import com.tencent.omgid.store.UnifiedStorage;
import com.tencent.omgid.utils.DeviceInfoUtils;
import com.tencent.omgid.utils.NetworkUtils;
import com.tencent.omgid.utils.OmgHelper;
import com.tencent.omgid.utils.OmgIdLog;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.zip.GZIPInputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds per-run state (mState, serverRandNum, mGetOmgidSuc), which the step methods read and
 * change while run() loops.
 */
public class ServiceRunnable implements Runnable {
    /**
     * 与服务器交互返回的结果码
     * 0 表示通信成功的
     */
    private static final int RET_CODE_OK = 0;
    /**
     * 与服务器交互返回的结果码
     * 101 表示需要重新验证
     */
    private static final int RET_CODE_REVERIFY = 101;

    /**
     * 最多重试的次数
     */
    private static final int MAX_RETRY_TIMES = 3;

    /**
     * 获取随机数
     */
    private static final int STATE_GET_RAND = 1;

    /**
     * Value before run() starts; talkWithServer has no case for it, so a round in this state does
     * nothing.
     */
    private static final int STATE_INIT = 0;

    /**
     * 取OmgidWithBiz
     */
    private static final int STATE_GET_OMGID = 2;


    private Context mContext = null;

    private OMGIDSdk mOmgidSdk;

    /**
     * Told the outcome at the end of run(), or immediately with false when there is no network.
     */
    private TalkToServerCallback mCallback;

    /**
     * 从http读取消息的超时时间
     */
    public final int readMsgTimeout = 20000;

    /**
     * 从http读取OmgidWithBiz的超时时间
     */
    public final int readOmgTimeout = 30000;

    /**
     * 服务器给的随机数
     */
    public String serverRandNum;

    /**
     * 获取Omgid过程的详细信息，用于上报
     */
    private SendGetOmgidDetailRunnable.GetOmgidDetailInfo mGetOmgidDetailInfo =
            new SendGetOmgidDetailRunnable.GetOmgidDetailInfo();

    /**
     * 当前交互进行的状态
     */
    private int mState = STATE_INIT;

    /**
     * 是否获取Omgid成功 默认是失败的
     */
    private boolean mGetOmgidSuc = false;
    /**
     * 与服务器交互的地址
     */
    private String mHost;

    /**
     * 数据长度达到该值时使用gzip压缩
     */
    private int zipThreshold = 512;

    /**
     * Uses the configured host; the two-argument form differs only in letting the caller override
     * it.
     */
    public ServiceRunnable(Context context, TalkToServerCallback callback) {
        mContext = context;
        mOmgidSdk = OMGIDSdk.getInstance();
        mHost = OMGIDConfig.getOmgidHost();
        mCallback = callback;
    }

    /**
     * A null or empty host falls back to the configured one, so mHost is never left unset by this
     * constructor.
     */
    public ServiceRunnable(Context context, String host, TalkToServerCallback callback) {
        mContext = context;
        if (!TextUtils.isEmpty(host)) {
            mHost = host;
        } else {
            mHost = OMGIDConfig.getOmgidHost();
        }
        mCallback = callback;
        mOmgidSdk = OMGIDSdk.getInstance();

    }


    /**
     * 取omidwithbiz的解析
     */
    public OmgidHolder parserOmgIdEntity(JSONObject jsonObject)
            throws JSONException {
        // MID的解析
        boolean omgid = false;
        // BIZ的解析
        boolean omgbizid = false;
        // Both IDs must parse for success; either item that does parse has already been persisted
        // by parseIdItem, even when the whole call returns null.
        OmgidHolder holder = new OmgidHolder();
        if (parseOmgid(jsonObject, holder)) {
            omgid = true;
        }
        if (parseOmgbizid(jsonObject, holder)) {
            omgbizid = true;
        }

        // Device identifiers are stored again only when there was no current holder, it had no
        // MID, or the new MID differs. For example, the same MID returned twice skips the write
        // the second time.
        if (omgid && omgbizid) {
            final OmgidHolder oldOmgidHolder = OmgidHolder.sCurrentOmgidHolder;
            if (oldOmgidHolder == null || oldOmgidHolder.mMIdItem.id == null
                    || !oldOmgidHolder.mMIdItem.id.equals(holder.mMIdItem.id)) {
                UnifiedStorage unifiedStorage = UnifiedStorage.getInstance(mContext);
                unifiedStorage.storeDevicesIds(DeviceInfoUtils.getImei(mContext),
                        DeviceInfoUtils.getMacAddress(mContext), DeviceInfoUtils.getDeviceID(mContext));
            }
            // The new holder becomes the current one even when the MID is unchanged.
            OmgidHolder.sCurrentOmgidHolder = holder;
            return holder;
        } else if (omgid && !omgbizid) {
            onError(ExceptionErrorCode.CODE_SERVER_BIZID_NULL, "parse response (ret=" + RET_CODE_OK + ") BIZID is null ",
                    null, "parserOmgIdEntity");
        } else if (!omgid && omgbizid) {
            onError(ExceptionErrorCode.CODE_SERVER_OMGID_NULL, "parse response (ret=" + RET_CODE_OK + ") OMGID is null ",
                    null, "parserOmgIdEntity");
        } else {
            onError(ExceptionErrorCode.CODE_SERVER_OMG_BIZID_NULL, "parse response (ret=" + RET_CODE_OK + ") OMGID & BIZID is null ",
                    null, "parserOmgIdEntity");
        }

        return null;
    }

    /**
     * 分析omgBizId
     */
    private boolean parseOmgbizid(JSONObject jsonObject, OmgidHolder omgidWithBiz)
            throws JSONException {
        // Type 1 routes the parsed item into mOtherIdItem; parseOmgid uses type 0 for mMIdItem.
        int midType = 1;
        // A missing "ohi" key makes getJSONObject throw JSONException, which reaches the catch in
        // getOmgidFromServer.
        JSONObject json = jsonObject.getJSONObject("ohi");
        if (json == null) {
            return false;
        }
        return parseIdItem(json, midType, omgidWithBiz);
    }


    /**
     * Reads the id ("id"), rank ("ra") and expiry ("tm"); missing numbers default to 0. An empty
     * id or one rejected by isMidValid returns false and leaves the holder untouched.
     */
    private boolean parseIdItem(JSONObject json, int midType, OmgidHolder omgidWithBiz) {
        String id = json.optString("id", "");
        int rank = json.optInt("ra");
        long expireTime = json.optLong("tm");
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        OmgIdEntity.OmgIdItem idItem = new OmgIdEntity.OmgIdItem(id, rank, expireTime, midType);
        if (OmgHelper.isMidValid(idItem.getId(), midType, false)) {
            if (midType == 0) {
                omgidWithBiz.mMIdItem = idItem;
            } else {
                omgidWithBiz.mOtherIdItem = idItem;
            }
            // Persisted as soon as it is valid, independent of whether the other ID in the
            // response parses.
            UnifiedStorage.getInstance(OMGIDSdk.getContext()).writeMidEntity(idItem);
            return true;
        }
        return false;
    }


    /**
     * 分析omgId
     */
    private boolean parseOmgid(JSONObject jsonObject, OmgidHolder omgidWithBiz)
            throws JSONException {
        int midType = 0;
        JSONObject json = jsonObject.getJSONObject("oi");
        if (json == null) {
            return false;
        }
        return parseIdItem(json, midType, omgidWithBiz);
    }


    /**
     * 与服务器交互
     */
    private void talkWithServer() {
        // Runs one step per call. When the GET succeeds, getRandFromServer itself calls
        // getOmgidFromServer, so one round can make both requests.
        OmgIdLog.logDebug("talkWithServer , mState = " + mState);
        switch (mState) {
            case STATE_GET_RAND:
                mGetOmgidDetailInfo.mStep = STATE_GET_RAND;
                getRandFromServer();
                break;
            case STATE_GET_OMGID:
                mGetOmgidDetailInfo.mStep = STATE_GET_OMGID;
                getOmgidFromServer();
                break;
        }
    }

    /**
     * 从服务器获取Omgid
     */
    private void getOmgidFromServer() {
        try {
            // Set first so that any early return or exception leaves the next round retrying the
            // POST with the same random value.
            mState = STATE_GET_OMGID;
            long start = System.nanoTime();
            String reqData = prepareReqData(true);
            OmgIdLog.logDebug("request data:" + reqData);
            // Query carries the random value as s and its HMAC signature as k; getFinalHost then
            // sees the "?" and appends its parameters with "&".
            String host = mHost + "?s=" + serverRandNum + "&k="
                    + HRC4.getHMacSignature(serverRandNum.getBytes());
            host = getFinalHost(host);
            byte[] data = OmgHelper.httpDataEncode(reqData);
            String msg = send2Server(host, data);
            OmgIdLog.logDebug("getOmgidFromServer result:" + msg);
            // send2Server has already reported the failure; mState stays STATE_GET_OMGID, so the
            // next round posts again.
            if (TextUtils.isEmpty(msg)) {
                return;
            }
            JSONObject jsonObject = new JSONObject(msg);
            int ret = jsonObject.optInt("ret", -1);
            // Success requires both IDs. If parserOmgIdEntity returns null, control falls out with
            // mState still STATE_GET_OMGID and the POST is retried.
            if (ret == RET_CODE_OK) {
                OmgidHolder entity = parserOmgIdEntity(jsonObject);
                if (entity != null) {
                    mGetOmgidSuc = true;
                    long end = System.nanoTime();
                    mGetOmgidDetailInfo.getOmgidTime = nanoToMill(end - start);
                    return;
                }
            } else if (ret == RET_CODE_REVERIFY) {
                String rand = jsonObject.optString("rand");
                if (TextUtils.isEmpty(rand)) {
                    mState = STATE_GET_RAND;
                    onError(ExceptionErrorCode.CODE_ARG_ILLEGAL_MSG_RAND, " error ret = " + ret + " , rand = " + rand
                                    + " , url = " + host,
                            null, "getOmgidFromServer");
                } else {
                    serverRandNum = rand;
                    onError(ExceptionErrorCode.CODE_ARG_ILLEGAL_MSG_VERIFY, " error ret = " + ret + " , rand = " + rand
                            + " , url = " + host, null, "getOmgidFromServer");
                }
                return;
            } else {
                // Any other ret forces a fresh random value next round.
                mState = STATE_GET_RAND;
                onError(ExceptionErrorCode.CODE_ARG_ILLEGAL_MSG_RAND, " error ret = " + ret, null, "getOmgidFromServer");
            }

        } catch (JSONException e) {
            // Also reached when the reply lacks "oi" or "ohi"; mState is unchanged here.
            onError(ExceptionErrorCode.CODE_ARG_ILLEGAL_CREATE_JSON, "JSONException " + e.toString(), e, "getOmgidFromServer");

        } catch (IOException e) {

            onError(ExceptionErrorCode.CODE_ARG_ILLEGAL_NETWORK, "IOException " + e.toString(), e, "getOmgidFromServer");
        }
    }


    /**
     * 准备请求服务器的数据，包含本地一致性检查结果，并上报检查结果
     *
     * @param hasDevicesInfo 传给{@link RequestPacket}的标志
     */
    private String prepareReqData(boolean hasDevicesInfo) {
        // Every POST recomputes both consistency checks and queues their report, so retries report
        // again.
        SparseArray<LocalOmgidChecker> omgidcheckResult = UnifiedStorage.checkLocalOmgidConsistency(mContext);
        SparseArray<LocalOtheridChecker> otheridcheckResult = UnifiedStorage.checkLocalOtherIdConsistency(mContext);
        BossReportHelper.reportToBoss(new SendLocalCheckResultRunnable(mContext, omgidcheckResult, otheridcheckResult));

        String localChecker = LocalOmgidChecker.getLocalCheckResult(omgidcheckResult);
        String otherCheckResult = LocalOmgidChecker.getLocalCheckResult(otheridcheckResult);
        // Both check results are serialized as strings into the request packet.
        return new RequestPacket(mContext, hasDevicesInfo)
                .toJSONObject(localChecker, otherCheckResult).toString();
    }


    /**
     * 发送数据到服务器
     *
     * @param host 连接的主机
     * @param data 发送数据
     * @return 返回服务器返回的信息
     */
    private String send2Server(String host, byte[] data) throws IOException {
        // Every exception is reported here and turned into a null result, and the connection is
        // always disconnected. A non-200 status also yields null.
        String result = null;
        HttpURLConnection connection = null;
        try {
            connection = initConnection(host, data);
            uploadData(data, connection);
            int responseCode = connection.getResponseCode();

            if (checkResponseCode(responseCode, "send2Server")) {
                result = getServerResult(connection);

                // An empty body is reported but still returned, and the caller's isEmpty check
                // then ends the step.
                if (TextUtils.isEmpty(result)) {
                    onError(ExceptionErrorCode.CODE_ARG_ILLEGAL_NETWORK, "http msg is null ", null, "send2Server");
                }

                OmgIdLog.logDebug("result=" + result);
            }
        } catch (SocketTimeoutException ste) {
            onError(ExceptionErrorCode.CODE_ARG_ILLEGAL_TIME_OUT, "socket timeout", ste, "send2Server");
        } catch (IOException e) {
            onError(ExceptionErrorCode.CODE_ARG_ILLEGAL_NETWORK, "IOException " + e.toString(), e, "send2Server");
        } catch (Exception e) {
            onError(ExceptionErrorCode.CODE_ARG_ILLEGAL_NETWORK, "exception " + e.toString(), e, "send2Server");
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }

        return result;
    }

    /**
     * Reads the whole body into memory. The two encoding checks are independent, so "gzip,rc4" is
     * first decompressed and then passed through HRC4.httpEncrypt and decoded as UTF-8.
     */
    private String getServerResult(HttpURLConnection connection) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        InputStream is = null;
        try {
            String encode = connection.getContentEncoding();
            OmgIdLog.logDebug("encode : " + encode);
            OmgIdLog.logDebug("getContentLength : "
                    + connection.getContentLength());
            if (encode != null && encode.contains("gzip")) {
                is = new GZIPInputStream(connection.getInputStream());
            } else {
                is = connection.getInputStream();
            }
            // Copies in 2048-byte chunks until read returns -1.
            byte buf[] = new byte[2048];
            int readlen = 0;
            while ((readlen = is.read(buf)) != -1) {
                bos.write(buf, 0, readlen);
            }
            bos.flush();
            if (encode != null && encode.contains("rc4")) {
                return new String(HRC4.httpEncrypt(bos.toByteArray()),
                        "utf-8");
            }
            // Without rc4 the bytes are decoded with the platform default charset.
            return new String(bos.toByteArray());
        } finally {
            OmgHelper.closeIo(is);

        }
    }


    /**
     * 发送数据
     */
    private void uploadData(byte[] data, HttpURLConnection connection)
            throws IOException {
        DataOutputStream dataOutputStream = null;
        try {
            if (data != null) {
                dataOutputStream = new DataOutputStream(
                        connection.getOutputStream());

                // Uses the same 512-byte threshold as initConnection, so the body matches the
                // declared Content-Encoding. For example, 600 bytes are gzipped, while 100 bytes
                // are sent as they are.
                if (data.length >= zipThreshold) {
                    dataOutputStream.write(OmgHelper.gzip(data));
                } else {
                    dataOutputStream.write(data);
                }
                dataOutputStream.flush();
            }
        } finally {
            OmgHelper.closeIo(dataOutputStream);
        }
    }


    /**
     * 初始化链接
     */
    private HttpURLConnection initConnection(String host, byte[] data) throws MalformedURLException, IOException, ProtocolException {
        // Connects before the body is written; uploadData then opens the output stream on this
        // already-connected request.
        URL url = new URL(host);
        HttpURLConnection connection = (HttpURLConnection) url
                .openConnection();
        connection.setDoOutput(true);
        connection.setDoInput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Connection", "Close");
        connection.setUseCaches(false);

        // For example, a 512-byte body gets "gzip,rc4" and a 511-byte body gets "rc4".
        if (data.length >= zipThreshold) {
            connection.setRequestProperty("Content-Encoding", "gzip,rc4");
        } else {
            connection.setRequestProperty("Content-Encoding", "rc4");
        }
        // Connect waits up to 20 s and the read waits up to 30 s, since the POST reply is the
        // slower one.
        connection.setConnectTimeout(readMsgTimeout);
        connection.setReadTimeout(readOmgTimeout);
        connection.setInstanceFollowRedirects(true);
        connection.setRequestProperty("Content-Type",
                "application/x-www-form-urlencoded");
        connection.connect();
        return connection;
    }

    @Override
    public void run() {
        long startTime = System.nanoTime();
        // No network means no request and no detail report, only a false result.
        if (!NetworkUtils.isNetworkValide(mContext)) {
            mCallback.onResult(false);
            return;
        } else {
            try {
                mState = STATE_GET_RAND;
                mGetOmgidDetailInfo.mStep = mState;
                // At most three rounds. For example, if round 1's GET fails, round 2 does the GET
                // again and, on success, the POST too; the loop stops as soon as mGetOmgidSuc
                // turns true.
                for (int index = 0; index < MAX_RETRY_TIMES; index++) {
                    talkWithServer();
                    if (mGetOmgidSuc) {
                        break;
                    }
                }
                // Queues the report before the callback, so the detail carries the final result
                // flag.
                reportGetOgmidDetail(startTime);
                mCallback.onResult(mGetOmgidSuc);
            } catch (Throwable e) {
                reportGetOgmidDetail(startTime);
                onError(ExceptionErrorCode.CODE_REQUEST_OMGID_EXP, " error " + e.toString(), e, "service runnable");
                mCallback.onResult(false);
            }
        }

    }

    /**
     * 上报操作
     */
    public void reportGetOgmidDetail(long startTime) {
        // Total time covers all rounds in milliseconds; result is 1 on success and 0 otherwise.
        long endTime = System.nanoTime();
        mGetOmgidDetailInfo.totalTime = nanoToMill(endTime - startTime);
        mGetOmgidDetailInfo.result = mGetOmgidSuc ? 1 : 0;
        BossReportHelper.reportToBoss(new SendGetOmgidDetailRunnable(mContext, mGetOmgidDetailInfo));
    }

    /**
     * 从服务器获取一个随机数
     */
    private void getRandFromServer() {
        // getRandTime measures only this GET, from start to the parsed rand.
        long startTime = System.nanoTime();
        String host = getFinalHost(mHost);
        String result = getMsgFromServer(host, "getRandFromServer");
        // getMsgFromServer has already reported the failure; mState stays STATE_GET_RAND for the
        // next round.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        OmgIdLog.logDebug("getRandFromServer result : " + result);
        try {
            JSONObject object = new JSONObject(result);
            String rand = object.optString("rand");
            if (TextUtils.isEmpty(rand)) {
                onError(ExceptionErrorCode.CODE_ARG_ILLEGAL_MSG_RAND, " rand is null ", null,
                        "getRandFromServer");
            } else {
                long endTime = System.nanoTime();
                mGetOmgidDetailInfo.getRandTime = ((nanoToMill(endTime - startTime)));
                // Stored before the POST because getOmgidFromServer reads serverRandNum to build
                // its query.
                serverRandNum = rand;
                getOmgidFromServer();
            }
        } catch (JSONException e) {
            onError(ExceptionErrorCode.CODE_ARG_ILLEGAL_CREATE_JSON, e.toString(), e, "getRandFromServer");

        }

    }

    /**
     * 从服务器获取消息
     *
     * @param host   host
     * @return 服务器消息
     */
    private String getMsgFromServer(String host, String source) {
        // A plain GET with 20 s connect and read timeouts. It returns the UTF-8 body, or null
        // after reporting when the status is not 200 or any exception occurs.
        HttpURLConnection connection = null;
        String serverInfo = null;
        try {
            connection = (HttpURLConnection) (new URL(host))
                    .openConnection();
            connection.setConnectTimeout(readMsgTimeout);
            connection.setRequestMethod("GET");
            connection.setRequestProperty("Accept-Encoding", "gzip, deflate");
            connection.setReadTimeout(readMsgTimeout);
            connection.setUseCaches(false);
            connection.setRequestProperty("Connection", "Keep-Alive");
            connection.connect();
            boolean isValid = checkResponseCode(connection.getResponseCode(), source);
            if (isValid) {
                serverInfo = OmgHelper.getContentFromHttpConnection(connection, "utf-8");
                if (TextUtils.isEmpty(serverInfo)) {
                    onError(ExceptionErrorCode.CODE_ARG_ILLEGAL_NETWORK, " empty result ", null, source);
                }
            }

        } catch (SocketTimeoutException ste) {

            // The timeout is reported without its cause, so onError logs only the message.
            onError(ExceptionErrorCode.CODE_ARG_ILLEGAL_TIME_OUT, " socket timeout ", null, source);
        } catch (Exception e) {
            onError(ExceptionErrorCode.CODE_REQUEST_OMGID_EXP, " exception " + e.toString(), e, source);

        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return serverInfo;
    }

    /**
     * 检测http返回的code是否正常
     *
     * @param responseCode 返回码
     */
    private boolean checkResponseCode(int responseCode, String source) {
        // Only 200 counts as success; any other code is reported with the given source label.
        if (responseCode == 200) {
            return true;
        } else {
            onError(ExceptionErrorCode.CODE_ARG_ILLEGAL_NETWORK, " error reponse code = " + responseCode,
                    null, source);
            return false;
        }
    }

    /**
     * 调用onError API的内部统一处理
     */
    public void onError(int errorCode, String errorMsg, Throwable cause,
                        String source) {
        // Logs the error, wraps it with its code in an IllegalParamException and notifies the SDK.
        // It then overwrites the recorded error code, message and step, so the report keeps only
        // the latest error of the run.
        if (cause == null) {
            OmgIdLog.logErr(source + " " + errorMsg);
        } else {
            OmgIdLog.logErr(source, cause);
        }
        IllegalParamException exception = new IllegalParamException(
                errorCode, source + " " + errorMsg);
        exception.setSourceThrowable(cause);
        mOmgidSdk.notifyError(exception);
        mGetOmgidDetailInfo.errorCode = errorCode;
        mGetOmgidDetailInfo.errorMsg = errorMsg;
        mGetOmgidDetailInfo.mStep = mState;
    }

    /**
     * Integer division truncates; for example, 1,999,999 ns gives 1 ms.
     */
    private static final long nanoToMill(long time) {
        return time / 1000 / 1000;
    }

    /**
     * Appends the app id, app version and fixed sv, os and pv values. It starts with "?ad=" unless
     * the host already has a query, as the signed POST URL does, in which case it uses "&ad=".
     */
    private String getFinalHost(String host) {
        StringBuilder builder = new StringBuilder();
        builder.append(host);
        if (host.contains("?")) {
            builder.append("&ad=");
        } else {
            builder.append("?ad=");
        }
        builder.append(OMGIDSdk.getAppId());
        builder.append("&av=");
        builder.append(OmgHelper.getAppVer(mContext));
        builder.append("&sv=");
        builder.append("2.1.8");
        builder.append("&os=2");
        builder.append("&pv=2");
        OmgIdLog.logDebug("host : " + builder.toString());
        return builder.toString();
    }
}
