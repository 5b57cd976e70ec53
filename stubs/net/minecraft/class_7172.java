// Stand-in for Minecraft's SimpleOption; a change prints one line.
package net.minecraft;

public final class class_7172<T> {
    private final String name;
    private T value;

    class_7172(String name, T value) {
        this.name = name;
        this.value = value;
    }

    public T method_41753() {
        return value;
    }

    /**
     * Casts without checking, unlike SimpleOption, which validates first.
     */
    @SuppressWarnings("unchecked")
    public void method_41748(Object value) {
        if (!value.equals(this.value)) class_310.log(name + " " + value);
        this.value = (T) value;
    }
}
