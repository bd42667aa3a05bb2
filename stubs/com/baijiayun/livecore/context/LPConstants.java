/*
 * Stand-in for the Baijiayun live SDK's LPConstants (com.baijiayun.livecore.context), which no
 * registry serves here: the user type the app passes.
 */
package com.baijiayun.livecore.context;

public class LPConstants {
    public enum LPUserType {
        Student
    }
}
