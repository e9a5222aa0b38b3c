/*
 * Rewrites the ping reply for clients that pinged through a virtual host in the maintenance
 * address set, replacing the version label, the MOTD and, if one is configured, the favicon.
 */
package mmode.bungee;

import net.md_5.bungee.api.ServerPing;
import net.md_5.bungee.api.event.ProxyPingEvent;
import net.md_5.bungee.api.plugin.Listener;
import net.md_5.bungee.event.EventHandler;

public class PingListener implements Listener {

    private Config config;

    public PingListener(Config config) {
        this.config = config;
    }

    @EventHandler
    public void onPing(ProxyPingEvent event) {
        if (event.getConnection().getVirtualHost() != null && config.maintenanceaddressset.contains(event.getConnection().getVirtualHost().getHostString().toLowerCase())) {
            event.getResponse().setVersion(new ServerPing.Protocol(ColorParser.parseColor(config.mmodeMessage), -1));

            // {motd} is swapped for the existing description before colors are parsed, so color
            // codes in either text get converted.
            String motd = ColorParser.parseColor(config.mmodeMOTD.replace("{motd}", event.getResponse().getDescription()));
            event.getResponse().setDescription(motd);

            if (config.favicon != null)
                event.getResponse().setFavicon(config.favicon);

        }
    }
}
