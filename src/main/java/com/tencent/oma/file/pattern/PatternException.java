package com.tencent.oma.file.pattern;

/**
 * 模式解析错误.
 */
public class PatternException extends Exception {

  /**
   * @param message 错误信息
   * @param ch 出错处的字符，没有时为 '\0'
   */
  public PatternException(String message, char ch) {
    super(ch == '\0' ? message : message + " at '" + ch + "'");
  }
}
