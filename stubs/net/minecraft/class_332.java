// Stand-in for Minecraft's DrawContext: no pixels; each text draw becomes a line of the frame.
package net.minecraft;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public class class_332 {
    private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);

    public Matrix3x2fStack method_51448() {
        return matrices;
    }

    public void method_27535(class_327 font, class_2561 text, int x, int y, int color) {
        Vector2f at = matrices.transformPosition(x, y, new Vector2f());
        class_310.method_1551().frame.add(String.format("%.0f,%.0f x%.2f %s", at.x, at.y, matrices.m00(), text.getString()));
    }

    public void method_27534(class_327 font, class_2561 text, int centerX, int y, int color) {
        method_27535(font, text, centerX - font.method_27525(text) / 2, y, color);
    }

    /**
     * Fills draw nothing here, unlike Minecraft, which paints the rectangle.
     */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
    }
}
