/*
 * Subclass of scene2d's AlphaAction that adds no members of its own.
 */
package com.ralvelio.jqkpro.component;

public class AlphaAction extends com.badlogic.gdx.scenes.scene2d.actions.AlphaAction {
}
