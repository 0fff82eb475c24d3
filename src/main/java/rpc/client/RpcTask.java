/*
 * Carries out one JSON RPC round trip over HTTP. run builds the request body from the method and
 * params, POSTs it, reads the whole answer and passes the converted result to the callback. Every
 * failure returns early, so the callback runs at most once and only on success. toJava turns
 * nested JSON objects into HashMaps before the hand-off.
 */
package rpc.client;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.Callback;

/**
 * One call of CloudRpcClient, run on its thread pool
 */
final class RpcTask implements Runnable {
    private final String url;
    private final String method;
    private final Object[] params;
    private final Callback callback;

    RpcTask(String url, String method, Object[] params, Callback callback) {
        this.url = url;
        this.method = method;
        this.params = params;
        this.callback = callback;
    }

    final public void run() {
        Object result;
        try {
            JSONObject request = new JSONObject();
            request.put("method", method);
            // A null params array makes Arrays.asList throw. That exception lands in the catch
            // below, so the callback is skipped.
            request.put("params", new JSONArray(Arrays.asList(params)));
            byte[] body = request.toString().getBytes("UTF-8");

            HttpURLConnection connection = (HttpURLConnection)new URL(url).openConnection();
            // Ten seconds each to connect and to read. A timeout throws and is swallowed by the
            // catch.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            out.write(body);
            out.close();
            // Any status other than 200, even another 2xx code, drops the call without calling
            // back.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return;
            }
            InputStream in = connection.getInputStream();
            // The \A delimiter matches only the start of the input, so next() returns the whole
            // body as one token. An empty body makes next() throw, which also ends in the catch.
            JSONObject answer = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            in.close();
            // A present non-null error or a missing result skips the callback. A result that is
            // JSON null passes this check and reaches the callback as null.
            if (!answer.isNull("error") || !answer.has("result")) {
                return;
            }
            result = toJava(answer.get("result"));
        } catch (Exception e) {
            // a failed connection or an unreadable answer: the callback is not called
            return;
        }
        // This call sits outside the try, so an exception thrown by the callback itself is not
        // swallowed here.
        callback.accept(result);
    }

    /**
     * Turns JSON objects into HashMaps; numbers and strings stay as the parser gives them (whole
     * numbers as Integer)
     */
    private static Object toJava(Object value) throws Exception {
        // Only objects are recursed into; a JSONArray is returned as the parser gave it.
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject)value;
            HashMap map = new HashMap();
            for (Iterator keys = object.keys(); keys.hasNext();) {
                String key = (String)keys.next();
                map.put(key, toJava(object.get(key)));
            }
            return map;
        }
        // JSONObject.NULL becomes Java null. For example, {"a":null} becomes a map whose key a
        // maps to null.
        return value == JSONObject.NULL ? null : value;
    }
}
