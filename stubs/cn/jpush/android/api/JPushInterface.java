/*
 * Stand-in for JPush's JPushInterface (cn.jpush.android.api). The served io.github.jpush
 * jiguang-sdk jar holds no such class, and a push service is not rebuilt: init registers nothing,
 * so no pushes arrive.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void init(Context context) {
    }
}
