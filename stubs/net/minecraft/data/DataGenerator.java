// Stand-in for Minecraft's DataGenerator: runs the providers added to it, writing under one folder.
package net.minecraft.data;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class DataGenerator {
    private final PackOutput output;
    private final List<DataProvider> providers = new ArrayList<>();

    public DataGenerator(Path outputFolder) {
        this.output = new PackOutput(outputFolder);
    }

    public <T extends DataProvider> T addProvider(boolean run, DataProvider.Factory<T> factory) {
        T provider = factory.create(this.output);
        if (run) {
            this.providers.add(provider);
        }
        return provider;
    }

    /**
     * Runs providers directly, without Minecraft's hash cache.
     */
    public void run() {
        for (DataProvider provider : this.providers) {
            provider.run();
        }
    }
}
