/*
 * Base for the ID stores: its public methods check the subclass permission, convert between
 * entities and encoded text, and leave the actual storage to the abstract read, write and clear.
 * Reading runs readMidEntity, readMid, read(type), decrypt, then OmgIdItem.parse; writing runs
 * writeMidEntity, toString, writeMid, encrypt, then write. Each public method catches exceptions,
 * logs them, reports them through the SDK notifyError with code 813, and returns null, "" or
 * nothing instead of throwing. Type 0 means omgid and type 1 omgbizid.
 */
package com.tencent.omgid.store;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.omgid.OMGIDSdk;
import com.tencent.omgid.bean.OmgIdEntity;
import com.tencent.omgid.exception.IllegalParamException;
import com.tencent.omgid.utils.OmgHelper;
import com.tencent.omgid.utils.OmgIdLog;

public abstract class StorageInterface {

    /**加密后的 STORAGE_TAG*/
    private static final String STORAGE_TAG = "4kU5z1V96TJUomD1vOU9lgj9Tw==";
    /**加密后的 OTHER_STORAGE_TAG*/
    private static final String OTHER_STORAGE_TAG = "4kU51lpn/yhGrnX5oOksmQnkX/4Q";

    //omgid标识存储键
    private static final String mOmgidStorageKey = getOmgidStorageKey();
    //omgbizid标识存储键
    private static final String mOmgbizidStorageKey = getOmgbizidStorageKey();


    /**存储方式，首选项*/
    public static final int TYPE_STOREAGE_PERFERENCE=0;
    /**存储方式，系统表*/
    public static final int TYPE_STOREAGE_SETTING=1;
    /**存储方式，sdcard*/
    public static final int TYPE_STOREAGE_SDCARD=2;
    /**存储方式，sdcard私有文件*/
    public static final int TYPE_STOREAGE_SDCARD_PRIVATE=3;

    /**获取存储类型*/
    public static String getStorageType(int type){
        // An unknown code still yields a readable label; for example, 7 gives "unknown type 7".
        // The label is used only in log and error text.
        switch(type){
            case TYPE_STOREAGE_PERFERENCE:
                return "preference";
            case TYPE_STOREAGE_SETTING:
                return "setting";
            case TYPE_STOREAGE_SDCARD:
                return "sdcard";
            case TYPE_STOREAGE_SDCARD_PRIVATE:
                return "sdcard private";
            default:
                return "unknown type " + type;
        }
    }

    protected StorageInterface(Context context) {
        this.context = context;
    }

    /**
     * Set by the constructor and used by subclasses for permission checks and the content
     * resolver.
     */
    protected Context context = null;

    //region unified interface

    /**
     *判断权限
     *
     * @return false 表示权限不允许
     */
    abstract protected boolean checkReadPermission();

    /**
     * 读取指定类型的设备ID
     * 无读取权限或不存在返回空
     *
     * @param type 类型，0 为 omgid，1 为 omgbizid
     * @return 解密后的设备ID，无权限、不存在或出错时为null
     */
    private String readMid(int type) {
        try {

            if (!checkReadPermission()) {
                OmgIdLog.logDebug("no permission readmid " + getMidTypeName(type) + " from " + getStorageType(getType()));
                return null;
            }

            // A null or empty result from the subclass means nothing is saved and is returned as
            // null without decrypting.
            String midCipher = read(type);
            return TextUtils.isEmpty(midCipher) ? null : decrypt(midCipher);

        } catch (Exception e) {
            String typeName = getStorageType(getType());
            String ctx ;
            if (type == 0){
                 ctx="read omgid";
            }else{
                ctx="read omgbizid";
            }
            OmgIdLog.logWarn(ctx + " from " + typeName, e);
            // The failure is reported rather than thrown, so the caller sees null just as for a
            // missing ID.
            IllegalParamException exception = new IllegalParamException(813, ctx + " from " + typeName + " exception " + e.toString());
            exception.setSourceThrowable(e);
            OMGIDSdk.getInstance().notifyError(exception);
        }

        return null;
    }

    /**
     * 读取指定类型的设备ID
     * 无读取权限或不存在返回空
     *
     * @param type 类型，0 为 omgid，1 为 omgbizid
     * @return 解析后的设备ID，无权限、不存在或出错时为null
     */
    public OmgIdEntity.OmgIdItem readMidEntity(int type) {

        try {
            String mid = readMid(type);
            // readMid already catches its own errors; this catch covers OmgIdItem.parse rejecting
            // the decrypted text.
            return mid == null ? null : OmgIdEntity.OmgIdItem.parse(mid);

        }catch (Exception e){
            String typeName = getStorageType(getType());
            String ctx ;
            if (type == 0){
                ctx="read omgid entity ";
            }else{
                ctx="read omgbizid entity";
            }
            OmgIdLog.logWarn(ctx+" from " + typeName,e);
            IllegalParamException exception = new IllegalParamException(813,ctx+" from " + typeName+ " exception "+ e.toString());
            exception.setSourceThrowable(e);
            OMGIDSdk.getInstance().notifyError(exception);
        }
        return null;
    }


    /**
     * 保存设备ID
     *
     * @param mid 设备ID
     */
    private void writeMid(String mid) {
        try {
            if (!checkWritePermission()){
                OmgIdLog.logDebug("no permission writeMid to " +getStorageType(getType()));
                return;
            }
            // The subclass write receives encoded text, and each subclass decodes it again to find
            // the ID type.
            write(encrypt(mid));
        }catch (Exception e){
            String typeName = getStorageType(getType());
            OmgIdLog.logWarn("writeMid  to " + typeName, e);
            IllegalParamException exception = new IllegalParamException(813,"writeMid  to " + typeName+ " exception "+ e.toString());
            exception.setSourceThrowable(e);
            OMGIDSdk.getInstance().notifyError(exception);
        }
    }

