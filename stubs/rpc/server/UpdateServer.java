// Stand-in for the app's update server, which cannot be had here: a small HTTP server on
// 127.0.0.1 that speaks CloudRpcClient's JSON ({"method": ..., "params": [...]} in, {"result": ...}
// or {"error": ...} out). It answers getVersion(packageName) from the version entries it is
// started with; an unknown package or method gets an error.
// By hand: java rpc.server.UpdateServer PORT PACKAGE VERSIONCODE VERSIONNAME DOWNLOADURL ...
package rpc.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Scanner;

import org.json.JSONException;
import org.json.JSONObject;

public final class UpdateServer implements HttpHandler {
    private final HashMap versions = new HashMap();
    private final HttpServer server;
    // requests answered so far
    public volatile int requests;

    /**
     * Listens on 127.0.0.1 (port 0 picks a free one). entries holds, for each package, its name,
     * versionCode, versionName and downloadUrl.
     */
    public UpdateServer(int port, String... entries) throws IOException, JSONException {
        for (int i = 0; i + 3 < entries.length; i += 4) {
            JSONObject version = new JSONObject();
            version.put("versionCode", Integer.parseInt(entries[i + 1]));
            version.put("versionName", entries[i + 2]);
            version.put("downloadUrl", entries[i + 3]);
            versions.put(entries[i], version);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public void handle(HttpExchange exchange) throws IOException {
        String answer;
        try {
            JSONObject request = new JSONObject(new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next());
            Object version = versions.get(request.getJSONArray("params").optString(0));
            if (!request.optString("method").equals("getVersion") || version == null) {
                throw new JSONException("no such method or package");
            }
            answer = new JSONObject().put("result", version).toString();
        } catch (Exception e) {
            answer = "{\"error\": " + JSONObject.quote(String.valueOf(e.getMessage())) + "}";
        }
        byte[] body = answer.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
        requests++;
    }

    public static void main(String[] args) throws Exception {
        UpdateServer server = new UpdateServer(Integer.parseInt(args[0]), Arrays.copyOfRange(args, 1, args.length));
        System.out.println("update server on http://127.0.0.1:" + server.getPort() + "/");
    }
}
