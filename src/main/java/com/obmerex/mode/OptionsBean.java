/*
 * Holds the option, title and photo strings for one option, plus isDo and isDoRight booleans that
 * are false unless set.
 */
package com.obmerex.mode;

import java.io.Serializable;

public class OptionsBean implements Serializable {

    public String option;
    public String title;
    public String photo;
    public boolean isDo;
    public boolean isDoRight;
}
