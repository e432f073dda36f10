/*
 * Holds named int constants that other code reads by field name, and it is never instantiated.
 * Most values are given in their declarations, so they are compile-time constants that javac
 * copies into every class that reads them. Six blank finals get their values in the static block
 * instead, so readers fetch those at run time, after this class has been initialized.
 */
package it.feio.android.checklistview;

public final class R$string {
    /**
     * Initialized in its declaration, so it is a constant expression. Changing its value means
     * recompiling every class that uses it, because those classes hold their own copy of the
     * number.
     */
    public static final int abc_font_family_subhead_material = 2131886099;
    public static final int abc_capital_on = 2131886088;
    public static final int abc_font_family_display_3_material = 2131886095;
    public static final int abc_font_family_button_material = 2131886091;
    public static final int abc_action_menu_overflow_description = 2131886083;
    public static final int abc_font_family_headline_material = 2131886097;
    public static final int abc_toolbar_collapse_description = 2131886119;
    /**
     * Blank final, so it is not a compile-time constant. It is assigned once in the static
     * initializer below, and reading it from another class triggers initialization of this class
     * first.
     */
    public static final int tag_edittext;
    public static final int abc_shareactionprovider_share_with_application = 2131886118;
    public static final int abc_font_family_display_4_material = 2131886096;
    public static final int tag_checkbox;
    public static final int abc_font_family_body_1_material = 2131886089;
    public static final int search_menu_title = 2131886740;
    public static final int abc_font_family_title_material = 2131886100;
    public static final int tag_draghandle;
    public static final int abc_activitychooserview_choose_application = 2131886086;
    public static final int abc_searchview_description_query = 2131886113;
    public static final int undo;
    public static final int abc_action_mode_done = 2131886084;
    public static final int bottom_sheet_behavior = 2131886169;
    public static final int abc_searchview_description_submit = 2131886115;
    public static final int status_bar_notification_info_overflow = 2131886920;
    public static final int abc_searchview_description_search = 2131886114;
    public static final int abc_font_family_menu_material = 2131886098;
    public static final int abc_searchview_description_clear = 2131886112;
    public static final int abc_action_bar_home_description = 2131886081;
    public static final int abc_capital_off = 2131886087;
    public static final int abc_font_family_display_2_material = 2131886094;
    public static final int abc_search_hint = 2131886111;
    public static final int hello_world = 2131886484;
    public static final int abc_shareactionprovider_share_with = 2131886117;
    public static final int action_settings = 2131886123;
    public static final int abc_searchview_description_voice = 2131886116;
    public static final int item_deleted;
    public static final int character_counter_pattern = 2131886248;
    public static final int tag_deleteicon;
    public static final int app_name = 2131886152;
    public static final int abc_activity_chooser_view_see_all = 2131886085;
    public static final int abc_font_family_caption_material = 2131886092;
    public static final int abc_action_bar_up_description = 2131886082;
    public static final int abc_font_family_display_1_material = 2131886093;
    public static final int abc_font_family_body_2_material = 2131886090;
    public static final int appbar_scrolling_view_behavior = 2131886154;

    static {
        // Java requires each blank final to be assigned exactly once in this block, or compilation
        // fails. The order of these assignments does not matter, since none of them reads another.
        item_deleted = 2131886550;
        tag_checkbox = 2131886928;
        tag_deleteicon = 2131886929;
        tag_draghandle = 2131886930;
        tag_edittext = 2131886931;
        undo = 2131886992;
    }

    /**
     * This private constructor, together with the final modifier, keeps the class a pure holder of
     * static values that cannot be instantiated from outside or subclassed.
     */
    private R$string() {}
}
