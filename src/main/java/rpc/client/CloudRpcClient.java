/*
 * Runs JSON RPC calls without blocking the caller. invoke wraps the url, method, parameters and
 * callback in an RpcTask and queues it on a two-thread pool that every client shares. The callback
 * therefore runs later on a pool thread, not on the caller's thread.
 */
package rpc.client;

import app.util.Callback;
import app.util.ThreadPool;

/**
 * A JSON RPC client: POSTs {"method": ..., "params": [...]} to its url and hands the answer's
 * "result" to a callback
 */
public final class CloudRpcClient {
    // shared workers, so every call returns at once
    private static final ThreadPool pool = new ThreadPool(2);
    private final String url;

    /**
     * The system property rpc.client.url, when set, is used in place of the given url.
     */
    public CloudRpcClient(String url) {
        // The property is read once, when the client is built, so setting it later does not
        // redirect a client that already exists.
        this.url = System.getProperty("rpc.client.url", url);
    }

    /**
     * Calls the method on a pool thread. The callback gets the result (JSON objects as HashMap),
     * and is not called on an error answer, an HTTP error or a failed connection.
     */
    public void invoke(String method, Object[] params, Callback callback) {
        pool.execute(new RpcTask(url, method, params, callback));
    }

}
