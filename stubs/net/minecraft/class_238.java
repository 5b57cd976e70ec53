// Stand-in for Minecraft's Box; only its top is kept.
package net.minecraft;

public class class_238 {
    public final double field_1325;

    public class_238(double maxY) {
        this.field_1325 = maxY;
    }
}
