package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import de.blinkt.openvpn.core.OpenVPNService;

/**
 * Once connected to the running VPN service, stops it and unbinds.
 */
public final class VpnServiceConnection implements ServiceConnection {
    public final Context context;

    public VpnServiceConnection(Context context) {
        this.context = context;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        context.stopService(new Intent(context, OpenVPNService.class));
        context.unbindService(this);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // The service is stopped by onServiceConnected; a lost connection needs nothing more.
    }
}
