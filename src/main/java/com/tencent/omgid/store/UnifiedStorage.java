/*
 * Keeps one process-wide set of four storage back ends, keyed 0 to 3 as preferences, system
 * settings, public sdcard and private sdcard. It reads, writes and reconciles omgid and other-id
 * items across them. initOmgIdHolder fills OmgidHolder.sCurrentOmgidHolder once: first from local
 * storage, then, if no valid omgid is stored and the caller asks, from matching content providers
 * exported by other packages. The static consistency checks wrap each back end in a checker, pick
 * one correct item by a fixed priority, and hand it to every checker. The preference store at key
 * 0 also keeps the last request time and the device id strings.
 */
package com.tencent.omgid.store;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;

import com.tencent.omgid.OmgidProvider;
import com.tencent.omgid.bean.OmgIdEntity.OmgIdItem;
import com.tencent.omgid.bean.OmgidHolder;
import com.tencent.omgid.business.LocalIdChecker;
import com.tencent.omgid.business.LocalOmgidChecker;
import com.tencent.omgid.business.LocalOtheridChecker;
import com.tencent.omgid.utils.OmgIdLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class UnifiedStorage {

    /**
     * Back ends keyed 0 to 3 in the constructor; since the keys equal their positions, get(i) and
     * valueAt(i) reach the same store in the loops below.
     */
    private SparseArray<StorageInterface> mStorageSparseArray = null;
    /**
     * Set by the first initOmgIdHolder call and never reset here, so later calls do nothing even
     * when that first call found no id.
     */
    private AtomicBoolean hasInited = new AtomicBoolean(false);

    /**
     * Prefers the application context so the singleton and its stores do not keep a short-lived
     * context such as an activity.
     */
    private UnifiedStorage(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            context = applicationContext;
        }

        mStorageSparseArray = new SparseArray<StorageInterface>(4);
        mStorageSparseArray.put(0, new Perference(context));
        mStorageSparseArray.put(1, new SettingSystem(context));
        mStorageSparseArray.put(2, new SdcardStorage(context));
        mStorageSparseArray.put(3,
                new SdcardPrivateStorage(context));

    }

    /**
     * Volatile so the double-checked lock in getInstance never publishes a partly built instance
     * to another thread.
     */
    private volatile static UnifiedStorage sInstance = null;

    /**
     * The context of the first caller builds the instance; contexts passed on later calls are
     * ignored.
     */
    public static UnifiedStorage getInstance(Context context) {
        if (sInstance == null) {
            synchronized (UnifiedStorage.class) {
                if (sInstance == null) {
                    sInstance = new UnifiedStorage(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * 从本地存储中，获取omgid的值，然后设置OmgidHolder.sCurrentOmgidHolder
     */
    public synchronized void initOmgIdHolder(Context context, boolean needQueryProvider) {

        OmgIdLog.logDebug("initOmgIdHolder hasInited : " + hasInited + " needQueryProvider : "
                + needQueryProvider);

        // compareAndSet lets the body run at most once per process; because the method is also
        // synchronized, a concurrent caller waits until the first call has finished filling the
        // holder.
        if (hasInited.compareAndSet(false, true)) {
            //获取omgid
            OmgIdItem omgIdItem = readMidEntity(0);
            //获取otherId
            OmgIdItem otherIdItem = readMidEntity(1);
            OmgIdLog.logDebug("initOmgIdHolder omgIdItem is "
                    + (omgIdItem == null ? "null" : "not null") + " , otherIdItem is "
                    + (otherIdItem == null ? "null" : "not null"));

            // A valid locally stored omgid wins and the provider query is skipped; the other-id
            // item may still be null.
            if (omgIdItem != null) {
                OmgidHolder omgidHolder = new OmgidHolder();
                omgidHolder.mMIdItem = omgIdItem;

                if (otherIdItem != null) {
                    omgidHolder.mOtherIdItem = otherIdItem;
                } else {
                    omgidHolder.mOtherIdItem = null;
                }

                OmgidHolder.sCurrentOmgidHolder = omgidHolder;
                //如果本地加密的缓存中有OmgIdItem，并且有有效的omgid就不需要通过contentProvider获取了。
                return;
            }

            // Reached only when no local store held a valid omgid.
            if (needQueryProvider) {
                //通过contentProvider获取其他app的omgid的值
                queryOmgidFromProvider(context);
            }
        }
    }

    /**
     * 查询其他app中匹配的omgid ContentProvider的authority
     */
    private List<String> queryMatchContentProviders(Context context) {
        // Keeps a provider only if its class is OmgidProvider, it belongs to another package, and
        // its authority equals that package name plus the suffix from getPackageAuthName. For
        // example, package a.b qualifies only if its authority is a.b followed by that suffix.
        List<String> list = new ArrayList<String>(12);
        PackageManager pm = context.getPackageManager();

        //在系统中查询所有的 ContentProvider
        List<ProviderInfo> allProviders = pm.queryContentProviders(null, 0, 0);

        for (ProviderInfo providerInfo : allProviders) {
            if (!(OmgidProvider.class.getName()).equals(providerInfo.name)) {
                continue;
            }

            //同一个包名不用获取自己的 providerInfo
            if (context.getPackageName().equals(providerInfo.packageName)) {
                continue;
            }

            //authority需与包名对应
            String authName = getPackageAuthName(providerInfo.packageName);
            if (providerInfo.authority.equals(authName)) {
                list.add(providerInfo.authority);
                OmgIdLog.logDebug(providerInfo.packageName + " has omgid provider");
            }
        }
        return list;
    }

    private String getPackageAuthName(String packageName) {
        return packageName + ".TENCENT.OMGID.V1";
    }

    /**
     * Walks the matching providers in order. The id text arrives as the MIME type string returned
     * by getType for path /1, is parsed, and each valid item replaces the current holder, so with
     * several providers the last valid one wins. Holders built here carry no other-id item. Any
     * exception ends the whole walk and is only logged.
     */
    private void queryOmgidFromProvider(Context context) {
        try {
            List<String> authorities = queryMatchContentProviders(context);
            for (String authority : authorities) {
                String url = "content://" + authority + "/1";
                String readDataString = context.getContentResolver().getType(Uri.parse(url));
                OmgIdLog.logDebug(authority + " has omgid : " + readDataString);

                if (!TextUtils.isEmpty(readDataString)) {
                    OmgIdItem omgIdItem = OmgIdItem.parse(readDataString);

                    if (omgIdItem != null) {
                        //只有当OmgIdItem有效的时候才会保存。
                        if (omgIdItem.isMidValid()) {
                            OmgidHolder omgidHolder = new OmgidHolder();
                            omgidHolder.mMIdItem = omgIdItem;
                            OmgidHolder.sCurrentOmgidHolder = omgidHolder;
                        }
                    }
                }
            }
        } catch (Throwable e) {
            OmgIdLog.logErr("queryOmgidFromProvider", e);
        }
    }

    /**
     * 从存储当中获取 omgIdItem
     */
    public OmgIdItem readMidEntity(int type) {
        // Tries the stores in key order 0 to 3 and returns the first item that is valid; null or
        // invalid items fall through, and null is returned when none is valid. For example, an
        // invalid preference item followed by a valid settings item returns the settings item.
        OmgIdItem omgIdItem = null;
        if (mStorageSparseArray == null || mStorageSparseArray.size() < 0) {
            return omgIdItem;
        }

        for (int i = 0; i < mStorageSparseArray.size(); i++) {
            StorageInterface storage = mStorageSparseArray.get(i);
            if (storage != null) {
                omgIdItem = storage.readMidEntity(type);
                if (omgIdItem != null && omgIdItem.isMidValid()) {
                    return omgIdItem;
                }
            }
        }
        return null;
    }

    //存储的第index个存储中取出结果。
    //使用时需要明确要从那个存储中取出结果。
    public OmgIdItem readMidEntity(int index, int type) {
        // Reads one store by position without any validity check, so the caller may get an invalid
        // item; an index at or past the size yields null.
        OmgIdItem omgIdItem = null;
        if (mStorageSparseArray == null || mStorageSparseArray.size() <= index) {
            return omgIdItem;
        }
        StorageInterface storage = mStorageSparseArray.valueAt(index);
        if (storage != null) {
            omgIdItem = storage.readMidEntity(type);
        }
        return omgIdItem;
    }

    public void clear() {
        OmgIdLog.logDebug("clear mid cache");
        for (int i = 0; i < mStorageSparseArray.size(); i++) {
            mStorageSparseArray.get(i).doClear();
        }
    }

    //存储数据。
    //把OmgIdItem存储到第index个存储区当中。
    public synchronized void writeMidEntity(int index, OmgIdItem omgidItem) {
        if (index > mStorageSparseArray.size()) {
            return;
        }
        StorageInterface storage = mStorageSparseArray.get(index);
        storage.writeMidEntity(omgidItem);
    }

    //存储数据。
    //把OmgIdItem存储所有的存储区当中。
    public synchronized void writeMidEntity(OmgIdItem omgidItem) {
        // A null item writes nothing; otherwise the same item goes to all four stores in key
        // order.
        for (int i = 0; i < mStorageSparseArray.size(); i++) {
            if (omgidItem != null) {
                StorageInterface storage = mStorageSparseArray.get(i);
                storage.writeMidEntity(omgidItem);
            }
        }
    }

    /**
     * Only the preference store at key 0 keeps the request time; failures are logged, not thrown.
     */
    public synchronized void writeLastRequestTime(long time) {
        try {
            StorageInterface prefStorage = mStorageSparseArray.get(0);
            prefStorage.writeLastRequestTime(time);
        } catch (Exception e) {
            OmgIdLog.logWarn("writeLastRequestTime", e);
        }

    }

    /**
     * Returns 0 when nothing is stored, the text is empty, or Long.parseLong throws on text that
     * is not a number.
     */
    public synchronized long readLastRequestTime() {
        long time = 0;
        try {
            StorageInterface prefStorage = mStorageSparseArray.get(0);
            String timeText = prefStorage.readLastRequestTime();
            if (!TextUtils.isEmpty(timeText)) {
                time = Long.parseLong(timeText);
            }
        } catch (Exception e) {
            OmgIdLog.logWarn("readLastRequestTime", e);
        }

        return time;
    }

    /**
     * Builds one other-id checker per store, keyed like the stores, and runs the shared
     * reconciliation. The checkers are returned even if a Throwable stopped the work part way, so
     * callers can still inspect each store.
     */
    public static SparseArray<LocalOtheridChecker> checkLocalOtherIdConsistency(Context context) {
        SparseArray<LocalOtheridChecker> checkers = new SparseArray<LocalOtheridChecker>(4);
        try {
            UnifiedStorage storage = getInstance(context);
            LocalOtheridChecker sharePrefChecker = new LocalOtheridChecker(storage,
                    0);

            LocalOtheridChecker settingSystemChecker = new LocalOtheridChecker(storage,
                    1);

            LocalOtheridChecker sdCardChecker = new LocalOtheridChecker(storage, 2);

            LocalOtheridChecker sdCardPrivateChecker = new LocalOtheridChecker(storage,
                    3);

            checkers.put(0, sharePrefChecker);
            checkers.put(1, settingSystemChecker);
            checkers.put(2, sdCardChecker);
            checkers.put(3, sdCardPrivateChecker);
            
            checkLocalIdConsistency(checkers);
        } catch (Throwable e) {
            OmgIdLog.logErr("checkLocalOtherIdConsistency", e);
        }
        return checkers;
    }

    /**
     * Same flow as checkLocalOtherIdConsistency, using omgid checkers.
     */
    public static SparseArray<LocalOmgidChecker> checkLocalOmgidConsistency(Context context) {
        SparseArray<LocalOmgidChecker> checkers = new SparseArray<LocalOmgidChecker>(4);

        try {
            UnifiedStorage storage = getInstance(context);
            LocalOmgidChecker sharePrefChecker = new LocalOmgidChecker(storage,
                    0);

            LocalOmgidChecker settingSystemChecker = new LocalOmgidChecker(storage,
                    1);

            LocalOmgidChecker sdCardChecker = new LocalOmgidChecker(storage, 2);

            LocalOmgidChecker sdCardPrivateChecker = new LocalOmgidChecker(storage,
                    3);

            checkers.put(0, sharePrefChecker);
            checkers.put(1, settingSystemChecker);
            checkers.put(2, sdCardChecker);
            checkers.put(3, sdCardPrivateChecker);
            
            checkLocalIdConsistency(checkers);
        } catch (Throwable e) {
            OmgIdLog.logErr("checkLocalConsistency", e);
        }

        return checkers;
    }

    /**
     * 对所有存储的数据进行一致性检查
     */
    private static void checkLocalIdConsistency(SparseArray<? extends LocalIdChecker> checkers) {
        // With no valid id in any store there is nothing to copy, so no store is rewritten.
        if (noIdHere(checkers)) {
            return;
        }

        //1、存在有效Id，且仅一处存在有效Id，用此值重写本地所有的存储区 2、存在有效id，且不止一处存在有效Id，则对比后取正确的值重写其他存储区
        OmgIdItem rightOmgidItem = getRightOmgidItem(checkers);

        //重写有问题的存储区
        rewriteIfNeed(checkers, rightOmgidItem);
    }

    /**
     * 在该设备上是否保存过有效的Id
     *
     * @return true:没保存有效的Id,false:存储过有效的Id
     */
    private static boolean noIdHere(SparseArray<? extends LocalIdChecker> checkers) {
        // Stops at the first checker that reports a valid id.
        for (int i = 0; i < checkers.size(); i++) {
            if (checkers.get(i).hasValidId()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 获取本地正确的omgId
     */
    private static OmgIdItem getRightOmgidItem(SparseArray<? extends LocalIdChecker> checkers) {
        // 1、存在有效Id，且仅一处存在有效Id，用此值重写本地所有的存储区
        OmgIdItem onlyOneValidId = getOnlyOneValidId(checkers);
        // A single valid copy is taken as it is, whichever store holds it.
        if (onlyOneValidId != null) {
            return onlyOneValidId;// 存在有效Id，且仅一处存在有效Id
        }

        // Only the first three stores vote in the priority rules below; the private sdcard store
        // counts only in getOnlyOneValidId. A null result from a checker is treated as having no
        // usable id.
        OmgIdItem preOmgId = checkers.get(0).getLocalRightOmgidItem();
        OmgIdItem settingOmgId = checkers.get(1)
                .getLocalRightOmgidItem();
        OmgIdItem sdOmgId = checkers.get(2).getLocalRightOmgidItem();

        // 2、存在有效id，且不止一处存在有效Id，则对比后取正确的值重写其他存储区
        // 2.1 以preference为准，其次以settings为准，最后为SDPubStorage
        if (preOmgId != null) {
            // settings和sdcard都有有效Id
            if (settingOmgId != null && sdOmgId != null) {
                // settings和sdcard两者一致
                if (settingOmgId.compairTo(sdOmgId) == 0) {
                    // When settings and sdcard agree (compairTo returns 0), their shared value
                    // beats preference: with preference A and both others B, B is returned.
                    OmgIdLog.logDebug("getRightOmgidItem use setting & pre is not null");
                    return settingOmgId;
                } else {
                    // settings和sdcard两者不一致,取pre用于重写
                    OmgIdLog.logDebug("getRightOmgidItem use preference");
                    // When settings and sdcard disagree, preference decides: with A, B and C in
                    // the three stores, A is returned.
                    return preOmgId;
                }
            } else if (settingOmgId == null && sdOmgId == null) {
                // 只有preference有有效id
                OmgIdLog.logDebug("getRightOmgidItem use preference");
                return preOmgId;
            } else if (settingOmgId != null) {
                // settings有有效id,sdcard没有有效id(无效包含没SD卡，参考执行逻辑)
                OmgIdLog.logDebug("getRightOmgidItem use preference");
                return preOmgId;
            } else {
                // sdcard有有效Id,settings没有有效Id
                OmgIdLog.logDebug("getRightOmgidItem use preference");
                return preOmgId;
            }
        } else {
            // preference没有有效id
            // 2.2、settings、sdcard都有有效Id，以settings为准。settings有有效id,sdcard没有有效id(无效包含没SD卡，参考执行逻辑)
            if (settingOmgId != null) {
                // Without a preference id, settings wins whether or not sdcard has an id: null, B
                // and C gives B.
                OmgIdLog.logDebug("getRightOmgidItem use setting");
                return settingOmgId;
            } else {
                // 2.3、只有sdcard有有效Id，以sdcard为准
                OmgIdLog.logDebug("getRightOmgidItem use sdpub");
                return sdOmgId;
            }
        }
    }

    /**
     * 对本地有问题的存储区重写
     */
    private static void rewriteIfNeed(SparseArray<? extends LocalIdChecker> checkers,
            OmgIdItem rightIdItem) {
        // Hands the chosen item to each of the four checkers; each one decides itself whether its
        // store needs rewriting.
        for (int i = 0; i < 4; i++) {
            checkers.get(i).rewriteLocalIfNeed(rightIdItem);
        }
    }

    /**
     * 是否仅一处存在有效Id
     *
     * @return not null:该值为正确的Id的值。null:不是仅一处存在有效Id
     */
    private static OmgIdItem getOnlyOneValidId(SparseArray<? extends LocalIdChecker> checkers) {
        // Counts the checkers across all four stores that report a valid id, and returns the item
        // only when exactly one does; onlyIndex is used only for the log. For example, valid ids
        // in settings and private sdcard give a count of 2 and a null result.
        OmgIdItem itemValue = null;
        int onlyIndex = -1;
        int validCount = 0;

        for (int i = 0; i < 4; i++) {
            LocalIdChecker checker = checkers.get(i);
            if (checker.hasValidId()) {
                itemValue = checker.getLocalRightOmgidItem();
                validCount++;
                onlyIndex = i;
            }
        }
        if (validCount == 1) {
            OmgIdLog.logDebug("only one valid id in "
                    + StorageInterface.getStorageType(onlyIndex));
            return itemValue;
        } else {
            return null;
        }
    }

    /**
     * The cast holds because the constructor puts a Perference at key 0.
     */
    public Perference getPreference() {
        return (Perference) mStorageSparseArray.get(0);
    }

    /**
     * Stores the three values under fixed preference keys, one call each.
     */
    public void storeDevicesIds(String imei, String mac, String androidId) {
        getPreference().storeValue("odk_ldim", imei);
        getPreference().storeValue("odk_ldmc", mac);
        getPreference().storeValue("odk_ldai", androidId);
    }


    /**
     * Joins the three stored values with underscores in the order imei, mac, android id, passing
     * defValue to each lookup.
     */
    public String getDevicesIdsFromPreference(String defValue) {
        return (getPreference().getValue("odk_ldim", defValue) + "_" + getPreference().getValue(("odk_ldmc"), defValue) + "_" + getPreference().getValue(("odk_ldai"), defValue));
    }
}
