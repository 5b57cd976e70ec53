// Stand-in for Minecraft's client main class: starts the client; stdin lines arrive as chat.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import net.minecraft.class_310;

public class Main {
    public static void main(String[] args) {
        class_310 client = new class_310();
        Thread chat = new Thread(() -> new BufferedReader(new InputStreamReader(System.in)).lines().forEach(client.incomingChat::add));
        chat.setDaemon(true);
        chat.start();
        client.run();
    }
}
