/*
 * Appends text lines to a file named by a pattern, rolling to numbered files by size. The
 * constructor resolves the pattern with no index and rejects a pattern that never used its number
 * variable, then opens the current file for appending. println counts bytes and rolls before a
 * write that would pass maxFileSize; roll renumbers through fileName. All public methods
 * synchronize on the instance.
 */
package com.tencent.oma.file;

import com.tencent.oma.file.pattern.PatternException;
import com.tencent.oma.file.pattern.PatternFormatter;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * 按大小滚动的日志文件. 文件名模式中的 ${n} 由 RollingFileWriter 解析：当前文件不带序号
 * （"log${n}" 为 "log"），写满 maxFileSize 后依次改名为 "log.1"、"log.2" ...，
 * 最多保留 maxFileCount 个文件，最旧的被删除.
 */
public final class RollingFile {

  private final String pattern;

  private final Charset charset;

  private final long maxFileSize;

  private final int maxFileCount;

  private OutputStream out;

  private long size;

  public RollingFile(String pattern, String encoding, long maxFileSize, int maxFileCount)
          throws IOException {
    this.pattern = pattern;
    this.charset = Charset.forName(encoding);
    this.maxFileSize = maxFileSize;
    this.maxFileCount = maxFileCount;
    // Resolving with a null index gives the current file name and also records whether ${n} was
    // used.
    RollingFileWriter current = new RollingFileWriter(null, maxFileCount);
    File file = new File(resolve(current));
    if (!current.isNumberUsed()) {
      throw new IOException("file name pattern has no ${n}: " + pattern);
    }
    open(file);
  }

  /**
   * 以 index 解析文件名模式，index 为 null 时得到当前文件名.
   */
  private String fileName(Integer index) throws IOException {
    return resolve(new RollingFileWriter(index, maxFileCount));
  }

  /**
   * Copies literal text and replaces each ${name} with the formatter's value: "a/${x}b" becomes
   * "a/" + format("x", null) + "b". An unclosed "${" becomes an IOException.
   */
  private String resolve(PatternFormatter formatter) throws IOException {
    StringBuilder sb = new StringBuilder();
    int pos = 0;
    try {
      while (true) {
        int start = pattern.indexOf("${", pos);
        if (start < 0) {
          return sb.append(pattern.substring(pos)).toString();
        }
        int end = pattern.indexOf('}', start);
        if (end < 0) {
          throw new PatternException("unclosed variable in " + pattern, '{');
        }
        sb.append(pattern, pos, start);
        sb.append(formatter.format(pattern.substring(start + 2, end), null));
        pos = end + 1;
      }
    } catch (PatternException e) {
      throw new IOException(e.getMessage(), e);
    }
  }

  private void open(File file) throws IOException {
    File parent = file.getParentFile();
    if (parent != null) {
      parent.mkdirs();
    }
    // The file is opened for appending, so the count starts at its existing length and a restart
    // keeps rolling at the right point.
    size = file.length();
    out = new BufferedOutputStream(new FileOutputStream(file, true));
  }

  /**
   * 关闭当前文件，把已有文件的序号各加一（超出 maxFileCount 的删除），再打开新的当前文件.
   */
  private void roll() throws IOException {
    out.close();
    // Works from the highest index down so each file is moved before its target is reused: with
    // maxFileCount 3, file 2 is deleted and 1 becomes 2, then current becomes 1.
    for (int i = maxFileCount - 1; i >= 1; i--) {
      File to = new File(fileName(i));
      to.delete();
      new File(fileName(i == 1 ? null : i - 1)).renameTo(to);
    }
    File current = new File(fileName(null));
    // The current file was renamed away, so this delete normally finds nothing; open then restarts
    // the count at the new length.
    current.delete();
    open(current);
  }

  /**
   * 写入一行. 写入后超过 maxFileSize 时先滚动文件；出错时与 PrintWriter 一样不抛出.
   */
  public synchronized void println(String line) {
    byte[] bytes = (line + "\n").getBytes(charset);
    try {
      // The size > 0 test lets a line longer than maxFileSize go into an empty file instead of
      // rolling each time; with max 4096, size 4000 and a 200-byte line, the file rolls first.
      if (size > 0 && size + bytes.length > maxFileSize) {
        roll();
      }
      out.write(bytes);
      size += bytes.length;
    } catch (IOException ignored) {
    }
  }

  public synchronized void flush() {
    try {
      out.flush();
    } catch (IOException ignored) {
    }
  }

  public synchronized void close() {
    try {
      out.close();
    } catch (IOException ignored) {
    }
  }
}
