/*
 * A scene2d Stage subclass that can only be built from a caller-supplied viewport.
 */
package com.ralvelio.jqkpro.component;

import com.badlogic.gdx.utils.viewport.Viewport;

public class Stage extends com.badlogic.gdx.scenes.scene2d.Stage {

    public Stage(Viewport viewport) {
        super(viewport);
    }
}
