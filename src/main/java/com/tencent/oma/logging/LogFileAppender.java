/*
 * Writes one formatted line and flushes it at once.
 */
package com.tencent.oma.logging;

import com.tencent.oma.file.RollingFile;

/**
 * 把格式化好的日志写入滚动日志文件.
 */
final class LogFileAppender {

  private LogFileAppender() {
  }

  static void append(RollingFile file, String line) {
    // Locking the file keeps each println and its flush together when threads share the file.
    synchronized (file) {
      file.println(line);
      file.flush();
    }
  }
}
