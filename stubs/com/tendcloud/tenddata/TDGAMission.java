/* Stand-in for the analytics SDK's missions (not to be had here): TalkingDataGA keeps what it is told. */
package com.tendcloud.tenddata;

public class TDGAMission {

    public static void onBegin(String missionId) {
        TalkingDataGA.record("mission begin " + missionId);
    }

    public static void onCompleted(String missionId) {
        TalkingDataGA.record("mission completed " + missionId);
    }

    public static void onFailed(String missionId, String cause) {
        TalkingDataGA.record("mission failed " + missionId + " " + cause);
    }
}
