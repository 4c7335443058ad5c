/*
 * Scans for interfaces marked @RestService and registers a bean for each one. Each bean is a JDK
 * proxy that turns annotated method calls into HTTP requests. Spring supplies the bean factory and
 * then calls registerBeanDefinitions with the importing class's metadata. The scan finds candidate
 * interfaces, and register builds a proxy definition for each. The RestTemplate is looked up by
 * name only when a proxy method runs, so it need not exist at registration time.
 */
package io.github.gardetro.rest;

import java.lang.reflect.Proxy;
import java.util.Map;

import io.github.gardetro.rest.call.GetCall;
import io.github.gardetro.rest.call.PostCall;
import io.github.gardetro.rest.call.RestService;

import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.BeanFactoryAware;
import org.springframework.beans.factory.annotation.AnnotatedBeanDefinition;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.beans.factory.support.RootBeanDefinition;
import org.springframework.context.annotation.ClassPathScanningCandidateComponentProvider;
import org.springframework.context.annotation.ImportBeanDefinitionRegistrar;
import org.springframework.core.type.AnnotationMetadata;
import org.springframework.core.type.filter.AnnotationTypeFilter;
import org.springframework.util.ClassUtils;
import org.springframework.web.client.RestTemplate;

/**
 * REST服务注册：扫描@RestService接口并注册代理
 *
 */
public class RestServiceRegistrar implements ImportBeanDefinitionRegistrar, BeanFactoryAware {
    /**
     * Set by Spring before use and read only inside the proxy invocation handlers.
     */
    private BeanFactory beanFactory;

    @Override
    public void setBeanFactory(BeanFactory beanFactory) {
        this.beanFactory = beanFactory;
    }

    @Override
    public void registerBeanDefinitions(AnnotationMetadata metadata, BeanDefinitionRegistry registry) {
        // Attributes of @EnableRestService win; @RestServiceScan is read only when the first is
        // absent.
        Map<String, Object> attributes = metadata.getAnnotationAttributes(EnableRestService.class.getName());
        if (attributes == null) {
            attributes = metadata.getAnnotationAttributes(RestServiceScan.class.getName());
        }
        // Default filters are off, and the override admits only interfaces, which the base scanner
        // would otherwise reject.
        ClassPathScanningCandidateComponentProvider scanner = new ClassPathScanningCandidateComponentProvider(false) {
            @Override
            protected boolean isCandidateComponent(AnnotatedBeanDefinition definition) {
                return definition.getMetadata().isInterface();
            }
        };
        scanner.addIncludeFilter(new AnnotationTypeFilter(RestService.class));
        for (String basePackage : (String[]) attributes.get("basePackage")) {
            for (BeanDefinition candidate : scanner.findCandidateComponents(basePackage)) {
                register(registry, ClassUtils.resolveClassName(candidate.getBeanClassName(), null));
            }
        }
    }

    /**
     * The bean name is the interface's fully-qualified name, and a supplier creates its proxy.
     */
    private <T> void register(BeanDefinitionRegistry registry, Class<T> type) {
        RestService service = type.getAnnotation(RestService.class);
        String host = "http://" + service.domain() + "/";
        registry.registerBeanDefinition(type.getName(), new RootBeanDefinition(type, () -> type.cast(
                Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
                    RestTemplate restTemplate = beanFactory.getBean(service.restTemplate(), RestTemplate.class);
                    GetCall get = method.getAnnotation(GetCall.class);
                    if (get != null) {
                        // Arguments fill the path's URI template variables in order, so find(7)
                        // requests users/7; a no-argument method passes an empty array instead of
                        // null.
                        return restTemplate.getForObject(host + get.path(), method.getReturnType(), args == null ? new Object[0] : args);
                    }
                    String path = method.getAnnotation(PostCall.class).path();
                    // Only the first argument is sent as the request body, and the response is
                    // converted to the method's return type.
                    return restTemplate.postForObject(host + path, args == null ? null : args[0], method.getReturnType());
                }))));
    }
}
