/*
 * Loads SdkConfig.json from the assets into SdkConfig, creates the SDK list from InitSdk, then
 * relays each activity lifecycle event to every SDK in list order. onCreate must run first,
 * because every other method iterates sdkList, which stays null until then.
 */
package com.example.layabrowser;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;

import com.example.xsdk.SdkConfig;
import com.example.xsdk.XSdk;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import layaair.game.browser.ConchJNI;

import org.json.JSONException;
import org.json.JSONObject;

public class WebSDK {

    public XSdk[] sdkList;
    public String [] permissions ={};

    public void onCreate(Activity context, Bundle savedInstanceState){
        StringBuilder builder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            // Lines are appended without their line breaks, and the whole text is then parsed as
            // one JSON object.
            InputStream is = assetManager.open("SdkConfig.json");
            InputStreamReader isr = new InputStreamReader(is);
            BufferedReader rd = new BufferedReader(isr);

            while(true) {
                String text = rd.readLine();
                if(text == null){
                    break;
                }
                builder.append(text);
            }
            SdkConfig._data = new JSONObject(builder.toString());
            isr.close();
            rd.close();
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        // This order decides the order in which every SDK receives lifecycle events.
        sdkList = InitSdk.getSdkList();
        for(XSdk sdk:sdkList) { sdk.onCreate(context, savedInstanceState);}
    }

    public void onRegiste(){
        for(XSdk sdk:sdkList) {
            // Builds one script call per SDK: for example, name Foo in package a.b gives
            // registeNativeClass("Foo","a.b").
            ConchJNI.RunJS("registeNativeClass(\"" + sdk.getSdkName() + "\",\"" + sdk.getPackageName() + "\")");
        }
    }

    public void onPause(){
        for(XSdk sdk:sdkList) { sdk.onPause();}
    }

    public void onResume(){
        for(XSdk sdk:sdkList) { sdk.onResume();}
    }

    protected void onStart() {
        for(XSdk sdk:sdkList) { sdk.onStart();}
    }

    protected void onRestart() {
        for(XSdk sdk:sdkList) { sdk.onRestart();}
    }

    protected void onStop() {
        for(XSdk sdk:sdkList) { sdk.onStop();}
    }

    protected void onNewIntent(Intent intent) {
        for(XSdk sdk:sdkList) { sdk.onNewIntent(intent);}
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        for(XSdk sdk:sdkList) { sdk.onActivityResult(requestCode, resultCode, data);}
    }

    public void onDestroy(){
        for(XSdk sdk:sdkList) { sdk.onDestroy(); }
    }

}
