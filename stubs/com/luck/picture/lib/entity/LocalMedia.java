/*
 * Stand-in for PictureSelector 2.x's LocalMedia (com.luck.picture.lib.entity): one image, as the
 * app reads it (path shown, realPath uploaded).
 */
package com.luck.picture.lib.entity;

public class LocalMedia {
    private String path;
    private String realPath;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getRealPath() {
        return realPath;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }
}
