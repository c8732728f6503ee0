// Stand-in for the game: the window, a real GLFW window on the X display (no GL context). The GUI
// scale is 1, so GUI pixels are window pixels.
package net.minecraft;

import static org.lwjgl.glfw.GLFW.*;

public class class_1041 {
    public static final int WIDTH = 854, HEIGHT = 480;
    private final long handle;

    public class_1041(String title) {
        glfwInitHint(GLFW_PLATFORM, GLFW_PLATFORM_X11);
        if (!glfwInit()) throw new IllegalStateException("GLFW cannot start: is there an X display?");
        glfwWindowHint(GLFW_CLIENT_API, GLFW_NO_API);
        glfwWindowHint(GLFW_RESIZABLE, GLFW_FALSE);
        handle = glfwCreateWindow(WIDTH, HEIGHT, title, 0, 0);
        if (handle == 0) throw new IllegalStateException("GLFW cannot open a window");
    }

    public long method_4490() { return handle; }
    public int method_4486() { return WIDTH; }
    public int method_4502() { return HEIGHT; }
}
