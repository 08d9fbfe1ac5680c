/*
 * Base for screens: on each frame, render runs update, clears to opaque black and then draws, so
 * subclasses change state before the frame is painted. Each screen owns a fixed 960x540
 * FitViewport that is refitted on resize, and its lifecycle hooks are empty.
 */
package com.ralvelio.jqkpro.screens;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.ralvelio.jqkpro.MainGame;

public abstract class DefaultScreen implements Screen {

    protected MainGame game;
    /**
     * A 960x540 world, the size of the loading screen's background.
     */
    protected Viewport viewport;

    public DefaultScreen(MainGame game) {
        this.game = game;
        viewport = new FitViewport(960, 540);
    }

    @Override
    public void render(float delta) {
        update(delta);
        ScreenUtils.clear(0, 0, 0, 1);
        draw(delta);
    }

    /**
     * Does nothing by default; subclasses override it to advance state before the clear.
     */
    protected void update(float delta) {
    }

    protected abstract void draw(float delta);

    @Override
    public void resize(int width, int height) {
        // Passing true recentres the camera, so world point (0,0) stays at the bottom-left corner
        // of the fitted area after every resize.
        viewport.update(width, height, true);
    }

    @Override
    public void show() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
    }
}
