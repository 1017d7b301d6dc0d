/*
 * Obtains, stores and reports a 32-character device identifier (guid) through one shared instance.
 * init must run first: it fixes the application context, running mode, app id, service domain and
 * logging, and the public guid and report methods call it. In POSITIVE mode, getGuid returns the
 * in-memory guid or reloads it from shared preferences and an external file through loadGuid and
 * resolveGuid. If neither source has a valid value, it starts a background ApplyGuidTask, and
 * requestGuid, reached through requestGuidFor, posts to the apply URL. In PASSIVE mode,
 * registerGuid accepts a guid from the caller, and reports run on ReportGuidTask threads at most
 * once per 24 hours unless forced. The applying and reporting flags stop overlapping tasks until
 * the task helpers clear them.
 */
package com.tencent.oma.push.guid;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.tencent.oma.report.WifiLogSender;
import com.tencent.oma.logging.AndroidLogPrinter;
import com.tencent.oma.logging.LevelFilter;
import com.tencent.oma.logging.LogLevel;
import com.tencent.oma.logging.Logger;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances are obtained through getInstance, which returns GuidClientHolder.INSTANCE. State such
 * as appId, guid and the report time lives on that shared object, while the log level and log
 * domain are static.
 */
public class GuidClient {
    /**版本号*/
    public static final String VERSION = "1.0";
	
    /**SDK唯一ID*/
    private volatile String guid = null;
    /**
     * Set only by init, from the application context. buildBaseJson, saveReportTime,
     * saveReportTimeNow and applyLogLevel read it, so they depend on init having run.
     */
    private Context appContext;

    /**运行状态*/
    volatile boolean applying = false;
    /**
     * Set under the reportGuid lock before a ReportGuidTask starts, and cleared only through
     * resetReporting. While it is true, further reportGuid calls fail fast with error -1. applying
     * plays the same role for ApplyGuidTask.
     */
    volatile boolean reporting = false;

    private String appId = null;
    /**是否已经初始化*/
    private volatile boolean initialized = false;

    /**guid 服务域名*/
    private volatile String guidDomain = "test.guid.example";
    /**日志上报域名*/
    private static String logReportDomain = GuidClient.DEFAULT_LOG_HOST;

    /**
     * Time of the last successful report, in seconds since the epoch. Any value <= 0 means
     * unknown, so shouldReport reloads it from preferences.
     */
    private long lastReportTime = -1;

    /**
     * Assigned only in startLogReporter, which sends files from the same directory that
     * configureLog writes to.
     */
    private WifiLogSender logReporter;

    /**日志等级，服务器返回该字段时更新*/
    private static volatile String logLevel = "ERROR";

    /**
     *  运行模式
     */
    private Mode runningMode = Mode.PASSIVE;

    /**
     * Each per-app path helper below prefixes its name with this relative directory.
     */
    private static final String IDS_DIR = ".ids";
    private static final String DEFAULT_LOG_HOST = "log.sdk.example";
    private static final String PREFS_NAME = "__push.guid.file.name__";//拉取guid文件存储名
    private static final String GUID_KEY = "push_guid";//guid 存储键
    private static final String REPORT_TIME_KEY = "push_report_time";//运行状态指标上报时间
    /**
     * Compared against differences of seconds, because report times are stored as
     * currentTimeMillis() / 1000.
     */
    private static final long ONE_DAY_SECONDS = 24 * 60 * 60;//24小时
    /**
     * isValidGuid32 and isValidGuid40 check only these lengths, not which characters the string
     * holds.
     */
    private static final long GUID_MD5_LENGTH = 32;
    private static final long GUID_SHA1_LENGTH = 40;
    private static final String OS_TYPE_ANDROID = "1";

    public static final String LOG_TAG = "push_guid";

    /**
     * 是否使用了appkey进行标识
     */
    public static volatile boolean useAppKey = false;

    private GuidClient(){}

    /**
     * Package-private so code in this package can create the single instance; the marker argument
     * is ignored.
     */
    GuidClient(byte marker) {
        this();
    }

    /**
     * [单例模式]获取当前类实例
     * @return 单例
     */
    public static GuidClient getInstance(){
        return GuidClientHolder.INSTANCE;
    }

