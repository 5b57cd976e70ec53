// Stand-in for Minecraft's GameMenuScreen, the pause menu.
package net.minecraft;

public class class_433 extends class_437 {
    public class_433(boolean showMenu) {
        super(class_2561.method_43470("Game Menu"));
    }

    @Override
    protected void method_25426() {
        // Only Back to Game is added here.
        method_37063(class_4185.method_46430(class_2561.method_43470("Back to Game"), button -> method_25419())
                .method_46434(field_22789 / 2 - 102, field_22790 / 4 + 8, 204, 20).method_46431());
    }
}
