package config;

/**
 * The V2Ray core config V2RayVpnService builds for the chosen host: the JSON text the core runs and the server's
 * "host:port" it resolves.
 */
public final class ConfigHolder {
    /**
     * Both fields are final. V2RayVpnService keeps the holder in use in V2RayManager.configHolder.
     */
    public final String content;
    public final String domain;

    public ConfigHolder(String content, String domain) {
        this.content = content;
        this.domain = domain;
    }
}
