// Stand-in for Minecraft's Screen: children drawn in order; a left click presses the button under it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 implements class_4068 {
    public int field_22789, field_22790;
    protected class_327 field_22793;
    private final List<class_4068> children = new ArrayList<>();

    /**
     * The title is dropped, unlike Minecraft's Screen, which keeps it.
     */
    protected class_437(class_2561 title) {
    }

    void init(class_310 client, int width, int height) {
        field_22789 = width;
        field_22790 = height;
        field_22793 = client.field_1772;
        children.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T extends class_364 & class_4068 & class_6379> T method_37063(T child) {
        children.add(child);
        return child;
    }

    protected void method_37067() {
        children.clear();
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_4068 child : List.copyOf(children)) child.method_25394(context, mouseX, mouseY, delta);
    }

    public boolean method_25421() {
        return true;
    }

    public void method_25419() {
        class_310.method_1551().method_1507(null);
    }

    void click(double x, double y) {
        for (class_4068 child : List.copyOf(children))
            if (child instanceof class_4185 button && button.click(x, y)) return;
    }

    void charTyped(char c) {
    }
}
