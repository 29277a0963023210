package e6;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the remote config's container: parameter values and when they were fetched. */
public final class g_2 {
    /** The defaults' fetch time. */
    public static final Date g = new Date(0L);

    public final JSONObject b;
    public final Date fetchTime;

    /**
     * Experiments, personalization and template version are dropped here, whereas the library's
     * container keeps them.
     */
    public g_2(JSONObject configs, Date fetchTime, JSONArray experiments, JSONObject personalization,
               long templateVersion) throws JSONException {
        this.b = configs;
        this.fetchTime = fetchTime;
    }
}
