// Stand-in for Minecraft's DataProvider: a generator of data files, made by its factory for an output.
package net.minecraft.data;

public interface DataProvider {
    void run();

    @FunctionalInterface
    interface Factory<T extends DataProvider> {
        T create(PackOutput output);
    }
}