    /**供异步申请任务调用*/
    static String requestGuidFor(GuidClient client, Context context) throws IOException, NetworkUnavailableException, ServerErrorException {
        // Lets the background apply task reach the private requestGuid; its exceptions pass
        // through to the task unchanged.
        return client.requestGuid(context);
    }

    /**供异步申请任务结束时调用*/
    static boolean resetApplying(GuidClient client) {
        // Clears applying so that the next applyGuidAsync can start another task. The returned
        // false carries no state.
        client.applying = false;
        return false;
    }

    /**供异步上报任务调用*/
    static boolean doReportFor(GuidClient client, Context context, String mid, Map<String, String> moduleInfo) throws NetworkUnavailableException, ServerErrorException, IOException {
        return client.doReport(context, mid, moduleInfo);
    }

    /**供异步任务判断 guid 格式*/
    static boolean isValidGuid(String guid) {
        // Only the 32-character length is checked, the same rule used for every stored guid.
        return isValidGuid32(guid);
    }

    /**供异步上报任务结束时调用*/
    static boolean resetReporting(GuidClient client) {
        // Clears reporting so that reportGuid can start another ReportGuidTask. The returned false
        // carries no state.
        client.reporting = false;
        return false;
    }

    /**判断是否使用appkey**/
    public static boolean isAppKeyInUse(){
        return useAppKey;
    }

    /**判断GUID长度是否是MD5格式**/
    private static boolean isValidGuid32(String guid){
        // Null, empty or any length other than 32 fails. For example, a 40-character mid is
        // rejected here and accepted only by isValidGuid40.
        return (!NetUtils.isNullOrEmpty(guid) && guid.length() == GUID_MD5_LENGTH);
    }

    /**判断 mid 长度是否是SHA1格式**/
    private static boolean isValidGuid40(String guid){
        return (!NetUtils.isNullOrEmpty(guid) && guid.length() == GUID_SHA1_LENGTH);
    }

    /**
     * 构造初始json格式
     * @return
     * @throws JSONException
     */
    private JSONObject buildBaseJson() throws JSONException {
        // If the telephony lookup throws, imsi is reset to empty and imei keeps whatever it held
        // when the failure happened: empty if getDeviceId had not yet returned.
        String imei = "";
        String imsi = "";
        try {
            TelephonyManager tm = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
            imei = tm.getDeviceId();
            imsi = tm.getSubscriberId();
        } catch (Throwable t) {
            imsi = "";
        }

        JSONObject json = new JSONObject();
        json.put("imei", imei);
        json.put("imsi", imsi);
        json.put("appid", appId);
        json.put("ostype", OS_TYPE_ANDROID);
        json.put("isappkey", useAppKey ? "1" : "0");
        return json;
    }

    /**
     * 重构json,增加设备信息
     * @param json
     * @return
     * @throws JSONException
     */
    private static JSONObject addDeviceInfo(JSONObject json) throws JSONException {

        //Android版本
        json.put("andver", Build.VERSION.RELEASE);
        //Android版本号
        json.put("addsdkver", Build.VERSION.SDK);
        //手机型号
        json.put("mode", Build.MODEL);
        //手机品牌
        json.put("brand", Build.BRAND);
        //手机制造商
        json.put("manufacturer", Build.MANUFACTURER);
        //Mac地址
        json.put("mac", NetUtils.getMacAddress("wlan0"));
        // Returns the same object it was given, now also holding OS version, SDK level, model,
        // brand, manufacturer and the wlan0 MAC address.
        return json;
    }

    /**
     * 构造包含guid字段的json
     * @param guid
     * @return
     * @throws JSONException
     */
    private JSONObject buildGuidJson(String guid) throws JSONException {
        // Merges the base fields and device info. The guid key is added only for a 32-character
        // value, so an invalid guid is left out rather than sent.
        JSONObject json = buildBaseJson();
        json = addDeviceInfo(json);
        if (isValidGuid32(guid)) {
            json.put("guid", guid);
        }
        return json;
    }

    /**
     * 构造请求guid的URL
     * @return
     */
    private String getApplyUrl() {
        // Rebuilt from guidDomain on each call, so the domain set by init applies to later
        // requests without further setup.
        return "https://" + this.guidDomain + "/guid/fe/apply";
    }

    /**
     * 构造指标上报的URL
     * @return
     */
    private String getReportUrl() {
        return "https://" + this.guidDomain + "/guid/fe/report";
    }

