/*
 * Subclass of scene2d's Actions that adds no members of its own.
 */
package com.ralvelio.jqkpro.component;

public class Actions extends com.badlogic.gdx.scenes.scene2d.actions.Actions {
}
