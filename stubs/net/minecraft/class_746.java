// Stand-in for Minecraft's ClientPlayerEntity: the local player, with a hotbar of named items.
package net.minecraft;

public class class_746 extends class_742 {
    public final String[] hotbar = {"Diamond Sword", "Bow", "Book and Quill", "Bread", "Torch", "Shield", "Cobblestone", "Water Bucket", "Ender Pearl"};
    /**
     * Minecraft keeps this in PlayerInventory instead.
     */
    public int selectedSlot;

    class_746() {
        name = "Player";
        armor = 8;
    }
}
