package com.ralvelio.jqkpro.stagegame.chan;

import java.util.ArrayList;
import java.util.List;

/**
 * A player's hand of Chắn cards.
 */
public class ArrayCardChan {

    public List<CardChan> arrCard = new ArrayList<>();

    public int getSizeArrCard() {
        return arrCard.size();
    }
}
