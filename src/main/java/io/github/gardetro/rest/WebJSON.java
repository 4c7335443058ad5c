package io.github.gardetro.rest;

import com.alibaba.fastjson.JSONObject;

/**
 * JSON数据体
 *
 */
public class WebJSON extends JSONObject {
    /**
     * 新建空JSON
     *
     */
    public static WebJSON newJSON() {
        return new WebJSON();
    }
}
