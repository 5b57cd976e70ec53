// Stand-in for Minecraft's Camera: at the local player's eyes, looking straight ahead.
package net.minecraft;

import org.joml.Quaternionf;

public class class_4184 {
    public class_243 method_71156() {
        class_746 player = class_310.method_1551().field_1724;
        return new class_243(player.x, player.y + 1.62, player.z);
    }

    public Quaternionf method_23767() {
        return new Quaternionf();
    }
}
