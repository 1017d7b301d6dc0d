/*
 * Formats the ${n} variable of a file name pattern and holds static helpers for copying files and
 * streams and for parsing paths. The constructor fixes the index and the zero-padded width of its
 * formatted form. format turns ${n} into "." plus that padded index and marks that ${n} was used;
 * isNumberUsed reports that mark afterwards. The copy helpers read one byte or char at a time
 * through buffered wrappers. The path helpers split strings at the last '.' or at the platform
 * file separator.
 */
package com.tencent.oma.file;

import com.tencent.oma.file.pattern.PatternException;
import com.tencent.oma.file.pattern.PatternFormatter;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.Charset;
import java.text.DecimalFormat;

/**
 * 解析文件名模式中的 ${n} 变量，并提供文件相关的工具方法.
 *
 *
 */
public final class RollingFileWriter implements PatternFormatter {

  /**
   * Zero pattern whose width equals the digit count of windowSize - 1, so every index in the
   * window prints with the same width.
   */
  DecimalFormat indexFormat;

  /**
   * When null, format returns an empty string for ${n}.
   */
  Integer index;

  /**
   * Set by format and never reset, so it stays true after the first ${n}.
   */
  boolean numberUsed = false; // if the ${n} pattern is used

  private RollingFileWriter() {
  }

  /**
   * windowSize 100 gives maxIndexStr "99", so the pattern is "00" and index 7 prints as "07";
   * windowSize 10 gives "0".
   */
  RollingFileWriter(Integer index, int windowSize) {
    this.index = index;
    String maxIndexStr = String.valueOf(windowSize - 1);
    StringBuffer format = new StringBuffer();
    for (int i = 0; i < maxIndexStr.length(); i++) {
      format.append('0');
    }
    indexFormat = new DecimalFormat(format.toString());
  }

  /**
   * 复制文件.
   * @param source 文件源
   * @param dest 复制地址
   * @return 复制的字节数
   * @throws IOException
   */
  private static int copyFile(File source, File dest) throws IOException {
    // A directory destination receives a file with the source's name inside it.
    if (dest.isDirectory()) {
      dest = new File(dest, source.getName());
    }
    InputStream in = null;
    OutputStream out = null;
    try {
      in = new FileInputStream(source);
      // If opening the output throws, the finally block still closes the already opened input.
      out = new FileOutputStream(dest);
      return copyBytes(in, out);
    } finally {
      if (in != null) {
        in.close();
      }
      if (out != null) {
        out.close();
      }
    }
  }

  /**
   * 按编码复制文件内容.
   * @param source 文件源
   * @param sourceEncoding 文件源编码
   * @param dest 复制地址
   * @param destEncoding 复制地址编码
   * @return 复制的字符数
   * @throws IOException
   */
  private static int copyFileEncoded(File source, String sourceEncoding, File dest,
                                     String destEncoding) throws IOException {
    if (dest.isDirectory()) {
      dest = new File(dest, source.getName());
    }

    // A null encoding falls back to FileReader, which uses the platform default charset.
    Reader reader = (sourceEncoding != null)
            ? new InputStreamReader(new FileInputStream(source), sourceEncoding)
            : new FileReader(source);

    Writer writer = null;
    try {
      // The writer is created inside try, so the reader is closed even when opening the
      // destination fails.
      writer = (destEncoding != null)
              ? new OutputStreamWriter(new FileOutputStream(dest), destEncoding)
              : new FileWriter(dest);

      return copyCharData(reader, writer);
    } finally {
      reader.close();
      if (writer != null) {
        writer.close();
      }
    }
  }

  /**
   * 复制字节.
   * @param in 输入流
   * @param out 输出流
   * @return 字节数
   * @throws IOException
   */
  public static int copyBytes(InputStream in, OutputStream out) throws IOException {
    // Buffering makes the single-byte read loop below cheap; the caller's streams are wrapped, not
    // replaced.
    if (!(in instanceof BufferedInputStream)) {
      in = new BufferedInputStream(in);
    }
    if (!(out instanceof BufferedOutputStream)) {
      out = new BufferedOutputStream(out);
    }
    int count = 0;
    while (true) {
      int b = in.read();
      if (b == -1) {
        break;
      }
      count++;
      out.write(b);
    }
    // The buffered wrapper is never closed here, so without this flush the last buffered bytes
    // would not reach the caller's stream.
    out.flush();
    return count;
  }

  /**
   * Same loop as copyBytes but over chars, so the count is in UTF-16 chars, not bytes.
   */
  private static int copyChars(Reader in, Writer out) throws IOException {
    if (!(in instanceof BufferedReader)) {
      in = new BufferedReader(in);
    }
    if (!(out instanceof BufferedWriter)) {
      out = new BufferedWriter(out);
    }
    int count = 0;
    while (true) {
      int c = in.read();
      if (c == -1) {
        break;
      }
      count++;
      out.write(c);
    }
    out.flush();
    return count;
  }

  /**
   * 获取文件扩张名.
   * @param f 要获取文件扩张名的文件
   * @return 文件的文件扩张名
   * @see #getFileExtension(String)
   */
  private static String getExtension(File f) {
    String fileName = f.getName();
    int dotLoc = fileName.lastIndexOf('.');
    // Only the name is searched, so dots in directories are ignored: "archive.tar.gz" gives "gz",
    // and "notes." or "README" give null.
    return ((dotLoc == -1) || (dotLoc == fileName.length() - 1))
            ? null
            : fileName.substring(dotLoc + 1);
  }

