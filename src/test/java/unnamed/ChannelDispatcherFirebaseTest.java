/*
 * Tests ChannelDispatcher built with different integers and targets: a result callback, a
 * key-event callback, a transport config, or an installation helper. Outcomes sent through the
 * Function1 callback collect in the shared list got, so each test reads them by index in call
 * order. The send test runs a local HTTP server that records the headers and gunzipped body of
 * each request and answers with chosen status codes. The last test checks how completed, failed
 * and unfinished tasks are reported, and that handleFidError rewrites the stored FID only for a
 * FID_ALREADY_USED error.
 */
package unnamed;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ChannelDispatcher's reply kinds, the data-transport upload, task outcomes and the FID retry. */
@RunWith(RobolectricTestRunner.class)
public class ChannelDispatcherFirebaseTest {
    /**
     * Each callback gets a Result and stores its value; on failure that value is the
     * Result.Failure itself. In replyKinds the four replies leave a failure at 0, Unit at 1 and 2,
     * and a failure at 3.
     */
    final List<Object> got = new ArrayList<>();
    final Function1 callback = r -> got.add(((Result) r).value);

    /**
     * Unwraps the ChannelError held by the i-th collected outcome. It throws ClassCastException if
     * that entry was a success.
     */
    ChannelError failure(int i) {
        return (ChannelError) ((Result.Failure) got.get(i)).exception;
    }

    @Test
    public void replyKinds() throws Exception {
        // A three-element list is read as code, message and details of an error. An empty or
        // one-element list gives success with Unit. A non-list reply becomes a "channel-error"
        // whose message names the pigeon channel.
        new ChannelDispatcher(25, callback).reply(Arrays.asList("code", "message", "details"));
        new ChannelDispatcher(0, callback).reply(List.of());
        new ChannelDispatcher(28, callback).reply(List.of("x"));
        new ChannelDispatcher(30, callback).reply("not a list");
        assertEquals(List.of("code", "message", "details"),
                Arrays.asList(failure(0).code, failure(0).getMessage(), failure(0).details));
        assertEquals(List.of(Unit.INSTANCE, Unit.INSTANCE), got.subList(1, 3));
        assertEquals("channel-error", failure(3).code);
        assertTrue(failure(3).getMessage().contains("'dev.flutter.pigeon.webview_flutter_android.CookieManager.pigeon_newInstance'"));

        List<Boolean> handled = new ArrayList<>();
        // The outer dispatcher passes each JSON reply's "handled" flag to the inner
        // KeyEventCallback. A null reply or a non-boolean value gives false, so the four replies
        // yield true, false, false, false.
        ChannelDispatcher keys = new ChannelDispatcher(22, new ChannelDispatcher(0, (KeyEventCallback) handled::add));
        for (Object reply : new Object[]{new JSONObject("{\"handled\":true}"), new JSONObject("{\"handled\":false}"),
                null, new JSONObject("{\"handled\":\"?\"}")}) {
            keys.reply(reply);
        }
        assertEquals(List.of(true, false, false, false), handled);
    }

