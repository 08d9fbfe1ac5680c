/*
 * A scene2d Image subclass whose three constructors pass straight to the parent: empty, from a
 * texture, or from a nine-patch.
 */
package com.ralvelio.jqkpro.component;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.NinePatch;

public class Image extends com.badlogic.gdx.scenes.scene2d.ui.Image {

    public Image() {
    }

    public Image(Texture texture) {
        super(texture);
    }

    public Image(NinePatch patch) {
        super(patch);
    }
}
