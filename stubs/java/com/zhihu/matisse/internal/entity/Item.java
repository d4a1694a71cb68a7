// Stand-in for Matisse's Item (com.zhihu.matisse): one file the picker offers.
package com.zhihu.matisse.internal.entity;

import android.net.Uri;

import com.zhihu.matisse.MimeType;

import java.io.File;

public class Item {
    public final MimeType mimeType;
    public final String path;
    /** Size in bytes. */
    public final long size;

    public Item(MimeType mimeType, File file) {
        this.mimeType = mimeType;
        this.path = file.getAbsolutePath();
        this.size = file.length();
    }

    public Uri getContentUri() {
        return Uri.fromFile(new File(path));
    }
}
