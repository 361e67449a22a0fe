package net.priladex.jhnjtk.util;

import java.io.File;

final class FileByDate implements Comparable<FileByDate> {
    File file;
    long lastModified;

    FileByDate(File f) {
        this.file = f;
        this.lastModified = f.lastModified();
    }

    @Override
    public final int compareTo(FileByDate another) {
        return Long.signum(this.lastModified - another.lastModified);
    }
}
