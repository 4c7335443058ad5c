/*
 * Starts an application context through each enabling annotation, binds a mock server to the
 * RestTemplate the proxies should use, and checks that proxy calls reach the expected URLs with
 * the expected bodies. Both configurations scan this package, so both nested interfaces become
 * beans in each context. Because a template is looked up only when a proxy method is called, a
 * proxy whose template bean is absent does no harm until it is used.
 */
package io.github.gardetro.rest;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.content;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.method;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.requestTo;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withSuccess;

import io.github.gardetro.rest.call.GetCall;
import io.github.gardetro.rest.call.PostCall;
import io.github.gardetro.rest.call.RestService;

import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.test.web.client.MockRestServiceServer;
import org.springframework.web.client.RestTemplate;

/**
 * REST服务客户端测试
 *
 */
public class RestServiceRegistrarTest {
    /**
     * Omits restTemplate, so calls use the annotation's default template name.
     */
    @RestService(domain = "api.test/v1")
    public interface UserService {
        @GetCall(path = "users/{id}")
        String find(int id);

        @PostCall(path = "users")
        String save(String user);
    }

    /**
     * Names otherTemplate, the only template bean defined in ScanConfig.
     */
    @RestService(domain = "other.test", restTemplate = "otherTemplate")
    public interface PingService {
        @GetCall(path = "ping")
        String ping();
    }

    @Configuration
    @EnableRestService(basePackage = "io.github.gardetro.rest")
    static class EnableConfig {
        @Bean
        RestTemplate restTemplate() {
            return new RestTemplate();
        }
    }

    @Configuration
    @RestServiceScan(basePackage = "io.github.gardetro.rest")
    static class ScanConfig {
        @Bean
        RestTemplate otherTemplate() {
            return new RestTemplate();
        }
    }

    @Test
    public void getAndPostReachTheirUrls() {
        AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(EnableConfig.class);
        // Binding replaces the shared template's request factory, so the proxy's calls are
        // answered by these expectations instead of the network.
        MockRestServiceServer server = MockRestServiceServer.bindTo(context.getBean(RestTemplate.class)).build();
        server.expect(requestTo("http://api.test/v1/users/7")).andExpect(method(HttpMethod.GET))
                .andRespond(withSuccess("tom", MediaType.TEXT_PLAIN));
        // The POST expectation checks that the body equals the first argument passed to save.
        server.expect(requestTo("http://api.test/v1/users")).andExpect(content().string("jerry"))
                .andRespond(withSuccess("saved", MediaType.TEXT_PLAIN));
        UserService service = context.getBean(UserService.class);
        assertEquals("tom", service.find(7));
        assertEquals("saved", service.save("jerry"));
        // Fails if either expected request was not made.
        server.verify();
    }

    @Test
    public void scanUsesTheNamedTemplate() {
        AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(ScanConfig.class);
        // Looked up by name, matching the restTemplate attribute on PingService.
        MockRestServiceServer server = MockRestServiceServer.bindTo(context.getBean("otherTemplate", RestTemplate.class)).build();
        server.expect(requestTo("http://other.test/ping")).andRespond(withSuccess("pong", MediaType.TEXT_PLAIN));
        assertEquals("pong", context.getBean(PingService.class).ping());
        server.verify();
    }
}
