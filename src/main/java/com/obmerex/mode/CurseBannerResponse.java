/*
 * Parses a banner list using BookHomeResponse's BannerBean shape.
 */
package com.obmerex.mode;

import java.util.List;

public class CurseBannerResponse extends BaseMode {

    public List<BookHomeResponse.DataBean.BannerBean> data;
}
