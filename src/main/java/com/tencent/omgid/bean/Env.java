/*
 * Gathers device, SIM, network and app attributes and writes them as flat key/value pairs into a
 * JSON object. Constructing an Env first builds the static BasicEnv, which is shared by every Env.
 * BasicEnv reads its attributes in its constructor and keeps them as a snapshot. Each Env adds its
 * own network type and connection fields. Env.encode hands off to BasicEnv.encode, which writes
 * the snapshot plus a few values fetched fresh on each call, such as the SDK's stored ids and the
 * current device ids. Any Throwable on either path is logged and swallowed, leaving the affected
 * fields unset.
 */
package com.tencent.omgid.bean;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.tencent.omgid.OMGIDConfig;
import com.tencent.omgid.OMGIDSdk;
import com.tencent.omgid.store.UnifiedStorage;
import com.tencent.omgid.utils.CidReader;
import com.tencent.omgid.utils.DebugCheckUtils;
import com.tencent.omgid.utils.DeviceInfoUtils;
import com.tencent.omgid.utils.ImeiUtils;
import com.tencent.omgid.utils.NetworkUtils;
import com.tencent.omgid.utils.OmgHelper;
import com.tencent.omgid.utils.OmgIdLog;

import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Env
{
  /**
   * Process-wide snapshot, assigned by getBasicEnv only while it is null; if no Env constructor
   * has reached getBasicEnv yet, encode finds null here and writes nothing.
   */
  static BasicEnv basicEnv;
  /**
   * Per-instance values captured at construction; encode does not write them, and they stay null
   * if the constructor fails before reaching them.
   */
  String conn = null;
  Integer tel_network = null;
  
  public Env(Context context)
  {
    try
    {
      // Runs first so the shared snapshot exists even when the telephony or network lookups below
      // throw.
      getBasicEnv(context);
      TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
      if (telephonyManager != null) {
        // Left null when the telephony service is unavailable.
        this.tel_network = Integer.valueOf(telephonyManager.getNetworkType());
      }
      this.conn = NetworkUtils.getLinkedWay(context);
      return;
    }
    catch (Throwable e)
    {
      // Only logged, so a failed lookup still yields a usable Env whose encode writes the snapshot
      // if it was built.
      OmgIdLog.logWarn("Env", e);
    }
  }
  
  /**
   * Synchronized on the Env class, so concurrent first callers build only one BasicEnv. Passing
   * the application context keeps the static snapshot from referencing a shorter-lived context
   * such as an Activity.
   */
  static synchronized BasicEnv getBasicEnv(Context context)
  {
    if (basicEnv == null) {
      basicEnv = new BasicEnv(context.getApplicationContext());
    }
    return basicEnv;
  }
  
  /**
   * Not synchronized and reads the static field directly. A JSONException or any other Throwable
   * from the inner encode is logged, so json may end up only partly filled.
   */
  public void encode(JSONObject json)
  {
    try
    {
      if (basicEnv != null) {
        basicEnv.encode(json);
      }
      return;
    }
    catch (Throwable e)
    {
      OmgIdLog.logWarn("Env encode", e);
    }
  }
  
  /**
   * Snapshot of device attributes taken once in the private constructor; field initializers such
   * as boot time, model, OS release and locale language run before the constructor body.
   */
  static class BasicEnv
  {
    private String mBluetoothMac = "";
    private String mCh = "";
    private JSONObject mCidInfo;
    private String mCurrentNetworkOpertor = "";
    private String mCurrentOperatorName = "";
    private String mDevidesIds = "";
    private String mLastImei;
    private String mLastMac;
    private String mLastAi;
    private int mDebugEnabled = 0;
    private int mAndroidServerEnabled = 0;
    private int mPtraceEnabled = 0;
    private String mImie2;
    private int mIsRoaming = 0;
    private String mMeid = "";
    private int mNetworkType = 0;
    private String mPlatform = "";
    private String mRam;
    private String mRecoveryId = "";
    private String mSerialno = "";
    private String mSig;
    private long mBootTime = DeviceInfoUtils.getBootTime();
    private String mSim1State = "";
    private String mSim2State = "";
    public String av;
    public int pv;
    public String qq;
    public String sens;
    public String wf;
    public String wx;
    public String pn;
    public Context ctx = null;
    public String sv = "2.1.8";
    public String os = "2";
    public String pt = Build.MODEL;
    public String ov = Build.VERSION.RELEASE;
    public String lg = Locale.getDefault().getLanguage();
    public String ptv = "1.0";
    public String ind;
    public String kv;
    int jb = 0;
    public String romInfo = null;
    public String cpuInfo = null;
    public long ramInfo;
    public String op;
    public String ssn;
    public String imsi;
    public String tz;
    public String ai;
    public String rs;
    public String imei;
    public String mac;
    private String mBssid = "";
    private JSONArray mWifis = new JSONArray();
    
    /**
     * Runs once per process, so values such as roaming state, operator, network type or the Wi-Fi
     * list reflect the moment the first Env was built, not the moment of encode.
     */
    private BasicEnv(Context context)
    {
      this.ctx = context.getApplicationContext();
      this.av = OmgHelper.getAppVer(this.ctx);
      // op and imsi are read only when READ_PHONE_STATE is granted and the telephony service
      // exists; otherwise both stay null.
      if (OmgHelper.checkPermission(context, "android.permission.READ_PHONE_STATE"))
      {
        TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null)
        {
          this.op = telephonyManager.getSimOperator();
          this.imsi = telephonyManager.getSubscriberId();
        }
      }
      this.tz = TimeZone.getDefault().getID();
      // Stored as 1 when the root check reports true, else 0; encode sends it as the string "1" or
      // "0".
      this.jb = OmgHelper.isRoot() ? 1 : 0;
      this.imei = DeviceInfoUtils.getImei(context);
      this.romInfo = DeviceInfoUtils.getRomMemroy();
      this.ramInfo = DeviceInfoUtils.getAvailMemory(this.ctx);
      this.ssn = DeviceInfoUtils.getSimNumber(context);
      this.ai = DeviceInfoUtils.getDeviceID(context);
      this.rs = DeviceInfoUtils.getPhoneResolution(context);
      this.mac = DeviceInfoUtils.getMacAddress(this.ctx);
      this.cpuInfo = DeviceInfoUtils.getCpuInfo().toString();
      this.mBssid = NetworkUtils.getConnectedWifiMac(this.ctx);
      this.mWifis = NetworkUtils.getTopNWifiList(this.ctx, 5);
      this.mCidInfo = CidReader.readCidInfo();
      this.mImie2 = ImeiUtils.getImei2(this.ctx);
      this.mSig = OmgHelper.getCurAppSHA1Signature(this.ctx);
      // Each of these three flags stays 0 unless its check returns true, so each is reported as 0
      // or 1.
      if (DebugCheckUtils.checkDebugStatus(this.ctx)) {
        this.mDebugEnabled = 1;
      }
      if (DebugCheckUtils.checkAndroidServerOpended()) {
        this.mAndroidServerEnabled = 1;
      }
      if (DebugCheckUtils.checkProcessTraceStatus()) {
        this.mPtraceEnabled = 1;
      }
      this.mBluetoothMac = DeviceInfoUtils.getBluetoothMac(this.ctx);
      this.mIsRoaming = DeviceInfoUtils.getIsRoaming(this.ctx);
      this.mCurrentNetworkOpertor = DeviceInfoUtils.getCurrentNetworkOperator(this.ctx);
      this.mCurrentOperatorName = DeviceInfoUtils.getCurrentNetworkOperatorName(this.ctx);
      this.mNetworkType = DeviceInfoUtils.getCurrentNetworkType(this.ctx);
      this.mCh = OMGIDConfig.getInstallChannel();
      this.mMeid = DeviceInfoUtils.getMeid(this.ctx);
      this.mPlatform = DeviceInfoUtils.getPlatform(this.ctx);
      this.mSerialno = Build.SERIAL;
      this.mRecoveryId = DeviceInfoUtils.getRecoveryId(this.ctx);
      this.mRam = DeviceInfoUtils.getRam(this.ctx);
      // Device ids saved earlier in preferences; encode compares them with the current ids to
      // decide whether the last known ids below are reported.
      this.mDevidesIds = UnifiedStorage.getInstance(this.ctx).getDevicesIdsFromPreference(null);
      // Read with a null default, so each of these three fields is null when no value was stored.
      this.mLastImei = UnifiedStorage.getInstance(this.ctx).getPreference().getValue("odk_ldim", null);
      this.mLastMac = UnifiedStorage.getInstance(this.ctx).getPreference().getValue("odk_ldmc", null);
      this.mLastAi = UnifiedStorage.getInstance(this.ctx).getPreference().getValue("odk_ldai", null);
      // Indexes 0 and 1 fill the two SIM state fields, sent as sms1 and sms2.
      this.mSim1State = DeviceInfoUtils.getSimState(0);
      this.mSim2State = DeviceInfoUtils.getSimState(1);
    }
    
    /**
     * Besides the snapshot, mid, qq, wx, qqopenid, ind, pn and kv are fetched at each call, so
     * only they can change between calls. Strings go through jsonPut; jb and ram are converted to
     * strings first. Values such as debug, asever, ptrace, irm, nnt and bott are passed as numbers
     * through jsonPutObject.
     */
    void encode(JSONObject json)
      throws JSONException
    {
      OmgHelper.jsonPut(json, "rs", this.rs);
      OmgHelper.jsonPut(json, "av", this.av);
      OmgHelper.jsonPut(json, "ptv", this.ptv);
      OmgHelper.jsonPut(json, "sv", this.sv);
      OmgHelper.jsonPut(json, "os", this.os);
      OmgHelper.jsonPut(json, "ov", this.ov);
      OmgHelper.jsonPut(json, "ai", this.ai);
      OmgHelper.jsonPut(json, "ssn", this.ssn);
      OmgHelper.jsonPut(json, "imei", this.imei);
      OmgHelper.jsonPut(json, "op", this.op);
      OmgHelper.jsonPut(json, "lg", this.lg);
      OmgHelper.jsonPut(json, "pt", this.pt);
      OmgHelper.jsonPut(json, "tz", this.tz);
      OmgHelper.jsonPut(json, "mac", this.mac);
      OmgHelper.jsonPut(json, "mid", OMGIDSdk.getMid());
      OmgHelper.jsonPut(json, "qq", OMGIDSdk.getQQ());
      OmgHelper.jsonPut(json, "wx", OMGIDSdk.getWX());
      OmgHelper.jsonPut(json, "qqopenid", OMGIDSdk.getQqOpenId());
      OmgHelper.jsonPut(json, "ind", OMGIDSdk.getGuid());
      OmgHelper.jsonPut(json, "jb", String.valueOf(this.jb));
      OmgHelper.jsonPut(json, "pn", DeviceInfoUtils.getPhoneNumber(this.ctx));
      OmgHelper.jsonPut(json, "kv", OmgHelper.getUserProperties());
      OmgHelper.jsonPut(json, "cpu", this.cpuInfo);
      OmgHelper.jsonPut(json, "ram", String.valueOf(this.ramInfo));
      OmgHelper.jsonPut(json, "rom", this.romInfo);
      OmgHelper.jsonPut(json, "im", this.imsi);
      OmgHelper.jsonPut(json, "bssid", this.mBssid);
      OmgHelper.jsonPutArray(json, "wifis", this.mWifis);
      OmgHelper.jsonPutObject(json, "cid", this.mCidInfo);
      OmgHelper.jsonPutObject(json, "im2", this.mImie2);
      OmgHelper.jsonPutObject(json, "sig", this.mSig);
      OmgHelper.jsonPutObject(json, "debug", this.mDebugEnabled);
      OmgHelper.jsonPutObject(json, "asever", this.mAndroidServerEnabled);
      OmgHelper.jsonPutObject(json, "ptrace", this.mPtraceEnabled);
      OmgHelper.jsonPutObject(json, "bmac", this.mBluetoothMac);
      OmgHelper.jsonPutObject(json, "irm", this.mIsRoaming);
      OmgHelper.jsonPutObject(json, "cno", this.mCurrentNetworkOpertor);
      OmgHelper.jsonPutObject(json, "non", this.mCurrentOperatorName);
      OmgHelper.jsonPutObject(json, "nnt", this.mNetworkType);
      OmgHelper.jsonPutObject(json, "ch", this.mCh);
      OmgHelper.jsonPutObject(json, "meid", this.mMeid);
      OmgHelper.jsonPutObject(json, "srn", this.mSerialno);
      OmgHelper.jsonPutObject(json, "ri", this.mRecoveryId);
      OmgHelper.jsonPutObject(json, "tram", this.mRam);
      OmgHelper.jsonPutObject(json, "ptm", this.mPlatform);
      // When the stored device ids differ from the current ones, report the last known ids too
      String currentDevicesIds = DeviceInfoUtils.getCurrentDevicesIds(this.ctx);
      // The stored ids were read once at construction and the current ones just now. For example,
      // stored "a" against current "b" adds the three ld keys, while equal values omit them.
      if (!this.mDevidesIds.equals(currentDevicesIds))
      {
        // The ld* keys carry the stored ids; none is written when nothing is stored yet.
        OmgHelper.jsonPutObject(json, "ldim", this.mLastImei);
        OmgHelper.jsonPutObject(json, "ldmc", this.mLastMac);
        OmgHelper.jsonPutObject(json, "ldai", this.mLastAi);
      }
      // The boot time captured when the snapshot was created, passed as a long.
      OmgHelper.jsonPutObject(json, "bott", this.mBootTime);
      OmgHelper.jsonPutObject(json, "sms1", this.mSim1State);
      OmgHelper.jsonPutObject(json, "sms2", this.mSim2State);
    }
  }
}
