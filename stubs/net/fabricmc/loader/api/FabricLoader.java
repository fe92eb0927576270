// Stand-in for the Fabric loader: the game directory is the working directory.
package net.fabricmc.loader.api;

import java.io.File;
import java.nio.file.Path;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /** The game directory's config/, created when missing. */
    public Path getConfigDir() {
        new File("config").mkdirs();
        return Path.of("config");
    }
}
