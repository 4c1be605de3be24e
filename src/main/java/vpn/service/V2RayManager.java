/*
 * Holds process-wide state for a V2Ray core point. The static initializer builds the point with a
 * CoreCallback. That callback reaches the VPN service only through the soft reference in
 * serviceRef, so each service call first checks whether the service can still be reached.
 */
package vpn.service;

import android.os.Build;
import android.util.Log;

import java.lang.ref.SoftReference;

import libv2ray.Libv2ray;
import libv2ray.V2RayPoint;
import libv2ray.V2RayVPNServiceSupportsSet;

import config.ConfigHolder;

public final class V2RayManager {

    public static final V2RayManager INSTANCE;
    public static final V2RayPoint point;
    /**
     * Null until assigned; every callback treats a null reference and a cleared one the same way.
     */
    public static SoftReference<VpnServiceControl> serviceRef;
    public static long startedAt;
    public static double uploadSpeed;
    public static double downloadSpeed;
    public static String serverAddress = "gateway.example:9999/Vless";
    public static final int serverPort = 13003;
    public static final String protocolName = "Sample-vless";

    public static ConfigHolder configHolder;

    public static final class CoreCallback implements V2RayVPNServiceSupportsSet {

        public CoreCallback() {
        }

        @Override
        public long onEmitStatus(long code, String message) {
            Log.w("====", "V2RayServiceManager onEmitStatus");
            return 0L;
        }

        @Override
        public long prepare() {
            Log.w("====", "V2RayServiceManager prepare");
            return 0L;
        }

        @Override
        public boolean protect(long fd) {
            SoftReference ref = V2RayManager.serviceRef;
            VpnServiceControl service = ref == null ? null : (VpnServiceControl) ref.get();
            // With no reachable service this returns true; otherwise the service decides, with the
            // long descriptor narrowed to int.
            return service == null ? true : service.protect((int) fd);
        }

        @Override
        public long setup(String s) {
            Log.w("====", "V2RayServiceManager setup");
            SoftReference ref = V2RayManager.serviceRef;
            VpnServiceControl service = ref == null ? null : (VpnServiceControl) ref.get();
            if (service == null) {
                // -1 reports failure to the core and 0 reports success, here and in shutdown.
                return -1L;
            } else {
                long result;
                try {
                    service.start();
                    // The start time is recorded only after start returns without throwing.
                    V2RayManager.startedAt = System.currentTimeMillis();
                    result = 0L;
                } catch (Exception e) {
                    Log.d("XRAY", e.toString());
                    result = -1L;
                }

                return result;
            }
        }

        @Override
        public long shutdown() {
            Log.w("====", "V2RayServiceManager shutdown");
            SoftReference ref = V2RayManager.serviceRef;
            VpnServiceControl service = ref == null ? null : (VpnServiceControl) ref.get();
            if (service == null) {
                return -1L;
            } else {
                long result;
                try {
                    // Any exception from stop is logged and turned into -1 instead of being
                    // propagated.
                    service.stop();
                    result = 0L;
                } catch (Exception e) {
                    Log.d("XRAY", e.toString());
                    result = -1L;
                }
                return result;
            }
        }
    }

    static {
        INSTANCE = new V2RayManager();

        // The second argument is true on API level 25 (N_MR1) and above.
        point = Libv2ray.newV2RayPoint(new V2RayManager.CoreCallback(), Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1);

    }
}
