/*
 * Holds a list of Titles entries, each with an id, name and sort.
 */
package com.obmerex.mode;

import java.util.List;

/**
 * @describe 资讯分类列表的标题
 */

public class NewsCateTitlesResponse extends BaseMode {
    
    public List<Titles> data;


    /**
     * A non-static inner class, so each Titles instance belongs to an enclosing response object.
     */
    public class Titles {
        public int id;
        public String name;
        public int sort;


    }
}
