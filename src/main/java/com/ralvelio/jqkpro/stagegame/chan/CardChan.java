/*
 * A card that holds only a mutable integer id, which is zero until set.
 */
package com.ralvelio.jqkpro.stagegame.chan;

public class CardChan {

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
