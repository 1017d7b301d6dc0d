/*
 * LocalIdChecker fixed to the omgid type. The parent constructor reads that item from the given
 * storage index at once.
 */
package com.tencent.omgid.business;

import com.tencent.omgid.bean.OmgIdEntity;
import com.tencent.omgid.store.UnifiedStorage;

/**
 * Checks the omgid in one storage.
 */
public class LocalOmgidChecker extends LocalIdChecker {

    public LocalOmgidChecker(UnifiedStorage storage, int index) {
        super(storage, index, OmgIdEntity.TAG_TYPE_OMGID);
    }
}
