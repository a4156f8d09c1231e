/*
 * Holds the server's card placement: each CardInfo carries a name, a position and a show flag.
 */
package com.tallalix.widget.newspage.entities.data;

/** The cards of the news page; CardInfo is one card's place and switch from the server. */
public class Card {
    public static class CardInfo {
        private String name;
        private int pos;
        private int show;

        public String getName() {
            return name;
        }

        public int getPos() {
            return pos;
        }

        /**
         * Only the value 1 means shown; 0 or any other number hides the card.
         */
        public boolean isShow() {
            return show == 1;
        }
    }
}
