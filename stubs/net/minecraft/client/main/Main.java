// Stand-in for the game: the start. It creates the client, its window and a local player in a
// world, has the loader call the client entrypoints, then loops until the window closes: GLFW
// events and a frame each turn, 20 ticks a second, and each line on standard input as a chat message.
package net.minecraft.client.main;

import static org.lwjgl.glfw.GLFW.glfwWindowShouldClose;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.fabricmc.loader.impl.Agent;
import net.minecraft.class_310;

public class Main {
    public static class_310 start(String username) {
        class_310 client = new class_310(username);
        Agent.startClient();
        return client;
    }

    public static void main(String[] args) throws Exception {
        String username = "Player";
        for (int i = 0; i + 1 < args.length; i++) if (args[i].equals("--username")) username = args[i + 1];
        class_310 client = start(username);

        Queue<String> chat = new ConcurrentLinkedQueue<>();
        Thread reader = new Thread(() -> new BufferedReader(new InputStreamReader(System.in)).lines().forEach(chat::add), "chat");
        reader.setDaemon(true);
        reader.start();

        long nextTick = System.nanoTime();
        while (!glfwWindowShouldClose(client.method_22683().method_4490())) {
            for (; System.nanoTime() >= nextTick; nextTick += 50_000_000L) client.tick();
            for (String line; (line = chat.poll()) != null; ) client.sendChatMessage(line);
            client.render();
            Thread.sleep(10);
        }
        System.exit(0);
    }
}
