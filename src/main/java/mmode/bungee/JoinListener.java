/*
 * Refuses logins that arrive through a virtual host listed in the config's maintenance address
 * set, and cancels moves to backend servers whose address is in that set.
 */
package mmode.bungee;

import net.md_5.bungee.api.event.PreLoginEvent;
import net.md_5.bungee.api.event.ServerConnectEvent;
import net.md_5.bungee.api.plugin.Listener;
import net.md_5.bungee.event.EventHandler;

public class JoinListener implements Listener {

    private Config config;

    public JoinListener(Config config) {
        this.config = config;
    }

    @EventHandler
    public void onPreLogin(PreLoginEvent event) {
        if (config.maintenanceaddressset.contains(event.getConnection().getVirtualHost().getHostString().toLowerCase())) {
            event.setCancelled(true);
            event.setCancelReason(ColorParser.parseColor(config.kickMessage));
        }
    }

    @EventHandler
    public void onServerConnect(ServerConnectEvent event) {
        // Host strings are lowercased before lookup, so set entries only match if stored in
        // lowercase.
        if (config.maintenanceaddressset.contains(event.getTarget().getAddress().getHostString().toLowerCase()))
            event.setCancelled(true);
    }
}
