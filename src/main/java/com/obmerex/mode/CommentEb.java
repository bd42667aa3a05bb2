/*
 * Carries a list position and a comment value together in one object.
 */
package com.obmerex.mode;

public class CommentEb {
    public int position;
    public int comment;
}
