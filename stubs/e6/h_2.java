package e6;

import com.google.firebase.remoteconfig.internal.b_2;

import h4.Continuation;
import h4.i_2;
import h4.l_2;

import java.io.InputStream;
import java.net.URLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the remote config fetch, with a local source in place of the config server: a JSON object of
 * parameter values read from the URL in the system property remoteconfig.url. Unset or unreadable, the fetch fails.
 */
public final class h_2 implements Continuation<g_2, g_2> {
    private final b_2 handler;
    private final long minimumFetchIntervalInSeconds;
    private final Map<String, String> headers;

    public h_2(b_2 handler, long minimumFetchIntervalInSeconds, Map<String, String> headers) {
        this.handler = handler;
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
        this.headers = headers;
    }

    @Override
    public i_2<g_2> a(i_2<g_2> cachedTask) throws Exception {
        g_2 cached = n_2.a(handler.e);
        Date now = new Date();
        if (cached != null && now.getTime() - cached.fetchTime.getTime() < minimumFetchIntervalInSeconds * 1000L) {
            return l_2.e(cached);
        }
        String source = System.getProperty("remoteconfig.url");
        if (source == null) {
            throw new IllegalStateException("No remote config source is set");
        }
        URLConnection connection = new URL(source).openConnection();
        headers.forEach(connection::setRequestProperty);
        String body;
        try (InputStream in = connection.getInputStream()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        return handler.e.c(new g_2(new JSONObject(body), now, new JSONArray(), new JSONObject(), 0L));
    }
}
