package io.github.gardetro.rest;

/**
 * Rest转发响应
 *
 */
public class RestResponse {
}
