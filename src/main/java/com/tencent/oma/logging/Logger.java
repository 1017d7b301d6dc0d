package com.tencent.oma.logging;

import android.text.TextUtils;
import android.util.Log;

import com.tencent.oma.file.RollingFile;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 *
 * 本类提供了 logging 相关功能的实现.
 *
 */
public final class Logger {

  /**
   * 创建日志文件失败时使用的标签.
   */
  private static final String tag_push = "tag_push";

  /**
   * 优先级:无.
   */
  private static int priorityNone = 0;

  /**
   * 优先级:低.
   */
  private static int priorityLow = 1;

  /**
   * 优先级:中.
   */
  private static int priorityMid = 2;

  /**
   * 优先级:高.
   */
  private static int priorityMax = 3;

  /**
   * 标签.
   */
  private static String tag = "";

  /**
   * 日志状态，即启动或关闭.
   */
  private static boolean enabled = true;

  /**
   * 控制台的日志状态，即启动或关闭.
   */
  private static boolean consoleEnabled = true;

  /**
   * 文件的日志状态，即启动或关闭.
   */
  private static boolean fileEnabled = false;

  /**
   * 日志文件的日志句柄.
   */
  private static RollingFile fileWriter;

  /**
   * 日志格式器.
   */
  private static LogFormatter formatter;

  /**
   * 日志过滤数组.
   */
  private static List filters;

  /**
   * 1024L * 4 is 4096 bytes per file. This size and the file count below are used only when
   * logToFile first builds the writer.
   */
  private final static long DEFAULT_MAX_FILE_SIZE = 1024L * 4; // 4K

  /**
   * 日志文件个数默认为2个
   */
  private final static int DEFAULT_MAX_FILE_COUNT = 2;

  /**
   * 单个日志文件大小. 默认为4K.
   */
  private static volatile long maxFileSize = DEFAULT_MAX_FILE_SIZE; // 4K

  /**
   * 日志文件个数. 默认为2
   */
  private static volatile int maxFileCount = DEFAULT_MAX_FILE_COUNT;

  /**
   * 日志文件保存路径.
   */
  private static volatile String logDir;


  /**
   * 通过系统的 <code>Log.println</code> 输出日志.
   *
   * @param priority the priority/type of this log message
   * @return the number of bytes written.
   */
  private static int println(int priority, String tag, String msg) {
    return Log.println(priority, tag, msg);
  }

  /**
   * 获取异常的堆栈信息.
   *
   * @param tr the exception.
   * @return the stack trace
   */
  private static String stackTraceOf(Throwable tr) {
    return Log.getStackTraceString(tr);
  }

  /**
   * 启用日志.
   *
   */
  public static void enable() {
    // This is also how logging comes back after a failed log-file creation turned it off.
    // fileWriter is still null then, so the next file write tries to create it again.
    enabled = true;
  }

  /*********************************
   *
   * set methods
   *
   **********************************/

  private static void setMaxFileCount(int maxFileCount) {
    Logger.maxFileCount = maxFileCount;
  }

  /**
   *
   * @param fileSize 日志文件大小.
   */
  public static void setMaxFileSize(long fileSize) {
    // Read only when the file writer is first created. Once a file has been written, a new size
    // does not change the existing writer.
    Logger.maxFileSize = fileSize;
  }

  /**
   * 打印日志到控制台和文件.
   *
   * @param level 日志等级
   * @param tag 对应的TAG
   * @param msg 日志信息
   * @param tr 异常信息
   */
  private static void log(LogLevel level, String tag, String msg, Throwable tr) {
    // This one flag gates both console and file output, so a file-creation failure in logToFile
    // also silences the console.
    if (!enabled) {
      return;
    }

    // The tag is chosen in this order: the caller's tag, then the default from setTag, then a
    // class name from the call stack. An empty string counts as missing.
    String logTag = tag;
    if (TextUtils.isEmpty(tag)) {
      if (!TextUtils.isEmpty(Logger.tag)) {
        logTag = Logger.tag;
      } else {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        if (stackTrace.length >= 4) {
          // Frame 3 is counted from the top of the array getStackTrace returns. Adding or removing
          // a call layer between the public method and this one changes which class name is
          // picked.
          logTag = stackTrace[3].getClassName();
        } else {
          // If the stack is too short, null is passed on as the tag.
          logTag = null;
        }
      }
    }

    // console
    if (consoleEnabled) {
      // Console output comes before file output, and filters do not apply to it.
      logLogcat(level, logTag, msg, tr);
    }
    // file
    if (fileEnabled) {
      logToFile(level, logTag, msg, tr);
    }
  }

  /*********************************
   *
   * set methods
   *
   **********************************/

  /**
   *
   * @param formatter log formatter.
   */
  public static void setFormatter(LogFormatter formatter) {
    Logger.formatter = formatter;
  }

