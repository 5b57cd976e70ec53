// Stand-in for Minecraft's VertexConsumerProvider; Immediate buffers world text until drawn.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public interface class_4597 {
    class class_4598 implements class_4597 {
        final List<String> pending = new ArrayList<>();

        public void method_22993() {
            class_310.method_1551().frame.addAll(pending);
            pending.clear();
        }
    }
}
