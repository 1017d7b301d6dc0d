/*
 * Builds one logcat-style text line per entry for the log file, with a stack trace on following
 * lines when a Throwable is given.
 */
package com.tencent.oma.logging;

import android.content.Context;
import android.os.Process;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 按 logcat 的样式格式化日志：时间 进程 线程 等级/标签: 信息，并带上包名与异常堆栈.
 */
public final class AndroidLogPrinter implements LogFormatter {

  private final String packageName;

  public AndroidLogPrinter(Context context) {
    this.packageName = context.getPackageName();
  }

  @Override
  public String format(LogLevel level, String tag, String msg, Throwable tr) {
    StringBuilder sb = new StringBuilder();
    // Timestamp in local time without the year, formatted by a fresh SimpleDateFormat each call.
    sb.append(new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US).format(new Date()));
    sb.append(' ').append(Process.myPid()).append(' ').append(Process.myTid());
    // The level's first letter: WARN gives "W/tag", as in "03-01 10:00:00.000 123 456 W/tag (pkg):
    // msg".
    sb.append(' ').append(level.name().charAt(0)).append('/').append(tag);
    sb.append(" (").append(packageName).append("): ").append(msg);
    if (tr != null) {
      sb.append('\n').append(Log.getStackTraceString(tr));
    }
    return sb.toString();
  }
}
