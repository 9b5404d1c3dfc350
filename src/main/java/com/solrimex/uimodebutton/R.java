package com.solrimex.uimodebutton;

public final class R {
    private R() {}

    public final static class drawable {

        public static final int bg_mode_button = 0x7f080091;
        public static final int selector_mode_button_background = 0x7f0802a8;
        public static final int selector_mode_button_tint = 0x7f0802a9;

        private drawable() {}
    }

    public final static class font {

        public static final int nunito_sans_bold = 0x7f090000;

        private font() {}
    }

    public final static class color {

        public static final int mb_text_color_unselected = 0x7f0602cd;
        public static final int mb_text_color_selected = 0x7f0602cc;
        public static final int mb_background_color_unselected = 0x7f0602cb;
        public static final int mb_background_color_selected = 0x7f0602ca;

        private color() {}
    }

    public final static class style {

        public static final int ModeButton = 0x7f1301b9;

        private style() {}
    }

    public final static class dimen {

        public static final int height_mode_button = 0x7f0703c4;

        private dimen() {}
    }
}
