package com.orhanobut.tracklytics;

public final class R {
    public static final class drawable {
        public static final int tracklytics_debugger_background=0x7f070132;
        public static final int tracklytics_ic_done_all_black_24dp=0x7f070133;
        public static final int tracklytics_ic_keyboard_arrow_left_black_24dp=0x7f070134;
        public static final int tracklytics_ic_pan_tool_black_24dp=0x7f070135;
    }

    public static final class id {
        public static final int tracklytics_debugger_close=0x7f080233;
        public static final int tracklytics_debugger_container=0x7f080234;
        public static final int tracklytics_debugger_date=0x7f080235;
        public static final int tracklytics_debugger_done_all=0x7f080236;
        public static final int tracklytics_debugger_eventName=0x7f080237;
        public static final int tracklytics_debugger_list=0x7f080238;
        public static final int tracklytics_debugger_tracker=0x7f080239;
        public static final int tracklytics_debugger_values=0x7f08023a;
    }

    public static final class layout {
        public static final int tracklytics_debugger_layout=0x7f0a0098;
        public static final int tracklytics_debugger_list_item=0x7f0a0099;
    }
}
