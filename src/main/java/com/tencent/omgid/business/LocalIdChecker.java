package com.tencent.omgid.business;

import android.util.SparseArray;

import com.tencent.omgid.bean.OmgIdEntity.OmgIdItem;
import com.tencent.omgid.store.UnifiedStorage;

/**
 * Checks one id type in one storage of UnifiedStorage: reads the stored item once, and rewrites the
 * storage when it does not hold the id that UnifiedStorage found right.
 */
public abstract class LocalIdChecker {

    /** 未检查：本地没有有效 id */
    private static final int RESULT_NOT_CHECKED = 0;
    /** 存储中已是正确的 id */
    private static final int RESULT_SAME = 1;
    /** 存储中的 id 缺失或不同，已重写 */
    private static final int RESULT_REWRITTEN = 2;
    /** 重写后读回的仍不是正确的 id（如无权限） */
    private static final int RESULT_REWRITE_FAILED = 3;

    private final UnifiedStorage mStorage;
    private final int mIndex;
    private final int mType;
    private final OmgIdItem mLocalItem;
    private int mResult = RESULT_NOT_CHECKED;

    protected LocalIdChecker(UnifiedStorage storage, int index, int type) {
        mStorage = storage;
        mIndex = index;
        mType = type;
        mLocalItem = storage.readMidEntity(index, type);
    }

    public boolean hasValidId() {
        return mLocalItem != null && mLocalItem.isMidValid();
    }

    /**
     * @return the stored item when it is valid, else null
     */
    public OmgIdItem getLocalRightOmgidItem() {
        return hasValidId() ? mLocalItem : null;
    }

    public void rewriteLocalIfNeed(OmgIdItem rightItem) {
        if (rightItem == null) {
            return;
        }
        if (hasValidId() && mLocalItem.compairTo(rightItem) == 0) {
            mResult = RESULT_SAME;
            return;
        }
        mStorage.writeMidEntity(mIndex, rightItem);
        OmgIdItem readBack = mStorage.readMidEntity(mIndex, mType);
        mResult = readBack != null && rightItem.getId().equals(readBack.getId()) ? RESULT_REWRITTEN : RESULT_REWRITE_FAILED;
    }

    /**
     * @return each storage's result as "index:result", joined by ","
     */
    public static String getLocalCheckResult(SparseArray<? extends LocalIdChecker> checkers) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < checkers.size(); i++) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            LocalIdChecker checker = checkers.valueAt(i);
            sb.append(checkers.keyAt(i)).append(':').append(checker.mResult);
        }
        return sb.toString();
    }
}
