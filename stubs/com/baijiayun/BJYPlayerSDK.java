/*
 * Stand-in for the Baijiayun player SDK's BJYPlayerSDK (com.baijiayun), which no registry serves
 * here; the live and playback service is not rebuilt. The settings the app makes are taken.
 */
package com.baijiayun;

import android.content.Context;

public class BJYPlayerSDK {
    private BJYPlayerSDK() {
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public Builder setDevelopMode(boolean developMode) {
            return this;
        }

        public Builder setCustomDomain(String customDomain) {
            return this;
        }

        public Builder setEncrypt(boolean encrypt) {
            return this;
        }

        public BJYPlayerSDK build() {
            return new BJYPlayerSDK();
        }
    }
}
