package com.tencent.omgid;

import android.text.TextUtils;

/**
 * 自定义字段：一个键和它的值，由 {@link OMGIDConfig#setUserKV(KV...)} 设置
 */
public class KV {

    private final String mKey;
    private final Object mValue;

    public KV(String key, Object value) {
        mKey = key;
        mValue = value;
    }

    public String getKey() {
        return mKey;
    }

    public Object getValue() {
        return mValue;
    }

    /**
     * A field needs a key and a value.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(mKey) && mValue != null;
    }
}
