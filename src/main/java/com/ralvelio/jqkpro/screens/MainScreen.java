/*
 * Screen that drives one scene2d stage over the inherited viewport: update advances the stage's
 * actions by delta and draw paints it.
 */
package com.ralvelio.jqkpro.screens;

import com.ralvelio.jqkpro.MainGame;
import com.ralvelio.jqkpro.component.Stage;

public class MainScreen extends DefaultScreen {

    private Stage stage;

    public MainScreen(MainGame game) {
        super(game);
        stage = new Stage(viewport);
    }

    @Override
    protected void update(float delta) {
        stage.act(delta);
    }

    @Override
    protected void draw(float delta) {
        stage.draw();
    }
}
