/* Stand-in for the maker's base library com.neo.duan (not served, not fetched): written from this project's calls. */
package com.neo.duan.utils;

import com.alibaba.fastjson.JSON;

public class JSONUtils {
    public static <T> T parseObject(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    public static String getJsonString(Object object) {
        return JSON.toJSONString(object);
    }
}
