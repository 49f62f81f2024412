/*
 * Runs data generation into a temporary folder and checks the recipe output against the files
 * committed under src/generated/resources.
 */
package com.cyvebex.rodofdiscord;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyvebex.rodofdiscord.example.Example;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DataGenerationTest extends ModTest {
    @Test
    void dataGenerationWritesTheCommittedRodRecipeChain(@TempDir Path output) throws IOException {
        Example.generateData(output);

        Path recipes = output.resolve("data/rodofdiscord/recipe");
        try (Stream<Path> generated = Files.list(recipes)) {
            List<Path> files = generated.toList();
            assertEquals(7, files.size());
            // Each file must match the text of its committed copy at the same path relative to the
            // output folder, so a changed recipe needs that copy regenerated.
            for (Path file : files) {
                assertEquals(Files.readString(Path.of("src/generated/resources").resolve(output.relativize(file))),
                        Files.readString(file));
            }
        }
        // The 50 rod's recipe takes the 25 rod under key R, one link of the tier chain.
        assertTrue(Files.readString(recipes.resolve("chaos_rod_50.json"))
                .contains("\"R\": {\n      \"item\": \"rodofdiscord:chaos_rod_25\""));
    }
}
