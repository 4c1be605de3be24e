/*
 * CORE STAND-IN for the V2Ray core's running instance (libv2ray, a native gomobile library that is not served).
 * It keeps the config it is given and its running flag, and calls the app back on start and stop the way the core
 * does; no traffic is proxied. Traffic counters are added with addTraffic (by a test) and read once by queryStats.
 */
package libv2ray;

import java.util.HashMap;
import java.util.Map;

public final class V2RayPoint {
    private final V2RayVPNServiceSupportsSet callback;
    private final Map<String, Long> traffic = new HashMap<>();
    private String configureFileContent = "";
    private String domainName = "";
    private volatile boolean running;

    V2RayPoint(V2RayVPNServiceSupportsSet callback) {
        this.callback = callback;
    }

    public String getConfigureFileContent() {
        return configureFileContent;
    }

    public void setConfigureFileContent(String content) {
        configureFileContent = content;
    }

    public String getDomainName() {
        return domainName;
    }

    public void setDomainName(String domain) {
        domainName = domain;
    }

    public boolean getIsRunning() {
        return running;
    }

    /** Starts the core: the app's setup callback must succeed (return 0), or the start fails. */
    public void runLoop(boolean preferIpv6) throws Exception {
        if (running) return;
        if (configureFileContent == null || configureFileContent.isEmpty()) throw new Exception("empty config");
        running = true;
        if (callback.setup(configureFileContent) != 0) {
            running = false;
            throw new Exception("setup failed");
        }
        callback.onEmitStatus(0, "Running");
    }

    /** Stops the core; the flag is cleared before the shutdown callback, so a stop from inside it ends here. */
    public void stopLoop() throws Exception {
        if (!running) return;
        running = false;
        callback.shutdown();
        callback.onEmitStatus(0, "Closed");
    }

    public synchronized void addTraffic(String tag, String direct, long bytes) {
        traffic.merge(tag + ">>>" + direct, bytes, Long::sum);
    }

    /** Bytes counted for an outbound tag and direction ("uplink"/"downlink") since the last query. */
    public synchronized long queryStats(String tag, String direct) {
        Long bytes = traffic.remove(tag + ">>>" + direct);
        return bytes == null ? 0 : bytes;
    }
}
