package io.github.gardetro.rest.call;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 微服务客户端
 *
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface RestService {
    /**
     * 上下文路径（不包含前缀/和后缀）
     * host+basePath
     *
     */
    String domain() default "";

    /**
     * 实用restTemplate的名字
     * 默认注入bean的名字为restTemplate
     * 可以按照需求配置对应的restTemplate
     *
     */
    String restTemplate() default "restTemplate";
}
