package com.ixvalio.gamesdk;

public final class R {
    private R() {
    }
    public static final class drawable {
        public static int chess_board=2131231018;
        public static int black=2131230958;
        public static int black_new=2131230959;
        public static int white=2131231916;
        public static int white_new=2131231917;
        public static int kuang=2131231208;

        private drawable() {

        }
    }
}
