package com.elrilia.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页数据: the banners and the songs of home.json.
 */
public class HomeInfo extends MusicListInfo {
    private List<BannerInfo> banner;

    public List<BannerInfo> getBanner() {
        return banner == null ? new ArrayList<>() : banner;
    }

    public void setBanner(List<BannerInfo> banner) {
        this.banner = banner;
    }
}
