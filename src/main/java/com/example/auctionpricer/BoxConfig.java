package com.example.auctionpricer;

public class BoxConfig {
    public static double boxWidth = 0.6;
    public static double boxHeight = 1.8;

    // Глобальные переключатели
    public static boolean enableBox = true;
    public static boolean friendsOnly = false;

    // Массивы для цветов (R, G, B, A). Диапазон значений от 0.0 до 1.0
    public static float[] fillColor = {0.3f, 0.4f, 0.8f, 0.4f};
    public static float[] outlineColor = {1.0f, 1.0f, 1.0f, 1.0f};
}
