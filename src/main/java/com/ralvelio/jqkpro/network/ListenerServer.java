package com.ralvelio.jqkpro.network;

import com.badlogic.gdx.Gdx;

public class ListenerServer {

    /**
     * Registers this listener as the receiver of what the server sends.
     */
    public void initConnect() {
        NetworkUtil.GI().listener = this;
    }

    /**
     * No handler acts on a message yet, so each line is only logged.
     */
    void onMessage(String line) {
        Gdx.app.log("ListenerServer", line);
    }
}
