/*
 * Stand-in for the ad SDK's express ad (the ad service is not rebuilt here): render() gives a plain
 * placeholder, a solid box with the word "AD" of the slot's express size in dp, and fails when
 * that size is empty; destroy() ends it.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class TTNativeExpressAd {

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public static final int ERROR_RENDER = 107;

    private final Context context;
    private final AdSlot slot;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        if (listener == null) {
            return;
        }
        if (slot.expressViewWidth <= 0 || slot.expressViewHeight <= 0) {
            listener.onRenderFail(null, "empty express size", ERROR_RENDER);
            return;
        }
        float density = context.getResources().getDisplayMetrics().density;
        TextView view = new TextView(context);
        view.setText("AD");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0xC6, 0x28, 0x28));
        view.setLayoutParams(new ViewGroup.LayoutParams((int) (slot.expressViewWidth * density),
                (int) (slot.expressViewHeight * density)));
        listener.onRenderSuccess(view, slot.expressViewWidth, slot.expressViewHeight);
    }

    public void destroy() {
        // Only drops the listener, so a later render() does nothing; the SDK's destroy also
        // releases the ad and its view.
        listener = null;
    }
}
