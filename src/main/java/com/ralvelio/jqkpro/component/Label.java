/*
 * A scene2d Label subclass that exposes only the text-and-style constructor.
 */
package com.ralvelio.jqkpro.component;

public class Label extends com.badlogic.gdx.scenes.scene2d.ui.Label {

    public Label(CharSequence text, LabelStyle style) {
        super(text, style);
    }
}
