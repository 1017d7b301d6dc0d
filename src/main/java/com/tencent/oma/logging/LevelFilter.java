/*
 * Filters by enum order alone; tag and message are ignored.
 */
package com.tencent.oma.logging;

/**
 * 只保留不低于指定等级的日志.
 */
public final class LevelFilter extends LogFilter {

  /**
   * 保留的最低等级.
   */
  private final LogLevel minLevel;

  public LevelFilter(LogLevel minLevel) {
    this.minLevel = minLevel;
  }

  @Override
  public final boolean shouldFilter(LogLevel level, String tag, String msg) {
    // True for levels below the minimum: with INFO, VERBOSE and DEBUG are dropped and INFO upward
    // kept.
    return level.compareTo(minLevel) < 0;
  }
}