  /**
   *
   * @param logDir log文件路径.
   */
  public static void setLogDir(String logDir) {
    Logger.logDir = logDir;
  }

  /**
   * 输出DEBUG日志.
   *
   * @param tag 对应的TAG
   * @param msg 日志信息
   */
  private static void debug(String tag, String msg) {
    log(LogLevel.DEBUG, tag, msg, null);
  }

  /**
   * 输出DEBUG日志.
   *
   * @param tag 对应的TAG
   * @param msg 日志信息
   * @param tr 异常信息
   */
  private static void debug(String tag, String msg, Throwable tr) {
    log(LogLevel.DEBUG, tag, msg, tr);
  }

  /**
   * 输出DEBUG日志.
   *
   * @param msg 日志信息
   * @param tr 异常信息
   */
  public static void debug(String msg, Throwable tr) {
    log(LogLevel.DEBUG, null, msg, tr);
  }

  /**
   * 设置是否输出日志到控制台.
   *
   * @param isOpen 是否开启日志
   */
  public static void setConsoleEnabled(boolean isOpen) {
    Logger.consoleEnabled = isOpen;
  }

  /**
   * 输出DEBUG日志.
   *
   * @param msg 日志信息
   */
  public static void debug(String msg) {
    log(LogLevel.DEBUG, null, msg, null);
  }

  /**
   * 添加日志过滤器，同一类型的过滤器只添加一次.
   *
   * @param filter the log filter to add.
   * @return true if added; false otherwise.
   */
  public static synchronized boolean addFilter(LogFilter filter) {
    if (filter == null) { // if argument error
      return false; // return false
    }
    if (filters == null) { // if list does not exist
      filters = new CopyOnWriteArrayList(); // create one
    }
    for (Object o : filters) { // search for filter in list
      LogFilter f = (LogFilter) o;
      // Duplicates are judged by class name, not by equals. A second filter of the same class with
      // a different setting is rejected and false is returned.
      if (filter.getClass().getName().equals(f.getClass().getName())) {
        return false; // if filter already in list, do not add again
      }
    }
    filters.add(filter); // add filter to filter list
    return true; // return true
  }

  /**
   * 通过系统提供的 <code>isLoggable(String, int)</code> 方法来判断能否进行日志记录.
   *
   * @param tag 记录日志所使用的标签.
   * @param level 确定该消息是否应当被记录等级.
   * @return 返回是否可以被记录.
   */
  private static boolean isLoggable(String tag, int level) {
    return Log.isLoggable(tag, level);
  }

  /**
   * 启用日志到文件.
   *
   */
  public static void enableFile() {
    // Set logDir and a formatter first. Without logDir, the first file write turns off all
    // logging. Without a formatter, every file write throws.
    fileEnabled = true;
  }

  /**
   * 输出日志到控制台.
   *
   * @param level 日志等级
   * @param tag 对应的TAG
   * @param msg 日志信息
   * @param tr 异常信息
   */
  private static void logLogcat(LogLevel level, String tag, String msg, Throwable tr) {
    // Switching on a null level throws NullPointerException. Only ASSERT and WARN use a separate
    // call for a throwable with an empty message; the other levels pass the message as it is.
    switch (level) {
      case ASSERT: {
        if (tr == null) {
          Log.wtf(tag, msg);
        } else if (TextUtils.isEmpty(msg)) {
          Log.wtf(tag, tr);
        } else {
          Log.wtf(tag, msg, tr);
        }
      }
      break;
      case ERROR: {
        if (tr == null) {
          Log.e(tag, msg);
        } else {
          Log.e(tag, msg, tr);
        }
      }
      break;
      case WARN: {
        if (tr == null) {
          Log.w(tag, msg);
        } else if (TextUtils.isEmpty(msg)) {
          Log.w(tag, tr);
        } else {
          Log.w(tag, msg, tr);
        }
      }
      break;
      case INFO: {
        if (tr == null) {
          Log.i(tag, msg);
        } else {
          Log.i(tag, msg, tr);
        }
      }
      break;
      case DEBUG: {
        if (tr == null) {
          Log.d(tag, msg);
        } else {
          Log.d(tag, msg, tr);
        }
      }
      break;
      case VERBOSE: {
        if (tr == null) {
          Log.v(tag, msg);
        } else {
          Log.v(tag, msg, tr);
        }
      }
      break;
    }
  }

  /**
   * 移除日志过滤器.
   *
   * @param filter the log filter to remove.
   */
  private static void removeFilter(LogFilter filter) {
    // Removal matches by equals, whereas addFilter compares class names.
    if ((filter != null) && (filters != null) && !filters.isEmpty() && filters.contains(filter)) {
      filters.remove(filter);
    }
  }

