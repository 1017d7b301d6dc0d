package com.tencent.oma.logging;

import android.text.TextUtils;

/**
 * 只保留指定Log TAG的日志.
 */
public final class TagExclusionFilter extends LogFilter {

  /**
   * 要保留LOG的TAG.
   */
  private String tagName = null;

  /** 私有构造函数. **/
  private TagExclusionFilter() {
    throw new AssertionError();
  }

  /**
   * 构造函数.
   * @param tagName 要保留LOG的TAG
   */
  public TagExclusionFilter(String tagName){
    this.tagName = tagName;
  }

  /**
   * 是否过滤LOG.
   * @param level 日志等级
   * @param tag TAG标签
   * @param msg 日志信息
   * @return 是否需要过滤
   */
  @Override
  public final boolean shouldFilter(LogLevel level, String tag, String msg) {
    // With no tag name set, nothing is dropped. Otherwise only entries whose tag equals it exactly
    // are kept, and a null tag is dropped.
    if(TextUtils.isEmpty(tagName)){
      return false;
    }else {
      return !tagName.equals(tag);
    }
  }
}
