/*
 * Filter whose shouldFilter returns true to drop a record and keeps only records whose tag or
 * message contains the keyword.
 */
package com.tencent.oma.logging;

import android.text.TextUtils;

/**
 * 只保留TAG或日志信息中包含指定关键字的日志.
 *
 */
public final class KeywordExclusionFilter extends LogFilter {

  private String keyword = null;

  private KeywordExclusionFilter() {
    throw new AssertionError();
  }

  private KeywordExclusionFilter(String keyword) {
    this.keyword = keyword;
  }

  @Override
  public final boolean shouldFilter(LogLevel level, String tag, String msg) {
    // Records with no level, tag or message are dropped before the keyword is checked.
    if (level == null || TextUtils.isEmpty(tag) || TextUtils.isEmpty(msg)) {
      return true;
    }
    // An empty keyword keeps every complete record.
    if (TextUtils.isEmpty(keyword)) {
      return false;
    }

    return !(tag.contains(keyword) || msg.contains(keyword));
  }
}
