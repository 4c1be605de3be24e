/*
 * Operations the core callback uses to start, stop and protect descriptors through a service, plus
 * access to that service.
 */
package vpn.service;

import android.app.Service;

public interface VpnServiceControl {
    void start();

    void stop();

    boolean protect(int fd);

    Service getService();
}
