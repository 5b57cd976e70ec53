// Stand-in for Minecraft's TextRenderer: 6 units a character; world text is kept as a line.
package net.minecraft;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class class_327 {
    /**
     * Every character counts 6 wide once § codes are removed, whereas Minecraft measures each
     * glyph.
     */
    public int method_27525(class_5348 text) {
        return 6 * text.getString().replaceAll("§.", "").length();
    }

    public void method_27522(class_2561 text, float x, float y, int color, boolean shadow, Matrix4f matrix,
            class_4597 consumers, class_6415 layerType, int backgroundColor, int light) {
        Vector3f at = matrix.transformPosition(x, y, 0, new Vector3f());
        ((class_4597.class_4598) consumers).pending.add(String.format("world %.2f,%.2f,%.2f x%.3f %s",
                at.x, at.y, at.z, matrix.getScale(new Vector3f()).x, text.getString()));
    }

    public enum class_6415 {
        field_33994
    }
}
