// Stand-in for Minecraft's Entity.
package net.minecraft;

import java.util.UUID;

/**
 * Maximum health is fixed at 20 here, unlike Minecraft's attribute-based value.
 */
public abstract class class_1297 {
    private final UUID uuid = UUID.randomUUID();
    public String name;
    public double x, y = 64, z;
    public boolean invisible;

    public UUID method_5667() {
        return uuid;
    }

    public float method_5739(class_1297 other) {
        return (float) Math.sqrt((x - other.x) * (x - other.x) + (y - other.y) * (y - other.y) + (z - other.z) * (z - other.z));
    }

    /**
     * The player is ignored here, unlike Minecraft's check, which also weighs spectators and
     * teams.
     */
    public boolean method_5756(class_1657 player) {
        return invisible;
    }

    public double method_23317() {
        return x;
    }

    public double method_23321() {
        return z;
    }

    public class_238 method_5829() {
        return new class_238(y + 1.8);
    }

    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }

    public void method_5783(class_3414 sound, float volume, float pitch) {
        class_310.log("sound " + sound.id);
    }
}
