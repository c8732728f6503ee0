// Stand-in for the game: the client. It holds the player, world, options, screen, HUD and
// renderers; each tick fires the API library's END_CLIENT_TICK; each frame renders the world's
// entities into the render queue, then the HUD, then the open screen, into an image. Keys feed
// the key bindings while no screen is open; the mouse goes to the open screen.
package net.minecraft;

import static org.lwjgl.glfw.GLFW.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import javax.imageio.ImageIO;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.message.v1.ClientSendMessageEvents;

public class class_310 {
    private static class_310 instance;
    public class_746 field_1724;
    public class_638 field_1687 = new class_638();
    public final class_315 field_1690 = new class_315();
    public class_437 field_1755;
    public final class_327 field_1772 = new class_327();
    private final class_1060 textures = new class_1060();
    private final class_320 session;
    private final class_1041 window = new class_1041("Game");
    public final class_329 hud = new class_329();
    public final class_636 interactionManager = new class_636();
    public final class_922 livingRenderer = new class_922();
    public final class_916 itemRenderer = new class_916();
    public final class_11659 renderQueue = new class_11659();
    public final BufferedImage frame = new BufferedImage(class_1041.WIDTH, class_1041.HEIGHT, BufferedImage.TYPE_INT_ARGB);
    private double mouseX, mouseY;
    private int heldButton = -1;
    private boolean screenshot;

    public class_310(String username) {
        instance = this;
        session = new class_320(username);
        field_1724 = new class_746(field_1687, username, 0, 64, 0);
        field_1687.method_53875(field_1724);
        long handle = window.method_4490();
        glfwSetKeyCallback(handle, (w, key, scancode, action, mods) -> { if (action == GLFW_PRESS) keyPressed(key); });
        glfwSetMouseButtonCallback(handle, (w, button, action, mods) -> mouseButton(button, action == GLFW_PRESS));
        glfwSetCursorPosCallback(handle, (w, x, y) -> mouseMoved(x, y));
        glfwSetScrollCallback(handle, (w, dx, dy) -> { if (field_1755 != null) field_1755.method_25401(mouseX, mouseY, dx, dy); });
    }

    public static class_310 method_1551() { return instance; }
    public class_1060 method_1531() { return textures; }
    public class_1041 method_22683() { return window; }
    public class_320 method_1548() { return session; }

    /**
     * The old screen is not told it is closing, unlike the game, which calls its removed method
     * first.
     */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.open(this);
    }

    /**
     * Unlike the game, keys never reach an open screen, and Escape closes any screen without
     * asking its method_25421, where the game closes it only when that method agrees.
     */
    private void keyPressed(int key) {
        if (key == GLFW_KEY_F2) screenshot = true;
        else if (field_1755 != null) { if (key == GLFW_KEY_ESCAPE) method_1507(null); }
        else for (class_304 binding : class_304.ALL) if (binding.key == key) binding.press();
    }

    private void mouseButton(int button, boolean pressed) {
        if (pressed) heldButton = button; else heldButton = -1;
        if (field_1755 == null) return;
        class_11909 click = new class_11909(mouseX, mouseY, button);
        // The double-click flag is always false, unlike the game, which sets it for a second click
        // in quick succession.
        if (pressed) field_1755.method_25402(click, false); else field_1755.method_25406(click);
    }

    private void mouseMoved(double x, double y) {
        double dx = x - mouseX, dy = y - mouseY;
        mouseX = x; mouseY = y;
        if (field_1755 != null && heldButton >= 0) field_1755.method_25403(new class_11909(x, y, heldButton), dx, dy);
    }

    /** A chat line the player typed: sent only when every ALLOW_CHAT handler allows it. */
    public void sendChatMessage(String message) {
        if (ClientSendMessageEvents.ALLOW_CHAT.invoker().allowSendChatMessage(message)) System.out.println("<" + session.method_1676() + "> " + message);
    }

    public void tick() {
        if (field_1724 != null) field_1724.tickEffects();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    public void render() {
        glfwPollEvents();
        Graphics2D g = frame.createGraphics();
        g.setColor(new Color(0xFF6B8CC8));
        g.fillRect(0, 0, frame.getWidth(), frame.getHeight());
        g.dispose();
        renderQueue.clear();
        class_12075 camera = new class_12075();
        for (class_1297 entity : field_1687.method_18112()) {
            class_4587 matrices = new class_4587();
            matrices.translate(entity.x, entity.y, entity.z);
            if (entity instanceof class_1309 living) {
                class_10042 state = new class_10042();
                livingRenderer.method_62355(living, state, 1.0f);
                livingRenderer.method_4054(state, matrices, renderQueue, camera);
            } else if (entity instanceof DroppedItem) {
                itemRenderer.method_3996(new class_10039(), matrices, renderQueue, camera);
            }
        }
        class_332 context = new class_332(frame, textures);
        if (field_1724 != null) hud.render(context, new class_9779());
        if (field_1755 != null) {
            field_1755.method_57735(context);
            field_1755.method_25394(context, (int) mouseX, (int) mouseY, 1.0f);
        }
        if (screenshot) saveScreenshot();
    }

    private void saveScreenshot() {
        screenshot = false;
        File file = new File("screenshots", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd_HH.mm.ss.SSS")) + ".png");
        try {
            file.getParentFile().mkdirs();
            ImageIO.write(frame, "png", file);
            System.out.println("Saved screenshot as " + file.getName());
        } catch (Exception e) { System.err.println("[game] screenshot failed: " + e); }
    }
}
