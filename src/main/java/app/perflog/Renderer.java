/*
 * Holds the single shared renderer that PerfLogger creates lazily and keeps as its sink.
 */
package app.perflog;

import runtime.DrawTarget;

public class Renderer {
    public static Renderer instance;

    public Renderer(int i) {
    }

    public void drawCircle(DrawTarget _circle, float cx, float cy, float radius) {
        throw null;
    }
}
