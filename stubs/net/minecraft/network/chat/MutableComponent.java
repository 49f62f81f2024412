// Stand-in for Minecraft's MutableComponent: a literal or translated text with appended parts.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.fml.ModLoadingContext;

public class MutableComponent implements Component {
    private static final Map<String, String> LANGUAGE = new HashMap<>();
    private final String key;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    /**
     * Returns the text unstyled, unlike Minecraft, which applies the format.
     */
    public MutableComponent withStyle(ChatFormatting format) {
        return this;
    }

    public MutableComponent append(Component sibling) {
        this.siblings.add(sibling);
        return this;
    }

    @Override
    public String getString() {
        StringBuilder text = new StringBuilder();
        if (this.key == null) {
            text.append(this.args[0]);
        } else {
            Object[] values = new Object[this.args.length];
            for (int i = 0; i < values.length; i++) {
                values[i] = this.args[i] instanceof Component component ? component.getString() : this.args[i];
            }
            text.append(String.format(Locale.ROOT, language().getOrDefault(this.key, this.key), values));
        }
        this.siblings.forEach(sibling -> text.append(sibling.getString()));
        return text.toString();
    }

    // The English texts of the loaded mod, from its assets/<modid>/lang/en_us.json.
    private static synchronized Map<String, String> language() {
        // Loaded once, from the active mod's English file only; Minecraft merges the chosen
        // language from every loaded resource pack.
        if (LANGUAGE.isEmpty()) {
            String modId = ModLoadingContext.get().getActiveContainer().getModId();
            ResourceLocation.fromNamespaceAndPath(modId, "en_us").readJson("assets", "lang")
                    .entrySet().forEach(entry -> LANGUAGE.put(entry.getKey(), entry.getValue().getAsString()));
        }
        return LANGUAGE;
    }
}
