// Stand-in for Minecraft's BookEditScreen: typed characters edit one page, which is shown.
package net.minecraft;

public class class_473 extends class_437 {
    private String page = "";

    public class_473() {
        super(class_2561.method_43470("Book"));
    }

    @Override
    void charTyped(char c) {
        // Characters are appended with no cursor or page limit, unlike Minecraft's book editor.
        method_71539(page + c);
    }

    private void method_71539(String page) {
        this.page = page;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        context.method_27535(field_22793, class_2561.method_43470("Page: " + page), field_22789 / 2 - 60, 40, 0xFF000000);
    }
}
