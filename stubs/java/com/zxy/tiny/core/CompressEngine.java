// Stand-in for Tiny's source step (com.zxy.tiny): the image to compress and what to make of it.
package com.zxy.tiny.core;

public class CompressEngine {
    private final String path;

    public CompressEngine(String path) {
        this.path = path;
    }

    public FileCompressEngine asFile() {
        return new FileCompressEngine(path);
    }
}