    /**
     * 构造日志上报URL
     * @return
     */
    private static String getLogReportUrl() {
        // Reads the static logReportDomain, so a domain given to setLogReportDomain applies only
        // to reporters created after that call.
        return "http://" + logReportDomain + "/log/report";
    }

    /**
     * 构造 flow 上报URL
     * @return
     */
    private static String getFlowReportUrl() {
        return "http://" + logReportDomain + "/flow/report";
    }

    /**
     * 构造log文件存储路径
     * @param context 上下文
     * @return String 路径
     */
    private static String getLogDir(Context context) {
        // Creates the hidden log folder under the app's private files directory if needed, and
        // returns the path either way.
        String dir = context.getFilesDir().getAbsolutePath() + File.separator + ".plogs";
        new File(dir).mkdirs();
        return dir;
    }

    /**
     * 构造引用路径
     * @param appid
     * @return
     */
    private static String getFlogsPath(String appid) {
        // For example, appid abc gives .ids/.abc.flogs/.plog${n}, with ${n} left as literal text.
        return IDS_DIR + "/." + appid + ".flogs/.plog${n}";
    }

    /**
     * 构造guid文件存储路径
     * @param appid App Key
     * @return String 文件存储路径
     */
    private static String getGuidFilePath(String appid) {
        // For example, appid abc gives .ids/.abc.data. loadGuid and saveToExternal both build this
        // path from appId, so both need the same appId set by init.
        return IDS_DIR + "/." + appid + ".data";
    }

    private static String getLogsDir(String appid) {
        return IDS_DIR + "/." + appid + ".logs";
    }

    /**
     * 构造引用路径
     * @param appid
     * @return
     */
    private static String getLogDirFor(String appid) {
        return IDS_DIR + "/." + appid + ".logs" + "/plog";
    }

    private String getGuidName() {
        return "guid_" + appId;
    }

    /**
     * 读取应用信息（含 meta-data）
     * @param context
     * @return
     */
    private static ApplicationInfo getAppInfo(Context context) throws GuidSdkException {
        try {
            // GET_META_DATA makes the returned info include the manifest meta-data bundle. A
            // missing package is logged and rethrown as GuidSdkException.
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error(e.toString(), e);
            throw new GuidSdkException(e.toString(), e);
        }
    }

    /**
     * 持久化 guid
     * @param context
     */
    private boolean saveGuidToFile(Context context) throws NoSuchAlgorithmException, UnsupportedEncodingException {

        // Encodes the current guid field and writes it to preferences first, without checking that
        // write. Only the external file write decides the result, so false means the external copy
        // failed.
        String encodedGuid = HashUtils.encode(guid);

        saveGuidToPrefs(context,encodedGuid);

        return saveToExternal(encodedGuid);
    }

    /**
     * 根据给定的存储位置加载guid
     * @param context
     * @param guid
     * @return
     */
    private String resolveGuid(Context context, String guid, String guid_from_file) {
        // Preferences win over the external file. For example, if preferences are empty and the
        // file holds a valid G, G is chosen and written back to preferences, while the file, which
        // already equals G, is left alone.
        String priority_guid = null;
        if(isValidGuid32(guid)){//guid获取优先存储为配置文件内
            priority_guid = guid;
        } else if (isValidGuid32(guid_from_file)) {//存储于外部SD卡内
            priority_guid = guid_from_file;
        } else {//都没读取到内容直接返回，执行请求下发操作
            return null;
        }

        try {//补写 SP 或 SD 中缺少的 guid
            String guidEncoded = HashUtils.encode(priority_guid);
            // Rewrites preferences whenever their decoded value is invalid or differs from the
            // chosen guid.
            if (!(isValidGuid32(guid) && priority_guid.equals(guid))) {
                saveGuidToPrefs(context, guidEncoded);
            }
            if (!(isValidGuid32(guid_from_file) && priority_guid.equals(guid_from_file))) {
                saveToExternal(guidEncoded);
            }
        } catch (NoSuchAlgorithmException e) {
            // Failures while filling in the missing copies are only logged; the chosen guid is
            // still returned.
            Logger.error("store guid in external storage failed "+e.toString(),e);
        } catch (UnsupportedEncodingException e) {
            Logger.error(e.toString(),e.getCause());
        }

        return priority_guid;
    }

