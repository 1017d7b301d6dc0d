/*
 * The holder idiom: JVM class initialization creates INSTANCE once, on first access.
 */
package com.tencent.oma.push.guid;

/**
 * GuidClient 单例的持有类，首次使用时创建.
 */
final class GuidClientHolder {

    static final GuidClient INSTANCE = new GuidClient((byte) 0);

    private GuidClientHolder() {
    }
}
