package com.obmerex.mode;

/**
 * Common envelope for responses. The callers shown treat status 1 as success and show msg to the
 * user.
 */
public class BaseMode {

    /**
     * status : 0
     * msg : token有误
     */

    public int status;
    public String msg;
}
