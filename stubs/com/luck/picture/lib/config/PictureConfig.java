/*
 * Stand-in for PictureSelector 2.x's PictureConfig (com.luck.picture.lib.config): the request
 * code the app passes to forResult; the app also writes it as 188.
 */
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}
