// Stand-in for Fabric Loader's FabricLoader: config folder and entrypoints of each fabric.mod.json.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.impl.Launch;

public interface FabricLoader {
    static FabricLoader getInstance() {
        return Launch.LOADER;
    }

    Path getConfigDir();

    <T> List<T> getEntrypoints(String key, Class<T> type);
}
