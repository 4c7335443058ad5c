package io.github.gardetro.rest.call;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * get请求
 *
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface GetCall {
    /**
     * 上下文路径（不包含前缀/和后缀）
     *
     */
    String path() default "";

    /**
     * 接口提示名
     *
     */
    String hint() default "";
}
