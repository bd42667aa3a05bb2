package com.obmerex.mode;

/**
 * @describe 点赞取消后的参数
 */

public class PraiseEb {
    
    /**
     * Plain holder with no constructor; every field starts at 0 until set.
     */
    public int zan;//用于点赞数增加的
    public int position;//用于笔记回复列表的点赞
    public int is_zan;//点赞1是、0否
    
    
}