    /**
     * 保存设备ID
     *
     * @param midEntity 设备ID
     */
    public void writeMidEntity(OmgIdEntity.OmgIdItem midEntity) {
        // A null entity is ignored with no error reported.
        if (midEntity == null) {
            return;
        }

        try {
            writeMid(midEntity.toString());
        }catch (Exception e){
            String typeName = getStorageType(getType());
            OmgIdLog.logWarn("writeMidEntity  to " + typeName, e);
            IllegalParamException exception = new IllegalParamException(813,"writeMidEntity  to " + typeName+ " exception "+ e.toString());
            exception.setSourceThrowable(e);
            OMGIDSdk.getInstance().notifyError(exception);
        }
    }

    /**
     * 保存上次请求时间
     *
     * @param lastTime 上次请求时间，大于0时才保存
     */
    public void writeLastRequestTime(long lastTime) {
        try {

            if (!checkWritePermission()){
                return;
            }

            // Zero or negative times are skipped; a positive time is encoded like an ID before it
            // goes to writeLastTime.
            if (lastTime>0) {
                writeLastTime(encrypt(String.valueOf(lastTime)));
            }

        }catch (Exception e){
            OmgIdLog.logWarn("writeLastRequestTime",e);
            IllegalParamException exception = new IllegalParamException(813,"writeLastRequestTime exception "+ e.toString());
            exception.setSourceThrowable(e);
            OMGIDSdk.getInstance().notifyError(exception);
        }

    }



    /**
     * 读取上次请求时间
     *
     * @return lastTime
     */
    public String readLastRequestTime() {

        try {
        if (checkReadPermission()) {
            // With the default readLastTime this decrypts ""; without read permission the method
            // returns "" directly.
            return decrypt(readLastTime());
        }

       } catch (Exception e) {
           OmgIdLog.logWarn("readLastRequestTime",e);
           IllegalParamException exception = new IllegalParamException(813,"readLastRequestTime exception "+ e.toString());
           exception.setSourceThrowable(e);
           OMGIDSdk.getInstance().notifyError(exception);
        }

        return "";
    }

    /**
     * 清除记录
     */
    public void doClear() {
        try {
            // Clearing is gated on write permission, not read permission; without it nothing is
            // removed.
            if (checkWritePermission()) {
                clear();
            }
        }catch (Exception e){
            String typeName = getStorageType(getType());
            OmgIdLog.logWarn("doClear" + typeName, e);
            IllegalParamException exception = new IllegalParamException(813,"doClear" + typeName+ " exception "+ e.toString());
            exception.setSourceThrowable(e);
            OMGIDSdk.getInstance().notifyError(exception);
        }
    }

    /**
     * 判断写入权限是否允许
     *
     */
    abstract protected boolean checkWritePermission();

    /**
     * 由子类读取已经存储好的id
     *
     * @return 为空则表示未保存过
     */
    abstract protected String read(int type);

    /**
     * Returns "" by default, so a subclass that does not override it reports no saved time; the
     * matching writeLastTime default discards its value.
     */
    protected String readLastTime() {
        return "";
    }

    /**
     * 由子类保存id
     *
     * @param content 有效id
     */
    abstract protected void write(String content);

    /**
     * 保存上次请求时间
     *
     * @param content 加密后的请求时间
     */
    protected void writeLastTime(String content) {
    }

    /**
     * 由子类清除已保存的id
     */
    abstract protected void clear();

    /**
     * 由子类决定存储实现类型
     *
     * @return 存储类型
     */
    abstract public int getType();
    
    /**
     * encrypt and decrypt delegate to OmgHelper encode and decode; a subclass may override them to
     * change the stored form.
     */
    protected String encrypt(String content) {
        return OmgHelper.encode(content);
    }

    protected String decrypt(String content) {
        return OmgHelper.decode(content);
    }

    /**
     * 解密得到omgid存储key
     * @return omgid存储key
     */
    private static String getOmgidStorageKey(){
        return OmgHelper.decode(STORAGE_TAG);
    }

    /**
     * 解密得到omgbizid存储key
     * 标识key+"_"+omg_appid
     *
     * @return omgbizid存储key
     */
    private static String getOmgbizidStorageKey(){
        // The key is the decoded tag, an underscore, then the app id, so each app id gets its own
        // omgbizid slot; a null app id appears as the text "null".
        return OmgHelper.decode(OTHER_STORAGE_TAG)  +"_" + OMGIDSdk.getAppId();
    }

    /**
     * 根据存储id类型获取存储key
     * @param type 类型，1 为 omgbizid，其他为 omgid
     * @return 存储key
     */
    protected static String getStorageKey(int type){
        // Only type 1 selects the omgbizid key; any other value, including invalid ones, falls
        // back to the omgid key.
        if (type == 1){
            return mOmgbizidStorageKey;
        }
        return mOmgidStorageKey;
    }

    /**
     * 根据存储id类型获取名称
     * @param type 类型，0 为 omgid，其他为其他id
     * @return 类型名称
     */
    protected  static String getMidTypeName(int type) {
        // Unlike getStorageKey, only 0 is named OMGID here; for example, type 2 uses the omgid key
        // but logs as "OTHER ID".
        if (type == 0) {
            return "OMGID";
        }
        return "OTHER ID";
    }


    //endregion
}
