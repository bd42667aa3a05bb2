package com.obmerex.widget;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

/**
 * The player's media engine. ijkplayer is not to be had here, so it plays through the platform's
 * MediaPlayer under the same name.
 */
public class JZMediaIjk extends JZMediaSystem {
    public JZMediaIjk(Jzvd jzvd) {
        super(jzvd);
    }
}
