package com.tencent.oma.file.pattern;

/**
 * 解析模式中的 ${name} 变量.
 */
public interface PatternFormatter {

  /**
   * @param name 变量名
   * @param arg 变量参数，没有时为 null
   * @return 变量的取值
   * @throws PatternException 未知变量
   */
  String format(String name, Object arg) throws PatternException;
}
