// Stand-in for Tiny (com.zxy.tiny): compresses image files with the platform's Bitmap API.
package com.zxy.tiny;

import com.zxy.tiny.core.CompressEngine;

public final class Tiny {
    private static final Tiny INSTANCE = new Tiny();

    private Tiny() {
    }

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public CompressEngine source(String path) {
        return new CompressEngine(path);
    }

    /** How a file is compressed: halved until the longer side is at most maxSide, then written as JPEG. */
    public static class FileCompressOptions {
        public int quality = 76;
        public int maxSide = 1920;
    }
}
