/*
 * Fastjson JSONObject subclass with a static factory for empty instances.
 */
package io.github.gardetro.rest;

import com.alibaba.fastjson.JSONObject;

/**
 * JSON数据体
 *
 */
public class WebJSON extends JSONObject {
    public static WebJSON newJSON() {
        return new WebJSON();
    }
}
