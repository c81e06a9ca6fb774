package com.galvovio.minetest;

public final class R {
    public static final class attr {
    }

    public static final class drawable {
        public static final int irr_icon=0x7f020000;

        public static final int ouya_icon=0x7f020001;
    }

    public static final class id {
        public static final int Controls=0x7f050002;

        public static final int Extract=0x7f05001d;

        public static final int blocks=0x7f05001a;

        public static final int building=0x7f050018;

        public static final int client=0x7f050013;

        public static final int controls=0x7f05000c;

        public static final int crafting=0x7f050010;

        public static final int credits=0x7f05000f;

        public static final int date=0x7f050026;

        public static final int donate=0x7f050022;

        public static final int freeA=0x7f050023;

        public static final int freeB=0x7f050024;

        public static final int idButtonA=0x7f050003;

        public static final int idButtonB=0x7f050004;

        public static final int idButtonC=0x7f050005;

        public static final int idButtonD=0x7f050006;

        public static final int idButtonE=0x7f050007;

        public static final int idButtonF=0x7f050008;

        public static final int idButtonG=0x7f050009;

        public static final int idButtonH=0x7f05000a;

        public static final int items=0x7f05001c;

        public static final int license=0x7f05000d;

        public static final int list_close=0x7f05002d;

        public static final int minetest=0x7f05000e;

        public static final int mining=0x7f050016;

        public static final int mods=0x7f05001b;

        public static final int price=0x7f050028;

        public static final int productId=0x7f050027;

        public static final int products=0x7f05002a;

        public static final int progressBar1=0x7f050000;

        public static final int purchase_product_button=0x7f050025;

        public static final int readme=0x7f05000b;

        public static final int receipts=0x7f05002c;

        public static final int recipes=0x7f050014;

        public static final int server=0x7f050015;

        public static final int settings=0x7f050017;

        public static final int singleplayer=0x7f050011;

        public static final int smelting=0x7f050012;

        public static final int text1=0x7f050029;

        public static final int text2=0x7f05002b;

        public static final int textView1=0x7f050001;

        public static final int texturepacks=0x7f050019;

        public static final int update=0x7f050020;

        public static final int update_info=0x7f05001e;

        public static final int update_list=0x7f050021;

        public static final int update_text=0x7f05001f;
    }

    public static final class layout {
        public static final int assetcopy=0x7f030000;

        public static final int help_game=0x7f030001;

        public static final int help_menu=0x7f030002;

        public static final int help_message=0x7f030003;

        public static final int main=0x7f030004;

        public static final int message=0x7f030005;

        public static final int message_2=0x7f030006;

        public static final int product_item=0x7f030007;

        public static final int receipt_item=0x7f030008;

        public static final int sample_app=0x7f030009;

        public static final int startup=0x7f03000a;

        public static final int startup_2=0x7f03000b;
    }

    public static final class raw {
        public static final int key=0x7f060000;
    }

    public static final class string {
        public static final int alert_title=0x7f070003;

        public static final int app_name=0x7f070000;

        public static final int cancel=0x7f070001;

        public static final int ok=0x7f070002;

        public static final int userinfo=0x7f070004;
    }

    public static final class style {
        public static final int Theme_Transparent=0x7f040000;

        public static final int fill=0x7f040001;

        public static final int wide=0x7f040003;

        public static final int wrap=0x7f040002;
    }
}
