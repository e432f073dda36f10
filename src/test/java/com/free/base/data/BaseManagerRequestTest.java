/*
 * Tests BaseManager's rates and invite-rank requests against local HTTP servers. The answering
 * helper starts a JDK HttpServer that gives every request one fixed status and body, and points
 * BaseManager at it. getRates clears the outcome, fires the request and waits with
 * RatesActivityTest.await until the shared callback writes its result. The invite-rank test uses
 * the real BackendServer with its default data instead.
 */
package com.free.base.data;

import static com.free.base.callrates.RatesActivityTest.await;
import static org.junit.Assert.assertEquals;

import com.free.backend.BackendServer;
import com.free.base.bean.response.InviteRankResponse;
import com.free.base.bean.response.RatesResponse;
import com.free.base.data.callback.InviteRankCallback;
import com.free.base.data.callback.RatesCallback;
import com.free.base.utils.DecodeUtils;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseManagerRequestTest {

    /**
     * Slot 0 holds "ok" or the error code, and slot 1 holds the rates or the error message.
     */
    private final String[] outcome = new String[2];

    private final RatesCallback ratesCallback = new RatesCallback() {
        public void onStart() {
        }

        public void onSuccess(RatesResponse resp) {
            outcome[0] = "ok";
            // Only successful calls write the rates text, so a test that checks slot 1 after an
            // error reads the message.
            outcome[1] = String.valueOf(resp.getRates());
        }

        public void onError(String code, String msg) {
            outcome[0] = code;
            outcome[1] = msg;
        }
    };

    /** A server that answers every request with the given status and body. */
    private static HttpServer answering(int code, String body) throws Exception {
        // Binds to loopback on port 0, so the system picks a free port.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The length sent is the byte count of the UTF-8 body, not its character count.
            exchange.sendResponseHeaders(code, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        BaseManager.setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        return server;
    }

    private void getRates(String iso) throws Exception {
        // Only slot 0 is reset, because await watches that slot alone.
        outcome[0] = null;
        BaseManager.getRates(iso, ratesCallback);
        await(() -> outcome[0] != null);
    }

    @Test
    public void ratesRequestReportsParseFailureAndHttpErrors() throws Exception {
        // The body goes through DecodeUtils.xCode like a backend reply, but its content is not
        // JSON. BaseManager reports that case with code -2.
        HttpServer server = answering(200, DecodeUtils.xCode("not json"));
        getRates("US");
        assertEquals("-2", outcome[0]);
        server.stop(0);

        // A non-200 status is reported with the status as the code and the body as the message.
        server = answering(503, "busy");
        getRates("US");
        assertEquals("503", outcome[0]);
        assertEquals("busy", outcome[1]);
        server.stop(0);
    }

    @Test
    public void inviteRankIsParsedFromTheBackend() throws Exception {
        HttpServer server = BackendServer.start(0, Paths.get(BackendServer.DEFAULT_DATA_DIR));
        BaseManager.setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        InviteRankResponse[] got = new InviteRankResponse[1];
        BaseManager.getInviteRank("10002", new InviteRankCallback() {
            public void onStart() {
            }

            public void onSuccess(InviteRankResponse resp) {
                got[0] = resp;
            }

            public void onError(String code, String msg) {
            }
        });
        // The server is stopped only after the callback has run, so shutdown cannot cut the
        // request short.
        await(() -> got[0] != null);
        server.stop(0);
        // The expected values come from the backend's default data for user 10002.
        assertEquals("3", got[0].getMyrank());
        assertEquals(4, got[0].getMyinviteeCount());
        assertEquals("600", got[0].getRank().get(0).getPoints());
        assertEquals("5", got[0].getRank().get(0).getInviteeCount());
        assertEquals("+14155550007", got[0].getInvitees().get(0).getPhone());
        assertEquals("20008", got[0].getInvitees().get(1).getInviteeSip());
    }
}
