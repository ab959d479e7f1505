/*
 * Checks that TalkingSdk's static calls reach TalkingDataGA, which records each one in told, in
 * call order.
 */
package com.example.talkingsdk;

import static org.junit.Assert.assertEquals;

import com.example.layabrowser.GameRun;
import com.tendcloud.tenddata.TalkingDataGA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TalkingSdkTest {

    @Test
    public void accountAndMissionsReachTheSdkInOrder() {
        GameRun.launch();
        TalkingSdk.setUserData("hero", 12.9);
        TalkingSdk.onMissionBegin("m1");
        TalkingSdk.onMissionCompleted("m1");
        TalkingSdk.onMissionFailed("m2", "timeout");
        GameRun.run(10);
        // The first line is the init done during launch. setUserData's 12.9 shows up as level 12,
        // so the level is truncated, not rounded.
        assertEquals(Arrays.asList("init TDGA-APP-ID default", "account hero", "account hero type ANONYMOUS",
                "account hero level 12", "mission begin m1", "mission completed m1", "mission failed m2 timeout"),
                TalkingDataGA.told);
    }

    @Test
    public void eventsCarryTheCollectedDataOnce() {
        GameRun.launch();
        // Clearing after launch drops the init line, so only the events are compared.
        TalkingDataGA.told.clear();
        TalkingSdk.addEventData("k1", "v1");
        TalkingSdk.addEventData("k1", "v2");
        TalkingSdk.addEventData("k2", "v3");
        TalkingSdk.onEvent("shop");
        TalkingSdk.onEvent("open");
        GameRun.run(10);
        // A repeated key keeps its last value (k1=v2), and the data goes only with the next event,
        // so "open" carries none.
        assertEquals(Arrays.asList("event shop {k1=v2, k2=v3}", "event open"), TalkingDataGA.told);
    }
}
