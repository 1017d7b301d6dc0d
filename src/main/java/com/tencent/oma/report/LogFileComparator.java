/*
 * Comparator that sorts files by the number after the last dot, highest first.
 */
package com.tencent.oma.report;

import java.io.File;
import java.util.Comparator;

/**
 * 按从旧到新排列滚动日志文件："log.2"、"log.1"、"log"：序号越大越旧，不带序号的当前文件排在最后.
 */
final class LogFileComparator implements Comparator<File> {

    @Override
    public int compare(File a, File b) {
        return Integer.compare(indexOf(b), indexOf(a));
    }

    /** 文件名最后一个 "." 之后的序号，没有序号时为 0 */
    private static int indexOf(File f) {
        String name = f.getName();
        try {
            // For "log.2", this parses "2". "log" has no dot, so lastIndexOf gives -1, the whole
            // name fails to parse, and the result is 0.
            return Integer.parseInt(name.substring(name.lastIndexOf('.') + 1));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
