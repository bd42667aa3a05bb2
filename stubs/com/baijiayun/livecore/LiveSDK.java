/*
 * Stand-in for the Baijiayun live SDK's LiveSDK (com.baijiayun.livecore), which no registry serves
 * here; the live service is not rebuilt.
 */
package com.baijiayun.livecore;

public class LiveSDK {
    /** The customer's own domain prefix for the live service. */
    public static String customEnvironmentPrefix;
}
