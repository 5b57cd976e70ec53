// Stand-in for Minecraft's ChatHud: keeps every message and draws the latest ten, scaled.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_338 {
    private final List<String> messages = new ArrayList<>();

    public void method_1805(class_332 context, int currentTick, int mouseX, int mouseY, boolean focused) {
        class_310 client = class_310.method_1551();
        float scale = (float) method_1814();
        context.method_51448().pushMatrix();
        context.method_51448().scale(scale, scale);
        int bottom = (int) ((client.method_22683().method_4502() - 40) / scale);
        // Lines never fade here, unlike Minecraft's unfocused chat.
        for (int i = 0; i < Math.min(10, messages.size()); i++)
            context.method_27535(client.field_1772, class_2561.method_43470(messages.get(messages.size() - 1 - i)), 4, bottom - 9 * i, -1);
        context.method_51448().popMatrix();
    }

    public void method_1812(class_2561 message) {
        method_44811(message, null, null);
    }

    public void method_44811(class_2561 message, class_7469 signature, class_7591 indicator) {
        messages.add(message.getString());
    }

    /**
     * This is always 1.0 here, unlike Minecraft, which reads the chat scale option.
     */
    public double method_1814() {
        return 1.0;
    }
}
