/*
 * Checks that TunnelStorage, built on the application context, saves a parsed wg-quick config
 * under a name, lists that name, loads back a config whose wg-quick text matches the original, and
 * leaves no names after delete.
 */
package tunnelstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.wireguard.config.Config;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TunnelStorageTest {
    private static final String WG_QUICK = "[Interface]\nPrivateKey = yAup8SN+mJEFao15oed8vzBId+xv2aVTQvLJtJ7mBbs=\n"
            + "Address = 10.7.0.2/32\nDNS = 1.1.1.1\n\n[Peer]\nPublicKey = xTIBA5rboUvnH4htodjb6e697QjLERt1NAB4mZqp8Dg=\n"
            + "AllowedIPs = 0.0.0.0/0\nEndpoint = 127.0.0.1:12000\n";

    @Test
    public void configsRoundTripThroughWgQuickFiles() throws Exception {
        TunnelStorage storage = new TunnelStorage(RuntimeEnvironment.getApplication());
        Config config = Config.parse(new ByteArrayInputStream(WG_QUICK.getBytes(StandardCharsets.UTF_8)));
        storage.save("leap", config);
        assertEquals(Collections.singleton("leap"), storage.enumerate());
        // The round trip is judged by comparing the wg-quick text of the two configs, so any field
        // lost or changed in the saved file fails this check.
        assertEquals(config.toWgQuickString(), storage.load("leap").toWgQuickString());
        storage.delete("leap");
        assertTrue(storage.enumerate().isEmpty());
    }
}
