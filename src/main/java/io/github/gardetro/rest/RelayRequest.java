/*
 * Mutable holder for one relayed call: target URL, JSON request body and HTTP method. Each field
 * is null until its setter runs, and the getters hand back the stored values without validation.
 */
package io.github.gardetro.rest;

import com.alibaba.fastjson.JSONObject;

import org.springframework.http.HttpMethod;

/**
 * 请求中转
 *
 */
public class RelayRequest {
    /**
     * 中转URL
     *
     */
    private String relayUrl;
    /**
     * 中转请求体
     *
     */
    private JSONObject bodyJson;
    /**
     * 请求方式
     *
     */
    private HttpMethod httpMethod;

    public String getRelayUrl() {
        return relayUrl;
    }

    public JSONObject getBodyJson() {
        return bodyJson;
    }

    public HttpMethod getHttpMethod() {
        return httpMethod;
    }

    public void setRelayUrl(String relayUrl) {
        this.relayUrl = relayUrl;
    }

    /**
     * Keeps the caller's reference, so later changes to that JSONObject show through getBodyJson.
     */
    public void setBodyJson(JSONObject bodyJson) {
        this.bodyJson = bodyJson;
    }

    public void setHttpMethod(HttpMethod httpMethod) {
        this.httpMethod = httpMethod;
    }
}