    /**
     * The output is read only after try-with-resources closes the stream, because closing writes
     * the gzip trailer. Reading before the close would give truncated data.
     */
    static byte[] gzip(byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream zip = new GZIPOutputStream(out)) {
            zip.write(data);
        }
        return out.toByteArray();
    }

    @Test
    public void send() throws Exception {
        List<String> requests = new CopyOnWriteArrayList<>();
        int[] status = {200};
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The server gunzips every request body, so send must compress it. Each response's
        // nextRequestWaitMillis is the request count plus 40: 41 for the first, 42 for the second.
        // The second response alone is gzipped, to test decoding. A Location header is always set,
        // so the redirect codes have a target.
        server.createContext("/", exchange -> {
            var headers = exchange.getRequestHeaders();
            requests.add(headers.getFirst("Content-Type") + " " + headers.getFirst("Content-Encoding") + " "
                    + headers.getFirst("User-Agent") + " " + headers.getFirst("X-Goog-Api-Key") + " "
                    + new String(new GZIPInputStream(exchange.getRequestBody()).readAllBytes(), UTF_8));
            byte[] body = ("{\"nextRequestWaitMillis\":" + (requests.size() + 40) + "}").getBytes(UTF_8);
            if (requests.size() == 2) {
                exchange.getResponseHeaders().set("Content-Encoding", "gzip");
                body = gzip(body);
            }
            exchange.getResponseHeaders().set("Location", "http://127.0.0.1/moved");
            exchange.sendResponseHeaders(status[0], body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            // The encoder turns a LogEventBatch into {"logRequest": logRequests}, which is the
            // JSON body the server records.
            Map<Class, Function> encoders = Map.of(LogEventBatch.class, b -> Map.of("logRequest", ((LogEventBatch) b).logRequests));
            ChannelDispatcher backend = new ChannelDispatcher(0,
                    new TransportConfig(new EncoderConfig(new EncoderRegistry(encoders, Map.of(), null, true)), 5000));
            URL url = new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/log");
            LogEventBatch batch = new LogEventBatch(List.of(Map.of("source", "tv")));
            TransportResponse plain = backend.send(new TransportRequest(url, "key", batch));
            TransportResponse zipped = backend.send(new TransportRequest(url, null, batch));
            String sent = "application/json gzip datatransport/3.1.9 android/ ";
            assertEquals(List.of(sent + "key {\"logRequest\":[{\"source\":\"tv\"}]}",
                    sent + "null {\"logRequest\":[{\"source\":\"tv\"}]}"), requests);
            // A batch holding a bare Object is answered with code 400.
            assertEquals(400, backend.send(new TransportRequest(url, null, new LogEventBatch(List.of(new Object())))).code);
            assertEquals(List.of(200, 41L, 200, 42L),
                    List.of(plain.code, plain.nextRequestMillis, zipped.code, zipped.nextRequestMillis));
            // For 301, 302 and 307 the response carries the Location header as redirect. For 404
            // it stays null, even though the server still sends Location.
            for (int code : new int[]{301, 302, 307, 404}) {
                status[0] = code;
                TransportResponse response = backend.send(new TransportRequest(url, null, batch));
                assertEquals(code, response.code);
                assertEquals(code == 404 ? null : new URL("http://127.0.0.1/moved"), response.redirect);
            }
            // Binding port 0 and then closing the socket leaves a port with no listener. The
            // connection fails, and send reports code 500.
            int closedPort;
            try (ServerSocket socket = new ServerSocket(0)) {
                closedPort = socket.getLocalPort();
            }
            assertEquals(500, backend.send(new TransportRequest(new URL("http://127.0.0.1:" + closedPort), null, batch)).code);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void taskOutcomesAndFidRetry() throws Exception {
        TaskCompletionSource done = new TaskCompletionSource();
        done.setResult("token");
        TaskCompletionSource failed = new TaskCompletionSource();
        failed.setException(new IOException("SERVICE_NOT_AVAILABLE"));
        ChannelDispatcher listener = new ChannelDispatcher(0, callback);
        listener.onTaskComplete(done.task);
        listener.onTaskComplete(failed.task);
        // A Task given neither a result nor an exception is reported as a failure with the message
        // "Unknown error".
        listener.onTaskComplete(new Task());
        assertEquals("token", got.get(0));
        assertSame(failed.task.getException(), ((Result.Failure) got.get(1)).exception);
        assertEquals("Unknown error", ((Result.Failure) got.get(2)).exception.getMessage());

        // The temp file holds the stored FID "old". A successful task, or one failing for another
        // reason, comes back unchanged and the file is left as it was. Only a FID_ALREADY_USED
        // message makes handleFidError write a new FID and return a task holding it.
        File fid = File.createTempFile("fid", null);
        Files.writeString(fid.toPath(), "old");
        ChannelDispatcher retry = new ChannelDispatcher(0, new FirebaseInstallationHelper(new InstallationsService(fid)));
        assertSame(done.task, retry.handleFidError(done.task));
        assertSame(failed.task, retry.handleFidError(failed.task));
        assertEquals("old", Files.readString(fid.toPath()));
        TaskCompletionSource used = new TaskCompletionSource();
        used.setException(new IOException("FID_ALREADY_USED: the FID is taken"));
        Object fresh = ((Task) retry.handleFidError(used.task)).getResult();
        assertNotEquals("old", fresh);
        assertEquals(fresh, Files.readString(fid.toPath()));
    }
}
