// Stand-in for Minecraft's HeldItemRenderer: the first-person item, drawn as its name.
package net.minecraft;

public class class_759 {
    public void method_3233(class_1309 entity, String item, class_4587 matrices) {
        class_310 client = class_310.method_1551();
        client.field_1772.method_27522(class_2561.method_43470(item), 0, 0, -1, false, matrices.method_23760().method_23761(),
                client.method_22940().method_23000(), class_327.class_6415.field_33994, 0, 0xF000F0);
    }
}
