package com.tencent.oma.logging;

/**
 * 日志过滤器：决定一条日志是否不写入文件.
 */
public abstract class LogFilter {

  /**
   * 是否过滤LOG.
   * @param level 日志等级
   * @param tag TAG标签
   * @param msg 日志信息
   * @return true 时该日志不写入文件
   */
  public abstract boolean shouldFilter(LogLevel level, String tag, String msg);
}
