// Stand-in for the mod loader: a Java agent that boots the real Mixin library with the configs
// that every fabric.mod.json on the class path names, weaves them as classes load, and calls the
// client entrypoints once the client exists.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fabricmc.api.ClientModInitializer;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class Agent {
    static IMixinTransformer transformer;
    /** Every fabric.mod.json on the class path, read once. */
    private static final List<JsonObject> MODS = mods();
    private static Method defineClass;

    public static void premain(String args, Instrumentation inst) throws ReflectiveOperationException {
        // Classes that Mixin generates (copies of a mixin's inner classes) are defined in the
        // system class loader as soon as a woven class names them.
        inst.redefineModule(ClassLoader.class.getModule(), Set.of(), Map.of(), Map.of("java.lang", Set.of(Agent.class.getModule())), Set.of(), Map.of());
        defineClass = ClassLoader.class.getDeclaredMethod("defineClass", String.class, byte[].class, int.class, int.class);
        defineClass.setAccessible(true);
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        // Each mixins entry is read as a plain config name; the real loader also accepts objects
        // naming a config and a side, and skips configs meant only for servers.
        for (JsonObject mod : MODS) if (mod.has("mixins")) for (JsonElement e : mod.getAsJsonArray("mixins")) Mixins.addConfiguration(e.getAsString());
        MixinService.phases.accept(MixinEnvironment.Phase.DEFAULT);
        transformer = (IMixinTransformer) MixinService.factory.createTransformer();
        inst.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (loader == null || name == null || name.startsWith("org/spongepowered/") || name.startsWith("org/objectweb/")) return null;
                try {
                    byte[] woven = transformer.transformClass(MixinEnvironment.getCurrentEnvironment(), name.replace('/', '.'), bytes);
                    if (woven == bytes) return null;
                    defineGenerated(loader, woven);
                    return woven;
                } catch (Throwable t) {
                    // The JVM would load the class unwoven after a throw: an invalid class stops it instead.
                    System.err.println("[loader] weaving " + name + " failed: " + t);
                    t.printStackTrace();
                    return new byte[] {0};
                }
            }
        });
    }

    private static void defineGenerated(ClassLoader loader, byte[] woven) throws ReflectiveOperationException {
        Set<String> named = new HashSet<>();
        new ClassReader(woven).accept(new ClassRemapper(new ClassNode(), new Remapper() {
            @Override public String map(String internalName) { named.add(internalName); return internalName; }
        }), 0);
        for (String name : named) {
            if (loader.getResource(name + ".class") != null) continue;
            byte[] generated = transformer.generateClass(MixinEnvironment.getCurrentEnvironment(), name.replace('/', '.'));
            if (generated != null) defineClass.invoke(loader, name.replace('/', '.'), generated, 0, generated.length);
        }
    }

    private static List<JsonObject> mods() {
        List<JsonObject> mods = new ArrayList<>();
        try {
            for (URL url : Collections.list(ClassLoader.getSystemClassLoader().getResources("fabric.mod.json"))) {
                try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) { mods.add(JsonParser.parseReader(reader).getAsJsonObject()); }
            }
        } catch (Exception e) { throw new IllegalStateException("reading fabric.mod.json", e); }
        return mods;
    }

    /** Calls every client entrypoint, once the client exists. */
    public static void startClient() {
        for (JsonObject mod : MODS) {
            if (!mod.has("entrypoints") || !mod.getAsJsonObject("entrypoints").has("client")) continue;
            for (JsonElement e : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
                try {
                    ((ClientModInitializer) Class.forName(e.getAsString()).getDeclaredConstructor().newInstance()).onInitializeClient();
                } catch (ReflectiveOperationException ex) { throw new IllegalStateException("entrypoint " + e, ex); }
            }
        }
    }
}
