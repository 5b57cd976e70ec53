// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

public abstract class class_1309 extends class_1297 {
    public float health = 20;
    public int armor;

    public float method_6032() {
        return health;
    }

    public float method_6063() {
        // Fixed, unlike Minecraft's attribute-based max health.
        return 20;
    }

    public int method_6096() {
        return armor;
    }
}
