/*
 * Checks that SapXepCardChan reorders a hand in place into the expected order, that sorting an
 * already sorted hand leaves it unchanged, and in what order two cạ pairs are placed.
 */
package com.ralvelio.jqkpro.stagegame.chan;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class SapXepCardChanTest {

    /**
     * Overwrites the ids of the hand's first cards in order, so the hand must already hold at
     * least as many cards as ids are given.
     */
    private static void deal(ArrayCardChan hand, int... ids) {
        for (int i = 0; i < ids.length; i++) {
            hand.arrCard.get(i).setId(ids[i]);
        }
    }

    /**
     * Reads the ids back in the hand's current order, which is what the sort rearranged.
     */
    private static int[] ids(ArrayCardChan hand) {
        int[] ids = new int[hand.getSizeArrCard()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = hand.arrCard.get(i).getId();
        }
        return ids;
    }

    @Test
    public void sortsChanThenCaThenQue() {
        // A pair (8, 9), a three (20, 21, 22), a cạ (4, 36) and a què (60).
        ArrayCardChan hand = new ArrayCardChan();
        // The eight cards are created once and reused, so the second deal only changes their ids.
        for (int i = 0; i < 8; i++) {
            hand.arrCard.add(new CardChan());
        }
        deal(hand, 60, 4, 21, 8, 36, 20, 9, 22);
        SapXepCardChan sorter = new SapXepCardChan(hand);
        int[] sorted = {22, 21, 9, 8, 4, 36, 60, 20};
        sorter.sortingCard();
        assertArrayEquals(sorted, ids(hand));
        // Sorting again must leave an already sorted hand exactly as it is.
        sorter.sortingCard();
        assertArrayEquals(sorted, ids(hand));
        // A new deal with two cạ pairs: the pair keyed 6 (24, 56) comes before the one keyed 1.
        deal(hand, 5, 24, 50, 63, 37, 10, 56, 51);
        sorter.sortingCard();
        assertArrayEquals(new int[] {51, 50, 24, 56, 5, 37, 63, 10}, ids(hand));
    }
}
