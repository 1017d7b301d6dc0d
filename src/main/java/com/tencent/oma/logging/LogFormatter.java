/*
 * Implementations return one string for the entry, which may span lines.
 */
package com.tencent.oma.logging;

/**
 * 把一条日志格式化为写入文件的一行.
 */
public interface LogFormatter {

  String format(LogLevel level, String tag, String msg, Throwable tr);
}
