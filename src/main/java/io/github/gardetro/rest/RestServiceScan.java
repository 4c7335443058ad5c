package io.github.gardetro.rest;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.annotation.Import;

/**
 * 注解：启用restService扫描
 *
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Import(RestServiceRegistrar.class)
public @interface RestServiceScan {
    /**
     * REST服务扫描包路径
     *
     */
    String[] basePackage() default {};

}
