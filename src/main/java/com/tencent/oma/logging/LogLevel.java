/*
 * Declaration order is the ranking that LevelFilter compares.
 */
package com.tencent.oma.logging;

/**
 * 日志等级，由低到高.
 */
public enum LogLevel {
  VERBOSE, DEBUG, INFO, WARN, ERROR, ASSERT
}
