package com.tencent.omgid.business;

import com.tencent.omgid.bean.OmgIdEntity;
import com.tencent.omgid.store.UnifiedStorage;

/**
 * Checks this app's other id in one storage.
 */
public class LocalOtheridChecker extends LocalIdChecker {

    public LocalOtheridChecker(UnifiedStorage storage, int index) {
        super(storage, index, OmgIdEntity.TAG_TYPE_OTHERID);
    }
}
