/*
 * Sends real requests through ApiClient to a JDK HttpServer on the loopback address and checks how
 * the response handler reports a success and a server error. The server's address goes into the
 * SERVER_SETTING system property, which sends requests there even though each URL names another
 * host. tearDown clears the property and stops the server.
 */
package cn.bririnex.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.loopj.android.http.RequestParams;

import cn.bririnex.AppTestSupport;
import cz.msebera.android.httpclient.Header;

/** A real request through ApiClient, answered by a small server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private HttpServer server;
    /**
     * Set only by handleResponse; the failure test checks that it stays null.
     */
    private String received;

    @Before
    public void setUp() throws Exception {
        // Port 0 picks any free port, which is read back below to build the setting.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/echo", exchange -> {
            // Echoes the request's query string as JSON, so the test can see how the params were
            // encoded.
            byte[] body = ("{\"query\":\"" + exchange.getRequestURI().getQuery() + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.createContext("/api/broken", exchange -> {
            // A length of -1 sends the 500 status with no body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        System.setProperty(ApiClient.SERVER_SETTING, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        System.clearProperty(ApiClient.SERVER_SETTING);
        server.stop(0);
    }

    @Test
    public void answerReachesHandleResponseWithTheRequestTag() {
        final int[] tag = new int[1];
        ApiClient.get("http://open.shop-api.example/api/echo", new RequestParams("Name", "13800138000"),
                new BaseResponseHandler(RuntimeEnvironment.getApplication(), false) {
                    @Override
                    protected void handleResponse(String body) {
                        // The 7 passed as the last argument of get comes back through getTag2.
                        tag[0] = getTag2();
                        received = body;
                    }
                }, 7);
        AppTestSupport.idleUntil(() -> received != null);
        assertEquals("{\"query\":\"Name=13800138000\"}", received);
        assertEquals(7, tag[0]);
    }

    @Test
    public void serverErrorGoesToOnFailureNotHandleResponse() {
        final int[] status = new int[1];
        ApiClient.post("http://other-host.example/api/broken", new RequestParams(),
                new BaseResponseHandler(RuntimeEnvironment.getApplication(), false) {
                    @Override
                    protected void handleResponse(String body) {
                        received = body;
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
                        // Calling super keeps the handler's own failure handling, and the override
                        // only records the status.
                        super.onFailure(statusCode, headers, body, error);
                        status[0] = statusCode;
                    }
                });
        AppTestSupport.idleUntil(() -> status[0] != 0);
        assertEquals(500, status[0]);
        assertTrue(received == null);
    }
}
