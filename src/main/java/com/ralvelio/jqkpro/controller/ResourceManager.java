/*
 * Lazily created singleton that copies the loaded atlas out of an AssetManager into a public
 * field, so screens can reach it without the manager.
 */
package com.ralvelio.jqkpro.controller;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class ResourceManager {

    /**
     * Queued by MainGame.create, taken by getResource once the manager has loaded it.
     */
    public static final String ATLAS_TUAN_TU = "main/tuantu.atlas";
    private static ResourceManager instance;
    public TextureAtlas atlasTuanTu;

    public static ResourceManager shared() {
        if (instance == null) {
            instance = new ResourceManager();
        }
        return instance;
    }

    /**
     * Call this only after the manager has finished loading ATLAS_TUAN_TU, because
     * AssetManager.get throws if the asset is not loaded yet.
     */
    public void getResource(AssetManager manager) {
        atlasTuanTu = manager.get(ATLAS_TUAN_TU, TextureAtlas.class);
    }
}
