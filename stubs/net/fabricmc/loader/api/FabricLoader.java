// Stand-in for the mod loader: the game folder is the working directory, the config folder its
// config/, made when it is asked for.
package net.fabricmc.loader.api;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() { return INSTANCE; }
    public Path getGameDir() { return Path.of("").toAbsolutePath(); }
    public Path getConfigDir() {
        try { return Files.createDirectories(getGameDir().resolve("config")); } catch (IOException e) { throw new UncheckedIOException(e); }
    }
}
