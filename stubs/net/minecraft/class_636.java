// Stand-in for Minecraft's ClientPlayerInteractionManager: prints each attack and item use.
package net.minecraft;

public class class_636 {
    public class_1269 method_2919(class_1657 player, class_1268 hand) {
        class_746 self = (class_746) player;
        String item = self.hotbar[self.selectedSlot];
        class_310.log("use " + item);
        if (item.equals("Book and Quill")) class_310.method_1551().method_1507(new class_473());
        return class_1269.field_5812;
    }

    /**
     * This only logs; no packet is sent and no damage is dealt.
     */
    public void method_2918(class_1657 player, class_1297 target) {
        class_310.log("attack " + target.name);
    }
}
