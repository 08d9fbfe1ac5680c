/*
 * Game root that starts loading: create makes an AssetManager, queues the atlas on it, builds the
 * server listener and then hands control to a LoadingScreen given this game. The ui passed to the
 * constructor is kept so screens can reach platform services.
 */
package com.ralvelio.jqkpro;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.ralvelio.jqkpro.controller.ResourceManager;
import com.ralvelio.jqkpro.network.ListenerServer;
import com.ralvelio.jqkpro.screens.LoadingScreen;
import com.ralvelio.jqkpro.screens.MainScreen;

public class MainGame extends Game {

    public AssetManager manager;
    public ListenerServer listenerServer;
    public PlatformUI ui;
    public MainScreen mainScreen;

    public MainGame(PlatformUI ui) {
        this.ui = ui;
    }

    @Override
    public void create() {
        manager = new AssetManager();
        // This only queues the atlas, and it is usable only after the manager finishes loading,
        // which ResourceManager.getResource depends on.
        manager.load(ResourceManager.ATLAS_TUAN_TU, TextureAtlas.class);
        listenerServer = new ListenerServer();
        setScreen(new LoadingScreen(this));
    }
}
