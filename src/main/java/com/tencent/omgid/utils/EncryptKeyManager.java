/*
 * Holds two byte keys, one for HMAC and one for encryption, built once per process through a
 * lazily loaded holder class. Each key is made by joining two constant parts with OmgHelper and
 * decrypting the result with HRC4, using a key that OmgHelper derives from DECRYPT_KEY. If
 * building fails, the error is logged and reported, and the getters return null, or only the HMAC
 * key when just the second step failed.
 */
package com.tencent.omgid.utils;

import com.tencent.omgid.OMGIDSdk;
import com.tencent.omgid.bean.OmgidHolder;
import com.tencent.omgid.business.BossReportHelper;
import com.tencent.omgid.business.SendErrorRunnable;
import com.tencent.omgid.dencrypt.HRC4;
import com.tencent.omgid.exception.IllegalParamException;

/**
 * 加密key工具类
 */
public class EncryptKeyManager {

    private byte[] mHmacKey = null;
    private byte[] mEncryptKey1 = null;
    private static final byte[] DECRYPT_KEY = "DECRYPT_KEY_PLACEHOLDER".getBytes();

    /**
     * Holder idiom: the JVM loads InstanceHold and runs the constructor on the first getInstance
     * call, once and in a thread-safe way.
     */
    private static final class InstanceHold {
        private static final EncryptKeyManager sInstance = new EncryptKeyManager();
    }

    private EncryptKeyManager() {
        try {
            // The same derived key decrypts both key parts, so the order of the two init calls
            // matters only when one of them fails.
            byte[] realDecryptKey = OmgHelper.getRealDecryptKeyKey(DECRYPT_KEY);

            initHmacKey(realDecryptKey);
            initEncryptKey(realDecryptKey);
        } catch (Exception e) {
            OmgIdLog.logErr("ekm init", e);

            IllegalParamException illegal = new IllegalParamException(818, "ekm init error " + e.toString());
            BossReportHelper.reportToBoss(
                    new SendErrorRunnable(
                            OMGIDSdk.getContext(), illegal, OmgidHolder.sCurrentOmgidHolder));
        }
    }

    public byte[] getHmacKey() {
        return mHmacKey;
    }

    private void initEncryptKey(byte[] decryptKey) {
        mEncryptKey1 = HRC4.decrypt(OmgHelper.getRealEncryptedKey(OmgConstants.Rc4KeyInfo.RC4_KEY_V1_1, OmgConstants.Rc4KeyInfo.RC4_KEY_V1_2), decryptKey);
    }

    private void initHmacKey(byte[] decryptKey) {
        mHmacKey = HRC4.decrypt(OmgHelper.getRealEncryptedKey(OmgHelper.HmacKeyInfo.HMAC_KEY_V1_1, OmgHelper.HmacKeyInfo.HMAC_KEY_V1_2), decryptKey);
    }

    public static EncryptKeyManager getInstance() {
        return InstanceHold.sInstance;
    }

    public byte[] getEncryptKey() {
        return mEncryptKey1;
    }

}