  private static boolean isAbsolutePath(String path) throws IOException {
    boolean absolutePath = false;
    // The separator decides the rule: "/" needs a leading "/", "\\" needs a drive form such as
    // "C:\"; any other separator throws IOException.
    String fileSeparator = System.getProperty("file.separator");
    if (fileSeparator.equals("/")) {
      absolutePath = path.startsWith(fileSeparator);
    } else if (fileSeparator.equals("\\")) {
      // On Windows the path must have at least three characters, or charAt throws
      // StringIndexOutOfBoundsException.
      absolutePath = Character.isLetter(path.charAt(0))
              && ((path.charAt(1) == ':') && (path.charAt(2) == '\\'));
    } else {
      throw new IOException("Can't determine operating system from file separator \""
              + fileSeparator + "\"");
    }
    return absolutePath;
  }

  private static int copyData(InputStream in, OutputStream out) throws IOException {
    if (!(in instanceof BufferedInputStream)) {
      in = new BufferedInputStream(in);
    }
    if (!(out instanceof BufferedOutputStream)) {
      out = new BufferedOutputStream(out);
    }
    int count = 0;
    while (true) {
      int b = in.read();
      if (b == -1) {
        break;
      }
      count++;
      out.write(b);
    }
    out.flush();
    return count;
  }

  /**
   * Returns the number of chars copied; copyFileEncoded relies on this for its result.
   */
  private static int copyCharData(Reader in, Writer out) throws IOException {
    if (!(in instanceof BufferedReader)) {
      in = new BufferedReader(in);
    }
    if (!(out instanceof BufferedWriter)) {
      out = new BufferedWriter(out);
    }
    int count = 0;
    while (true) {
      int c = in.read();
      if (c == -1) {
        break;
      }
      count++;
      out.write(c);
    }
    out.flush();
    return count;
  }

  private static String getDefaultCharset() {
    return Charset.defaultCharset().name();
  }

  /**
   * 获取不带扩张名的文件路径.
   * @param f  文件对象
   * @return  f不带扩张名的绝对路径
   */
  private static String getPathWithoutExtension(File f) {
    String path = f.getAbsolutePath();

    // The dot is searched over the whole absolute path, so "/data/app.v2/log" yields "/data/app".
    int dotLoc = path.lastIndexOf('.');
    return (dotLoc == -1)
            ? path
            : path.substring(0, dotLoc);
  }

  /**
   * 获取路径的扩张名.
   * @param path 文件路径
   * @return 路径的扩张名，没有扩张名时返回null.
   */
  private static String getFileExtension(String path) {
    int dotLoc = path.lastIndexOf('.');
    return ((dotLoc == -1) || (dotLoc == (path.length() - 1)))
            ? null
            : path.substring(dotLoc + 1);
  }

  /**
   * 获取父路径.
   * @param f 文件路径
   * @return 父路径
   * @see #getFileName(File)
   */
  private static String getParentPath(File f) {
    // Cuts the absolute path at its last separator: "/data/logs/a.txt" gives "/data/logs".
    String path = f.getAbsolutePath();
    int separatorLoc = path.lastIndexOf(System.getProperty("file.separator"));
    return path.substring(0, separatorLoc);
  }

  /**
   * 去除扩张名.
   * @param path 文件路径
   * @return 不带扩张名的路径
   */
  private static String removeExtension(String path) {
    int dotLoc = path.lastIndexOf('.');
    return (dotLoc == -1)
            ? path
            : path.substring(0, dotLoc);
  }

  /**
   * 获取文件名.
   * @param f  文件对象
   * @return  文件名
   */
  private static String getFileName(File f) {
    String path = f.getName();
    int separatorLoc = path.lastIndexOf(System.getProperty("file.separator"));
    return (separatorLoc == -1)
            ? path
            : path.substring(separatorLoc + 1);
  }

  /**
   * 获取父路径.
   * @param path 文件路径
   * @return 父路径
   */
  private static String getParentDirectory(String path) {
    // A relative path is first resolved against the working directory, so "a.txt" yields that
    // directory.
    File f = new File(path);
    String absolutePath = f.getAbsolutePath();
    int separatorLoc = absolutePath.lastIndexOf(System.getProperty("file.separator"));
    return absolutePath.substring(0, separatorLoc);
  }

  /**
   * 获取base名.
   * @param s 要获取的文件名类字符串.
   * @return 获取的base名.
   */
  private static String getBaseName(String s) {
    // "logs/app.txt" gives "app.txt" with "/" as separator; a string without a separator comes
    // back unchanged.
    int ix = s.lastIndexOf(System.getProperty("file.separator"));
    return (ix == -1)
            ? s
            : s.substring(ix + 1);
  }

  @Override
  public final String format(String name, Object arg) throws PatternException {
    // Only the variable named "n" is known; any other name throws PatternException.
    if (!name.equals("n")) {
      Object[] objects = {name, arg};
      throw new PatternException("RollingFileWriter.unknownVariable", '\0');
    } else {
      // Marked before the index check, so isNumberUsed is true even when index is null.
      numberUsed = true;
      StringBuffer outputStr = new StringBuffer();
      // With index 2 and pattern "00", a pattern such as "log${n}" becomes "log.02"; a null index
      // leaves "log".
      if (index != null) {
        outputStr.append(".");
        outputStr.append(indexFormat.format(index));
      }
      return outputStr.toString();
    }
  }

  final boolean isNumberUsed() {
    return numberUsed;
  }
}
