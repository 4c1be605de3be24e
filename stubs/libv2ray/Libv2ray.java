/*
 * CORE STAND-IN for the V2Ray core's entry class (libv2ray, a native gomobile library that is not served).
 */
package libv2ray;

public final class Libv2ray {
    private Libv2ray() {
    }

    public static V2RayPoint newV2RayPoint(V2RayVPNServiceSupportsSet callback, boolean option) {
        return new V2RayPoint(callback);
    }
}
