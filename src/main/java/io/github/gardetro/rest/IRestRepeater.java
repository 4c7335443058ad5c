/*
 * Defines how a REST call is relayed to a remote server. Implementations choose which URLs they
 * accept, give the target host and port, run hooks before and after relaying, and write the reply
 * when no service handles the request.
 */
package io.github.gardetro.rest;

import java.io.IOException;

import javax.servlet.http.HttpServletResponse;

/**
 * Rest转发结构
 *
 */
public interface IRestRepeater {
    /**
     * 是否支持该URL
     *
     */
    boolean support(String repeatUrl);
    /**
     * 远程转发服务器路径
     *
     */
    String repeatHost();
    /**
     * 远程转发服务器端口
     *
     */
    default int repeatPort() {
        // Default HTTP port, used unless an implementation overrides it.
        return 80;
    }
    /**
     * 远程转发前操作
     *
     */
    void preRelaying();
    /**
     * 远程转发后操作
     *
     */
    void afterRelaying(RestResponse response);
    /**
     * 远程转发调用默认返回值
     *
     */
    default WebJSON callErrorDefault(){
        return WebJSON.newJSON();
    }
    /**
     * 如果没有服务处理则转发适配
     *
     */
    void ifNullRelayCall(HttpServletResponse response) throws IOException;
}
