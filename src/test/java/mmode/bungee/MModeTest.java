/*
 * Boots the plugin against a mocked proxy with a real PluginManager, then fires ping, pre-login
 * and server-connect events from one host and checks how the registered listeners change them.
 */
package mmode.bungee;

import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.CALLS_REAL_METHODS;
import static org.mockito.Mockito.RETURNS_MOCKS;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.mock;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.ServerPing;
import net.md_5.bungee.api.config.ServerInfo;
import net.md_5.bungee.api.connection.PendingConnection;
import net.md_5.bungee.api.event.PreLoginEvent;
import net.md_5.bungee.api.event.ProxyPingEvent;
import net.md_5.bungee.api.event.ServerConnectEvent;
import net.md_5.bungee.api.plugin.PluginManager;
import org.junit.Test;

public class MModeTest {

    @Test
    public void maintenanceHost() throws Exception {
        // RETURNS_MOCKS makes unstubbed proxy calls return mocks rather than null.
        ProxyServer proxy = mock(ProxyServer.class, RETURNS_MOCKS);
        PluginManager manager = new PluginManager(proxy);
        doReturn(manager).when(proxy).getPluginManager();
        // CALLS_REAL_METHODS runs the real onEnable, while getProxy and getDataFolder are stubbed
        // below.
        MMode plugin = mock(MMode.class, CALLS_REAL_METHODS);
        doReturn(proxy).when(plugin).getProxy();
        // A fresh temp directory has no config.json, so onEnable copies the bundled default.
        doReturn(Files.createTempDirectory("mmode").toFile()).when(plugin).getDataFolder();
        plugin.onEnable();

        InetSocketAddress host = InetSocketAddress.createUnresolved("Maintenance.Example.com", 1);
        // The answer lambda makes every call on this mock return the same address.
        PendingConnection connection = mock(PendingConnection.class, i -> host);
        ServerPing response = new ServerPing();
        response.setDescription("hello");
        manager.callEvent(new ProxyPingEvent(connection, response, (r, t) -> {}));
        assertTrue(response.getVersion().getProtocol() == -1 && response.getDescription().contains("hello"));
        // Calls the listener directly with an empty Config, and passes as long as it finishes
        // without throwing.
        new PingListener(new Config()).onPing(new ProxyPingEvent(mock(PendingConnection.class), response, null));
        assertTrue(manager.callEvent(new PreLoginEvent(connection, (r, t) -> {})).isCancelled());
        assertTrue(manager.callEvent(new ServerConnectEvent(null, mock(ServerInfo.class, i -> host))).isCancelled());
    }
}
