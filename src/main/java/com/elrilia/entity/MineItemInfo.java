/*
 * Holds a menu icon resource id and a label, both fixed at construction.
 */
package com.elrilia.entity;

/**
 * 我的菜单项: an icon and a name.
 */
public class MineItemInfo {
    private int resId;
    private String name;

    public MineItemInfo(int resId, String name) {
        this.resId = resId;
        this.name = name;
    }

    public int getResId() {
        return resId;
    }

    public String getName() {
        return name;
    }
}
