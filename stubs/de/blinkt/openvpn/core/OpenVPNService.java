package de.blinkt.openvpn.core;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * Stand-in for the VPN library's service: bound with START_SERVICE it answers with a binder;
 * it carries no tunnel.
 */
public class OpenVPNService extends Service {
    public static final String START_SERVICE = "de.blinkt.openvpn.START_SERVICE";

    @Override
    public IBinder onBind(Intent intent) {
        return new Binder();
    }
}
