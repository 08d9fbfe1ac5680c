/*
 * Subclass of scene2d's RepeatAction that adds no members of its own.
 */
package com.ralvelio.jqkpro.component;

public class RepeatAction extends com.badlogic.gdx.scenes.scene2d.actions.RepeatAction {
}
