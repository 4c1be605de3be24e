package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The backend stand-in over HTTPS on localhost:443, reached by a plain OkHttp client after the trust call. */
@RunWith(RobolectricTestRunner.class)
public class LocalBackendTest {
    private final LocalBackend backend = new LocalBackend();
    private OkHttpClient client;

    @Before
    public void setUp() throws Exception {
        LocalBackend.trustInThisJvm();
        client = new OkHttpClient();
        backend.start();
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    private Response call(String path, String json, String token) throws Exception {
        String reqId = UUID.randomUUID().toString();
        Request.Builder b = new Request.Builder().url("https://localhost/" + path)
                .header("X-ML-AppId", "YOUR_APP_ID").header("X-ML-ReqId", reqId)
                .header("X-ML-ReqHash", LocalBackend.sha256("lcYOUR_APP_ID@" + reqId).substring(56))
                .header("X-ML-Token", token);
        if (json != null) b.post(RequestBody.create(json, MediaType.get("application/json; charset=utf-8")));
        return client.newCall(b.build()).execute();
    }

    @Test
    public void registersOnceAndRequiresTokenAndHash() throws Exception {
        String creds = "{\"email\":\"dev-1234abcd\",\"password\":\"dev-1234\",\"username\":\"Android\"}";
        Response first = call("registerUser", creds, "");
        assertEquals(200, first.code());
        JsonObject info = new Gson().fromJson(first.body().string(), JsonObject.class);
        JsonObject user = info.getAsJsonObject("user");
        assertTrue(user.get("expiredAt").getAsLong() <= System.currentTimeMillis());
        assertTrue(user.get("type").getAsInt() != 2 && user.get("type").getAsInt() != 3);

        Response again = call("registerUser", creds, "");
        assertEquals(409, again.code());
        assertTrue(again.body().string().contains("exists"));

        assertEquals(401, call("vlcs", null, "").code());
        String token = info.getAsJsonObject("sessionToken").get("id").getAsString();
        Response vlcs = call("vlcs", null, token);
        assertEquals(200, vlcs.code());
        assertEquals("no-store", vlcs.header("Cache-Control"));
        assertTrue(vlcs.body().string().contains("\"trial\":true"));

        Request badHash = new Request.Builder().url("https://localhost/cloudyparams").header("X-ML-AppId", "YOUR_APP_ID")
                .header("X-ML-ReqId", UUID.randomUUID().toString()).header("X-ML-ReqHash", "00000000")
                .header("X-ML-Token", token).build();
        assertEquals(401, client.newCall(badHash).execute().code());
    }
}
