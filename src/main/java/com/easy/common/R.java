package com.easy.common;

public final class R {
    public static final class drawable {
        public static final int ic_action_social_share_white=0x7f020033;
        public static final int utilscommon_button=0x7f020042;
        public static final int utilscommon_material_card=0x7f020043;
        public static final int utilscommon_material_card_nos=0x7f020044;
        public static final int utilscommon_material_card_nos_pressed=0x7f020045;
        public static final int utilscommon_material_dialog_window=0x7f020046;
    }
    public static final class id {
        public static final int btn_n=0x7f08003e;
        public static final int btn_p=0x7f08003f;
        public static final int buttonLayout=0x7f08003d;
        public static final int contentView=0x7f080038;
        public static final int material_background=0x7f080037;
        public static final int message=0x7f08003c;
        public static final int message_content_root=0x7f08003a;
        public static final int message_content_view=0x7f08003b;
        public static final int title=0x7f080039;
    }
    public static final class layout {
        public static final int utilscommon_materialdialog=0x7f040007;
    }
}
