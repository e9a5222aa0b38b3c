/*
 * On startup, loads the plugin's JSON settings, copying a bundled default on first run. It then
 * registers a join listener and a ping listener that share one Config instance.
 */
package mmode.bungee;

import com.google.gson.Gson;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import net.md_5.bungee.api.plugin.Plugin;

public class MMode extends Plugin {

    @Override
    public void onEnable() {
        getDataFolder().mkdirs();
        Path file = getDataFolder().toPath().resolve("config.json");
        try {
            // Only a missing file is replaced, so edits to an existing config survive restarts.
            if (!Files.exists(file))
                Files.copy(getResourceAsStream("config.json"), file);
            Config config = new Gson().fromJson(Files.readString(file), Config.class);
            getProxy().getPluginManager().registerListener(this, new JoinListener(config));
            getProxy().getPluginManager().registerListener(this, new PingListener(config));
        } catch (IOException e) {
            // Any read or copy failure aborts enabling, and no listeners are registered.
            throw new RuntimeException(e);
        }
    }
}
