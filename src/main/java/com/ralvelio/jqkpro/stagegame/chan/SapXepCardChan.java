/*
 * Reorders a player's cards by rewriting their ids in place. Ids whose id/4 group holds two or
 * four cards go first. Remaining cards whose id%32/4 key repeats among them come next, then the
 * unmatched ones. locChan fills the scratch lists and reset clears them, so sortingCard can run
 * again on the same instance.
 */
package com.ralvelio.jqkpro.stagegame.chan;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SapXepCardChan {

    private ArrayCardChan cardPlayer;
    /**
     * Mảng lọc chắn
     */
    private List<Integer> chanFilter;
    /**
     * Mảng lọc cạ
     */
    private List<Integer> caFilter;
    /**
     * mảng lọc quèn
     */
    private List<Integer> queFilter;
    /**
     * Scratch lists used only within one sortingCard call; reset empties them afterwards.
     */
    private List<Integer> listIdChanFilter;
    private List<Integer> listIdCaFilter;
    private List<Integer> threeCardFilter;
    private List<Integer> listCa;
    private List<Integer> listIdFirst;
    private List<Integer> listIdFinal;
    private int logicCount = 0;

    public SapXepCardChan(ArrayCardChan cardP) {
        cardPlayer = cardP;
        chanFilter = new ArrayList<>();
        caFilter = new ArrayList<>();
        queFilter = new ArrayList<>();
        listIdChanFilter = new ArrayList<>();
        listIdCaFilter = new ArrayList<>();
        threeCardFilter = new ArrayList<>();
        listCa = new ArrayList<>();
        listIdFirst = new ArrayList<>();
        listIdFinal = new ArrayList<>();
    }

    public void sortingCard() {
        xepChan();
    }

    private void xepChan() {
        locChan();
        reset();
    }

    private void locChan() {
        for (CardChan c : cardPlayer.arrCard) {
            listIdChanFilter.add(c.getId() / 4);
            listIdFirst.add(c.getId());
        }
        for (int cd : listIdFirst) {

            // Counts the cards sharing this id/4 group: groups of two or four go to the pair list,
            // groups of three are set aside, and lone cards go to the remainder.
            if (Collections.frequency(listIdChanFilter, cd / 4) == 2
                    || Collections.frequency(listIdChanFilter, cd / 4) == 4) {
                chanFilter.add(cd);
            } else if (Collections.frequency(listIdChanFilter, cd / 4) == 3) {
                threeCardFilter.add(cd);
                continue;
            } else {
                caFilter.add(cd);
            }
        }
        logicCount = 0;
        Collections.sort(threeCardFilter, sortChan);
        // threeCardFilter is sorted descending, so each group of three is contiguous. The counter
        // cycles 1,2,3, so the two highest ids of each trio join the pairs and the lowest joins
        // the remainder; for example, 10,9,8 gives 10 and 9 to the pairs and 8 to the remainder.
        for (int i = 0; i < threeCardFilter.size(); i++) {
            logicCount++;
            if (logicCount == 1 || logicCount == 2) {
                chanFilter.add(threeCardFilter.get(i));
            } else {
                caFilter.add(threeCardFilter.get(i));
            }
            if(logicCount==3){
                logicCount=0;
            }
        }

        for (int c : caFilter) {
            // A second key that ignores multiples of 32: ids 5 and 37 both give 1.
            listIdCaFilter.add(c % 32 / 4);
        }
        for (int cm : caFilter) {
            if(Collections.frequency(listIdCaFilter, cm % 32 / 4)>=2) {
                listCa.add(cm);
            } else {
                queFilter.add(cm);
            }
        }
        Collections.sort(chanFilter, sortChan);
        Collections.sort(listCa, sortCa);
        Collections.sort(queFilter, sortChan);
        for (int c : chanFilter) {
            listIdFinal.add(c);
        }
        for (int c : listCa) {
            listIdFinal.add(c);
        }
        for (int c : queFilter) {
            listIdFinal.add(c);
        }
        // Every card lands in exactly one of the three sorted lists, so listIdFinal holds one id
        // per card and is written back in order.
        for (int i = 0; i < cardPlayer.getSizeArrCard(); i++) {
            cardPlayer.arrCard.get(i).setId(listIdFinal.get(i));
        }
    }

    private void reset() {
        listIdChanFilter.clear();
        listIdCaFilter.clear();
        chanFilter.clear();
        caFilter.clear();
        queFilter.clear();
        threeCardFilter.clear();
        listCa.clear();
        listIdFirst.clear();
        listIdFinal.clear();
        logicCount = 0;
    }
    private Comparator<Integer> sortChan = new Comparator<Integer>() {
        @Override
        public int compare(Integer o1, Integer o2) {
            return o2 - o1;
        }
    };
    /**
     * Descending by the id%32/4 key; ties keep their order because Collections.sort is stable.
     */
    private Comparator<Integer> sortCa = new Comparator<Integer>() {
        @Override
        public int compare(Integer o1, Integer o2) {
            return (o2 % 32 / 4) - (o1 % 32 / 4);
        }
    };
}
