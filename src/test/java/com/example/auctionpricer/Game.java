package com.example.auctionpricer;

import static org.junit.jupiter.api.Assertions.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import net.minecraft.class_310;
import net.minecraft.client.main.Main;

import org.lwjgl.glfw.GLFW;

/** The game as a player runs it, started once for all tests: the loader calls the mod's entrypoint. */
final class Game {
    static final class_310 client = boot();

    private static class_310 boot() {
        for (String leftover : List.of("config", "friend_crits.txt", "screenshots")) delete(Path.of(leftover));
        return Main.start("Player");
    }

    static void delete(Path path) {
        if (!Files.exists(path)) return;
        try (Stream<Path> walk = Files.walk(path)) {
            walk.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
        } catch (IOException e) { throw new RuntimeException(e); }
    }

    static void ticks(int n) { for (int i = 0; i < n; i++) client.tick(); }

    /** Renders frames (polling the window's events) until the condition holds. */
    static void framesUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        do {
            client.render();
            if (condition.getAsBoolean()) return;
            sleep(10);
        } while (System.currentTimeMillis() < end);
        fail("the game never got there");
    }

    static void frames(long millis) {
        long end = System.currentTimeMillis() + millis;
        do { client.render(); sleep(10); } while (System.currentTimeMillis() < end);
    }

    static void xdotool(Object... args) {
        List<String> command = new ArrayList<>(List.of("xdotool"));
        for (Object a : args) command.add(String.valueOf(a));
        try {
            if (new ProcessBuilder(command).inheritIO().start().waitFor() != 0) fail("xdotool failed: " + command);
        } catch (IOException | InterruptedException e) { throw new RuntimeException(e); }
    }

    private static boolean leftDown() { return GLFW.glfwGetMouseButton(client.method_22683().method_4490(), 0) == GLFW.GLFW_PRESS; }

    /** A real left click on the window: press, frames until the game sees it, release, the same. */
    static void click(int x, int y) {
        xdotool("mousemove", x, y, "mousedown", 1);
        framesUntil(Game::leftDown);
        xdotool("mouseup", 1);
        framesUntil(() -> !leftDown());
    }

    /** A real drag on the window from one point to another. */
    static void drag(int x1, int y1, int x2, int y2) {
        xdotool("mousemove", x1, y1, "mousedown", 1);
        framesUntil(Game::leftDown);
        xdotool("mousemove", x2, y2);
        frames(150);
        xdotool("mouseup", 1);
        framesUntil(() -> !leftDown());
    }

    /** What a chat line prints: the messages shown to the player, or the line as sent. */
    static String chat(String line) {
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setOut(new PrintStream(captured, true, StandardCharsets.UTF_8));
        try { client.sendChatMessage(line); } finally { System.setOut(out); }
        return captured.toString(StandardCharsets.UTF_8).trim();
    }

    static int pixel(int x, int y) { return client.frame.getRGB(x, y); }

    static void sleep(long millis) {
        try { Thread.sleep(millis); } catch (InterruptedException e) { throw new RuntimeException(e); }
    }
}
