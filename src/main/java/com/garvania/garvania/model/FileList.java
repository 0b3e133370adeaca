package com.garvania.garvania.model;

/**
 * A saved creation: its file name and absolute path.
 */
public class FileList {
    private String name;
    private String path;

    public FileList(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
