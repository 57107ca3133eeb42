/*
 * Holds the intent extra keys and fixed values the activities share, namely the suffixes for
 * custom truth and dare lists, a turn's status codes, and the numeric game modes.
 */
package com.zentezo.dhaval.truthordare.activity;

class AppConstant {
    public static final String BUNDLE_PLAYERS = "Players";

    public static final String BUNDLE_GAME_MODE = "GameMode";
    public static final String BUNDLE_STATUS = "status";

    public static final String BUNDLE_ADD_TYPE = "Type";

    public static class AddType {

        public static String Truths = "truths";
        public static String Dares = "dares";
    }

    public static class Status {
        public static int FOREFEIT = 1;
        public static int COMPLETED = 0;
    }

    /**
     * Kids is 0, Teens 1 and Adults 2; GameActivity treats any other number as Adults.
     */
    public static class GameType {
        public static int Kids = 0;
        public static int Teens = 1;
        public static int Adults = 2;
    }

}