  /**
   * 设置默认标签.
   *
   * @param tag the tag to format messages with.
   */
  public static void setTag(String tag) {
    Logger.tag = tag;
  }

  /**
   * 输出ERROR日志.
   *
   * @param tag the tag to use for this error message.
   * @param msg the log message
   */
  private static void error(String tag, String msg) {
    log(LogLevel.ERROR, tag, msg, null);
  }

  /**
   * 输出ERROR日志.
   *
   * @param tag the tag to use for this error message.
   * @param msg the log message
   * @param tr the throwable
   */
  private static void error(String tag, String msg, Throwable tr) {
    log(LogLevel.ERROR, tag, msg, tr);
  }

  /**
   * 输出ERROR日志.
   *
   * @param msg the log message
   * @param tr the throwable
   */
  public static void error(String msg, Throwable tr) {
    log(LogLevel.ERROR, null, msg, tr);
  }

  /**
   * 输出ERROR日志.
   *
   * @param msg the log message
   */
  public static void error(String msg) {
    log(LogLevel.ERROR, null, msg, null);
  }

  /**
   * 输出WARN日志.
   *
   * @param tr 异常信息
   */
  private static void warn(Throwable tr) {
    log(LogLevel.WARN, null, null, tr);
  }

  /**
   * 输出WARN日志.
   *
   * @param tag 对应的TAG
   * @param msg 日志信息
   */
  private static void warn(String tag, String msg) {
    log(LogLevel.WARN, tag, msg, null);
  }

  /**
   * 输出WARN日志.
   *
   * @param tag 对应的TAG
   * @param msg 日志信息
   * @param tr 异常信息
   */
  private static void warn(String tag, String msg, Throwable tr) {
    log(LogLevel.WARN, tag, msg, tr);
  }

  /**
   * 输出WARN日志.
   *
   * @param msg 日志信息
   * @param tr 异常信息
   */
  public static void warn(String msg, Throwable tr) {
    log(LogLevel.WARN, null, msg, tr);
  }

  /**
   * 获取日志目录.
   *
   * @return the active log directory
   */
  private static String getLogDir() {
    return logDir;
  }

  /**
   * 输出日志到文件.
   *
   * @param level 日志等级
   * @param tag 对应的TAG
   * @param msg 日志信息
   * @param tr 异常信息
   */
  private static void logToFile(LogLevel level, String tag, String msg, Throwable tr) {
    // The lock covers only the lazy creation, so concurrent first writes build a single
    // RollingFile. Filtering, formatting and appending run outside the lock.
    synchronized (Logger.class) { // syn start
      if (fileWriter == null) { // if no log file handler
        try {
          if (logDir != null) { // if we have a log directory
            // "${n}" is a pattern variable for the file index, not part of a literal file name; it
            // is the variable RollingFileWriter.format handles.
            String fileName = logDir + File.separator + "log${n}"; // append a file name
            fileWriter = new RollingFile(fileName, "utf-8", maxFileSize, maxFileCount);
          } else { // if no log dir specified
            // Thrown only to reach the catch below, so a missing directory is handled the same way
            // as a failed open.
            throw new RuntimeException("log dir is null");
          }
        } catch (Throwable tr1) { // catch and deal with exceptions
          Log.e(tag_push, "create log file error,disable log ", tr1);
          // This turns off all logging, console included, and drops this entry. Nothing is thrown
          // to the caller, and only enable() turns logging back on.
          enabled = false;
          return;
        }
      }
    } // syn end
    // Checked after the writer exists. With file logging on and no formatter, every call throws
    // from here.
    if (formatter == null) {
      throw new RuntimeException("log formatter is null");
    }

    // 如果过滤器不为空
    if (filters != null) {
      // Any filter returning true drops the entry from the file. The console output has already
      // happened.
      for (Object o : filters) {
        LogFilter f = (LogFilter) o;
        if (f.shouldFilter(level, tag, msg)) {
          return;
        }
      }
    }
    // fileWriter is non-null here: this thread either built it or saw it inside the lock, and it
    // is never reset.
    LogFileAppender.append(fileWriter, formatter.format(level, tag, msg, tr));
  }

  /**
   *
   * @return 获取日志文件的路径
   */
  private static String getLogFilePath() {
    if (logDir != null) {
      // This name must stay in step with the one built in logToFile.
      return logDir + File.separator + "log${n}";
    } else {
      throw new RuntimeException("log dir is null");
    }
  }

  /**
   * 获取实际使用的标签.
   *
   * @param s 标签字符串.
   * @return 标签，为空时使用默认标签或调用者类名.
   */
  private static String resolveTag(String s) {
    // Same fallback order as the tag rule in log(): given tag, default tag, then stack frame 3.
    if (!TextUtils.isEmpty(s)) {
      return s;
    }

    if (!TextUtils.isEmpty(tag)) {
      return tag;
    }

    StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
    if (stackTrace.length >= 4) {
      return stackTrace[3].getClassName();
    }
    return null;
  }

