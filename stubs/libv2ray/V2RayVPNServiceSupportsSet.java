/*
 * CORE STAND-IN for the V2Ray core's callback interface (libv2ray, a native gomobile library that is not served).
 * The app implements it; the stand-in V2RayPoint calls it back.
 */
package libv2ray;

public interface V2RayVPNServiceSupportsSet {
    long onEmitStatus(long code, String message);

    long prepare();

    boolean protect(long fd);

    long setup(String conf);

    long shutdown();
}