    /**
     * 加载guid
     * @param context
     * @return
     */
    private String loadGuid(Context context) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String guid;
        // Both sources hold encoded values and are decoded before checking. An empty preference
        // value or a null file read becomes null, which resolveGuid treats as invalid.
        String decomGuid = sp.getString(GUID_KEY, "");//优先读取配置文件内的guid
        if (!decomGuid.isEmpty()) {
            guid = HashUtils.decode(decomGuid);
        } else {
            guid = null;
        }
        String guidEncoded = NetUtils.readFile(getGuidFilePath(appId));//读取外部存储内是否有
        String guidDecoded = guidEncoded;//外部存储内为编码过的 guid
        if (guidDecoded != null) {
            guidDecoded = HashUtils.decode(guidDecoded);
        }
        // Replaces the cached field even with null, so a load that finds nothing clears any
        // earlier in-memory value.
        this.guid = resolveGuid(context, guid, guidDecoded);

        return this.guid;
    }

    private static void saveGuidToPrefs(Context context,String guid){
        //将编码过的 guid 写到 Preference 中
        Logger.debug("store guid in share preference");
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(GUID_KEY, guid);
        // commit writes synchronously, so the value is stored before the caller moves on to the
        // external copy. Its boolean result is not checked.
        editor.commit();
    }

    /**
     * 将编码过的 guid 写到  SDcard 中
     */
    private boolean saveToExternal(String guid) {
        Logger.debug("store guid in external storage");
        return NetUtils.writeFile(getGuidFilePath(appId), guid);
    }

    /**
     * response解析
     * @param response
     * @throws JSONException
     *
     */
    private static JSONObject parseResponse(String response) throws JSONException, ServerErrorException {
        JSONObject respJson = new JSONObject(response);
        // getInt throws JSONException when code is missing. Any nonzero code becomes a
        // ServerErrorException carrying msg, which getString then requires to be present.
        int code = respJson.getInt("code");
        if(code != 0) {
            String msg = respJson.getString("msg");
            throw new ServerErrorException(code, msg);
        }
        return respJson;
    }

    public static synchronized void setLogReportDomain(String domain) {
        GuidClient.logReportDomain = domain;
    }

    /**
     * 读取上次上报时间
     * @param context
     * @return
     */
    private static long getLastReportTime(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        // The -1 default means no report has been recorded; shouldReport treats any value <= 0 as
        // due.
        return sp.getLong(REPORT_TIME_KEY,-1);
    }

    /**保存上次上报时间**/
    private void saveReportTime(long time){
        SharedPreferences sp = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor e = sp.edit();
        e.putLong(REPORT_TIME_KEY, time);
        e.commit();
    }

    /**记录并保存当前上报时间**/
    private void saveReportTimeNow() {
        // Stored in seconds to match the now value in shouldReport. The cached field and the
        // preference entry are updated together.
        this.lastReportTime = System.currentTimeMillis() / 1000;
        SharedPreferences.Editor editor = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putLong(REPORT_TIME_KEY, this.lastReportTime);
        editor.commit();
    }

    /**
     * 应用 guid 服务器返回的 Log Level
     * @param responseJson
     *
     */
    private void applyLogLevel(JSONObject responseJson) {
        // A missing or empty loglevel leaves logging unchanged. The class lock keeps the static
        // level and the logger setup consistent across threads.
        String logLevel = responseJson.optString("loglevel", "");
        if (!logLevel.isEmpty()) {
            synchronized (GuidClient.class) {
                GuidClient.logLevel = logLevel;
                configureLog(appContext);
            }
        }
    }

    /**设置日志等级并重新配置日志**/
    private void setLogLevel(String level) {
        synchronized (GuidClient.class) {
            GuidClient.logLevel = level;
            configureLog(appContext);
        }
    }

    /**读取 guid 服务域名**/
    private void loadGuidDomain() {
        this.guidDomain = GuidConfig.getGuidDomain();
        Logger.info("Using guid domain name : " + guidDomain);
    }

    /**
     * 设置 appid，未传入时通过反射从 wdk 读取 appkey
     * @param context
     * @param appId
     */
    private void setupAppId(Context context, String appId) throws GuidSdkException {
        // A given appId always wins. Without one, useAppKey must be on and the key is read by
        // reflection, and any failure there surfaces as GuidSdkException.
        if (appId != null) {
            this.appId = appId;
            Logger.info("appid is "+appId);
            return;
        }
        if (!useAppKey) {
            throw new GuidSdkException("appid can't be null");
        }
        try {
            Class<?> wdkStatConfigClass = Class.forName("com.tencent.stat.StatConfig");
            Method getAppKeyMethod = wdkStatConfigClass.getMethod("getAppKey", Context.class);
            // Passes the Class object as the receiver; Method.invoke ignores the receiver for a
            // static method.
            String appkey = (String) getAppKeyMethod.invoke(wdkStatConfigClass, context);
            if (appkey == null) {
                Logger.error("Get appkey from wdk failed");
                throw new GuidSdkException("Get appkey from wdk failed");
            }
            Logger.info("Get appkey "+appkey+" from wdk");
            this.appId = appkey;
        } catch (Exception e) {
            Logger.error("Get appkey error from wdk when using reflection "+e.toString(), e);
            throw new GuidSdkException("get appkey error" + e.toString(), e.getCause());
        }
    }

    /**
     * 向 guid 服务器申请 guid
     * @param context
     * @return guid，异常时返回空串
     */
    private String requestGuid(Context context) throws IOException, NetworkUnavailableException, ServerErrorException {
        // A cached valid guid is returned without any network access.
        if (isValidGuid32(guid)) {
            return guid;
        }
        if (!NetUtils.isNetworkAvailable(context)) {
            throw new NetworkUnavailableException("network isn't available");
        }
        try {
            JSONObject json = buildBaseJson();
            Logger.debug("guid apply request:" + json.toString());
            // The JSON is encoded by CodecUtils, posted, then decoded, and parseResponse requires
            // code 0 before guid is read. Inside this try, only JSON and hash-algorithm failures
            // leave as IOException. Any other failure, including a nonzero code or a guid that
            // isn't 32 characters, is logged and yields an empty string.
            guid = parseResponse(CodecUtils.decode(HttpClient.post(getApplyUrl(), CodecUtils.encode(json.toString())))).getString("guid");
            if (!isValidGuid32(guid)) {
                throw new ServerErrorException(0, "guid format err");
            }
            saveGuidToFile(context);
            return guid;
        } catch (JSONException e) {
            throw new IOException("json parse err", e);
        } catch (NoSuchAlgorithmException e) {
            throw new IOException("md5 algorithm is not available " + e.toString(), e);
        } catch (Throwable t) {
            Logger.info("throwable:" + t.toString());
            return "";
        }
    }

    /**
     * 异步向 guid 中心服务器申请 guid
     * @param context 上下文环境，建议传递 Application 中的 Context
     */
    public synchronized void applyGuidAsync(Context context, GuidCallBack guidCallback) throws GuidSdkException {
        // With a null appId, the first init succeeds only when useAppKey is set. Once initialised,
        // the argument is ignored.
        init(context, null);
        if (this.runningMode != Mode.POSITIVE) {
            throw new GuidSdkException("Can't call this method in current running name");
        }
        if (applying) { //防止并发调用
            if (guidCallback != null) {
                guidCallback.onError(-1, "guid apply is running");
            }
            return;
        }
        // Set under the method lock before the thread starts, so a second call sees it and backs
        // out. In the shown code, only resetApplying clears it.
        applying = true;
        Thread thread = new Thread(new ApplyGuidTask(this, context, guidCallback));
        thread.start();
    }

    /**
     * 启用 appkey 标识
     */
    public static void useAppKey(){
        useAppKey = true;
    }

    /**
     * Both branches enable file logging into getLogDir, set the same formatter and add a level
     * filter. Debug mode also logs to the console, while release mode turns the console off and
     * caps the file size from GuidConfig.
     */
    public void configureLog(final Context context){

        if(GuidConfig.isDebugEnable()){//配置调试环境的Logger
            Logger.enable();
            Logger.setTag(LOG_TAG);
            Logger.setConsoleEnabled(true);
            Logger.enableFile();
            Logger.setLogDir(getLogDir(context));
            Logger.setFormatter(new AndroidLogPrinter(context));
            // For example, a null or empty logLevel gives DEBUG, "TRACE" gives VERBOSE and "WARN"
            // gives WARN.
            final LogLevel targetLevel = NetUtils.isNullOrEmpty(logLevel) ? LogLevel.DEBUG : parseLogLevel(logLevel);
            Logger.addFilter(new LevelFilter(targetLevel));

        }else{//配置发布环境的Logger
            Logger.enable();
            Logger.setTag(LOG_TAG);
            Logger.setConsoleEnabled(false);
            Logger.enableFile();
            Logger.setLogDir(getLogDir(context));
            Logger.setFormatter(new AndroidLogPrinter(context));
            final LogLevel targetLevel = NetUtils.isNullOrEmpty(logLevel) ? LogLevel.DEBUG : parseLogLevel(logLevel);
            Logger.addFilter(new LevelFilter(targetLevel));

            Logger.setMaxFileSize(GuidConfig.getMaxLogFileSize());//日志最大大小
        }
    }

    /**
     * 根据服务器返回的 log level 解析出 logger 中相对应的 log levle
     * @param name 服务器返回的 log level
     * @return logger 中 对应的 log level
     */
    private static LogLevel parseLogLevel(String name) {
        // Maps the server names onto Logger levels; a name not listed falls through to ASSERT, the
        // same as FATAL.
        if (name.equals("TRACE")) {
            return LogLevel.VERBOSE;
        } else if (name.equals("DEBUG")) {
            return LogLevel.DEBUG;
        } else if (name.equals("INFO")) {
            return LogLevel.INFO;
        } else if (name.equals("WARN")) {
            return LogLevel.WARN;
        } else if (name.equals("ERROR")) {
            return LogLevel.ERROR;
        } else if (name.equals("FATAL")) {
            return LogLevel.ASSERT;
        }
        return LogLevel.ASSERT;
    }

    /**
     * 返回当前唯一标识 guid
     * @param context 上下文运行环境，建议使用 Application 的 Context
     * @return
     */
    public String getGuid(Context context) throws GuidSdkException {
        // When no valid guid is cached or stored, this returns the string "0" and starts a
        // background apply with no callback. A later call can pick up the guid once the apply task
        // has saved it.
        init(context, null);

        if (this.runningMode != Mode.POSITIVE) {
            throw new GuidSdkException("Can't call this method in current running mode");
        }
        if (isValidGuid32(guid)) {
            return guid;
        } else {
            try {
                guid = loadGuid(context);
                boolean validGuid=isValidGuid32(guid);
                if (!validGuid) {
                    applyGuidAsync(context, null);
                }
                // An apply that is already running makes applyGuidAsync return quietly here,
                // because no callback was passed.
                return validGuid ? guid : "0";

            } catch (NoSuchAlgorithmException e) {
                Logger.error("Get guid error " + e.toString(), e);
                throw new GuidSdkException(e.toString(), e.getCause());
            } catch (UnsupportedEncodingException e) {
                Logger.error(e.toString(), e);
                throw new GuidSdkException(e.toString(), e.getCause());
            }
        }
    }

    /**
     * 异步模式获取 GUID。
     * @param context 上下文环境。
     * @param guidCallback 异步回调函数，获取成功或者失败。
     * @throws GuidSdkException
     */
    public void getGuid(Context context, GuidCallBack guidCallback) throws GuidSdkException {
        // The callback fires on the caller's thread when a guid is cached or can be loaded.
        // Otherwise it goes to applyGuidAsync, which calls onError(-1) if an apply is already
        // running.
        init(context,null);

        if (this.runningMode != Mode.POSITIVE) {
            throw new GuidSdkException("Can't return guid in current running name");
        }
        try {
            if (isValidGuid32(guid)) {
                if (guidCallback != null) {
                    guidCallback.onSuccess(guid);
                }
                return;
            } else {
                guid = loadGuid(context);
                if (isValidGuid32(guid)) {
                    if (guidCallback != null) {
                        guidCallback.onSuccess(guid);
                    }
                    return;
                } else {
                    applyGuidAsync(context, guidCallback);
                }
            }
        } catch (NoSuchAlgorithmException e) {
            Logger.error("Get guid error with callback error "+e.toString(), e); 
            throw new GuidSdkException(e.toString());
        } catch (UnsupportedEncodingException e) {
            Logger.error(e.toString(), e);
            throw new GuidSdkException(e.toString(), e.getCause());
        }
    }


    /**
     * 注册外部产生的 guid
     * @param context
     * @param guid
     * @param mid 可选但推荐采用该参数，移动应用标识
     */
    public synchronized void registerGuid(Context context, String guid, String mid) throws GuidSdkException {
        // Allowed only in PASSIVE mode, and unlike the other mode checks this one throws an
        // unchecked RuntimeException.
        init(context, null);
        if (this.runningMode != Mode.PASSIVE) {
            throw new RuntimeException("can't call this method in current running mode");
        }
        if (!isValidGuid32(guid)) {
            throw new GuidSdkException("guid format error");
        }
        try {
            String oldGuid = loadGuid(context);
            // Registering the guid that is already stored returns early, with no save and no
            // report.
            if (isValidGuid32(oldGuid) && oldGuid.equals(guid)) {
                return;
            }
            this.guid = guid;
            saveGuidToFile(context);
            // The report is forced past the 24-hour limit only when mid has the 40-character form;
            // otherwise the guid is just stored.
            if (isValidGuid40(mid)) {
                reportGuid(context, mid, null, null, true);
            }
        } catch (NoSuchAlgorithmException e) {
            Logger.error(e.toString(), e);
            throw new GuidSdkException(e.toString(), e);
        } catch (UnsupportedEncodingException e) {
            Logger.error(e.toString(), e);
            throw new GuidSdkException(e.toString(), e);
        }
    }

    /**
     * 异步上报guid
     * @param mid 移动应用唯一标识符
     * @param moduleInfo 模块信息
     * @param cb 回调接口
     */
    public synchronized void reportAsync(final Context context, final String mid, final Map<String, String> moduleInfo, final GuidReportCallBack cb) {
        // An init failure is passed to the callback as error -1 instead of being thrown.
        try {
            init(context,null);
        } catch (GuidSdkException e) {
            Logger.error(" init error in report async");
            if (cb != null) {
                cb.onError(-1, "don't initialize guid service or appkey is null");
            }
            return;
        }

        // force is false, so a thread starts only if shouldReport passes. Otherwise nothing runs
        // and cb is never called.
        reportGuid(context, mid, moduleInfo, cb, false);

    }

    /**
     * 上报guid内部方法
     * @param context
     * @param mid 移动应用标识
     * @param moduleInfo 模块信息
     * @param cb 回调接口
     * @param force 是否忽略上报间隔强制上报
     */
    private synchronized void reportGuid(final Context context, final String mid, final Map<String, String> moduleInfo, final GuidReportCallBack cb, boolean force) {
        // A report that is already running is refused with error -1 rather than queued.
        if (this.reporting) {
            if (cb != null) {
                cb.onError(-1, "guid report is running");
            }
            return;
        }
        if (force || shouldReport(context,mid)) {
            reporting = true;
            Thread thread = new Thread(new ReportGuidTask(this, context, mid, moduleInfo, cb));
            thread.start();
        }
    }

    /**
     * 构造日志上报实例
     * @param context 上下文
     */
    private void startLogReporter(Context context) {
        // Tags the reporter with the app key or the app id, depending on the global useAppKey
        // flag. It reads the log directory that configureLog writes to and posts to the current
        // log report URL.
        File mylogdir = new File(getLogDir(context));
        logReporter = new WifiLogSender(context, mylogdir.getAbsolutePath(), getLogReportUrl());
        if (isAppKeyInUse()) {
            logReporter.setAppKey(appId);
        } else {
            logReporter.setAppId(appId);
        }
        logReporter.setModule("GUIDSDK");
        logReporter.setOsType(OS_TYPE_ANDROID);
        logReporter.setSdkVersion(VERSION);
        logReporter.startSending();
        Logger.info("Start log reporter");
    }

    /**执行guid上报*/
    private boolean doReport(Context context,final String mid,Map<String, String> moduleInfo) throws NetworkUnavailableException, ServerErrorException, IOException {
        // The network check comes before the try, so NetworkUnavailableException reaches the
        // caller directly.
        if (!NetUtils.isNetworkAvailable(context)) {
            throw new NetworkUnavailableException("network isn't available");
        }
        Logger.info("guid report starting ...");
        try {
            // Reads the field once, so a concurrent change cannot make the guid check and the
            // value put into the JSON disagree.
            String guid = this.guid;
            JSONObject json = buildBaseJson();
            json = addDeviceInfo(json);
            if (isValidGuid32(guid)) {
                json.put("guid", guid);
            }
            json.put("mid",mid);

            if(null != moduleInfo){
                for (Map.Entry<String, String> entry : moduleInfo.entrySet()) {
                    // Entries with an empty value are skipped. Module keys are put last, so they
                    // replace base fields of the same name.
                    if( !entry.getValue().isEmpty() ){
                        json.put(entry.getKey(), entry.getValue());
                    }
                }
            }

            Logger.debug("guid report msg :" + json.toString());
            byte[] jsonBytes = CodecUtils.encode(json.toString());
            String url = getReportUrl();
            byte[] respBytes = HttpClient.post(url, jsonBytes);
            String respStr = CodecUtils.decode(respBytes);

            JSONObject respJson = parseResponse(respStr);
            final String logLevel = respJson.optString("loglevel", "");//从response中获取loglevel
            if (!logLevel.isEmpty()) {
                synchronized (GuidClient.class) {
                    GuidClient.logLevel = logLevel;
                    configureLog(appContext);
                }
            }

            // The time is saved only after a code-0 response, so a failed report leaves the
            // 24-hour window open and the next eligible call retries.
            saveReportTimeNow();

            Logger.info("guid report end");
            return true;
        } catch (JSONException e) {
            throw new IOException("parse json err",e);
        }
    }


    public synchronized void init(Context context, String appId) throws GuidSdkException {
        // Only the first successful call takes effect. A call that throws leaves initialized
        // false, so the next call runs the whole setup again, and later appId arguments are
        // ignored.
        Context global = context.getApplicationContext();
        if (!initialized) {
            this.appContext = global.getApplicationContext();

            // The running mode is read once here, so later GuidConfig changes are not picked up by
            // this instance.
            this.runningMode = GuidConfig.getRunningMode();
            Logger.info("Running in "+this.runningMode.toString()+" mode");
            if (appId != null) {
                this.appId = appId;
                Logger.info("appid is "+appId);
            } else {
                if (useAppKey) {
                    try {
                        Class<?> wdkStatConfigClass = Class.forName("com.tencent.stat.StatConfig");
                        Method getAppKeyMethod = wdkStatConfigClass.getMethod("getAppKey", Context.class);
                        String appkey = (String) getAppKeyMethod.invoke(wdkStatConfigClass, global);
                        if (appkey == null) {
                            Logger.error("Get appkey from wdk failed");
                            throw new GuidSdkException("Get appkey from wdk failed");
                        } else {
                            Logger.info("Get appkey "+appkey+" from wdk");
                            this.appId = appkey;
                        }
                    } catch (Exception e) {
                        Logger.error("Get appkey error from wdk when using reflection "+e.toString(), e);
                        throw new GuidSdkException("get appkey error" + e.toString(), e.getCause());
                    }
                } else {
                    throw new GuidSdkException("appid can't be null");
                }
            }

            this.guidDomain = GuidConfig.getGuidDomain();
            Logger.info("Using guid domain name : " + guidDomain);

            //为日志指定存储路径
            configureLog(global);

            // Set last, so a failure in any earlier step leaves the instance uninitialised.
            this.initialized = true;

            Logger.info("guid initialized");
        }
    }

    /**
     * 判断是否需要进行上报
     * @param context 上下文
     * @param mid 移动应用标识
     * @return boolean
     */
    private boolean shouldReport(final Context context,final String mid){
        //判断当前mid是否符合上报条件
        if(!isValidGuid40(mid)){
            // A mid that is not 40 characters never triggers a report, even when the last one is
            // overdue.
            return false;
        }

        //计算上报间隔时间
        long now = System.currentTimeMillis() / 1000;
        // The cached time is reloaded from preferences only while it is unknown, so a time already
        // saved by saveReportTimeNow is used as is.
        if (lastReportTime <= 0) {
            lastReportTime = getLastReportTime(context);
        }

        boolean shouldReport;
        // Due when unknown or more than 86400 seconds old. For example, last 1000 and now 87401
        // give 86401, which is due; now 87400 gives exactly 86400, which is not.
        if (lastReportTime <= 0 || (now - lastReportTime > ONE_DAY_SECONDS)) {
            shouldReport = true;
        } else {
            shouldReport = false;
        }
        return shouldReport;
    }

}
