/*
 * Draws a horizontal gauge: a stretched shadow bar of fixed width, then a fill bar whose width is
 * set once in the constructor as the ratio total/full of the shadow region's width.
 */
package com.ralvelio.jqkpro.actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ralvelio.jqkpro.component.Image;
import com.ralvelio.jqkpro.controller.ResourceManager;

public class NumberPlayer extends Image {

    TextureRegion fullTexture;
    TextureRegion shadowTexture;
    private NinePatch fullPatch;
    private NinePatch shadowPatch;
    private float fillWidth;

    public NumberPlayer(float total, float full) {
        fullTexture = ResourceManager.shared().atlasTuanTu.findRegion("Room_Full");
        shadowTexture = ResourceManager.shared().atlasTuanTu.findRegion("Room_shadow");
        // Both patches keep 5 px fixed at the left and right ends and stretch only the middle,
        // with no fixed top or bottom rows.
        fullPatch = new NinePatch(fullTexture, 5, 5, 0, 0);
        shadowPatch = new NinePatch(shadowTexture, 5, 5, 0, 0);
        // Keeps fillWidth 0 even when full is also 0, where 0/0 would be NaN.
        if (total == 0) {
            fillWidth = 0;
        } else {
            // For example, total 3, full 6 and a 100 px shadow region give a 50 px fill.
            fillWidth = (total / full * shadowTexture.getRegionWidth());
        }

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        shadowPatch.draw(batch, getX(), getY(), shadowTexture.getRegionWidth(), shadowTexture.getRegionHeight() + 5);
        if (fillWidth > 0) {
            fullPatch.draw(batch, getX(), getY() - 5, fillWidth, fullTexture.getRegionHeight() + 5);
        }
    }
}
