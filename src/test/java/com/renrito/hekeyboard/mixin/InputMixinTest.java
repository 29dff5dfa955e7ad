/*
 * Follows the path a loader takes to the mixin: the first mixins entry in neoforge.mods.toml names
 * a JSON config, whose package joined with its first client entry must be InputMixin's class name.
 */
package com.renrito.hekeyboard.mixin;

import static org.junit.jupiter.api.Assertions.*;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.util.List;

import org.junit.jupiter.api.Test;

class InputMixinTest {
    @Test
    void modsTomlNamesMixinConfigOfInputMixin() throws Exception {
        List<Config> mixins = new TomlParser().parse(resource("META-INF/neoforge.mods.toml")).get("mixins");
        JsonObject config = new JsonParser().parse(resource(mixins.get(0).get("config"))).getAsJsonObject();
        String name = config.get("package").getAsString() + "." + config.getAsJsonArray("client").get(0).getAsString();
        assertEquals(InputMixin.class, Class.forName(name));
    }

    /**
     * getResourceAsStream gives null for a missing resource, and InputStreamReader then throws
     * NullPointerException.
     */
    private static InputStreamReader resource(String name) {
        return new InputStreamReader(InputMixinTest.class.getClassLoader().getResourceAsStream(name));
    }
}
