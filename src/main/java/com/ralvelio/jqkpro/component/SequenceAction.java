/*
 * Subclass of scene2d's SequenceAction that adds no members of its own.
 */
package com.ralvelio.jqkpro.component;

public class SequenceAction extends com.badlogic.gdx.scenes.scene2d.actions.SequenceAction {
}