  /**
   * 输出ASSERT日志.
   *
   * @param tag the tag to use for this log message.
   * @param msg the log message
   */
  private static void wtf(String tag, String msg) {
    log(LogLevel.ASSERT, tag, msg, null);
  }

  /**
   * 输出ASSERT日志.
   *
   * @param tag 对应的TAG
   * @param msg 日志信息
   * @param tr 异常信息
   */
  private static void wtf(String tag, String msg, Throwable tr) {
    log(LogLevel.ASSERT, tag, msg, tr);
  }

  /**
   * 输出ASSERT日志.
   *
   * @param msg 日志信息
   * @param tr 异常信息
   */
  private static void wtf(String msg, Throwable tr) {
    log(LogLevel.ASSERT, null, msg, tr);
  }

  /**
   * 输出ASSERT日志.
   *
   * @param tr 异常信息
   */
  private static void wtf(Throwable tr) {
    log(LogLevel.ASSERT, null, null, tr);
  }

  /**
   *
   * @return 日志格式器
   */
  private static LogFormatter getFormatter() {
    return formatter;
  }

  /**
   * 设置tag.
   * @param tagOverride 标签
   */
  private static void setTagOverride(String tagOverride) {
    tag = tagOverride;
  }

  /**
   *
   * @return 日志过滤器列表
   */
  private static List getFilters() {
    return filters;
  }

  /**
   * 输出VERBOSE日志.
   *
   * @param tag the tag to use for this log message.
   * @param msg the log message
   */
  private static void verbose(String tag, String msg) {
    log(LogLevel.VERBOSE, tag, msg, null);
  }

  /**
   * 输出VERBOSE日志.
   *
   * @param tag the tag to use for this log message.
   * @param msg the log message
   * @param tr the throwable
   */
  private static void verbose(String tag, String msg, Throwable tr) {
    log(LogLevel.VERBOSE, tag, msg, tr);
  }

  /**
   * 输出VERBOSE日志.
   *
   * @param msg 日志信息
   * @param tr 异常信息
   */
  private static void verbose(String msg, Throwable tr) {
    log(LogLevel.VERBOSE, null, msg, tr);
  }

  /**
   * 输出VERBOSE日志.
   *
   * @param msg 日志信息
   */
  private static void verbose(String msg) {
    log(LogLevel.VERBOSE, null, msg, null);
  }

  /**
   *
   * @return 日志文件个数
   */
  private static int getMaxFileCount() {
    return maxFileCount;
  }

  /**
   * 输出INFO日志.
   *
   * @param msg 日志信息
   */
  public static void info(String msg) {
    log(LogLevel.INFO, null, msg, null);
  }

  /**
   * 输出INFO日志.
   *
   * @param tag 对应的TAG
   * @param msg 日志信息
   */
  private static void info(String tag, String msg) {
    log(LogLevel.INFO, tag, msg, null);
  }

  /**
   * 输出INFO日志.
   *
   * @param tag 对应的TAG
   * @param msg 日志信息
   * @param tr 异常信息
   */
  private static void info(String tag, String msg, Throwable tr) {
    log(LogLevel.INFO, tag, msg, tr);
  }

  /**
   * 清空日志过滤器.
   *
   */
  private static void clearFilters() {
    if ((filters != null) && !filters.isEmpty()) {
      filters.clear();
    }
  }

  /**
   * 输出WARN日志.
   *
   * @param msg 日志信息
   */
  private static void warn(String msg) {
    log(LogLevel.WARN, null, msg, null);
  }

  /**
   * 输出ASSERT日志.
   *
   * @param msg 日志信息
   */
  private static void wtf(String msg) {
    log(LogLevel.ASSERT, null, msg, null);
  }

  /**
   *
   * @return 日志是否开启
   */
  private static boolean isEnabled() {

    // 如果日志是打开的
    return enabled;
  }

  /**
   *
   * @return 控制台日志是否开启
   */
  private static boolean isConsoleEnabled() {
    return consoleEnabled;
  }

  /**
   *
   * @return 文件日志是否开启
   */
  private static boolean isFileEnabled() {
    return fileEnabled;
  }

  /**
   *
   * @return tag.
   */
  private static String getTag() {
    return tag;
  }

  /**
   * 获取默认标签.
   *
   * @return the override tag.
   */
  private static String getTagOverride() {
    return tag;
  }

  /**
   * 输出INFO日志.
   *
   * @param msg 日志信息
   * @param tr 异常信息
   */
  private static void info(String msg, Throwable tr) {
    log(LogLevel.INFO, null, msg, tr);
  }

  /**
   *
   * @return 文件大小
   */
  private static long getMaxFileSize() {
    return maxFileSize;
  }
}
