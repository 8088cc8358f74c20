/*
 * Holds int resource identifiers for colors, view ids, strings and one style, each group in its
 * own nested holder class. Every field is a static final int literal, so Java inlines the values
 * into any code that reads them; a changed value here only reaches callers once they are
 * recompiled. Within each group shown, the values rise in the text order of the field names.
 */
package com.google.accompanist.drawablepainter;

/**
 * The private constructor prevents instances, so this class and its nested classes serve only to
 * group constants.
 */
public final class R_2 {
    private R_2() {
    }

    /**
     * Two color ids with adjacent values.
     */
    public static final class color {
        public static final int vector_tint_color = 2131100372;
        public static final int vector_tint_theme_color = 2131100373;

        private color() {
        }
    }

    /**
     * The 32 accessibility action ids hold consecutive values in text order of their names, not
     * numeric order. So action_10 follows action_1 directly and comes before action_2, and
     * action_9 holds the highest value. A renumbered entry must keep this ordering for lookups
     * that depend on it.
     */
    public static final class id_2 {
        public static final int accessibility_custom_action_0 = 2131361808;
        public static final int accessibility_custom_action_1 = 2131361809;
        public static final int accessibility_custom_action_10 = 2131361810;
        public static final int accessibility_custom_action_11 = 2131361811;
        public static final int accessibility_custom_action_12 = 2131361812;
        public static final int accessibility_custom_action_13 = 2131361813;
        public static final int accessibility_custom_action_14 = 2131361814;
        public static final int accessibility_custom_action_15 = 2131361815;
        public static final int accessibility_custom_action_16 = 2131361816;
        public static final int accessibility_custom_action_17 = 2131361817;
        public static final int accessibility_custom_action_18 = 2131361818;
        public static final int accessibility_custom_action_19 = 2131361819;
        public static final int accessibility_custom_action_2 = 2131361820;
        public static final int accessibility_custom_action_20 = 2131361821;
        public static final int accessibility_custom_action_21 = 2131361822;
        public static final int accessibility_custom_action_22 = 2131361823;
        public static final int accessibility_custom_action_23 = 2131361824;
        public static final int accessibility_custom_action_24 = 2131361825;
        public static final int accessibility_custom_action_25 = 2131361826;
        public static final int accessibility_custom_action_26 = 2131361827;
        public static final int accessibility_custom_action_27 = 2131361828;
        public static final int accessibility_custom_action_28 = 2131361829;
        public static final int accessibility_custom_action_29 = 2131361830;
        public static final int accessibility_custom_action_3 = 2131361831;
        public static final int accessibility_custom_action_30 = 2131361832;
        public static final int accessibility_custom_action_31 = 2131361833;
        public static final int accessibility_custom_action_4 = 2131361834;
        public static final int accessibility_custom_action_5 = 2131361835;
        public static final int accessibility_custom_action_6 = 2131361836;
        public static final int accessibility_custom_action_7 = 2131361837;
        public static final int accessibility_custom_action_8 = 2131361838;
        public static final int accessibility_custom_action_9 = 2131361839;
        /**
         * The remaining ids here are not consecutive with the action ids or with each other,
         * though they still rise in name order.
         */
        public static final int androidx_compose_ui_view_composition_context = 2131361880;
        public static final int compose_view_saveable_id_tag = 2131362091;
        public static final int consume_window_insets_tag = 2131362096;
        public static final int hide_in_inspector_tag = 2131362250;
        public static final int inspection_slot_table_set = 2131362269;
        public static final int wrapped_composition_tag = 2131362648;

        private id_2() {
        }
    }

    /**
     * String ids rise in name order, with gaps, from close_drawer to template_percent; pairs such
     * as range_end and range_start, or in_progress and indeterminate, are adjacent.
     */
    public static final class string {
        public static final int close_drawer = 2131951807;
        public static final int close_sheet = 2131951808;
        public static final int default_error_message = 2131951897;
        public static final int default_popup_window_title = 2131951898;
        public static final int dropdown_menu = 2131951925;
        public static final int in_progress = 2131952086;
        public static final int indeterminate = 2131952087;
        public static final int navigation_menu = 2131952318;
        public static final int not_selected = 2131952341;
        public static final int range_end = 2131952414;
        public static final int range_start = 2131952415;
        public static final int selected = 2131952479;
        public static final int tab = 2131952541;
        public static final int template_percent = 2131952546;

        private string() {
        }
    }

    /**
     * A single style id.
     */
    public static final class style {
        public static final int DialogWindowTheme = 2132017624;

        private style() {
        }
    }
}
