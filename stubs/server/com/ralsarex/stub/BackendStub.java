/*
 * Serves canned replies through MockWebServer: respond writes one file per path, and the
 * dispatcher, running on the server's threads, records each request and reads that file back when
 * it arrives. The requests list is shared by those threads and the test thread, so every read or
 * change of it holds its lock. A reply with a status other than 200 stores "HTTP <code>" as its
 * first line, which answer strips off again.
 */
package com.ralsarex.stub;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the app's backend, which cannot be had here: an HTTP server on loopback that
 * answers each request with the JSON file named after the request's path in a folder
 * (GET /v/orders/12/detail?x=1 is answered from {@code <folder>/v/orders/12/detail.json}),
 * answers 404 with a JSON error when there is none, and records each request for tests to read.
 * It holds no logic of the real server.
 */
public class BackendStub {

    /** One request as the server received it. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query = new LinkedHashMap<>();
        public final String body;

        Request(RecordedRequest recorded) {
            HttpUrl url = recorded.getRequestUrl();
            method = recorded.getMethod();
            path = url.encodedPath();
            for (String name : url.queryParameterNames()) {
                query.put(name, url.queryParameter(name));
            }
            body = recorded.getBody().readUtf8();
        }

        @Override
        public String toString() {
            return method + " " + path + " " + query + (body.isEmpty() ? "" : " " + body);
        }
    }

    private static BackendStub shared;

    private final MockWebServer server = new MockWebServer();
    private final File folder;
    private final List<Request> requests = new ArrayList<>();

    private BackendStub(File folder) {
        this.folder = folder;
        // One log line a request would drown what the start prints.
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest recorded) {
                Request request = new Request(recorded);
                synchronized (requests) {
                    requests.add(request);
                }
                return answer(request.path);
            }
        });
    }

    /** Starts a server on loopback that answers from the given folder. */
    public static BackendStub start(File folder) throws IOException {
        BackendStub stub = new BackendStub(folder);
        stub.server.start(InetAddress.getByName("127.0.0.1"), 0);
        return stub;
    }

    /**
     * One server per test JVM on a fresh temporary folder; the app is pointed at it through the
     * huijia.api setting before its API client is first built.
     */
    public static synchronized BackendStub shared() {
        if (shared == null) {
            try {
                shared = start(Files.createTempDirectory("backend").toFile());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("huijia.api", shared.url());
        }
        return shared;
    }

    public String url() {
        return server.url("/").toString();
    }

    public File folder() {
        return folder;
    }

    /** Writes the reply for a path such as "v/orders/12/detail". */
    public void respond(String path, String json) {
        respond(path, 200, json);
    }

    /** Writes a reply with an HTTP status other than 200; the status goes on the file's first line. */
    public void respond(String path, int httpCode, String json) {
        File file = file(path);
        file.getParentFile().mkdirs();
        String text = httpCode == 200 ? json : "HTTP " + httpCode + "\n" + json;
        try {
            Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The requests received since the last call, oldest first. */
    public List<Request> takeRequests() {
        synchronized (requests) {
            List<Request> taken = new ArrayList<>(requests);
            requests.clear();
            return taken;
        }
    }

    /**
     * Runs the main looper until a request to the path (without its leading '/') whose query has
     * key = value has arrived, and takes it; the other recorded requests stay.
     */
    public Request await(String path, String key, String value) {
        Request[] found = new Request[1];
        Wait.until(() -> (found[0] = take("/" + path, key, value)) != null);
        return found[0];
    }

    private Request take(String path, String key, String value) {
        synchronized (requests) {
            for (Request request : requests) {
                if (request.path.equals(path) && value.equals(request.query.get(key))) {
                    // The loop returns right after the remove, so the iterator is never advanced
                    // past the changed list.
                    requests.remove(request);
                    return request;
                }
            }
            return null;
        }
    }

    /** Deletes every reply file and every recorded request. */
    public void clear() {
        delete(folder);
        folder.mkdirs();
        takeRequests();
    }

    private File file(String path) {
        String relative = path.startsWith("/") ? path.substring(1) : path;
        return new File(folder, relative + ".json");
    }

    private MockResponse answer(String path) {
        File file = file(path);
        if (!file.isFile()) {
            return json(404, "{\"code\":\"404\",\"message\":\"no reply for " + path + "\"}");
        }
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            if (text.startsWith("HTTP ")) {
                int end = text.indexOf('\n');
                // For "HTTP 503\n{...}", substring(5, end) gives "503" and the body is everything
                // after the first newline.
                return json(Integer.parseInt(text.substring(5, end).trim()), text.substring(end + 1));
            }
            return json(200, text);
        } catch (IOException e) {
            return json(500, "{\"code\":\"500\",\"message\":\"" + e.getMessage() + "\"}");
        }
    }

    private static MockResponse json(int code, String body) {
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json; charset=utf-8").setBody(body);
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
