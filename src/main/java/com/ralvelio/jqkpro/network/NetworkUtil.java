package com.ralvelio.jqkpro.network;

import com.badlogic.gdx.Gdx;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class NetworkUtil {

    private static NetworkUtil instance;
    public volatile boolean connected;
    /**
     * Receives each line the server sends; ListenerServer.initConnect sets it.
     */
    volatile ListenerServer listener;

    public static NetworkUtil GI() {
        if (instance == null) {
            instance = new NetworkUtil();
        }
        return instance;
    }

    /**
     * Connects on a thread of its own, so the caller keeps drawing. A null host takes the setting
     * jqkpro.host, localhost by default; the port is the setting jqkpro.port, 8888 by default.
     */
    public void connect(String host) {
        final String h = host != null ? host : System.getProperty("jqkpro.host", "localhost");
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try (Socket socket = new Socket(h, Integer.getInteger("jqkpro.port", 8888))) {
                    connected = true;
                    BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                    String line;
                    while ((line = in.readLine()) != null) {
                        listener.onMessage(line);
                    }
                } catch (IOException e) {
                    Gdx.app.log("NetworkUtil", "no connection to " + h + ": " + e.getMessage());
                }
                connected = false;
            }
        }, "NetworkUtil");
        thread.setDaemon(true);
        thread.start();
    }
}
